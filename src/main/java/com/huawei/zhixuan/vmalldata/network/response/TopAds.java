/*
 * Adds to BaseRegion a list of AdsContent entries that fastjson fills from the JSON key adsList
 * through the matching @JSONField names.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * TopAds
 */
public class TopAds extends BaseRegion {

    @JSONField(name = "adsList")
    public List<AdsContent> mAdsList;

    @JSONField(name = "adsList")
    public List<AdsContent> getAdsList() {
        return mAdsList;
    }

    @JSONField(name = "adsList")
    public void setAdsList(List<AdsContent> adsList) {
        mAdsList = adsList;
    }
}
