package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * A tap anywhere on the "finished" row of the setting guide toggles its check box.
 */
public class CompleteCheckClickListener implements View.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public CompleteCheckClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.completeCheckBox != null) {
            activity.completeCheckBox.toggle();
        }
    }
}
