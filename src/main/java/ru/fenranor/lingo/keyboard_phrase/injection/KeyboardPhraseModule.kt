/*
 * Builds the phrase keyboard's adapters from the given Context, plus one Handler, each shared
 * within a KeyboardPhraseComponent.
 */
package ru.fenranor.lingo.keyboard_phrase.injection

import android.content.Context
import android.os.Handler
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter

@Module
class KeyboardPhraseModule(val context: Context) {

    @Provides
    @ViewScope
    @Named("hint_adapter")
    fun provideHintAdapter() =
            HintAdapter (context)

    @Provides
    @ViewScope
    @Named("height_adapter")
    fun provideHeightAdapter() =
            HintAdapter (context)

    @Provides
    @ViewScope
    fun provideListWithButtonsAdapter() =
            ListWithButtonsAdapter (context)

    @Provides
    @ViewScope
    fun provideListAnswerAdapter() =
            ListAnswerAdapter (context)

    @Provides
    @ViewScope
    fun provideHandler() = Handler ()

}
