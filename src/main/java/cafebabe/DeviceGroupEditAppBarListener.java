package cafebabe;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * App bar of the device group edit page: cancel closes it; OK asks the new group's name, which the
 * page's onResult creates the group with (editType 2), hands the devices to add to the group set-up
 * page (editType 1), or asks the group to drop the devices to remove (editType 0), whose answer
 * DeviceGroupUpdateObserver handles.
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
            DialogConfig dialogConfig = new DialogConfig(activity.getString(R.string.hw_otherdevices_setting_item_device_name), null);
            dialogConfig.inputText = activity.deviceGroupName;
            dialogConfig.setErrorTip(activity.getString(R.string.modify_device_name_can_not_contains_special_characters));
            DialogHelper2.showEditDialog(activity, dialogConfig, name -> {
                // The set-up page gets the name the group is created with.
                activity.deviceGroupName = name;
                activity.onResult(name);
            }, null, null);
        } else if (activity.editType == 1) {
            activity.startGroupInit();
        } else {
            activity.submitting = true;
            activity.viewModel.updateDeviceGroup(activity.selectedDevices, activity.deviceGroupId, activity.editType);
        }
    }
}
