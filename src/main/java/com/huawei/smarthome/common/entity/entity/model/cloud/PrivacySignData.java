package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 隐私合规签约数据
 */
public class PrivacySignData {
    /**
     * NSP 服务标识
     */
    @JSONField(name = "nsp_svc")
    public String mNspSvc;

    /**
     * 登录 token
     */
    @JSONField(name = "access_token")
    public String mAccessToken;

    /**
     * 是否同意, 不参与序列化
     */
    @JSONField(name = "isAgree", serialize = false)
    public String mIsAgree;

    /**
     * 请求体
     */
    @JSONField(name = "request")
    public PrivacySignInfo mRequest;

    /**
     * 获取登录 token
     *
     * @return 登录 token
     */
    @JSONField(name = "access_token")
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * 获取是否同意
     *
     * @return 是否同意
     */
    @JSONField(name = "isAgree", serialize = false)
    public String getIsAgree() {
        return mIsAgree;
    }

    /**
     * 获取服务标识
     *
     * @return 服务标识
     */
    @JSONField(name = "nsp_svc")
    public String getNspSvc() {
        return mNspSvc;
    }

    /**
     * 获取请求体
     *
     * @return 请求体
     */
    @JSONField(name = "request")
    public PrivacySignInfo getRequest() {
        return mRequest;
    }

    /**
     * 设置登录 token
     *
     * @param accessToken 登录 token
     */
    @JSONField(name = "access_token")
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    /**
     * 设置是否同意
     *
     * @param isAgree 是否同意
     */
    @JSONField(name = "isAgree", serialize = false)
    public void setIsAgree(String isAgree) {
        this.mIsAgree = isAgree;
    }

    /**
     * 设置服务标识
     *
     * @param nspSvc 服务标识
     */
    @JSONField(name = "nsp_svc")
    public void setNspSvc(String nspSvc) {
        this.mNspSvc = nspSvc;
    }

    /**
     * 设置请求体
     *
     * @param request 请求体
     */
    @JSONField(name = "request")
    public void setRequest(PrivacySignInfo request) {
        this.mRequest = request;
    }

    /**
     * mIsAgree is not included, matching its exclusion from serialization. The access token is
     * masked.
     */
    @Override
    public String toString() {
        return "PrivacySignData{" + "mNspSvc='" + mNspSvc + '\'' + ", mAccessToken='"
                + (mAccessToken == null ? "null" : "***") + '\'' + ", mRequest=" + mRequest + '}';
    }
}
