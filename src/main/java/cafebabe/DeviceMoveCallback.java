package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Answer of the device read after a "deviceMoved" MQTT event: the plugin is told as for a rename.
 */
public class DeviceMoveCallback extends DeviceNameCallback {
    public DeviceMoveCallback(PluginNotifier notifier, AiLifeDeviceEntity eventEntity) {
        super(notifier, "deviceMoved");
    }
}
