/*
 * Enumerates app usage categories, as plain constants with no fields.
 */
package com.huawei.smarthome.homecommon.bi;

public enum AppUses {
    NONE,
    NO_DATA,
    // 只使用红外
    ONLY_FRARED,
    ONLY_ROUTE,
    ONLY_SMARTHOME_DEVICE,
    HWROUTE_SMARTHOME_DEVICE
}
