/*
 * Maps Languages objects to rows of the LANGUAGES table for greenDAO. createTable and dropTable
 * manage the schema. The AbstractDao base calls bindValues for writes, readEntity for reads, and
 * updateKeyAfterInsert, getKey and hasKey for the long key. Every column here is nullable, so
 * every bind and read is guarded by a null check.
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
 * DAO for the LANGUAGES table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class LanguagesDao extends AbstractDao<Languages, Long> {

    public static final String TABLENAME = "LANGUAGES";

    /**
     * Properties of entity Languages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public LanguagesDao(DaoConfig config) {
        super(config);
    }

    public LanguagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Gives the CREATE statement IF NOT EXISTS when asked, so a repeat call with true leaves
        // an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Plain INTEGER PRIMARY KEY without AUTOINCREMENT: a given id is stored as is, and a NULL
        // id gets one above the current largest, which may reuse the id of a deleted last row. No
        // index is created beyond the key.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"CODE\" TEXT ," + // 1: code
                "\"NAME\" TEXT );"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and its rows outright; with ifExists false a missing table is an
        // SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Languages entity) {
        // Resets all three parameters to NULL first, since the statement is reused and every
        // column here may be left unbound.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A missing id is left NULL so SQLite picks the rowid; a set id, as from server data, is
        // kept.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String code = entity.getCode();
        // code and name are bound only when present, so a null is stored as NULL rather than an
        // empty string.
        if (code != null) {
            stmt.bindString(2, code);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Languages entity) {
        // Same bindings as the overload above for the Android statement type; keep both in step.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checked with isNull first, so a NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Languages readEntity(Cursor cursor, int offset) {
        // Reads three columns starting at offset; with offset 4 the key is column 4, code column 5
        // and name column 6, each possibly null.
        Languages entity = new Languages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Languages entity, int offset) {
        // Fills an existing object in place with the same null handling as the constructor path
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Languages entity, long rowId) {
        // Matters only when the id was null at insert; a given id comes back unchanged as the row
        // id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Languages entity) {
        // Returns null for a null entity, while hasKey below would throw on one.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Languages entity) {
        // greenDAO's save inserts when this is false and updates when it is true.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
