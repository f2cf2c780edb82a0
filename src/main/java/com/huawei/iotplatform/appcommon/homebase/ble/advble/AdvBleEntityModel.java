/*
 * Carries the outcome of an advertising-BLE service call: the inherited error code, the service
 * name and response body (each replaced by an empty string when given null), plus an optional raw
 * payload.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.advble;

import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class AdvBleEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 7755055581748007756L;
    public byte[] mPayload;
    public String mResponseBody = "";
    public String mService = "";

    public AdvBleEntityModel(int errorCode, String service, String responseBody) {
        this.errorCode = errorCode;
        if (service != null) {
            this.mService = service;
        }
        if (responseBody != null) {
            this.mResponseBody = responseBody;
        }
    }

    /**
     * Returns a copy so callers cannot alter the stored bytes, or ListUtil2.emptyByteArray() when
     * no payload was set; setPayload keeps the caller's own array without copying it.
     */
    public byte[] getPayload() {
        byte[] payload = this.mPayload;
        return payload != null ? payload.clone() : ListUtil2.emptyByteArray();
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }

    public String getService() {
        return this.mService;
    }

    public void setPayload(byte[] payload) {
        this.mPayload = payload;
    }
}
