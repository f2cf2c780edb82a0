package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterTemperatureSettingActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The confirm button of two dialogs: the water heater page's "cancel editing" dialog (the dialog
 * closes and the page leaves, returning its current selection; the unsaved common set is dropped),
 * and the group set-up page's "too few devices to group" dialog (the half-made group is deleted;
 * the page hears the result through the view model's delete result).
 */
public class DialogConfirmListener implements BaseCustomDialog.OnDialogClickListener,
    PromptDialogParams.ButtonClickListener {
    public final DeviceWaterTemperatureSettingActivity activity;

    public final GroupDialogHelper helper;

    public final String groupId;

    public DialogConfirmListener(DeviceWaterTemperatureSettingActivity activity) {
        this.activity = activity;
        this.helper = null;
        this.groupId = null;
    }

    public DialogConfirmListener(GroupDialogHelper helper, String groupId) {
        this.activity = null;
        this.helper = helper;
        this.groupId = groupId;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DeviceWaterTemperatureSettingActivity.finishWithResult(activity);
    }

    @Override
    public void onButtonClick(View view) {
        helper.mViewModel.deleteDeviceGroup(groupId);
    }
}
