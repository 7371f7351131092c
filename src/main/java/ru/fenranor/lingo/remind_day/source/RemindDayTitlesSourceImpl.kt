/*
 * Dagger module that binds RemindDayTitlesSource under ViewScope to an anonymous implementation
 * reading the daysToRemind array from the injected Context.
 */
package ru.fenranor.lingo.remind_day.source

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class RemindDayTitlesSourceImpl {

    @Provides
    @ViewScope
    fun provideRemindDayTitlesSource(context: Context): RemindDayTitlesSource {

        return object : RemindDayTitlesSource {
            override fun getTitles(): Observable<Array<String>> {

                // fromCallable defers the resource read until subscription and repeats it for each
                // subscriber, so a failed lookup reaches onError instead of throwing here.
                return Observable.fromCallable {
                    context.resources.getStringArray(R.array.daysToRemind)
                }
            }
        }
    }
}
