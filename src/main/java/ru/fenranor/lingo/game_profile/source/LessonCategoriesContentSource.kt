/*
 * Declares a source that stores one LearnContent and reads it back, both as Observables.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface LessonCategoriesContentSource {
    fun setContent(content: LearnContent): Observable<Unit>
    fun getContent(): Observable<LearnContent>
}
