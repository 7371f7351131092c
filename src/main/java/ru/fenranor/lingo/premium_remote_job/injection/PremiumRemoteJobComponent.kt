/*
 * A Dagger component for the premium remote job that builds its graph from AppComponent plus the
 * premium, preference and database source modules, and injects PremiumRemoteJobService.
 */
package ru.fenranor.lingo.premium_remote_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * The component shares ViewScope with PremiumRemoteJobUseCase, so each component instance holds
 * one use case.
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [
    PremiumRemoteJobModule::class,
    PremiumRemoteSourceImpl::class,
    PremiumLocalSourceImpl::class,
    PreferencesUserSourceImpl::class,
    PreferencesDictionaryLanguageSourceImpl::class,
    DBUserSourceImpl::class,
    DBLanguagesSourceImpl::class
])
interface PremiumRemoteJobComponent {
    /**
     * Call this with the service before it uses its injected fields.
     */
    fun inject(service: PremiumRemoteJobService)
}
