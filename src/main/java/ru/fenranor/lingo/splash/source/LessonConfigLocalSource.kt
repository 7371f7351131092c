/*
 * Contract for applying a lesson configuration response to one content item, with paid and free
 * labels.
 */
package ru.fenranor.lingo.splash.source

import kotlin.Unit

import ru.fenranor.lingo.common.model.LessonConfigResponse

import rx.Observable

interface LessonConfigLocalSource {
    companion object {
        const val PAID = "paid"
        const val FREE = "free"
    }

    fun applyConfig(content: Int, response: LessonConfigResponse): Observable<Unit>

}
