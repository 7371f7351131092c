/*
 * Exposes the dictionary id kept by PreferencesDictionaryLanguageSource as an Observable<Int>,
 * returning the source's stream as is for view-scoped callers.
 */
package ru.fenranor.lingo.lesson_types.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class GetDictIdUseCase
@Inject constructor(private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource){
    fun getDictId(): Observable<Int> {
        return preferencesDictionaryLanguageSource.getDictionaryId()
    }
}
