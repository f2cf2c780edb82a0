/*
 * Wraps the raw speke response body; a null body is stored as "", so getResponseBody returns ""
 * instead of null for it.
 */
package com.huawei.smarthome.coap.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * speke返回响应体
 */
public class CoapSpekeEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 1765952145228044184L;

    public String mResponseBody = "";

    public CoapSpekeEntityModel(String str) {
        if (str != null) {
            this.mResponseBody = str;
        }
    }

    public String getResponseBody() {
        return this.mResponseBody;
    }
}
