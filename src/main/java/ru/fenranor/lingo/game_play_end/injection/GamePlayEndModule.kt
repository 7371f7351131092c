/*
 * Dagger module that supplies the game-end screen's image loader, built from the context given to
 * its constructor, and pulls in the profile behavior bindings through includes.
 */
package ru.fenranor.lingo.game_play_end.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl

@Module(
        includes = [ProfileBehaviorImpl::class]
)
class GamePlayEndModule(private val context: Context) {

    /**
     * Scoped, so every injection point in one component gets the same GlideHandler.
     */
    @Provides
    @ViewScope
    fun provideImageHandler() : ImageHandler {
        return GlideHandler(context)
    }
}
