/*
 * Gives the Context passed to its constructor to the graph as a ViewScope binding.
 */
package ru.fenranor.lingo.settings.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

@Module
class SettingsModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideContext(): Context {
        return context
    }
}
