/*
 * Chooses a device identifier by trying sources in a fixed order and tags it with a numeric type.
 * On Huawei devices it first reads a UDID through reflection (type 1). If that class or method is
 * missing, or the call returns null, it asks TelephonyManager for the device id (type 2). If
 * neither yields a value, it uses a SHA-256 hex hash of the build serial (type 3). Failing that,
 * it uses a random UUID hash kept in shared preferences (type 4), so getDeviceId never returns
 * null.
 */
package com.huawei.appgallery.base.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ReflectUtils;
import cafebabe.SharedHelpers;

import java.util.UUID;

public class HwDeviceIdEx {
    public final Context context;

    public HwDeviceIdEx(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null.");
        }
        this.context = context;
    }

    @NonNull
    public DeviceId getDeviceId() {
        DeviceId deviceId = null;
        // rawId doubles as a state flag. Null means try telephony next, empty means skip to the
        // serial and UUID fallback, and non-empty is a UDID. Non-Huawei devices keep the empty
        // string, so they never reach the telephony lookup.
        String rawId = "";
        if (AppContextHelper.isHuaweiDevice()) {
            rawId = null;
            try {
                rawId = (String) ReflectUtils.findMethod(Class.forName("com.huawei.android.os.BuildEx"), "getUDID").invoke(null, new Object[0]);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // udid unavailable, fall back to the telephony device id
            } catch (Exception ex) {
                // Any other failure, such as the invoked method throwing, leaves an empty string,
                // which skips the telephony lookup as well.
                rawId = "";
            }
        }
        DeviceId result;
        if (rawId == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                result = null;
            } else {
                try {
                    rawId = telephonyManager.getDeviceId();
                } catch (SecurityException ex) {
                    // Without the phone-state permission getDeviceId throws SecurityException.
                    // That case is mapped to empty, so no type 2 id is produced.
                    rawId = "";
                }
                if (TextUtils.isEmpty(rawId)) {
                    result = null;
                } else {
                    result = new DeviceId(2, rawId);
                }
            }
        } else if (rawId.isEmpty()) {
            result = null;
        } else {
            result = new DeviceId(1, rawId);
        }
        if (result == null) {
            String serial = getSerialNumber();
            if (!serial.isEmpty()) {
                // Only the SHA-256 of the serial, as hex, becomes the id value; the raw serial is
                // not kept.
                deviceId = new DeviceId(3, HiCarCryptoUtils.bytesToHex(HiCarCryptoUtils.sha256(serial)));
            }
            if (deviceId == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.huawei.appgallery.os.HwDeviceIdEx", 0);
                // An existing stored hash is reused, so the type 4 id stays the same across calls
                // until the preferences are cleared. A new random UUID is hashed and written only
                // when none is stored.
                String string = sharedPreferences.getString("uuid.hash", "");
                if (TextUtils.isEmpty(string)) {
                    string = HiCarCryptoUtils.bytesToHex(HiCarCryptoUtils.sha256(UUID.randomUUID().toString()));
                    SharedHelpers.putPreference(sharedPreferences, "uuid.hash", string);
                }
                result = new DeviceId(4, string);
            } else {
                result = deviceId;
            }
        }
        return result;
    }

    private static String getSerialNumber() {
        try {
            String serial = android.os.Build.getSerial();
            // Null and Build.UNKNOWN both become empty, which the caller treats as no serial. A
            // SecurityException from getSerial is handled the same way.
            return serial == null || android.os.Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Holds an identifier value together with its source type, 1 to 4, and a priority derived from
     * that type.
     */
    public static class DeviceId {
        public final int type;
        public final int priority;
        public final String value;
        public DeviceId(int type, String value) {
            this.type = type;
            // Only a telephony id (type 2) gets priority 0; every other type gets 9.
            this.priority = (type == 2) ? 0 : 9;
            this.value = value;
        }

        @Override
        public String toString() {
            String typeStr;
            switch (type) {
                case 1:
                    typeStr = "udid";
                    break;
                case 2:
                    typeStr = "imei|meid";
                    break;
                case 3:
                    typeStr = "serial_hash";
                    break;
                case 4:
                    typeStr = "uuid_hash";
                    break;
                default:
                    typeStr = "unknown";
                    break;
            }
            // For example, a type 4 id renders as "uuid_hash/9: " followed by its hex value.
            return typeStr + "/" + priority + ": " + value;
        }
    }
}
