/*
 * Dagger module whose provider returns an in-memory answer log. Answers accumulate in a list, and
 * the wrong total, score and percentage are recomputed from that list on every subscription. Every
 * call is lazy through fromCallable, runs on the Android main thread and delivers its result on
 * the io scheduler.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Answer

import rx.Observable
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers.io

@Module
class MemorizeAnswersSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeAnswersSource {
        return object : MemorizeAnswersSource {

            /**
             * Unsynchronised; it is touched only inside callables that subscribe on the main
             * thread, so every read and write happens on that thread.
             */
            private val answers: MutableList<Answer>

            init {
                answers = ArrayList()
            }

            override fun addAnswer(answer: Answer): Observable<Unit> {
                // Nothing is recorded until the returned observable is subscribed.
                return Observable.fromCallable {
                    answers.add(answer)
                    Unit
                }
                        .subscribeOn(mainThread())
                        .observeOn(io())
            }

            override fun getWrongs(): Observable<Int> {
                return Observable.fromCallable {
                    var wrongs = 0
                    for (answer in answers) {
                        wrongs += answer.wrongs
                    }
                    wrongs
                }
                        .subscribeOn(mainThread())
                        .observeOn(io())
            }

            override fun getScore(): Observable<Int> {
                // Ten points for each answer with zero wrongs: three flawless answers give 30.
                return Observable.fromCallable { answers.filter { it.wrongs == 0 }.size * 10 }
                        .subscribeOn(mainThread())
                        .observeOn(io())
            }

            override fun getPercents(questionsCount: Int): Observable<Int> {
                return Observable.fromCallable {
                    // Guards against division by zero. Otherwise integer division truncates: 2
                    // flawless answers out of 3 questions give 200 / 3 = 66.
                    if (questionsCount == 0)
                        0
                    else
                        answers.filter { it.wrongs == 0 }.size * 100 / questionsCount
                }
                        .subscribeOn(mainThread())
                        .observeOn(io())
            }
        }
    }
}
