/*
 * Loads radio entries for the current dictionary language. It pairs the stored dictionary id with
 * the UI language id, requests the remote list with both, and keeps only entries whose
 * languages_id equals the dictionary id.
 */
package ru.fenranor.lingo.radio_dialog

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable

/**
 * Use case loading the radio list for the radio dialog.
 *
 */
@ViewScope
public class RadioDialogUseCase @Inject constructor(
        private val radioListRemoteSource: RadioListRemoteSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource) {

    fun getRadioList(): Observable<List<RadioVideoDTO>> {
        // zip emits only after both preference sources emit, pairing their values in order, and
        // concatMap keeps the resulting lists in that order. A null id makes !! throw, which
        // reaches subscribers as onError. For example, with dictionary id 3 and items tagged 3 and
        // 5, the list holds only the item tagged 3. If nothing matches, toList emits an empty
        // list.
        return Observable.zip(
                preferencesDictionaryLanguageSource.getDictionaryId(),
                preferencesUILanguageSource.getLanguageId(),
                ::Pair)
                .concatMap { (first, second) ->
                    radioListRemoteSource.getRadioList(first!!, second!!)
                            .concatMap { Observable.from(it.data) as Observable<RadioVideoDTO> }
                            .filter { first != null && it.languages_id == first }
                            .toList()
                }
    }
}
