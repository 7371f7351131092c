/*
 * Gives a ViewScope component one ImageHandler, backed by Glide over the context passed in;
 * injecting classes see only the ImageHandler type.
 */
package ru.fenranor.lingo.game_content.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class GameContentModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideImageHandler(): ImageHandler = GlideHandler(context)
}
