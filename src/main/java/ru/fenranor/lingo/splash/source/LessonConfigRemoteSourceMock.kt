package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.LessonConfigResponse
import rx.Observable

/**
 * Lesson config without the server: an empty config, so the paid/free marks that came with the
 * content stay as they are. LessonConfigRemoteSourceImpl is the one that asks the server.
 */
@Module
class LessonConfigRemoteSourceMock {

    @ViewScope
    @Provides
    fun provide(): LessonConfigRemoteSource {
        return object : LessonConfigRemoteSource {
            override fun getConfig(dictId: Int, content: Int): Observable<LessonConfigResponse> =
                    Observable.just(LessonConfigResponse(mutableListOf()))
        }
    }
}
