/*
 * Wraps SharedPreferences reads and writes in RxJava Observables built with fromCallable, so
 * nothing touches the preferences until a subscriber subscribes, and the work runs on that
 * subscriber's scheduler. Each put opens its own editor and commits it synchronously. execute lets
 * a caller stack several edits on one editor before a single commit.
 */
package ru.fenranor.lingo.common.clients

import android.content.SharedPreferences
import rx.Observable

class PreferencesClientImpl(private val preferences: SharedPreferences) : PreferencesClient {
    /**
     * commit's Boolean result is dropped because the callable's type is Unit, so subscribers
     * receive Unit whether or not the write succeeded.
     */
    override fun put(key: String, value: Boolean): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putBoolean(key, value).commit()
    }

    override fun put(key: String, value: Int): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putInt(key, value).commit()
    }

    override fun put(key: String, value: Long): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putLong(key, value).commit()
    }

    override fun put(key: String, value: String): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putString(key, value).commit()
    }

    override fun get(key: String, defaultValue: Boolean): Observable<Boolean> = Observable.fromCallable {
        preferences.getBoolean(key, defaultValue)
    }

    override fun get(key: String, defaultValue: Int): Observable<Int> = Observable.fromCallable {
        preferences.getInt(key, defaultValue)
    }

    override fun get(key: String, defaultValue: Long): Observable<Long> = Observable.fromCallable {
        preferences.getLong(key, defaultValue)
    }

    override fun get(key: String, defaultValue: String): Observable<String> = Observable.fromCallable {
        preferences.getString(key, defaultValue)
    }

    /**
     * The executable gets a fresh editor and must return the editor to commit, so all of its puts
     * land in one commit.
     */
    override fun execute(executable: PreferencesExecutable): Observable<Unit> = Observable.fromCallable {
        executable.execute(preferences.edit()).commit()
    }
}
