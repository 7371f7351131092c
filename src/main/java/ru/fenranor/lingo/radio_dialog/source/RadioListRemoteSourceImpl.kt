/*
 * Dagger module binding RadioListRemoteSource to an anonymous implementation that passes both ids
 * unchanged to the REST singleton's radio call; the view scope shares one instance per component.
 */
package ru.fenranor.lingo.radio_dialog.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse
import rx.Observable

@Module
class RadioListRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(): RadioListRemoteSource = object : RadioListRemoteSource {
        override fun getRadioList(dictId: Int, langId: Int): Observable<RadioVideoResponse> = REST.getInstance().radioTv.getRadio(dictId, langId)
    }
}
