/*
 * Dagger module that binds CategoryNameSource to an anonymous object. That object passes every
 * request to the slide accessor of the DBIO singleton. The binding is view-scoped, so there is one
 * instance per component.
 */
package ru.fenranor.lingo.lesson_playlists.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class CategoryNameSourceImpl {
    @Provides
    @ViewScope
    fun provideCategoryNameSource(): CategoryNameSource = object : CategoryNameSource {
        // DBIO.getInstance() runs on each call and is not captured once when the object is
        // provided.
        override fun getName(langId: Int, category: Int, content: LearnContent): Observable<String> =
                DBIO.getInstance().slide.getCategoryTranslation(langId, category, content)
    }
}
