/*
 * Holds two strings, sesInfo and tokInfo, which are read and replaced through plain getters and
 * setters. Both start empty, so the getters return "" rather than null until a setter stores
 * another value.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class WebServerSessionTokenInfoEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 7935784933990052982L;
    public String sesInfo = "";
    public String tokInfo = "";

    public String getSesInfo() {
        return this.sesInfo;
    }

    public String getTokInfo() {
        return this.tokInfo;
    }

    public void setSesInfo(String sesInfo) {
        this.sesInfo = sesInfo;
    }

    public void setTokInfo(String tokInfo) {
        this.tokInfo = tokInfo;
    }
}
