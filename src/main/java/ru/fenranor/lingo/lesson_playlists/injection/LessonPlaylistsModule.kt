/*
 * Builds the playlist screen's RecyclerView parts from one Context: an adapter, a two-column grid
 * layout manager and a spacing decoration. The spacing value comes from a named Int binding.
 */
package ru.fenranor.lingo.lesson_playlists.injection

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter
import ru.fenranor.lingo.lesson_playlists.adapter.OffsetDecoration
import javax.inject.Named

@Module
class LessonPlaylistsModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideAdapter() = LessonPlaylistsAdapter(context)

    /**
     * Two spans lay the playlists out in a two-column grid.
     */
    @Provides
    @ViewScope
    fun provideLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 2)

    @Provides
    @ViewScope
    fun provideDecoration(@Named("lesson_playlists_offset") offset: Int): RecyclerView.ItemDecoration = OffsetDecoration(context, offset)

    /**
     * Converts 10dp to whole pixels for the screen density, for example density 2.0 gives 20 and
     * density 1.5 gives 15.
     */
    @Provides
    @ViewScope
    @Named("lesson_playlists_offset")
    fun provideOffset(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
}
