/*
 * Maps DictTZRow objects to and from the dict_t_z SQLite table for greenDAO. createTable and
 * dropTable handle the schema. The typed bindValues methods fill statement parameters 1 to 6 from
 * the getters, and readEntity and readEntityInto take cursor columns offset to offset+5, all in
 * the column order that Properties defines. The Object overrides AbstractDao calls cast to
 * DictTZRow and forward, and wid, set by the caller, is the primary key.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;

import org.greenrobot.greendao.Property;

public class DictTZDao extends org.greenrobot.greendao.AbstractDao {

    /**
     * createTable and dropTable spell "dict_t_z" out themselves instead of using this constant, so
     * the two must be kept the same by hand.
     */
    public static final String TABLENAME = "dict_t_z";

    /**
     * Property arguments are ordinal, type, field name, key flag and column name. Ordinals 0 to 5
     * equal the cursor offsets readEntity uses, and meanCn and wordLength map to the snake-case
     * columns mean_cn and word_length.
     */
    public static class Properties {
        public final static Property WID = new Property(0, int.class, "wid", true, "wid");
        public final static Property WORD = new Property(1, String.class, "word", false, "word");
        public final static Property ACCENT = new Property(2, String.class, "accent", false, "accent");
        public final static Property MEAN_CN = new Property(3, String.class, "meanCn", false, "mean_cn");
        public final static Property FREQ = new Property(4, float.class, "freq", false, "freq");
        public final static Property WORD_LENGTH = new Property(5, int.class, "wordLength", false, "word_length");
    }


    public DictTZDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DictTZDao(org.greenrobot.greendao.internal.DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Any entity that is not a DictTZRow fails the cast here, as in the other Object overrides,
     * with ClassCastException.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((DictTZRow) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntityInto(cursor, (DictTZRow) entity, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DictTZRow) entity);
    }

    @Override
    protected void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (DictTZRow) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return isEntityUpdateable((DictTZRow) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((DictTZRow) entity);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement. Without it, calling
        // again on an existing database throws at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"dict_t_z\" (" +
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // The index sorts on word and then freq, so SQLite can use it to find rows by word, or by
        // word and freq.
        db.execSQL("CREATE INDEX " + constraint + "dict_t_z_word_freq_index ON \"dict_t_z\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_t_z\"";
        db.execSQL(sql);
    }

    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DictTZRow entity) {
        // Clearing matters because null strings are not bound below. A statement reused from an
        // earlier entity would otherwise keep that entity's text instead of storing NULL.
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
        // The float and int values are widened to the double and long that the bind calls accept.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    protected final void bindValues(SQLiteStatement stmt, DictTZRow entity) {
        // Does the same binding on an android SQLiteStatement. The parameter order must stay in
        // step with the column order in createTable.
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
     * offset marks where this entity's columns begin in the row. With offset 0, wid is column 0.
     */
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    /**
     * Only word, accent and mean_cn can be NULL, so only they are checked. The NOT NULL columns
     * are read as primitives.
     */
    public DictTZRow readEntity(Cursor cursor, int offset) {
        DictTZRow entity = new DictTZRow(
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
     * Overwrites every field of the given entity from the same six columns, reusing the object
     * instead of allocating one.
     */
    public void readEntityInto(Cursor cursor, DictTZRow entity, int offset) {
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    /**
     * rowId is not used. wid is declared INTEGER PRIMARY KEY and so serves as SQLite's rowid,
     * which means the caller-set wid is already the stored key.
     */
    protected final Integer updateKeyAfterInsert(DictTZRow entity, long rowId) {
        return entity.getWid();
    }
    
    /**
     * Gives null for a null entity instead of throwing.
     */
    public Integer getKey(DictTZRow entity) {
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
     * Always throws UnsupportedOperationException, which hasKey(Object) propagates unchanged.
     */
    public boolean isEntityUpdateable(DictTZRow entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    

}
