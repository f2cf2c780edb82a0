package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

/**
 * Report entry of the home gateway page's "more" menu: opens the HLC report page of the gateway.
 */
public class ReportPopupClickListener implements View.OnClickListener {
    private final SecurityHomeGatewayDetailActivity activity;

    public ReportPopupClickListener(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), SecurityHomeGatewayHlcReportActivity.class.getName());
        intent.putExtra("homeCenterDeviceId", activity.mHomeCenterDeviceId);
        activity.startActivity(intent);
    }
}
