/*
 * Produces a device identifier as a hash of the wlan0 MAC address, or of the Android ID when no
 * MAC can be read. getRes computes it once and caches it in the volatile sUdidValue, using
 * double-checked locking on LOCK.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.HiContent;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * 获取UDID工具类
 */
public class Udid {
    public static final String TAG = Udid.class.getSimpleName();

    public static final Object LOCK = new Object();

    public static volatile String sUdidValue;

    public static String getNewMac() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return "";
            }
            List<NetworkInterface> all = Collections.list(networkInterfaces);
            for (NetworkInterface networkInterface : all) {
                // Only the interface named wlan0, ignoring case, is considered; the first match
                // decides the result.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    // An empty result makes generateUdid fall back to the Android ID.
                    return "";
                }
                StringBuilder stringBuilder = new StringBuilder(macBytes.length);
                for (byte aByte : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; the trailing colon
                    // is removed below, so six bytes give 17 characters.
                    stringBuilder.append(String.format(Locale.ENGLISH, "%02X:", aByte));
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                return stringBuilder.toString();
            }
        } catch (SocketException | NoSuchElementException | IllegalFormatException
            | IndexOutOfBoundsException | FormatterClosedException e) {
            Log.error(TAG, "getNewMac Exception");
        }
        return "";
    }

    public static String getAndroidId() {
        return Settings.System.getString(HiContent.INSTANCE.getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    public static String generateUdid() {
        String newMac = getNewMac();
        if (TextUtils.isEmpty(newMac)) {
            // The MAC string is hashed when present; otherwise the Android ID is hashed.
            return CommonLibUtil.sha(getAndroidId());
        } else {
            return CommonLibUtil.sha(newMac);
        }
    }

    /**
     * 获取Mac地址（取不到时用AndroidId）的哈希值
     *
     * @return DeviceId
     */
    public static String getRes() {
        if (TextUtils.isEmpty(sUdidValue)) {
            synchronized (LOCK) {
                // Checked again under the lock so concurrent first callers generate the value only
                // once.
                if (TextUtils.isEmpty(sUdidValue)) {
                    sUdidValue = generateUdid();
                }
            }
        }
        return sUdidValue;
    }
}
