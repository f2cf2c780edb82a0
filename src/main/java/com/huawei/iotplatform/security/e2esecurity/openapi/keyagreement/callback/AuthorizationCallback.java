package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

/**
 * 跨账号授权回调
 */
public interface AuthorizationCallback extends Callback {
    /**
     * @return 授权使用的 PIN 码
     */
    String getPin();

    /**
     * @return 授权所属的家庭ID
     */
    String getHomeId();

    /**
     * 把导出的授权信息写入设备
     *
     * @param identityInfo 被授权方身份
     * @param authInfo 十六进制授权信息
     * @return 写入成功返回true
     */
    boolean addAuthInfoToDevice(IdentityInfo identityInfo, String authInfo);
}
