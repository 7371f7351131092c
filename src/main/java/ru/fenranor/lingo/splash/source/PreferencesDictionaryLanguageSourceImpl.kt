/*
 * Provides a dictionary-selection store backed by SharedPreferences through PreferencesClient.
 * Selecting a dictionary first looks the language up in DBLanguagesSource, then writes the id,
 * name and code in one editor pass, so the three getters read values saved together. Each getter
 * reads one key with its own default.
 */
package ru.fenranor.lingo.splash.source

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesExecutable
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.Consts
import rx.Observable

/**
 * Preferences source implementation
 *
 */
@Module
class PreferencesDictionaryLanguageSourceImpl {

    @ViewScope
    @Provides
    fun provide(preferencesClient: PreferencesClient, DBLanguagesSource: DBLanguagesSource) : PreferencesDictionaryLanguageSource {
        return object : PreferencesDictionaryLanguageSource {
            override fun setDictionary(langId: Int): Observable<Unit> {
                // concatMap waits for the database lookup. If the lookup emits nothing, no
                // preference is written, and if it fails, the error reaches the subscriber without
                // a write.
                return DBLanguagesSource.getLanguageById(langId).concatMap { languages ->
                    preferencesClient.execute(object : PreferencesExecutable {
                        override fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor {
                            return editor.putInt("PREF_DICTIONARY_ID", langId)
                                .putString("PREF_DICTIONARY_NAME", languages.name)
                                .putString("PREF_DICTIONARY_CODE", languages.code)
                        }
                    })
                }
            }

            override fun getDictionaryId(): Observable<Int> {
                // 2 is passed as the default id, unlike the -1 used by the UI-language and
                // social-network sources.
                return preferencesClient.get("PREF_DICTIONARY_ID", 2)
            }

            override fun getDictionaryName(): Observable<String> {
                return preferencesClient.get("PREF_DICTIONARY_NAME", Consts.DefaultDictionary.NAME)
            }

            override fun getDictionaryCode(): Observable<String> {
                return preferencesClient.get("PREF_DICTIONARY_CODE", Consts.DefaultDictionary.CODE)
            }
        }
    }
}
