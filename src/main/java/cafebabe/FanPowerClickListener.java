/*
 * Toggles the fan's beep setting on click: flips the selected state of voiceView and sends the
 * matching onOffBeep value as a fan control command.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceFanActivity;

import java.util.HashMap;

/**
 * 风扇提示音开关点击监听
 *
 */
public class FanPowerClickListener implements View.OnClickListener {
    public final DeviceFanActivity activity;

    public FanPowerClickListener(DeviceFanActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        // The value sent is 1 when the view was selected before the click and is now deselected,
        // and 0 when it becomes selected.
        int no = 0;
        if (activity.voiceView.isSelected()) {
            activity.voiceView.setSelected(false);
            no = 1;
        } else {
            activity.voiceView.setSelected(true);
        }

        HashMap<String, Object> oprString = new HashMap<>(16);
        oprString.put("onOffBeep", no);
        activity.sendControlCommand("fan", oprString);
    }
}
