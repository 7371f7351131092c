/*
 * Provides the interface-language store. setLanguage looks the language up in DBLanguagesSource
 * and, once it emits, writes the id, name and code in one PreferencesClient editor pass, while
 * each getter reads one of those keys.
 */
package ru.fenranor.lingo.splash.source

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesExecutable
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

/**
 * Preferences source implementation
 *
 */
@Module
class PreferencesUILanguageSourceImpl {

    @ViewScope
    @Provides
    fun providePreferencesUILanguageSource(preferencesClient: PreferencesClient, DBLanguagesSource: DBLanguagesSource) : PreferencesUILanguageSource {
        return object : PreferencesUILanguageSource {
            override fun setLanguage(langId: Int): Observable<Unit> {
                // Because of concatMap, the write runs once per emitted language record; an empty
                // or failing lookup leaves the stored keys untouched.
                return DBLanguagesSource.getLanguageById(langId).concatMap { languages ->
                    preferencesClient.execute(object : PreferencesExecutable {
                        override fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor {
                            return editor.putInt("PREF_UI_LANGUAGE_ID", langId)
                                .putString("PREF_LANGUAGE_NAME", languages.name)
                                .putString("PREF_LANGUAGE", languages.code)
                        }
                    })
                }
            }

            override fun getLanguageCode(): Observable<String> {
                // The code key is "PREF_LANGUAGE", not a name ending in CODE, and it must match
                // the key written in setLanguage. Empty strings and -1 are passed as defaults.
                return preferencesClient.get("PREF_LANGUAGE", "")
            }

            override fun getLanguageId(): Observable<Int> {
                return preferencesClient.get("PREF_UI_LANGUAGE_ID", -1)
            }

            override fun getLanguageName(): Observable<String> {
                return preferencesClient.get("PREF_LANGUAGE_NAME", "")
            }
        }
    }
}
