/*
 * Moves CategoriesStatistics objects into and out of one SQLite table for greenDAO. DaoMaster
 * calls createTable when the database is made. On insert or update, greenDAO hands a reused
 * compiled statement to bindValues; on a query it passes each cursor row to readKey and
 * readEntity. After an insert, updateKeyAfterInsert copies the new row id into the entity, so
 * getKey and hasKey find it from then on.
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
 * DAO for the CATEGORIES_STATISTICS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class CategoriesStatisticsDao extends AbstractDao<CategoriesStatistics, Long> {

    /**
     * greenDAO reads this name when it builds its DaoConfig and its queries, while createTable and
     * dropTable spell the name out themselves, so a rename must change all of them.
     */
    public static final String TABLENAME = "CATEGORIES_STATISTICS";

    /**
     * Properties of entity CategoriesStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is a boxed Long flagged as primary key (the fourth argument). Its column
         * keeps the lowercase name _id, while every other column is upper case.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property _content = new Property(3, int.class, "_content", false, "_CONTENT");
        public final static Property _category = new Property(4, long.class, "_category", false, "_CATEGORY");
        public final static Property Progress = new Property(5, int.class, "progress", false, "PROGRESS");
        public final static Property Grade = new Property(6, int.class, "grade", false, "GRADE");
    }


    public CategoriesStatisticsDao(DaoConfig config) {
        super(config);
    }

    public CategoriesStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix also goes onto the index statement, so a second call on
        // an existing database creates neither the table nor the index again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again. The unique
        // index made next turns a second insert of, say, user 5, language 2, content 1 and
        // category 10 into a constraint failure; greenDAO's insertOrReplace instead swaps the old
        // row out.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES_STATISTICS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"_CONTENT\" INTEGER NOT NULL ," + // 3: _content
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 4: _category
                "\"PROGRESS\" INTEGER NOT NULL ," + // 5: progress
                "\"GRADE\" INTEGER NOT NULL );"); // 6: grade
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CATEGORIES_STATISTICS__USER__LANGUAGE__CONTENT__CATEGORY ON \"CATEGORIES_STATISTICS\"" +
                " (\"_USER\" ASC,\"_LANGUAGE\" ASC,\"_CONTENT\" ASC,\"_CATEGORY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES_STATISTICS\"";
        // In SQLite, dropping the table also drops its unique index.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoriesStatistics entity) {
        // greenDAO reuses compiled statements, so without this a null _id would keep the id that
        // was bound for the previous entity in slot 1.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_content());
        stmt.bindLong(5, entity.get_category());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getGrade());
    }

    /**
     * Same binding for the plain Android SQLiteStatement. greenDAO may call either overload, so
     * both bodies must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoriesStatistics entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_content());
        stmt.bindLong(5, entity.get_category());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getGrade());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. It is nonzero when
        // other columns come first, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoriesStatistics readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order. Swapping two of the long
        // arguments would still compile but would mix up the fields.
        CategoriesStatistics entity = new CategoriesStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getInt(offset + 3), // _content
            cursor.getLong(offset + 4), // _category
            cursor.getInt(offset + 5), // progress
            cursor.getInt(offset + 6) // grade
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoriesStatistics entity, int offset) {
        // Overwrites every field of an object the caller already holds, as greenDAO's refresh
        // does.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.set_content(cursor.getInt(offset + 3));
        entity.set_category(cursor.getLong(offset + 4));
        entity.setProgress(cursor.getInt(offset + 5));
        entity.setGrade(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(CategoriesStatistics entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value itself, so after
        // this the entity matches its row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoriesStatistics entity) {
        // Returns null for a null entity; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoriesStatistics entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
