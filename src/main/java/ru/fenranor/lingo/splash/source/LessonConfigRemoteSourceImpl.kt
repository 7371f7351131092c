/*
 * Supplies the lesson-configuration source by wrapping ConfigService in an anonymous
 * LessonConfigRemoteSource, so callers depend only on the interface.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.REST.ConfigService
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.LessonConfigResponse
import rx.Observable

/**
 * Lesson request provider
 *
 */
@Module
class LessonConfigRemoteSourceImpl {
    @ViewScope
    @Provides
    fun provide(configService: ConfigService): LessonConfigRemoteSource {
        return object : LessonConfigRemoteSource {
            override fun getConfig(dictId: Int, content: Int): Observable<LessonConfigResponse> {
                // Passes both arguments through unchanged, adding no caching or error handling
                // here.
                return configService.getLessonsConfig(dictId, content)
            }
        }
    }
}
