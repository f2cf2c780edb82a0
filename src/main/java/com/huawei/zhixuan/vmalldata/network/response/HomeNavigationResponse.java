/*
 * Holds the response envelope plus the list of PageInfo entries bound to the JSON key pageList.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 首页划分信息类
 */
public class HomeNavigationResponse extends BaseResponse {
    /**
     * Stays null when pageList is missing, so callers must test it before iterating.
     */
    @JSONField(name = "pageList")
    public List<PageInfo> mPageList;

    @JSONField(name = "pageList")
    public List<PageInfo> getPageList() {
        return mPageList;
    }

    @JSONField(name = "pageList")
    public void setPageList(List<PageInfo> pageList) {
        mPageList = pageList;
    }
}
