/*
 * Sends the title bar's cancel click to the history alarm activity, where it is handled as a Back
 * press.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareHistoryAlarmActivity;

/**
 * 标题栏返回按钮回调
 *
 */
public class FamilyCareBackListener extends HwAppBar.AppBarListener {
    public final FamilyCareHistoryAlarmActivity activity;

    public FamilyCareBackListener(FamilyCareHistoryAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
