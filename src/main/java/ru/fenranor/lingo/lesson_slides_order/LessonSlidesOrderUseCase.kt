/*
 * Thin pass-through between the presenter and PreferencesSlidesOrderSource. Reads return the
 * source's order Observable, and writes return its Unit Observable. No schedulers are applied
 * here, so callers choose the threads.
 */
package ru.fenranor.lingo.lesson_slides_order

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource
import rx.Observable
import javax.inject.Inject

@ViewScope
class LessonSlidesOrderUseCase @Inject constructor(
        private val preferencesSlidesOrderSource: PreferencesSlidesOrderSource
) {
    fun getSlidesOrder(): Observable<Int> = preferencesSlidesOrderSource.order

    fun setSlidesOrder(order: Int): Observable<Unit> = preferencesSlidesOrderSource.setOrder(order)
}
