package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.OneKeyNoDefenseMoreActivity;

/**
 * App bar of the one-key no-defense more page: back closes the page.
 */
public class OneKeyNoDefenseMoreBarListener extends HwAppBar.AppBarListener {
    public final OneKeyNoDefenseMoreActivity activity;

    public OneKeyNoDefenseMoreBarListener(OneKeyNoDefenseMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
