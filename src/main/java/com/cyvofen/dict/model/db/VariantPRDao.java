/*
 * Stores VariantPr rows in the two-column table variant_p_r through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The bindValues overloads copy variant and origin
 * into statement slots 1 and 2 for writes, and the readEntity methods rebuild or refill an entity
 * from the cursor columns at offset and offset+1. The key type is Void, so rows have no primary
 * key and the key methods return null or false.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.VariantPr;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "variant_p_r".
*/
public class VariantPRDao extends AbstractDao<VariantPr, Void> {

    public static final String TABLENAME = "variant_p_r";

    /**
     * Properties of entity VariantPr.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the offsets readEntity reads.
         * The false flag marks neither column as a primary key.
         */
        public final static Property variant = new Property(0, String.class, "variant", false, "variant");
        public final static Property origin = new Property(1, String.class, "origin", false, "origin");
    }


    public VariantPRDao(DaoConfig config) {
        super(config);
    }
    
    public VariantPRDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and its index, so with ifNotExists true a repeated call
        // leaves an existing schema as it is. With false, creating an existing table fails inside
        // execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are unconstrained TEXT, so null values and repeated variant/origin pairs
        // are stored as given. The ascending index below serves lookups by variant.
        db.execSQL("CREATE TABLE " + constraint + "\"variant_p_r\" (" +
                "\"variant\" TEXT," + // 0: variant
                "\"origin\" TEXT);"); // 1: origin
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "variant_p_r_variant_index" +
                " ON \"variant_p_r\"" +
                " (\"variant\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"variant_p_r\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VariantPr entity) {
        // Clearing first matters because statements are reused across entities: a null field is
        // then left unbound, which SQLite stores as NULL, instead of keeping the previous entity's
        // value.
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
    protected final void bindValues(SQLiteStatement stmt, VariantPr entity) {
        // This is the same binding as the Database overload, for a raw Android SQLiteStatement.
        // Slot 1 must stay variant and slot 2 origin to match the column order.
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
        // No primary key column exists, so there is nothing to read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VariantPr readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The isNull checks turn
        // SQL NULL into a Java null.
        VariantPr entity = new VariantPr(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // variant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // origin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VariantPr entity, int offset) {
        // Refills an existing instance from the same two columns, overwriting both fields, with
        // null where the column is NULL.
        entity.setVariant(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrigin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VariantPr entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VariantPr entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VariantPr entity) {
        // Always false, matching getKey, since the entity has no key field.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
