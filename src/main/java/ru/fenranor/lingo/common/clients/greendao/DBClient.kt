/*
 * Injectable singleton that takes the greenDAO DaoSession once from DaoController at construction.
 */
package ru.fenranor.lingo.common.clients.greendao

import javax.inject.Inject
import javax.inject.Singleton

import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.DaoSession

@Singleton
class DBClient @Inject constructor() {
    /**
     * Renames the property's JVM getter so it does not clash with getSession below.
     */
    @get:JvmName("session")
    val session: DaoSession = DaoController.getInstance().daoSession

    fun getSession(): DaoSession = session
}
