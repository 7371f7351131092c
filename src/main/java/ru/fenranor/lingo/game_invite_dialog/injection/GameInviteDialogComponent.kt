/*
 * Dagger component at ViewScope that injects GameInviteDialog, combining AppComponent's bindings
 * with those of GameInviteDialogModule.
 */
package ru.fenranor.lingo.game_invite_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameInviteDialogModule::class])
interface GameInviteDialogComponent {
    fun inject(fragment: GameInviteDialog)
}
