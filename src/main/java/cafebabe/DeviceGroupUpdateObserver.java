package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;

/**
 * Result of adding devices to or removing them from the group on the edit page: on success the
 * page returns the chosen devices; a failure is shown.
 */
public class DeviceGroupUpdateObserver implements Observer<DeviceGroupViewModel.UpdateStatus> {
    private final DeviceGroupEditActivity activity;

    public DeviceGroupUpdateObserver(DeviceGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeviceGroupViewModel.UpdateStatus status) {
        if (status == null) {
            return;
        }
        AppLogger.info(true, DeviceGroupEditActivity.TAG, new Object[]{"update group error code ", status.getErrorCode()});
        activity.submitting = false;
        if (status.getErrorCode() == 0) {
            activity.finishWithResult();
        } else {
            DeviceUiHelper.showControlError(status.getErrorCode(), activity);
        }
    }
}
