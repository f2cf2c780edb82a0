package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.about.AboutActivity;

/**
 * Debug switch on the about page: saves whether the device white list is on.
 */
public class DeviceWhiteListSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AboutActivity activity;

    public DeviceWhiteListSwitchListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AboutActivity.setDeviceWhiteListFlag(activity, isChecked);
    }
}
