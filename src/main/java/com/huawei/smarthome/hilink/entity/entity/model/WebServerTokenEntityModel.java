package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Answer of the router's web server token request: the token, filled from the XML key "token".
 */
public class WebServerTokenEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -3047911390165426823L;

    public String token = "";

    public String getToken() {
        return token;
    }
}
