/*
 * Maps one report to the JSON keys date, devId, eventType and params through fastjson. The
 * @JSONField names on fields and accessors bind each member to its key. Renaming a Java field
 * keeps the JSON form, but editing a name attribute changes it.
 */
package com.huawei.smarthome.homeservice.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HlcReportInfoBean {
    @JSONField(name = "date")
    public String mDate;
    @JSONField(name = "devId")
    public String mDeviceId;
    @JSONField(name = "eventType")
    public String mEventType;
    /**
     * A JSON array of strings. If the key is missing, the list stays null rather than empty.
     */
    @JSONField(name = "params")
    public List<String> mParams;

    @JSONField(name = "eventType")
    public String getEventType() {
        return this.mEventType;
    }

    @JSONField(name = "eventType")
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    @JSONField(name = "date")
    public String getDate() {
        return this.mDate;
    }

    @JSONField(name = "date")
    public void setDate(String date) {
        this.mDate = date;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "params")
    public List<String> getParams() {
        return this.mParams;
    }

    @JSONField(name = "params")
    public void setParams(List<String> params) {
        this.mParams = params;
    }
}
