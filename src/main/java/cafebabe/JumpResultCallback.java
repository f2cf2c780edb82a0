package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;

/**
 * Result of opening the new device group's control page from its set-up page (which closes right
 * after asking): only logged.
 */
public class JumpResultCallback implements BaseResultCallback {
    public JumpResultCallback(DeviceGroupInitActivity activity) {
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, DeviceGroupInitActivity.TAG, "open device group page result = ", Integer.valueOf(errorCode));
    }
}
