package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.model.HlcReportInfoBean;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

import java.util.List;

/**
 * A tap on the list footer of the HLC report screen asks for the next page while more reports are
 * expected and no request is running; the page starts after the date of the last report shown.
 */
public class HlcReportFootClickListener implements View.OnClickListener {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportFootClickListener(SecurityHomeGatewayHlcReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.hasMore || !activity.isIdle) {
            return;
        }
        String pageIndex = "";
        List<HlcReportInfoBean> reports = activity.reportList;
        if (reports != null && !reports.isEmpty() && reports.get(reports.size() - 1) != null) {
            pageIndex = reports.get(reports.size() - 1).getDate();
        }
        activity.isIdle = false;
        activity.loadReportPage(pageIndex == null ? "" : pageIndex);
    }
}
