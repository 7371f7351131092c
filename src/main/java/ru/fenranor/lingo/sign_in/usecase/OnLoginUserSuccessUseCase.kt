/*
 * Completes a successful email login. It reads the stored user id and the dictionary id together,
 * then gets or adds the local user. It saves that user's row id, runs the controller login, and
 * emits a result that carries only the user's name.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase
import rx.Observable

@ViewScope
class OnLoginUserSuccessUseCase @Inject
constructor(private val controllerLoginUseCase: ControllerLoginUseCase,
            private val dbUserSource: DBUserSource,
            private val preferencesUserSource: PreferencesUserSource,
            private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource) {

    fun onLoginSuccess(remoteUserId: Int, email: String, name: String): Observable<SignInResultDTO> {
        // Each source must emit once before the zip emits. The stored user id may be null.
        return Observable.zip(
                        preferencesUserSource.getUserId(),
                        preferencesDictionaryLanguageSource.getDictionaryId(),
                        { userId, dictionaryId -> Pair(userId, dictionaryId) })
                .concatMap({
                    // The last flag is true when no user id is stored or the stored id differs
                    // from remoteUserId. For example, stored 5 with remote 7 gives true, and
                    // stored 7 with remote 7 gives false.
                    dbUserSource.getOrAddUser(remoteUserId.toLong(), email, it.second.toInt(), it.first == null || it.first != remoteUserId)
                })
                .concatMap({
                    preferencesUserSource.setUserId(it.id.toInt())
                })
                .concatMap({
                    controllerLoginUseCase.login()
                })
                .map({
                    // Whatever login emits is discarded, and only the name is kept.
                    SignInResultDTO(name)
                })
    }
}
