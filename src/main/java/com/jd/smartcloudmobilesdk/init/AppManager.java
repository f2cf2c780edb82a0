/*
 * Keeps the signed-in user's access token, name, pin and tgt in memory on one shared instance, and
 * derives an install id and the app's version name. NetManager reads the access token for each
 * request. Both derived values need JDSmartSDK.init to have run first, since they read its
 * context.
 */
package com.jd.smartcloudmobilesdk.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The signed-in user and the app identity the cloud requests carry.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private static final String PREFS = "jd_smart_app";

    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * Null until set; while it is null, NetManager sends requests without an Authorization header.
     */
    private String accessToken;

    private String userName;

    private String userPin;

    private String userTgt;

    private String deviceUuid;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getUserTgt() {
        return userTgt;
    }

    public void setUserTgt(String userTgt) {
        this.userTgt = userTgt;
    }

    /**
     * A random id made once per install and kept in preferences.
     */
    public synchronized String getDeviceUUID() {
        // Synchronized and cached, so concurrent first calls in this process make at most one id,
        // and later calls skip preferences.
        if (deviceUuid == null) {
            Context context = JDSmartSDK.getInstance().getContext();
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceUuid = prefs.getString(KEY_DEVICE_UUID, null);
            if (deviceUuid == null) {
                // Reached only when preferences hold no id; apply writes in the background, and
                // the new id is returned at once.
                deviceUuid = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DEVICE_UUID, deviceUuid).apply();
            }
        }
        return deviceUuid;
    }

    public String getVersionName() {
        Context context = JDSmartSDK.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty version instead of an exception.
            return "";
        }
    }
}
