package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.DeviceBridgeControlActivity;

/**
 * Hands the bridge's registered child devices to the bridge page as message 1 of its handler.
 */
public class BridgeDeviceCallback implements BaseResultCallback<Object> {
    public final DeviceBridgeControlActivity activity;

    public BridgeDeviceCallback(DeviceBridgeControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        DeviceBridgeControlActivity.ActionHandler handler = activity.handler;
        if (errorCode != 0 || handler == null) {
            return;
        }
        Message message = handler.obtainMessage(1, data);
        handler.sendMessage(message);
    }
}
