/*
 * Maps DictBCZEntry objects to rows of dict_bcz and back. createTable and dropTable issue the DDL,
 * bindValues places an entity's fields on the statement passed in, and readEntity builds or
 * refills an entity from a cursor row. The field at Properties ordinal k goes to statement index k
 * + 1 and comes from cursor position offset + k, so those places must be edited together. Its
 * schema, index and key handling mirror dict_a_b: an int topic_id key that the entity supplies and
 * an index over word and freq.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.DictBCZEntry;

import org.a.a.d.c_2;
import org.a.a.i_2;

/**
 * DAO for table "dict_bcz".
*/
public class DictBCZDao extends org.a.a.a_2 {

    public static final String TABLENAME = "dict_bcz";

    /**
     * Properties of entity DictBCZEntry.<br/>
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


    public DictBCZDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public DictBCZDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        // The guard covers the CREATE INDEX as well, so ifNotExists true makes a rerun harmless
        // for both statements, while false fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The composite index created below, on word then freq, lets SQLite match one word and
        // return its rows already ordered by freq.
        db.a("CREATE TABLE " + constraint + "\"dict_bcz\" (" + //
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // Add Indexes
        db.a("CREATE INDEX " + constraint + "dict_bcz_word_freq_index ON \"dict_bcz\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        // Dropping the table also drops dict_bcz_word_freq_index in SQLite, so no separate DROP
        // INDEX is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_bcz\"";
        db.a(sql);
    }

    protected final void bindValues(c_2 stmt, DictBCZEntry entity) {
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

    protected final void bindValues(SQLiteStatement stmt, DictBCZEntry entity) {
        // Clearing before binding keeps a null TEXT field from inheriting the value bound for the
        // previous entity; left unbound, it is stored as NULL.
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
        // freq is a float widened to double here and narrowed by getFloat on read; e.g. 0.1f is
        // stored as 0.10000000149011612 and read back as 0.1f.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    /**
     * Only the three TEXT columns are null-checked; topic_id, freq and word_length are NOT NULL,
     * so they are read directly.
     */
    public DictBCZEntry readEntity(Cursor cursor, int offset) {
        DictBCZEntry entity = new DictBCZEntry( //
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, DictBCZEntry entity, int offset) {
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    /**
     * Does not use rowId: with topic_id as INTEGER PRIMARY KEY, the new row's rowid is the topicId
     * that was bound, so returning that key, e.g. 7 for topic 7, gives the same value and leaves
     * the entity unchanged.
     */
    protected final Integer updateKeyAfterInsert(DictBCZEntry entity, long rowId) {
        return entity.getTopicId();
    }
    
    public Integer getKey(DictBCZEntry entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so b(Object) never returns a boolean for this table.
     */
    public boolean hasKey(DictBCZEntry entity) {
        // The database column is not null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.
    @Override
    protected Object a(Object entity, long rowId) {
        // Forwards the insert's rowId, which updateKeyAfterInsert discards.
        return updateKeyAfterInsert((DictBCZEntry) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (DictBCZEntry) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DictBCZEntry) entity);
    }

    @Override
    protected void a(c_2 stmt, Object entity) {
        bindValues(stmt, (DictBCZEntry) entity);
    }

    @Override
    public boolean b(Object entity) {
        return hasKey((DictBCZEntry) entity);
    }

    @Override
    public Object a(Object entity) {
        return getKey((DictBCZEntry) entity);
    }

    @Override
    public Object a(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        // Creates a new entity, whereas a(Cursor, Object, int) refills the one passed in.
        return readEntity(cursor, offset);
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
