/*
 * Response of the survey query endpoint. It holds the survey id, the first time the condition was
 * met, a hit count, a response code, a reason and the nested survey content under npsContent.
 * firstTime is parsed and written with the pattern yyyy-MM-dd HH:mm:ss. The getter and setter for
 * the date both clone it, so the stored Date is never shared with callers.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 *  问卷查询接口返回参数
 *
 */
@Keep
public class SearchRepBean {

    /**
     * 问卷ID
     */
    public String mSurveyId;

    /**
     * 这个条件第一次满足的时间
     */
    public Date mFirstTime;

    /**
     * 这个条件其间满足的次数
     */
    public int mQueryTimes;

    /**
     * 各种response code情形下的描述
     */
    public String mReason;

    /**
     * response code结果
     */
    public int mResCode;

    /**
     * nps问卷内容
     */
    public SurveyContentBean mSurveyContent;

    @JSONField(name = "id")
    public String getSurveyId() {
        return mSurveyId;
    }

    /**
     * Returns a copy of the date, so a caller changing it does not change this bean; null stays
     * null.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss", name = "firstTime")
    public Date getFirstTime() {
        Object firstTime1 = mFirstTime == null ? null : mFirstTime.clone();
        return firstTime1 instanceof Date ? ((Date) firstTime1) : null;
    }

    @JSONField(name = "queryTimes")
    public int getQueryTimes() {
        return mQueryTimes;
    }

    @JSONField(name = "reason")
    public String getReason() {
        return mReason;
    }

    /**
     * A primitive int, so a missing responseCode reads as 0.
     */
    @JSONField(name = "responseCode")
    public int getResCode() {
        return mResCode;
    }

    /**
     * Null when the response has no npsContent object.
     */
    @JSONField(name = "npsContent")
    public SurveyContentBean getSurveyContent() {
        return mSurveyContent;
    }

    @JSONField(name = "id")
    public void setSurveyId(String mSurveyId) {
        this.mSurveyId = mSurveyId;
    }

    /**
     * Keeps a copy of the given date rather than the caller's instance; null clears the field.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss", name = "firstTime")
    public void setFirstTime(Date firstTime) {
        Object tmpFirstTime = firstTime == null ? null : firstTime.clone();
        if (tmpFirstTime instanceof Date) {
            this.mFirstTime = (Date) tmpFirstTime;
            return;
        }
        this.mFirstTime = null;
    }

    @JSONField(name = "queryTimes")
    public void setQueryTimes(int mQueryTimes) {
        this.mQueryTimes = mQueryTimes;
    }

    @JSONField(name = "reason")
    public void setReason(String mReason) {
        this.mReason = mReason;
    }

    @JSONField(name = "responseCode")
    public void setResCode(int resCode) {
        this.mResCode = resCode;
    }

    @JSONField(name = "npsContent")
    public void setSurveyContent(SurveyContentBean surveyContent) {
        this.mSurveyContent = surveyContent;
    }
}
