// Stand-in for the Alipay security SDK's report converter (not served as a jar; the app calls it by
// its short names). The stand-in reports nothing: no data converts to a request, and no result to an
// answer.
package com.alipay.security.mobile.module.http.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class b {
    public static DataReportRequest a(d data) {
        return null;
    }

    public static c a(DataReportResult result) {
        return null;
    }
}
