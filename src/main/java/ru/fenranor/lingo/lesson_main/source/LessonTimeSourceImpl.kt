/*
 * Keeps the lesson start time in memory, one value per component instance, starting at 0. Both
 * calls are lazy: defer reads the value only when subscribed, and a new time is stored only once
 * its Observable is subscribed.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class LessonTimeSourceImpl {

    @Provides
    @ViewScope
    fun provide(): LessonTimeSource {
        return object : LessonTimeSource {
            @Volatile private var startTime: Int = 0

            override fun getStartTime(): Observable<Int> = Observable.defer { Observable.just(startTime) }

            override fun setStartTime(time: Int): Observable<Unit> = Observable.fromCallable { setTime(time) }

            @Synchronized private fun setTime(time: Int) {
                startTime = time
            }
        }
    }
}
