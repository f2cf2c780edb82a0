/*
 * Holds the request for one online upgrade action: an action string, a target device id, and an
 * integer upgrade action code. mUpdateAction starts at DEFAULT_INVALID_FLAG (-1), which lies
 * outside the 0, 1, 2 codes listed on the field.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 在线升级输入
 */
public class OnlineUpgInputEntityModel extends BaseEntityModel {
    /**
     * 在线升级默认无效标识
     */
    public static final int DEFAULT_INVALID_FLAG = -1;

    public static final long serialVersionUID = 3711030069009191497L;

    /**
     * 请求action
     */
    public String mAction;

    /**
     * 设备ID
     */
    public String mDeviceId = "";

    /**
     * 设备升级动作 0 不需要升级  1 升级  2 不支持
     */
    public int mUpdateAction = DEFAULT_INVALID_FLAG;

    /**
     * mAction has no initializer, so it is null until set, while mDeviceId starts as "".
     */
    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public int getUpdateAction() {
        return mUpdateAction;
    }

    public void setUpdateAction(int updateAction) {
        this.mUpdateAction = updateAction;
    }
}
