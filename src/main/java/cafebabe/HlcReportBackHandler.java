/*
 * Listens to the app bar of the security gateway HLC report screen: the cancel button behaves like
 * the back key by calling the activity's onBackPressed, and OK does nothing.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

public class HlcReportBackHandler extends HwAppBar.AppBarListener {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportBackHandler(SecurityHomeGatewayHlcReportActivity securityHomeGatewayHlcReportActivity) {
        this.activity = securityHomeGatewayHlcReportActivity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
    }
}
