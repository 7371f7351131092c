/*
 * Maps LessonsStats objects to rows of the LESSONS_STATS table through greenDAO's AbstractDao with
 * a Long key. The table holds fourteen columns: the id, the user and language references, and a
 * set of int counters and times. createTable builds the table and its single-column indexes;
 * dropTable removes it. The bindValues overloads write fields to parameters 1 to 14 in column
 * order, and readEntity reads them back from cursor offsets offset+0 to offset+13. After an
 * insert, updateKeyAfterInsert puts the generated id into the entity. Unlike GRADES, _USER comes
 * before _LANGUAGE here and no unique index exists, so repeated rows for the same user and lesson
 * are all kept.
 */
package ru.fenranor.lingo.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LessonsStatsDao extends AbstractDao<LessonsStats, Long> {

    public static final String TABLENAME = "LESSONS_STATS";

    /**
     * Properties of entity LessonsStats.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named Id in Java but maps to the "_id" column; query code must use
         * Properties.Id, not a property called _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals give both the cursor offset and bind index minus one: _user is ordinal 1,
         * offset+1, bind index 2, which differs from GradesDao where _language holds that slot.
         */
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Content = new Property(3, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(4, int.class, "scenario", false, "SCENARIO");
        /**
         * TimeStart, TimeStop and Time are int properties, read back with getInt, so only values
         * within 32-bit range survive a write and read.
         */
        public final static Property TimeStart = new Property(5, int.class, "timeStart", false, "TIME_START");
        public final static Property TimeStop = new Property(6, int.class, "timeStop", false, "TIME_STOP");
        public final static Property Time = new Property(7, int.class, "time", false, "TIME");
        public final static Property Balls = new Property(8, int.class, "balls", false, "BALLS");
        public final static Property Known = new Property(9, int.class, "known", false, "KNOWN");
        public final static Property Repeat = new Property(10, int.class, "repeat", false, "REPEAT");
        public final static Property Viewed = new Property(11, int.class, "viewed", false, "VIEWED");
        public final static Property Finished = new Property(12, int.class, "finished", false, "FINISHED");
        public final static Property Uploaded = new Property(13, int.class, "uploaded", false, "UPLOADED");
    }


    public LessonsStatsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes daoSession to AbstractDao together with the config.
     */
    public LessonsStatsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix covers the table and all eight indexes, so calling with ifNotExists=true on
        // an existing database creates nothing and raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT and is the only column that may be left unbound; the other thirteen
        // are NOT NULL and always receive a value from a primitive getter.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSONS_STATS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 3: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 4: scenario
                "\"TIME_START\" INTEGER NOT NULL ," + // 5: timeStart
                "\"TIME_STOP\" INTEGER NOT NULL ," + // 6: timeStop
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"BALLS\" INTEGER NOT NULL ," + // 8: balls
                "\"KNOWN\" INTEGER NOT NULL ," + // 9: known
                "\"REPEAT\" INTEGER NOT NULL ," + // 10: repeat
                "\"VIEWED\" INTEGER NOT NULL ," + // 11: viewed
                "\"FINISHED\" INTEGER NOT NULL ," + // 12: finished
                "\"UPLOADED\" INTEGER NOT NULL );"); // 13: uploaded
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS__USER ON LESSONS_STATS" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS__LANGUAGE ON LESSONS_STATS" +
                " (\"_LANGUAGE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_CONTENT ON LESSONS_STATS" +
                " (\"CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_SCENARIO ON LESSONS_STATS" +
                " (\"SCENARIO\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_TIME_START ON LESSONS_STATS" +
                " (\"TIME_START\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_TIME_STOP ON LESSONS_STATS" +
                " (\"TIME_STOP\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_FINISHED ON LESSONS_STATS" +
                " (\"FINISHED\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_UPLOADED ON LESSONS_STATS" +
                " (\"UPLOADED\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSONS_STATS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonsStats entity) {
        // Clears the previous entity's bindings so a null id really binds as NULL rather than
        // reusing an old key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 unbound on a null id lets SQLite allocate the next id; a non-null id is
        // written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes 2 to 14 follow the CREATE TABLE order; e.g. known goes to 10 because KNOWN
        // is the tenth column.
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.getScenario());
        stmt.bindLong(6, entity.getTimeStart());
        stmt.bindLong(7, entity.getTimeStop());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getBalls());
        stmt.bindLong(10, entity.getKnown());
        stmt.bindLong(11, entity.getRepeat());
        stmt.bindLong(12, entity.getViewed());
        stmt.bindLong(13, entity.getFinished());
        stmt.bindLong(14, entity.getUploaded());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonsStats entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; any reorder must be made
        // in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.getScenario());
        stmt.bindLong(6, entity.getTimeStart());
        stmt.bindLong(7, entity.getTimeStop());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getBalls());
        stmt.bindLong(10, entity.getKnown());
        stmt.bindLong(11, entity.getRepeat());
        stmt.bindLong(12, entity.getViewed());
        stmt.bindLong(13, entity.getFinished());
        stmt.bindLong(14, entity.getUploaded());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns; offset is non-zero when the cursor
        // row also carries other columns before these.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LessonsStats readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order; only the id is null-checked since every other
        // column is NOT NULL and read as a primitive.
        LessonsStats entity = new LessonsStats(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getInt(offset + 3), // content
            cursor.getInt(offset + 4), // scenario
            cursor.getInt(offset + 5), // timeStart
            cursor.getInt(offset + 6), // timeStop
            cursor.getInt(offset + 7), // time
            cursor.getInt(offset + 8), // balls
            cursor.getInt(offset + 9), // known
            cursor.getInt(offset + 10), // repeat
            cursor.getInt(offset + 11), // viewed
            cursor.getInt(offset + 12), // finished
            cursor.getInt(offset + 13) // uploaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LessonsStats entity, int offset) {
        // Refills an already-existing LessonsStats object field by field from the same offsets, so
        // the object keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setContent(cursor.getInt(offset + 3));
        entity.setScenario(cursor.getInt(offset + 4));
        entity.setTimeStart(cursor.getInt(offset + 5));
        entity.setTimeStop(cursor.getInt(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setBalls(cursor.getInt(offset + 8));
        entity.setKnown(cursor.getInt(offset + 9));
        entity.setRepeat(cursor.getInt(offset + 10));
        entity.setViewed(cursor.getInt(offset + 11));
        entity.setFinished(cursor.getInt(offset + 12));
        entity.setUploaded(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LessonsStats entity, long rowId) {
        // Copies the insert's row id into the entity so later saves of this object update the same
        // row instead of inserting again.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LessonsStats entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LessonsStats entity) {
        // True once an id is set; a null entity argument causes NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to run updates on LessonsStats rows.
        return true;
    }
    
}
