/*
 * Signs a user in through a social network by first asking the server to create an account and,
 * when the server answers with status 0, logging in with the same social identity instead. Both
 * paths fetch a key pair from KeySource and send its two parts, the social person id and the UI
 * language code to the server source. concatMap keeps every step sequential, so each server call
 * waits for the one before it. The caller gets one SignInResultDTO per attempt, and the network id
 * is written to preferences only after that result exists.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable

@ViewScope
class SocialSignInUseCase @Inject constructor(
    internal val onLoginUserSuccessUseCase: OnLoginUserSuccessUseCase,
    internal val onCreateUserSuccessUseCase: OnCreateUserSuccessUseCase,
    private val keySource: KeySource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    internal val userEMailSocialSource: UserEMailSocialSource,
    internal val createSocialNetworkUserSource: CreateSocialNetworkUserSource,
    private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
    private val loginSocialNetworkUserSource: LoginSocialNetworkUserSource
) {

    /**
     * zip pairs the keys with the language code, so nothing is sent until both sources have
     * emitted. The last concatMap stores networkId for every result, including error DTOs, and
     * then passes the same result on unchanged.
     */
    fun signInSocialNetworkUser(
        networkName: String,
        networkId: Int,
        socialPerson: SocialPerson
    ): Observable<SignInResultDTO> =
        Observable.zip(keySource.getKeys(), preferencesUILanguageSource.getLanguageCode()) { keys, languageCode -> keys to languageCode }
            .concatMap { (keys, languageCode) ->
                createSocialNetworkUserSource.createUser(
                    networkName,
                    socialPerson.id,
                    keys.first,
                    keys.second,
                    languageCode
                ).concatMap { createResponse ->
                    when (createResponse.response?.status) {
                        1 -> {
                            // Status 1 means the account was created, so the response and its user
                            // are non-null here. When the social profile has no email, a fixed
                            // placeholder address is stored instead, and the DTO carries the nick
                            // from the server.
                            onCreateUserSuccessUseCase.onCreateUserSuccess(
                                createResponse.response.user_id,
                                socialPerson.email ?: "anonumous@a.ru"
                            )
                                .map { SignInResultDTO(createResponse.response.user.nick) }
                        }
                        // status 0: creating failed, fall back to logging in
                        0 -> {
                            // Passes along the language code it already has, while
                            // logInSocialNetworkUser fetches the keys again itself.
                            logInSocialNetworkUser(
                                networkName,
                                networkId,
                                socialPerson,
                                languageCode
                            )
                        }
                        else -> {
                            // A null response gives a null status and lands here, as does any
                            // status other than 0 or 1. The error goes out as an ordinary DTO, not
                            // an onError, so the network id is still saved.
                            Observable.just(
                                SignInResultDTO(
                                    SignInResultDTO.STATUS_ERROR,
                                    "response is null!"
                                )
                            )
                        }
                    }
                }
            }
            .concatMap { signInResultDTO ->
                preferencesSocialNetworkSource.setSocialNetworkId(networkId)
                    .map { signInResultDTO }
            }

    /**
     * Runs the login call; signInSocialNetworkUser uses it as the fallback when account creation
     * returns status 0.
     */
    internal fun logInSocialNetworkUser(
        networkName: String,
        networkId: Int,
        socialPerson: SocialPerson,
        languageCode: String
    ): Observable<SignInResultDTO> =
        keySource.getKeys()
            .concatMap { keys ->
                loginSocialNetworkUserSource.loginUser(
                    networkName,
                    socialPerson.id,
                    keys.first,
                    keys.second,
                    languageCode
                )
            }
            .concatMap {
                when (it.response?.status) {
                    1 -> {
                        // The email comes from UserEMailSocialSource rather than from
                        // socialPerson.email. onLoginSuccess builds the DTO that is emitted.
                        userEMailSocialSource.getUserEmail(networkId, socialPerson)
                            .concatMap { email ->
                                onLoginUserSuccessUseCase.onLoginSuccess(
                                    it.response.user.user_id,
                                    email,
                                    it.response.user.nick
                                )
                            }
                    }
                    0 -> {
                        // Passes the server's own error text through to the result, and that text
                        // may be null.
                        Observable.just(
                            SignInResultDTO(
                                SignInResultDTO.STATUS_ERROR,
                                it.response?.error
                            )
                        )
                    }
                    else -> {
                        Observable.just(
                            SignInResultDTO(
                                SignInResultDTO.STATUS_ERROR,
                                "response is null!"
                            )
                        )
                    }
                }
            }
}
