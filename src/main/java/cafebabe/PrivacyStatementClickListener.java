package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Accept button of the privacy statement shown before adding a health device from the setting
 * guide: the statement closes and the add goes on as it does without one (straight to the hand
 * add for devices without Wi-Fi, else to the Wi-Fi setting page).
 */
public class PrivacyStatementClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public PrivacyStatementClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.isWithoutWifi) {
            AddDeviceNavigator.moveToHandDeviceAddDirectly(activity.context, null, activity.proId, activity.startType,
                activity.deviceLastSn);
        } else {
            activity.startWifiSettingActivity();
        }
    }
}
