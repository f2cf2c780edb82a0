// Stand-in for the HMS Api (not served as a jar): only what this app calls.
package com.huawei.hms.api;

/**
 * A named HMS Core API a client can connect to.
 */
public class Api<O> {
    private final String mApiName;

    public Api(String apiName) {
        mApiName = apiName;
    }

    public String getApiName() {
        return mApiName;
    }
}
