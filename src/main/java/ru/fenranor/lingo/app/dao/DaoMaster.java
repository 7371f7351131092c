/*
 * Lists the thirty DAO classes of the schema twice: once for table creation and once for
 * registration. It also hands out DaoSession objects over one Database. The constructor builds a
 * DaoConfig for each DAO into daoConfigMap, which every new session clones. OpenHelper opens the
 * database file and runs createAllTables when the database is created or upgraded. A table added
 * to the schema needs its DAO in createAllTables, in the constructor and in DaoSession.
 */
package ru.fenranor.lingo.app.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and makes the tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper. Raising it makes Android call onUpgrade
     * once on each database that still has the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each createTable stands alone, so their order does not matter. With ifNotExists false, a
        // table that already exists makes its CREATE statement fail.
        UsersDao.createTable(db, ifNotExists);
        GradesDao.createTable(db, ifNotExists);
        LessonsStatsDao.createTable(db, ifNotExists);
        LanguagesDao.createTable(db, ifNotExists);
        SlidesMarksDao.createTable(db, ifNotExists);
        FastCategoriesDao.createTable(db, ifNotExists);
        FastPlaylistsDao.createTable(db, ifNotExists);
        CategoriesStatisticsDao.createTable(db, ifNotExists);
        PlaylistsStatisticsDao.createTable(db, ifNotExists);
        CategoriesDao.createTable(db, ifNotExists);
        CategoriesTranslationsDao.createTable(db, ifNotExists);
        PlaylistsDao.createTable(db, ifNotExists);
        PlaylistsTranslationsDao.createTable(db, ifNotExists);
        PlaylistSlidesDao.createTable(db, ifNotExists);
        SlidesDao.createTable(db, ifNotExists);
        SlidesTranslationsDao.createTable(db, ifNotExists);
        WordsCategoriesDao.createTable(db, ifNotExists);
        WordsCategoriesTranslationsDao.createTable(db, ifNotExists);
        WordsPlaylistsDao.createTable(db, ifNotExists);
        WordsPlaylistsTranslationsDao.createTable(db, ifNotExists);
        PlaylistWordsDao.createTable(db, ifNotExists);
        WordsDao.createTable(db, ifNotExists);
        WordsTranslationsDao.createTable(db, ifNotExists);
        PhrasesCategoriesDao.createTable(db, ifNotExists);
        PhrasesCategoriesTranslationsDao.createTable(db, ifNotExists);
        PhrasesPlaylistsDao.createTable(db, ifNotExists);
        PhrasesPlaylistsTranslationsDao.createTable(db, ifNotExists);
        PlaylistPhrasesDao.createTable(db, ifNotExists);
        PhrasesDao.createTable(db, ifNotExists);
        PhrasesTranslationsDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass reads each DAO's Properties and TABLENAME into a DaoConfig. DaoSession
        // fetches these configs by class, so a DAO left out here gives null in that lookup.
        registerDaoClass(UsersDao.class);
        registerDaoClass(GradesDao.class);
        registerDaoClass(LessonsStatsDao.class);
        registerDaoClass(LanguagesDao.class);
        registerDaoClass(SlidesMarksDao.class);
        registerDaoClass(FastCategoriesDao.class);
        registerDaoClass(FastPlaylistsDao.class);
        registerDaoClass(CategoriesStatisticsDao.class);
        registerDaoClass(PlaylistsStatisticsDao.class);
        registerDaoClass(CategoriesDao.class);
        registerDaoClass(CategoriesTranslationsDao.class);
        registerDaoClass(PlaylistsDao.class);
        registerDaoClass(PlaylistsTranslationsDao.class);
        registerDaoClass(PlaylistSlidesDao.class);
        registerDaoClass(SlidesDao.class);
        registerDaoClass(SlidesTranslationsDao.class);
        registerDaoClass(WordsCategoriesDao.class);
        registerDaoClass(WordsCategoriesTranslationsDao.class);
        registerDaoClass(WordsPlaylistsDao.class);
        registerDaoClass(WordsPlaylistsTranslationsDao.class);
        registerDaoClass(PlaylistWordsDao.class);
        registerDaoClass(WordsDao.class);
        registerDaoClass(WordsTranslationsDao.class);
        registerDaoClass(PhrasesCategoriesDao.class);
        registerDaoClass(PhrasesCategoriesTranslationsDao.class);
        registerDaoClass(PhrasesPlaylistsDao.class);
        registerDaoClass(PhrasesPlaylistsTranslationsDao.class);
        registerDaoClass(PlaylistPhrasesDao.class);
        registerDaoClass(PhrasesDao.class);
        registerDaoClass(PhrasesTranslationsDao.class);
    }

    public DaoSession newSession() {
        // The Session scope keeps one object per key, so two loads of the same id return the same
        // instance until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope, for example None, under which every load builds a new
     * object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table on a new database. A newer schema version only adds the tables that are
     * missing, so the users' grades, marks and statistics survive an app update.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A new database has no tables, so plain CREATE statements are enough.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF NOT EXISTS leaves each existing table and index as it is, including its columns.
            // Only tables whose names are missing get created.
            createAllTables(db, true);
        }
    }
}
