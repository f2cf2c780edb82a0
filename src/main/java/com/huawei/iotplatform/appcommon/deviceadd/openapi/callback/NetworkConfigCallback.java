/*
 * Reports network configuration progress as int statuses, then untyped success or failure.
 */
package com.huawei.iotplatform.appcommon.deviceadd.openapi.callback;

public interface NetworkConfigCallback {
    void onFailure(Object error);

    void onStatus(int status);

    void onSuccess(Object result);
}
