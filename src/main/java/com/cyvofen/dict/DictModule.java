/*
 * Registers the dictionary layer as a start-up module whose onCreate does nothing, so opening the
 * data is left entirely to the launch flow.
 */
package com.cyvofen.dict;

import android.app.Application;

import com.cyvofen.client.framework.module.ApplicationModule;

/**
 * Start-up of the dictionary layer. It opens no database: the data root, the dictionary copy and
 * the databases are the start's work (control/DataInitializer.checkIn, run by LaunchActivity), and
 * a screen opened before the start has run sends the app to LaunchActivity first.
 */
public class DictModule implements ApplicationModule {

    @Override
    public void onCreate(Application application) {
    }
}
