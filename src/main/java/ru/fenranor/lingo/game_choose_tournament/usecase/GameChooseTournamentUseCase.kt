/*
 * Fetches the current user's tournament info from the remote source, caches it locally and emits
 * it, or emits null when there is no user or no data. Because every step is a concatMap, the steps
 * run in order: user, then dictionary id paired with game token, then the remote request, then the
 * local cache, each starting only after the previous one emits.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import rx.Observable

@ViewScope
class GameChooseTournamentUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val gameUserSource: GameUserSource,
        private val tournamentInfoRemoteSource: TournamentInfoRemoteSource,
        private val tournamentInfoLocalSource: TournamentInfoLocalSource
) {

    fun getTournamentInfo(): Observable<TournamentResponse?> {
        return gameUserSource.getUser().concatMap { user ->
            if (user == null) {
                // With no user, this emits a single null and never reads the dictionary id or the
                // token, so no request is made.
                return@concatMap Observable.just(null)
            }
            // zip pairs the n-th dictionary id with the n-th token, so if either source completes
            // without emitting, no request is sent and nothing is emitted.
            return@concatMap Observable.zip(
                    preferencesDictionaryLanguageSource.getDictionaryId(),
                    gameUserSource.getGameToken()
            ) { dictionaryId: Int, gameToken: String ->
                return@zip Pair(dictionaryId, gameToken)
            }.concatMap { pair: Pair<Int, String> ->
                return@concatMap tournamentInfoRemoteSource.getInfo(pair.first, pair.second)
            }.concatMap { result: Result<TournamentResponse> ->
                // Cache the received info locally before passing it on
                if (result.data != null) {
                    // The map replaces whatever the cache call emits with the response itself, so
                    // subscribers get the TournamentResponse once for each cache emission.
                    return@concatMap tournamentInfoLocalSource.cache(result.data).map { result.data }
                } else {
                    return@concatMap Observable.just(null)
                }
            }
        }
    }

}
