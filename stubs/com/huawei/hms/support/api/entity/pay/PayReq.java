// Stand-in for the HMS PayReq (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * What is to be paid, to whom, and how the order is signed.
 */
public class PayReq {
    public String url;

    public int sdkChannel;

    public String requestId;

    public String country;

    public String urlVer;

    public String sign;

    public String merchantId;

    public String serviceCatalog;

    public String productName;

    public String merchantName;

    public String productDesc;

    public String applicationID;

    public String amount;

    public String currency;

    public String extReserved;
}
