/*
 * Supplies the constructor-given Context and a single ContentCardsAdapter, each shared within one
 * ViewScope component instance.
 */
package ru.fenranor.lingo.content_cards.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter

@Module
class ContentCardsModule(private val context: Context) {

    @Provides @ViewScope
    fun provideContext() = context

    @Provides @ViewScope
    fun provideAdapter() = ContentCardsAdapter()
}
