/*
 * Dagger module that binds PremiumAcknowledgeSource to an object delegating straight to the
 * injected InAppClient.
 */
package ru.fenranor.lingo.premium_acknowledge_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class PremiumAcknowledgeSourceImpl {
    @Provides
    @ViewScope
    fun provide(inAppClient: InAppClient): PremiumAcknowledgeSource = object : PremiumAcknowledgeSource {
        // The token and the returned Observable pass through unchanged.
        override fun acknowledge(purchaseToken: String) = inAppClient.acknowledge(purchaseToken)
    }
}
