/*
 * A Runnable with two modes fixed by the constructor used. The bridge form hands the sub-device to
 * BridgeSubDeviceStateManager.refreshDevice. The dispatcher form asks CloudSyncManager for the
 * device's full record by home id and device id and stores the returned entity in DeviceManager.
 * Fields that a mode does not use are null.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 按设备所在家庭和设备ID发起设备查询的任务
 * (with a bridge list's state manager: refreshes one sub-device row's states).
 */
public class DeviceRefreshTask implements Runnable {
    public final PahoMqttMsgDispatcher dispatcher;
    public final String primaryText;
    public final String secondaryText;
    public final HiLinkDeviceEntity device;
    public final BridgeSubDeviceStateManager stateManager;
    public final AiLifeDeviceEntity subDevice;

    public DeviceRefreshTask(PahoMqttMsgDispatcher mqttMsg, String primaryText, String secondaryText, HiLinkDeviceEntity device) {
        this.dispatcher = mqttMsg;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.device = device;
        this.stateManager = null;
        this.subDevice = null;
    }

    public DeviceRefreshTask(BridgeSubDeviceStateManager stateManager, AiLifeDeviceEntity subDevice) {
        this.dispatcher = null;
        this.primaryText = null;
        this.secondaryText = null;
        this.device = null;
        this.stateManager = stateManager;
        this.subDevice = subDevice;
    }

    @Override
    public void run() {
        // A non-null state manager selects the bridge mode; the dispatcher-mode fields are then
        // null.
        if (stateManager != null) {
            stateManager.refreshDevice(subDevice);
            return;
        }
        PahoMqttMsgDispatcher pahoMqttMsgDispatcher = this.dispatcher;
        HiLinkDeviceEntity hiLinkDeviceEntity = this.device;
        if (pahoMqttMsgDispatcher != null) {
            // The cloud's full record of the added device replaces the pushed one in the local store.
            CloudSyncManager.INSTANCE.getDeviceProperty(hiLinkDeviceEntity.getHomeId(), hiLinkDeviceEntity.getDeviceId(),
                (errorCode, msg, entity) -> {
                    // Only code 0 with a non-null entity is stored; any other outcome is logged
                    // with its code and the local record stays unchanged.
                    if (errorCode == 0 && entity != null) {
                        DeviceManager.getInstance().put(entity);
                    } else {
                        AppLogger.warn(true, "DeviceRefreshTask", "query added device failed ", errorCode);
                    }
                });
        } else {
            // This path is taken when the dispatcher form got a null dispatcher; throw null raises
            // a NullPointerException.
            throw null;
        }
    }
}
