package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

/**
 * Status changes of a device on the device group edit page: the matching row takes the new status
 * and is redrawn.
 */
public class DeviceGroupStatusObserver implements Observer<ItemDataInfo> {
    private final DeviceGroupEditActivity activity;

    public DeviceGroupStatusObserver(DeviceGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ItemDataInfo itemDataInfo) {
        // -1 when no row matched; nothing is redrawn then.
        int position = DeviceGroupHelper.updateDeviceStatus(itemDataInfo, activity.devices);
        if (position != -1) {
            activity.adapter.notifyItemChanged(position);
        }
    }
}
