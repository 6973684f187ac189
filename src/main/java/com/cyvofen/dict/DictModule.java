package com.cyvofen.dict;

import android.app.Application;

import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.framework.module.ApplicationModule;
import com.cyvofen.dict.control.database.DatabaseManager;

import rx.functions.Action1;

/**
 * Start-up of the dictionary layer: opens the base and study databases, and copies (first start)
 * and opens the bundled dictionary in the background.
 */
public class DictModule implements ApplicationModule {

    private static final String TAG = DictModule.class.getSimpleName();

    @Override
    public void onCreate(Application application) {
        DatabaseManager.getInstance().init(application);
        DatabaseManager.initDictionaryAsync(application).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean opened) {
                Logger2.info(TAG, "dictionary opened: " + opened);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Logger2.error(TAG, "dictionary open failed: " + e);
            }
        });
    }
}
