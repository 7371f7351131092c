/*
 * Builds, once per ViewScope component, a SharedPreferencesSettings over the module's context and
 * a GameChooseAdapter over its fragment manager.
 */
package ru.fenranor.lingo.game_choose.injection

import android.content.Context
import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter

@Module
class GameChooseModule(private val context: Context, private val fragmentManager: FragmentManager) {

    @Provides
    @ViewScope
    fun provideSettings(): SharedPreferencesSettings = SharedPreferencesSettings(context)

    /**
     * The adapter works with whichever fragment manager the caller passed into the module.
     */
    @Provides
    @ViewScope
    fun provideAdapter(): GameChooseAdapter = GameChooseAdapter(fragmentManager)
}
