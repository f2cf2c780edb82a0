package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.NewVoiceActivity;
import com.huawei.smarthome.common.entity.device.Recorder;

import java.util.Locale;

/**
 * The record button of the new gateway voice page: a finished recording replaces the page's recorder.
 */
public class RecordAudioListener implements RecordStateListener {
    public final NewVoiceActivity activity;

    public RecordAudioListener(NewVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        // The page shows nothing while the recorder gets ready.
    }

    @Override
    public void onFinished(float curTime, String filePath) {
        // Kept under the same number as the recording the page was opened with.
        activity.recorder = new Recorder().setFilePath(filePath).setTime(curTime).setRecorderNum(activity.sn);
        // As in onCreate: the remaining time is counted against a 10-second cap.
        activity.remainTime = 10 - Math.round(curTime);
        activity.mTextViewPlaytime.setText(String.format(Locale.ENGLISH, "00:%02d", activity.remainTime));
    }
}
