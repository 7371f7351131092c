/*
 * Resolves the local database user for the user id stored in preferences, creating one when no
 * local row exists. The stored id is converted to Long and used as the remote id for a database
 * lookup. A null result switches to the dictionary id from preferences and passes both ids to
 * dbUserSource.getOrAddUser, while a found user is re-emitted unchanged. Emissions are delivered
 * downstream on the io scheduler.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class GetDBUserUseCase @Inject constructor(
        private val preferencesUserSource: PreferencesUserSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val dbUserSource: DBUserSource
) {

    /**
     * concatMap keeps the steps sequential: each id from preferences waits for its lookup, and any
     * creation, to finish before the next id is handled.
     */
    fun getUser(): Observable<Users> =
            preferencesUserSource.getUserId()
                    .map { it.toLong() }
                    .concatMap { remoteUserId ->
                        dbUserSource.getUser(remoteUserId)
                                .concatMap {
                                    // No local user yet: create an anonymous one for the current dictionary
                                    if (it == null) {
                                        preferencesDictionaryLanguageSource.getDictionaryId()
                                                .concatMap {
                                                    dbUserSource.getOrAddUser(remoteUserId, "anonumous@a.ru", it)
                                                }
                                    } else {
                                        Observable.just(it)
                                    }
                                }
                    }.observeOn(Schedulers.io())
}
