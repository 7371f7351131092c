/*
 * Supplies the offline start behaviour for the memorize screen as a named StartGameBehavior.
 */
package ru.fenranor.lingo.game_memorize.injection

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOfflineGameBehavior

@Module
class GameMemorizeModule {

    /**
     * Consumers must ask for the "start_offline_game" name to get this binding, and they share one
     * instance per component.
     */
    @ViewScope
    @Named("start_offline_game")
    @Provides
    fun provideStartOfflineGameBehavior(): StartGameBehavior = StartOfflineGameBehavior()
}
