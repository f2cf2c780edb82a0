/*
 * Holds a container entry that adds to BaseRegion a flat list of AdsContent, a map of AdsContent
 * lists keyed by Integer, a product count and a list of ProductPosition. Every member only stores
 * or returns the value bound to its JSON key. The count, the lists and the map are independent
 * fields with no cross-checks, so a reader must not assume that mContentNum equals either list's
 * size.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * 精品配件容器
 */
public class EliteProductRegion extends BaseRegion {
    /**
     * 图片信息集合
     */
    @JSONField(name = "adsList")
    public List<AdsContent> mAdsList;

    /**
     * 产品图片映射关系
     */
    @JSONField(name = "adsMap")
    public Map<Integer, List<AdsContent>> mAdsMap;

    /**
     * 产品个数
     */
    @JSONField(name = "contentNum")
    public int mContentNum;

    /**
     * 产品集合
     */
    @JSONField(name = "prdList")
    public List<ProductPosition> mProductList;

    /**
     * 获取图片信息集合
     *
     * @return 图片信息集合
     */
    @JSONField(name = "adsList")
    public List<AdsContent> getAdsList() {
        // Returns the stored reference; null when the adsList key was absent.
        return mAdsList;
    }

    /**
     * 获取产品图片映射关系
     *
     * @return 产品图片映射关系
     */
    @JSONField(name = "adsMap")
    public Map<Integer, List<AdsContent>> getAdsMap() {
        return mAdsMap;
    }

    /**
     * 获取产品个数
     *
     * @return 产品个数
     */
    @JSONField(name = "contentNum")
    public int getContentNum() {
        // Returns the value sent under contentNum, not a size computed from mProductList.
        return mContentNum;
    }

    /**
     * 获取产品集合
     *
     * @return 产品集合
     */
    @JSONField(name = "prdList")
    public List<ProductPosition> getProductList() {
        // The JSON key is prdList; the Java name differs, so the annotation is what keeps the
        // binding.
        return mProductList;
    }

    /**
     * 赋值图片信息集合
     *
     * @param adsList 图片信息集合
     */
    @JSONField(name = "adsList")
    public void setAdsList(List<AdsContent> adsList) {
        mAdsList = adsList;
    }

    /**
     * 赋值产品图片映射关系
     *
     * @param adsMap 产品图片映射关系
     */
    @JSONField(name = "adsMap")
    public void setAdsMap(Map<Integer, List<AdsContent>> adsMap) {
        // Stores the map as given; its Integer keys are not validated against mAdsList.
        mAdsMap = adsMap;
    }

    /**
     * 赋值产品个数
     *
     * @param contentNum 产品个数
     */
    @JSONField(name = "contentNum")
    public void setContentNum(int contentNum) {
        mContentNum = contentNum;
    }

    /**
     * 赋值产品集合
     *
     * @param productList 产品集合
     */
    @JSONField(name = "prdList")
    public void setProductList(List<ProductPosition> productList) {
        // Replaces the product list reference without copying or sorting it.
        mProductList = productList;
    }
}
