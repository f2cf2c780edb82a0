/*
 * Wraps a command string and a list of HlcReportInfoBean under the JSON keys cmd and reports.
 * fastjson maps each list element through that class's own annotations.
 */
package com.huawei.smarthome.homeservice.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HlcReportInfoListBean {
    @JSONField(name = "cmd")
    public String mCmd;
    /**
     * Stays null when the reports key is absent, so callers must check it before iterating.
     */
    @JSONField(name = "reports")
    public List<HlcReportInfoBean> mReports;

    @JSONField(name = "cmd")
    public String getCmd() {
        return this.mCmd;
    }

    @JSONField(name = "cmd")
    public void setCmd(String cmd) {
        this.mCmd = cmd;
    }

    @JSONField(name = "reports")
    public List<HlcReportInfoBean> getReports() {
        return this.mReports;
    }

    @JSONField(name = "reports")
    public void setReports(List<HlcReportInfoBean> reports) {
        this.mReports = reports;
    }
}
