/*
 * A static init hook that receives the Application; as written it changes no state.
 */
package com.cyvofen.dict.init;

import android.app.Application;

/**
 * What must exist before the modules start.
 */
public class AppInitializer {

    public static void init(Application application) {
    }
}
