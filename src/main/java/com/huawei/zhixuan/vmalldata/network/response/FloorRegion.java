/*
 * Holds a floor container: BaseRegion plus a flat AdsContent list, an Integer-keyed map of
 * AdsContent lists, a ProductPosition list and a virtual id. Like the other region classes, it
 * binds each JSON key through @JSONField on the field and both accessors. Nothing in it derives,
 * sorts or validates values. Unlike EliteProductRegion, it has no content count field.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * 楼层容器类
 */
public class FloorRegion extends BaseRegion {
    /**
     * 图片信息集合
     */
    @JSONField(name = "adsList")
    public List<AdsContent> mAdsList;

    /**
     * 广告信息Map集合
     */
    @JSONField(name = "adsMap")
    public Map<Integer, List<AdsContent>> mAdsMap;

    /**
     * 产品集合
     */
    @JSONField(name = "prdList")
    public List<ProductPosition> mProductList;

    /**
     * 虚拟id
     */
    @JSONField(name = "virtualId")
    public int mVirtualId;

    /**
     * 获取图片信息集合
     *
     * @return 图片信息集合
     */
    @JSONField(name = "adsList")
    public List<AdsContent> getAdsList() {
        // Returns the live list; AdsContent entries compare by orderNum, so callers can sort them,
        // but this getter returns them in the order received.
        return mAdsList;
    }

    /**
     * 获取广告信息Map集合
     *
     * @return 广告信息Map集合
     */
    @JSONField(name = "adsMap")
    public Map<Integer, List<AdsContent>> getAdsMap() {
        // Returns null when adsMap is absent; the Integer key type must match the type used for
        // lookups.
        return mAdsMap;
    }

    /**
     * 获取产品集合
     *
     * @return 产品集合
     */
    @JSONField(name = "prdList")
    public List<ProductPosition> getProductList() {
        // Bound to prdList, not productList.
        return mProductList;
    }

    /**
     * 获取虚拟ID
     *
     * @return 虚拟ID
     */
    @JSONField(name = "virtualId")
    public int getVirtualId() {
        // An absent virtualId key reads as 0.
        return mVirtualId;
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
     * 赋值广告信息Map集合
     *
     * @param adsMap 广告信息Map集合
     */
    @JSONField(name = "adsMap")
    public void setAdsMap(Map<Integer, List<AdsContent>> adsMap) {
        mAdsMap = adsMap;
    }

    /**
     * 赋值产品集合
     *
     * @param productList 产品集合
     */
    @JSONField(name = "prdList")
    public void setProductList(List<ProductPosition> productList) {
        mProductList = productList;
    }

    /**
     * 赋值虚拟ID
     *
     * @param virtualId 虚拟ID
     */
    @JSONField(name = "virtualId")
    public void setVirtualId(int virtualId) {
        // Stores the value as given, with no range check.
        mVirtualId = virtualId;
    }
}
