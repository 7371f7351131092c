/*
 * Reduces the list of saved statistics to Unit, so updateSettings emits one value.
 */
package ru.fenranor.lingo.lesson_statistics

import ru.fenranor.lingo.lesson_main.model.Statistic
import rx.functions.Func1

internal object StatisticsResultMapper : Func1<List<Statistic>, Unit> {
    override fun call(statistics: List<Statistic>) {
    }
}
