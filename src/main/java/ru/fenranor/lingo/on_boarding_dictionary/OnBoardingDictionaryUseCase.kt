/*
 * Builds the language list for the dictionary onboarding screen and records the user's dictionary
 * choice. getLanguages pairs localized titles with stored language rows, marks the one matching
 * the saved dictionary id and sorts the result by code. selectDictionary reads the chosen
 * dictionary and makes sure a user record exists. It then compares the choice with the saved id
 * and writes preferences and the game user only when they differ.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySource
import ru.fenranor.lingo.select_language.model.LanguageDTO
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.DBLanguagesSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable
import rx.functions.Func2

@ViewScope
class OnBoardingDictionaryUseCase @Inject constructor(
    private val onBoardingDictionarySource: OnBoardingDictionarySource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val gameUserSource: GameUserSource,
    private val dbUserSource: DBUserSource,
    private val controllerUserSource: ControllerUserSource,
    private val languageTitlesSource: LanguageTitlesSource,
    private val dbLanguagesSource: DBLanguagesSource
) {

    /**
     * Titles and language rows are zipped by position, so the nth title labels the nth row, and
     * zip stops at the shorter stream. A row is selected only when a saved id exists and equals
     * its id: with saved id 3, only the row whose id is 3 gets true. Each emitted saved id yields
     * a fresh list sorted by code.
     */
    fun getLanguages(): Observable<List<LanguageDTO>> {
        return preferencesDictionaryLanguageSource.getDictionaryId()
            .concatMap { dictId ->
                Observable
                    .zip(languageTitlesSource.getTitles()
                        .concatMap { Observable.from(it) },
                        dbLanguagesSource.getAllLanguages()
                            .concatMap { Observable.from(it) },
                        Func2 { title: String, languages: Languages ->
                            LanguageDTO(
                                title,
                                languages.get_id()
                                    .toInt(),
                                languages.code,
                                dictId != null && languages.get_id()
                                    .toInt() == dictId)
                        })
                    .toSortedList { p1, p2 -> p1.code.compareTo(p2.code) }
            }
    }

    fun updateDictionary(dictId: Int, dictCode: String): Observable<Unit> = onBoardingDictionarySource.updateDictionary(dictId, dictCode)

    /**
     * dict is a pair whose first value is the dictionary id, used for every comparison and write.
     * The second value is only copied into the result.
     */
    fun selectDictionary(): Observable<OnBoardingDictionaryDTO> {
        return onBoardingDictionarySource.getDictionary()
                .concatMap { dict ->
                    return@concatMap controllerUserSource.getAuthUserId()
                            .concatMap {
                                // Runs before the preference read, so the user record step
                                // finishes before the saved id is checked. Its result is
                                // discarded.
                                dbUserSource.getOrAddUser(it.toLong(), "", dict.first, true)
                            }
                            .concatMap {
                                preferencesDictionaryLanguageSource.getDictionaryId()
                            }
                            .concatMap {
                                // Store the dictionary only when it differs from the saved one
                                if (it == null || it != dict.first) {
                                    // Preferences are written first, then the game user. The DTO
                                    // is flagged true only after both emit.
                                    return@concatMap preferencesDictionaryLanguageSource.setDictionary(dict.first)
                                            .concatMap {
                                                return@concatMap gameUserSource.setDictionaryId(dict.first)
                                            }
                                            .map {
                                                OnBoardingDictionaryDTO(dict.first, dict.second, true)
                                            }
                                } else {
                                    // The choice matches the saved id, so nothing is written and
                                    // the DTO carries false.
                                    return@concatMap Observable.just(OnBoardingDictionaryDTO(dict.first, dict.second, false))
                                }
                            }
                }
    }
}
