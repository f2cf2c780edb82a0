// Stand-in for the Alipay device service's data report RPC interface (not served as a jar): only
// what this app calls.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface DataReportService {
    DataReportResult reportStaticData(DataReportRequest request);
}
