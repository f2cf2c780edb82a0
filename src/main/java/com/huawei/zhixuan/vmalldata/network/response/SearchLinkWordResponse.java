/*
 * Carries the keyword a lookup was made for, together with the list of words returned for it.
 * fastjson binds both to JSON keys through matching @JSONField names on the fields and their
 * accessors.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * SearchLinkWordResponse
 */
public class SearchLinkWordResponse extends BaseResponse {

    /**
     * 关键字
     */
    @JSONField(name = "keyword")
    public String mKeyword;

    /**
     * Each element holds just one keyword string. The list is null, not empty, if wordList is
     * absent from the JSON.
     */
    @JSONField(name = "wordList")
    public List<SearchLinkWord> mWordList;

    @JSONField(name = "keyword")
    public String getKeyword() {
        return mKeyword;
    }

    @JSONField(name = "wordList")
    public List<SearchLinkWord> getWordList() {
        return mWordList;
    }

    @JSONField(name = "keyword")
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @JSONField(name = "wordList")
    public void setWordList(List<SearchLinkWord> wordList) {
        mWordList = wordList;
    }

    /**
     * SearchLinkWord
     */
    public static class SearchLinkWord {
        /**
         * 联想词
         */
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
