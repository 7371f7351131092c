/*
 * Declares a read and a write of one Long value, both as Observables.
 */
package ru.fenranor.lingo.content_update_job.source

import rx.Observable

interface PreferencesUpdateTimeSource {

    fun getUpdateTime(): Observable<Long>

    fun setUpdateTime(time: Long): Observable<Unit>
}
