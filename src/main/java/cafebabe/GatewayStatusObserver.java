package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;

/**
 * Passes a gateway's finished group task (groupManage status 2) to the set-up page's handler as
 * message 3, which marks the still-pending devices of that gateway as failed for this group.
 */
public class GatewayStatusObserver implements Observer<DeviceGroupViewModel.GatewayTaskStatus> {
    private final DeviceGroupInitActivity activity;

    public GatewayStatusObserver(DeviceGroupInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeviceGroupViewModel.GatewayTaskStatus status) {
        if (activity.mMessageHandler != null) {
            activity.mMessageHandler.obtainMessage(3, status).sendToTarget();
        }
    }
}
