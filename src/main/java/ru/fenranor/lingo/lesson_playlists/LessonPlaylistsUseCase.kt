/*
 * Builds the data streams the playlists presenter subscribes to. The category name comes from
 * first reading the UI language id and then asking CategoryNameSource for that id. Playlists are
 * loaded for the user from GetDBUserUseCase and then turned into a PlaylistsDTO. concatMap runs
 * each step only after the previous one emits and keeps the emissions in order.
 */
package ru.fenranor.lingo.lesson_playlists

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSource
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class LessonPlaylistsUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    private val categoryNameSource: CategoryNameSource,
    private val playlistsSource: PlaylistsSource,
    private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource
) {

    fun getCategoryName(category: Int, content: LearnContent): Observable<String> =
            preferencesUILanguageSource
                    .getLanguageId()
                    .concatMap { categoryNameSource.getName(it, category, content) }

    fun getPlayLists(category: Int, content: LearnContent): Observable<PlaylistsDTO> =
            getDBUserUseCase.getUser()
                    .concatMap { playlistsSource.getPlaylists(it, category, content) }
                    .concatMap {
                        // A null or empty list writes -1 through preferencesUpdateTimeSource and
                        // emits a bare PlaylistsDTO(); a non-empty list is paired with the current
                        // UI language id.
                        if (it == null || it.isEmpty()) {
                            return@concatMap preferencesUpdateTimeSource.setUpdateTime(-1)
                                    .map { PlaylistsDTO() }
                        } else {
                            return@concatMap preferencesUILanguageSource
                                    .getLanguageId()
                                    .map { langId -> PlaylistsDTO(it, langId) }
                        }
                    }
}
