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

    public void setRuleActive(String ruleId, String active, BaseResultCallback callback) {
        activateRule(ruleId, active, callback);
    }

    public void modifyDeviceProperty(AiLifeDeviceEntity deviceEntity, String serviceId, Map<String, ?> keyValue,
            BaseResultCallback callback) {
        modifyDeviceProperty2(deviceEntity, serviceId, keyValue, callback);
    }
    /**
     * Sets the values of the service of the device with this id (a device of the current home).
     */
    public void setDeviceProperty(String deviceId, String serviceId, Map<String, ?> keyValue,
            BaseResultCallback callback) {
        modifyDeviceProperty2(DeviceGroupChecker.getDeviceEntity(deviceId), serviceId, keyValue, callback);
    }

    /**
     * Asks the device to upload its logs for a feedback: the command is a property set of the
     * device's log service (serviceId, e.g. "smartspeaker" or "logreport") with the given values.
     */
    public void sendLogCommand(AiLifeDeviceEntity deviceEntity, String serviceId, Map<String, ?> keyValue,
            BaseResultCallback callback) {
        modifyDeviceProperty2(deviceEntity, serviceId, keyValue, callback);
    }

    public void deleteRule(String ruleId, BaseResultCallback callback) {
        RuleInfoEntity rule = new RuleInfoEntity();
        rule.setRuleId(ruleId);
        DeviceSyncManager2.deleteSingleRule(rule, callback);
    }

    public void getRules(GetRulesDataEntity param, BaseResultCallback callback) {
        DeviceSyncManager2.getRules(param, callback);
    }

    /**
     * Moves the devices of the current home into the room.
     */
    public void modifyDevicesRoom(List<String> deviceIds, String roomId, BaseResultCallback callback) {
        CloudServiceControl.getInstance().addDevicesToRoom(DataBaseApi.getCurrentHomeId(), roomId, deviceIds, callback);
    }

    /**
     * Creates the room of this name in the home (the cloud answers with the room list).
     */
    public void createRoom(String homeId, String roomName, BaseResultCallback callback) {
        CloudServiceControl.getInstance().createRoom(homeId, RoomUtil.createRoomInfoEntity(homeId, roomName),
            callback, 3);
    }

    /**
     * Reads the current gateway (the stored current_gateway_id) of the current home.
     */
    public void requestGatewayInfo(boolean isFromCloud, BaseResultCallback callback) {
        CloudServiceControl.getInstance().getDeviceInfo(isFromCloud, DataBaseApi.getCurrentHomeId(),
            DataBaseApi.getInternalStorage("current_gateway_id"), callback, 3);
    }

    /**
     * Reads the device of the current home; the auto upgrade switch is in its "update" service.
     */
    public void queryAutoUpgradeSwitch(boolean isFromCloud, String deviceId, BaseResultCallback callback) {
        CloudServiceControl.getInstance().getDeviceInfo(isFromCloud, DataBaseApi.getCurrentHomeId(), deviceId,
            callback, 3);
    }
}
