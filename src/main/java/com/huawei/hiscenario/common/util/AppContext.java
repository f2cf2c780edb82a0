package com.huawei.hiscenario.common.util;

import android.content.Context;

import com.huawei.hiscenario.smarthome.ContextHelper;

/**
 * Holds the application context of the scene module. A context helper set by the host app wins
 * over the context set directly.
 */
public final class AppContext {
    private static Context sContext;

    private static ContextHelper sContextHelper;

    private AppContext() {
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static void setContextHelper(ContextHelper contextHelper) {
        sContextHelper = contextHelper;
    }

    public static Context getContext() {
        if (sContextHelper != null) {
            Context hostContext = sContextHelper.getAppContext();
            if (hostContext != null) {
                return hostContext;
            }
        }
        return sContext;
    }
}
