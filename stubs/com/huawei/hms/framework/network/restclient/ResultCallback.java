// Stand-in for the HMS REST client ResultCallback (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

/**
 * Told the outcome of an enqueued submit: a response (of any status) or a failure.
 */
public interface ResultCallback<T> {
    void onResponse(Response<T> response);

    void onFailure(Throwable throwable);
}
