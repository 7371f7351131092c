/*
 * Rewrites the paid or free flag of stored categories and playlists from a LessonConfigResponse,
 * and is supplied to Dagger as a view-scoped LessonConfigLocalSource. The response is flattened
 * into one single-id LessonConfigMapDTO per playlist and per category, then folded into a
 * LessonConfigCollectorDTO. Its four id lists then drive four greenDAO queries that load the
 * matching rows for the given content, set their android field and write them back in
 * transactions. Nothing runs until the returned Observable is subscribed.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.FastCategories
import ru.fenranor.lingo.app.dao.FastCategoriesDao
import ru.fenranor.lingo.app.dao.FastPlaylists
import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.LessonConfigCollectorDTO
import ru.fenranor.lingo.common.model.LessonConfigMapDTO
import ru.fenranor.lingo.common.model.LessonConfigResponse
import rx.Observable

@Module
class LessonConfigLocalSourceImpl {

    @ViewScope
    @Provides
    fun provide(dbClient: DBClient): LessonConfigLocalSource {
        // The anonymous source keeps dbClient and opens every query and update through
        // dbClient.getSession().
        return object : LessonConfigLocalSource {

            /**
             * content limits every query to rows of that content. The result emits one Unit after
             * the final zip gets a value from each update chain, and an error in any query or
             * update ends it with that error.
             */
            override fun applyConfig(content: Int, response: LessonConfigResponse): Observable<Unit> {

                // flatten every category and its playlists into paid/free ids, then collect them
                return Observable.from(response.data)
                        .concatMap {

                            // Each playlist becomes a DTO holding only its id, and the category's
                            // own DTO is appended after them, so a category with two playlists
                            // emits three DTOs in that order. Only an android value exactly equal
                            // to "paid" counts as paid; any other value, null included, counts as
                            // free.
                            Observable.from(it.playlists)
                                    .map {
                                        if ("paid" == it.android)
                                            LessonConfigMapDTO(paidPlaylist = it.id)
                                        else
                                            LessonConfigMapDTO(freePlaylist = it.id)
                                    }
                                    .concatWith(Observable.just(
                                            if ("paid" == it.android)
                                                LessonConfigMapDTO(paidCategory = it.id)
                                            else
                                                LessonConfigMapDTO(freeCategory = it.id)
                                    ))
                        }
                        .collect({ LessonConfigCollectorDTO() }, LessonConfigCollectorDTO::collect)
                        .concatMap {

                            // Loads the category rows of this content whose ids are in the
                            // collected paid list and marks each one as paid. It then gathers them
                            // back with toList so that one updateInTx writes the whole batch.
                            // toList still emits an empty list when nothing matches, so this chain
                            // goes on to updateInTx either way.
                            val paidCategoriesRequest = dbClient.getSession()
                                    .fastCategoriesDao
                                    .queryBuilder()
                                    .where(FastCategoriesDao.Properties._content.eq(content), FastCategoriesDao.Properties._category.`in`(*it.paidCategories.toTypedArray()))
                                    .rx()
                                    .list()
                                    .concatMap { list ->
                                        Observable.from(list)
                                    }
                                    .doOnNext { it.android = "paid" }
                                    .toList()
                                    .concatMap { list ->
                                        dbClient.getSession().fastCategoriesDao.rx().updateInTx(list)
                                    }


                            // Same chain for the free category ids, setting android to "free".
                            val freeCategoriesRequest = dbClient.getSession()
                                    .fastCategoriesDao
                                    .queryBuilder()
                                    .where(FastCategoriesDao.Properties._content.eq(content), FastCategoriesDao.Properties._category.`in`(*it.freeCategories.toTypedArray()))
                                    .rx()
                                    .list()
                                    .concatMap { list ->
                                        Observable.from(list)
                                    }
                                    .doOnNext { it.android = "free" }
                                    .toList()
                                    .concatMap { list ->
                                        dbClient.getSession().fastCategoriesDao.rx().updateInTx(list)
                                    }

                            // Same chain for playlists, matched on _playlist against the paid
                            // playlist ids.
                            val paidPlaylistsRequest = dbClient.getSession()
                                    .fastPlaylistsDao
                                    .queryBuilder()
                                    .where(FastPlaylistsDao.Properties._content.eq(content), FastPlaylistsDao.Properties._playlist.`in`(*it.paidPlaylists.toTypedArray()))
                                    .rx()
                                    .list()
                                    .concatMap { list ->
                                        Observable.from(list)
                                    }
                                    .doOnNext { it.android = "paid" }
                                    .toList()
                                    .concatMap { list ->
                                        dbClient.getSession().fastPlaylistsDao.rx().updateInTx(list)
                                    }

                            // Free playlist ids, marked "free"; all four chains use the same
                            // content filter.
                            val freePlaylistsRequest = dbClient.getSession()
                                    .fastPlaylistsDao
                                    .queryBuilder()
                                    .where(FastPlaylistsDao.Properties._content.eq(content), FastPlaylistsDao.Properties._playlist.`in`(*it.freePlaylists.toTypedArray()))
                                    .rx()
                                    .list()
                                    .concatMap { list ->
                                        Observable.from(list)
                                    }
                                    .doOnNext { it.android = "free" }
                                    .toList()
                                    .concatMap { list ->
                                        dbClient.getSession().fastPlaylistsDao.rx().updateInTx(list)
                                    }


                            // waits for all four updates; the result itself carries no data
                            Observable.zip(paidCategoriesRequest, freeCategoriesRequest, paidPlaylistsRequest, freePlaylistsRequest) { t1: Iterable<FastCategories?>?, t2: Iterable<FastCategories?>?, t3: Iterable<FastPlaylists?>?, t4: Iterable<FastPlaylists?>? ->

                            }
                        }
            }
        }
    }

}
