/*
 * Maps Grades objects to rows of the GRADES table by extending greenDAO's AbstractDao with a Long
 * key. createTable and dropTable manage the schema. The two bindValues overloads write an entity
 * into statement parameters 1 to 10, and the two readEntity methods read it back from cursor
 * columns offset+0 to offset+9. updateKeyAfterInsert copies the generated row id into the entity.
 * The column order in Properties, CREATE TABLE, bindValues and readEntity is one shared layout, so
 * a column added or moved in one place must be changed in all four.
 */
package ru.fenranor.lingo.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GradesDao extends AbstractDao<Grades, Long> {

    public static final String TABLENAME = "GRADES";

    /**
     * Properties of entity Grades.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property; it is a boxed Long so that a
         * not-yet-inserted entity can carry null, and it maps to the quoted "_id" column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Each Property ordinal equals the cursor offset used in readEntity and is one less than
         * the bind index in bindValues, e.g. _language is ordinal 1, cursor offset+1 and bind
         * index 2.
         */
        public final static Property _language = new Property(1, long.class, "_language", false, "_LANGUAGE");
        public final static Property Content = new Property(2, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(3, int.class, "scenario", false, "SCENARIO");
        public final static Property Module = new Property(4, int.class, "module", false, "MODULE");
        public final static Property _playlist = new Property(5, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _user = new Property(6, long.class, "_user", false, "_USER");
        /**
         * Timestamp is int-typed: it is bound with bindLong but read back with getInt, so only
         * values that fit in 32 bits round-trip unchanged.
         */
        public final static Property Timestamp = new Property(7, int.class, "timestamp", false, "TIMESTAMP");
        public final static Property Uploaded = new Property(8, int.class, "uploaded", false, "UPLOADED");
        public final static Property Grade = new Property(9, int.class, "grade", false, "GRADE");
    }


    public GradesDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant hands daoSession to AbstractDao along with the config.
     */
    public GradesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and for every index, so with ifNotExists=true
        // the whole method can run again on an existing schema without a "table/index already
        // exists" error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, matching the primitive getters, and _id uses
        // AUTOINCREMENT so SQLite assigns it when the insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"GRADES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 1: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 2: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 3: scenario
                "\"MODULE\" INTEGER NOT NULL ," + // 4: module
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 5: _playlist
                "\"_USER\" INTEGER NOT NULL ," + // 6: _user
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"UPLOADED\" INTEGER NOT NULL ," + // 8: uploaded
                "\"GRADE\" INTEGER NOT NULL );"); // 9: grade
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__LANGUAGE ON GRADES" +
                " (\"_LANGUAGE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_CONTENT ON GRADES" +
                " (\"CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_SCENARIO ON GRADES" +
                " (\"SCENARIO\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_MODULE ON GRADES" +
                " (\"MODULE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__PLAYLIST ON GRADES" +
                " (\"_PLAYLIST\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__USER ON GRADES" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_TIMESTAMP ON GRADES" +
                " (\"TIMESTAMP\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_UPLOADED ON GRADES" +
                " (\"UPLOADED\" ASC);");
        // Unique index over six columns: a second plain insert with the same language, content,
        // scenario, module, playlist and user is rejected by SQLite even if timestamp, uploaded or
        // grade differ; e.g. two grades for user 5 on the same lesson tuple cannot coexist.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GRADES__LANGUAGE_CONTENT_SCENARIO_MODULE__PLAYLIST__USER ON GRADES" +
                " (\"_LANGUAGE\" ASC,\"CONTENT\" ASC,\"SCENARIO\" ASC,\"MODULE\" ASC,\"_PLAYLIST\" ASC,\"_USER\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false, SQLite raises an error when GRADES is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Grades entity) {
        // Statements are reused between calls, so old bindings are cleared first; otherwise a null
        // _id would leave a previous entity's id bound in slot 1.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 unbound (NULL), letting AUTOINCREMENT pick the key on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_language());
        stmt.bindLong(3, entity.getContent());
        stmt.bindLong(4, entity.getScenario());
        stmt.bindLong(5, entity.getModule());
        stmt.bindLong(6, entity.get_playlist());
        stmt.bindLong(7, entity.get_user());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.getUploaded());
        stmt.bindLong(10, entity.getGrade());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Grades entity) {
        // Same binding as the DatabaseStatement overload, for the raw SQLiteStatement type; both
        // overloads must stay identical in order and indexes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_language());
        stmt.bindLong(3, entity.getContent());
        stmt.bindLong(4, entity.getScenario());
        stmt.bindLong(5, entity.getModule());
        stmt.bindLong(6, entity.get_playlist());
        stmt.bindLong(7, entity.get_user());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.getUploaded());
        stmt.bindLong(10, entity.getGrade());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read at
        // offset+0; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Grades readEntity(Cursor cursor, int offset) {
        // Arguments follow the Grades constructor order, which must match the column layout; only
        // _id is null-checked because all other columns are NOT NULL.
        Grades entity = new Grades(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _language
            cursor.getInt(offset + 2), // content
            cursor.getInt(offset + 3), // scenario
            cursor.getInt(offset + 4), // module
            cursor.getLong(offset + 5), // _playlist
            cursor.getLong(offset + 6), // _user
            cursor.getInt(offset + 7), // timestamp
            cursor.getInt(offset + 8), // uploaded
            cursor.getInt(offset + 9) // grade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Grades entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_language(cursor.getLong(offset + 1));
        entity.setContent(cursor.getInt(offset + 2));
        entity.setScenario(cursor.getInt(offset + 3));
        entity.setModule(cursor.getInt(offset + 4));
        entity.set_playlist(cursor.getLong(offset + 5));
        entity.set_user(cursor.getLong(offset + 6));
        entity.setTimestamp(cursor.getInt(offset + 7));
        entity.setUploaded(cursor.getInt(offset + 8));
        entity.setGrade(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Grades entity, long rowId) {
        // Stores the row id returned by the insert, so that later key lookups, updates and deletes
        // on this same object address its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Grades entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Grades entity) {
        // An entity whose _id is still null counts as keyless; a null entity here throws
        // NullPointerException.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Grades rows may be updated through this DAO.
        return true;
    }
    
}
