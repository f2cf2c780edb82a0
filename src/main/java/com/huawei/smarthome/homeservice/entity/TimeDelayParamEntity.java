package com.huawei.smarthome.homeservice.entity;

/**
 * What a timer or delay request sets: its start and end time, the week days, the switch value
 * (para), the switch service it acts on, and whether the device uses the new timer interface.
 */
public class TimeDelayParamEntity {
    private boolean mIsNew;
    private String mServiceId;
    private String mStart;
    private String mEnd;
    private String mPara;
    private Integer mWeek;

    public boolean isNew() {
        return mIsNew;
    }

    public void setIsNew(boolean isNew) {
        mIsNew = isNew;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    /**
     * The switch service id carried in each entry of a new-interface request.
     *
     * @return the service id
     */
    public String getSid() {
        return mServiceId;
    }

    public String getStart() {
        return mStart;
    }

    public void setStart(String start) {
        mStart = start;
    }

    public String getEnd() {
        return mEnd;
    }

    public void setEnd(String end) {
        mEnd = end;
    }

    public String getPara() {
        return mPara;
    }

    public void setPara(String para) {
        mPara = para;
    }

    public Integer getWeek() {
        return mWeek;
    }

    public void setWeek(Integer week) {
        mWeek = week;
    }
}
