/*
 * Forwards a switch toggle on the Phoenix Bluetooth management screen to the activity's static
 * handler, passing the activity, the button, its new checked state and the constant 3 unchanged.
 */
package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * 复选监听事件
 *
 */
public class PhoenixBtToneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtToneCheckListener(PhoenixBtManageActivity phoenixBtManageActivity) {
        activity = phoenixBtManageActivity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        PhoenixBtManageActivity.onSwitchCheckedChanged(activity, button, isChecked, 3);
    }
}
