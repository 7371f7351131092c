/*
 * Dagger component for the game content screen; it takes its dependencies from the app component
 * and injects a GameContentFragment.
 */
package ru.fenranor.lingo.game_content.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_content.GameContentFragment

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(GameContentModule::class))
interface GameContentComponent {
    fun inject(target: GameContentFragment)
}
