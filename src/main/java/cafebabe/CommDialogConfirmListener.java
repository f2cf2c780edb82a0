/*
 * Keeps the page, members and devices captured when the dialog was built, and on confirm passes
 * them to the page's static share method.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

/**
 * Confirm of the share page's dialog: closes it and shares the chosen devices with the chosen
 * family members.
 */
public class CommDialogConfirmListener implements BaseCustomDialog.OnDialogClickListener {
    private final SharedDeviceSelectActivity activity;

    private final List members;

    private final List<AiLifeDeviceEntity> devices;

    public CommDialogConfirmListener(SharedDeviceSelectActivity activity, List members,
        List<AiLifeDeviceEntity> devices) {
        this.activity = activity;
        this.members = members;
        this.devices = devices;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        // The dialog closes before the share call; a null dialog is skipped, but the share still
        // runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        SharedDeviceSelectActivity.shareHaiQueDevices(activity, devices, members);
    }
}
