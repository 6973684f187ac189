/*
 * Subclasses supply the modules; super.onCreate runs first and then each module in array order, so
 * a module runs after those listed before it.
 */
package com.cyvofen.client.framework;

import android.app.Application;

import com.cyvofen.client.framework.module.ApplicationModule;

/**
 * Application that hands its modules their start-up, in the order getModules gives them.
 */
public abstract class BaseApplication extends Application {

    public abstract ApplicationModule[] getModules();

    @Override
    public void onCreate() {
        super.onCreate();
        for (ApplicationModule module : getModules()) {
            module.onCreate(this);
        }
    }
}
