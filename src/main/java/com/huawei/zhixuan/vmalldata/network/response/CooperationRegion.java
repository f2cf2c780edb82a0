/*
 * Holds one container entry that adds picture content to BaseRegion in two shapes: a flat mAdsList
 * and mAdsMap, which groups lists of AdsContent under Integer keys. A count is stored alongside
 * them. The two collections are independent fields, and nothing here keeps them consistent.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * 合作伙伴容器信息类
 */
public class CooperationRegion extends BaseRegion {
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
     * Bound to contentNum and stored as sent, not computed from mAdsList or mAdsMap.
     */
    @JSONField(name = "contentNum")
    public int mContentNum;

    /**
     * 获取图片信息集合
     *
     * @return 图片信息集合
     */
    @JSONField(name = "adsList")
    public List<AdsContent> getAdsList() {
        return mAdsList;
    }

    /**
     * 获取广告信息Map集合
     *
     * @return 广告信息Map集合
     */
    @JSONField(name = "adsMap")
    public Map<Integer, List<AdsContent>> getAdsMap() {
        // JSON object keys arrive as text; the Integer key type means lookups must use Integer
        // values, not strings.
        return mAdsMap;
    }

    @JSONField(name = "contentNum")
    public int getContentNum() {
        return mContentNum;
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

    @JSONField(name = "contentNum")
    public void setContentNum(int contentNum) {
        mContentNum = contentNum;
    }
}
