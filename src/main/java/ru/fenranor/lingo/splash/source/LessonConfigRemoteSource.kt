/*
 * Contract for fetching a LessonConfigResponse, given dictId and content, as an Observable.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.common.model.LessonConfigResponse
import rx.Observable

interface LessonConfigRemoteSource {
    fun getConfig(dictId: Int, content: Int): Observable<LessonConfigResponse>
}
