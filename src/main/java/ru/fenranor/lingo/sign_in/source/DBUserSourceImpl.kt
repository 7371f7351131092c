/*
 * A Dagger module that binds DBUserSource. The lookup goes through the injected DBClient's
 * greenDAO session. Both getOrAddUser overloads bypass DBClient and call the DBIO singleton's user
 * accessor instead.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.app.dao.UsersDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class DBUserSourceImpl {

    @Provides
    @ViewScope
    fun provideDBUserSource(dbClient: DBClient): DBUserSource =
            object : DBUserSource {
                // Despite the parameter name, the value is matched against the local Id column.
                // The query is built when getUser is called, and rx().unique() wraps it as an
                // Observable expecting at most one row.
                override fun getUser(remoteUserId: Long): Observable<Users> = dbClient.session
                        .usersDao
                        .queryBuilder()
                        .where(UsersDao.Properties.Id.eq(remoteUserId))
                        .rx()
                        .unique()


                // Passes recalc through unchanged. What it changes is decided inside DBIO's
                // getOrAdd.
                override fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int, recalc: Boolean): Observable<Users> {
                    return DBIO.getInstance().user.getOrAdd(serverUserId, email, dictionaryId, recalc)
                }

                // Leaves the recalc choice to DBIO's three-argument getOrAdd.
                override fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int): Observable<Users> {
                    return DBIO.getInstance().user.getOrAdd(serverUserId, email, dictionaryId)
                }
            }
}
