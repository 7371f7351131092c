/*
 * Supplies the rating list's adapter and divider decoration, both built from the Context given
 * when the component is created.
 */
package ru.fenranor.lingo.game_rating.injection

import android.content.Context
import android.support.v7.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class GameRatingModule(private val context: Context) {

    /**
     * Scoped to ViewScope, so one component instance returns the same adapter each time.
     */
    @ViewScope
    @Provides
    fun provideAdapter(): GameRatingAdapter {
        return GameRatingAdapter(context)
    }

    @ViewScope
    @Provides
    fun provideDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(context, R.drawable.game_rating_divider)
    }
}
