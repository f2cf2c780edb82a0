package cafebabe;

import android.widget.Button;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;

import java.util.HashMap;

/**
 * Buttons of the oven's reservation dialog: OK keeps the chosen start time and sends it as
 * preTimeHour/preTimeMin (as OvenTimeDialogListener sends the run time); cancel only closes it.
 */
public class HourMinuteCancelListener implements DeviceControlHourMinuteDialog.ButtonClickListener {
    public final DeviceOvenActivity ovenActivity;

    public HourMinuteCancelListener(DeviceOvenActivity ovenActivity) {
        this.ovenActivity = ovenActivity;
    }

    @Override
    public void onButtonClick(Button button, int hour, int minute) {
        ovenActivity.orderTimeDialog.dismiss();
        ovenActivity.presetHour = hour;
        ovenActivity.presetMinute = minute;
        if (!ovenActivity.userExperienceFlag) {
            HashMap<String, Object> setting = new HashMap<>(10);
            StringUtils2.putTwoInts(hour, setting, "preTimeHour",
                minute, "preTimeMin");
            ovenActivity.sendControlCommand("oven", setting);
        }
    }

    @Override
    public void onButtonClick(Button button) {
        ovenActivity.orderTimeDialog.dismiss();
    }
}
