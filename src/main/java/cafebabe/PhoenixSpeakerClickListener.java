/*
 * Click listener that sets the speaker activity's autoUpgradeStatus to 1 and sends message 5 to
 * its speakerHandler.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.OverseaPhoenixSpeakerActivity;

/**
 * Click listener that sets the upgrade status and notifies the speaker handler.
 */
public class PhoenixSpeakerClickListener implements View.OnClickListener {
    public final OverseaPhoenixSpeakerActivity activity;

    public PhoenixSpeakerClickListener(OverseaPhoenixSpeakerActivity overseaPhoenixSpeakerActivity) {
        this.activity = overseaPhoenixSpeakerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OverseaPhoenixSpeakerActivity activity = this.activity;
        // The status is set before the message is queued, so it is already in place when the
        // handler processes message 5.
        activity.autoUpgradeStatus = 1;
        activity.speakerHandler.obtainMessage(5).sendToTarget();
    }
}
