/*
 * Builds the local database from bundled assets and exposes each step as a cold rx.Observable that
 * does nothing until subscribed. Each step wraps either a PrepareDatabase call or DAO work on the
 * session held by the DaoController singleton. getJsonData parses four asset files in parallel
 * into one FullUpdate, which saveBaseTables then writes table by table. clearBaseTables and
 * clearAdditionalTables wipe two separate groups of tables. The shown code imposes no call order,
 * and saveBaseTables deletes nothing itself, so the base tables must be cleared first if their old
 * rows should not remain.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.app.api.JsonDataBase
import ru.fenranor.lingo.app.api.PrepareDatabase
import ru.fenranor.lingo.app.api.models.FullUpdate
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import rx.functions.Func4
import rx.schedulers.Schedulers

/**
 * Dagger module whose only provider builds the InitDBSource; the module holds no fields, so the
 * only outside state the source uses is the Context passed in and the DaoController singleton.
 */
@Module
class InitDBSourceImpl {

    /**
     * View-scoped, so Dagger hands out one instance per view-scope component; the anonymous object
     * captures the Context, which only the asset reads and makeDBFromAssets use.
     */
    @Provides
    @ViewScope
    fun provideInitDBSource(context: Context): InitDBSource {
        return object : InitDBSource {
            override fun initDB(): Observable<Unit> {
                // fromCallable defers the work until subscription, and with no subscribeOn here it
                // runs on whatever scheduler the caller chooses; an exception from
                // makeDBFromAssets reaches the subscriber as onError.
                return Observable.fromCallable {
                    PrepareDatabase.makeDBFromAssets(context)
                }
            }

            override fun getJsonData(): Observable<FullUpdate> {
                // zip subscribes to all four readers at once, each on the io scheduler, so the
                // files are parsed concurrently. It emits a single FullUpdate only after every
                // file has produced its object, and a read or parse error in any of them ends the
                // whole stream with that error. The combiner receives slides, playlists, phrases,
                // words in source order, but FullUpdate takes them as playlists, slides, words,
                // phrases after a leading 0, so both orders must be kept in step when a file is
                // added.
                return Observable.zip(
                        Observable.fromCallable {
                            // use closes the asset reader even when Gson throws, so a malformed
                            // file does not leave the stream open.
                            Utils.getReaderFromAssets(context, "slides.json").use { Utils.gson.fromJson(it,
                                    JsonDataBase.SlidesJson::class.java) }
                        }.subscribeOn(Schedulers.io()),
                        Observable.fromCallable {
                            Utils.getReaderFromAssets(context, "playlists2.json").use { Utils.gson.fromJson(it,
                                    JsonDataBase.PlaylistsJson::class.java) }
                        }.subscribeOn(Schedulers.io()),
                        Observable.fromCallable {
                            Utils.getReaderFromAssets(context, "phrases.json").use { Utils.gson.fromJson(it,
                                    JsonDataBase.PhrasesJson::class.java) }
                        }.subscribeOn(Schedulers.io()),
                        Observable.fromCallable {
                            Utils.getReaderFromAssets(context, "words.json").use { Utils.gson.fromJson(it,
                                    JsonDataBase.WordsJson::class.java) }
                        }.subscribeOn(Schedulers.io()),
                        Func4<JsonDataBase.SlidesJson, JsonDataBase.PlaylistsJson, JsonDataBase.PhrasesJson, JsonDataBase.WordsJson, FullUpdate>
                        { slidesJson, playlistsJson, phrasesJson, wordsJson ->
                            FullUpdate(0, playlistsJson, slidesJson, wordsJson, phrasesJson)
                        }
                )
            }

            /**
             * Deletes every row from the same 22 tables that saveBaseTables fills. The deletes run
             * concurrently, every one except the languages delete on the io scheduler, and the
             * empty combiner discards their results, so zip emits one Unit once each delete has
             * emitted. Only then does concatMap call clear() on a session fetched again from
             * DaoController, so the clear never overlaps the deletes; an error from any delete
             * skips the clear.
             */
            override fun clearBaseTables(): Observable<Unit> {
                return Observable.fromCallable {
                    // The session is looked up when the Observable is subscribed, not when it is
                    // built, so a session swapped in DaoController before subscription is the one
                    // used.
                    DaoController.getInstance().daoSession
                }
                        .concatMap { daoSession ->
                            Observable.zip(listOf(
                                    daoSession.languagesDao.rx().deleteAll(),
                                    daoSession.categoriesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.slidesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.playlistsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.categoriesTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.playlistSlidesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.playlistsTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.slidesTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsCategoriesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsPlaylistsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsCategoriesTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.playlistWordsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsPlaylistsTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.wordsTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesCategoriesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesPlaylistsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesCategoriesTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.playlistPhrasesDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesPlaylistsTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io()),
                                    daoSession.phrasesTranslationsDao.rx().deleteAll()
                                            .subscribeOn(Schedulers.io())
                            )) {}.concatMap { Observable.fromCallable { DaoController.getInstance().daoSession.clear() } }

                        }
            }

            /**
             * Same zip pattern as clearBaseTables, here applied to the four fast and statistics
             * tables. There is no trailing clear() on the session, so the stream emits as soon as
             * the four deletes have emitted.
             */
            override fun clearAdditionalTables(): Observable<Unit> {
                return Observable.fromCallable {
                    DaoController.getInstance().daoSession
                }.concatMap { daoSession ->
                    Observable.zip(listOf(
                            daoSession.fastCategoriesDao.rx().deleteAll().subscribeOn(Schedulers.io()),
                            daoSession.fastPlaylistsDao.rx().deleteAll().subscribeOn(Schedulers.io()),
                            daoSession.categoriesStatisticsDao.rx().deleteAll().subscribeOn(Schedulers.io()),
                            daoSession.playlistsStatisticsDao.rx().deleteAll().subscribeOn(Schedulers.io())
                    )) {}
                }
            }

            /**
             * Writes each list from the FullUpdate into its table; the 22 inserts run concurrently
             * on the io scheduler, each insertInTx in its own transaction. If one insert fails,
             * zip reports that error while inserts on other threads may already have committed, so
             * a failed run can leave the tables partly filled. The words_categories_translations
             * and playlists_phrases lists pass through PrepareDatabase.uniqWCT and
             * PrepareDatabase.uniq before insertion; every other list is inserted exactly as
             * parsed.
             */
            override fun saveBaseTables(data: FullUpdate): Observable<Unit> {
                return Observable.fromCallable {
                    // Looked up at subscription time, as in the clear methods, so all three use
                    // whichever session DaoController holds when they run.
                    DaoController.getInstance().daoSession
                }.concatMap { daoSession ->
                    Observable.zip(listOf(
                            daoSession.languagesDao.rx()
                                    .insertInTx(data.playlistsJson.languages)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.categoriesDao.rx()
                                    .insertInTx(data.playlistsJson.categories)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.slidesDao.rx()
                                    .insertInTx(data.slidesJson.slides)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.playlistsDao.rx()
                                    .insertInTx(data.playlistsJson.playlists)
                                    .subscribeOn(Schedulers.io()),

                            daoSession.categoriesTranslationsDao.rx()
                                    .insertInTx(data.playlistsJson.categories_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.playlistSlidesDao.rx()
                                    .insertInTx(data.playlistsJson.playlists_slides)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.playlistsTranslationsDao.rx()
                                    .insertInTx(data.playlistsJson.playlists_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.slidesTranslationsDao.rx()
                                    .insertInTx(data.slidesJson.slides_translations)
                                    .subscribeOn(Schedulers.io()),

                            daoSession.wordsCategoriesDao.rx()
                                    .insertInTx(data.playlistsJson.words_categories)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.wordsDao.rx()
                                    .insertInTx(data.wordsJson.words)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.wordsPlaylistsDao.rx()
                                    .insertInTx(data.playlistsJson.words_playlists)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.wordsCategoriesTranslationsDao.rx()
                                    .insertInTx(
                                            PrepareDatabase
                                                    .uniqWCT(data.playlistsJson.words_categories_translations)
                                    )
                                    .subscribeOn(Schedulers.io()),
                            daoSession.playlistWordsDao.rx()
                                    .insertInTx(data.playlistsJson.playlists_words)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.wordsPlaylistsTranslationsDao.rx()
                                    .insertInTx(data.playlistsJson.words_playlists_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.wordsTranslationsDao.rx()
                                    .insertInTx(data.wordsJson.words_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.phrasesCategoriesDao.rx()
                                    .insertInTx(data.playlistsJson.phrases_categories)
                                    .subscribeOn(Schedulers.io()),

                            daoSession.phrasesDao.rx()
                                    .insertInTx(data.phrasesJson.phrases)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.phrasesPlaylistsDao.rx()
                                    .insertInTx(data.playlistsJson.phrases_playlists)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.phrasesCategoriesTranslationsDao.rx()
                                    .insertInTx(data.playlistsJson.phrases_categories_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.playlistPhrasesDao.rx()
                                    .insertInTx(
                                            PrepareDatabase.uniq(
                                                    data.playlistsJson.playlists_phrases
                                            )
                                    )
                                    .subscribeOn(Schedulers.io()),
                            daoSession.phrasesPlaylistsTranslationsDao.rx()
                                    .insertInTx(data.playlistsJson.phrases_playlists_translations)
                                    .subscribeOn(Schedulers.io()),
                            daoSession.phrasesTranslationsDao.rx()
                                    .insertInTx(data.phrasesJson.phrases_translations)
                                    .subscribeOn(Schedulers.io())

                    )) {}
                }
            }

            /**
             * Deferred until subscription and run without a scheduler of its own, so it executes
             * on the caller's thread; it takes no arguments, so the caller must subscribe to it
             * only after the data it relies on has been saved.
             */
            override fun makeFastCategories(): Observable<Unit> {
                return Observable.fromCallable {
                    PrepareDatabase.makeFastCategorys()
                }
            }

            /**
             * Follows the makeFastCategories pattern: the work is deferred until subscription,
             * runs on the caller's scheduler, and any exception from makeFastPlaylists is
             * delivered as onError instead of being thrown.
             */
            override fun makeFastPlaylists(): Observable<Unit> {
                return Observable.fromCallable {
                    PrepareDatabase.makeFastPlaylists()
                }
            }
        }
    }
}
