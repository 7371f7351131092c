/*
 * Provides a LanguageTitlesSource that reads the R.array.langs string array through the injected
 * Context.
 */
package ru.fenranor.lingo.select_language.source

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class LanguageTitlesSourceImpl {

    @Provides
    @ViewScope
    fun provide(context: Context): LanguageTitlesSource = object : LanguageTitlesSource {
        // Read only on subscription and on the subscriber's thread, since no scheduler is set.
        override fun getTitles(): Observable<Array<String>> =
            Observable.fromCallable { context.resources.getStringArray(R.array.langs) }
    }
}
