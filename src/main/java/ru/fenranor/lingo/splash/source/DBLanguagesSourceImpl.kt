/*
 * Dagger module that supplies a view-scoped DBLanguagesSource, forwarding lookups to the DBIO
 * singleton and computing three-letter codes locally with java.util.Locale.
 */
package ru.fenranor.lingo.splash.source

import dagger.Provides

import java.util.Locale

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@dagger.Module
class DBLanguagesSourceImpl {
    @Provides
    @ViewScope
    fun provideDBLanguagesSource() = object : DBLanguagesSource {

        // The Int id is widened to Long for DBIO.
        override fun getLanguageById(id: Int) = DBIO.getInstance().getLanguage(id.toLong())

        override fun getAllLanguages() = DBIO.getInstance().allLanguages

        override fun toISO3(language: Languages): Observable<String> {
            return Observable.fromCallable {
                // The code is lowercased; "zh-tw" maps to TRADITIONAL_CHINESE, and any other code
                // becomes the Locale's language, so "en" yields "eng". A code with no three-letter
                // form makes isO3Language throw, which reaches subscribers as onError.
                val loc = when (language.code.toLowerCase()) {
                    "zh-tw" -> Locale.TRADITIONAL_CHINESE
                    else -> Locale(language.code.toLowerCase())
                }
                loc.isO3Language
            }
        }
    }
}
