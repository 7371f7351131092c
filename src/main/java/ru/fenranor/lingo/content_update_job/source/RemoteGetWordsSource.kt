/*
 * Declares one operation that returns a JsonDataBase.WordsJson as an Observable.
 */
package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.JsonDataBase

import rx.Observable

interface RemoteGetWordsSource {

    fun getJson(): Observable<JsonDataBase.WordsJson>
}
