/*
 * Result callback for a device transfer: on code 0 it refreshes the activity's entities through
 * the static refreshEntities, and other codes are ignored.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.TransferDeviceActivity;

/**
 * 设备转移结果回调
 *
 */
public class TransferDeviceCallback implements BaseResultCallback {
    public final TransferDeviceActivity activity;

    public TransferDeviceCallback(TransferDeviceActivity transferDeviceActivity) {
        this.activity = transferDeviceActivity;
    }

    @Override
    public void onResult(int code, String str, @Nullable Object obj) {
        if (code == 0) {
            TransferDeviceActivity.refreshEntities(this.activity);
        }
    }
}
