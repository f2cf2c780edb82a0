package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * "Turn off" of the push message dialog in the settings: the switch's new state is stored and
 * reported.
 */
public class PushOffListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final boolean isChecked;

    public PushOffListener(SettingsActivity activity, boolean isChecked) {
        this.activity = activity;
        this.isChecked = isChecked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DataBaseApi.setInternalStorage("NEW_PUSH_AGREEMENT", isChecked ? "true" : "false");
        BiReporter.reportMineSettings("push", isChecked, "null");
    }
}
