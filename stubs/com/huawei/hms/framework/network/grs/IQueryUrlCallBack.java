// Stand-in for the GRS SDK IQueryUrlCallBack (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.grs;

/**
 * Told the address found for a service key, or why none was found.
 */
public interface IQueryUrlCallBack {
    void onCallBackSuccess(String url);

    void onCallBackFail(int errorCode);
}
