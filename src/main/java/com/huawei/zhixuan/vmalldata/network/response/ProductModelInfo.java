/*
 * Holds one search result product as fastjson reads it. The annotated public fields are filled
 * from the JSON keys, and the getters return them unchanged.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索结果中的一个商品
 */
public class ProductModelInfo extends BaseProductInfo {
    /**
     * A string here, while a floor product position keeps its id as a long.
     */
    @JSONField(name = "productId")
    public String mProductId;

    /**
     * 商品简称
     */
    @JSONField(name = "briefName")
    public String mBriefName;

    /**
     * 促销信息
     */
    @JSONField(name = "promotionInfo")
    public String mPromotionInfo;

    /**
     * 促销价，与 price 一样按收到的字符串保存
     */
    @JSONField(name = "promoPrice")
    public String mPromoPrice;

    public String getProductId() {
        return mProductId;
    }

    public String getBriefName() {
        return mBriefName;
    }

    public String getPromotionInfo() {
        return mPromotionInfo;
    }

    public String getPromoPrice() {
        return mPromoPrice;
    }
}
