/*
 * Models one page of products grouped by category: the inherited envelope plus paging fields
 * (current page, page size, next-page flag) and a map from a String key to a list of
 * SearchProductInfo. Values are stored as received. Nothing here checks that the map sizes agree
 * with mPageSize or advances mCurrentPage. Callers decide whether to request another page from
 * mIsHasNextPage.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * 种类产品响应类
 */
public class CategoryProductListResponse extends BaseResponse {
    /**
     * 当前页
     */
    @JSONField(name = "currentPage")
    public int mCurrentPage;

    /**
     * 页面大小
     */
    @JSONField(name = "pageSize")
    public int mPageSize;

    /**
     * 产品种类集合
     */
    @JSONField(name = "cidPrdMap")
    public Map<String, List<SearchProductInfo>> mCidProductMap;

    /**
     * 是否有下一页
     */
    @JSONField(name = "hasNextPage")
    public boolean mIsHasNextPage;

    /**
     * 获取种类产品集合
     *
     * @return 获取种类产品集合
     */
    @JSONField(name = "cidPrdMap")
    public Map<String, List<SearchProductInfo>> getCidProductMap() {
        // Returns the live map; each value list belongs to the same response object.
        return mCidProductMap;
    }

    /**
     * 获取当前页
     *
     * @return 获取当前页
     */
    @JSONField(name = "currentPage")
    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * 获取是否有下页标志
     *
     * @return 下一页标志
     */
    @JSONField(name = "hasNextPage")
    public boolean getIsHasNextPage() {
        // The getter is getIsHasNextPage and the setter is setHasNextPage; the shared hasNextPage
        // annotation binds both to one key. A missing key reads as false, so paging stops.
        return mIsHasNextPage;
    }

    /**
     * 获取页面大小
     *
     * @return 页面大小
     */
    @JSONField(name = "pageSize")
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * 赋值种类产品集合
     *
     * @param cidProductMap 种类产品集合
     */
    @JSONField(name = "cidPrdMap")
    public void setCidProductMap(Map<String, List<SearchProductInfo>> cidProductMap) {
        // Stores the map reference without copying it.
        mCidProductMap = cidProductMap;
    }

    /**
     * 赋值当前页
     *
     * @param currentPage 当前页
     */
    @JSONField(name = "currentPage")
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    /**
     * 赋值是否有下页标志
     *
     * @param isHasNextPage 是否有下页标志
     */
    @JSONField(name = "hasNextPage")
    public void setHasNextPage(boolean isHasNextPage) {
        mIsHasNextPage = isHasNextPage;
    }

    /**
     * 赋值页面大小
     *
     * @param pageSize 页面大小
     */
    @JSONField(name = "pageSize")
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }
}
