/*
 * Dagger module that provides a view-scoped DBMarkedSlideCountSource. It passes its four arguments
 * unchanged to getMarkedSlidesCount on the DBIO singleton and returns that Observable as it is, so
 * which thread the work runs on depends on DBIO.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class DBMarkedSlideCountSourceImpl {

    @Provides
    @ViewScope
    fun provide(): DBMarkedSlideCountSource {
        return object : DBMarkedSlideCountSource {
            override fun getSlideCount(
                content: LearnContent,
                dictId: Long,
                mark: Int,
                userId: Long
            ): Observable<Long> {

                return DBIO.getInstance().getMarkedSlidesCount(
                    content, dictId, mark, userId
                )
            }
        }
    }
}
