/*
 * Dagger module supplying a view-scoped MutateSyncSource whose mutate edits each Sync in place and
 * emits the edited list as one item.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class MutateSyncSourceImpl {

    @ViewScope
    @Provides
    fun provide(): MutateSyncSource {
        return object : MutateSyncSource {


            override fun mutate(syncs: List<Sync>): Observable<List<Sync>> {
                // Negative marks become 0 (e.g. -3 becomes 0), and the scenario is recomputed from
                // the content and the old scenario.
                return Observable.from(syncs).doOnNext { sync ->
                    if (sync.mark.compareTo(0) < 0) {
                        sync.mark = 0
                    }
                    sync.scenario = Sync.getScenarioToIos(sync.content, sync.scenario)
                }.toList()
            }
        }

    }
}
