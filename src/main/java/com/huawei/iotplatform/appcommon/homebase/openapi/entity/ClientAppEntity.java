/*
 * Plain holder for one client app's settings. Each field is public and mutable, and each getter
 * returns its field as is, so the lists come back by reference.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import java.util.List;

/**
 * 云端下发的接入应用配置：应用包名、授权范围、签名摘要及开关
 */
public class ClientAppEntity {
    public String packageName;

    /**
     * 应用可用的接口范围
     */
    public List<String> scope;

    /**
     * 应用签名证书摘要
     */
    public List<String> digest;

    /**
     * 1 表示调用前需用户授权
     */
    public int needAuth;

    /**
     * 1 表示支持设备关联
     */
    public int supportAttach;

    public String getPackageName() {
        return packageName;
    }

    public List<String> getScope() {
        return scope;
    }

    public List<String> getDigest() {
        return digest;
    }

    /**
     * Returns the raw int, and nothing here limits it to 0 or 1.
     */
    public int getNeedAuth() {
        return needAuth;
    }

    public int getSupportAttach() {
        return supportAttach;
    }
}
