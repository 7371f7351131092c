/*
 * Dagger module that provides the slide-order source. The source is backed by PreferencesClient
 * and always reads and writes the single ORDER_KEY entry. @ViewScope gives one instance per
 * component.
 */
package ru.fenranor.lingo.lesson_slides_order.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesSlidesOrderSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesSlidesOrderSource = object : PreferencesSlidesOrderSource {
        // The getter runs again on every access, so each read asks the client afresh and passes
        // ORDER_NATURAL as the default value.
        override val order: Observable<Int>
            get() = preferencesClient.get(PreferencesSlidesOrderSource.ORDER_KEY, PreferencesSlidesOrderSource.ORDER_NATURAL)

        override fun setOrder(order: Int): Observable<Unit> = preferencesClient.put(PreferencesSlidesOrderSource.ORDER_KEY, order)
    }
}
