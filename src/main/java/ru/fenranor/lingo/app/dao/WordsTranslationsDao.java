/*
 * Maps WordsTranslations objects to the WORDS_TRANSLATIONS table for greenDAO. createTable builds
 * the table and a non-unique index on the word and language pair. bindValues fills insert and
 * update statements, the read methods turn cursor rows back into entities, and
 * updateKeyAfterInsert copies the new row id into the entity. All of them share one five-column
 * order, _id, _WORD, _LANGUAGE, NAME, TRANSCRIPTION, so any column change has to be made in each
 * place.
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
 * DAO for the WORDS_TRANSLATIONS table. The column order must match in four places: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal + 1) and the cursor reads (offset + ordinal).
 */
public class WordsTranslationsDao extends AbstractDao<WordsTranslations, Long> {

    /**
     * Table name for the base DAO; it must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WORDS_TRANSLATIONS";

    /**
     * Properties of entity WordsTranslations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * long.class marks a primitive field backed by a NOT NULL column, so it is always bound
         * and read without a null check.
         */
        public final static Property _word = new Property(1, long.class, "_word", false, "_WORD");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Transcription = new Property(4, String.class, "transcription", false, "TRANSCRIPTION");
    }


    public WordsTranslationsDao(DaoConfig config) {
        super(config);
    }

    public WordsTranslationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is reused for the index name too, so with true both statements can be
        // repeated without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the top row is
        // deleted. The index on (_WORD, _LANGUAGE) is not unique, so a word may have several rows
        // in one language; it can serve lookups by _WORD alone or by both columns together.
        db.execSQL("CREATE TABLE " + constraint + "\"WORDS_TRANSLATIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_WORD\" INTEGER NOT NULL ," + // 1: _word
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"NAME\" TEXT ," + // 3: name
                "\"TRANSCRIPTION\" TEXT );"); // 4: transcription
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_WORDS_TRANSLATIONS__WORD__LANGUAGE ON \"WORDS_TRANSLATIONS\"" +
                " (\"_WORD\" ASC,\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORDS_TRANSLATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordsTranslations entity) {
        // Clearing first sets every parameter to NULL, so a skipped name or transcription is
        // stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id stays unbound (NULL), which lets SQLite assign the next id on insert.
            stmt.bindLong(1, _id);
        }
        // Primitive fields are bound unconditionally; a field never set binds 0.
        stmt.bindLong(2, entity.get_word());
        stmt.bindLong(3, entity.get_language());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String transcription = entity.getTranscription();
        // Bind index 5 is ordinal 4 plus one; a null transcription leaves the parameter NULL.
        if (transcription != null) {
            stmt.bindString(5, transcription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordsTranslations entity) {
        // Same binding for a raw Android statement; keep both overloads identical.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_word());
        stmt.bindLong(3, entity.get_language());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String transcription = entity.getTranscription();
        if (transcription != null) {
            stmt.bindString(5, transcription);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key comes back as null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WordsTranslations readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; with offset 0, name comes from column 3 and
        // transcription from column 4, and each is null when its column is NULL.
        WordsTranslations entity = new WordsTranslations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _word
            cursor.getLong(offset + 2), // _language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // transcription
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WordsTranslations entity, int offset) {
        // Refills an existing object in place with the same column positions as the creating
        // overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_word(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranscription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(WordsTranslations entity, long rowId) {
        // Stores the id SQLite assigned so later updates and deletes address this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WordsTranslations entity) {
        // A null entity yields a null key, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WordsTranslations entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
