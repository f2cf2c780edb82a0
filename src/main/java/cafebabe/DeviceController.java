package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Map;

/**
 * Device control under the name most callers use. Its one instance is the one BackgroundWorker
 * keeps, so both names reach the same listeners and state.
 */
public class DeviceController extends BackgroundWorker {
    public static DeviceController getInstance() {
        return (DeviceController) BackgroundWorker.getInstance();
    }

    public void setRuleActive(String ruleId, String active, ResultCallback2 callback) {
        activateRule(ruleId, active, callback);
    }

    public void modifyDeviceProperty(AiLifeDeviceEntity deviceEntity, String serviceId, Map<String, ?> keyValue,
            ResultCallback2 callback) {
        modifyDeviceProperty2(deviceEntity, serviceId, keyValue, callback);
    }
    /**
     * Sets the values of the service of the device with this id (a device of the current home).
     */
    public void setDeviceProperty(String deviceId, String serviceId, Map<String, ?> keyValue,
            ResultCallback2 callback) {
        modifyDeviceProperty2(DeviceGroupChecker.getDeviceEntity(deviceId), serviceId, keyValue, callback);
    }
}
