package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * The "I have finished these steps" box of the setting guide: the next button is usable only
 * while it is checked.
 */
public class CompleteCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceSettingGuideActivity activity;

    public CompleteCheckChangeListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setNextButtonEnabled(isChecked);
    }
}
