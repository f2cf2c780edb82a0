package com.huawei.smarthome.common.lib.base;

import android.app.Application;
import android.content.Context;

import cafebabe.AppContext2;
import cafebabe.AppContextHelper;

/**
 * Base of the app's Application. It keeps the running instance for App.getInstance() and hands the
 * application context to AppContextHelper, which the rest of the app reads it from.
 */
public class App extends Application {
    private static App sInstance;

    /**
     * The running Application, set once the base context is attached.
     *
     * @return the instance, null before attachBaseContext
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        AppContextHelper.baseContext = this;
        // AppContextHelper's class setup loads AppContext2 before the line above runs, so the
        // copies of the context that AppContext2 keeps are handed the context here.
        AppContext2.context = AppContext2.appContext = AppContext2.sContext = AppContext2.application = this;
        AppContext2.securityConfig = getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Subclasses read AppContextHelper.getAppContext() right after super.onCreate().
        AppContextHelper.primaryContext = getApplicationContext();
    }
}
