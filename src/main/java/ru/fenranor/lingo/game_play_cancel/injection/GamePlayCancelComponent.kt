/*
 * Dagger component that builds the cancel dialog's graph on top of AppComponent, with
 * ServerClientSourceImpl listed as a module. The dialog calls build() on each attach, so each
 * attach gets its own ViewScope instances.
 */
package ru.fenranor.lingo.game_play_cancel.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment

@Component(dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(GamePlayCancelModule::class, ServerClientSourceImpl::class))
@ViewScope
interface GamePlayCancelComponent {
    fun inject(dialog: GameCancelDialogFragment)
}
