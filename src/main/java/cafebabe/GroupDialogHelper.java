package cafebabe;

import androidx.fragment.app.Fragment;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * Dialogs of the group set-up page: the name input shown when the group is complete (the
 * confirmed name goes to the page's onResult, which renames the group and opens it), and the
 * "too few devices to group" dialog the page keeps here while it shows.
 */
public class GroupDialogHelper {
    public final DeviceGroupInitActivity mActivity;

    public final DeviceGroupViewModel mViewModel;

    public Fragment mCanNotGroupedDialog;

    public GroupDialogHelper(DeviceGroupInitActivity activity, DeviceGroupViewModel viewModel) {
        mActivity = activity;
        mViewModel = viewModel;
    }

    /**
     * Asks for the group's name, starting from the given one.
     */
    public void createGroup(String groupName) {
        DialogConfig dialogConfig = new DialogConfig(mActivity.getString(R.string.hw_otherdevices_setting_item_device_name), null);
        dialogConfig.inputText = groupName;
        dialogConfig.setErrorTip(mActivity.getString(R.string.modify_device_name_can_not_contains_special_characters));
        DialogHelper2.showEditDialog(mActivity, dialogConfig, mActivity::onResult, null, null);
    }
}
