/*
 * Carries a WAN connection status and an error reason as strings mapped to the JSON keys
 * "connStatus" and "errReason". The field holding the reason is named mErrorReason, while its
 * getter, setter and JSON key use errReason. toString prints both values under their JSON names.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * WAN状态实体类
 */
public class HiLinkWanStatusEntity extends BaseEntityModel {
    public static final long serialVersionUID = -567656669927349397L;
    /**
     * Both values are stored as given; no set of allowed statuses or reasons is enforced here.
     */
    @JSONField(name = "connStatus")
    public String mConnStatus;
    @JSONField(name = "errReason")
    public String mErrorReason;

    /**
     * 获取网络连接状态
     *
     * @return 网络状态
     */
    @JSONField(name = "connStatus")
    public String getConnStatus() {
        return mConnStatus;
    }

    /**
     * errReason
     *
     * @return 网络异常信息
     */
    @JSONField(name = "errReason")
    public String getErrReason() {
        return mErrorReason;
    }

    /**
     * 设置网路状态
     *
     * @param connStatus 网络状态
     */
    @JSONField(name = "connStatus")
    public void setConnStatus(String connStatus) {
        this.mConnStatus = connStatus;
    }

    /**
     * 错误码描述
     *
     * @param errReason 网络异常原因
     */
    @JSONField(name = "errReason")
    public void setErrReason(String errReason) {
        this.mErrorReason = errReason;
    }

    @Override
    public String toString() {
        return "HiLinkWanStatusEntity{" + "connStatus='" + mConnStatus + '\'' + ", errReason='" + mErrorReason + '\''
                + '}';
    }
}
