package cafebabe;

import android.os.Message;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceCountDownActivity;

/**
 * Answer of the query of the devices already registered under the bridge when the sub-device
 * count-down starts: the list goes to the page's handler as REFRESH_DEVICE_LIST (1008), the
 * snapshot the online and discovery events are matched against.
 */
public class BridgeRegisteredCallback implements BaseResultCallback<Object> {
    private static final String TAG = "BridgeRegisteredCallback";

    private static final int REFRESH_DEVICE_LIST = 1008;

    public final AddBridgeSubclassDeviceCountDownActivity activity;

    public BridgeRegisteredCallback(AddBridgeSubclassDeviceCountDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, TAG, "registered devices errorCode = ", errorCode);
        AddBridgeSubclassDeviceCountDownActivity.CountDownHandler handler =
            AddBridgeSubclassDeviceCountDownActivity.handler;
        if (errorCode != 0 || handler == null) {
            return;
        }
        Message message = handler.obtainMessage(REFRESH_DEVICE_LIST);
        message.obj = data;
        handler.sendMessage(message);
    }
}
