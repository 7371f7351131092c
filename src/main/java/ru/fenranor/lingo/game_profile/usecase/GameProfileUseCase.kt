/*
 * Drives the game profile screen's link to the game socket server and the data it needs around
 * that link. connect turns each socket event into a GameProfileServerDTO: an AUTH event triggers
 * auth, which sends a USER event with whichever identity is stored. The server's USER, STATISTIC
 * and INVITE events are then parsed and saved through the injected sources. Other methods read
 * preferences or fetch remote configs, recent games and the user name. Every method returns an
 * RxJava 1 Observable built from the injected sources, so nothing is sent or stored until a caller
 * subscribes.
 */
package ru.fenranor.lingo.game_profile.usecase

import android.util.Log

import io.socket.client.Ack

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.common.source.ServerInviteTokenSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase
import ru.fenranor.lingo.game.game.AuthUser
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource
import ru.fenranor.lingo.game_profile.model.AuthDTO
import ru.fenranor.lingo.game_profile.model.GameProfileServerDTO
import ru.fenranor.lingo.game_profile.model.PlayDTO
import ru.fenranor.lingo.game_profile.source.AcknowledgeSource
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSource
import ru.fenranor.lingo.game_profile.source.GameStatisticSource
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSource
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSource
import ru.fenranor.lingo.game_profile.source.MoneyEngineSource
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource

import rx.Observable
import rx.schedulers.Schedulers

/**
 * Holds no state of its own: the stored game user, tokens, avatar data and configs all live in the
 * injected sources, so two calls see each other's writes only through those sources.
 */
@ViewScope
class GameProfileUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val clearAvatarUseCase: ClearAvatarUseCase,
        private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
        private val gameUserSource: GameUserSource,
        private val gameStatisticSource: GameStatisticSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource,
        private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
        private val preferencesNoLoginGameTokenSource: PreferencesNoLoginGameTokenSource,
        private val preferencesUserSource: PreferencesUserSource,
        private val keySource: KeySource,
        private val acknowledgeSource: AcknowledgeSource,
        private val getRemoteUserNameSource: GetRemoteUserNameSource,
        private val serverClientSource: ServerClientSource,
        private val serverInviteTokenSource: ServerInviteTokenSource,
        private val gameConfigRemoteSource: GameConfigRemoteSource,
        private val gameConfigLocalSource: GameConfigLocalSource,
        private val recentGamesRemoteSource: RecentGamesRemoteSource,
        private val moneyConfigRemoteSource: MoneyConfigRemoteSource,
        private val moneyEngineSource: MoneyEngineSource,
        private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource,
        private val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
        private val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
        private val fileSource: FileSource
) {

    // Zip waits until the database user id, the key pair and the UI language code have each
    // emitted, and then asks the remote source for the name with the key pair split into its two
    // parts.
    fun getUserName() = Observable.zip(
            getDBUserUseCase.getUser().map { it.id.toInt() },
            keySource.getKeys(),
            preferencesUILanguageSource.getLanguageCode(),
            { id, keys, uiLanguageCode ->
                Triple(id, keys, uiLanguageCode)
            })
            .concatMap({ triple ->
                getRemoteUserNameSource.getUserName(
                        triple.first,
                        triple.second.first,
                        triple.second.second,
                        triple.third)
            })

    fun disconnect(): Observable<Unit> = serverClientSource.disconnect()

    // If the client is already connected, the stream first emits ALREADY_CONNECTED. concatWith
    // subscribes to the connect stream only after isConnected completes, so that status always
    // comes before any socket event.
    fun connect(userName: String?, userAvatar: String?): Observable<GameProfileServerDTO> {
        return serverClientSource.isConnected()
                .concatMap {
                    if (it) {
                        Observable.just(GameProfileServerDTO("ALREADY_CONNECTED"))
                    } else {
                        Observable.empty()
                    }
                }
                .concatWith(serverClientSource.connect()
                .concatMap {response ->
                    if (response.event != GameServer.Event.STATISTIC.toString()) {
                        // Every event except STATISTIC is logged with the current time in
                        // milliseconds.
                        Log.d("socket", "response - ${response.event}, args - , time - ${System.currentTimeMillis()}")
                    }
                    // Socket lifecycle events are passed through with only their name, and the
                    // named game events are parsed and stored before being emitted.
                    when (response.event) {
                        "connect",
                        "connecting",
                        "connect_error",
                        "reconnect",
                        "reconnecting",
                        "reconnect_error",
                        "disconnect" -> {
                            Observable.just(GameProfileServerDTO(response.event))
                        }
                        // A failed auth emits nothing and completes instead of erroring, so the
                        // outer event stream keeps running after a bad send.
                        GameServer.Event.AUTH.toString() -> {
                            auth(userName, userAvatar)
                                    .map { GameProfileServerDTO(response.event) }
                                    .onErrorResumeNext(Observable.empty())
                        }
                        "reconnect_attempt" -> {
                            // The first argument holds the attempt count and is read through its
                            // string form, for example "3" becomes 3 in the DTO.
                            Observable.just(GameProfileServerDTO(response.event, response.args[0].toString().toInt()))
                        }
                        GameServer.Event.USER.toString() -> {
                            // Zip emits once the processed new user, the previously stored game
                            // user and the acknowledgement with value 1 have all emitted. The new
                            // user is saved only after that, so the DTO can carry both the new
                            // user and the old one.
                            Observable.zip(
                                    serverClientSource.transformContent(response.args[0].toString(), User.Callback::class.java)
                                            .map { it.user}
                                            .concatMap { user ->
                                                preferencesNoLoginGameTokenSource.setToken(user.game_token ?: "")
                                                        .concatMap { preferencesAvatarUploadTimeSource.getTime() }
                                                        .concatMap { uploadedTime ->
                                                            var resUser = Observable.just(user)
                                                            // A stored upload time of 0 leaves the server's user
                                                            // unchanged. Any other time picks between the local
                                                            // avatar file and clearing the avatar.
                                                            if (uploadedTime == null || uploadedTime != 0L) {
                                                                // an avatar uploaded within the last hour is still taken from the local file
                                                                if (uploadedTime + 3600000 > System.currentTimeMillis()) {
                                                                    // The locally saved avatar file is attached to the
                                                                    // user's avatarFile before the user is passed on.
                                                                    resUser = preferencesAvatarLocalNameSource.getName()
                                                                            .concatMap { name -> fileSource.getFile(name) }
                                                                            .doOnNext { user.avatarFile = it }
                                                                            .map { user }
                                                                }
                                                                else {
                                                                    // An upload older than an hour, for example 3600001
                                                                    // ms ago, clears the stored avatar and passes the
                                                                    // user on without a file.
                                                                    resUser = clearAvatarUseCase.clearAvatar()
                                                                            .map { user }
                                                                }
                                                            }
                                                            // This is either the plain user or one of the two
                                                            // avatar chains chosen above.
                                                            resUser
                                                        }
                                            },
                                    gameUserSource.getUser(),
                                    acknowledgeSource.acknowledge(response.args[1] as Ack, 1),
                                    {user, oldUser, _ ->
                                        user to oldUser
                                    })
                                    .concatMap { result ->
                                        gameUserSource.setUser(result.first)
                                                .map { GameProfileServerDTO(response.event, 0, result.first, result.second) }
                                    }
                        }
                        // The statistic is written on the io scheduler and only then emitted in
                        // the DTO, so subscribers see it after it is stored.
                        GameServer.Event.STATISTIC.toString() -> {
                            serverClientSource.transformContent(response.args[0].toString(), Statistic::class.java)
                                    .concatMap { statistic ->
                                        gameStatisticSource.setStatistic(statistic, Schedulers.io())
                                                .map { statistic }
                                    }
                                    .map { GameProfileServerDTO(response.event, statistic = it) }
                        }
                        // The inviting user's game_token is stored as the invite token. The Ack
                        // from the second argument, or null if that argument is not an Ack, is
                        // handed on in the DTO so a caller can answer it later, for example
                        // through acknowledge.
                        GameServer.Event.INVITE.toString() -> {
                            serverClientSource.transformContent(response.args[0].toString(), User::class.java)
                                    .concatMap { user ->
                                        serverInviteTokenSource.setInviteToken(user.game_token)
                                                .map { user }
                                    }
                                    .map { GameProfileServerDTO(response.event, 0, null, null, null, it, response.args[1] as? Ack) }
                        }
                        else -> {
                            // Any event not matched above is still emitted, with a blank event
                            // name, rather than dropped.
                            Observable.just(GameProfileServerDTO(""))
                        }
                    }
                })
    }

    // Zip combines the database user, the no-login token, the language and dictionary ids and the
    // updated flag. The flag is sent as 1 or 0.
    fun auth(userName: String?, userAvatar: String?) = Observable.zip(
            getDBUserUseCase.getUser(),
            preferencesNoLoginGameTokenSource.token,
            preferencesUILanguageSource.getLanguageId(),
            preferencesDictionaryLanguageSource.getDictionaryId(),
            preferencesIsUpdatedSource.isUpdated(),
            { user, noLoginToken, langId, dictId, isUpdated ->
                AuthDTO(user, noLoginToken, langId, dictId, if (isUpdated) 1 else 0)
            }
    )
            .concatMap({ data ->
                when {
                    // With no database user (id -1) and no no-login token, only the language,
                    // dictionary and updated flag are sent.
                    data.user.id.toInt() == -1 && data.noLoginToken == "" -> {
                        serverClientSource.send(GameServer.Event.USER, AuthUser(data.langId, data.dictId, data.isUpdated))
                    }
                    // With no database user but a stored no-login token, the token identifies the
                    // player.
                    data.user.id.toInt() == -1 -> {
                        serverClientSource.send(GameServer.Event.USER, AuthUser(data.noLoginToken, data.langId, data.dictId, data.isUpdated))
                    }
                    else -> {
                        // A known user is sent by id together with the given name and avatar,
                        // which may be null.
                        serverClientSource.send(GameServer.Event.USER, AuthUser(data.user.id.toInt(), data.langId, data.dictId, userName, userAvatar, data.isUpdated))
                    }
                }.map { data.user }
            })

    // If the remote response or its data is null, Unit is emitted and the local config is left as
    // it was.
    fun updateConfig() = gameConfigRemoteSource.getConfig()
            .concatMap { config ->
                config?.data?.let { gameConfigLocalSource.setConfig(it) } ?: Observable.just(Unit)
            }

    /**
     * Pairs the stored user id with the stored social network id. (-1, -1) means nobody has
     * signed in, by email or through a network, so there is no profile to show.
     */
    fun showProfile(): Observable<Pair<Int, Int>> = Observable.zip(
            preferencesUserSource.getUserId(),
            preferencesSocialNetworkSource.getSocialNetworkId(),
            { userId, socialNetworkId -> userId to socialNetworkId }
    )

    fun getDictionary() = preferencesDictionaryLanguageSource.getDictionaryName()

    // Emits today's game count, or 0 when the response or its data is null.
    fun getRecentGames() = recentGamesRemoteSource.games
            .map { it?.data?.today_games ?: 0 }

    // The money config is fetched for the current UI language id, widened to Long.
    fun updateMoneyConfig() = preferencesUILanguageSource.getLanguageId()
            .concatMap({ languageId ->
                moneyConfigRemoteSource.getConfig(languageId.toLong())
            })
            .concatMap {
                // Emits false when no config data came back, so callers can tell whether anything
                // was stored.
                if (it?.data == null) {
                    Observable.just(false)
                } else {
                    // Emits true only after the money engine has taken the new config.
                    moneyEngineSource.setConfig(it.data!!.moneyConfig).map { true }
                }
            }

    // Emits PlayDTO(false) when no game user is stored. Otherwise it emits PlayDTO(true,
    // connected), with connected taken from the socket client.
    fun play() = gameUserSource.getUser()
            .concatMap { user ->
                if (user == null) {
                    Observable.just(PlayDTO(false))
                } else {
                    serverClientSource.isConnected().map { PlayDTO(true, it) }
                }
            }

    // Pairs whether an update is needed with the stored updating state. A check status above 0
    // means an update is needed: status 2 gives true, status 0 gives false.
    fun checkContentUpdate() = Observable.zip(
            checkContentUpdateUseCase.checkContentUpdate().map { it.status > 0 },
            preferencesUpdatingStateSource.getUpdatingState(),
            { needUpdate, state ->
                 return@zip needUpdate to state
            }
    )

    // Spreads args into the acknowledgement call, so each element reaches the Ack as a separate
    // argument.
    fun acknowledge(ack: Ack, args: Array<out Any>) = acknowledgeSource.acknowledge(ack, *args)
}
