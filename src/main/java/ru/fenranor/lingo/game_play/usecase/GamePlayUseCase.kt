/*
 * Wraps the realtime game server for the game play screen. Outgoing steps send invite and ready
 * events. Incoming events from connect() are decoded into GamePlayServerDTO values, and some are
 * stored along the way: the invite token on send, then the result and playlist status on FINISH.
 * sendInviteToken stores the token that the DECLINE_INVITE branch later compares against, so a
 * decline is only matched after that call has succeeded.
 */
package ru.fenranor.lingo.game_play.usecase

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.common.source.ServerInviteTokenSource
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.Ready
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.model.GamePlayServerDTO
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource
import ru.fenranor.lingo.game_play.source.GameResultSource
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.functions.Func2

/**
 * One instance per view scope, with all state held in the injected sources rather than in fields.
 */
@ViewScope
class GamePlayUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val sendServerEventUseCase: SendServerEventUseCase,
        private val serverClientSource: ServerClientSource,
        private val gameUserSource: GameUserSource,
        private val serverInviteTokenSource: ServerInviteTokenSource,
        private val gameConfigLocalSource: GameConfigLocalSource,
        private val gameResultSource: GameResultSource,
        private val playListGameStatusSource: PlayListGameStatusSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource
) {

    /**
     * The token is stored only after the INVITE send emits, because concatMap runs for each
     * emission. A failed send therefore leaves the previously stored token in place.
     */
    fun sendInviteToken(inviteToken: String): Observable<Unit> {
        return serverClientSource.send(GameServer.Event.INVITE, User.Token(inviteToken))
                .concatMap { serverInviteTokenSource.setInviteToken(inviteToken) }
    }

    /**
     * The old result is cleared before READY goes out, so a FINISH from this round is the only
     * result stored. The timeout comes from config in seconds, defaulting to 5, and is converted
     * to milliseconds: 5 becomes 5000. The tournament flag travels as 1 or 0.
     */
    fun sendReadyEvent(content: LearnContent, playlistId: Int, tournament: Boolean): Observable<Unit> {
        return gameResultSource.clearResult()
                .concatMap { gameConfigLocalSource.getInt("game_start_timeout", 5) }
                .concatMap { timeoutSec ->
                    sendServerEventUseCase.sendEvent(GameServer.Event.READY,
                            Ready(content, playlistId, if (tournament) 1 else 0), timeoutSec * 1000L)
                }
    }

    /**
     * Each raw server response is routed by comparing its event name against the GameServer.Event
     * names. concatMap keeps the output in the same order as the responses, even when decoding or
     * storage is asynchronous. Every branch decodes only args[0].
     */
    fun connect(): Observable<GamePlayServerDTO> {
        return serverClientSource.connect()
                .concatMap { response ->
                    return@concatMap when (response.event) {
                        // TIMER carries the small game form, which is passed through without user
                        // normalization.
                        GameServer.Event.TIMER.toString() ->
                            serverClientSource.transformContent(response.args[0].toString(), Game.CallbackSmall::class.java)
                                    .map { callback -> GamePlayServerDTO(response.event, smallGame = callback.game) }
                        // zip pairs the decoded callback with the current user, which may be null,
                        // so normalizeGame can adjust the game for that user.
                        GameServer.Event.READY.toString() ->
                            Observable.zip(serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java)
                                    , gameUserSource.getUser(), Func2<Game.Callback, User?, Pair<Game, User?>> { callback, user ->
                                return@Func2 Pair(callback.game, user)
                            })
                                    .concatMap { pair ->
                                        serverClientSource.normalizeGame(pair.first, pair.second)
                                    }
                                    .map { game -> GamePlayServerDTO(response.event, readyGame = game) }
                        // GAME repeats the READY decoding and then attaches playlist data. Note
                        // that the lambda parameter named languageId receives the dictionary id,
                        // and uiLanguageId receives the UI language id.
                        GameServer.Event.GAME.toString() ->
                            Observable.zip(serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java)
                                    , gameUserSource.getUser(), Func2<Game.Callback, User?, Pair<Game, User?>> { callback, user ->
                                return@Func2 Pair(callback.game, user)
                            })
                                    .concatMap { pair ->
                                        serverClientSource.normalizeGame(pair.first, pair.second)
                                    }
                                    .concatMap { game ->
                                        Observable.zip(preferencesDictionaryLanguageSource.getDictionaryId(), preferencesUILanguageSource.getLanguageId(),
                                                Func2<Int, Int, DBIO.PlaylistData> { languageId, uiLanguageId ->
                                                    return@Func2 DBIO.PlaylistData(game, languageId, uiLanguageId)
                                                })
                                                .map { playlistData -> GamePlayServerDTO(response.event, null, null, game, playlistData) }
                                    }

                        // RESET has no payload, so only the event name is forwarded.
                        GameServer.Event.RESET.toString() ->
                            Observable.just(GamePlayServerDTO(response.event))
                        // ANSWER decodes an Answer.Callback and forwards its game field as the
                        // answer.
                        GameServer.Event.ANSWER.toString() ->
                            serverClientSource.transformContent(response.args[0].toString(), Answer.Callback::class.java)
                                    .map { callback -> GamePlayServerDTO(response.event, answer = callback.game) }
                        // FINISH runs strictly in sequence: normalize the game, store it as the
                        // result, read the database user id and dictionary id, then save the
                        // playlist status. The DTO is emitted only after the status has been
                        // saved, and an error at any step ends the stream instead.
                        GameServer.Event.FINISH.toString() ->
                            Observable.zip(serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java)
                                    , gameUserSource.getUser(), Func2<Game.Callback, User?, Pair<Game, User?>> { callback, user ->
                                return@Func2 Pair(callback.game, user)
                            })
                                    .concatMap { pair -> serverClientSource.normalizeGame(pair.first, pair.second) }
                                    .concatMap { game ->
                                        gameResultSource.setResult(game)
                                                .concatMap {
                                                    // The dictionary id is widened to Long to match the
                                                    // user id, so 3 becomes 3L in the pair passed to
                                                    // setStatus.
                                                    Observable.zip(getDBUserUseCase.getUser().map { user -> user.id }
                                                            , preferencesDictionaryLanguageSource.getDictionaryId(),
                                                            Func2<Long, Int, Pair<Long, Long>> { id, dictionaryId -> Pair(id, dictionaryId.toLong()) })
                                                }
                                                .concatMap { pair ->
                                                    playListGameStatusSource.setStatus(pair.first, pair.second, game)
                                                }
                                                .map { GamePlayServerDTO(response.event, finishGame = game) }
                                    }
                        // The incoming token is paired with the invite token saved by
                        // sendInviteToken, and its game_token is compared with that stored value.
                        GameServer.Event.DECLINE_INVITE.toString() ->
                            Observable.zip(serverClientSource.transformContent(response.args[0].toString(), User.Token::class.java)
                                    , serverInviteTokenSource.getInviteToken(), Func2<User.Token, String, Pair<User.Token, String>> { token, serverToken ->
                                return@Func2 Pair(token, serverToken)
                            })
                                    .map { pair ->
                                        // a decline for a different invite is reported with an empty event
                                        if (pair.first.game_token == pair.second)
                                            GamePlayServerDTO(response.event, userToken = pair.second)
                                        else
                                            GamePlayServerDTO("")
                                    }
                        else -> Observable.just(GamePlayServerDTO(response.event))
                    }
                }
    }

    /**
     * Simply delegates to the client source's connection state.
     */
    fun checkConnected(): Observable<Boolean> {
        return serverClientSource.isConnected()
    }

}
