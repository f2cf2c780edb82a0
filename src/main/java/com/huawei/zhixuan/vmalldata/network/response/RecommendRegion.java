/*
 * Holds the recommended products of a region as fastjson reads the prdList key. The getter returns
 * that same list, which is null when the key is absent.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 推荐商品容器
 */
public class RecommendRegion extends BaseRegion {
    /**
     * 产品集合
     */
    @JSONField(name = "prdList")
    public List<ProductPosition> mProductList;

    @JSONField(name = "prdList")
    public List<ProductPosition> getProductList() {
        return mProductList;
    }
}
