package com.cyvofen.client.business;

import android.app.Application;

import com.cyvofen.client.framework.module.ApplicationModule;

/**
 * Start-up of the business layer.
 */
public class BusinessModule implements ApplicationModule {

    @Override
    public void onCreate(Application application) {
    }
}
