/*
 * Dagger module that implements OnBoardingDictionarySource over the view-scoped
 * OnBoardingDictionaryStorage, wrapping each read or write in a deferred Observable.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class OnBoardingDictionarySourceImpl {
    @Provides
    @ViewScope
    fun provide(onBoardingDictionaryStorage: OnBoardingDictionaryStorage): OnBoardingDictionarySource =
        object : OnBoardingDictionarySource {
            // fromCallable runs nothing until subscription, so the storage changes only once a
            // caller subscribes. The assignments run on the main thread, and the Unit result is
            // delivered on an io thread.
            override fun updateDictionary(langId: Int, langCode: String): Observable<Unit> {
                return Observable.fromCallable {
                    onBoardingDictionaryStorage.langId = langId
                    onBoardingDictionaryStorage.langCode = langCode
                }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
            }

            // Reads the id and the code together at subscription time, so both come from the same
            // storage state. Seeing later updates needs a new subscription.
            override fun getDictionary(): Observable<Pair<Int, String>> {
                return Observable.fromCallable {
                    Pair(onBoardingDictionaryStorage.langId, onBoardingDictionaryStorage.langCode)
                }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
            }

            override fun getDictionaryId(): Observable<Int> {
                return Observable.fromCallable {
                    onBoardingDictionaryStorage.langId
                }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
            }
        }
}
