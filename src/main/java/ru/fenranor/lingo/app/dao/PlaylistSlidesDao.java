/*
 * Maps PlaylistSlides beans to and from PLAYLIST_SLIDES for greenDAO's AbstractDao. bindValues
 * writes a bean into a statement, readKey and readEntity read one back from a cursor row, and
 * updateKeyAfterInsert records the new row id. createTable and dropTable are static and manage the
 * schema. The index on the playlist and slide pair is not unique, so the same slide may be linked
 * to a playlist more than once.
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
 * DAO for the PLAYLIST_SLIDES table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class PlaylistSlidesDao extends AbstractDao<PlaylistSlides, Long> {

    public static final String TABLENAME = "PLAYLIST_SLIDES";

    /**
     * Properties of entity PlaylistSlides.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _playlist = new Property(1, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _slide = new Property(2, long.class, "_slide", false, "_SLIDE");
    }


    public PlaylistSlidesDao(DaoConfig config) {
        super(config);
    }

    public PlaylistSlidesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS to the table and the index alike, so both statements
        // succeed on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both link columns are NOT NULL because the bean keeps them as primitive longs;
        // AUTOINCREMENT stops ids of deleted rows from coming back.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST_SLIDES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 1: _playlist
                "\"_SLIDE\" INTEGER NOT NULL );"); // 2: _slide
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAYLIST_SLIDES__PLAYLIST__SLIDE ON \"PLAYLIST_SLIDES\"" +
                " (\"_PLAYLIST\" ASC,\"_SLIDE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST_SLIDES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistSlides entity) {
        // Cleared because the statement is reused; a stale id in slot 1 would otherwise survive
        // when the next entity's id is null.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_slide());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistSlides entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Slot = ordinal + 1: _playlist (ordinal 1) to slot 2, _slide (ordinal 2) to slot 3.
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_slide());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; _id is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlaylistSlides readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read without isNull checks; only _id may be NULL.
        PlaylistSlides entity = new PlaylistSlides( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _playlist
            cursor.getLong(offset + 2) // _slide
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlaylistSlides entity, int offset) {
        // Overwrites every field of an existing bean, in the same column order as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_playlist(cursor.getLong(offset + 1));
        entity.set_slide(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(PlaylistSlides entity, long rowId) {
        // Stores the SQLite row id on the bean so that later updates and deletes find the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlaylistSlides entity) {
        // A null entity and a not-yet-inserted one both yield null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlaylistSlides entity) {
        // Needs a non-null entity; true once _id is set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update and in-place refresh of loaded beans.
        return true;
    }

}
