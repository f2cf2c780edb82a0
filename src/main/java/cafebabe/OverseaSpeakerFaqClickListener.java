package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerFaqActivity;

public class OverseaSpeakerFaqClickListener implements View.OnClickListener {
    public final AddOverseaSpeakerFaqActivity activity;

    public OverseaSpeakerFaqClickListener(AddOverseaSpeakerFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click only calls backToMain on the activity; the clicked view is not used.
        AddOverseaSpeakerFaqActivity.backToMain(this.activity);
    }
}
