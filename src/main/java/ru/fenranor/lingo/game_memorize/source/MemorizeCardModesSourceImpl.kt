/*
 * Dagger module that provides the card-mode source. Pairs come from Pair.generate. The mode string
 * is built by mapping each pair's mode index into the scenario array and concatenating the results
 * in pair order.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class MemorizeCardModesSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeCardModesSource {
        return object : MemorizeCardModesSource {
            override fun generateCardModePairs(cardsCount: Int, modesCount: Int): Observable<List<Pair>> {
                return Observable
                        .fromCallable {
                            // Deferred until subscription, so generation runs on the subscriber's
                            // thread.
                            Pair.generate(cardsCount, modesCount)
                        }
            }

            override fun getModes(pairs: List<Pair>, sequence: Array<Scenarios>): Observable<String> {
                // An empty pair list yields an empty string.
                return Observable
                        .from(pairs)
                        .map {
                            // Every mode must be a valid index into sequence, otherwise the array
                            // access throws and the observable errors.
                            sequence[it.mode].i
                        }
                        .collect(
                                { StringBuilder() },
                                { acc, mode -> acc.append(mode) })
                        .map { it.toString() }
            }
        }
    }
}
