/*
 * Declares the Dagger graph for the splash screen. It merges the bindings exposed by AppComponent
 * with SplashModule and the listed source modules, each of which supplies one source
 * implementation, and injects the result into SplashScreenActivity. ViewScope bindings live as
 * long as one component instance, so building a new component gives fresh sources.
 */
package ru.fenranor.lingo.splash.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.SplashScreenActivity
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl
import ru.fenranor.lingo.splash.source.InitDBSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl

/**
 * Bindings marked ViewScope are created once per component instance, and modules here may use only
 * this scope or none, because Dagger rejects any other scope in this component. Any type that no
 * listed module provides must be exposed by a provision method of AppComponent, or the graph fails
 * to compile.
 */
@ViewScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                SplashModule::class,
                PremiumLocalSourceImpl::class,
                PremiumRemoteSourceImpl::class,
                PremiumInAppSourceImpl::class,
                ControllerUserSourceImpl::class,
                ApplyDBSourceImpl::class,
                InitDBSourceImpl::class,
                DBLanguagesSourceImpl::class,
                DBUserSourceImpl::class,
                PreferencesDictionaryLanguageSourceImpl::class,
                PreferencesSyncTimeSourceImpl::class,
                PreferencesUserSourceImpl::class,
                PreferencesSocialNetworkSourceImpl::class,
                PreferencesUILanguageSourceImpl::class,
                PreferencesRemindSourceImpl::class,
                PreferencesUpdatedSourceImpl::class,
                PreferencesRemindSourceImpl::class,
                PreferencesUpdatedSourceImpl::class,
                UnpackZipSourceImpl::class,
                UnpackZipStatusSourceImpl::class,
                SlidesCountSourceImpl::class,
                FirstRunSourceImpl::class,
                OnBoardingPassedSourceImpl::class,
                ClearImageCacheSourceGlideImpl::class,
                LessonConfigLocalSourceImpl::class,
                LessonConfigRemoteSourceMock::class
        )
)
interface SplashComponent {
    /**
     * Fills the activity's injected fields. SplashModule takes a Context in its constructor, so
     * Dagger cannot create it itself, and the builder must receive a SplashModule instance before
     * this is called.
     */
    fun inject(activity: SplashScreenActivity)
}
