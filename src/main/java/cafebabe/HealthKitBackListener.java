/*
 * App bar listener for HealthKitActivity: the cancel action calls the activity's onBackPressed, so
 * it behaves like the back key, while the OK action does nothing.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * 健康服务页面标题栏点击监听
 *
 */
public class HealthKitBackListener extends HwAppBar.AppBarListener {
    public final HealthKitActivity activity;

    /**
     * 构造函数
     *
     * @param activity 健康服务页面
     */
    public HealthKitBackListener(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {

    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}
