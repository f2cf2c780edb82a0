/*
 * Process-wide static cache of FA wake-up entries keyed by device id, plus a check that decides
 * whether a device lacks FA wake-up support. Entries are stored whole by cacheEntry or created on
 * demand by updateBleStatus. Both ignore empty ids, and getEntry returns null for an empty id or
 * an unknown device.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.entity.model.FaDeepLinkEntity;

import java.util.HashMap;

/**
 * Fa唤醒信息缓存
 *
 */
public class FaDeepLinkCache {
    /**
     * Starts with capacity 10 and grows as needed; this class only adds or replaces entries and
     * never removes them.
     */
    public static HashMap<String, FaDeepLinkEntity> deepLinkMap = new HashMap<>(10);

    /**
     * 缓存Fa唤醒信息
     *
     * @param deviceId   设备id
     * @param entity Fa数据实体
     */
    public static void cacheEntry(String deviceId, FaDeepLinkEntity entity) {
        if (TextUtils.isEmpty(deviceId) || entity == null) {
            return;
        }
        deepLinkMap.put(deviceId, entity);
    }

    /**
     * 获取待发送的Fa唤醒信息，可能为空
     *
     * @param deviceId 设备id
     * @return 待发送的Fa唤醒信息
     */
    @Nullable
    public static FaDeepLinkEntity getEntry(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return deepLinkMap.get(deviceId);
    }

    /**
     * 更新蓝牙状态
     *
     * @param deviceId  设备id
     * @param bleStatus 蓝牙状态
     */
    public static void updateBleStatus(String deviceId, String bleStatus) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // An existing entry is reused so its other fields survive; a missing one is created fresh
        // and then holds only the BLE status.
        FaDeepLinkEntity entity = getEntry(deviceId);
        if (entity == null) {
            entity = new FaDeepLinkEntity();
        }
        entity.setBleStatus(bleStatus);
        deepLinkMap.put(deviceId, entity);
    }

    /**
     * 是否不支持FA唤醒
     *
     * @param device 设备实体类
     * @return 不支持时返回true
     */
    public static boolean isUnsupportedDevice(DeviceInfoTable device) {
        if (device == null) {
            return true;
        }
        String deviceType = device.getDeviceType();
        if (TextUtils.isEmpty(deviceType)) {
            return true;
        }
        // Any non-empty type other than "00A" counts as supported, whatever its role.
        if (!TextUtils.equals(deviceType, "00A")) {
            return false;
        }
        // 00A类型设备没有role字段时视为不支持
        return TextUtils.isEmpty(device.getRole());
    }
}
