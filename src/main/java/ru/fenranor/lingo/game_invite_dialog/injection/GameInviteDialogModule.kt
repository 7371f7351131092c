/*
 * Provides a Glide-backed image handler for the invite dialog, held once per ViewScope component,
 * and pulls in ProfileBehaviorImpl's bindings through includes so the dialog component gets them
 * too.
 */
package ru.fenranor.lingo.game_invite_dialog.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl

@Module(includes = [ProfileBehaviorImpl::class])
class GameInviteDialogModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideImageHandler(): ImageHandler {
        return GlideHandler(context)
    }
}
