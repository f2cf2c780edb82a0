package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 历史记录
 */
public class DeviceHistoryEntity {
    /**
     * Declared as long so large record counts do not overflow an int. Defaults to 0 when the key
     * is missing, which is the same as an empty result.
     */
    @JSONField(name = "totalCount")
    public long mTotalCount;

    /**
     * The page index as the server sent it. It is not checked against totalCount or pageSize, so
     * it may point past the last page.
     */
    @JSONField(name = "pageNo")
    public long mPageNo;

    /**
     * The requested page size. The list may hold fewer entries than this on the last page or when
     * the page is empty.
     */
    @JSONField(name = "pageSize")
    public long mPageSize;

    /**
     * The records of this page only. It may be null if the key was absent, so callers should check
     * before iterating.
     */
    @JSONField(name = "list")
    public List<DeviceHistoryListEntity> mDeviceHistoryListEntities;

    /**
     * get device historys
     *
     * @return the return value
     */
    @JSONField(name = "list")
    public List<DeviceHistoryListEntity> getDeviceHistoryEntities() {
        // Returns the stored list itself. Changes made through it affect this entity.
        return mDeviceHistoryListEntities;
    }

    /**
     * get page no
     *
     * @return the return value
     */
    @JSONField(name = "pageNo")
    public long getPageNo() {
        return mPageNo;
    }

    /**
     * get page size
     *
     * @return the return value
     */
    @JSONField(name = "pageSize")
    public long getPageSize() {
        return mPageSize;
    }

    /**
     * get total count
     *
     * @return the return value
     */
    @JSONField(name = "totalCount")
    public long getTotalCount() {
        return mTotalCount;
    }

    /**
     * set device historys
     *
     * @param deviceHistoryListEntities device historys
     */
    @JSONField(name = "list")
    public void setDeviceHistoryEntities(List<DeviceHistoryListEntity> deviceHistoryListEntities) {
        mDeviceHistoryListEntities = deviceHistoryListEntities;
    }

    /**
     * set page no
     *
     * @param pageNo page no
     */
    @JSONField(name = "pageNo")
    public void setPageNo(long pageNo) {
        mPageNo = pageNo;
    }

    /**
     * set page size
     *
     * @param pageSize page size
     */
    @JSONField(name = "pageSize")
    public void setPageSize(long pageSize) {
        mPageSize = pageSize;
    }

    /**
     * set total count
     *
     * @param totalCount total count
     */
    @JSONField(name = "totalCount")
    public void setTotalCount(long totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, and the list prints through its elements' own
        // toString, or as 'null' when unset.
        return "DeviceHistoryEntity{" +
                "totalCount='" + mTotalCount +
                "\', pageNo='" + mPageNo +
                "\', pageSize='" + mPageSize +
                "\', list='" + mDeviceHistoryListEntities +
                "\'" +
                "}";
    }
}
