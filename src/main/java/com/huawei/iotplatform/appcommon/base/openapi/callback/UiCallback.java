package com.huawei.iotplatform.appcommon.base.openapi.callback;

/**
 * Receives, on the main thread, the result of work run on the pool.
 */
public interface UiCallback {
    void onResult(Object result);
}
