/*
 * Logs a user in with email and password and emits one SignInResultDTO per login response. The
 * keys and the UI language code are fetched together, then passed with the credentials to the
 * login source. A status of 1 hands the user id, email and nick to OnLoginUserSuccessUseCase,
 * which stores the user and finishes login. Any other status becomes an error result. After every
 * emitted result, success or error, the stored social network id is set to -1. A stream error
 * skips that step.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable

@ViewScope
class EMailSignInUseCase @Inject constructor(
        internal val onLoginUserSuccessUseCase: OnLoginUserSuccessUseCase,
        private val keySource: KeySource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        internal val loginEMailUserSource: LoginEMailUserSource,
        private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource
) {

    fun logInEmailUser(email: String, password: String): Observable<SignInResultDTO> {
        // zip pairs the first emission of each source, so both must emit before the login request
        // starts. The keys value is itself a pair, and its two halves go to loginUser as separate
        // arguments.
        return Observable.zip(keySource.getKeys(), preferencesUILanguageSource.getLanguageCode(), { keys, lang -> Pair(keys, lang) })
                .concatMap({ (first, second) ->
                    loginEMailUserSource.loginUser(email, password, first.first, first.second, second)
                            .concatMap({
                                // The status is null when the response or its body is missing, and
                                // that case goes to the else branch.
                                when (it?.response?.status) {
                                    1 -> {
                                        onLoginUserSuccessUseCase.onLoginSuccess(it.response.user.user_id, email, it.response.user.nick)
                                    }
                                    0 -> {
                                        // The server's error text is passed through as it is and
                                        // may be null.
                                        Observable.just(SignInResultDTO(SignInResultDTO.STATUS_ERROR, it?.response?.error))
                                    }
                                    else -> {
                                        Observable.just(SignInResultDTO(SignInResultDTO.STATUS_ERROR, "response is null!"))
                                    }
                                }
                            })
                })
                .concatMap({ res ->
                    preferencesSocialNetworkSource.setSocialNetworkId(-1)
                            .map { res }
                })
    }
}
