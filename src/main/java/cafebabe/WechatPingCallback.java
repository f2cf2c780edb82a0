package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.WaitingActivity;

/**
 * Result of opening the device of a WeChat message from the waiting page: an error with a message
 * shows the invalid-device dialog, success finishes the page after its delay (message 1002).
 */
public class WechatPingCallback implements BaseResultCallback {
    public final WaitingActivity activity;

    public WechatPingCallback(WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, final String message, @Nullable Object data) {
        if (errCode != 0 && !TextUtils.isEmpty(message)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaitingActivity.showDeviceInvalidDialog(activity, message);
                }
            });
        }
        if (errCode == 0 && activity.mWaitHandler != null) {
            activity.mWaitHandler.sendEmptyMessage(1002);
        }
    }
}
