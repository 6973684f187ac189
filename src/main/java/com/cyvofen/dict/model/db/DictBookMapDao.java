/*
 * Maps TopicBookMap objects to rows of the two-column topic_book_map table and back. createTable
 * and dropTable issue the DDL, bindValues puts topicId and bookIds on the statement passed in, and
 * readEntity reads them from a cursor row at offset and offset + 1. The int topic_id key comes
 * from the entity itself, and bookIds is kept as one nullable string, with nothing here splitting
 * it. Column positions in createTable, Properties, bindValues and readEntity must stay in step.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.TopicBookMap;

import org.a.a.d.c_2;
import org.a.a.i_2;

/**
 * DAO for table "topic_book_map".
*/
public class DictBookMapDao extends org.a.a.a_2 {

    /**
     * The literal table name is repeated in the createTable and dropTable SQL, so a rename must
     * edit those strings too.
     */
    public static final String TABLENAME = "topic_book_map";

    /**
     * Properties of entity TopicBookMap.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static i_2 TopicId = new i_2(0, int.class, "topicId", true, "topic_id");
        public final static i_2 BookIds = new i_2(1, String.class, "bookIds", false, "book_ids");
    }


    public DictBookMapDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public DictBookMapDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only topic_id is NOT NULL; book_ids may be NULL, matching the null check in bindValues
        // and the isNull check in readEntity.
        db.a("CREATE TABLE " + constraint + "\"topic_book_map\" (" + //
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"book_ids\" TEXT);"); // 1: bookIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        // With ifExists false this fails when topic_book_map is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"topic_book_map\"";
        db.a(sql);
    }

    protected final void bindValues(c_2 stmt, TopicBookMap entity) {
        stmt.d();
        stmt.a(1, entity.getTopicId());
 
        String bookIds = entity.getBookIds();
        if (bookIds != null) {
            stmt.a(2, bookIds);
        }
    }

    protected final void bindValues(SQLiteStatement stmt, TopicBookMap entity) {
        // Clearing first means a null bookIds is left unbound and stored as NULL, not carried over
        // from a previous entity on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopicId());
 
        String bookIds = entity.getBookIds();
        if (bookIds != null) {
            stmt.bindString(2, bookIds);
        }
    }

    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    public TopicBookMap readEntity(Cursor cursor, int offset) {
        // topic_id is read without an isNull check because the column is NOT NULL; book_ids
        // becomes null when the cursor holds NULL.
        TopicBookMap entity = new TopicBookMap( //
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // bookIds
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, TopicBookMap entity, int offset) {
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setBookIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is not used: topic_id is INTEGER PRIMARY KEY, so the inserted row's rowid equals the
     * bound topicId, e.g. 12 in, rowid 12, and the entity keeps its key.
     */
    protected final Integer updateKeyAfterInsert(TopicBookMap entity, long rowId) {
        return entity.getTopicId();
    }
    
    public Integer getKey(TopicBookMap entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so b(Object) ends in UnsupportedOperationException for this table.
     */
    public boolean hasKey(TopicBookMap entity) {
        // The database column is not null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((TopicBookMap) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (TopicBookMap) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (TopicBookMap) entity);
    }

    @Override
    protected void a(c_2 stmt, Object entity) {
        bindValues(stmt, (TopicBookMap) entity);
    }

    @Override
    public Object a(Object entity) {
        return getKey((TopicBookMap) entity);
    }

    @Override
    public boolean b(Object entity) {
        return hasKey((TopicBookMap) entity);
    }

    @Override
    public Object a(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        // Returns a new entity, unlike a(Cursor, Object, int), which refills the given one.
        return readEntity(cursor, offset);
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
