/*
 * Wraps the raw register response body; a null body is stored as "", so getResponseBody returns ""
 * instead of null for it.
 */
package com.huawei.smarthome.coap.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * register返回响应体
 */
public class CoapRegisterEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1520377496544827011L;

    public String mResponseBody = "";

    public CoapRegisterEntityModel(String str) {
        if (str != null) {
            this.mResponseBody = str;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
