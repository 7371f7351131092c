/*
 * Maps FastCategories objects to rows of the FAST_CATEGORIES SQLite table for greenDAO. The static
 * createTable and dropTable build and remove the schema. The AbstractDao base then calls
 * bindValues to fill insert and update statements, readEntity to turn cursor rows back into
 * objects, and updateKeyAfterInsert, getKey and hasKey to manage the long key. Its only fields are
 * static.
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
 * DAO for the FAST_CATEGORIES table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class FastCategoriesDao extends AbstractDao<FastCategories, Long> {

    public static final String TABLENAME = "FAST_CATEGORIES";

    /**
     * Properties of entity FastCategories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _content = new Property(1, int.class, "_content", false, "_CONTENT");
        public final static Property _category = new Property(2, long.class, "_category", false, "_CATEGORY");
        public final static Property Android = new Property(3, String.class, "android", false, "ANDROID");
    }


    public FastCategoriesDao(DaoConfig config) {
        super(config);
    }

    public FastCategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both CREATE TABLE and CREATE INDEX, so with ifNotExists true a
        // repeated call leaves the existing table and index alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Binding NULL to an AUTOINCREMENT key makes SQLite assign a new id that is not reused
        // after deletes. SQLite can also use the later index for filters on _CONTENT alone, since
        // that is its leftmost column.
        db.execSQL("CREATE TABLE " + constraint + "\"FAST_CATEGORIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_CONTENT\" INTEGER NOT NULL ," + // 1: _content
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 2: _category
                "\"ANDROID\" TEXT );"); // 3: android
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_CATEGORIES__CONTENT__CATEGORY ON \"FAST_CATEGORIES\"" +
                " (\"_CONTENT\" ASC,\"_CATEGORY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error rather than a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAST_CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FastCategories entity) {
        // Statements are reused from one entity to the next. Clearing first makes every parameter
        // NULL, so a null _id or android is stored as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_category());
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(4, android);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FastCategories entity) {
        // Mirrors the DatabaseStatement overload above for the plain Android statement type, so a
        // column change must be made in both.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_category());
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(4, android);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a row without a key yields null rather than whatever
        // getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FastCategories readEntity(Cursor cursor, int offset) {
        // offset is the position of the entity's first column in the row; with offset 2 the key is
        // read from column 2 and android from column 5. The two NOT NULL columns are read without
        // a null check.
        FastCategories entity = new FastCategories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // _content
            cursor.getLong(offset + 2), // _category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // android
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FastCategories entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_content(cursor.getInt(offset + 1));
        entity.set_category(cursor.getLong(offset + 2));
        entity.setAndroid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FastCategories entity, long rowId) {
        // Gives the object the row id SQLite assigned, so later updates or deletes by key find
        // this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FastCategories entity) {
        // A null entity yields null here, while hasKey below dereferences its argument.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FastCategories entity) {
        // greenDAO's save uses this to choose update when a key is set and insert when it is null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
