package com.cyvofen.dict.model.db.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.a.a.i_2;

/**
 * DAO for the "kvdict" table: each row maps a string key, which is the primary key, to a string
 * value that may be null.
 */
public class KVDao extends org.a.a.a_2<KeyValue, String> {

    public static final String TABLENAME = "kvdict";

    /**
     * Properties of entity KeyValue.
    */
    public static class Properties {
        /**
         * The ordinal (0, 1) must match the column order in createTable, the bind positions (1, 2)
         * and the cursor offsets (+0, +1).
         */
        public final static i_2 Key = new i_2(0, String.class, "key", true, "key");
        public final static i_2 Value = new i_2(1, String.class, "value", false, "value");
    };


    public KVDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public KVDao(org.a.a.f.a_2 config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so a row with a null key is rejected by the
        // database, while value may be NULL.
        db.a("CREATE TABLE " + constraint + "\"kvdict\" (" +
                "\"key\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"value\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kvdict\"";
        db.a(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(org.a.a.d.c_2 stmt, KeyValue entity) {
        stmt.d();
 
        String key = entity.getKey();
        // A null key is left unbound rather than bound as a string; the NOT NULL constraint then
        // refuses the row.
        if (key != null) {
            stmt.a(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.a(2, value);
        }
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, KeyValue entity) {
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
    public String c(Cursor cursor, int offset) {
        // The offset lets this read from a row where these columns do not start at zero; the key
        // is always at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public KeyValue d(Cursor cursor, int offset) {
        KeyValue entity = new KeyValue( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void a(Cursor cursor, KeyValue entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** Returns the entity's key after it was inserted. */
    @Override
    protected final String a(KeyValue entity, long rowId) {
        // The row id is ignored because the identity is the string key, not the SQLite rowid.
        return entity.getKey();
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public String b(KeyValue object) {
        return object != null ? object.getKey() : null;
    }
    
    /** Returns whether the entity has a key. */
    @Override
    public boolean a(KeyValue object) {
        // Unlike b, this throws NullPointerException for a null object.
        return object.getKey() != null;
    }
    
    /** Entities of this DAO can be updated. */
    @Override    
    protected final boolean a() {
        return true;
    }
}
