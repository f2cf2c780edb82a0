package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * "Don't remind again" of the water purifier's upgrade prompt: stores for this version whether the
 * prompt shows again.
 */
public class NoTipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceWaterActivity activity;

    public NoTipCheckListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (activity.updateTipKey != null) {
            PreferenceUtil.putBoolean(activity, activity.updateTipKey, !isChecked);
        }
    }
}
