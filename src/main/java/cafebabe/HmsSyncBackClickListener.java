/*
 * App bar listener for the HMS sync step of adding a device. The OK button does nothing, and the
 * back icon logs that the user skipped the sync and returns to the main activity.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceHmsSyncActivity;

public class HmsSyncBackClickListener extends HwAppBar.AppBarListener {
    public final AddDeviceHmsSyncActivity activity;

    public HmsSyncBackClickListener(AddDeviceHmsSyncActivity addDeviceHmsSyncActivity) {
        this.activity = addDeviceHmsSyncActivity;
    }

    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onOkClick() {
    }

    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        LogUtil.info(true, AddDeviceHmsSyncActivity.TAG, new Object[]{"user click back icon to skip the hms sync."});
        this.activity.returnToMainActivity();
    }
}
