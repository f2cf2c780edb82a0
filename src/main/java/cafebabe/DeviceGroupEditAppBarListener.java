package cafebabe;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the device group edit page: cancel closes it; OK goes on to name a new group
 * (editType 2) or returns the chosen devices to add or delete (editType 1 or 0).
 */
public class DeviceGroupEditAppBarListener extends HwAppBar.AppBarListener {

    public final DeviceGroupEditActivity activity;

    public DeviceGroupEditAppBarListener(DeviceGroupEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onOkClick() {
        // The page hands on (or names a group with) the devices ticked in its list.
        if (activity.adapter != null) {
            activity.selectedDevices = activity.adapter.getSelectedItems();
        }
        if (activity.editType == 2) {
            activity.startGroupInit();
        } else {
            activity.finishWithResult();
        }
    }
}
