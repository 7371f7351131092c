/*
 * Saves a finished lesson's statistic as three database steps run one after another. The steps are
 * the grade, then the user's totals, then the stored statistic. Each step fetches the user again.
 */
package ru.fenranor.lingo.lesson_statistics

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    private val dbGradeSource: DBGradeSource,
    private val dbStatSource: DBStatSource
) {
    /**
     * concatMap starts each step only for items the previous one emits. If updateUserStat emits
     * nothing, the settings are never saved; if it emits several items, saveStat runs once for
     * each.
     */
    fun saveData(statistic: Statistic): Observable<Unit> {
        return updateResults(statistic)
                .concatMap { updateUserStat() }
                .concatMap { updateSettings(statistic) }
    }

    /**
     * toList waits for every grade save before mapping to one Unit. If getUser emits no user,
     * toList still emits an empty list and the chain goes on.
     */
    private fun updateResults(statistic: Statistic): Observable<Unit> = getDBUserUseCase.getUser()
            .concatMap { dbGradeSource.saveLocalGrade(statistic.content,
                    statistic.scenario, statistic.module, it, statistic.playlist, statistic.grade) }
            .toList()
            .map(GradesResultMapper)
            .observeOn(Schedulers.io())

    private fun updateUserStat(): Observable<Unit> = getDBUserUseCase.getUser()
            .concatMap { dbStatSource.updateUserStatistic(it) }
            .observeOn(Schedulers.io())

    private fun updateSettings(statistic: Statistic): Observable<Unit> = getDBUserUseCase.getUser()
            .concatMap { dbStatSource.saveStat(statistic, it) }
            .toList()
            .map(StatisticsResultMapper)
            .observeOn(Schedulers.io())
}
