package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * Watches the name field of the device settings' rename dialog: a change hides the error shown for
 * the old text, and the clear icon shows only while there is text.
 */
public class DeviceNameTextWatcher implements TextWatcher {
    private final DeviceSettingActivity activity;

    public DeviceNameTextWatcher(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (activity.errorInfoView != null) {
            activity.errorInfoView.setText("");
        }
        if (activity.clearTextView != null) {
            activity.clearTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
