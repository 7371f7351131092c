/*
 * Runs the login sequence: it loads the stored user, pushes that user into the controller,
 * preferences and premium sources, and then may sync marks and grades from the server. Each step
 * is chained with concatMap, so it starts only after the previous one emits. Sync runs only when a
 * second read of the user gives an id other than -1. Sync times are stored in seconds since the
 * epoch.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.api.conveyer.ApiConverter
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase
import ru.fenranor.lingo.splash.source.ApplyDBSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class ControllerLoginUseCase @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase, private val premiumUserUseCase: PremiumUserUseCase, private val premiumRemoteSource: PremiumRemoteSource, private val premiumLocalSource: PremiumLocalSource, private val preferencesUserSource: PreferencesUserSource, private val preferencesSyncTimeSource: PreferencesSyncTimeSource, private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource, private val controllerUserSource: ControllerUserSource, private val applyDBSource: ApplyDBSource) {

    /**
     * Any error in the chain is replaced by a single Unit through onErrorReturn, so the caller
     * sees the same result on success and on failure.
     */
    fun login(): Observable<Unit> {
        // The user id and dictionary are stored as Int. The premium flag comes from the remote
        // source, using the user from premiumUserUseCase, and is then saved in the local source.
        return getDBUserUseCase.getUser()
                .concatMap { user ->
                    controllerUserSource.setUser(user)
                            .concatMap { preferencesUserSource.setUserId(user.id.toInt()) }
                            .concatMap { preferencesDictionaryLanguageSource.setDictionary(user.get_dictionary().toInt()) }
                            .concatMap { premiumUserUseCase.getUser() }
                            .concatMap { premiumRemoteSource.isPremium(it) }
                            .concatMap { premiumLocalSource.setPremium(it) }
                }
                .concatMap {
                    // The user is read again here rather than reusing the first result. An id of
                    // -1 skips sync and emits Unit.
                    getDBUserUseCase.getUser()
                            .map { user -> user.id.toInt() }
                            .concatMap { id -> if (id != -1) sync() else Observable.just(Unit) }
                }
                .onErrorReturn { Unit }
                .observeOn(Schedulers.io())

    }

    /**
     * The stored sync time is in seconds and is multiplied by 1000 for the comparison. For
     * example, a stored value of 1000 gives 1,000,000 + 3,600,000 = 4,600,000 ms, and sync is
     * skipped while the clock reads less than that.
     */
    private fun sync(): Observable<Unit> {
        return getDBUserUseCase.getUser()
                .map { user -> user.id }
                .concatMap { userId ->
                    preferencesSyncTimeSource
                            .getUserSyncTime(userId)
                            .concatMap { time ->
                                // Skip syncing if the last sync was less than an hour ago
                                if (time * 1000L + 3600000 > System.currentTimeMillis())
                                    // Emits without changing the stored sync time.
                                    Observable.just(Unit)
                                else {
                                    // Marks and grades download in parallel on the io scheduler.
                                    // Each stream's items are applied in batches of 200, so 450
                                    // items become batches of 200, 200 and 50. Because of toList,
                                    // zip fires only after both streams finish. The new time is
                                    // saved only after that, so an error in either stream leaves
                                    // the old time in place.
                                    Observable.zip(
                                            ApiConverter.syncsRxConveyor(userId.toInt(), time)
                                                    .concatMap { response -> Observable.from(response.data) }
                                                    .buffer(200)
                                                    .concatMap { marks -> applyDBSource.applyMarks(userId.toInt(), marks) }
                                                    .toList()
                                                    .subscribeOn(Schedulers.io()),
                                            ApiConverter.gradesRxConveyor(userId.toInt())
                                                    .concatMap { response -> Observable.from(response.data) }
                                                    .buffer(200)
                                                    .concatMap { marks -> applyDBSource.applyGrades(userId.toInt(), marks) }
                                                    .toList()
                                                    .subscribeOn(Schedulers.io())
                                    ) { _, _ -> }
                                            .concatMap { preferencesSyncTimeSource.setUserSyncTime(userId, (System.currentTimeMillis() / 1000).toInt()) }
                                }
                            }
                }
                .map {Unit}
                .observeOn(Schedulers.io())
    }
}
