package com.huawei.smarthome.common.entity.utils;

import cafebabe.CloudConfigHolder;
import cafebabe.DeviceFilter;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

/**
 * 设备类型管理
 *
 */
public class DeviceTypeUtils {
    /**
     * 家居设备类型常量
     */
    public static final int DEVICE_TYPE_HOME = 0;

    /**
     * 路由器设备类型常量
     */
    public static final int DEVICE_TYPE_MBB = 1;

    public static final String TAG = DeviceTypeUtils.class.getSimpleName();

    /**
     * 设备类型枚举
     */
    public enum DeviceType {
        /**
         * 路由器设备类型
         */
        MBB,

        /**
         * 家居设备类型
         */
        HOME;

        DeviceType() {
        }
    }

    /**
     * 是否是家居的device
     *
     * @return boolean
     */
    public static boolean isHomeDevice() {
        return getDeviceType() == DeviceType.HOME;
    }

    /**
     * 是否是Mbb的device
     *
     * @return boolean
     */
    public static boolean isMbbDevice() {
        return getDeviceType() == DeviceType.MBB;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public static DeviceType getDeviceType() {
        // The type lives only in the shared CloudConfigHolder flag, so any non-HOME value means
        // MBB.
        if (CloudConfigHolder.isHomeDevice) {
            return DeviceType.HOME;
        } else {
            return DeviceType.MBB;
        }
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    public static void setDeviceType(DeviceType deviceType) {
        // A null argument takes the else branch and sets MBB.
        if (deviceType == DeviceType.HOME) {
            AppLogger.info(true, TAG, "setDeviceType:home");
            CloudConfigHolder.isHomeDevice = true;
        } else {
            AppLogger.info(true, TAG, "setDeviceType:mbb");
            CloudConfigHolder.isHomeDevice = false;
        }
    }

    /**
     * Whether the stored device of this id is a virtual one: its product is in the "virtual"
     * product list of {@link DeviceFilter} (the tree's only notion of a virtual device). An id not
     * in the device table is not virtual.
     *
     * @param deviceId device id
     * @return true for a virtual device
     */
    public static boolean isVirtualDeviceId(String deviceId) {
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        return deviceInfoTable != null && DeviceFilter.virtualProductIds.contains(deviceInfoTable.getProductId());
    }
}
