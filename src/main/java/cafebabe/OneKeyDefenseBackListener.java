/*
 * Ties the app bar's back button to the given OneKeyDefenseMoreActivity, so a back click finishes
 * that activity.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.OneKeyDefenseMoreActivity;

public class OneKeyDefenseBackListener extends HwAppBar.AppBarCallback {
    public final OneKeyDefenseMoreActivity activity;

    /**
     * 传入当前操作界面
     *
     * @param activity 当前操作界面
     */
    public OneKeyDefenseBackListener(OneKeyDefenseMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.finish();
    }
}
