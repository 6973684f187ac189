/*
 * Maps WordTopicRecord objects to the SQLite table topic_book_map through greenDAO's AbstractDao,
 * keyed by topic_id. Each row links a topic id to an integer wid and an optional text book_ids
 * value. createTable adds an index on wid. bindValues and both readEntity forms depend on the
 * column order topic_id, wid, book_ids, which must match the Properties ordinals.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "topic_book_map".
*/
public class DictBookMapDao extends AbstractDao<WordTopicRecord, Integer> {

    public static final String TABLENAME = "topic_book_map";

    /**
     * Properties of entity DictBookMap.
     */
    public static class Properties {
        /**
         * topicId, not wid, is the primary key, so the same wid may appear in many rows.
         */
        public final static Property TopicId = new Property(0, int.class, "topicId", true, "topic_id");
        public final static Property Wid = new Property(1, int.class, "wid", false, "wid");
        public final static Property BookIds = new Property(2, String.class, "bookIds", false, "book_ids");
    }


    public DictBookMapDao(DaoConfig config) {
        super(config);
    }

    public DictBookMapDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the wid index use IF NOT EXISTS, so an
        // existing schema is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only book_ids may be NULL; topic_id and wid are NOT NULL integers. The ascending index
        // on wid serves lookups of topic rows by wid.
        db.execSQL("CREATE TABLE " + constraint + "\"topic_book_map\" (" + //
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"wid\" INTEGER NOT NULL ," + // 1: wid
                "\"book_ids\" TEXT);"); // 2: bookIds
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "topic_book_map_wid_index ON \"topic_book_map\"" +
                " (\"wid\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"topic_book_map\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordTopicRecord entity) {
        // Clearing first means a null bookIds, whose bind is skipped, is stored as NULL instead of
        // a value left from an earlier entity.
        stmt.clearBindings();
        // Bind positions are 1 for topic_id, 2 for wid and 3 for book_ids, each one above the
        // Property ordinal.
        stmt.bindLong(1, entity.getTopicId());
        stmt.bindLong(2, entity.getWid());

        String bookIds = entity.getBookIds();
        if (bookIds != null) {
            stmt.bindString(3, bookIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordTopicRecord entity) {
        // Same bindings for the raw Android statement; both overloads must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopicId());
        stmt.bindLong(2, entity.getWid());

        String bookIds = entity.getBookIds();
        if (bookIds != null) {
            stmt.bindString(3, bookIds);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }

    public WordTopicRecord readEntity(Cursor cursor, int offset) {
        // Reads topicId, wid and bookIds from offset, offset+1 and offset+2; only bookIds is
        // checked for NULL, matching the schema.
        WordTopicRecord entity = new WordTopicRecord( //
                cursor.getInt(offset + 0), // topicId
                cursor.getInt(offset + 1), // wid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // bookIds
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WordTopicRecord entity, int offset) {
        // Refills an existing entity from the same three column positions.
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setWid(cursor.getInt(offset + 1));
        entity.setBookIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Integer updateKeyAfterInsert(WordTopicRecord entity, long rowId) {
        // Returns topicId and ignores rowId, because topic_id is the INTEGER PRIMARY KEY set on
        // insert.
        return entity.getTopicId();
    }

    @Override
    public Integer getKey(WordTopicRecord entity) {
        if (entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WordTopicRecord entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
