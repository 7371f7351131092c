/*
 * Maps PlaylistsTranslations objects to and from the PLAYLISTS_TRANSLATIONS table through
 * greenDAO's AbstractDao hooks. bindValues fills statements, the readEntity pair and readKey
 * rebuild objects from cursor rows, and after an insert updateKeyAfterInsert copies the new row id
 * onto the object so later updates and deletes find it. The table must exist through createTable
 * before any DAO call touches it.
 */
package ru.fenranor.lingo.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the PLAYLISTS_TRANSLATIONS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class PlaylistsTranslationsDao extends AbstractDao<PlaylistsTranslations, Long> {

    public static final String TABLENAME = "PLAYLISTS_TRANSLATIONS";

    /**
     * Properties of entity PlaylistsTranslations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0, a nullable Long in column _id; the true flag marks it as the
         * primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _playlist = new Property(1, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }


    public PlaylistsTranslationsDao(DaoConfig config) {
        super(config);
    }

    public PlaylistsTranslationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and its index, so a repeat call with ifNotExists false
        // fails at CREATE TABLE before the index statement is reached.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The composite index on (_PLAYLIST, _LANGUAGE) is not unique, so several names can be
        // stored for the same playlist and language pair, and lookups by playlist alone can still
        // use it.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLISTS_TRANSLATIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 1: _playlist
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"NAME\" TEXT );"); // 3: name
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAYLISTS_TRANSLATIONS__PLAYLIST__LANGUAGE ON \"PLAYLISTS_TRANSLATIONS\"" +
                " (\"_PLAYLIST\" ASC,\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLISTS_TRANSLATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistsTranslations entity) {
        // A prepared statement keeps earlier bindings, so without this a null _id or name would
        // reuse the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null key stays unbound, so SQLite assigns the next AUTOINCREMENT row id; e.g. after
        // rows 1 to 5 were inserted and row 5 deleted, the new row gets 6, not a reused 5.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_language());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistsTranslations entity) {
        // Same bindings as the DatabaseStatement overload, for the platform statement type; the
        // two must change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_language());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the start of this entity's columns in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlaylistsTranslations readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read without an isNull check; the nullable key and name map SQL
        // NULL back to Java null.
        PlaylistsTranslations entity = new PlaylistsTranslations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _playlist
            cursor.getLong(offset + 2), // _language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlaylistsTranslations entity, int offset) {
        // Refreshes an existing object in place, using the same column layout as the constructing
        // form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_playlist(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(PlaylistsTranslations entity, long rowId) {
        // Storing the row id makes hasKey true, so later updates and deletes address this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlaylistsTranslations entity) {
        // Tolerates a null entity, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlaylistsTranslations entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
