package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "dict_g_k".
 */
public class DictGKDao extends org.greenrobot.greendao.AbstractDao {

    /**
     * createTable and dropTable write the table name into their SQL directly, so renaming means
     * editing those strings as well.
     */
    public static final String TABLENAME = "dict_g_k";

    /**
     * Properties of entity DictGKEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix each column's place in a row and in the bind order; the true flag
         * marks wid as the primary key.
         */
        public final static Property wid = new Property(0, int.class, "wid", true, "wid");
        public final static Property word = new Property(1, String.class, "word", false, "word");
        public final static Property accent = new Property(2, String.class, "accent", false, "accent");
        public final static Property meanCn = new Property(3, String.class, "meanCn", false, "mean_cn");
        public final static Property freq = new Property(4, float.class, "freq", false, "freq");
        public final static Property wordLength = new Property(5, int.class, "wordLength", false, "word_length");
    }

    // Untyped overrides that cast and delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // rowId is forwarded but not used; the key remains the wid carried by the entity.
        return getKey((DictRecordZeta) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (DictRecordZeta) entity, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindStatement(stmt, (DictRecordZeta) entity);
    }

    @Override
    protected void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (DictRecordZeta) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((DictRecordZeta) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((DictRecordZeta) entity);
    }

    public DictGKDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DictGKDao(org.greenrobot.greendao.internal.DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // One prefix feeds both statements: with ifNotExists true the table and the index are each
        // created with IF NOT EXISTS, so the call is harmless on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"dict_g_k\" (" +
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        db.execSQL("CREATE INDEX " + constraint + "dict_g_k_word_freq_index ON \"dict_g_k\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // The index is not dropped separately; SQLite deletes a table's indexes with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_g_k\"";
        db.execSQL(sql);
    }

    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DictRecordZeta entity) {
        // Statements can be reused with old bindings, and null strings below are left unbound, so
        // clearing first is what turns them into NULL.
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
        // The float freq is widened to double for the REAL column; wid and wordLength are bound as
        // longs.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    protected final void bindStatement(SQLiteStatement stmt, DictRecordZeta entity) {
        // Same six slots as the DatabaseStatement variant above, for the SQLiteStatement path; any
        // change has to be made in both.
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
        // Reads the key from the first column of the entity's block, which begins at offset.
        return cursor.getInt(offset + 0);
    }    

    public DictRecordZeta readEntity(Cursor cursor, int offset) {
        // Only the three text columns are guarded with isNull, keeping NULL as null; freq and
        // word_length are NOT NULL and are read directly.
        DictRecordZeta entity = new DictRecordZeta(
            cursor.getInt(offset + 0), // wid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    public void readInto(Cursor cursor, DictRecordZeta entity, int offset) {
        // Fills an existing entity in place, overwriting all six fields, with the same offsets
        // readEntity uses.
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    protected final Integer getKey(DictRecordZeta entity, long rowId) {
        // Because wid is INTEGER PRIMARY KEY, SQLite uses it as the row id, so the entity's own
        // value already equals rowId.
        return entity.getWid();
    }
    
    public Integer keyOf(DictRecordZeta entity) {
        // Returns null for a null entity rather than throwing.
        return entity != null ? entity.getWid() : null;
    }
    
    /**
     * Throws UnsupportedOperationException on every call, also when reached through the Object
     * overload; keyOf gives the key.
     */
    public boolean hasKey(DictRecordZeta entity) {
        // Unsupported for entities with a non-null key
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
