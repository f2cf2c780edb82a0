/*
 * Handles a button on the configuration-failed dialog by choosing the next step from the
 * activity's product id. No-router products go to the activity's event helper. Every other
 * product, or a no-router product without a helper, opens the Wi-Fi password check for the device.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Config fail listerner
 *
 */
public class ConfigFailedDialogListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;
    public final String deviceId;

    public ConfigFailedDialogListener(HandDeviceAddActivity handDeviceAddActivity,
        String deviceId) {
        this.activity = handDeviceAddActivity;
        this.deviceId = deviceId;
    }

    @Override
    public void onButtonClick(View view) {
        // Without a product id neither path can be chosen, so the click only logs and does
        // nothing.
        if (TextUtils.isEmpty(activity.productId)) {
            Logger2.warn(true, HandDeviceAddActivity.TAG,
                new Object[] {"showConfigFailedDialog mIntentDevice is null"});
            return;
        }
        if (DeviceUtils.isDeviceNoRouter(activity.productId)) {
            ActivityEventHelper activityEventHelper = activity.activityEventHelper;
            if (activityEventHelper == null) {
                Logger2.warn(true, HandDeviceAddActivity.TAG,
                    new Object[] {"showConfigFailedDialog mHandDeviceAddPresenter is null"});
                // Falls back to the ordinary Wi-Fi password check when the helper is not set.
                HandDeviceAddActivity.openCheckWifiPwd(activity, deviceId);
            } else {
                activityEventHelper.handleNoRouterDevice(
                    activity.productId);
            }
        } else {
            HandDeviceAddActivity.openCheckWifiPwd(activity, deviceId);
        }
    }
}
