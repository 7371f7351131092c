/*
 * Supplies the screen's Context, list divider and adapter, each built from the Context passed to
 * the constructor.
 */
package ru.fenranor.lingo.select_language.injection

import android.content.Context
import android.support.v7.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.adapter.DividerDecoration
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter

@Module
class SelectLanguageModule(private val context: Context) {

    /**
     * ViewScope makes each of these one instance per component, so the activity and other bindings
     * share the same adapter and Context.
     */
    @Provides
    @ViewScope
    fun provideContext(): Context = context

    @Provides
    @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration =
        DividerDecoration(context, R.drawable.select_language_divider)

    @Provides
    @ViewScope
    fun provideAdapter(): SelectLanguageAdapter = SelectLanguageAdapter(context)
}
