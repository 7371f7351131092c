/*
 * Five-field grade key; data-class equality and hashing cover every field, so it can serve as a
 * map or set key.
 */
package ru.fenranor.lingo.common.model

import ru.fenranor.lingo.app.dao.Grades

data class GradeKeyDTO(
        val languageId: Long,
        val content: Int,
        val scenario: Int,
        val module: Int,
        val playlist: Long
) {
    constructor(grade: Grades) : this(grade._language, grade.content, grade.scenario,
            grade.module, grade._playlist)
}
