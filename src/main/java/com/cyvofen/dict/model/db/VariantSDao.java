/*
 * Maps VariantS entities onto the table variant_s, which holds two TEXT columns, variant and
 * origin, with an ascending index on variant. Writes bind variant to slot 1 and origin to slot 2,
 * with either of the two bindValues overloads depending on the statement type. Reads take the
 * cursor columns at offset and offset+1, either into a new entity or into an existing one. Because
 * the key type is Void, no key is ever read, derived or assigned.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.VariantS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "variant_s".
*/
public class VariantSDao extends AbstractDao<VariantS, Void> {

    public static final String TABLENAME = "variant_s";

    /**
     * Properties of entity VariantS.
    */
    public static class Properties {
        /**
         * The ordinal in each Property must agree with the CREATE TABLE column order and the
         * cursor offsets in readEntity. Neither property is flagged as a primary key.
         */
        public final static Property variant = new Property(0, String.class, "variant", false, "variant");
        public final static Property origin = new Property(1, String.class, "origin", false, "origin");
    }


    public VariantSDao(DaoConfig config) {
        super(config);
    }
    
    public VariantSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has the table fails.
        // With true, both the table and the index statements become no-ops if present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns carry no NOT NULL or UNIQUE constraints, so duplicate pairs and nulls are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"variant_s\" (" +
                "\"variant\" TEXT," + // 0: variant
                "\"origin\" TEXT);"); // 1: origin
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "variant_s_variant_index" +
                " ON \"variant_s\"" +
                " (\"variant\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"variant_s\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VariantS entity) {
        // Statements are reused, so without clearing, a null field here would leave the previous
        // entity's value bound. An unbound slot is written as NULL.
        stmt.clearBindings();
 
        String variant = entity.getVariant();
        if (variant != null) {
            stmt.bindString(1, variant);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(2, origin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VariantS entity) {
        // Mirrors the Database overload for android.database.sqlite.SQLiteStatement. Keep the two
        // overloads' slot numbers identical.
        stmt.clearBindings();
 
        String variant = entity.getVariant();
        if (variant != null) {
            stmt.bindString(1, variant);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(2, origin);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VariantS readEntity(Cursor cursor, int offset) {
        // Reads relative to offset, so the entity's columns may start anywhere in the row. A NULL
        // column yields a null field rather than a string.
        VariantS entity = new VariantS(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // origin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VariantS entity, int offset) {
        // Overwrites both fields of the given instance in place, setting null where the column is
        // NULL.
        entity.setVariant(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrigin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VariantS entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VariantS entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VariantS entity) {
        // False for every entity, consistent with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
