package cafebabe;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends one data report through the RPC client's report service and leaves the answer in
 * {@link ReportRpcImpl#reportResult}; a failed call leaves an empty result, so that the waiting
 * caller stops waiting.
 */
public class ReportRequestTask implements Runnable {
    private static final String TAG = "ReportRequestTask";

    private final ReportRpcImpl rpc;

    private final DataReportRequest request;

    public ReportRequestTask(ReportRpcImpl rpc, DataReportRequest request) {
        this.rpc = rpc;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            ReportRpcImpl.reportResult = rpc.dataReportService.reportStaticData(request);
        } catch (RuntimeException ex) {
            AppLogger.logError(false, TAG, "data report failed");
            ReportRpcImpl.reportResult = new DataReportResult();
        }
    }
}
