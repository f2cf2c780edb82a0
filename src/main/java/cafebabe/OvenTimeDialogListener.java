/*
 * Handles the hour-and-minute dialog of the oven page. A confirmed time is shown on the page, and
 * for some statuses it also becomes the remaining time; unless the page is in user-experience
 * mode, it is then sent to the device as an oven command. Cancelling only closes the dialog.
 */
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
        ovenActivity.timeSettingDialog.dismiss();
        ovenActivity.setTimeText(hour, minute);
        // Statuses 0 and 7 update only the set time; any other status also switches the title and
        // shows the remaining time.
        if (ovenActivity.currentStatus != 0 && ovenActivity.currentStatus != 7) {
            ovenActivity.ovenTitleText.setText(R.string.device_control_leave_time_add_unit);
            ovenActivity.setRemainTimeText(hour, minute);
        }

        // The chosen run time goes to the device unless the page is a demo.
        if (!ovenActivity.userExperienceFlag) {
            // The command carries the chosen values under timeHour and timeMin.
            HashMap<String, Object> setting = new HashMap<>(10);
            StringUtils2.putTwoInts(hour, setting, "timeHour",
                minute, "timeMin");
            ovenActivity.sendControlCommand("oven", setting);
        }
    }

    @Override
    public void onButtonClick(Button button) {
        // Closes the dialog without changing the page or sending anything.
        ovenActivity.timeSettingDialog.dismiss();
    }
}
