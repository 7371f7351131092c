/*
 * View-scoped Dagger component for the rate-app dialog, built from RateAppModule and the
 * poll-needed source module plus AppComponent's bindings; its inject method fills a
 * RateAppDialog's fields.
 */
package ru.fenranor.lingo.rate_app_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl

@ViewScope
@Component(
        modules = [RateAppModule::class, RateAppPollNeededSourceImpl::class],
        dependencies = [AppComponent::class]
)
interface RateAppComponent {
    fun inject(dialog: RateAppDialog)
}
