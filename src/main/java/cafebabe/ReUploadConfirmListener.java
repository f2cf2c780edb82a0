/*
 * Dialog button listener that dismisses the dialog and then starts a new upload of the held
 * recording through VoiceActivity's static helper.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.smarthome.common.entity.device.Recorder;

/**
 * Confirm of the voice page's re-upload dialog: closes the dialog and uploads the recording again.
 */
public class ReUploadConfirmListener implements DialogInterface.OnClickListener {
    public final VoiceActivity activity;
    public final Recorder recorder;

    public ReUploadConfirmListener(VoiceActivity activity, Recorder recorder) {
        this.activity = activity;
        this.recorder = recorder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, but the upload below still runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Uses the activity and recorder captured at construction, whichever button index arrives
        // in which.
        VoiceActivity.startUploadRecorder(activity, recorder);
    }
}
