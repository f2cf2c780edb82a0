package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;

/**
 * Cancel of the voice page's rename dialog: closes the dialog, the name stays.
 */
public class RenameCancelListener implements DialogInterface.OnClickListener {
    public final VoiceActivity activity;

    public RenameCancelListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
