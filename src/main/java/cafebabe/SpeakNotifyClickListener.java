package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerVerifyActivity;

/**
 * The tap-to-speak text of the speaker verify page: it asks the speaker to say its code again.
 */
public class SpeakNotifyClickListener implements View.OnClickListener {
    public final AddOverseaSpeakerVerifyActivity activity;

    public SpeakNotifyClickListener(AddOverseaSpeakerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendNotifySpeak();
    }
}
