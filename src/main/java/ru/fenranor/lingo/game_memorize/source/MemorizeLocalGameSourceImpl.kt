/*
 * Keeps one in-memory offline Game per Dagger @ViewScope and exposes creating, reading and editing
 * it as RxJava observables. The shared state is the single game field: initGame swaps in a fresh
 * instance, getGame emits the current one, and each update method writes fields of it. Work
 * happens only on subscription, so updates change whichever instance game points to at that
 * moment.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.Phrase
import ru.fenranor.lingo.game.game.model.Slide
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game.game.model.Word
import ru.fenranor.lingo.model.LearnContent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class MemorizeLocalGameSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeLocalGameSource = object : MemorizeLocalGameSource {

        // Volatile so the instance swapped in by initGame is seen from other threads.
        @Volatile
        private var game = Game()

        override fun initGame(user: User, content: LearnContent): Observable<Unit> {
            // Runs on the main thread when subscribed and emits on io, as every method here does.
            return Observable.fromCallable<Unit> {
                game = Game()
                game.online = false
                // Skipped if the new Game's users list is null.
                game.users?.add(user)
                // Only the chosen content's list is created, with one default-constructed item;
                // other LearnContent values create none.
                when (content) {
                    LearnContent.CARDS -> {
                        game.slides = ArrayList()
                        game.slides!!.add(Slide())
                    }
                    LearnContent.WORDS -> {
                        game.words = ArrayList()
                        game.words!!.add(Word())
                    }
                    LearnContent.PHRASES -> {
                        game.phrases = ArrayList()
                        game.phrases!!.add(Phrase())
                    }
                    else -> { }
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun getGame(): Observable<Game> {
            // defer reads game at subscription time, so an instance later replaced by initGame is
            // still picked up.
            return Observable.defer {
                Observable.just(game)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updateStartTime(timestamp: Int): Observable<Unit> {
            return Observable.fromCallable {
                game.start_at = timestamp
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updateEndTime(timestamp: Int): Observable<Unit> {
            return Observable.fromCallable {
                game.finish_at = timestamp
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updateLooser(looser: String): Observable<Unit> {
            return Observable.fromCallable {
                game.looser = looser
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updateCardModes(cardModes: String): Observable<Unit> {
            return Observable.fromCallable {
                game.card_modes = cardModes
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updateScores(score: Int): Observable<Unit> {
            return Observable.fromCallable {
                // Acts on the first user, the one added by initGame; match_score is overwritten
                // while total_score accumulates, e.g. scores 5 then 3 leave match_score at 3 and
                // add 8 to total_score.
                game.users!![0].match_score = score
                game.users!![0].total_score += score
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

        override fun updatePercents(percents: Int): Observable<Unit> {
            return Observable.fromCallable {
                // Both w and l get the same value.
                game.w = percents
                game.l = percents
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }
    }
}
