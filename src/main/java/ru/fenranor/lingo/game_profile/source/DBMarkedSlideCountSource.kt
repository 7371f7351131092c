/*
 * Declares a source that counts slides by content, dictId, mark and user id, emitting a Long.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface DBMarkedSlideCountSource {
    fun getSlideCount(content: LearnContent, dictId: Long, mark: Int, userId: Long): Observable<Long>
}
