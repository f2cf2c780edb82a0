/*
 * Holds the online update settings as four integer flags: the automatic check interval, whether
 * the server forces an upgrade, whether automatic checks are on, and whether login can be skipped.
 * Each flag starts at INVALID_DEFAULT_FLAG, so a flag that was never set reads as -1 rather than
 * 0.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 在线升级配置
 */
public class OnlineUpdateConfigurationModel extends BaseEntityModel {
    /**
     * 无效默认值
     */
    public static final int INVALID_DEFAULT_FLAG = -1;

    public static final long serialVersionUID = 5892598940846958052L;

    // 自动检测更新时间间隔
    public int mAutoUpdateInterval = INVALID_DEFAULT_FLAG;

    // 服务器是否强制升级
    public int mServerForceEnable = INVALID_DEFAULT_FLAG;

    // 是否支持自动检测更新
    public int mAutoUpdateEnable = INVALID_DEFAULT_FLAG;

    // 是否支持免登录
    public int mNotNeedLogin = INVALID_DEFAULT_FLAG;

    /**
     * The fields are public, so callers can read or write them directly as well as through these
     * accessors. Both ways use the same storage, with no checks or conversion.
     */
    public int getAutoUpdateInterval() {
        return mAutoUpdateInterval;
    }

    public void setAutoUpdateInterval(int autoUpdateInterval) {
        mAutoUpdateInterval = autoUpdateInterval;
    }

    public int getServerForceEnable() {
        return mServerForceEnable;
    }

    public void setServerForceEnable(int serverForceEnable) {
        mServerForceEnable = serverForceEnable;
    }

    public int getAutoUpdateEnable() {
        return mAutoUpdateEnable;
    }

    public void setAutoUpdateEnable(int autoUpdateEnable) {
        mAutoUpdateEnable = autoUpdateEnable;
    }

    public int getNotNeedLogin() {
        return mNotNeedLogin;
    }

    public void setNotNeedLogin(int notNeedLogin) {
        mNotNeedLogin = notNeedLogin;
    }
}
