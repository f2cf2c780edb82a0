package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.OneKeyDefenseDeviceActivity;

/**
 * App bar of the one-key defense devices page: back closes it, the more icon opens the more page.
 */
public class OneKeyDefenseDeviceBarListener extends HwAppBar.AppBarListener {
    public final OneKeyDefenseDeviceActivity activity;

    public OneKeyDefenseDeviceBarListener(OneKeyDefenseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onRightIconClick() {
        OneKeyDefenseDeviceActivity.startMoreActivity(activity);
    }
}
