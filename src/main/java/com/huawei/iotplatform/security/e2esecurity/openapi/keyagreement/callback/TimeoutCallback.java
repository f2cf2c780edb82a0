package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback;

/**
 * 会话超时回调，按联系人注册
 */
public interface TimeoutCallback {
    /**
     * 该联系人的会话超时
     *
     * @param contactId 联系人ID
     */
    void onTimeout(String contactId);
}
