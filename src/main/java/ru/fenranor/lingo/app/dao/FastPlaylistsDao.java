/*
 * Maps FastPlaylists objects to rows of the FAST_PLAYLISTS SQLite table for greenDAO. createTable
 * and dropTable manage the schema. The AbstractDao base drives everything else: bindValues fills
 * statements, readEntity rebuilds objects from a cursor, and updateKeyAfterInsert, getKey and
 * hasKey handle the long key. Column positions are fixed by ordinal in every method.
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
 * DAO for the FAST_PLAYLISTS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class FastPlaylistsDao extends AbstractDao<FastPlaylists, Long> {

    public static final String TABLENAME = "FAST_PLAYLISTS";

    /**
     * Properties of entity FastPlaylists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _content = new Property(1, int.class, "_content", false, "_CONTENT");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property _category = new Property(3, long.class, "_category", false, "_CATEGORY");
        public final static Property _playlist = new Property(4, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property Android = new Property(5, String.class, "android", false, "ANDROID");
    }


    public FastPlaylistsDao(DaoConfig config) {
        super(config);
    }

    public FastPlaylistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and both index statements, so one ifNotExists flag governs all three
        // and a repeat call with true changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The (_CONTENT, _LANGUAGE, _CATEGORY) index serves filters on a leftmost prefix: content;
        // content and language; or all three. A filter on _LANGUAGE alone cannot use it, and
        // _PLAYLIST gets a separate index for that reason.
        db.execSQL("CREATE TABLE " + constraint + "\"FAST_PLAYLISTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_CONTENT\" INTEGER NOT NULL ," + // 1: _content
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 3: _category
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 4: _playlist
                "\"ANDROID\" TEXT );"); // 5: android
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__CONTENT__LANGUAGE__CATEGORY ON \"FAST_PLAYLISTS\"" +
                " (\"_CONTENT\" ASC,\"_LANGUAGE\" ASC,\"_CATEGORY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__PLAYLIST ON \"FAST_PLAYLISTS\"" +
                " (\"_PLAYLIST\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, and SQLite removes its indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAST_PLAYLISTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FastPlaylists entity) {
        // Clearing is needed because the statement is reused: a NULL _id or android must not
        // inherit the value bound for the previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // Leaving parameter 1 NULL on insert lets AUTOINCREMENT pick a fresh id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The four NOT NULL long columns are bound unconditionally, at indices 2 to 5 (ordinal +
        // 1).
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_category());
        stmt.bindLong(5, entity.get_playlist());
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(6, android);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FastPlaylists entity) {
        // Same bindings as the overload above, for the Android SQLiteStatement type; both must
        // change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_category());
        stmt.bindLong(5, entity.get_playlist());
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(6, android);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column becomes null, not a number, so an unsaved row is told apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FastPlaylists readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 3, _content comes from column 4 and
        // android from column 8; only the key and android can be NULL.
        FastPlaylists entity = new FastPlaylists( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // _content
            cursor.getLong(offset + 2), // _language
            cursor.getLong(offset + 3), // _category
            cursor.getLong(offset + 4), // _playlist
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // android
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FastPlaylists entity, int offset) {
        // Overwrites every field of an existing object from the row, so no value from its earlier
        // state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_content(cursor.getInt(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.set_category(cursor.getLong(offset + 3));
        entity.set_playlist(cursor.getLong(offset + 4));
        entity.setAndroid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(FastPlaylists entity, long rowId) {
        // Stores the id SQLite assigned, so hasKey turns true and later saves update this row
        // instead of inserting again.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FastPlaylists entity) {
        // Tolerates a null entity, whereas hasKey below needs a non-null one.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FastPlaylists entity) {
        // Lets greenDAO's save pick update for a set key and insert for a null one.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
