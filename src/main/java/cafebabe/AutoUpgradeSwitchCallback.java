package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * Result of turning a device's automatic upgrade on or off from its settings page: the page's
 * handler gets message 12 with the error code (it closes the loading dialog and tells of a
 * failure). The switch's own listener is the page, so it is not set back here: that would send a
 * new request.
 */
public class AutoUpgradeSwitchCallback implements BaseResultCallback {
    private static final int MSG_SWITCH_RESULT = 12;

    public final DeviceSettingActivity activity;

    public final boolean checked;

    public AutoUpgradeSwitchCallback(DeviceSettingActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, DeviceSettingActivity.TAG, "auto upgrade switch ", checked, " errorCode = ", errorCode);
        if (activity == null) {
            return;
        }
        if (activity.handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SWITCH_RESULT;
            message.arg1 = errorCode;
            activity.handler.sendMessage(message);
        }
    }
}
