/*
 * Gives each ViewScope component two ContentWordsAdapter instances, told apart by @Named
 * qualifiers: "simple_adapter" is built with false and "reverse_adapter" with true. It also
 * exposes the Context passed to the constructor.
 */
package ru.fenranor.lingo.content_words.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter

@Module
class ContentWordsModule(private val context: Context) {

    @ViewScope
    @Named("simple_adapter")
    @Provides
    fun provideSimpleAdapter(): ContentWordsAdapter {
        return ContentWordsAdapter(false)
    }

    @ViewScope
    @Named("reverse_adapter")
    @Provides
    fun provideReverseAdapter(): ContentWordsAdapter {
        return ContentWordsAdapter(true)
    }

    @ViewScope
    @Provides
    fun provideContext(): Context = context
}
