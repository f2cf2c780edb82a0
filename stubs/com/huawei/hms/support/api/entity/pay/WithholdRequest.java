// Stand-in for the HMS WithholdRequest (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * A payment that sets up a withholding plan, of the given trade type.
 */
public class WithholdRequest extends PayReq {
    public String tradeType;
}
