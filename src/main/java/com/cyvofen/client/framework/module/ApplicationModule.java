/*
 * Implementations receive the Application object from its onCreate and do their part of the
 * start-up there.
 */
package com.cyvofen.client.framework.module;

import android.app.Application;

/**
 * A unit of start-up work that BaseApplication runs in its onCreate.
 */
public interface ApplicationModule {

    void onCreate(Application application);
}
