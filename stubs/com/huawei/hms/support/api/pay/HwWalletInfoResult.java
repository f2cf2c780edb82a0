// Stand-in for the HMS HwWalletInfoResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay;

/**
 * The outcome of a wallet info query.
 */
public class HwWalletInfoResult extends com.huawei.hms.support.api.client.Result {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
