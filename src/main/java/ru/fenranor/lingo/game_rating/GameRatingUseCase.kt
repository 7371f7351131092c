/*
 * Builds the rating list from a stored rating mode, a title and statistics entries. The mode flag
 * from RatingTypeSource decides whether the tournament or the game statistics sources are used.
 * Local storage is read first. Only when it emits nothing are the game token and dictionary ID
 * fetched, the remote data loaded, written locally and read back. updateType changes the mode and
 * then reloads the data for type 0.
 */
package ru.fenranor.lingo.game_rating

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource
import ru.fenranor.lingo.game_rating.source.RatingTitleSource
import ru.fenranor.lingo.game_rating.source.RatingTypeSource
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import rx.Observable

@ViewScope
class GameRatingUseCase @Inject constructor(
        private val gameUserSource: GameUserSource,
        private val ratingTypeSource: RatingTypeSource,
        private val ratingTitleSource: RatingTitleSource,
        private val tournamentStatisticsRemoteSource: TournamentStatisticsRemoteSource,
        private val tournamentStatisticsSource: TournamentStatisticsSource,
        private val gameStatisticsRemoteSource: GameStatisticsRemoteSource,
        private val gameStatisticsSource: GameStatisticsSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {
    /**
     * Each emission from the mode update triggers a fresh load of type 0, so the caller receives
     * the new mode's list without a separate request.
     */
    fun updateType(tournament: Boolean): Observable<List<RatingWrapperDTO>> = ratingTypeSource.updateType(tournament).concatMap {
        getStatisticsData(0)
    }

    /**
     * For each mode flag, toList gathers everything emitted, title items first and then entries,
     * into one list, so the title items lead the result.
     */
    fun getStatisticsData(type: Int): Observable<List<RatingWrapperDTO>> = ratingTypeSource.isTournament().concatMap { tournament ->
        // Local data first; if it is empty, load from the server, store it and read it back
        ratingTitleSource.getTitle(tournament, type).concatWith((if (tournament) tournamentStatisticsSource.getData(type) else gameStatisticsSource.getData(type))
                .switchIfEmpty(Observable.zip(
                        gameUserSource.getGameToken(),
                        preferencesDictionaryLanguageSource.getDictionaryId(),
                        { token, dictionaryId -> token to dictionaryId })
                        .concatMap { (token, dictionaryId) ->
                            if (tournament) {
                                tournamentStatisticsRemoteSource.getData(token, dictionaryId).concatMap {
                                    // A null remote response ends this branch empty, leaving the
                                    // list with only the title items.
                                    if (it != null) {
                                        // Reading back through getData(type) instead of emitting
                                        // the remote response keeps the result shaped the same as
                                        // on the local-first path.
                                        tournamentStatisticsSource.updateData(it).concatMap {
                                            tournamentStatisticsSource.getData(type)
                                        }
                                    } else Observable.empty()
                                }
                            } else {
                                gameStatisticsRemoteSource.getData(token, dictionaryId).concatMap {
                                    if (it != null) {
                                        gameStatisticsSource.updateData(it).concatMap {
                                            gameStatisticsSource.getData(type)
                                        }
                                    } else Observable.empty()
                                }
                            }
                        })
        ).toList()
    }
}
