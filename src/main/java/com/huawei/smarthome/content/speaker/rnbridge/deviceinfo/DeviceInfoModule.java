/*
 * Gives React Native JS a fixed map of device and app facts under the name HWDeviceInfo.
 * getConstants builds it from system settings, Build fields and the app's own package info. When
 * the context is null, values that need it are left out or replaced.
 */
package com.huawei.smarthome.content.speaker.rnbridge.deviceinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import cafebabe.LogUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * get device info by RN
 */
public class DeviceInfoModule extends ReactContextBaseJavaModule {
    public static final String TAG = "DeviceInfoModule";

    public ReactApplicationContext mReactContext;

    public DeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "HWDeviceInfo";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        if (mReactContext != null) {
            // Reads ANDROID_ID from secure settings; the key is left out of the map entirely when
            // there is no context.
            String uniqueId = Settings.Secure.getString(mReactContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            constants.put("uniqueId", uniqueId);
        }
        constants.put("model", Build.MODEL);
        constants.put("brand", Build.BRAND);
        constants.put("systemVersion", Build.VERSION.RELEASE);
        // A fixed string, unlike aiLifeVersion, which is read from the installed package.
        constants.put("appVersion", "12.0.1.305");
        PackageInfo packageInfo = getPackageInfo();
        // When the package info cannot be read, JS still gets the key, with the text "not
        // available".
        if (packageInfo == null) {
            constants.put("aiLifeVersion", "not available");
        } else {
            constants.put("aiLifeVersion", packageInfo.versionName);
        }
        return constants;
    }

    private PackageInfo getPackageInfo() {
        if (mReactContext == null) {
            return null;
        }
        PackageInfo packageInfo = null;
        PackageManager manager = mReactContext.getPackageManager();
        String name = mReactContext.getPackageName();
        try {
            // Flags 0 asks only for the basic package info, which includes versionName. A missing
            // package is logged and null is returned.
            packageInfo = manager.getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.error(false, TAG, "getPackageInfo Exception");
        }
        return packageInfo;
    }
}
