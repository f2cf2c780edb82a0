/*
 * Models one page of search results as fastjson fills it from JSON: paging numbers, the list of
 * product models, and the recommend and transfer values sent alongside. Each key is fixed by an
 * @JSONField name repeated on the field and both accessors. Renaming a Java member therefore
 * leaves the wire format unchanged as long as the annotation stays. Missing integer keys leave 0,
 * and missing strings or lists leave null.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * SearchResultResponse
 */
public class SearchResultResponse extends BaseResponse {
    /**
     * pageNum
     */
    @JSONField(name = "pageNum")
    public int mPageNum;

    /**
     * pageSize
     */
    @JSONField(name = "pageSize")
    public int mPageSize;

    /**
     * recommendWord
     */
    @JSONField(name = "recommendWord")
    public String mRecommendWord;

    /**
     * resultList
     */
    @JSONField(name = "resultList")
    public List<ProductModelInfo> mResultList;

    /**
     * resultType
     */
    @JSONField(name = "resultType")
    public int mResultType;

    /**
     * totalCount
     */
    @JSONField(name = "totalCount")
    public int mTotalCount;

    /**
     * transferKeyword
     */
    @JSONField(name = "transferKeyword")
    public String mTransferKeyword;

    /**
     * transferState
     */
    @JSONField(name = "transferState")
    public int mTransferState;

    @JSONField(name = "pageNum")
    public int getPageNum() {
        return mPageNum;
    }

    @JSONField(name = "pageSize")
    public int getPageSize() {
        return mPageSize;
    }

    @JSONField(name = "recommendWord")
    public String getRecommendWord() {
        return mRecommendWord;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response. It is null,
     * not empty, when resultList is absent.
     */
    @JSONField(name = "resultList")
    public List<ProductModelInfo> getResultList() {
        return mResultList;
    }

    @JSONField(name = "resultType")
    public int getResultType() {
        return mResultType;
    }

    /**
     * totalCount, pageNum and pageSize are stored as received, and nothing here checks that they
     * agree with the size of resultList. For example, totalCount 45 with pageSize 20 is kept as is
     * whatever resultList holds. A pageSize of 0 is also possible, so check it before dividing by
     * it.
     */
    @JSONField(name = "totalCount")
    public int getTotalCount() {
        return mTotalCount;
    }

    @JSONField(name = "transferKeyword")
    public String getTransferKeyword() {
        return mTransferKeyword;
    }

    /**
     * resultType and transferState are plain ints with no checked range. A value of 0 also stands
     * for an absent key.
     */
    @JSONField(name = "transferState")
    public int getTransferState() {
        return mTransferState;
    }

    @JSONField(name = "pageNum")
    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    @JSONField(name = "pageSize")
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    @JSONField(name = "recommendWord")
    public void setRecommendWord(String recommendWord) {
        mRecommendWord = recommendWord;
    }

    @JSONField(name = "resultList")
    public void setResultList(List<ProductModelInfo> resultList) {
        mResultList = resultList;
    }

    @JSONField(name = "resultType")
    public void setResultType(int resultType) {
        mResultType = resultType;
    }

    @JSONField(name = "totalCount")
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    @JSONField(name = "transferKeyword")
    public void setTransferKeyword(String transferKeyword) {
        mTransferKeyword = transferKeyword;
    }

    @JSONField(name = "transferState")
    public void setTransferState(int transferState) {
        mTransferState = transferState;
    }

}
