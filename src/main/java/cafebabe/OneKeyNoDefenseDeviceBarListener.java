package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.OneKeyNoDefenseDeviceActivity;

/**
 * App bar of the one-key no-defense devices page: back closes it, the more icon opens the more page.
 */
public class OneKeyNoDefenseDeviceBarListener extends HwAppBar.AppBarListener {
    public final OneKeyNoDefenseDeviceActivity activity;

    public OneKeyNoDefenseDeviceBarListener(OneKeyNoDefenseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onRightIconClick() {
        OneKeyNoDefenseDeviceActivity.startMoreActivity(activity);
    }
}
