/*
 * Dagger component in ViewScope that injects VideoDialog, with AppComponent as its parent
 * dependency. It pulls in VideoModule for the adapter, plus the remote video source and the
 * preference and database language source implementations as modules.
 */
package ru.fenranor.lingo.video_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.video_dialog.VideoDialog
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSourceImpl

@ViewScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        VideoModule::class,
        VideoListRemoteSourceImpl::class,
        PreferencesUILanguageSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        DBLanguagesSourceImpl::class
    ]
)
interface VideoComponent {

    fun inject(dialog: VideoDialog)

}
