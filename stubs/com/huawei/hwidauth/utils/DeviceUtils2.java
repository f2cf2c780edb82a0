// Stand-in for the hwidauth DeviceUtils (not served as a jar): only what this app calls.
package com.huawei.hwidauth.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.utils.HEX;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Facts about this device that account requests carry.
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /**
     * A stable id of this device: the SHA-256 of the Android id.
     */
    public static String getUdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return hashDeviceId(androidId == null ? "" : androidId);
    }

    /**
     * The SHA-256 of the id, in upper-case hex.
     */
    public static String hashDeviceId(String deviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            return HEX.encodeHexString(digest, false);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new random id for a device that has none.
     */
    public static String generateDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getTerminalType() {
        return Build.MODEL;
    }

    /**
     * The name the user gave the device, else its model.
     */
    public static String getDeviceAliasName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name == null ? Build.MODEL : name;
    }
}
