package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the device settings page: the back icon leaves the page as the back key does, so
 * the name and room edits are handed back.
 */
public class SettingAppBarListener extends HwAppBar.AppBarListener {
    public final DeviceSettingActivity activity;

    public SettingAppBarListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
