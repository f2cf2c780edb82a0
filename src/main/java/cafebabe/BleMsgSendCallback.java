package cafebabe;

import android.os.Message;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceHmsSyncActivity;

/**
 * Answer of the BLE request for the device's QR info on the HMS sync page: the info goes to the
 * page's handler as message 6; a failed send ends the sync (message 4).
 */
public class BleMsgSendCallback implements BaseCallback<String> {
    public final AddDeviceHmsSyncActivity activity;

    public BleMsgSendCallback(AddDeviceHmsSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, String data) {
        AppLogger.info(true, AddDeviceHmsSyncActivity.TAG, "sendAdvBleMsg result: ", errorCode);
        if (errorCode == 0) {
            Message message = activity.handler.obtainMessage(6, data);
            activity.handler.sendMessage(message);
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
