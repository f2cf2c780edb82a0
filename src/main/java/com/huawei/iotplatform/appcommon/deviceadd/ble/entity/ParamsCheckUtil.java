package com.huawei.iotplatform.appcommon.deviceadd.ble.entity;

import android.text.TextUtils;

/**
 * Checks of the parameters given to the BLE network configuration.
 */
public final class ParamsCheckUtil {
    private ParamsCheckUtil() {
    }

    /**
     * True when the configuration is present and names the Wi-Fi network the device joins.
     */
    public static boolean checkDeviceNetConfigInfo(com.huawei.hilink.framework.kit.entity.deviceadd.BleConfigInfo info) {
        return info != null && !TextUtils.isEmpty(info.getWifiName());
    }
}
