/*
 * App bar listener for the NPS privacy page. Its cancel button calls the activity's onBackPressed,
 * acting like system back, and its OK button does nothing.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homeservice.nps.activity.NpsPrivacyActivity;

public class NpsPrivacyBackCallback extends HwAppBar.AppBarListener {
    public final NpsPrivacyActivity activity;

    public NpsPrivacyBackCallback(NpsPrivacyActivity npsPrivacyActivity) {
        this.activity = npsPrivacyActivity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
    }
}
