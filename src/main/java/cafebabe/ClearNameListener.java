package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;

/**
 * The clear icon of the voice page's rename dialog: empties the name field.
 */
public class ClearNameListener implements View.OnClickListener {
    private final VoiceActivity activity;

    public ClearNameListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.nameEdit != null) {
            activity.nameEdit.setText("");
        }
    }
}
