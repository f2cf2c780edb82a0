// Stand-in for the Alipay device service's DataReportResult (not served as a jar): only what this app calls.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
