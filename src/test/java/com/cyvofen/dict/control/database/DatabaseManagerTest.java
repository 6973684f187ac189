/*
 * Robolectric tests for DatabaseManager: they check that openStudyDatabase uses a study file that
 * already exists, and that GlobalCache drops a whole key group by its prefix.
 */
package com.cyvofen.dict.control.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.model.db.base.BaseDaoMaster;
import com.cyvofen.dict.model.db.study.CollectWord;
import com.cyvofen.dict.model.db.study.StudyOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which study file is opened, and the key/value cache in the base database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    @Test
    public void anExistingPrivateStudyDatabaseWins() {
        // Closing first lets a separate greenDAO helper write the "study" file directly before the
        // manager opens it.
        DatabaseManager.getInstance().closeAll();
        Database db = new StudyOpenHelper(app, "study").getWritableDb();
        new BaseDaoMaster(db).newSession().getCollectWordDao().insert(new CollectWord(42L, 1L, 0));
        db.close();

        // The manager must open the file written above, because the only way row 42 can appear is
        // from that file.
        DatabaseManager.getInstance().openStudyDatabase(app);
        assertEquals(42L, CollectWordManager.getCollectedWords().get(0).universeTopicId);
    }

    @Test
    public void removingAGroupDropsItsStoredKeysOnly() {
        DatabaseManager.getInstance().openBaseDatabase(app);
        GlobalCache.putLong("user.collect_words_version", 7L);
        GlobalCache.putLong("global.stats", 3L);
        assertEquals(7L, GlobalCache.getLong("user.collect_words_version"));

        // Only keys under the "user." prefix go; a missing key reads back as 0, while
        // "global.stats" keeps its 3.
        GlobalCache.remove("user");
        assertEquals(0L, GlobalCache.getLong("user.collect_words_version"));
        assertEquals(3L, GlobalCache.getLong("global.stats"));
    }
}
