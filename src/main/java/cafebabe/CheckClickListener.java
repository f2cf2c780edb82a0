package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.OtaCheckActivity;

/**
 * The check button of the earbuds' update page: asks for the device's new version, with an error
 * message when the check fails.
 */
public class CheckClickListener implements View.OnClickListener {
    private final OtaCheckActivity activity;

    public CheckClickListener(OtaCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkDeviceVersion(true);
    }
}
