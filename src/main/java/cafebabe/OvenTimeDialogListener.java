package cafebabe;

import android.widget.Button;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;

/**
 * 微蒸烤预约时间弹框选择回调
 */
public class OvenTimeDialogListener implements DeviceControlHourMinuteDialog.ButtonClickListener {
    public final DeviceOvenActivity ovenActivity;

    public OvenTimeDialogListener(DeviceOvenActivity ovenActivity) {
        this.ovenActivity = ovenActivity;
    }

    @Override
    public void onButtonClick(Button button, int hour, int minute) {
        // The dialog is dismissed before the selection is applied.
        ovenActivity.timeDialog.dismiss();
        ovenActivity.setSelectedTime(hour, minute);
        // Modes 0 and 7 don't update the time title or text.
        if (ovenActivity.currentMode != 0 && ovenActivity.currentMode != 7) {
            ovenActivity.timeTitleView.setText(R.string.device_control_leave_time_add_unit);
            ovenActivity.updateTimeText(hour, minute);
        }

        // 保存设备的自定义设置
        if (!ovenActivity.skipCustomSetting) {
            HashMap setting = new HashMap<>(10);
            StringUtils2.putTwoInts(hour, setting, "timeHour",
                minute, "timeMin");
            ovenActivity.saveCustomSetting("oven", setting);
        }
    }

    @Override
    public void onCancelClick(Button button) {
        ovenActivity.timeDialog.dismiss();
    }
}
