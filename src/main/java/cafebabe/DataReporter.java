/*
 * Sends device reports and log uploads through the remote services held by the static report
 * service. A report is converted to a request, run on a separate thread, and collected by polling
 * a static result slot under a lock. A log upload is sent directly and judged by the success flag
 * in the JSON reply. Checked exceptions leave both methods unchecked.
 */
package cafebabe;

import com.alipay.security.mobile.module.http.model.d;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data report.
 *
 */
public class DataReporter implements ReportApi {
    public static ReportApi instance;
    /**
     * Must be a ReportRpcImpl whenever either method runs, since both cast it without a check.
     */
    public static ReportRpc service;
    /**
     * Serializes reports so only one of them uses the static result slot at a time.
     */
    private static final Object REPORT_LOCK = new Object();

    public com.alipay.security.mobile.module.http.model.c reportData(
        d restReportData) {
        try {
            DataReportRequest dataReportRequest = com.alipay.security.mobile.module.http.model.b.a(
                restReportData);//d转dataReportRequest

            ReportRpcImpl reportRpc = (ReportRpcImpl) service;
            DataReportResult dataReportResult = null;
            synchronized (REPORT_LOCK) {
                if (dataReportRequest != null) {
                    if (reportRpc.dataReportService != null) {
                        // Cleared before the thread starts, so a result left by an earlier report
                        // cannot be read as this one's.
                        ReportRpcImpl.reportResult = null;
                        new Thread(new ReportRequestTask(reportRpc, dataReportRequest)).start();
                        // wait in 50 ms steps until the report thread delivers a result
                        for (int i = 300000; ReportRpcImpl.reportResult == null && i >= 0; i -= 50) {
                            Thread.sleep(50L);
                        }
                    }
                    dataReportResult = ReportRpcImpl.reportResult;
                }
            }

            return com.alipay.security.mobile.module.http.model.b.a(dataReportResult);//dataReportResult转c
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    public boolean collectLog(String uploadMetaInfo) {
        try {
            ReportRpcImpl reportRpc = (ReportRpcImpl) service;
            String response = null;
            boolean isSuccess = false;
            if (!Logger2.isBlank(uploadMetaInfo)) {
                BugTrackMessageService bugTrackService = reportRpc.bugTrackService;
                if (bugTrackService != null) {
                    try {
                        response = bugTrackService.logCollect(Logger2.gzipBase64(uploadMetaInfo));
                    } catch (Throwable e) {
                        // a failed call leaves the response empty
                    }
                    // Only a non-blank reply is parsed, and its success field decides the result;
                    // a blank reply or a failed call keeps false.
                    if (!Logger2.isBlank(response)) {
                        isSuccess = (Boolean) new JSONObject(response).get("success");
                    }
                }
            }
            return isSuccess;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
