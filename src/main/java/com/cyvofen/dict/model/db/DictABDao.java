/*
 * Maps DictABEntry objects to rows of dict_a_b and back, in the same pattern as the other DAOs
 * here: DDL in createTable and dropTable, fields onto the statement passed in by bindValues, and
 * cursor rows into entities in readEntity. The field at Properties ordinal k is bound at statement
 * index k + 1 and read at cursor position offset + k, so those four places change together. The
 * key is an int topic_id supplied by the entity rather than taken from the insert. The table also
 * carries an index on word and freq.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.DictABEntry;

import org.a.a.d.c_2;
import org.a.a.i_2;

/**
 * DAO for table "dict_a_b".
*/
public class DictABDao extends org.a.a.a_2 {

    public static final String TABLENAME = "dict_a_b";

    /**
     * Properties of entity DictABEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static i_2 TopicId = new i_2(0, int.class, "topic_id", true, "topic_id");
        public final static i_2 Word = new i_2(1, String.class, "word", false, "word");
        public final static i_2 Accent = new i_2(2, String.class, "accent", false, "accent");
        public final static i_2 MeanCn = new i_2(3, String.class, "meanCn", false, "mean_cn");
        public final static i_2 Freq = new i_2(4, float.class, "freq", false, "freq");
        public final static i_2 WordLength = new i_2(5, int.class, "wordLength", false, "word_length");
    }


    public DictABDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public DictABDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        // The same guard is reused for the CREATE INDEX below, so with ifNotExists true a rerun
        // leaves both the table and dict_a_b_word_freq_index in place; with false the second run
        // fails on the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // freq is a NOT NULL REAL, and the composite index created below, on word then freq, lets
        // SQLite find the rows for one word and walk them in freq order without a separate sort.
        db.a("CREATE TABLE " + constraint + "\"dict_a_b\" (" + //
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // Add Indexes
        db.a("CREATE INDEX " + constraint + "dict_a_b_word_freq_index ON \"dict_a_b\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        // SQLite drops a table's indexes with it, so dict_a_b_word_freq_index needs no DROP INDEX
        // of its own.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_a_b\"";
        db.a(sql);
    }

    protected final void bindValues(c_2 stmt, DictABEntry entity) {
        stmt.d();
        stmt.a(1, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.a(2, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.a(3, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.a(4, meanCn);
        }
        stmt.a(5, entity.getFreq());
        stmt.a(6, entity.getWordLength());
    }

    /**
     * clearBindings first means a null word, accent or meanCn is left as NULL rather than keeping
     * a value bound for the previous entity.
     */
    protected final void bindValues(SQLiteStatement stmt, DictABEntry entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(3, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(4, meanCn);
        }
        // The float freq is widened for bindDouble and narrowed back by getFloat in readEntity, so
        // 0.1f round-trips as 0.1f even though the REAL holds 0.10000000149011612.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    /**
     * NOT NULL columns are read without an isNull check; each TEXT column becomes null when the
     * cursor holds NULL.
     */
    public DictABEntry readEntity(Cursor cursor, int offset) {
        DictABEntry entity = new DictABEntry( //
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, DictABEntry entity, int offset) {
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    /**
     * rowId is ignored: topic_id is INTEGER PRIMARY KEY, so the inserted row's rowid already
     * equals the bound topicId, e.g. inserting topic 7 yields rowid 7, and returning the entity's
     * own key leaves it untouched.
     */
    protected final Integer updateKeyAfterInsert(DictABEntry entity, long rowId) {
        return entity.getTopicId();
    }
    
    public Integer getKey(DictABEntry entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so reaching it through b(Object) yields UnsupportedOperationException rather
     * than a boolean.
     */
    public boolean hasKey(DictABEntry entity) {
        // The database column is not null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.
    @Override
    protected Object a(Object entity, long rowId) {
        // The rowId is passed on but discarded by updateKeyAfterInsert.
        return updateKeyAfterInsert((DictABEntry) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (DictABEntry) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DictABEntry) entity);
    }

    @Override
    protected void a(c_2 stmt, Object entity) {
        bindValues(stmt, (DictABEntry) entity);
    }

    @Override
    public boolean b(Object entity) {
        return hasKey((DictABEntry) entity);
    }

    @Override
    public Object a(Object entity) {
        return getKey((DictABEntry) entity);
    }

    @Override
    public Object a(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
