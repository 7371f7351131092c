/*
 * Refreshes lesson configuration for the dictionary stored in preferences. It fetches remote
 * config for the cards, words and phrases content kinds and applies each one to local storage. For
 * every emitted dictionary id, three fetch-then-apply chains are each subscribed on the io
 * scheduler, so they can run in parallel, and are zipped into a single Unit. Any error from
 * preferences, a fetch or an apply becomes one Unit emission instead of an error.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable
import rx.functions.Func3
import rx.schedulers.Schedulers

@ViewScope
class LessonConfigUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val lessonConfigLocalSource: LessonConfigLocalSource,
        private val lessonConfigRemoteSource: LessonConfigRemoteSource
) {

    fun refreshLessonConfig(): Observable<Unit> {
        return preferencesDictionaryLanguageSource.getDictionaryId().concatMap { dictionaryId ->
            Observable.zip(
                    lessonConfigRemoteSource.getConfig(dictionaryId, LearnContent.CARDS.i)
                            .concatMap { lessonConfigLocalSource.applyConfig(LearnContent.CARDS.i, it) }
                            .subscribeOn(Schedulers.io()),
                    lessonConfigRemoteSource.getConfig(dictionaryId, LearnContent.WORDS.i)
                            .concatMap { lessonConfigLocalSource.applyConfig(LearnContent.WORDS.i, it) }
                            .subscribeOn(Schedulers.io()),
                    lessonConfigRemoteSource.getConfig(dictionaryId, LearnContent.PHRASES.i)
                            .concatMap { lessonConfigLocalSource.applyConfig(LearnContent.PHRASES.i, it) }
                            .subscribeOn(Schedulers.io()),
                    Func3 { _: Unit, _: Unit, _: Unit -> }
            )
        }.onErrorReturn {
            // Refresh failures are ignored
        }
    }

}
