/*
 * Supplies the app object under both the Application and LingoApp types. It also builds a Settings
 * from the app context.
 */
package ru.fenranor.lingo.common.injection.modules

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.Settings
import ru.fenranor.lingo.SharedPreferencesSettings

@Module
class AndroidModule(private val application: LingoApp) {

    /**
     * This provider and provideApp return the one constructor argument, so both types inject the
     * same object.
     */
    @Provides @Singleton
    fun provideApplication(): Application {
        return application
    }

    @Provides @Singleton
    fun provideApp(): LingoApp {
        return application
    }

    @Provides @Singleton
    fun provideSettings(): Settings {
        return SharedPreferencesSettings(application.applicationContext)
    }
}
