/*
 * Result callback for adding a bridge sub-device, holding the countdown activity it reports to;
 * onResult only branches on whether the result code is nonzero.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceCountDownActivity;

/**
 * 添加桥接子设备回调结果
 *
 */
public class AddDeviceResultListener implements BaseResultCallback<Object> {
    /**
     * Activity given at construction; the callback reads its TAG when a nonzero result arrives.
     */
    public final AddBridgeSubclassDeviceCountDownActivity activity;

    public AddDeviceResultListener(AddBridgeSubclassDeviceCountDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result, String description, @Nullable Object object) {
        if (result != 0) {
            String tag = AddBridgeSubclassDeviceCountDownActivity.TAG;
        }
    }
}
