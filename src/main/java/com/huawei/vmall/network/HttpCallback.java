/*
 * Callback pair for asynchronous requests, which reports either a failure with a code and a detail
 * object or a successful HttpResponse.
 */
package com.huawei.vmall.network;

public interface HttpCallback {
    void onFail(int i, Object obj);

    void onSuccess(HttpResponse httpResponse);
}
