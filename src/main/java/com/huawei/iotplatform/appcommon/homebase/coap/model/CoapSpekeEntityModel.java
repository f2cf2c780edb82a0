/*
 * Wraps the Speke response body as a raw string. A null argument keeps the "" default, so
 * getResponseBody starts out non-null.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

public class CoapSpekeEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 1765952145228044184L;
    public String mResponseBody = "";

    public CoapSpekeEntityModel(String mResponseBody) {
        if (mResponseBody != null) {
            this.mResponseBody = mResponseBody;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
