/*
 * Declares the Dagger component that injects OnBoardingEmailSignInFragment. Its modules are
 * OnBoardingEmailSignInModule plus the same sign-in, splash and premium source classes used by the
 * social-auth onboarding component. That gives OnBoardingEmailSignInPresenter's sign-in and
 * restore-password use cases access to these sources. Bindings not declared here are taken from
 * AppComponent, which must be supplied when the component is built.
 */
package ru.fenranor.lingo.onboarding_email_sign_in.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.sign_in.source.KeySourceImpl
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * With ViewScope, the ViewScope-annotated presenter is created once per component instance, so the
 * fragment and anything injected with it share that presenter.
 */
@ViewScope
@Component(
    modules = [
        OnBoardingEmailSignInModule::class, PremiumLocalSourceImpl::class,
        PremiumRemoteSourceImpl::class,
        UserEMailSocialSourceImpl::class,
        DBUserSourceImpl::class,
        KeySourceImpl::class,
        CreateSocialNetworkUserSourceImpl::class,
        LoginEMailUserSourceImpl::class,
        LoginSocialNetworkUserSourceImpl::class,
        RestorePasswordSourceImpl::class,
        PreferencesUILanguageSourceImpl::class,
        DBLanguagesSourceImpl::class,
        PreferencesSocialNetworkSourceImpl::class,
        PreferencesUserSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        PreferencesSyncTimeSourceImpl::class,
        ControllerUserSourceImpl::class,
        PremiumLocalSourceImpl::class,
        ApplyDBSourceImpl::class
    ],
    dependencies = [AppComponent::class]
)
interface OnBoardingEmailSignInComponent {

    fun inject(fragment: OnBoardingEmailSignInFragment)

}
