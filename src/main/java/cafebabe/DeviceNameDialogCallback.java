package cafebabe;

import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * The rename dialog's callback on the device info page: the dialog hands the typed name to the
 * page with the page and the dialog it holds here.
 */
public class DeviceNameDialogCallback implements StringEditDialogFragment.ResultCallback {
    public final AddDeviceInfoSettingActivity activity;

    public final StringEditDialogFragment dialog;

    public DeviceNameDialogCallback(AddDeviceInfoSettingActivity activity, StringEditDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
