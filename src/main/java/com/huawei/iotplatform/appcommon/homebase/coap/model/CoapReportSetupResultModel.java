/*
 * Holds a setup result report for one device, serialized by fastjson under the keys devId and
 * setupResult. Unlike its neighbours, it does not extend BaseEntityModel and carries no error
 * code.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CoapReportSetupResultModel {
    @JSONField(name = "devId")
    public String mDeviceId;
    /**
     * No default is given, so a result that was never set serializes as 0.
     */
    @JSONField(name = "setupResult")
    public int mResult;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "setupResult")
    public int getResult() {
        return this.mResult;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @JSONField(name = "setupResult")
    public void setResult(int mResult) {
        this.mResult = mResult;
    }
}
