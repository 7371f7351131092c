/*
 * Dagger component for the game profile statistics screen, scoped per view, using AppComponent and
 * GameProfileStatsModule to inject GameProfileStatsFragment.
 */
package ru.fenranor.lingo.game_profile_stats.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile_stats.GameProfileStatsFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameProfileStatsModule::class])
interface GameProfileStatsComponent {
    fun inject(gameProfileStatsFragment: GameProfileStatsFragment)
}
