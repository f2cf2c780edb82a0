package cafebabe;

import android.widget.TextView;

import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerVerifyActivity;

public class EnableTextViewRunnable implements Runnable {
    public final AddOverseaSpeakerVerifyActivity activity;

    public EnableTextViewRunnable(AddOverseaSpeakerVerifyActivity addOverseaSpeakerVerifyActivity) {
        this.activity = addOverseaSpeakerVerifyActivity;
    }

    /**
     * Re-enables the tap-to-speak text, shown full alpha; it does nothing if the view is already null,
     * for example after teardown.
     */
    public void run() {
        TextView textView = this.activity.speakNotifyView;
        if (textView != null) {
            textView.setClickable(true);
            this.activity.speakNotifyView.setAlpha(1.0f);
        }
    }
}
