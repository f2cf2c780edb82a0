/*
 * Chains two steps of a device request: on result code 0 it hands the saved device and final
 * callback to owner.processDevice. On any other code it forwards the code, message and data
 * unchanged to the final callback.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * 设备结果回调类
 *
 */
public class DeviceResultCallback implements BaseResultCallback {
    public final HiLinkDevice device;

    public final BaseResultCallback callback;

    public final DeviceStreamManager owner;

    public DeviceResultCallback(DeviceStreamManager owner, HiLinkDevice device, BaseResultCallback callback) {
        this.owner = owner;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, @Nullable final Object data) {
        if (resultCode == 0) {
            owner.processDevice(this.device, this.callback);
        } else {
            this.callback.onResult(resultCode, resultMsg, data);
        }
    }
}
