/*
 * Contract for acknowledging a purchase by its token, answered as an Observable<Unit>.
 */
package ru.fenranor.lingo.premium_acknowledge_job.source

import rx.Observable

interface PremiumAcknowledgeSource {
    fun acknowledge(purchaseToken: String): Observable<Unit>
}
