package cafebabe;

import android.telephony.TelephonyManager;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.app.devicecontrol.utils.CallingStateListener;

/**
 * The voice page's phone listener: a call (ringing or off-hook) cancels the recording in progress
 * and stops the playback, as leaving the page does.
 */
public class CallingStateCallback implements CallingStateListener.CallStateCallback {
    private final VoiceActivity activity;

    public CallingStateCallback(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateReported(int state) {
        if (state == TelephonyManager.CALL_STATE_IDLE || activity == null) {
            return;
        }
        activity.recordButton.recordManager.stopRecord(false);
        activity.recordButton.dialogManager.dismissDialog();
        activity.recordButton.resetRecording();
        if (activity.listAdapter != null) {
            activity.listAdapter.stopPlaying(false);
        }
    }
}
