/*
 * Holds the three greenDAO sessions (dictionary, base and study) behind one lazily created
 * singleton. init opens the base and study databases synchronously, while the dictionary database
 * is opened only by initDictionaryAsync, which first copies it from a bundled raw resource into
 * the private databases directory when the file is missing or its recorded version differs.
 * getSession hands out whichever session is currently open, so callers get null for a database
 * that has not been opened or that closeAll has released. closeAll closes every open database and
 * nulls its session so the open methods can run again.
 */
package com.cyvofen.dict.control.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.client.framework.version.VersionInfo;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.util.DictStorage;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.business.util.RawResourceCopier;
import com.cyvofen.dict.R;
import com.cyvofen.dict.model.db.base.BaseDaoMaster;
import com.cyvofen.dict.model.db.base.BaseDaoSession;
import com.cyvofen.dict.model.db.base.KVOpenHelper;
import com.cyvofen.dict.model.db.dictionary.DictDatabaseHelper;
import com.cyvofen.dict.model.db.study.StudyOpenHelper;

import rx.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Allows external components to access BaseDaoSession and inspect if it is available.
 */
public final class DatabaseManager {

    private static final String TAG = DatabaseManager.class.getSimpleName();

    private static final String DATABASES_DIR = "databases";
    private static final String LOOKUP_DB_NAME = "lookup.db";
    private static final String BASE_DB_NAME = "base";
    private static final String STUDY_DB_NAME = "study";

    /**
     * Keys accepted by getSession; any other value returns the base session.
     */
    public static final int TYPE_DICTIONARY = 0;
    public static final int TYPE_BASE       = 1;
    public static final int TYPE_STUDY      = 2;

    /**
     * Created on the first getInstance call and never reset.
     */
    private static DatabaseManager instance = null;

    /**
     * Stays null until the initDictionaryAsync callable has completed; closeAll resets it to null.
     */
    private BaseDaoSession dictionarySession;
    private BaseDaoSession baseSession;
    private BaseDaoSession studySession;

    private DatabaseManager(){
        // no-op
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second instance.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        return instance;
    }

    /**
     * Does not open the dictionary database; subscribe to initDictionaryAsync for that.
     */
    public void init(Context context) {
        openBaseDatabase(context);
        openStudyDatabase(context);
    }

    public void openBaseDatabase(Context context) {
        // While a session exists this is a no-op, so repeated init calls reuse the open database.
        if (this.baseSession == null) {
            KVOpenHelper helper = new KVOpenHelper(context.getApplicationContext(), BASE_DB_NAME);
            org.greenrobot.greendao.database.Database db = helper.getWritableDb();

            BaseDaoMaster master = new BaseDaoMaster(db);
            this.baseSession = master.newSession();
        }
    }

    public void openStudyDatabase(Context context) {
        if (studySession == null) {
            org.greenrobot.greendao.database.Database db;
            // use the private study database if it exists, otherwise open it under the public storage root
            File logPath = context.getDatabasePath(STUDY_DB_NAME).getParentFile();

            // If the file exists at the private path, the helper is given the bare name, as passed
            // to getDatabasePath above.
            if (new File(logPath, STUDY_DB_NAME).exists()) {
                db = new StudyOpenHelper(context.getApplicationContext(), STUDY_DB_NAME).getWritableDb();
            } else {
                try {
                    // An absolute path makes the helper open the file at that location under
                    // DictStorage's root instead of the private databases directory.
                    logPath = new File(DictStorage.getDefaultRoot(context), STUDY_DB_NAME);
                    db = new StudyOpenHelper(context.getApplicationContext(), logPath.getAbsolutePath()).getWritableDb();
                } catch (Throwable e) {
                    Logger2.error(TAG, "open study databse in public dir failed. " + Log.getStackTraceString(e));
                    db = new StudyOpenHelper(context.getApplicationContext(), STUDY_DB_NAME).getWritableDb();
                }
            }

            BaseDaoMaster master = new BaseDaoMaster(db);
            studySession = master.newSession();
        }
    }

    /**
     * Each database is closed before its session reference is dropped; afterwards getSession
     * returns null for all three types until they are reopened.
     */
    public void closeAll() {
        if (dictionarySession != null) {
            dictionarySession.getDatabase().close();
            dictionarySession = null;
        }

        if (baseSession != null) {
            baseSession.getDatabase().close();
            baseSession = null;
        }

        if (studySession != null) {
            studySession.getDatabase().close();
            studySession = null;
        }
    }

    /**
     * Returns the field as it is, with no opening on demand; TYPE_DICTIONARY yields null until
     * initDictionaryAsync has completed.
     */
    public BaseDaoSession getSession(int type) {
        BaseDaoSession session;
        switch (type) {
            case TYPE_DICTIONARY:
                session = dictionarySession;
                break;
            case TYPE_BASE:
                session = baseSession;
                break;
            case TYPE_STUDY:
                session = studySession;
                break;
            default:
                session = baseSession;
                break;
        }
        return session;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // helpers

    public static rx.Observable<Boolean> initDictionaryAsync(final Context context) {
        // The callable runs only when the Observable is subscribed, and subscribeOn moves it to
        // the IO scheduler, so copying and opening stay off the caller's thread.
        return rx.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final DatabaseManager manager = getInstance();
                // A previous subscription already opened the dictionary, so nothing is copied or
                // reopened.
                if (manager.dictionarySession != null) {
                    return true;
                }

                // check if copy
                final String cv = PrefsHelper.getString(context, "pref_raw_dbs_version");
                final String uv = VersionInfo.getRawDbVersion();
                Log.d(TAG, "init raw dbs, cache-v: " + cv + "; update-v: " + uv);

                File dbFile = new File(context.getDir(DATABASES_DIR, Context.MODE_PRIVATE).getAbsolutePath(), LOOKUP_DB_NAME);
                // Copies when the file is absent or the stored version differs from the current
                // one; a null stored version, as on first run, never equals a non-null current
                // version, so it forces a copy.
                if (!dbFile.exists() || !TextUtils.equals(cv, uv)) {
                    RawResourceCopier.copyRawResource(context.getResources(), R.raw.a, context.getDir(DATABASES_DIR, Context.MODE_PRIVATE).getAbsolutePath(), LOOKUP_DB_NAME);

                    // Emits false without saving the version, so the next subscription attempts
                    // the copy again.
                    if (!dbFile.exists()) {
                        Logger2.error(TAG, "lookup db file copy failed!");
                        return false;
                    }

                    // Saved only after the copy produced a file, so later runs skip the copy while
                    // the versions match.
                    PrefsHelper.putString(context, "pref_raw_dbs_version", uv);
                }

                // The helper is given the absolute path of the copied file.
                DictDatabaseHelper helper = new DictDatabaseHelper(context.getApplicationContext(), dbFile.getAbsolutePath());
                org.greenrobot.greendao.database.Database db = helper.getWritableDb();

                BaseDaoMaster master = new BaseDaoMaster(db);
                manager.dictionarySession = master.newSession();

                return true;
            }
        }).subscribeOn(Schedulers.io());
    }
}
