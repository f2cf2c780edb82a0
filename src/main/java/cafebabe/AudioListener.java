package cafebabe;

import android.content.Intent;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.NewVoiceActivity;
import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.smarthome.common.entity.device.Recorder;

import java.util.ArrayList;

/**
 * The record button of the gateway voice list: a finished recording is handed to the naming page,
 * whose result (request 100) the list page adds and uploads.
 */
public class AudioListener implements RecordStateListener {
    public final VoiceActivity activity;

    public AudioListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        // The page shows nothing while the recorder gets ready.
    }

    @Override
    public void onFinished(float curTime, String filePath) {
        // The new recording takes the lowest number no saved recording uses.
        int num = 1;
        boolean taken = true;
        while (taken) {
            taken = false;
            for (Recorder saved : activity.recorders) {
                if (String.valueOf(num).equals(saved.getRecorderNum())) {
                    taken = true;
                    num++;
                    break;
                }
            }
        }
        Recorder recorder = new Recorder().setFilePath(filePath).setTime(curTime).setRecorderNum(String.valueOf(num));
        Intent intent = new Intent(activity, NewVoiceActivity.class);
        intent.putExtra("recorder", recorder);
        intent.putExtra("SAVED_RECORD_LIST", new ArrayList<>(activity.recorders));
        activity.startActivityForResult(intent, 100);
    }
}
