/*
 * Derives device identifiers and hashes them. getNewMac reads the wlan0 hardware address as
 * uppercase colon-separated hex. getUdid hashes that address with sha256, or hashes the Android ID
 * when no address is found; sha256 renders the digest through bytes2Hex as 64 lowercase hex
 * digits. getConfusedMac keeps every second hex digit of the address, hashes the result and caches
 * it in sConfusedMac for later calls. getAndroidOsSystemProperties reads a system property through
 * reflection and returns an empty string on any failure.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cafebabe.AppLogger;

import com.huawei.smarthome.content.speaker.HiContent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.NoSuchElementException;

public class PhoneIdUtil {
    public static final String TAG = PhoneIdUtil.class.getSimpleName();

    /**
     * Mask that turns a signed byte into its unsigned value, 0 to 255, before hex conversion.
     */
    public static final int HEX_DOUBLE_VALUE = 255;

    public static final int STRING_BUFFER_LENGTH = 128;

    public static final String COLON = ":";

    public static final String SYSTEM_PROPERTY_CLASS_NAME = "android.os.SystemProperties";

    public static final String SYSTEM_PROPERTY_METHOD_GET = "get";

    public static final String ANDROID_OS_SYSTEM_PROPERTY_KEY = "ro.boot.serialno";

    public static final String ENCODE_UTF_8 = "UTF-8";
    public static final String ENCODE_SHA_256 = "SHA-256";

    /**
     * Cache filled by getConfusedMac; once it is non-empty it is returned without recomputing.
     */
    public static String sConfusedMac;
    public static String sGetSerial;

    public static String bytes2Hex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(STRING_BUFFER_LENGTH);
        String temp;
        for (byte value : bytes) {
            // For example, byte -1 masks to 255 and gives "ff", while byte 10 gives "a", which is
            // padded below to "0a".
            temp = Integer.toHexString(value & HEX_DOUBLE_VALUE);
            if (temp.length() == 1) {
                // 1得到一位的进行补0操作
                stringBuffer.append("0");
            }
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }

    public static String getAndroidId() {
        // A missing application context yields an empty string; otherwise the Android ID is read
        // from secure settings.
        Context context = HiContent.INSTANCE.getApplicationContext();
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 调用hide的接口获取系统属性值
     *
     * @param key key
     * @return 属性值
     */
    public static String getAndroidOsSystemProperties(String key) {
        String ret;
        try {
            // The static get(String) of the class named by SYSTEM_PROPERTY_CLASS_NAME is looked up
            // and invoked reflectively with a null receiver. A non-string result, or any of the
            // reflective failures caught below, yields an empty string.
            Class<?> sysProClass = Class.forName(SYSTEM_PROPERTY_CLASS_NAME);
            Method getMethod = sysProClass.getMethod(SYSTEM_PROPERTY_METHOD_GET, String.class);
            Object value = getMethod.invoke(null, key);
            if (value instanceof String) {
                ret = (String) value;
            } else {
                ret = "";
            }
        } catch (ClassNotFoundException exception) {
            AppLogger.error(true, TAG, "ClassNotFound");
            ret = "";
        } catch (NoSuchMethodException exception) {
            AppLogger.error(true, TAG, "NoSuchMethod");
            ret = "";
        } catch (SecurityException exception) {
            AppLogger.error(true, TAG, "Security");
            ret = "";
        } catch (IllegalAccessException exception) {
            AppLogger.error(true, TAG, "IllegalAccess");
            ret = "";
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, TAG, "IllegalArgument");
            ret = "";
        } catch (InvocationTargetException exception) {
            AppLogger.error(true, TAG, "InvocationTarget");
            ret = "";
        }
        return ret;
    }

    public static String getConfusedMac() {
        if (!TextUtils.isEmpty(sConfusedMac)) {
            return sConfusedMac;
        }
        String mac = getNewMac();
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        // Example: "AA:BB:CC:DD:EE:FF" loses its colons to become "AABBCCDDEEFF", and the loop
        // keeps the characters at odd indexes, "ABCDEF", which is then hashed.
        mac = mac.replace(COLON, "");
        StringBuilder macBuilder = new StringBuilder(mac.length() / 2);
        for (int i = 1; i < mac.length(); i += 2) {
            macBuilder.append(mac.charAt(i));
        }
        // A null hash leaves the cache empty as far as TextUtils.isEmpty is concerned, so the next
        // call recomputes it.
        sConfusedMac = sha256(macBuilder.toString());
        return sConfusedMac;
    }

    public static String getNewMac() {
        String newMAC = "";
        try {
            Enumeration<NetworkInterface> listEnumeration = NetworkInterface.getNetworkInterfaces();
            if (listEnumeration == null) {
                return newMAC;
            }
            for (NetworkInterface netInterface : Collections.list(listEnumeration)) {
                if (netInterface == null) {
                    continue;
                }
                // Only an interface named wlan0 is used, matched case-insensitively. The first
                // match ends the search, and if there is no match the result stays the empty
                // string.
                if ("wlan0".equalsIgnoreCase(netInterface.getName())) {
                    StringBuilder macBuilder = new StringBuilder(STRING_BUFFER_LENGTH);
                    byte[] macBytes = netInterface.getHardwareAddress();
                    // An interface without a hardware address yields an empty string.
                    if (macBytes == null) {
                        return macBuilder.toString();
                    }
                    // 转换为16进制的MAC地址
                    for (byte byteValue : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A
                        // and 0xFF give "0A:FF:", and the trailing colon is removed below.
                        macBuilder.append(String.format(Locale.ENGLISH, "%02X:", byteValue));
                    }
                    // 去掉最后一个:
                    if (macBuilder.length() > 0) {
                        macBuilder.deleteCharAt(macBuilder.length() - 1);
                    }
                    newMAC = macBuilder.toString();
                    break;
                }
            }
        } catch (SocketException
                | NoSuchElementException
                | IllegalFormatException
                | IndexOutOfBoundsException
                | FormatterClosedException exception) {
            AppLogger.error(true, TAG, "getNewMac fail");
        }
        return newMAC;
    }

    /**
     * 获取用户唯一ID
     *
     * @return 用户唯一ID
     */
    public static String getUdid() {
        // The MAC takes priority, and the Android ID is used only when no wlan0 address is found.
        // The builder just copies the chosen string, so that text is hashed as it is.
        String macAddress = getNewMac();
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = getAndroidId();
        }
        String fingerprint = new StringBuilder(10).append(macAddress).toString();
        return sha256(fingerprint);
    }

    public static String sha256(String data) {
        if (null == data) {
            return null;
        }
        // Hashes the UTF-8 bytes; null input or an unavailable SHA-256 algorithm returns null
        // instead of a digest.
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        try {
            MessageDigest instance = MessageDigest.getInstance(ENCODE_SHA_256);
            instance.update(bytes);
            byte[] digest = instance.digest();
            return bytes2Hex(digest);
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.warn(false, TAG, "sha256 error");
            return null;
        }
    }
}
