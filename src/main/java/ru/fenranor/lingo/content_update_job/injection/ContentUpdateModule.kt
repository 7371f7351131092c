/*
 * Dagger module that exposes the Context handed to its constructor as a ViewScope binding.
 */
package ru.fenranor.lingo.content_update_job.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

@Module
class ContentUpdateModule(private val context: Context) {
    @ViewScope
    @Provides
    fun provideContext(): Context =
        context
}
