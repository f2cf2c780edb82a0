// Stand-in for the hwidauth ResultCallBack (not served as a jar): only what this app calls.
package com.huawei.hwidauth.api;

/**
 * Told the result of an account call.
 */
public interface ResultCallBack<T extends Result> {
    void onResult(T result);
}
