/*
 * Dagger component for the settings screen. It depends on AppComponent and takes SettingsModule
 * and the listed source implementations as modules, so SettingsUseCase and SettingsPresenter can
 * be built by constructor injection. Because the component is marked @ViewScope, each ViewScope
 * binding gets one instance per component. inject fills the injected members of SettingsActivity.
 */
package ru.fenranor.lingo.settings.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.settings.SettingsActivity
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [SettingsModule::class, PreferencesRemindSourceImpl::class, PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, PreferencesUserSourceImpl::class, DBUserSourceImpl::class, DBLanguagesSourceImpl::class, LanguageTitlesSourceImpl::class])
interface SettingsComponent {
    fun inject(activity: SettingsActivity)
}
