/*
 * Extends BaseProductInfo with the rating, picture, path, status and promotion values that a
 * search item carries in JSON. fastjson fills each field through the key named in its @JSONField
 * annotation. That name is repeated on the field, getter and setter, so all three agree on one key
 * even where the Java accessor names differ. Primitive fields cannot tell a missing key from a
 * real zero or false.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * SearchProductInfo
 */
public class SearchProductInfo extends BaseProductInfo {
    /**
     * goodRate
     */
    @JSONField(name = "goodRate")
    public String mGoodRate;

    /**
     * picUrl
     */
    @JSONField(name = "picUrl")
    public String mPicUrl;

    /**
     * prdPath
     */
    @JSONField(name = "prdPath")
    public String mProductPath;

    /**
     * prdStatus
     */
    @JSONField(name = "prdStatus")
    public int mProductStatus;

    /**
     * prom
     */
    @JSONField(name = "prom")
    public boolean mIsProm;

    /**
     * promPrice
     */
    @JSONField(name = "promPrice")
    public String mPromPrice;

    /**
     * promotionWord
     */
    @JSONField(name = "promotionWord")
    public String mPromotionWord;

    /**
     * rateCount
     */
    @JSONField(name = "rateCount")
    public int mRateCount;

    /**
     * scoreAverage
     */
    @JSONField(name = "scoreAverage")
    public double mScoreAverage;

    /**
     * goodRate is kept as the JSON text with no numeric parsing here, unlike scoreAverage, which
     * is read as a double.
     */
    @JSONField(name = "goodRate")
    public String getGoodRate() {
        return mGoodRate;
    }

    @JSONField(name = "prom")
    public boolean getIsProm() {
        return mIsProm;
    }

    @JSONField(name = "picUrl")
    public String getPicUrl() {
        return mPicUrl;
    }

    @JSONField(name = "prdPath")
    public String getProductPath() {
        return mProductPath;
    }

    @JSONField(name = "prdStatus")
    public int getProductStatus() {
        return mProductStatus;
    }

    /**
     * promPrice is kept as text like goodRate. It is null when its key is missing.
     */
    @JSONField(name = "promPrice")
    public String getPromPrice() {
        return mPromPrice;
    }

    @JSONField(name = "promotionWord")
    public String getPromotionWord() {
        return mPromotionWord;
    }

    /**
     * rateCount and prdStatus default to 0 when absent from the JSON.
     */
    @JSONField(name = "rateCount")
    public int getRateCount() {
        return mRateCount;
    }

    @JSONField(name = "scoreAverage")
    public double getScoreAverage() {
        return mScoreAverage;
    }

    @JSONField(name = "goodRate")
    public void setGoodRate(String goodRate) {
        mGoodRate = goodRate;
    }

    @JSONField(name = "picUrl")
    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    @JSONField(name = "prdPath")
    public void setProductPath(String productPath) {
        mProductPath = productPath;
    }

    @JSONField(name = "prdStatus")
    public void setProductStatus(int productStatus) {
        mProductStatus = productStatus;
    }

    @JSONField(name = "prom")
    public void setProm(boolean prom) {
        mIsProm = prom;
    }

    @JSONField(name = "promPrice")
    public void setPromPrice(String promPrice) {
        mPromPrice = promPrice;
    }

    @JSONField(name = "promotionWord")
    public void setPromotionWord(String promotionWord) {
        mPromotionWord = promotionWord;
    }

    @JSONField(name = "rateCount")
    public void setRateCount(int rateCount) {
        mRateCount = rateCount;
    }

    @JSONField(name = "scoreAverage")
    public void setScoreAverage(double scoreAverage) {
        mScoreAverage = scoreAverage;
    }
}
