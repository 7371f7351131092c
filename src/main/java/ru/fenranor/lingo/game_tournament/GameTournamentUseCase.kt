/*
 * Combines the stored UI language id and dictionary id into one banner request and flattens the
 * returned records into a single list of image URIs. Both ids are zipped first, so the banner
 * source is called only once each id has arrived.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable
import javax.inject.Inject

@ViewScope
class GameTournamentUseCase @Inject constructor(
    private val tournamentBannersSource: TournamentBannersSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
) {
    fun getBanners(): Observable<List<Uri>> {
        // toList emits only after the whole chain completes, so every upstream source must
        // complete before any banners appear.
        return Observable.zip(
            preferencesUILanguageSource.getLanguageId(),
            preferencesDictionaryLanguageSource.getDictionaryId()
        ) { lang, dico -> Pair(lang, dico) }
            .concatMap {
                tournamentBannersSource.getBanners(it.first, it.second)
            }
            .concatMap { Observable.from(it) }
            .map { Uri.parse(it.file) }
            .toList()
    }
}
