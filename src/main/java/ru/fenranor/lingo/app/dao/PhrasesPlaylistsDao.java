/*
 * Maps PhrasesPlaylists objects to the PHRASES_PLAYLISTS table, which holds an id, a category
 * reference and an image path. createTable also indexes _CAT. bindValues writes the three fields
 * into a prepared statement, readEntity and readKey read them back from a Cursor at an offset, and
 * updateKeyAfterInsert stores the inserted row id in the entity. _cat is a primitive long kept in
 * a NOT NULL column, while _id and image may be NULL.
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
 * DAO for the PHRASES_PLAYLISTS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class PhrasesPlaylistsDao extends AbstractDao<PhrasesPlaylists, Long> {

    public static final String TABLENAME = "PHRASES_PLAYLISTS";

    /**
     * Properties of entity PhrasesPlaylists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The Java name _cat maps to the column _CAT, so QueryBuilder conditions on this property
         * can use the _CAT index.
         */
        public final static Property _cat = new Property(1, long.class, "_cat", false, "_CAT");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    }


    public PhrasesPlaylistsDao(DaoConfig config) {
        super(config);
    }

    public PhrasesPlaylistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to the index too, so createTable(db, true) can run on an existing
        // schema without failing on either statement. The _CAT index serves listing the playlists
        // of one category.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so the key comes from the entity when it is set, and from
        // SQLite's own row-id choice when it is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PHRASES_PLAYLISTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"_CAT\" INTEGER NOT NULL ," + // 1: _cat
                "\"IMAGE\" TEXT );"); // 2: image
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PHRASES_PLAYLISTS__CAT ON \"PHRASES_PLAYLISTS\"" +
                " (\"_CAT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHRASES_PLAYLISTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhrasesPlaylists entity) {
        // Clearing keeps a null image from inheriting the string bound for a previous entity when
        // the statement is reused.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Always bound, since a primitive can't be null; a playlist made with the no-arg
        // constructor and never given a category stores category 0.
        stmt.bindLong(2, entity.get_cat());
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhrasesPlaylists entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_cat());
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhrasesPlaylists readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 2. For a joined cursor whose playlist columns
        // start at 4, _cat comes from column 5 and image from column 6.
        PhrasesPlaylists entity = new PhrasesPlaylists( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _cat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhrasesPlaylists entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_cat(cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(PhrasesPlaylists entity, long rowId) {
        // rowId is valid as the key because _id is an INTEGER PRIMARY KEY and so stands for the
        // row id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhrasesPlaylists entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhrasesPlaylists entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
