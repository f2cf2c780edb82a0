package com.huawei.iotplatform.security.e2esecurity.openapi.callback;

/**
 * 打开信任环的结果回调
 */
public interface TrustCircleCallback {
    /**
     * 回调结果
     *
     * @param resultCode 结果码
     */
    void onResult(int resultCode);
}
