/*
 * Dagger module that binds PlaylistsSource to an anonymous object that passes each request to
 * DBIO's slide accessor. It is view-scoped, so one component reuses a single instance.
 */
package ru.fenranor.lingo.lesson_playlists.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class PlaylistsSourceImpl {
    @Provides
    @ViewScope
    fun providePlaylistsSource(): PlaylistsSource = object : PlaylistsSource {
        // The singleton is looked up on every request, and the arguments are passed through
        // unchanged.
        override fun getPlaylists(user: Users, category: Int, content: LearnContent): Observable<List<GroupInfo>> =
                DBIO.getInstance().slide.getPlayLists(user, category, content)
    }
}
