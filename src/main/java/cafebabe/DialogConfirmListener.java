package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterTemperatureSettingActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The confirm button of the water heater page's "cancel editing" dialog: the dialog closes and
 * the page leaves, returning its current selection (the unsaved common set is dropped).
 */
public class DialogConfirmListener implements BaseCustomDialog.OnDialogClickListener {
    public final DeviceWaterTemperatureSettingActivity activity;

    public DialogConfirmListener(DeviceWaterTemperatureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DeviceWaterTemperatureSettingActivity.finishWithResult(activity);
    }
}
