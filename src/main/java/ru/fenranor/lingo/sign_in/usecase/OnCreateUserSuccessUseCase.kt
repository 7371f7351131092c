/*
 * Finishes the local setup after a remote user has been created. It reads the dictionary id, gets
 * or adds the local user for that remote id and email, stores the local row id in preferences, and
 * then runs the controller login. Each step starts only after the previous one emits.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase
import rx.Observable

@ViewScope
class OnCreateUserSuccessUseCase @Inject
constructor(private val controllerLoginUseCase: ControllerLoginUseCase,
            private val dbUserSource: DBUserSource,
            private val preferencesUserSource: PreferencesUserSource,
            private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource) {

    fun onCreateUserSuccess(remoteUserId: Int, email: String): Observable<Unit> {
        return preferencesDictionaryLanguageSource.getDictionaryId()
                .concatMap({
                    // The flag is always true here. OnLoginUserSuccessUseCase works it out from
                    // the stored user id instead.
                    dbUserSource.getOrAddUser(remoteUserId.toLong(), email, it.toInt(), true)
                })
                .concatMap({
                    // It stores the id of the local database row, not remoteUserId.
                    preferencesUserSource.setUserId(it.id.toInt())
                })
                .concatMap({
                    controllerLoginUseCase.login()
                })
    }
}
