/*
 * Wraps a registration response as a raw string body. The constructor ignores null and keeps "",
 * so the getter returns an empty string instead of null.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

public class CoapRegisterEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1520377496544827011L;
    public String mResponseBody = "";

    public CoapRegisterEntityModel(String mResponseBody) {
        if (mResponseBody != null) {
            this.mResponseBody = mResponseBody;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
