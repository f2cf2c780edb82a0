// Stand-in for the update SDK UpdateSdkAPI (not served as a jar): only what this app calls.
// The app store's update service is not part of this build: every check answers "no update".
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class UpdateSdkAPI {
    private UpdateSdkAPI() {
    }

    /**
     * Checks for a newer version of this app; the answer carries no update info.
     */
    public static void checkClientOTAUpdate(Context context, CheckUpdateCallBack callback, boolean isShowImmediate,
            int delayMillis, boolean isForce) {
        answerNoUpdate(callback);
    }

    /**
     * Checks for a newer version of another app; the answer carries no update info.
     */
    public static void checkTargetAppUpdate(Context context, String packageName, CheckUpdateCallBack callback) {
        answerNoUpdate(callback);
    }

    private static void answerNoUpdate(CheckUpdateCallBack callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(new Intent()));
        }
    }
}
