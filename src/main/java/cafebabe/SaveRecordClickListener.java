package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.NewVoiceActivity;

/**
 * The next button of the new gateway voice page: it saves the recorded voice under the typed name.
 */
public class SaveRecordClickListener implements View.OnClickListener {
    public final NewVoiceActivity activity;

    public SaveRecordClickListener(NewVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewVoiceActivity.saveRecord(activity);
    }
}
