/*
 * Finishes a device rename on the add-device info screen. It closes the loading dialog, then shows
 * the new name and a success toast, or only logs a warning when the name is empty.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

public class ModifyNameRunnable implements Runnable {
    public final AddDeviceInfoSettingActivity activity;

    public ModifyNameRunnable(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        this.activity = addDeviceInfoSettingActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Dismissed first, so the dialog closes even when the name check below fails.
        this.activity.loadDialog.dismiss();
        if (TextUtils.isEmpty(this.activity.newDeviceName)) {
            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "mModifyLoadingDialog edit or deviceName is abnormal");
            return;
        }
        this.activity.deviceNameValue.setText(this.activity.newDeviceName);
        ToastUtil.showToastWithDuration(this.activity.context, R.string.hw_otherdevices_setting_modify_name_success, 0);
    }
}
