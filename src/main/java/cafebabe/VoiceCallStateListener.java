/*
 * Passes each call-state value reported by CallingStateListener, unchanged, to the recorder button
 * of the given NewVoiceActivity.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.NewVoiceActivity;
import com.huawei.app.devicecontrol.utils.CallingStateListener;

public class VoiceCallStateListener implements CallingStateListener.CallStateCallback {
    public final NewVoiceActivity voiceActivity;

    public VoiceCallStateListener(NewVoiceActivity newVoiceActivity) {
        this.voiceActivity = newVoiceActivity;
    }

    @Override
    public void onCallStateReported(int callState) {
        String unused = NewVoiceActivity.TAG;
        // recorderButton is read on each call, so it must be set before the first call state is
        // reported.
        this.voiceActivity.recorderButton.setPhoneStatus(callState);
    }
}
