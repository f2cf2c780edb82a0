// Stand-in for the HMS ResultCallback (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.client;

/**
 * Told the result of a pending call.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
