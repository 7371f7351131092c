/*
 * Declares the Dagger graph that injects the e-mail sign-up fragment. Bindings come from what
 * AppComponent exposes plus the listed modules. Each source class named there is itself passed in
 * as a Dagger module. Bindings marked @ViewScope get one instance for each built component.
 */
package ru.fenranor.lingo.onboarding_email_sign_up.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.sign_in.source.KeySourceImpl
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingEmailSignUpModule::class,
    PremiumLocalSourceImpl::class, PremiumRemoteSourceImpl::class, UserEMailSocialSourceImpl::class,
    DBUserSourceImpl::class, KeySourceImpl::class, CreateSocialNetworkUserSourceImpl::class,
    CreateEMailUserSourceImpl::class, LoginSocialNetworkUserSourceImpl::class,
    RestorePasswordSourceImpl::class, DBLanguagesSourceImpl::class,
    PreferencesSocialNetworkSourceImpl::class, PreferencesUserSourceImpl::class,
    PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
    PreferencesSyncTimeSourceImpl::class, ControllerUserSourceImpl::class,
    PremiumLocalSourceImpl::class, ApplyDBSourceImpl::class])
interface OnBoardingEmailSignUpComponent {
    fun inject(activity: OnBoardingEmailSignUpFragment)
}
