/*
 * Creates the dictionary schema when a new database is built, by calling the static createTable of
 * each of ten table DAOs in turn. The opening itself is left to the BaseDaoMaster.CreateOpenHelper
 * constructors.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.dict.model.db.base.BaseDaoMaster;

public class DictDatabaseHelper extends BaseDaoMaster.CreateOpenHelper {
    public DictDatabaseHelper(Context context, String name) {
        super(context, name);
    }

    public DictDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(org.greenrobot.greendao.database.Database db) {
        // Passing true puts IF NOT EXISTS on each table and index statement, as the shown DAOs do.
        // A table that already exists is then left as it is and does not make onCreate fail.
        DictABDao.createTable(db, true);
        DictCDao.createTable(db, true);
        DictDFDao.createTable(db, true);
        DictGKDao.createTable(db, true);
        DictLODao.createTable(db, true);
        DictPRDao.createTable(db, true);
        DictSDao.createTable(db, true);
        DictTZDao.createTable(db, true);
        DictBCZDao.createTable(db, true);
        DictBookMapDao.createTable(db, true);
    }
}
