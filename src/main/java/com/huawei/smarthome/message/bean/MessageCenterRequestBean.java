/*
 * Plain holder of the query fields, each null or 0 until set. The page index is a string while the
 * page size is an int.
 */
package com.huawei.smarthome.message.bean;

/**
 * Query for one page of the messages of a kind (sent as JSON).
 */
public class MessageCenterRequestBean {
    private String mType;
    private String mSubId;
    private String mPageIndex;
    private int mPageSize;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getSubId() {
        return mSubId;
    }

    public void setSubId(String subId) {
        mSubId = subId;
    }

    public String getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(String pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }
}
