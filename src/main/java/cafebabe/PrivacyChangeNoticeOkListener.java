package cafebabe;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOnePrivacyChangeNoticeActivity;

/**
 * The agree button of the privacy change notice: closes the page with result code 5008 (see
 * PrivacyNoticeClickListener).
 */
public class PrivacyChangeNoticeOkListener extends PrivacyNoticeClickListener {
    public PrivacyChangeNoticeOkListener(ThreeInOnePrivacyChangeNoticeActivity activity) {
        super(activity);
    }
}
