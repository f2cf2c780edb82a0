package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.nps.activity.NpsPrivacyActivity;

/**
 * The cancel button of the survey privacy page: it leaves the page as the app bar's back does.
 */
public class NpsPrivacyCancelListener implements View.OnClickListener {
    public final NpsPrivacyActivity activity;

    public NpsPrivacyCancelListener(NpsPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBack(view);
    }
}
