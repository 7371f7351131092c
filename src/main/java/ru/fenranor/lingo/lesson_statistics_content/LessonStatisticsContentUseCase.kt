/*
 * Use case that only forwards the dictionary id lookup to PreferencesDictionaryLanguageSource,
 * with no threading or transformation; the presenter sets the schedulers.
 */
package ru.fenranor.lingo.lesson_statistics_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class LessonStatisticsContentUseCase  @Inject constructor(private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource) {

    fun getDictId(): Observable<Int> = preferencesDictionaryLanguageSource.getDictionaryId()

}
