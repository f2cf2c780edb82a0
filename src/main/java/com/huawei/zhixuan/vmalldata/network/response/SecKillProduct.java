/*
 * Holds the values of one SecKillProduct as fastjson reads them from JSON: links, prices, photo
 * path, identifiers and an integer type. Every field, getter and setter repeats the same
 * @JSONField key, so a Java name such as mProductId can differ from its wire name prdId. All
 * values except type are strings, so prices arrive and stay as text, and no arithmetic or format
 * check happens here.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * SecKillProduct
 */
public class SecKillProduct {
    @JSONField(name = "hrefUrl")
    public String mHrefUrl;

    /**
     * originalPrice and salePrice are separate strings, so comparing them needs parsing outside
     * this class. Either may be null if its key is missing.
     */
    @JSONField(name = "originalPrice")
    public String mOriginalPrice;

    @JSONField(name = "photoPath")
    public String mPhotoPath;

    /**
     * prdId, skuCode and skuId are three distinct keys, and none is derived from another here.
     */
    @JSONField(name = "prdId")
    public String mProductId;

    @JSONField(name = "salePrice")
    public String mSalePrice;

    @JSONField(name = "sbomAbbr")
    public String mSbomAbbr;

    @JSONField(name = "skuCode")
    public String mSkuCode;

    @JSONField(name = "skuId")
    public String mSkuId;

    /**
     * Because this is an int, an absent type key and a type of 0 look the same.
     */
    @JSONField(name = "type")
    public int mType;

    @JSONField(name = "hrefUrl")
    public String getHrefUrl() {
        return mHrefUrl;
    }

    @JSONField(name = "originalPrice")
    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    @JSONField(name = "photoPath")
    public String getPhotoPath() {
        return mPhotoPath;
    }

    @JSONField(name = "prdId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "salePrice")
    public String getSalePrice() {
        return mSalePrice;
    }

    @JSONField(name = "sbomAbbr")
    public String getSbomAbbr() {
        return mSbomAbbr;
    }

    @JSONField(name = "skuCode")
    public String getSkuCode() {
        return mSkuCode;
    }

    @JSONField(name = "skuId")
    public String getSkuId() {
        return mSkuId;
    }

    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "hrefUrl")
    public void setHrefUrl(String hrefUrl) {
        mHrefUrl = hrefUrl;
    }

    @JSONField(name = "originalPrice")
    public void setOriginalPrice(String originalPrice) {
        mOriginalPrice = originalPrice;
    }

    @JSONField(name = "photoPath")
    public void setPhotoPath(String photoPath) {
        mPhotoPath = photoPath;
    }

    @JSONField(name = "prdId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "salePrice")
    public void setSalePrice(String salePrice) {
        mSalePrice = salePrice;
    }

    @JSONField(name = "sbomAbbr")
    public void setSbomAbbr(String sbomAbbr) {
        mSbomAbbr = sbomAbbr;
    }

    @JSONField(name = "skuCode")
    public void setSkuCode(String skuCode) {
        mSkuCode = skuCode;
    }

    @JSONField(name = "skuId")
    public void setSkuId(String skuId) {
        mSkuId = skuId;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }

}
