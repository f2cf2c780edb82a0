package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOnePrivacyChangeNoticeActivity;

/**
 * The disagree button of the privacy change notice: it returns result code 5009, as the back key
 * does.
 */
public class PrivacyChangeNoticeCancelListener implements View.OnClickListener {
    public final ThreeInOnePrivacyChangeNoticeActivity activity;

    public PrivacyChangeNoticeCancelListener(ThreeInOnePrivacyChangeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(5009, activity.resultIntent);
        activity.finish();
    }
}
