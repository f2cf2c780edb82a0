package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Cancel of the add-device page's new room dialog: the dialog is already closed by the helper,
 * and the device keeps its room.
 */
public class RoomDialogCancelCallback implements PromptDialogParams.CancelListener {
    public final AddDeviceInfoSettingActivity activity;

    public RoomDialogCancelCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "add room canceled");
    }
}
