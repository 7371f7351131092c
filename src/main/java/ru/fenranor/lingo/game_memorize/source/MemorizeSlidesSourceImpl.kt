/*
 * Provides, as a view-scoped Dagger binding, a slide source that walks the pairs in order, builds
 * a SlideData from the playlist slide each pair's card points at, and sets its scenario from the
 * pair's mode. The names are then HTML-decoded, and every slide is collected into a single list
 * emitted once the pairs run out.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class MemorizeSlidesSourceImpl {
    @Provides
    @ViewScope
    fun provide(): MemorizeSlidesSource {
        return object : MemorizeSlidesSource {
            override fun getSlides(
                playlist: DBIO.PlaylistData,
                pairs: List<Pair>,
                sequence: Array<Scenarios>
            ): Observable<MutableList<DBIO.SlideData>> {
                // Cards are 1-based indices into the playlist slides
                return Observable.from(pairs)
                        .map { pair ->
                            DBIO.SlideData(playlist.slides[pair.card - 1]).apply {
                                // Unlike card, mode indexes sequence directly from 0, so card 1
                                // with mode 0 gives slides[0] with sequence[0]; an index outside
                                // either array throws and ends the stream with no list.
                                scenario = sequence[pair.mode]
                            }
                        }.doOnNext {
                            // Runs on each slide after its scenario is set and before toList
                            // gathers it, so the emitted list holds only decoded names.
                            it.dict_name = Helper.htmlDecode(it.dict_name)
                            it.ui_name = Helper.htmlDecode(it.ui_name)
                        }.toList()
            }
        }
    }
}
