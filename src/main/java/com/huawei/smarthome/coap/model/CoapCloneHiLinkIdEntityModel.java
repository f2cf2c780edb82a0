/*
 * Wraps the raw response body text as a response model. A null body is stored as "", so
 * getResponseBody returns "" instead of null for it.
 */
package com.huawei.smarthome.coap.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class CoapCloneHiLinkIdEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 3222819737565480850L;

    public String mResponseBody = "";

    public CoapCloneHiLinkIdEntityModel(String str) {
        if (str != null) {
            this.mResponseBody = str;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
