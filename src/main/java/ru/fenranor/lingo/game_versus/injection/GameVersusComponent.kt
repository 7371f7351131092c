/*
 * Dagger component for the versus game screen: it takes shared bindings from AppComponent, adds
 * GameVersusModule, and injects GameVersusFragment.
 */
package ru.fenranor.lingo.game_versus.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_versus.GameVersusFragment

@ViewScope
@Component (
        dependencies = [AppComponent::class],
        modules = [GameVersusModule::class]
)
interface GameVersusComponent {
    fun inject(fragment: GameVersusFragment)
}
