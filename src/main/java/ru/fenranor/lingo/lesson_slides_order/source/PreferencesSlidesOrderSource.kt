/*
 * Contract for the stored slide order. The order is an integer code under one preference key, read
 * as an Observable and written through setOrder.
 */
package ru.fenranor.lingo.lesson_slides_order.source

import rx.Observable

interface PreferencesSlidesOrderSource {
    companion object {
        const val ORDER_KEY = "ORDER_KEY"
        const val ORDER_RANDOM = 1
        const val ORDER_NATURAL = 2
        const val NO_SORTING = 3
    }

    val order: Observable<Int>

    fun setOrder(order: Int): Observable<Unit>
}
