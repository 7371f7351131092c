/*
 * Builds one SettingsDTO by zipping six sources: the UI language name, the dictionary title, the
 * reminder days, hours and minutes, and the current user's id. zip pairs items by position, so the
 * first result comes out only after every source has emitted once. The stream completes when the
 * shortest source completes, and an error in any source ends the whole stream.
 */
package ru.fenranor.lingo.settings

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource
import ru.fenranor.lingo.settings.model.SettingsDTO
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.functions.Func6

@ViewScope
class SettingsUseCase @Inject constructor(private val dbUserUseCase: GetDBUserUseCase,
                                          private val preferencesRemindSource: PreferencesRemindSource,
                                          private val preferencesUILanguageSource: PreferencesUILanguageSource,
                                          private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                          private val languageTitlesSource: LanguageTitlesSource) {

    fun getSettings(): Observable<SettingsDTO> {
        return Observable.zip(
                preferencesUILanguageSource.getLanguageName(),
                // dictionary ids are 1-based, the titles array is 0-based
                preferencesDictionaryLanguageSource.getDictionaryId().concatMap { integer -> languageTitlesSource.getTitles().map { ss -> ss[integer!! - 1] } },
                preferencesRemindSource.getRemindDays(),
                preferencesRemindSource.getRemindHours(),
                preferencesRemindSource.getRemindMinutes(),
                dbUserUseCase.getUser().map { it.id },
                Func6<String, String, Int, Int, Int, Long, SettingsDTO> { s, s2, integer, integer2, integer3, aLong -> SettingsDTO(s, s2, integer, integer2, integer3, aLong) }
        )
    }
}
