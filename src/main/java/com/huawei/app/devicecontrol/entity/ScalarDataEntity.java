/*
 * Keeps three time values as unparsed strings, so no format or unit is enforced here.
 */
package com.huawei.app.devicecontrol.entity;

public class ScalarDataEntity {
    public String mBeginTime;
    public String mRegisterTime;
    public String mTotalTime;

    public String getBeginTime() {
        return this.mBeginTime;
    }

    /**
     * getRegTime and setRegTime use mRegisterTime, and getTotal and setTotal use mTotalTime.
     */
    public String getRegTime() {
        return this.mRegisterTime;
    }

    public String getTotal() {
        return this.mTotalTime;
    }

    public void setBeginTime(String beginTime) {
        this.mBeginTime = beginTime;
    }

    public void setRegTime(String regTime) {
        this.mRegisterTime = regTime;
    }

    public void setTotal(String total) {
        this.mTotalTime = total;
    }
}
