package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Answer of opening a launch entity's device page straight from the deep link handler: a failure
 * that carries a message (e.g. -4, the device is not found or the app needs an update) is shown as
 * a toast, as the waiting page shows it.
 */
public class DeviceOperationResultToast implements BaseResultCallback {
    private static final String TAG = "DeviceOperationResultToast";

    public final LauncherDeepLinkHandler handler;

    public DeviceOperationResultToast(LauncherDeepLinkHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0) {
            return;
        }
        Logger2.info(true, TAG, "open device page errorCode = ", errorCode);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }
}
