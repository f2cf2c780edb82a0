/*
 * Result callback that keeps the bridge sub-device countdown activity passed to its constructor in
 * a final field, set once and never replaced.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceCountDownActivity;

public class BridgeCountDownCallback implements BaseResultCallback {
    public final AddBridgeSubclassDeviceCountDownActivity activity;

    public BridgeCountDownCallback(AddBridgeSubclassDeviceCountDownActivity addBridgeSubclassDeviceCountDownActivity) {
        this.activity = addBridgeSubclassDeviceCountDownActivity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object object) {
    }
}
