/*
 * Dagger component that builds the avatar-upload screen's object graph and injects it into
 * UploadFragment. Because AppComponent is a component dependency, only the bindings that
 * AppComponent exposes through its provision methods are visible here. It combines UploadModule
 * with the source modules listed below, several of them from the splash package. The component has
 * to be built with an AppComponent instance before inject is called.
 */
package ru.fenranor.lingo.upload_avatar.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl
import ru.fenranor.lingo.upload_avatar.view.UploadFragment

/**
 * Every ViewScope provider yields one shared instance per UploadComponent instance, so building a
 * new component gives new sources.
 */
@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UploadModule::class,
        FileFromUriSourceImpl::class, FileSourceImpl::class, UploadUserAvatarSourceImpl::class,
        PreferencesUserSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
        PreferencesAvatarLocalNameSourceImpl::class, PreferencesAvatarUploadTimeSourceImpl::class,
        DBLanguagesSourceImpl::class, ClearImageCacheSourceGlideImpl::class))
interface UploadComponent {
    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(fragment: UploadFragment)
}
