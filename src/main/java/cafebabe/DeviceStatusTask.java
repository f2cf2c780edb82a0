package cafebabe;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.adapter.DeviceBridgeSubDeviceListAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Finds out whether a sub-device row shows a battery (the device reports battery data) and posts
 * the answer to the list's handler (message 1: the device id as JSON, arg1 1 = show).
 */
public class DeviceStatusTask implements Runnable {
    private final DeviceBridgeSubDeviceListAdapter adapter;
    private final AiLifeDeviceEntity device;

    public DeviceStatusTask(DeviceBridgeSubDeviceListAdapter adapter, AiLifeDeviceEntity device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void run() {
        if (adapter == null || device == null || device.getDeviceId() == null) {
            return;
        }
        boolean hasBattery = adapter.dataManager.getDeviceValue(device.getDeviceId(), "battery") != null;
        Message message = adapter.handler.obtainMessage(1, hasBattery ? 1 : 0, 0,
            JSON.toJSONString(device.getDeviceId()));
        adapter.handler.sendMessage(message);
    }
}
