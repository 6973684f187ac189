package com.cyvofen.dict.model.db.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for the "kvdict" table: each row maps a string key, which is the primary key, to a string
 * value that may be null.
 */
public class KVDao extends org.greenrobot.greendao.AbstractDao<KeyValue, String> {

    public static final String TABLENAME = "kvdict";

    /**
     * Properties of entity KeyValue.
    */
    public static class Properties {
        /**
         * The ordinal (0, 1) must match the column order in createTable, the bind positions (1, 2)
         * and the cursor offsets (+0, +1).
         */
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property Value = new Property(1, String.class, "value", false, "value");
    };


    public KVDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public KVDao(org.greenrobot.greendao.internal.DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so a row with a null key is rejected by the
        // database, while value may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"kvdict\" (" +
                "\"key\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"value\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kvdict\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, KeyValue entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        // A null key is left unbound rather than bound as a string; the NOT NULL constraint then
        // refuses the row.
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValue entity) {
        // Clearing first makes a null field go in as NULL instead of keeping the previous entity's
        // bound value.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /** Reads the key column at the given offset. */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this read from a row where these columns do not start at zero; the key
        // is always at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public KeyValue readEntity(Cursor cursor, int offset) {
        KeyValue entity = new KeyValue( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, KeyValue entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** Returns the entity's key after it was inserted. */
    @Override
    protected final String updateKeyAfterInsert(KeyValue entity, long rowId) {
        // The row id is ignored because the identity is the string key, not the SQLite rowid.
        return entity.getKey();
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public String getKey(KeyValue object) {
        return object != null ? object.getKey() : null;
    }
    
    /** Returns whether the entity has a key. */
    @Override
    public boolean hasKey(KeyValue object) {
        // Unlike getKey, this throws NullPointerException for a null object.
        return object.getKey() != null;
    }
    
    /** Entities of this DAO can be updated. */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
