// Stand-in for the HMS HwWalletInoResp (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * The answer to a wallet info query, read from JSON (the name keeps the library spelling).
 */
public class HwWalletInoResp {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
