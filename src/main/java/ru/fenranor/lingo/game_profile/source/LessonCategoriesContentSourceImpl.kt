/*
 * Dagger module that provides a view-scoped LessonCategoriesContentSource. It keeps its
 * LearnContent in the injected LessonCategoriesContentStorage, so setContent and getContent share
 * state only through that object's content property.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class LessonCategoriesContentSourceImpl {

    @Provides
    @ViewScope
    fun provide(lessonCategoriesContentStorage: LessonCategoriesContentStorage): LessonCategoriesContentSource {
        return object: LessonCategoriesContentSource {

            override fun setContent(content: LearnContent): Observable<Unit> = Observable.fromCallable {
                lessonCategoriesContentStorage.content = content
            }

            /**
             * Both calls wait for subscription and run on the subscriber's thread. A getContent
             * subscribed before setContent's Observable has run reads the earlier value.
             */
            override fun getContent(): Observable<LearnContent> = Observable.fromCallable {
                lessonCategoriesContentStorage.content
            }
        }
    }
}
