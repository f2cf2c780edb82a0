package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取验证码的数据类-用于传递参数
 */
public class GetVerifyCodeModel {
    /**
     * Boxed, so it stays null until setRegistryType is called. Unboxing getRegistryType on an
     * unset model throws NullPointerException, and toString prints null.
     */
    @JSONField(name = "registryType")
    public Integer mRegistryType;

    /**
     * A primitive boolean, so it is false unless set.
     */
    @JSONField(name = "uniDevId")
    public boolean mIsUniqueDeviceId;

    /**
     * get registry type
     *
     * @return registry type
     */
    @JSONField(name = "registryType")
    public Integer getRegistryType() {
        return mRegistryType;
    }

    /**
     * check is unique device id or not
     *
     * @return true if is unique device id
     */
    @JSONField(name = "uniDevId")
    public boolean isUniqueDeviceId() {
        return mIsUniqueDeviceId;
    }

    /**
     * set registry type
     *
     * @param registryType registry type
     */
    @JSONField(name = "registryType")
    public void setRegistryType(int registryType) {
        this.mRegistryType = registryType;
    }

    /**
     * set unique device id
     *
     * @param isUniqueDeviceId true if is unique device id
     */
    @JSONField(name = "uniDevId")
    public void setUniqueDeviceId(boolean isUniqueDeviceId) {
        this.mIsUniqueDeviceId = isUniqueDeviceId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetVerifyCodeIEntity{");
        sb.append("registryType=").append(mRegistryType);
        sb.append(", uniDevId='").append(mIsUniqueDeviceId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
