package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

/**
 * App bar listener of the HLC report screen once its list is set up: the same as
 * {@link HlcReportBackHandler} (cancel acts as back).
 */
public class HlcReportAppBarListener extends HlcReportBackHandler {
    public HlcReportAppBarListener(SecurityHomeGatewayHlcReportActivity activity) {
        super(activity);
    }
}
