/*
 * Holds the search history list that fastjson reads from a JSON response. The field and both
 * accessors carry the same @JSONField name, so reading and writing share the single key
 * searchHistoryList. Each entry wraps one keyword string.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * SearchHistoryResponse
 */
public class SearchHistoryResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no searchHistoryList key. The getter returns this same list,
     * not a copy.
     */
    @JSONField(name = "searchHistoryList")
    public List<SearchHistoryItem> mSearchHistoryList;

    @JSONField(name = "searchHistoryList")
    public List<SearchHistoryItem> getSearchHistoryList() {
        return mSearchHistoryList;
    }

    @JSONField(name = "searchHistoryList")
    public void setSearchHistoryList(List<SearchHistoryItem> searchHistoryList) {
        mSearchHistoryList = searchHistoryList;
    }

    /**
     * SearchHistoryItem
     */
    public static class SearchHistoryItem {

        @JSONField(name = "keyword")
        public String mKeyword;

        @JSONField(name = "keyword")
        public String getKeyword() {
            return mKeyword;
        }

        @JSONField(name = "keyword")
        public void setKeyword(String keyword) {
            mKeyword = keyword;
        }
    }
}
