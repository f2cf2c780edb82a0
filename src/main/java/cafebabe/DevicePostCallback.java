package cafebabe;

import com.huawei.smarthome.homeservice.service.DeviceControlService;

import java.util.Map;

/**
 * The cloud's reply to a POST request of the device control service.
 */
public class DevicePostCallback extends DeviceControlReply {
    public DevicePostCallback(DeviceControlService service, String uuid) {
        super(service, uuid);
    }

    @Override
    protected Map<String, DeviceResponseCallback> getCallbackMap() {
        return DeviceControlService.postCallbackMap;
    }
}
