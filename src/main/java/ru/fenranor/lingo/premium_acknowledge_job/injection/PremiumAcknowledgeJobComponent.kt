/*
 * Declares the Dagger graph for the acknowledge job service. It combines what AppComponent exposes
 * with the job module, the acknowledge source module and the in-app source module.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [PremiumAcknowledgeJobModule::class,
PremiumAcknowledgeSourceImpl::class, PremiumInAppSourceImpl::class])
interface PremiumAcknowledgeJobComponent {
    fun inject(service: PremiumAcknowledgeJobService)
}
