package cafebabe;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetRulesDataEntity;

import java.util.List;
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

    public void deleteRule(String ruleId, ResultCallback2 callback) {
        RuleInfoEntity rule = new RuleInfoEntity();
        rule.setRuleId(ruleId);
        DeviceSyncManager2.deleteSingleRule(rule, callback);
    }

    public void getRules(GetRulesDataEntity param, ResultCallback2 callback) {
        DeviceSyncManager2.getRules(param, callback);
    }

    /**
     * Moves the devices of the current home into the room.
     */
    public void modifyDevicesRoom(List<String> deviceIds, String roomId, ResultCallback2 callback) {
        CloudServiceControl.getInstance().addDevicesToRoom(DataBaseApi.getCurrentHomeId(), roomId, deviceIds, callback);
    }
}
