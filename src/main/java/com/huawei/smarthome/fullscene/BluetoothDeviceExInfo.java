/*
 * Lists the kinds of extra information that can be queried for a Bluetooth device, each carrying
 * an integer code read through getType. SUPPORT_RENAME is the string value that marks a device as
 * able to be renamed.
 */
package com.huawei.smarthome.fullscene;

/**
 * 蓝牙设备额外信息
 *
 */
public enum BluetoothDeviceExInfo {
    /**
     * 获取设备名称
     */
    QUERY_NAME(1),
    /**
     * 获取设备别名
     */
    QUERY_ALIAS(2),
    /**
     * 获取设备改名时间戳
     */
    QUERY_RENAME_TIMESTAMP(3),
    /**
     * 获取设备厂商ID
     */
    QUERY_VENDOR_ID(4),
    /**
     * 获取设备PID
     */
    QUERY_PRODUCT_ID(5),
    /**
     * 获取设备型号
     */
    QUERY_MODEL(6),
    /**
     * 获取设备图标类型
     */
    QUERY_ICON_TYPE(7),
    /**
     * 是否支持改名
     */
    QUERY_IS_SUPPORT_RENAME(9);

    /**
     * 当前标签。
     */
    public static final String TAG = BluetoothDeviceExInfo.class.getSimpleName();

    /**
     * 该设备支持改名
     */
    public static final String SUPPORT_RENAME = "1";

    /**
     * Codes skip 8, so QUERY_IS_SUPPORT_RENAME has ordinal 7 but code 9; callers must send
     * getType(), never ordinal().
     */
    public int mType;

    BluetoothDeviceExInfo(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
