/*
 * Picks and remembers the directory where dictionary files live on external storage. resolveRoot
 * asks selectRoot for a path. selectRoot first deletes any plain file sitting where the app data
 * directory belongs on each storage root. It then reuses the path saved under "pref_app_data_dir"
 * if that still exists, or else calls findBestPath to choose the writable root with the most free
 * space and saves the choice. If the chosen directory is missing and can't be created or written,
 * resolveRoot falls back to getDefaultRoot.
 */
package com.cyvofen.client.business.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.client.business.prefs.PrefsHelper;

import java.io.File;
import java.util.List;

public class DictStorage {
    private static final String PACKAGE_NAME = "com.cyvofen.dict";
    private static final String APP_DATA_DIR = "Android/data/" + PACKAGE_NAME;
    private static final String DICT_DIR_NAME = "dictionary";
    private static final String DICT_DIR_PATH = DICT_DIR_NAME + "/";
    private static final String APP_DICT_DIR = APP_DATA_DIR + "/files/" + DICT_DIR_PATH;

    private static final String TAG = DictStorage.class.getSimpleName();

    /**
     * Cached result of StorageRoots.listRoots(). It is null until the first getStorageRoots call
     * and is never refreshed afterwards, so roots mounted later in the process are not seen.
     */
    private static List<StorageRoots.StorageRoot> storageRoots = null;

    public static String resolveRoot(Context context) {
        String dictRoot = selectRoot(context);

        File dir = new File(dictRoot);

        // The fallback happens only when the directory did not exist and then either mkdirs failed
        // or the new directory is not both readable and writable. A directory that already exists
        // is returned as is, even if it is not writable.
        if (!dir.exists() && (!dir.mkdirs() || !isWritable(dir.getAbsolutePath()))) {
            dictRoot = getDefaultRoot(context);
            Logger2.debug(TAG, "detect, getExternalFilesDir: " + dictRoot);
        }

        return dictRoot;
    }

    /**
     * getExternalFilesDir returns null when external storage isn't mounted. In that case the path
     * is built by hand, e.g. <primary storage>/Android/data/com.cyvofen.dict/files/dictionary.
     */
    public static String getDefaultRoot(Context context) {
        File f = context.getExternalFilesDir(DICT_DIR_NAME);
        Logger2.debug(TAG, "getDefaultRoot: " + f);

        if (f != null) {
            return f.getAbsolutePath();
        } else {
            Logger2.error(TAG, "default root is null, maybe is not mounted.");
            return new File(Environment.getExternalStorageDirectory(), APP_DICT_DIR).getAbsolutePath();
        }
    }

    private static String selectRoot(Context context) {
        List<StorageRoots.StorageRoot> storageRoots = getStorageRoots();

        // 如果SD卡下的Android/data路径被创建成了文件，则删除
        for (StorageRoots.StorageRoot storageRoot : storageRoots) {
            try {
                // Each root gets its own try, so an exception on one root does not stop cleanup of
                // the others. A plain file at this spot would make mkdirs fail for every directory
                // beneath it.
                File redundantFile = new File(storageRoot.path, APP_DATA_DIR);
                Log.d(TAG, "delete redundant file: " + redundantFile + "; exists? " + redundantFile.exists() + "; isFile? " + redundantFile.isFile());
                if (redundantFile.exists() && redundantFile.isFile()) {
                    redundantFile.delete();
                }
            } catch (Exception e) {
                Logger2.error(TAG, Log.getStackTraceString(e));
            }
        }

        Logger2.debug(TAG, "StorageList " + TextUtils.join(", ", storageRoots));
        String mBestFolder = null;
        // 首先判断之前是否存储过
        String existingFolder = PrefsHelper.getString(context, "pref_app_data_dir");
        // A saved folder is reused only while it still exists. An empty or stale preference leads
        // to a fresh search whose result overwrites the preference, so the choice stays fixed
        // across launches even if another root later has more space.
        if (!TextUtils.isEmpty(existingFolder) && new File(existingFolder).exists()) {
            Logger2.debug(TAG, "existingFolder=" + existingFolder);
            mBestFolder = existingFolder;
        } else {
            mBestFolder = findBestPath(context, storageRoots);
            PrefsHelper.putString(context, "pref_app_data_dir", mBestFolder);
            Logger2.debug(TAG, "mBestFolder=" + mBestFolder);
        }

        return mBestFolder;
    }

    private static List<StorageRoots.StorageRoot> getStorageRoots() {
        if (storageRoots == null) {
            storageRoots = StorageRoots.listRoots();
        }
        return storageRoots;
    }

    private static String findBestPath(Context c, List<StorageRoots.StorageRoot> storages) {
        String currentMaxPath = null;
        long currentMaxAvSize = -1;
        for (StorageRoots.StorageRoot storage : storages) {
            try {
                // For each root the target is <root>/Android/data/<package>/files/dictionary. When
                // mkdirs fails, the app's getExternalFilesDir is tried instead. If that is null,
                // the uncreated path is kept, and isWritable then rejects it because a missing
                // file can't be read.
                File def = new File(storage.path, APP_DICT_DIR);
                if (!def.exists() && !def.mkdirs()) {
                    def = c.getExternalFilesDir(DICT_DIR_NAME);
                    Logger2.debug(TAG, "findBestStoragePath, getExternalFilesDir: " + def);
                    if (def == null) {
                        def = new File(storage.path, APP_DICT_DIR);
                    }
                }
                String dirPath = def.getAbsolutePath();
                if (!isWritable(dirPath)) {
                    Logger2.debug(TAG, "file cant readwrite " + dirPath);
                    continue;
                }
                StatFs sf = new StatFs(dirPath);
                // The block count is cast to long before multiplying so large volumes don't
                // overflow int. For example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000,
                // which is beyond int range.
                long sdAvailSize = (long) sf.getAvailableBlocks()
                        * sf.getBlockSize();
                Logger2.debug(TAG, "availableSize " + sdAvailSize);
                // The test is strict less-than, so among roots with equal free space the later one
                // wins. Starting currentMaxAvSize at -1 lets the first writable root be taken even
                // with zero free bytes.
                if (sdAvailSize < currentMaxAvSize) {
                    continue;
                }
                currentMaxAvSize = sdAvailSize;
                currentMaxPath = dirPath;
                Logger2.debug(TAG, "currentMaxPath " + currentMaxPath);
            } catch (Exception e) {
                Logger2.error(TAG, Log.getStackTraceString(e));
            }
        }
        // Reached when no root was writable or the list was empty. The primary external storage
        // path is then returned without being checked or created.
        if (currentMaxPath == null) {
            File def = new File(Environment.getExternalStorageDirectory(), APP_DICT_DIR);
            Logger2.debug(TAG, "use default path: " + def.getAbsolutePath());
            currentMaxPath = def.getAbsolutePath();
        }
        return currentMaxPath;
    }

    /**
     * Returns false both when the path is missing or lacks read or write permission and when the
     * checks throw.
     */
    private static boolean isWritable(String path) {
        boolean isWritable = false;
        try {
            File f = new File(path);
            isWritable = f.canRead() && f.canWrite();
        } catch (Exception e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }
        return isWritable;
    }
}
