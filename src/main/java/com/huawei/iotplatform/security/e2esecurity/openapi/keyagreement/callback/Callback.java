package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback;

import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.AbstractCallback;

/**
 * 密钥协商回调：发送协商消息并接收最终结果
 */
public interface Callback extends AbstractCallback {
}
