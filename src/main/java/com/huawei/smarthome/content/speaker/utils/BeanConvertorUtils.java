/*
 * Converts stored device rows into device entities by parsing each row's JSON text with fastjson,
 * turning parse exceptions into null instead of letting them escape. The list overload calls the
 * single-row converter for each element and drops any row that yields null, so the result may be
 * shorter than the input, or empty, but is never null. The status and protocol constants are
 * shared values that the shown methods do not read.
 */
package com.huawei.smarthome.content.speaker.utils;

import cafebabe.AppLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean转化类
 *
 */
public class BeanConvertorUtils {
    public static final String TAG = "BeanConvertorUtils";

    /**
     * ligth灯状态
     */
    public static final int LIGHT_STATUS_ON = 1; // Light灯开
    public static final int LIGHT_STATUS_OFF = 0; // Light灯关

    /**
     * 设备状态
     */
    public static final String DEVICE_STATUS_ONLINE = "online"; // 在线

    /**
     * hilink平台
     */
    public static final String BLE_HILINK_DEVICE_PROTTYPE = "4"; // 蓝牙协议
    public static final String NFC_HILINK_DEVICE_PROTTYPE = "5"; // NFC协议

    /**
     * 设备状态 online在线
     */
    public static final String STATUS_ONLINE = "online";

    /**
     * 将FastJson库 捕获的异常都进行捕获，防止异常Crash
     *
     * @param jsonString 需要转化的json
     * @param clsName    需要转化的Bean
     * @return 转化的类信息
     */
    public static <T> T parseObject(String jsonString, Class<T> clsName) {
        // A null target class returns null before parsing. The JSON text itself is handed to
        // fastjson unchecked.
        if (clsName == null) {
            return null;
        }
        try {
            return JSON.parseObject(jsonString, clsName);
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, " FastJson parse error ,the " 
                +  "reason is parseObject");
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, " FastJson parse error ,the " 
                +  "reason is parseObject");
        }
        return null;
    }

    /**
     * 转换DeviceInfoTable实体
     *
     * @param deviceInfoTable DeviceInfoTable实体
     * @return HiLinkDeviceEntity
     */
    public static HiLinkDeviceEntity convertDeviceInfoTable2HilinkDeviceEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return null;
        }
        String deviceInfoJson = deviceInfoTable.getDeviceInfo();
        if (deviceInfoJson == null) {
            return null;
        }
        // Parsed as AiLifeDeviceEntity, which the HiLinkDeviceEntity return type only accepts as a
        // subtype, so callers receive that subclass instance.
        return parseObject(deviceInfoJson, AiLifeDeviceEntity.class);
    }

    /**
     * 遍历返回设备信息
     *
     * @param masterDeviceInfoTables DeviceInfoTable列表
     * @return 返回列表，可能为空
     */
    public static ArrayList<HiLinkDeviceEntity> convertDeviceInfoTable2HilinkDeviceEntity(
            List<DeviceInfoTable> masterDeviceInfoTables) {
        if (masterDeviceInfoTables == null || masterDeviceInfoTables.isEmpty()) {
            // Null or empty input gives a new empty list rather than null.
            return new ArrayList<>(0);
        }
        // Sized to the input count. Rows that are null, have no JSON or fail to parse are skipped,
        // so 3 rows with one bad JSON give a list of 2.
        ArrayList<HiLinkDeviceEntity> masterHilinkDevices = new ArrayList<>(masterDeviceInfoTables.size());
        for (DeviceInfoTable masterDeviceInfoTable : masterDeviceInfoTables) {
            HiLinkDeviceEntity masterHilinkDevice = convertDeviceInfoTable2HilinkDeviceEntity(masterDeviceInfoTable);
            if (masterHilinkDevice != null) {
                masterHilinkDevices.add(masterHilinkDevice);
            }
        }
        return masterHilinkDevices;
    }
}
