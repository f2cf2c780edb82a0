// Stand-in for the HMS HmsMessaging (not served as a jar): only what this app calls.
// The push service is not part of this build: turning push on or off is kept as a setting.
package com.huawei.hms.push;

import android.content.Context;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

public final class HmsMessaging {
    private static final String PREFS = "hms_messaging";

    private static final String KEY_ON = "push_on";

    private final Context mContext;

    private HmsMessaging(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public HmsTask<Void> turnOnPush() {
        return setPushOn(true);
    }

    public HmsTask<Void> turnOffPush() {
        return setPushOn(false);
    }

    private HmsTask<Void> setPushOn(boolean isOn) {
        mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ON, isOn).apply();
        HmsTaskCompletionSource<Void> task = new HmsTaskCompletionSource<>();
        task.setResult(null);
        return task;
    }
}
