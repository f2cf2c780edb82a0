/*
 * Holds one page of rule event records, with the paging data that came with it, for fastjson to
 * read from and write to JSON: total count, page number, page size, a cursor string and a
 * more-results flag. Each field and its getter and setter carry the same @JSONField name, so the
 * JSON key stays the same whichever way fastjson binds the value. The class has no logic of its
 * own, and the list of RuleEventDataEntity records is stored and returned as the same reference.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RuleEventsEntity implements Serializable {
    /**
     * Changing this value makes Java deserialization of previously serialized instances fail with
     * an InvalidClassException.
     */
    public static final long serialVersionUID = -7490453640220420948L;

    /**
     * totalCount
     */
    @JSONField(name = "totalCount")
    public long mTotalCount;

    /**
     * 当前页
     */
    @JSONField(name = "pageNo")
    public long mPageNo;

    /**
     * 每页记录数
     */
    @JSONField(name = "pageSize")
    public long mPageSize;

    /**
     * cursor
     */
    @JSONField(name = "cursor")
    public String mCursor;

    /**
     * hasMore
     */
    @JSONField(name = "hasMore")
    public boolean mHasMore;

    /**
     * datas
     */
    @JSONField(name = "datas")
    public List<RuleEventDataEntity> mDataList;

    @JSONField(name = "cursor")
    public String getCursor() {
        return mCursor;
    }

    @JSONField(name = "datas")
    public List<RuleEventDataEntity> getDataList() {
        return mDataList;
    }

    @JSONField(name = "hasMore")
    public boolean getHasMore() {
        return mHasMore;
    }

    @JSONField(name = "pageNo")
    public long getPageNo() {
        return mPageNo;
    }

    @JSONField(name = "pageSize")
    public long getPageSize() {
        return mPageSize;
    }

    @JSONField(name = "totalCount")
    public long getTotalCount() {
        return mTotalCount;
    }

    @JSONField(name = "cursor")
    public void setCursor(String cursor) {
        mCursor = cursor;
    }

    @JSONField(name = "datas")
    public void setDataList(List<RuleEventDataEntity> dataList) {
        mDataList = dataList;
    }

    @JSONField(name = "hasMore")
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    @JSONField(name = "pageNo")
    public void setPageNo(long pageNo) {
        mPageNo = pageNo;
    }

    @JSONField(name = "pageSize")
    public void setPageSize(long pageSize) {
        mPageSize = pageSize;
    }

    @JSONField(name = "totalCount")
    public void setTotalCount(long totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each RuleEventDataEntity's toString
        // decides how a record appears, and a null list prints as null.
        return "RuleEventsEntity{" + "mTotalCount=" + mTotalCount + ", mPageNo=" + mPageNo + ", mPageSize=" + mPageSize
                + ", mCursor=" + mCursor + ", mHasMore=" + mHasMore + ", mDataList=" + mDataList + '}';
    }
}
