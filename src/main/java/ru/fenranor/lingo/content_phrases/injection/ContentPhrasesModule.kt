/*
 * Dagger module for the phrases screen that exposes the Context given to its constructor, so an
 * instance must be passed in when the component is built. It also provides two
 * ContentPhrasesAdapter bindings told apart by @Named qualifiers.
 */
package ru.fenranor.lingo.content_phrases.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter

@Module
class ContentPhrasesModule(private val context: Context) {
    @ViewScope
    @Provides
    fun provideContext(): Context =
        context

    @Named("simple_adapter")
    @ViewScope
    @Provides
    fun provideSimpleAdapter(punctuation: List<String>): ContentPhrasesAdapter =
        ContentPhrasesAdapter(false, punctuation)

    /**
     * Differs from simple_adapter only in the first constructor argument, true instead of false,
     * and both adapters get the same scoped punctuation list.
     */
    @Named("reverse_adapter")
    @ViewScope
    @Provides
    fun provideReverseAdapter(punctuation: List<String>): ContentPhrasesAdapter =
        ContentPhrasesAdapter(true, punctuation)

    @ViewScope
    @Provides
    fun providePunctuation(): List<String> =
        mutableListOf<String>().apply {
            add("?")
            add("¿")
            add("…")
            add("!")
            add(",")
            add(".")
            add(":")
        }
}
