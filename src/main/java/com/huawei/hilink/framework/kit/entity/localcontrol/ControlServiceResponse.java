/*
 * Holds one service entry of a local control reply as three plain strings, bound by fastjson to
 * the JSON keys "sid", "data" and "reportId". Each field and its getter and setter carry the same
 * key name, so the field and its accessors map to one JSON key.
 */
package com.huawei.hilink.framework.kit.entity.localcontrol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 控制服务response
 *
 */
public class ControlServiceResponse {
    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "data")
    public String mData;

    @JSONField(name = "reportId")
    public String mReportId;

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    @JSONField(name = "reportId")
    public String getReportId() {
        return mReportId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        mData = data;
    }

    @JSONField(name = "reportId")
    public void setReportId(String reportId) {
        mReportId = reportId;
    }
}
