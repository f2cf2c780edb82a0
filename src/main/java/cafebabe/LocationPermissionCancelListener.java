package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Cancel of the device guide's location permission prompt: closes the prompt and forgets it, so
 * a later check may prompt again.
 */
public class LocationPermissionCancelListener implements PromptDialogParams.CancelListener {
    public final DeviceSettingGuideActivity activity;

    public LocationPermissionCancelListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        if (activity.mDialog != null) {
            activity.mDialog.dismiss();
            activity.mDialog = null;
        }
    }
}
