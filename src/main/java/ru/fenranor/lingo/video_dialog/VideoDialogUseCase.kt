/*
 * Builds the list of videos for the current dictionary language. It reads the saved dictionary and
 * UI language ids, asks the remote source for videos with both, and keeps only the matching
 * entries.
 */
package ru.fenranor.lingo.video_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSource

import rx.Observable

@ViewScope
class VideoDialogUseCase @Inject constructor(
    private val videoListRemoteSource: VideoListRemoteSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource
) {

    /**
     * zip pairs the two preference ids. For each pair, the remote list is flattened, items whose
     * languages_id differs from the dictionary id are dropped, and toList emits them as one list.
     * For example, dictionary id 3 keeps only entries with languages_id 3.
     */
    fun getRadioList(): Observable<List<RadioVideoDTO>> =
        Observable.zip(
            preferencesDictionaryLanguageSource.getDictionaryId(),
            preferencesUILanguageSource.getLanguageId()
        ) { dIds, lIds -> Pair(dIds, lIds) }
                .concatMap { ids ->
                    videoListRemoteSource.getVideoList(ids.first, ids.second)
                        .concatMap { Observable.from(it.data) }
                        .filter { it.languages_id == ids.first }
                        .toList()
                }
}
