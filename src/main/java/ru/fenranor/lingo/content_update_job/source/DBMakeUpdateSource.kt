/*
 * Declares one operation that takes a FullUpdate and returns an Observable<Unit>.
 */
package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.models.FullUpdate

import rx.Observable

interface DBMakeUpdateSource {

    fun update(fullUpdate: FullUpdate): Observable<Unit>
}
