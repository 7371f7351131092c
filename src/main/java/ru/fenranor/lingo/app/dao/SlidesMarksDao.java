/*
 * Maps SlidesMarks objects to and from the SLIDES_MARKS table through greenDAO's AbstractDao
 * hooks: bindValues writes all eight columns, the readEntity pair and readKey read them back, and
 * updateKeyAfterInsert stores the generated key. A unique index keeps at most one row per user,
 * language, content, slide and scenario, so a plain insert repeating that combination fails with a
 * constraint error, while an INSERT OR REPLACE removes the older row. A second index covers the
 * timestamp.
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
 * DAO for the SLIDES_MARKS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class SlidesMarksDao extends AbstractDao<SlidesMarks, Long> {

    public static final String TABLENAME = "SLIDES_MARKS";

    /**
     * Properties of entity SlidesMarks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 follow the column order and bind positions are these plus one; e.g. Mark
         * at ordinal 6 binds to position 7 and is read from offset + 6.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property _slide = new Property(3, long.class, "_slide", false, "_SLIDE");
        public final static Property Content = new Property(4, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(5, int.class, "scenario", false, "SCENARIO");
        public final static Property Mark = new Property(6, int.class, "mark", false, "MARK");
        /**
         * Timestamp is an int property, so stored values must fit in 32 bits to survive getInt.
         */
        public final static Property Timestamp = new Property(7, int.class, "timestamp", false, "TIMESTAMP");
    }


    public SlidesMarksDao(DaoConfig config) {
        super(config);
    }

    public SlidesMarksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix applies to the table and both indexes; with ifNotExists false, a second
        // call fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is NOT NULL, matching the primitive fields, so none of those
        // bindings is ever skipped.
        db.execSQL("CREATE TABLE " + constraint + "\"SLIDES_MARKS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"_SLIDE\" INTEGER NOT NULL ," + // 3: _slide
                "\"CONTENT\" INTEGER NOT NULL ," + // 4: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 5: scenario
                "\"MARK\" INTEGER NOT NULL ," + // 6: mark
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 7: timestamp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SLIDES_MARKS__USER__LANGUAGE_CONTENT__SLIDE_SCENARIO ON \"SLIDES_MARKS\"" +
                " (\"_USER\" ASC,\"_LANGUAGE\" ASC,\"CONTENT\" ASC,\"_SLIDE\" ASC,\"SCENARIO\" ASC);");
        // Unlike the unique index before it, this one allows any number of rows with the same
        // timestamp.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SLIDES_MARKS_TIMESTAMP ON \"SLIDES_MARKS\"" +
                " (\"TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLIDES_MARKS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SlidesMarks entity) {
        // Resets every position so an absent key is bound as NULL; all other positions are
        // overwritten below anyway.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null key leaves position 1 NULL, and SQLite assigns a fresh AUTOINCREMENT id that is
        // never reused after a deletion.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_slide());
        // The int fields widen to long when bound, so no value changes on the way in.
        stmt.bindLong(5, entity.getContent());
        stmt.bindLong(6, entity.getScenario());
        stmt.bindLong(7, entity.getMark());
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SlidesMarks entity) {
        // Same eight bindings for the platform statement type; keep both overloads in step.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_slide());
        stmt.bindLong(5, entity.getContent());
        stmt.bindLong(6, entity.getScenario());
        stmt.bindLong(7, entity.getMark());
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SlidesMarks readEntity(Cursor cursor, int offset) {
        // Only the key is null-checked; the other seven columns are NOT NULL and are read
        // directly, the ids with getLong and the int fields with getInt.
        SlidesMarks entity = new SlidesMarks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getLong(offset + 3), // _slide
            cursor.getInt(offset + 4), // content
            cursor.getInt(offset + 5), // scenario
            cursor.getInt(offset + 6), // mark
            cursor.getInt(offset + 7) // timestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SlidesMarks entity, int offset) {
        // Overwrites every field of the given object, so no stale value survives a refresh.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.set_slide(cursor.getLong(offset + 3));
        entity.setContent(cursor.getInt(offset + 4));
        entity.setScenario(cursor.getInt(offset + 5));
        entity.setMark(cursor.getInt(offset + 6));
        entity.setTimestamp(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(SlidesMarks entity, long rowId) {
        // Storing the new row id makes hasKey true, so a later update or delete addresses this
        // row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SlidesMarks entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SlidesMarks entity) {
        // Needs a non-null entity; getKey instead returns null for one.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
