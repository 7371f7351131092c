/*
 * Dagger component for the onboarding dictionary fragment. It combines the screen module and the
 * source modules with the objects that AppComponent exposes, then fills the fragment's injected
 * fields.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

/**
 * ViewScope bindings live as long as one built component, so a single build shares one storage and
 * one adapter between the fragment and the sources. OnBoardingDictionaryModule needs a Context
 * argument, so an instance of it must be passed to the builder.
 */
@ViewScope
@Component(
        modules = arrayOf(
                OnBoardingDictionaryModule::class,
                OnBoardingDictionarySourceImpl::class,
                LanguageTitlesSourceImpl::class,
                DBLanguagesSourceImpl::class,
                DBUserSourceImpl::class,
                PreferencesUILanguageSourceImpl::class,
                PreferencesDictionaryLanguageSourceImpl::class,
                GameUserSourceImpl::class,
                ControllerUserSourceImpl::class
        ),
        dependencies = arrayOf(AppComponent::class)
)
interface OnBoardingDictionaryComponent {
    fun inject(fragment: OnBoardingDictionaryFragment)
}
