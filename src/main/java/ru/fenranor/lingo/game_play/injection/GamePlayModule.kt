/*
 * Provides the online StartGameBehavior under the name start_online_game. Injection points must
 * use the same @Named qualifier, and ViewScope keeps one instance per component.
 */
package ru.fenranor.lingo.game_play.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior

@Module
class GamePlayModule {
    @Provides
    @Named("start_online_game")
    @ViewScope
    fun provideStartOnlineGameBehavior(): StartGameBehavior {
        return StartOnlineGameBehavior()
    }
}
