/*
 * Persists VariantTz entities in the table variant_t_z, one TEXT column each for variant and
 * origin. An ascending index on variant speeds lookups by that column. createTable must run before
 * any read or write against the table, and dropTable removes it. Entities go out through
 * bindValues into slots 1 and 2 and come back through readEntity from the cursor columns at offset
 * and offset+1. The Void key type means rows have no primary key.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.VariantTz;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "variant_t_z".
*/
public class VariantTZDao extends AbstractDao<VariantTz, Void> {

    public static final String TABLENAME = "variant_t_z";

    /**
     * Properties of entity VariantTz.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column positions used by createTable, by the bind slots
         * (ordinal plus one) and by the readEntity offsets.
         */
        public final static Property variant = new Property(0, String.class, "variant", false, "variant");
        public final static Property origin = new Property(1, String.class, "origin", false, "origin");
    }


    public VariantTZDao(DaoConfig config) {
        super(config);
    }
    
    public VariantTZDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS "variant_t_z" and
        // CREATE INDEX IF NOT EXISTS variant_t_z_variant_index, so both are skipped when already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Plain TEXT columns with no constraints, so null values and repeated rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"variant_t_z\" (" +
                "\"variant\" TEXT," + // 0: variant
                "\"origin\" TEXT);"); // 1: origin
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "variant_t_z_variant_index" +
                " ON \"variant_t_z\"" +
                " (\"variant\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"variant_t_z\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VariantTz entity) {
        // Clearing ensures a null variant or origin leaves its slot unbound, which SQLite stores
        // as NULL, instead of reusing the last bound value.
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
    protected final void bindValues(SQLiteStatement stmt, VariantTz entity) {
        // Same logic as the Database overload, for a raw SQLiteStatement. Slot 1 is variant and
        // slot 2 is origin.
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
        // Returns null because the table has no key column.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VariantTz readEntity(Cursor cursor, int offset) {
        // Reads the two columns starting at offset. The isNull checks map SQL NULL to a Java null.
        VariantTz entity = new VariantTz(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // origin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VariantTz entity, int offset) {
        // Refills an existing instance, replacing both fields, with null for NULL columns.
        entity.setVariant(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrigin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VariantTz entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VariantTz entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VariantTz entity) {
        // Always false, in line with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
