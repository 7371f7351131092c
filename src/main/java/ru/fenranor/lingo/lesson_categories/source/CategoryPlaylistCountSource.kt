/*
 * Counts the playlists in a category for a content type, delivered as RxJava Observables.
 */
package ru.fenranor.lingo.lesson_categories.source

import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface CategoryPlaylistCountSource {
    fun getPlaylistCount(categoryId: Int, content: LearnContent): Observable<Int>
    fun getFastPlaylistCount(langId: Int, categoryId: Int, content: LearnContent): Observable<Int>
}
