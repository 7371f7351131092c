/*
 * Maps Words objects, which carry only an id, to the one-column WORDS table for greenDAO. It
 * creates and drops the table, binds the id into statements, reads it back from cursor rows, and
 * stores the id SQLite assigns after an insert.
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
 * DAO for the WORDS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class WordsDao extends AbstractDao<Words, Long> {

    public static final String TABLENAME = "WORDS";

    /**
     * Properties of entity Words.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property: ordinal 0 means bind index 1 and cursor column offset + 0.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public WordsDao(DaoConfig config) {
        super(config);
    }

    public WordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT: a NULL id gets the largest existing id plus
        // one, and an id freed by deleting the top row may be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"WORDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Words entity) {
        // Clearing first resets the parameter to NULL, so a reused statement does not keep the
        // previous entity's id.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // With a null id nothing is bound and SQLite chooses the id on insert; with an id of 5 the
        // row is stored under 5.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Words entity) {
        // Same binding for a raw Android statement; keep it identical to the overload above.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key comes back as null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Words readEntity(Cursor cursor, int offset) {
        // With offset 3 the id comes from column 3 of the cursor row.
        Words entity = new Words( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Words entity, int offset) {
        // Refills an existing object in place from the same column.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Words entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes
        // address that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Words entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Words entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
