package com.cyvofen.dict;

import android.app.Application;

import com.cyvofen.client.framework.module.ApplicationModule;

/**
 * Start-up of the dictionary layer.
 */
public class DictModule implements ApplicationModule {

    @Override
    public void onCreate(Application application) {
    }
}
