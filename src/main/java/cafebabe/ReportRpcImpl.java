package cafebabe;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * The payment SDK's RPC client of its security gateway: the data report and log collection
 * services at the gateway url. The SDK's RPC framework that would make those service proxies is
 * not in the sources, so both stay null: no report is sent (the report answers no result) and no
 * log is collected.
 */
public class ReportRpcImpl implements ReportRpc {
    private static ReportRpcImpl instance;

    /**
     * The result of the last data report, set by its report thread.
     */
    public static volatile DataReportResult reportResult;

    public final Context context;

    public final String gatewayUrl;

    public DataReportService dataReportService;

    public BugTrackMessageService bugTrackService;

    private ReportRpcImpl(Context context, String gatewayUrl) {
        this.context = context;
        this.gatewayUrl = gatewayUrl;
    }

    public static synchronized ReportRpc create(Context context, String gatewayUrl) {
        if (instance == null) {
            instance = new ReportRpcImpl(context, gatewayUrl);
        }
        return instance;
    }
}
