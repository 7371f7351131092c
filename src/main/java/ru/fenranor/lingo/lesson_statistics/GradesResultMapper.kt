/*
 * Maps the collected list of saved grades to Unit, so one value moves on.
 */
package ru.fenranor.lingo.lesson_statistics

import ru.fenranor.lingo.app.dao.Grades
import rx.functions.Func1

internal object GradesResultMapper : Func1<List<Grades>, Unit> {
    override fun call(grades: List<Grades>) {
    }
}
