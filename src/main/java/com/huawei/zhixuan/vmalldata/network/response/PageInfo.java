/*
 * Holds one home tab as fastjson reads it. Each JSON key is bound by @JSONField on the field, the
 * getter and the setter, so the Java names can differ from the keys. A missing key leaves an
 * object field null and tabTypeId at 0. That is the value the home tab uses, so a page without the
 * key reads as the home tab.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page (tab) of the store home: its name and type and the regions it shows.
 */
public class PageInfo {
    @JSONField(name = "tabName")
    public String mTabName;

    /**
     * 0 for the home tab.
     */
    @JSONField(name = "tabTypeId")
    public long mTabTypeId;

    /**
     * Each region object is left null when its key is absent, so readers must check every region
     * before use.
     */
    @JSONField(name = "topAdsRegion")
    public TopAds mTopAdsRegion;

    @JSONField(name = "recommendRegion")
    public RecommendRegion mRecommendRegion;

    @JSONField(name = "eliteProductRegion")
    public EliteProductRegion mEliteProductRegion;

    @JSONField(name = "cooperationRegion")
    public CooperationRegion mCooperationRegion;

    /**
     * Null, not empty, when floorList is absent from the JSON.
     */
    @JSONField(name = "floorList")
    public List<FloorRegion> mFloorList;

    @JSONField(name = "tabName")
    public String getTabName() {
        return mTabName;
    }

    @JSONField(name = "tabName")
    public void setTabName(String tabName) {
        mTabName = tabName;
    }

    /**
     * Compare this long with 0 to tell the home tab apart; the tab name plays no part in that.
     */
    @JSONField(name = "tabTypeId")
    public long getTabTypeId() {
        return mTabTypeId;
    }

    @JSONField(name = "tabTypeId")
    public void setTabTypeId(long tabTypeId) {
        mTabTypeId = tabTypeId;
    }

    @JSONField(name = "topAdsRegion")
    public TopAds getTopAdsRegion() {
        return mTopAdsRegion;
    }

    @JSONField(name = "topAdsRegion")
    public void setTopAdsRegion(TopAds topAdsRegion) {
        mTopAdsRegion = topAdsRegion;
    }

    @JSONField(name = "recommendRegion")
    public RecommendRegion getRecommendRegion() {
        return mRecommendRegion;
    }

    @JSONField(name = "recommendRegion")
    public void setRecommendRegion(RecommendRegion recommendRegion) {
        mRecommendRegion = recommendRegion;
    }

    @JSONField(name = "eliteProductRegion")
    public EliteProductRegion getEliteProductRegion() {
        return mEliteProductRegion;
    }

    @JSONField(name = "eliteProductRegion")
    public void setEliteProductRegion(EliteProductRegion eliteProductRegion) {
        mEliteProductRegion = eliteProductRegion;
    }

    @JSONField(name = "cooperationRegion")
    public CooperationRegion getCooperationRegion() {
        return mCooperationRegion;
    }

    @JSONField(name = "cooperationRegion")
    public void setCooperationRegion(CooperationRegion cooperationRegion) {
        mCooperationRegion = cooperationRegion;
    }

    /**
     * Returns the held list itself, so changes made by one caller are seen by every other reader
     * of this page.
     */
    @JSONField(name = "floorList")
    public List<FloorRegion> getFloorList() {
        return mFloorList;
    }

    @JSONField(name = "floorList")
    public void setFloorList(List<FloorRegion> floorList) {
        mFloorList = floorList;
    }
}
