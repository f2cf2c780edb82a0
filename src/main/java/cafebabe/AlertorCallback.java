package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornAlertorEntity;

/**
 * Result of a horn (alertor) command of the gateway page. The page re-enables the switch and
 * reports the result through handler message 5; when arming with a delay succeeded, the message
 * also starts the delay countdown. A failed command puts the horn view back to its state before
 * the command.
 */
public class AlertorCallback implements BaseResultCallback {
    public final DeviceHomeActivity activity;

    public final HornAlertorEntity oldAlertor;

    public final int targetEnable;

    public AlertorCallback(DeviceHomeActivity activity, HornAlertorEntity oldAlertor, int targetEnable) {
        this.activity = activity;
        this.oldAlertor = oldAlertor;
        this.targetEnable = targetEnable;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        activity.dismissLoadingDialog();
        boolean isDelayStart = errorCode == 0 && targetEnable == 1 && oldAlertor != null
            && oldAlertor.getDelayWork() != 0 && activity.alertorDelaying;
        if (isDelayStart) {
            activity.delayCountdown = oldAlertor.getDelayWork();
        }
        if (errorCode != 0) {
            activity.alertorDelaying = false;
            activity.updateAlertorState(oldAlertor);
        }
        if (activity.handler != null) {
            Message msg = activity.handler.obtainMessage(5);
            msg.obj = "alertor";
            msg.arg1 = errorCode;
            msg.arg2 = isDelayStart ? 1 : 0;
            activity.handler.sendMessage(msg);
        }
    }
}
