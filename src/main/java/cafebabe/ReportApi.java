package cafebabe;

import com.alipay.security.mobile.module.http.model.c;
import com.alipay.security.mobile.module.http.model.d;

/**
 * The payment SDK's security reports: device data reported to its gateway, and collected logs.
 */
public interface ReportApi {
    c reportData(d restReportData);

    boolean collectLog(String uploadMetaInfo);
}
