package com.jd.smartcloudmobilesdk.init;

import android.content.Context;

/**
 * The cloud SDK's process-wide state: the application context it was started with.
 */
public final class JDSmartSDK {
    private static final JDSmartSDK INSTANCE = new JDSmartSDK();

    private Context context;

    public static JDSmartSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
