/*
 * Supplies the dialog's VideoAdapter, built from the Context passed into the module, as one
 * instance per ViewScope component.
 */
package ru.fenranor.lingo.video_dialog.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.video_dialog.adapter.VideoAdapter

@Module
class VideoModule(
    private val context: Context
) {

    @Provides
    @ViewScope
    fun provideAdapter(): VideoAdapter {
        return VideoAdapter(this.context)
    }

}
