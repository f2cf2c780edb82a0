package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * The secure mode switch of the speaker's Bluetooth page (switch type 4 of the page's shared switch
 * handler).
 */
public class PhoenixBtSecureListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtSecureListener(PhoenixBtManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhoenixBtManageActivity.onSwitchCheckedChanged(activity, buttonView, isChecked, 4);
    }
}
