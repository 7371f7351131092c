/*
 * Dagger module whose provider needs no dependencies: the source it returns only forwards to the
 * DBIO singleton's slide API. The query, the threading and the result list all come from that API.
 */
package ru.fenranor.lingo.lesson_categories.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class DBLessonCategoriesGetSourceImpl {
    @ViewScope
    @Provides
    fun provide(): DBLessonCategoriesGetSource {
        return object : DBLessonCategoriesGetSource {
            override fun getCategories(user: Users, content: LearnContent): Observable<MutableList<GroupInfo>> {
                return DBIO.getInstance().slide.getCategoryList(user, content)
            }
        }
    }
}
