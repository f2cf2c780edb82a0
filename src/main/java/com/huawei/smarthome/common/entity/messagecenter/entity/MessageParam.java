/*
 * Holds the paging and read-operation parameters of a message request, which fastjson maps to and
 * from the JSON keys pageIndex, pageSize and readOperation.
 */
package com.huawei.smarthome.common.entity.messagecenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * MessageParam
 */
public class MessageParam {
    /**
     * 标示
     */
    @JSONField(name = "pageIndex")
    public String mPageIndex;

    /**
     * 页面大小
     */
    @JSONField(name = "pageSize")
    public int mPageSize;

    /**
     * 操作类型
     */
    @JSONField(name = "readOperation")
    public String mReadOperation;

    @JSONField(name = "pageIndex")
    public String getPageIndex() {
        return mPageIndex;
    }

    @JSONField(name = "pageSize")
    public int getPageSize() {
        return mPageSize;
    }

    @JSONField(name = "readOperation")
    public String getReadOperation() {
        return mReadOperation;
    }

    @JSONField(name = "pageIndex")
    public void setPageIndex(String pageIndex) {
        mPageIndex = pageIndex;
    }

    @JSONField(name = "pageSize")
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    @JSONField(name = "readOperation")
    public void setReadOperation(String readOperation) {
        mReadOperation = readOperation;
    }
}
