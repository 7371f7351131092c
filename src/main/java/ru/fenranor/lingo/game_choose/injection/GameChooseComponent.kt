/*
 * Dagger component in view scope that draws on AppComponent and GameChooseModule to fill a
 * GameChooseFragment's injected fields.
 */
package ru.fenranor.lingo.game_choose.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_choose.GameChooseFragment

@ViewScope
@Component(dependencies = [(AppComponent::class)], modules = [(GameChooseModule::class)])
interface GameChooseComponent {
    fun inject(fragment: GameChooseFragment)
}
