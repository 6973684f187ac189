package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.DaoSession;
import org.a.a.i_2;

/**
 * DAO for table "dict_p_r".
 */
public class DictPRDao extends org.a.a.a_2 {

    /**
     * Must match the table name written into the SQL of createTable and dropTable; those strings
     * do not read this constant.
     */
    public static final String TABLENAME = "dict_p_r";

    /**
     * Properties of entity DictPREntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor column positions read below and the column order in
         * createTable; statement parameter numbers are ordinal plus one.
         */
        public final static i_2 wid = new i_2(0, int.class, "wid", true, "wid");
        public final static i_2 word = new i_2(1, String.class, "word", false, "word");
        public final static i_2 accent = new i_2(2, String.class, "accent", false, "accent");
        public final static i_2 meanCn = new i_2(3, String.class, "meanCn", false, "mean_cn");
        /**
         * Declared float but stored as REAL; bindStatement widens it to double and the readers
         * narrow it back with getFloat.
         */
        public final static i_2 freq = new i_2(4, float.class, "freq", false, "freq");
        public final static i_2 wordLength = new i_2(5, int.class, "wordLength", false, "word_length");
    }

    // Untyped overrides that cast and delegate to the typed methods below.
    @Override
    protected Object a(Object entity, long rowId) {
        // An entity of any type other than DictPREntity fails here with ClassCastException.
        return getKey((DictPREntity) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (DictPREntity) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindStatement(stmt, (DictPREntity) entity);
    }

    @Override
    protected void a(org.a.a.d.c_2 stmt, Object entity) {
        bindValues(stmt, (DictPREntity) entity);
    }

    @Override
    public boolean a(Object entity) {
        return hasKey((DictPREntity) entity);
    }

    @Override
    public Object b(Object entity) {
        return keyOf((DictPREntity) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public DictPRDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public DictPRDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        // The same prefix guards the index, so with false a second call fails on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"dict_p_r\" (" +
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // The composite index on word then freq lets SQLite find rows by word and return them in
        // freq order without a separate sort.
        db.a("CREATE INDEX " + constraint + "dict_p_r_word_freq_index ON \"dict_p_r\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        // Without IF EXISTS this fails when the table is absent; SQLite drops the word/freq index
        // together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_p_r\"";
        db.a(sql);
    }

    protected final void bindValues(org.a.a.d.c_2 stmt, DictPREntity entity) {
        stmt.d();

        // wid is always passed; word, accent and mean_cn are passed only when non-null.
        stmt.a(1, entity.getWid());
 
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

    protected final void bindStatement(SQLiteStatement stmt, DictPREntity entity) {
        // Clearing first makes every skipped null string bind as NULL rather than keep the
        // previous entity's value.
        stmt.clearBindings();
 
        {
            stmt.bindLong(1, entity.getWid());
        }
 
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
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    public Integer readKey(Cursor cursor, int offset) {
        // wid sits at offset itself, so the six columns must appear in property order starting at
        // offset.
        return cursor.getInt(offset + 0);
    }    

    public DictPREntity readEntity(Cursor cursor, int offset) {
        // Only the three TEXT columns can be NULL; freq and word_length are NOT NULL in the schema
        // and are read directly.
        DictPREntity entity = new DictPREntity(
            cursor.getInt(offset + 0), // wid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    public void readInto(Cursor cursor, DictPREntity entity, int offset) {
        // Overwrites every field, key included, with the row at offset.
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    protected final Integer getKey(DictPREntity entity, long rowId) {
        // rowId is ignored: wid is INTEGER PRIMARY KEY, an alias of the SQLite rowid, so the
        // entity already holds the stored key.
        return entity.getWid();
    }
    
    public Integer keyOf(DictPREntity entity) {
        // A null entity yields null instead of throwing.
        return entity != null ? entity.getWid() : null;
    }
    
    public boolean hasKey(DictPREntity entity) {
        // Unsupported for entities with a non-null key
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
