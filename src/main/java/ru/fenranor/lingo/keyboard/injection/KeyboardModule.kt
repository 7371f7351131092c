/*
 * Provides one KeyboardAdapter and one Handler per keyboard component.
 */
package ru.fenranor.lingo.keyboard.injection

import android.os.Handler
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter

@Module
class KeyboardModule {
    @Provides @ViewScope fun provideAdapter() = KeyboardAdapter()
    /**
     * The no-argument Handler binds to the Looper of the thread that first requests it.
     */
    @Provides @ViewScope fun provideHandler() = Handler()
}
