/*
 * Maps the title bar of the security gateway detail page to actions: cancel behaves as a back
 * press, and OK opens the report popup through the activity's static helper.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

/**
 * 家庭安全网关详情设备标题栏点击处理监听
 */
public class SecurityGatewayAppBarListener extends HwAppBar.AppBarListener {
    public final SecurityHomeGatewayDetailActivity activity;

    /**
     * 构造函数
     *
     * @param activity 家庭安全网关详情界面
     */
    public SecurityGatewayAppBarListener(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
        SecurityHomeGatewayDetailActivity.showReportPopupWindow(activity);
    }
}
