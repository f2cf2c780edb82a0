/*
 * Button listener on the Wi-Fi password check screen that sends that activity to the device
 * setting guide; the clicked view is ignored.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceCheckWifiPwdActivity;

public class WifiPwdBackClickListener implements PromptDialogParams.ButtonClickListener {
    public final AddDeviceCheckWifiPwdActivity activity;

    public WifiPwdBackClickListener(AddDeviceCheckWifiPwdActivity addDeviceCheckWifiPwdActivity) {
        this.activity = addDeviceCheckWifiPwdActivity;
    }

    @Override
    public void onButtonClick(View view) {
        AddDeviceCheckWifiPwdActivity.navigateToDeviceSettingGuide(this.activity);
    }
}
