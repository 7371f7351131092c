/*
 * Builds the data for the game profile action screen. The stored selected action id decides
 * whether the action items are paired with lesson slide counts or with the game user. getActions
 * reads that id, resets the action items for it, and zips the item list with either getLessonStats
 * or the user. For ids 2 and 3, selectAction marks the item and stores the id before building its
 * payload. getLessonStats joins lesson content with the database user and counts marked slides for
 * three status values.
 */
package ru.fenranor.lingo.game_profile.usecase

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO
import ru.fenranor.lingo.game_profile.model.ActionsDTO
import ru.fenranor.lingo.game_profile.source.ActionsSource
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSource
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable
import javax.inject.Inject

@ViewScope
class GameProfileActionsUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    private val gameUserSource: GameUserSource,
    private val actionsSource: ActionsSource,
    private val dbMarkedSlideCountSource: DBMarkedSlideCountSource,
    private val preferencesActionSelectSource: PreferencesActionSelectSource,
    private val lessonCategoriesContentSource: LessonCategoriesContentSource
) {

    /**
     * The reset for the id is chained before getItems, so the items are read only after resetItems
     * emits.
     */
    fun getActions(): Observable<ActionsDTO> = preferencesActionSelectSource.selectedItem
        .concatMap { id ->
            actionsSource.resetItems(id).concatMap {
                when (id) {
                    // Id 3 pairs the items with slide counts. Any other id, including unknown
                    // ones, pairs them with the game user.
                    3 -> Observable.zip(
                        actionsSource.getItems(),
                        getLessonStats()
                    ) { items, stats ->
                        ActionsDTO(id, items, stats)
                    }
                    else -> Observable.zip(
                        actionsSource.getItems(),
                        gameUserSource.getUser()
                    ) { items, user ->
                        ActionsDTO(id, items, user)
                    }
                }
            }
        }

    /**
     * Only ids 2 and 3 touch the sources. Any other id emits an ActionSelectDTO holding just the
     * id and stores nothing.
     */
    fun selectAction(id: Int): Observable<ActionSelectDTO> = when (id) {
        2 -> actionsSource.selectItem(id)
            .concatMap { preferencesActionSelectSource.updateSelectedItem(id) }
            .concatMap { gameUserSource.getUser() }
            .map { ActionSelectDTO(id, it) }
        3 -> actionsSource.selectItem(id)
            .concatMap { preferencesActionSelectSource.updateSelectedItem(id) }
            .concatMap { getLessonStats() }
            .map { ActionSelectDTO(id, it) }
        else -> Observable.just(ActionSelectDTO(id))
    }

    /**
     * zip waits for one value each from lesson content and the database user. It then runs three
     * counts with status arguments 1, 2 and 0, placed into the Triple in that order after toInt.
     */
    fun getLessonStats(): Observable<Triple<Int, Int, Int>> = Observable.zip(
        lessonCategoriesContentSource.getContent(),
        getDBUserUseCase.getUser()
    ) { data, user ->
        Pair(data, user)
    }
        .concatMap { pair ->
            Observable.zip(
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    1,
                    pair.second.id
                ),
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    2,
                    pair.second.id
                ),
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    0,
                    pair.second.id
                )
            ) { rememberSlideCount, skipSlideCount, learnedSlideCount ->
                Triple(
                    rememberSlideCount.toInt(),
                    skipSlideCount.toInt(),
                    learnedSlideCount.toInt()
                )
            }
        }
}
