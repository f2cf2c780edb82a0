// Stand-in for the HMS AAIDResult (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.entity;

/**
 * The anonymous id of this app instance.
 */
public class AAIDResult {
    private final String mId;

    public AAIDResult(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
