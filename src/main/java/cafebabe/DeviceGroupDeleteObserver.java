package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;

/**
 * Result of deleting the group from the edit page: the page closes once it is gone; a failure is
 * shown.
 */
public class DeviceGroupDeleteObserver implements Observer<Integer> {
    private final DeviceGroupEditActivity activity;

    public DeviceGroupDeleteObserver(DeviceGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer errorCode) {
        AppLogger.info(true, DeviceGroupEditActivity.TAG, new Object[]{"delete group error code ", errorCode});
        if (errorCode != null && errorCode == 0) {
            activity.finish();
        } else {
            DeviceUiHelper.showControlError(errorCode == null ? -1 : errorCode, activity);
        }
    }
}
