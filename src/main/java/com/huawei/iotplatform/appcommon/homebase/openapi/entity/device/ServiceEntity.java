/*
 * Describes one service entry of a device, with fastjson mapping the compact keys sid, st, ts,
 * data and reportId onto its fields. The service payload stays a raw JSON string in mData;
 * getDataMap parses it on demand and is kept out of serialization, and toString prints an asterisk
 * in place of the payload.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

import java.io.Serializable;
import java.util.Map;

public class ServiceEntity implements Serializable {
    public static final long serialVersionUID = -947197657311272779L;
    @JSONField(name = "data")
    public String mData;
    /**
     * The only field with a non-null default, so an entry without a reportId key yields "" instead
     * of null.
     */
    @JSONField(name = "reportId")
    public String mReportId = "";
    @JSONField(name = "sid")
    public String mServiceId;
    @JSONField(name = "st")
    public String mServiceType;
    @JSONField(name = "ts")
    public String mTimeStamp;

    @JSONField(name = "data")
    public String getData() {
        return this.mData;
    }

    /**
     * Parses mData anew on every call through JsonUtil.parseObject; since mData is a String, edits
     * to the returned map never change the stored payload.
     */
    @JSONField(serialize = false)
    public Map<String, Object> getDataMap() {
        return JsonUtil.parseObject(this.mData);
    }

    @JSONField(name = "reportId")
    public String getReportId() {
        return this.mReportId;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return this.mServiceId;
    }

    @JSONField(name = "st")
    public String getServiceType() {
        return this.mServiceType;
    }

    @JSONField(name = "ts")
    public String getTimeStamp() {
        return this.mTimeStamp;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }

    @JSONField(name = "reportId")
    public void setReportId(String reportId) {
        this.mReportId = reportId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "st")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    @JSONField(name = "ts")
    public void setTimeStamp(String timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    @Override
    public String toString() {
        StringBuilder t = SharedHelpers.newBuilderFromPair("ServiceEntity{", "mServiceId='");
        SharedHelpers.appendStringCharString(t, this.mServiceId, '\'', ", mServiceType='");
        SharedHelpers.appendStringCharString(t, this.mServiceType, '\'', ", mTimeStamp='");
        t.append(this.mTimeStamp).append('\'').append(", mData=");
        // The payload itself is never printed; a single "*" stands in its place, while the other
        // fields appear as they are.
        t.append("*");
        t.append(", mReportId=");
        return SharedHelpers.appendStringChar(t, this.mReportId, '}');
    }
}
