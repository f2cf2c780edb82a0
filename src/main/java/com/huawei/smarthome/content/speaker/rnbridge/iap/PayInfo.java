/*
 * Holds the payment order fields that Gson fills from the "result" JSON string sent by JavaScript,
 * matching each JSON key through @SerializedName. Every field is a String, including amount and
 * sdkChannel. Keys absent from the JSON stay null. The getters return values unchanged, and PayHms
 * copies them into its HMS requests.
 */
package com.huawei.smarthome.content.speaker.rnbridge.iap;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters parsed from the React Native request.
 *
 */
public class PayInfo {
    /**
     * Kept as text and copied to the request unchanged; no numeric check is made here.
     */
    @SerializedName("amount")
    public String mAmount;

    @SerializedName("applicationId")
    public String mApplicationId;

    @SerializedName("country")
    public String mCountry;

    @SerializedName("currency")
    public String mCurrency;

    /**
     * Copied to a normal payment only when non-empty, but always copied to a withholding request.
     */
    @SerializedName("extReserved")
    public String mExtReserved;

    @SerializedName("merchantId")
    public String mMerchantId;

    @SerializedName("merchantName")
    public String mMerchantName;

    @SerializedName("productDesc")
    public String mProductDesc;

    @SerializedName("productName")
    public String mProductName;

    @SerializedName("requestId")
    public String mRequestId;

    /**
     * Should hold a decimal integer; PayHms parses it and leaves the request default when parsing
     * fails.
     */
    @SerializedName("sdkChannel")
    public String mSdkChannel;

    @SerializedName("serviceCatalog")
    public String mServiceCatalog;

    @SerializedName("sign")
    public String mSign;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("urlVersion")
    public String mUrlVersion;

    /**
     * The value "toSign" sends the order as a withholding plan; any other value, or none, sends it
     * as a normal payment.
     */
    @SerializedName("tradeType")
    public String mTradeType;

    /**
     * PayInfo
     */
    public PayInfo() {
    }

    public String getTradeType() {
        return mTradeType;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getExtReserved() {
        return mExtReserved;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public String getMerchantName() {
        return mMerchantName;
    }

    public String getProductDesc() {
        return mProductDesc;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getSdkChannel() {
        return mSdkChannel;
    }

    public String getServiceCatalog() {
        return mServiceCatalog;
    }

    public String getSign() {
        return mSign;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUrlVersion() {
        return mUrlVersion;
    }
}
