package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * Answer of the device settings page's delete (operationType 3) or rename (operationType 2): the
 * error code goes to the page's handler as arg1 of message 10 (delete result) or 9 (rename result).
 */
public class DeviceOperationCallback implements BaseResultCallback {
    private final DeviceSettingActivity activity;

    public DeviceOperationCallback(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, DeviceSettingActivity.TAG, "operation ", activity.operationType, " result ", errorCode);
        int what;
        if (activity.operationType == 3) {
            what = 10;
        } else if (activity.operationType == 2) {
            what = 9;
        } else {
            return;
        }
        if (activity.handler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = errorCode;
        activity.handler.sendMessage(message);
    }
}
