package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * "Log out" of the device settings page's logout dialog: closes the dialog, logs the app out of the
 * router or MBB device and leaves the settings page.
 */
public class LogoutConfirmClickListener implements DialogInterface.OnClickListener {
    private static final String TAG = "LogoutConfirmClickListener";

    public final DeviceSettingActivity activity;

    public LogoutConfirmClickListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.deviceEntity == null) {
            AppLogger.logWarn(true, TAG, "logout deviceEntity is null");
            return;
        }
        DeviceHelper.logoutRouterMbb(activity.deviceEntity.getDeviceId());
        activity.finish();
    }
}
