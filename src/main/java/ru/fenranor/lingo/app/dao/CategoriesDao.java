/*
 * Maps Categories entities to rows of the CATEGORIES table for greenDAO: it creates and drops the
 * table, binds an entity's fields into insert and update statements, reads rows back into new or
 * existing entities, and supplies the key. The _id column is SQLite's INTEGER PRIMARY KEY, so an
 * entity inserted with a null id gets the new row id written back by updateKeyAfterInsert.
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
 * DAO for the CATEGORIES table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class CategoriesDao extends AbstractDao<Categories, Long> {

    public static final String TABLENAME = "CATEGORIES";

    /**
     * Properties of entity Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal; true marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
    }


    public CategoriesDao(DaoConfig config) {
        super(config);
    }

    public CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"IMAGE\" TEXT );"); // 1: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Categories entity) {
        // Clearing first leaves a null field bound as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id stays NULL, so SQLite assigns the next row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
    }

    /**
     * The same binding for the Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Categories entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Categories readEntity(Cursor cursor, int offset) {
        Categories entity = new Categories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // image
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Categories entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(Categories entity, long rowId) {
        // The generated row id becomes the entity's _id, so a later update or delete finds the
        // row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Categories entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Categories entity) {
        // A null id means no key, as for an entity not yet inserted.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
