/*
 * Dialog key listener for the add-device Wi-Fi settings screen. It consumes the back key so that
 * pressing back does not trigger the dialog's default back handling, while every other key passes
 * through.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceWifiSettingActivity;

public class WifiSettingKeyListener implements DialogInterface.OnKeyListener {
    public final AddDeviceWifiSettingActivity activity;

    public WifiSettingKeyListener(AddDeviceWifiSettingActivity addDeviceWifiSettingActivity) {
        this.activity = addDeviceWifiSettingActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }
}
