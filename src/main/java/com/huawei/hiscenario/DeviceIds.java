package com.huawei.hiscenario;

/**
 * Holds the device id the host app gives through HiScenario.setPhoneId; it is sent as the
 * x-deviceid header, "" until the host gives one.
 */
public final class DeviceIds {
    public static volatile String phoneId;

    public static String getDeviceId() {
        return phoneId == null ? "" : phoneId;
    }
}
