/*
 * Dagger module that builds the reminder preference source on top of PreferencesClient. Days are
 * kept as one integer mask under one key, and the time is kept under two keys. Each day change
 * reads the mask, combines it with the given bits and writes it back.
 */
package ru.fenranor.lingo.remind.source

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesExecutable
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesRemindSourceImpl {

    @Provides
    @ViewScope
    fun providePreferencesRemindSource(preferencesClient: PreferencesClient): PreferencesRemindSource {
        return object : PreferencesRemindSource {
            // Remind days are stored as a bit mask, one bit per day
            override fun getRemindDays(): Observable<Int> {
                return preferencesClient.get("PREF_REMIND_EVERY", 10)
            }

            override fun getRemindHours(): Observable<Int> {
                return preferencesClient.get("PREF_REMIND_HOUR", 20)
            }

            override fun getRemindMinutes(): Observable<Int> {
                return preferencesClient.get("PREF_REMIND_MINUTE", 25)
            }

            override fun addRemindDay(day: Int): Observable<Unit> {
                // This is a read-modify-write that sets bits: mask 10 with day 4 gives 14, and
                // adding a day that is already set writes the mask unchanged.
                return getRemindDays().concatMap {
                    preferencesClient.put("PREF_REMIND_EVERY", it.or(day))
                }
            }

            override fun setRemindTime(hours: Int, minutes: Int): Observable<Unit> {
                // Both time fields go through one editor, so they are written together rather than
                // by two separate puts.
                return preferencesClient.execute(object : PreferencesExecutable {
                    override fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor {
                        return editor.putInt("PREF_REMIND_HOUR", hours).putInt("PREF_REMIND_MINUTE", minutes)
                    }
                })
            }

            override fun removeRemindDay(day: Int): Observable<Unit> {
                return getRemindDays().concatMap {
                    // Clears only the given bits: mask 14 with day 4 gives 14 and the inverse of
                    // 4, which is 10. Removing a day that is not set writes the mask unchanged.
                    preferencesClient.put("PREF_REMIND_EVERY", it.and(day.inv()))
                }
            }

            override fun isRemindDayAdded(day: Int): Observable<Boolean> {
                // True if any bit of day is set in the mask: with mask 10, day 2 gives true and
                // day 4 gives false.
                return getRemindDays().map { return@map it.and(day) > 0 }
            }
        }
    }
}
