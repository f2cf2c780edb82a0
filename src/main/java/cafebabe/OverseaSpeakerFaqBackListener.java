package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerFaqActivity;

/**
 * App bar of the oversea speaker FAQ page: back leaves for the scan or main page, like the OK button.
 */
public class OverseaSpeakerFaqBackListener extends HwAppBar.AppBarListener {
    public final AddOverseaSpeakerFaqActivity activity;

    public OverseaSpeakerFaqBackListener(AddOverseaSpeakerFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        AddOverseaSpeakerFaqActivity.backToMain(activity);
    }
}
