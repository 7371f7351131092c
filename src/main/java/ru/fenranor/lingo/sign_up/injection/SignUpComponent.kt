/*
 * Dagger component that builds the sign-up screen's object graph in ViewScope. It takes shared
 * bindings from AppComponent and source bindings from SignUpModule and from source-module classes
 * in the sign-in, splash, sign-up and common packages. SignUpModule needs constructor arguments,
 * so Dagger cannot create it by itself. An instance of it and an AppComponent instance must both
 * be handed to the generated builder before build. The other listed modules are plain classes that
 * Dagger instantiates on its own.
 */
package ru.fenranor.lingo.sign_up.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.sign_in.source.KeySourceImpl
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl
import ru.fenranor.lingo.sign_up.SignUpActivity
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
@Component(dependencies = [(AppComponent::class)], modules = [(SignUpModule::class),
                                                              (PremiumLocalSourceImpl::class),
                                                              (PremiumRemoteSourceImpl::class),
                                                              (UserEMailSocialSourceImpl::class),
                                                              (DBUserSourceImpl::class),
                                                              (KeySourceImpl::class),
                                                              (CreateSocialNetworkUserSourceImpl::class),
                                                              (CreateEMailUserSourceImpl::class),
                                                              (LoginSocialNetworkUserSourceImpl::class),
                                                              (DBLanguagesSourceImpl::class),
                                                              (PreferencesSocialNetworkSourceImpl::class),
                                                              (PreferencesUserSourceImpl::class),
                                                              (PreferencesUILanguageSourceImpl::class),
                                                              (PreferencesDictionaryLanguageSourceImpl::class),
                                                              (PreferencesSyncTimeSourceImpl::class),
                                                              (ControllerUserSourceImpl::class),
                                                              (PremiumLocalSourceImpl::class),
                                                              (ApplyDBSourceImpl::class)])
interface SignUpComponent {

    // Fills the activity's @Inject members from this graph. It must run before the activity reads
    // any of those members, and each call on the same component hands out the same scoped
    // instances.
    fun inject(signUpActivity: SignUpActivity)

}
