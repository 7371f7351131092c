/*
 * Supplies the invite screen's Glide-backed image handler and its list adapter, both built from
 * the context given to the constructor and held once per ViewScope component.
 */
package ru.fenranor.lingo.game_invite.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter

@Module
class GameInviteModule(private val context: Context) {

	@ViewScope
	@Provides
	fun provideImageHandler(): ImageHandler {
		return GlideHandler(context)
	}

	@ViewScope
	@Provides
	fun provideAdapter(imageHandler: ImageHandler): GameInviteAdapter {
		return GameInviteAdapter(context, imageHandler)
	}
}
