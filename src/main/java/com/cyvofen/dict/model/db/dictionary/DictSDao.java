/*
 * Maps DictSRow objects to and from the dict_s SQLite table for greenDAO. The static createTable
 * and dropTable manage the schema. bindValues writes the six fields into statement parameters 1 to
 * 6, and readEntity and readEntityInto read them back from cursor columns offset to offset+5, in
 * the order that Properties fixes. The Object-typed overrides cast to DictSRow and forward to the
 * typed methods, and the caller-supplied wid serves as the key throughout.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;

import org.greenrobot.greendao.Property;

public class DictSDao extends org.greenrobot.greendao.AbstractDao {

    /**
     * The SQL in createTable and dropTable writes the literal "dict_s" and does not read this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "dict_s";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal matches the cursor offset: WID is column 0 and WORD_LENGTH is column 5. Only WID
     * is marked as the key.
     */
    public static class Properties {
        public final static Property WID = new Property(0, int.class, "wid", true, "wid");
        public final static Property WORD = new Property(1, String.class, "word", false, "word");
        public final static Property ACCENT = new Property(2, String.class, "accent", false, "accent");
        public final static Property MEAN_CN = new Property(3, String.class, "meanCn", false, "mean_cn");
        public final static Property FREQ = new Property(4, float.class, "freq", false, "freq");
        public final static Property WORD_LENGTH = new Property(5, int.class, "wordLength", false, "word_length");
    }


    public DictSDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DictSDao(org.greenrobot.greendao.internal.DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * This and the other Object overrides only cast and forward, so passing anything that is not a
     * DictSRow throws ClassCastException.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((DictSRow) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntityInto(cursor, (DictSRow) entity, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DictSRow) entity);
    }

    @Override
    protected void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (DictSRow) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return isEntityUpdateable((DictSRow) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((DictSRow) entity);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // One flag governs both statements. With ifNotExists false, a second call fails on CREATE
        // TABLE and never reaches the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"dict_s\" (" +
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // The composite index on word, then freq, lets SQLite find rows by word, or by word and
        // freq, without scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "dict_s_word_freq_index ON \"dict_s\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_s\"";
        db.execSQL(sql);
    }

    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DictSRow entity) {
        // Null strings are skipped below, so clearing first is what turns them into NULL. Without
        // it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getWid());
 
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
        // freq is widened to double and wordLength to long, because the statement binds only those
        // wider types. Positions 5 and 6 must match the freq and word_length columns.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    protected final void bindValues(SQLiteStatement stmt, DictSRow entity) {
        // Does the same binding as the DatabaseStatement overload above, but on an android
        // SQLiteStatement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getWid());
 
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

    /**
     * The key is the first of the entity's columns. For example, with offset 3, wid is read from
     * column 3 and wordLength from column 8.
     */
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    /**
     * The three text columns may be NULL and are checked with isNull. wid, freq and wordLength are
     * NOT NULL in the schema and are read directly.
     */
    public DictSRow readEntity(Cursor cursor, int offset) {
        DictSRow entity = new DictSRow(
            cursor.getInt(offset + 0), // wid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    /**
     * Overwrites all six fields of an existing entity from the same columns that readEntity uses,
     * without creating a new object.
     */
    public void readEntityInto(Cursor cursor, DictSRow entity, int offset) {
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    /**
     * Ignores rowId and returns wid. wid is declared INTEGER PRIMARY KEY, which SQLite treats as
     * the rowid itself, so the key is already known before the insert.
     */
    protected final Integer updateKeyAfterInsert(DictSRow entity, long rowId) {
        return entity.getWid();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    public Integer getKey(DictSRow entity) {
        if(entity != null) {
            return entity.getWid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Always throws UnsupportedOperationException, and hasKey(Object) passes straight through to it.
     */
    public boolean isEntityUpdateable(DictSRow entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    

}
