/*
 * Wraps a device query response as a raw string. A null argument to the constructor keeps the ""
 * default, so getResponseBody starts out non-null.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

public class CoapQueryDeviceModel extends BaseEntityModel {
    public static final long serialVersionUID = -6398985763741667037L;
    public String mResponseBody = "";

    public CoapQueryDeviceModel(String mResponseBody) {
        if (mResponseBody != null) {
            this.mResponseBody = mResponseBody;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
