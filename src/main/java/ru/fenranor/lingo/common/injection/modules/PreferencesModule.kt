/*
 * Builds the PreferencesClient on the app's private "Settings" SharedPreferences file.
 */
package ru.fenranor.lingo.common.injection.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesClientImpl

@Module
class PreferencesModule() {

    @Provides @Singleton
    fun providePreferencesClient(application: LingoApp): PreferencesClient {
        // Android returns the same SharedPreferences object for the same name. Other code opening
        // "Settings" therefore shares this data. MODE_PRIVATE keeps the file to this app.
        val preferences = application.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        return PreferencesClientImpl(preferences)
    }
}
