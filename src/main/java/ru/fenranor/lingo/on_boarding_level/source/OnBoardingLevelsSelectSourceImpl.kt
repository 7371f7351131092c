/*
 * Provides, at view scope, a selection source that keeps selection as the selected flag on each
 * level in OnboardingLevelsStorage, so getSelected sees what select last set.
 */
package ru.fenranor.lingo.on_boarding_level.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class OnBoardingLevelsSelectSourceImpl {

    @Provides
    @ViewScope
    fun provide(
        onboardingLevelsStorage: OnboardingLevelsStorage
    ): OnBoardingLevelsSelectSource =
        object : OnBoardingLevelsSelectSource {
            override fun select(id: String): Observable<Unit> = Observable.fromCallable {
                onboardingLevelsStorage.levels.forEach {
                    // Clears every other level, so at most one stays selected; an id with no match
                    // leaves none selected.
                    it.selected = it.id == id
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())

            // Returns the first selected level's id in storage order, or an empty string when none
            // is selected.
            override fun getSelected(): Observable<String> = Observable.fromCallable {
                onboardingLevelsStorage.levels.forEach {
                    if (it.selected) {
                        return@fromCallable it.id
                    }
                }
                ""
            }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }
}
