package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paged query for recorded values of one service and character. Start and end times are strings
 * and are passed through with no parsing or format check.
 */
public class GetDeviceHistoryDataEntity {
    /**
     * Applies only when the caller sets no page size. A fresh request asks for page 0 with 10
     * entries.
     */
    public static final long DEFAULT_PAGE_SIZE = 10;

    @JSONField(name = "pageNo")
    public long mPageNo = 0L;

    /**
     * The key is "pageSze" exactly as written. The field, getter and setter must keep the same
     * key, since renaming any one of them changes the JSON that is sent.
     */
    @JSONField(name = "pageSze")
    public long mPageSize = DEFAULT_PAGE_SIZE;

    @JSONField(name = "startTime")
    public String mStartTime;

    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "character")
    public String mCharacter;

    /**
     * get character
     *
     * @return character
     */
    @JSONField(name = "character")
    public String getCharacter() {
        return mCharacter;
    }

    /**
     * get end time
     *
     * @return end time
     */
    @JSONField(name = "endTime")
    public String getEndTime() {
        return mEndTime;
    }

    /**
     * get page number
     *
     * @return page number
     */
    @JSONField(name = "pageNo")
    public long getPageNo() {
        return mPageNo;
    }

    /**
     * get page size
     *
     * @return page size
     */
    @JSONField(name = "pageSze")
    public long getPageSize() {
        return mPageSize;
    }

    /**
     * get service id
     *
     * @return service id
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * get start time
     *
     * @return start time
     */
    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    /**
     * set character
     *
     * @param character character
     */
    @JSONField(name = "character")
    public void setCharacter(String character) {
        this.mCharacter = character;
    }

    /**
     * set end time
     *
     * @param endTime end time
     */
    @JSONField(name = "endTime")
    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    /**
     * set page number
     *
     * @param pageNo page number
     */
    @JSONField(name = "pageNo")
    public void setPageNo(long pageNo) {
        // There is no range check, so negative page numbers are stored as given.
        this.mPageNo = pageNo;
    }

    /**
     * set page size
     *
     * @param pageSize page size
     */
    @JSONField(name = "pageSze")
    public void setPageSize(long pageSize) {
        // Zero or negative sizes are stored as given. DEFAULT_PAGE_SIZE applies only until this is
        // called.
        this.mPageSize = pageSize;
    }

    /**
     * set service id
     *
     * @param serviceId service id
     */
    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * set start time
     *
     * @param startTime start time
     */
    @JSONField(name = "startTime")
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetDeviceHistoryDataIEntity{");
        sb.append("pageNo='").append(mPageNo).append('\'');
        sb.append("pageSze='").append(mPageSize).append('\'');
        sb.append(", startTime='").append(mStartTime).append('\'');
        sb.append(", endTime='").append(mEndTime).append('\'');
        sb.append(", sid='").append(mServiceId).append('\'');
        sb.append(", character='").append(mCharacter).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
