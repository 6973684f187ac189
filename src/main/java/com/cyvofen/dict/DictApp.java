package com.cyvofen.dict;

import android.content.Context;
import android.os.Environment;

import com.cyvofen.client.framework.BaseApplication;
import com.cyvofen.client.framework.module.ApplicationModule;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.util.ProcessUtils;
import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.dict.init.AppInitializer;
import com.cyvofen.dict.control.util.CacheUtils;

import java.lang.ref.WeakReference;

/**
 * Application entry point. getModules supplies the modules handed to the base class.
 */
public class DictApp extends BaseApplication {

    private static WeakReference<Context> appContextRef;

    public static Context getAppContext() {
        return appContextRef.get();
    }

    @Override
    public ApplicationModule[] getModules() {
        return new ApplicationModule[] {
                new BusinessModule(),
                new DictModule(),
        };
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during startup.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        CacheUtils.releaseMemory();
        System.gc();
    }

    @Override
    public void onCreate() {
        // Logging is set up before AppInitializer and super.onCreate so their output gets logged.
        initLogging();
        AppInitializer.init(this);
        super.onCreate();
        // This is assigned only at the end of onCreate. Calling getAppContext before then throws
        // NullPointerException.
        appContextRef = new WeakReference<Context>(this);
    }

    private void initLogging() {
        final String appPackage = this.getPackageName();
        final String processName = ProcessUtils.getProcessName(this);
        final String tag;
        // A secondary process gets a suffix, e.g. process "<package>:push" adds ":push" to the
        // tag.
        if (!appPackage.equals(processName)) {
            tag = "ACME-dict" + processName.replaceAll(appPackage, "");
        } else {
            tag = "ACME-dict";
        }

        final String saveDir = Environment.getExternalStorageDirectory() + "/Android/data/com.example.dict/logs";
        final String configDir = this.getFilesDir().getAbsolutePath();
        AppLogger.init(saveDir, configDir, tag);
    }

}
