package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

/**
 * A tap on the network error layout of the HLC report screen loads the reports again from the
 * first page, with the loading layout.
 */
public class HlcReportErrorClickListener implements View.OnClickListener {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportErrorClickListener(SecurityHomeGatewayHlcReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isInitialLoading = true;
        SecurityHomeGatewayHlcReportActivity.reloadReports(activity);
    }
}
