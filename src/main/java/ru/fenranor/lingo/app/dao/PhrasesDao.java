/*
 * Maps Phrases objects to the PHRASES table, whose only column is the key. Each write binds at
 * most parameter 1, each read takes one column at the given cursor offset, and after an insert the
 * new row id becomes the entity's _id.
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
 * DAO for the PHRASES table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class PhrasesDao extends AbstractDao<Phrases, Long> {

    public static final String TABLENAME = "PHRASES";

    /**
     * Properties of entity Phrases.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property, so ordinal 0 is both the bind index minus one and the cursor
         * column relative to the offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public PhrasesDao(DaoConfig config) {
        super(config);
    }

    public PhrasesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, a later insert with a null _id may get the id of a deleted
        // highest row again.
        db.execSQL("CREATE TABLE " + constraint + "\"PHRASES\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHRASES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Phrases entity) {
        // With a null _id nothing is bound after the clear, so the insert writes NULL and SQLite
        // assigns the next row id, for example 8 when the highest id is 7.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Phrases entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Phrases readEntity(Cursor cursor, int offset) {
        // With offset 2 the key is read from cursor column 2; a NULL there gives a Phrases with a
        // null id.
        Phrases entity = new Phrases( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Phrases entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Phrases entity, long rowId) {
        // Copies the row id into the entity, so later updates and deletes by key find its row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Phrases entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Phrases entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
