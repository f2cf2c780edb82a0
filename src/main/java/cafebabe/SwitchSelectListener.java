package cafebabe;

import android.content.Intent;

import com.huawei.app.devicecontrol.activity.time.TimeConfigActivity;
import com.huawei.app.devicecontrol.activity.time.TimerListActivity;
import com.huawei.app.devicecontrol.view.device.DeviceSwitchSelectDialog;

/**
 * A switch picked in the timer page's switch selection dialog: opens the timer editor for that
 * switch, as the page does for a device with one switch.
 */
public class SwitchSelectListener implements DeviceSwitchSelectDialog.OnSwitchSelectListener {
    public final TimerListActivity activity;

    public SwitchSelectListener(TimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchSelected(int position) {
        Intent intent = new Intent(activity.getApplicationContext(), TimeConfigActivity.class);
        intent.putExtra("transfer_device_info_flag", activity.mDevice);
        intent.putExtra("user_experience_flag", activity.mUserExperienceFlag);
        if (activity.mParamInfo != null && activity.mParamInfo.getParamList() != null
            && position >= 0 && position < activity.mParamInfo.getParamList().size()) {
            intent.putExtra("transfer_device_signle_time_param_info", activity.mParamInfo.getParamList().get(position));
        }
        activity.modifyStatus = 0;
        // 0 is the page's request code of the timer editor.
        activity.startActivityForResult(intent, 0);
    }
}
