package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;

/**
 * Result of creating a group from the edit page's named selection: while it is being created
 * nothing changes; once created the group set-up page takes the new group with its devices; a
 * failure is shown as the other group requests show theirs.
 */
public class DeviceGroupCreateObserver implements Observer<DeviceGroupViewModel.CreateStatus> {
    private final DeviceGroupEditActivity activity;

    public DeviceGroupCreateObserver(DeviceGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeviceGroupViewModel.CreateStatus status) {
        if (status == null || status.getStatus() == DeviceGroupViewModel.CREATEING) {
            return;
        }
        AppLogger.info(true, DeviceGroupEditActivity.TAG, new Object[]{"create group status ", status.getStatus()});
        activity.submitting = false;
        if (status.getStatus() == 0) {
            activity.deviceGroupId = status.getGroupId();
            activity.startGroupInit();
        } else {
            DeviceUiHelper.showControlError(status.getStatus(), activity);
        }
    }
}
