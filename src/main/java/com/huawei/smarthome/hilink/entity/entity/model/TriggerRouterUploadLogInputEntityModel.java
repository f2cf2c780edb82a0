/*
 * Holds the two inputs for asking a gateway to upload its logs: a diagnose tag and a device MAC,
 * both set only through the constructor.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 触发网关上传日志输入实体
 */
public class TriggerRouterUploadLogInputEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -8382024608705420145L;

    public String mDiagnoseTag;
    public String mDeviceMac;

    /**
     * There is no no-argument constructor and there are no setters, so both values must be given
     * here. The fields are public, so they can still be reassigned later.
     */
    public TriggerRouterUploadLogInputEntityModel(String diagnoseTag, String deviceMac) {
        this.mDiagnoseTag = diagnoseTag;
        this.mDeviceMac = deviceMac;
    }

    public String getDiagnoseTag() {
        return mDiagnoseTag;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }
}
