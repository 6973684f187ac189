/*
 * Maps CollectWord objects to rows of the collect_words table through greenDAO's AbstractDao,
 * keyed by universeTopicId. The static createTable and dropTable calls build and remove the table.
 * bindValues writes an entity's three fields into a statement, and readKey and readEntity turn
 * cursor rows back into entities. All of them share one column order: index 0 is
 * universe_topic_id, 1 is create_at and 2 is score, matching the Properties ordinals, so a new
 * column must take the same position everywhere.
 */
package com.cyvofen.dict.model.db.study;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "collect_words".
*/
public class CollectWordDao extends AbstractDao<CollectWord, Long> {

    public static final String TABLENAME = "collect_words";

    /**
     * Properties of entity CollectWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column index that readEntity reads; true marks
         * universeTopicId as the primary key, while the other two pass false.
         */
        public final static Property universeTopicId = new Property(0, long.class, "universeTopicId", true, "universe_topic_id");
        public final static Property createAt = new Property(1, long.class, "createAt", false, "create_at");
        public final static Property score = new Property(2, int.class, "score", false, "score");
    }


    public CollectWordDao(DaoConfig config) {
        super(config);
    }
    
    public CollectWordDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes the statement do nothing when the table already
        // exists, instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the rowid, so the topic id itself is
        // the row's storage key.
        db.execSQL("CREATE TABLE " + constraint + "\"collect_words\" (" + //
                "\"universe_topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: universeTopicId
                "\"create_at\" INTEGER NOT NULL ," + // 1: createAt
                "\"score\" INTEGER NOT NULL );"); // 2: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collect_words\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectWord entity) {
        // Clearing first means no value from an earlier use of the statement survives; all three
        // slots are then set again, with parameter numbers starting at 1 while cursor offsets
        // start at 0.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUniverseTopicId());
        stmt.bindLong(2, entity.getCreateAt());
        stmt.bindLong(3, entity.getScore());
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectWord entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUniverseTopicId());
        stmt.bindLong(2, entity.getCreateAt());
        stmt.bindLong(3, entity.getScore());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollectWord readEntity(Cursor cursor, int offset) {
        CollectWord entity = new CollectWord( //
            cursor.getLong(offset + 0), // universeTopicId
            cursor.getLong(offset + 1), // createAt
            cursor.getInt(offset + 2) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectWord entity, int offset) {
        entity.setUniverseTopicId(cursor.getLong(offset + 0));
        entity.setCreateAt(cursor.getLong(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CollectWord entity, long rowId) {
        // Because universe_topic_id aliases the rowid, the returned rowId equals the id that was
        // bound: inserting an entity with id 42 yields rowId 42, and the setter writes 42 back.
        entity.setUniverseTopicId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CollectWord entity) {
        if(entity != null) {
            return entity.getUniverseTopicId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CollectWord entity) {
        // The key is a primitive long, so it always holds a value; as the message says, this check
        // is not supported and throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
