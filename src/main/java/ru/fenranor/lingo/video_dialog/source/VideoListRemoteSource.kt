/*
 * Contract for fetching a RadioVideoResponse by dictId and langId as an RxJava Observable.
 */
package ru.fenranor.lingo.video_dialog.source

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse

import rx.Observable

interface VideoListRemoteSource {
    fun getVideoList(dictId: Int, langId: Int): Observable<RadioVideoResponse>
}
