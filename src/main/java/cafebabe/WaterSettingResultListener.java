/*
 * Turns a result callback into message 2 on the water settings activity's handler, with the error
 * code in arg1 and the data in obj.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterExpandSettingActivity;

public class WaterSettingResultListener implements BaseResultCallback {
    public final DeviceWaterExpandSettingActivity activity;

    public WaterSettingResultListener(DeviceWaterExpandSettingActivity deviceWaterExpandSettingActivity) {
        this.activity = deviceWaterExpandSettingActivity;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (this.activity.handler != null) {
            // Clearing pending messages with code 2 first means that only the latest result is
            // delivered when several arrive before the handler runs. If the handler is null, the
            // result is dropped.
            this.activity.handler.removeMessages(2);
            Message obtainMessage = this.activity.handler.obtainMessage(2);
            obtainMessage.arg1 = errorCode;
            obtainMessage.obj = data;
            obtainMessage.sendToTarget();
        }
    }
}
