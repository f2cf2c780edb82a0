/*
 * Relays check changes of a switch to PhoenixBtManageActivity.onSwitchCheckedChanged, passing the
 * captured activity, the button and its new state together with the fixed value 5.
 */
package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * 点击事件监听
 *
 */
public class PhoenixBtCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtCheckListener(PhoenixBtManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhoenixBtManageActivity.onSwitchCheckedChanged(activity, buttonView, isChecked, 5);
    }
}
