package cafebabe;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Input of the new room dialog cut at its length limit: the room name length tip is shown.
 */
public class RoomDialogDismissCallback implements EditTextDialogFragment.OnInputRejectedListener {
    public final AddDeviceInfoSettingActivity activity;

    public RoomDialogDismissCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputRejected(String rejectedValue) {
        ToastUtil.showMessage(activity.getApplicationContext(), activity.getRoomNameLengthLimitTip());
    }
}
