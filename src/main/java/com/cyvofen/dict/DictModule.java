package com.cyvofen.dict;

import android.app.Application;

import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.framework.module.ApplicationModule;
import com.cyvofen.dict.control.database.DatabaseManager;

/**
 * Start-up of the dictionary layer: opens the base and study databases and the bundled dictionary
 * (copied from res/raw on the first start). It waits for the dictionary, so every later
 * initDictionaryAsync finds it open and nothing copies it twice.
 */
public class DictModule implements ApplicationModule {

    private static final String TAG = DictModule.class.getSimpleName();

    @Override
    public void onCreate(Application application) {
        DatabaseManager.getInstance().init(application);
        if (!DatabaseManager.initDictionaryAsync(application).toBlocking().single()) {
            Logger2.error(TAG, "the bundled dictionary could not be copied");
        }
    }
}
