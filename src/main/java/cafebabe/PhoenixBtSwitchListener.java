package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * The Bluetooth switch of the speaker's Bluetooth page (switch type 1 of the page's shared switch
 * handler).
 */
public class PhoenixBtSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtSwitchListener(PhoenixBtManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhoenixBtManageActivity.onSwitchCheckedChanged(activity, buttonView, isChecked, 1);
    }
}
