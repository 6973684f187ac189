/*
 * ApplicationModule that stores the Application as a static Context during start-up, so getContext
 * returns null until onCreate has run.
 */
package com.cyvofen.client.business;

import android.app.Application;
import android.content.Context;

import com.cyvofen.client.framework.module.ApplicationModule;

/**
 * Start-up of the business layer.
 */
public class BusinessModule implements ApplicationModule {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Application application) {
        context = application;
    }
}
