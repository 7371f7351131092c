/*
 * Supplies the remind-day screen's Context, list adapter and divider decoration, all built from
 * the Context passed to the constructor. Each provider is ViewScope, so one component hands out a
 * single shared instance of each. This Context binding is also what RemindDayTitlesSourceImpl
 * consumes to read its string array.
 */
package ru.fenranor.lingo.remind_day.injection

import android.content.Context
import android.support.v7.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class RemindDayModule(private val context: Context) {

    @ViewScope
    @Provides
    internal fun getContext(): Context {
        return context
    }

    @ViewScope
    @Provides
    fun provideAdapter(): RemindDayAdapter {
        return RemindDayAdapter(context)
    }

    @ViewScope
    @Provides
    fun provideDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(context, R.drawable.select_language_divider)
    }
}
