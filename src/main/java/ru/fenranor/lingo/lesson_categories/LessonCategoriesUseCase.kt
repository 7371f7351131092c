/*
 * Builds the category list and flags each category whose fast playlist count, taken under the UI
 * language, differs from its full count. Content and the database user are combined first.
 * Categories for them are then checked one at a time in order and gathered back into one list.
 */
package ru.fenranor.lingo.lesson_categories

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers
import javax.inject.Inject

@ViewScope
class LessonCategoriesUseCase @Inject
constructor(private val getDBUserUseCase: GetDBUserUseCase,
            internal val preferencesUILanguageSource: PreferencesUILanguageSource,
            internal val dbLessonCategoriesGetSource: DBLessonCategoriesGetSource,
            private val lessonCategoriesContentSource: LessonCategoriesContentSource,
            internal val categoryPlaylistCountSource: CategoryPlaylistCountSource) {

    fun getContent() = lessonCategoriesContentSource.getContent()

    fun getCategories(): Observable<List<GroupInfo>> =
        Observable.zip(getContent(),
                getDBUserUseCase.getUser(),
                Func2<LearnContent, Users, Pair<LearnContent, Users>> { content, user -> Pair(content, user) })
            .concatMap { pair ->
                dbLessonCategoriesGetSource.getCategories(pair.second, pair.first)
                    .concatMap { Observable.from(it) }
                    .concatMap { category ->
                        // A category needs an update when the fast playlist count differs from the full one
                        Observable.zip(preferencesUILanguageSource.getLanguageId().concatMap {
                                categoryPlaylistCountSource.getFastPlaylistCount(it, category.id, pair.first)
                            }.subscribeOn(Schedulers.io()),
                                    categoryPlaylistCountSource.getPlaylistCount(category.id, pair.first)
                                        .subscribeOn(Schedulers.io()),
                                    Func2 { count1: Int, count2: Int -> count1 != count2 })
                                .doOnNext { category.needsUpdate = it }
                                .map { category }
                    }.toList()
            }

    fun getCategories(content: LearnContent) =
            lessonCategoriesContentSource.setContent(content).concatMap { getCategories() }
}
