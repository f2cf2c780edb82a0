// Stand-in for the Alipay device service's DataReportRequest (not served as a jar): only what this app calls.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
