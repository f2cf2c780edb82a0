package cafebabe;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.NewVoiceActivity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.Locale;

/**
 * The new gateway voice page's playback end: the play button and the time show the idle state again.
 */
public class PlayCompleteListener implements VoicePlayer.PlayListener {
    public final NewVoiceActivity activity;

    public PlayCompleteListener(NewVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayComplete() {
        // The player reports from its own thread; the views are changed on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mTimerHandler.removeMessages(1);
                activity.playBut.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_public_playing));
                activity.mTextViewPlaytime.setText(String.format(Locale.ENGLISH, "00:%02d", activity.remainTime));
            }
        });
    }
}
