/*
 * Immutable result pairing a dictionary id with its confirmed count and average grade.
 */
package ru.fenranor.lingo.certificate.model

import ru.fenranor.lingo.model.GradesEnum

class TestGradesDTO (
        val confirmed: Int,
        val averageGrade: GradesEnum,
        val dictId: Int
                     )
