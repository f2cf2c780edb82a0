// Stand-in for the HMS IsSandboxActivatedResponse (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The answer to a sandbox query, read from JSON.
 */
public class IsSandboxActivatedResponse {
    private int returnCode;

    private String errMsg;

    private boolean isSandboxUser;

    private boolean isSandboxApk;

    private String versionInApk;

    private String versionFrMarket;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean getIsSandboxUser() {
        return isSandboxUser;
    }

    public boolean getIsSandboxApk() {
        return isSandboxApk;
    }

    public String getVersionInApk() {
        return versionInApk;
    }

    public String getVersionFrMarket() {
        return versionFrMarket;
    }
}
