/*
 * Each change in the view model's update status is forwarded unchanged to the set-up page.
 */
package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;

/**
 * Passes each update result of the device group to its set-up page.
 */
public class UpdateResultObserver implements Observer<DeviceGroupViewModel.UpdateStatus> {
    public final DeviceGroupInitActivity activity;

    public UpdateResultObserver(DeviceGroupInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeviceGroupViewModel.UpdateStatus updateStatus) {
        // The static handler receives the page as an argument, so this observer holds no state
        // beyond that page.
        DeviceGroupInitActivity.handleUpdateStatus(activity, updateStatus);
    }
}
