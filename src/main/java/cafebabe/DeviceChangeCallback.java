package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 设备状态变化通知接口
 */
public interface DeviceChangeCallback {
    /**
     * 设备更新回调
     * @param updated 新设备实体
     */
    void onDeviceUpdated(AiLifeDeviceEntity updated);

    /**
     * 设备移除回调
     * @param removed 被移除设备实体
     */
    void onDeviceRemoved(AiLifeDeviceEntity removed);

    /**
     * 刷新
     */
    void onRefresh();
}
