package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.adapter.BridgeDeviceListViewAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Finds out in the background whether a bridge sub-device shows a battery (its profile has the
 * battery level) and hands the answer to the adapter's handler: what 1, obj the device id, arg1 1
 * when the battery views are shown.
 */
public class BatteryLoadTask implements Runnable {
    public final BridgeDeviceListViewAdapter adapter;

    public final AiLifeDeviceEntity device;

    public BatteryLoadTask(BridgeDeviceListViewAdapter adapter, AiLifeDeviceEntity device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void run() {
        if (device == null) {
            return;
        }
        Message message = adapter.handler.obtainMessage(1);
        message.obj = device.getDeviceId();
        message.arg1 = DeviceUtils4.isSupportBatteryFunction(device) ? 1 : 0;
        adapter.handler.sendMessage(message);
    }
}
