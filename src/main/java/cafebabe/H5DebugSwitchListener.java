package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Debug switch on the about page: saves whether H5 pages show their debug information.
 */
public class H5DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AboutActivity activity;

    public H5DebugSwitchListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DataBaseApi.setInternalStorage("is_h5_debug_info", String.valueOf(isChecked));
    }
}
