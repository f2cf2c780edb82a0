// Stand-in for the HMS IsEnvReadyResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The outcome of a payment environment check.
 */
public class IsEnvReadyResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
