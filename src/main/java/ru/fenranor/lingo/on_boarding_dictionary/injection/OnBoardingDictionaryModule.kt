/*
 * Supplies the screen's view-scoped objects from the given Context: the onboarding storage, a
 * divider decoration and the list adapter.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection

import android.content.Context
import android.support.v7.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class OnBoardingDictionaryModule(private val context: Context) {
    /**
     * Provides one storage per component. OnBoardingDictionarySourceImpl receives this same
     * instance, so values written through the source are read back from it.
     */
    @Provides
    @ViewScope
    fun provideOnboardingStorage() = OnBoardingDictionaryStorage()

    @Provides
    @ViewScope
    fun provideContext(): Context = context

    @Provides
    @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(context, R.drawable.select_language_divider)
    }

    @Provides
    @ViewScope
    fun provideAdapter(): OnBoardingDictionaryAdapter {
        return OnBoardingDictionaryAdapter(context)
    }
}
