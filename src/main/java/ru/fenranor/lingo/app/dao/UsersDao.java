/*
 * Maps Users objects to and from the USERS table through greenDAO's AbstractDao hooks: bindValues
 * fills statements, the readEntity pair and readKey rebuild objects, and updateKeyAfterInsert sets
 * the key after an insert. The Java field id is stored in the column _id, so queries should name
 * it through Properties.Id. The key column has no AUTOINCREMENT, so ids set by the caller,
 * negative ones included, are stored exactly as given.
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
 * DAO for the USERS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class UsersDao extends AbstractDao<Users, Long> {

    public static final String TABLENAME = "USERS";

    /**
     * Properties of entity Users.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The field is named id but the column is _id; QueryBuilder conditions on this property
         * target the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
        /**
         * _dictionary is a primitive long, so it is always bound and its column is NOT NULL.
         */
        public final static Property _dictionary = new Property(2, long.class, "_dictionary", false, "_DICTIONARY");
    }


    public UsersDao(DaoConfig config) {
        super(config);
    }

    public UsersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only one statement uses this prefix, since USERS gets no secondary index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, a NULL key gets one more than the largest existing row id; e.g.
        // with 7 as the largest, the new row gets 8.
        db.execSQL("CREATE TABLE " + constraint + "\"USERS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EMAIL\" TEXT ," + // 1: email
                "\"_DICTIONARY\" INTEGER NOT NULL );"); // 2: _dictionary
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Users entity) {
        // Clears old bindings so that a missing id or email becomes NULL rather than a previous
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String email = entity.getEmail();
        // A null email is skipped and stored as NULL; _dictionary below is always bound.
        if (email != null) {
            stmt.bindString(2, email);
        }
        stmt.bindLong(3, entity.get_dictionary());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Users entity) {
        // Same bindings for the platform statement type; keep in step with the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }
        stmt.bindLong(3, entity.get_dictionary());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Users readEntity(Cursor cursor, int offset) {
        // id and email are null-checked; _dictionary is NOT NULL and is read directly.
        Users entity = new Users( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
            cursor.getLong(offset + 2) // _dictionary
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Users entity, int offset) {
        // Refreshes all three fields of an existing object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.set_dictionary(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Users entity, long rowId) {
        // Stores the row id SQLite used, whether generated or supplied by the caller, back on the
        // object.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Users entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Users entity) {
        // Needs a non-null entity; any non-null id, negative values included, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
