/*
 * Groups a start time and an end time, kept as unparsed strings, with an isNext flag and a list of
 * SecKillProduct entries. fastjson binds each one to the JSON key in its @JSONField annotation.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * SecKillInfo
 */
public class SecKillInfo {
    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "isNext")
    public boolean mIsNext;

    @JSONField(name = "seckillPrdList")
    public List<SecKillProduct> mSeckillProductList;

    @JSONField(name = "startTime")
    public String mStartTime;

    @JSONField(name = "endTime")
    public String getEndTime() {
        return mEndTime;
    }

    @JSONField(name = "isNext")
    public boolean getIsNext() {
        return mIsNext;
    }

    @JSONField(name = "seckillPrdList")
    public List<SecKillProduct> getSecKillProductList() {
        return mSeckillProductList;
    }

    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name = "endTime")
    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    @JSONField(name = "isNext")
    public void setNext(boolean next) {
        mIsNext = next;
    }

    @JSONField(name = "seckillPrdList")
    public void setSecKillProductList(List<SecKillProduct> secKillProductList) {
        mSeckillProductList = secKillProductList;
    }

    @JSONField(name = "startTime")
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

}
