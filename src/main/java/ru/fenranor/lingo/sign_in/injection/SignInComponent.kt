/*
 * Builds the sign-in screen's object graph and injects it into SignInActivity. It uses
 * SignInModule plus many source modules, several from the splash package. Bindings that these
 * modules need but do not declare, such as LoginService and DBClient, must come from AppComponent.
 * Every provider marked @ViewScope yields one shared instance for the life of a built component.
 */
package ru.fenranor.lingo.sign_in.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.sign_in.SignInActivity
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
 * A built AppComponent must be handed to the generated builder before build(). SignInModule has
 * constructor arguments, so it must also be supplied explicitly. Dagger can create the modules
 * with no-argument constructors by itself.
 */
@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SignInModule::class, PremiumLocalSourceImpl::class, PremiumRemoteSourceImpl::class, UserEMailSocialSourceImpl::class, DBUserSourceImpl::class, KeySourceImpl::class, CreateSocialNetworkUserSourceImpl::class, LoginEMailUserSourceImpl::class, LoginSocialNetworkUserSourceImpl::class, RestorePasswordSourceImpl::class, PreferencesUILanguageSourceImpl::class, DBLanguagesSourceImpl::class, PreferencesSocialNetworkSourceImpl::class, PreferencesUserSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, PreferencesSyncTimeSourceImpl::class, ControllerUserSourceImpl::class, PremiumLocalSourceImpl::class, ApplyDBSourceImpl::class))
interface SignInComponent {
    fun inject(activity: SignInActivity)
}
