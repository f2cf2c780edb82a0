package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornLightEntity;

/**
 * Result of a night light command of the gateway page (the light counterpart of AlertorCallback):
 * the page re-enables the switch and reports the result through handler message 5; a failed command
 * puts the light view back to its state before the command.
 */
public class LightSwitchCallback implements BaseResultCallback {
    public final DeviceHomeActivity activity;

    public final HornLightEntity oldLight;

    public LightSwitchCallback(DeviceHomeActivity activity, HornLightEntity oldLight) {
        this.activity = activity;
        this.oldLight = oldLight;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        activity.dismissLoadingDialog();
        if (errorCode != 0 && oldLight != null) {
            activity.isNightLightOn = oldLight.getLightEnable() == 1;
            activity.runOnUiThread(() -> activity.setNightLightState(activity.isNightLightOn));
        }
        if (activity.handler != null) {
            Message msg = activity.handler.obtainMessage(5);
            msg.obj = "light";
            msg.arg1 = errorCode;
            activity.handler.sendMessage(msg);
        }
    }
}
