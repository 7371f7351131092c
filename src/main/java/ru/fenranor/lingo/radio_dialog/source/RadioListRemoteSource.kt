/*
 * Fetches the radio list for a dictId and langId as an Rx Observable.
 */
package ru.fenranor.lingo.radio_dialog.source

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse
import rx.Observable

interface RadioListRemoteSource {
    fun getRadioList(dictId: Int, langId: Int): Observable<RadioVideoResponse>
}
