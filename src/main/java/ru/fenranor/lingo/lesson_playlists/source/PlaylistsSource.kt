/*
 * Contract for loading the GroupInfo playlists that match a user, a category and content, emitted
 * as one Observable list.
 */
package ru.fenranor.lingo.lesson_playlists.source

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface PlaylistsSource {
    fun getPlaylists(user: Users, category: Int, content: LearnContent): Observable<List<GroupInfo>>
}
