package cafebabe;

import com.huawei.smarthome.common.view.LoadMoreRecyclerView;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

/**
 * The loading listener of the HLC report list: names the screen whose next page the list loads.
 */
public class HlcReportLoadingListener implements LoadMoreRecyclerView.LoadingListener {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportLoadingListener(SecurityHomeGatewayHlcReportActivity activity) {
        this.activity = activity;
    }
}
