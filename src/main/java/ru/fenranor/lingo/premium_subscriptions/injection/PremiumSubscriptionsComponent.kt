/*
 * Dagger component for the premium subscriptions screen. It takes shared bindings from
 * AppComponent and providers from the listed modules, several of which are source implementation
 * classes used directly as modules. Bindings marked @ViewScope are created once per instance of
 * this component. The activity is injected through this component before its injected fields are
 * read.
 */
package ru.fenranor.lingo.premium_subscriptions.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * A component for a {@link PremiumSubscriptionsActivity}.
 *
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [
        PremiumSubscriptionsModule::class,
        PremiumInAppPurchaseSourceImpl::class,
        PremiumInAppSourceImpl::class,
        PremiumProductInAppSourceImpl::class,
        PremiumLocalSourceImpl::class,
        PreferencesUserSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        DBUserSourceImpl::class,
        DBLanguagesSourceImpl::class
])
interface PremiumSubscriptionsComponent {
    fun inject(activity: PremiumSubscriptionsActivity)
}
