/*
 * Opens the study database and, when it is created, builds the collect_words and history_dict
 * tables through their DAOs' static createTable methods.
 */
package com.cyvofen.dict.model.db.study;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.dict.model.db.base.BaseDaoMaster;

import org.greenrobot.greendao.database.Database;

public class StudyOpenHelper extends BaseDaoMaster.CreateOpenHelper {
    public StudyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public StudyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(Database database) {
        // Passing true adds IF NOT EXISTS, so a table that is already there causes no error.
        CollectWordDao.createTable(database, true);
        HistoryDictDao.createTable(database, true);
    }
}
