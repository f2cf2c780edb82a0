package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The play buttons of two device pages.
 * Steamer: while the steamer works (the button is selected) a tap pauses it (command 0), otherwise
 * it starts (command 1); the page's sendCommand predicts the new status and refuses a start without
 * a work time.
 * Night light: the "select" button of a recommended scene card asks the lamp for that scene; the
 * cards follow the header row, so the card's list position is the lamp mode (1..10). The card shows
 * as selected when the lamp reports the mode back.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;
    public final DeviceShiningMoonLightActivity.PlayViewHolder holder;
    public final DeviceShiningMoonLightActivity lightActivity;

    public PlayButtonClickListener(DeviceSteamerActivity activity) {
        this.activity = activity;
        this.holder = null;
        this.lightActivity = null;
    }

    public PlayButtonClickListener(DeviceShiningMoonLightActivity.PlayViewHolder holder,
        DeviceShiningMoonLightActivity lightActivity) {
        this.activity = null;
        this.holder = holder;
        this.lightActivity = lightActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (activity != null) {
            if (activity.playButton.isSelected()) {
                DeviceSteamerActivity.sendCommand(activity, 0, 0);
            } else {
                DeviceSteamerActivity.sendCommand(activity, 1, 1);
            }
            return;
        }
        int mode = holder.getAdapterPosition();
        if (mode < 1 || mode > 10) {
            return;
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("mode", mode);
        lightActivity.sendSwitchCommand(map);
    }
}
