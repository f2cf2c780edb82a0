// Stand-in for the HMS WalletIntentResp (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * The answer to a wallet screen request, read from JSON.
 */
public class WalletIntentResp {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
