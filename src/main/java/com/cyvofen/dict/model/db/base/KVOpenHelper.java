/*
 * Opens a database that needs only the key-value table: on first creation it builds kvdict with IF
 * NOT EXISTS instead of the full schema.
 */
package com.cyvofen.dict.model.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class KVOpenHelper extends BaseDaoMaster.CreateOpenHelper {
    public KVOpenHelper(Context context, String name) {
        super(context, name);
    }

    public KVOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(org.greenrobot.greendao.database.Database db) {
        KVDao.createTable(db, true);
    }
}
