package cafebabe;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterExpandSettingActivity;

/**
 * The water heater's "receive messages" switch: turning it off deletes the breakdown push rule,
 * turning it on asks for one to be created. The results go to the page's handler (what 1 for the
 * removal, what 2 for the creation, arg1 the result code), which re-enables the switch and puts it
 * back on failure. Changes not made by the user's hand (the page checking it for a found rule) are
 * ignored.
 */
public class ReceiveSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ReceiveSwitchListener";

    public final DeviceWaterExpandSettingActivity activity;

    public ReceiveSwitchListener(DeviceWaterExpandSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null || !buttonView.isPressed() || activity.handler == null) {
            return;
        }
        buttonView.setEnabled(false);
        if (isChecked) {
            // The push rule's template is not in the sources (DeviceSyncManager2.createRule needs
            // it): report the failure the handler already handles (toast, switch back off).
            Logger.warn(true, TAG, "create rule: endpoint not in the sources");
            activity.handler.obtainMessage(2, -1, 0).sendToTarget();
            return;
        }
        if (TextUtils.isEmpty(activity.ruleId)) {
            activity.handler.obtainMessage(1, 0, 0).sendToTarget();
            return;
        }
        DeviceController.getInstance().deleteRule(activity.ruleId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                activity.handler.obtainMessage(1, errorCode, 0).sendToTarget();
            }
        });
    }
}
