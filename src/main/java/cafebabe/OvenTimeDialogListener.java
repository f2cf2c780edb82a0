package cafebabe;

import android.widget.Button;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;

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
        // The dialog is dismissed before the selection is shown and sent.
        ovenActivity.timeSettingDialog.dismiss();
        ovenActivity.setTimeText(hour, minute);

        // The chosen run time goes to the device unless the page is a demo.
        if (!ovenActivity.userExperienceFlag) {
            HashMap<String, Object> setting = new HashMap<>(10);
            StringUtils2.putTwoInts(hour, setting, "timeHour",
                minute, "timeMin");
            ovenActivity.sendControlCommand("oven", setting);
        }
    }

    @Override
    public void onButtonClick(Button button) {
        ovenActivity.timeSettingDialog.dismiss();
    }
}
