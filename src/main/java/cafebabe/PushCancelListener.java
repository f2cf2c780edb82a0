package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.mine.SettingsActivity;

/**
 * Cancel of the push message dialog in the settings: the switch goes back to the state it had.
 */
public class PushCancelListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final boolean isChecked;

    public PushCancelListener(SettingsActivity activity, boolean isChecked) {
        this.activity = activity;
        this.isChecked = isChecked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (activity.mPushSwitchButton != null) {
            activity.mPushSwitchButton.setChecked(!isChecked);
        }
    }
}
