/*
 * Reads and changes the language for one of two settings picked by type: 1 means the interface
 * language, any other value the dictionary language. getLanguages pairs each stored language with
 * its title, marks the current one and returns them sorted by code; selectLanguage stores the
 * choice and emits whether the dictionary language actually changed.
 */
package ru.fenranor.lingo.select_language

import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.model.LanguageDTO
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.DBLanguagesSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable
import javax.inject.Inject

@ViewScope
class SelectLanguageUseCase @Inject constructor(
        private val dbLanguagesSource: DBLanguagesSource,
        private val preferencesUiLanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val languageTitlesSource: LanguageTitlesSource,
        private val gameUserSource: GameUserSource,
        private val dbUserSource: DBUserSource,
        private val controllerUserSource: ControllerUserSource
) {

    fun getLanguages(type: Int) = (when (type) {
            1 -> preferencesUiLanguageSource.getLanguageId()
            else -> preferencesDictionaryLanguageSource.getDictionaryId()
        }).concatMap { curLangId ->
            // a language's title is the one at its id (1-based) in the titles array
            Observable.combineLatest(
                    languageTitlesSource.getTitles(),
            dbLanguagesSource.getAllLanguages().concatMap {
                // Flattening lets combineLatest pair languages one by one with the titles array; a
                // language yields a DTO only once titles have arrived, and of those emitted before
                // that, only the latest is paired.
                Observable.from(it)
            }) { titles: Array<String>, language: Languages ->
                LanguageDTO(
                        titles[language._id.toInt() - 1],
                        language._id.toInt(),
                        language.code,
                        curLangId != null && language._id.toInt() == curLangId
                )
            }
        }.toSortedList { o1, o2 ->
            o1.code.compareTo(o2.code)
        }

    fun selectLanguage(langId: Int, type: Int) = (
            when (type) {
                1 -> preferencesUiLanguageSource
                        .setLanguage(langId)
                        .map {
                            // A change of interface language always reports false; only the
                            // dictionary branch can report true.
                            false
                        }
                else -> controllerUserSource
                        .getAuthUserId()
                        .concatMap {
                            // Makes sure a user record for the signed-in id exists, passing
                            // langId, before the saved dictionary is compared.
                            dbUserSource.getOrAddUser(it.toLong(), "", langId, true)
                        }
                        .concatMap {
                            preferencesDictionaryLanguageSource
                                    .getDictionaryId()
                        }
                        .concatMap<Boolean> { dicId ->
                            if (dicId != null && dicId == langId) {
                                Observable.just(false)
                            } else {
                                preferencesDictionaryLanguageSource
                                        .setDictionary(langId)
                                        .concatMap {
                                            // Runs only after the preference write succeeds; if
                                            // this call fails, the preference already holds the
                                            // new id.
                                            gameUserSource.setDictionaryId(langId)
                                        }
                                        .map {
                                            true
                                        }
                            }

                        }
            }
    )

}
