package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;

/**
 * The answer to deleting the half-made group after the "too few devices to group" dialog (the
 * page's only delete): the page shows a failure as its other group requests do, and leaves in both
 * cases, since fewer than two devices can't form the group.
 */
public class DeleteResultObserver implements Observer<Integer> {
    private static final String TAG = "DeviceGroupInitActivity";

    private final DeviceGroupInitActivity activity;

    public DeleteResultObserver(DeviceGroupInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer errorCode) {
        AppLogger.logInfo(true, TAG, new Object[]{"delete device group with error code: ", errorCode});
        if (errorCode == null || errorCode != 0) {
            DeviceUiHelper.showControlError(errorCode == null ? -1 : errorCode, activity);
        }
        activity.finish();
    }
}
