/*
 * Routes the app bar's cancel button on the device-info settings screen into that activity's own
 * back handling, so cancelling acts exactly like the system back key.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * 导航栏取消
 *
 */
public class AddDeviceInfoBackListener extends HwAppBar.AppBarListener {
    public final AddDeviceInfoSettingActivity activity;

    public AddDeviceInfoBackListener(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        this.activity = addDeviceInfoSettingActivity;
    }

    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}
