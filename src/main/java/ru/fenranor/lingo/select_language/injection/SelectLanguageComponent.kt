/*
 * Dagger component for the language selection screen that injects SelectLanguageActivity. It takes
 * bindings from AppComponent and from the listed modules, which include the source classes
 * themselves, since each is a @Module with a @Provides method.
 */
package ru.fenranor.lingo.select_language.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.SelectLanguageActivity
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

/**
 * ViewScope bindings live as long as this component. SelectLanguageModule needs a Context instance
 * when the component is built, and it supplies the Context that LanguageTitlesSourceImpl asks for.
 */
@ViewScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        SelectLanguageModule::class,
        LanguageTitlesSourceImpl::class,
        DBLanguagesSourceImpl::class,
        DBUserSourceImpl::class,
        PreferencesUILanguageSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        GameUserSourceImpl::class,
        ControllerUserSourceImpl::class
    ]
)
interface SelectLanguageComponent {
    fun inject(activity: SelectLanguageActivity)
}
