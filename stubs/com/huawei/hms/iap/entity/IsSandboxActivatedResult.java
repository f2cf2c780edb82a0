// Stand-in for the HMS IsSandboxActivatedResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The outcome of a sandbox query.
 */
public class IsSandboxActivatedResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    private String errMsg;

    private boolean isSandboxUser;

    private boolean isSandboxApk;

    private String versionInApk;

    private String versionFrMarket;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean getIsSandboxUser() {
        return isSandboxUser;
    }

    public void setIsSandboxUser(boolean isSandboxUser) {
        this.isSandboxUser = isSandboxUser;
    }

    public boolean getIsSandboxApk() {
        return isSandboxApk;
    }

    public void setIsSandboxApk(boolean isSandboxApk) {
        this.isSandboxApk = isSandboxApk;
    }

    public String getVersionInApk() {
        return versionInApk;
    }

    public void setVersionInApk(String versionInApk) {
        this.versionInApk = versionInApk;
    }

    public String getVersionFrMarket() {
        return versionFrMarket;
    }

    public void setVersionFrMarket(String versionFrMarket) {
        this.versionFrMarket = versionFrMarket;
    }
}
