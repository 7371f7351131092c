/*
 * Builds one GameTournamentAdapter per view-scoped component from the Context passed to the
 * constructor.
 */
package ru.fenranor.lingo.game_tournament.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter

@Module
class GameTournamentModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideAdapter(): GameTournamentAdapter = GameTournamentAdapter(context)
}
