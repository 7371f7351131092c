/*
 * Signs up a user by email and turns the server's reply into a SignInResultDTO. It first zips the
 * stored key pair with the UI language code, then sends both with the email, nick and password to
 * the account-creation source. A status of 1 runs the post-creation use case before emitting a
 * result, and a status of 0 yields an error result carrying the server's message.
 */
package ru.fenranor.lingo.sign_up

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class EMailSignUpUseCase @Inject constructor(
        internal val onCreateUserSuccessUseCase: OnCreateUserSuccessUseCase,
        internal val createEMailUserSource: CreateEMailUserSource,
        private val keySource: KeySource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource) {

    /**
     * The returned Observable is cold, so the keys, language and network call are requested only
     * once a caller subscribes.
     */
    fun signUpEmailUser(email: String, nick: String, password: String): Observable<SignInResultDTO> {
        return Observable.zip(
                keySource.getKeys(),
                preferencesUILanguageSource.getLanguageCode(),
                {pair, s -> Pair(pair, s)}
        ).concatMap {
            // The key pair arrives as the first element of the zipped pair, so its two parts are
            // it.first.first and it.first.second.
            createEMailUserSource.createUser(email, nick, password,
                    it.first.first, it.first.second, it.second)
                    .concatMap {
                        when {
                            it.response?.status == 1 -> onCreateUserSuccessUseCase.onCreateUserSuccess(it.response!!.user_id, email)
                                    .map { SignInResultDTO() }
                            // Any status other than 1 or 0, as well as a null response, falls
                            // through to the same "response is null!" error result.
                            it.response?.status == 0 -> Observable.just(SignInResultDTO(SignInResultDTO.STATUS_ERROR, it.response?.error))
                            else -> Observable.just(SignInResultDTO(SignInResultDTO.STATUS_ERROR, "response is null!"))
                        }
                    }
        }
    }
}
