package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.homeservice.model.HlcReportInfoBean;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

import java.util.Comparator;

/**
 * Orders HLC reports newest first. Their dates look like 20240101T120000000Z, so the text order
 * is the time order; reports without a date go last.
 */
public class HlcReportComparator implements Comparator<HlcReportInfoBean> {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportComparator(SecurityHomeGatewayHlcReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(HlcReportInfoBean first, HlcReportInfoBean second) {
        String firstDate = first == null ? null : first.getDate();
        String secondDate = second == null ? null : second.getDate();
        if (TextUtils.isEmpty(firstDate)) {
            return TextUtils.isEmpty(secondDate) ? 0 : 1;
        }
        if (TextUtils.isEmpty(secondDate)) {
            return -1;
        }
        return secondDate.compareTo(firstDate);
    }
}
