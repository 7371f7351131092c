/*
 * Contract for filling and resetting the local database from a FullUpdate payload, with each step
 * exposed as an Observable so a caller can chain them.
 */
package ru.fenranor.lingo.splash.source

import kotlin.Unit

import ru.fenranor.lingo.app.api.models.FullUpdate

import rx.Observable

interface InitDBSource {
    fun getJsonData(): Observable<FullUpdate>
    fun saveBaseTables(data: FullUpdate): Observable<Unit>
    fun initDB(): Observable<Unit>
    fun clearBaseTables(): Observable<Unit>
    fun clearAdditionalTables(): Observable<Unit>
    fun makeFastCategories(): Observable<Unit>
    fun makeFastPlaylists(): Observable<Unit>
}
