/*
 * Dialog button listener that only dismisses the dialog it is called for; the held activity is
 * never touched.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;

/**
 * Cancel of the voice page's re-upload dialog: closes the dialog.
 */
public class ReUploadCancelListener implements DialogInterface.OnClickListener {
    public final VoiceActivity activity;

    public ReUploadCancelListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check keeps a click delivered without a dialog from throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
