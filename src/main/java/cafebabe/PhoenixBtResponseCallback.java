package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * Result of a switch command sent to the speaker from its Bluetooth page: a failure closes the
 * loading dialog at once instead of at its timeout.
 */
public class PhoenixBtResponseCallback implements BaseResultCallback {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtResponseCallback(PhoenixBtManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, PhoenixBtManageActivity.TAG, "errCode = ", errorCode);
        if (errorCode == 0 || activity.mHandler == null) {
            return;
        }
        activity.mHandler.removeMessages(2);
        activity.mHandler.sendEmptyMessage(2);
    }
}
