/*
 * One answer choice of a survey question; it is Serializable so it can travel inside the survey
 * bean in intent extras. The name, remark, next id and feedback_flag values are bound from JSON.
 * mIsChecked and mFeedback hold the user's answer, and both start empty.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *  问题选项实体类
 *
 */
@Keep
public class OptionBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java deserialization of this class working across builds.
     */
    public static final long serialVersionUID = -1800618784122779973L;

    /**
     * 选项
     */
    public String mName;

    /**
     * nextId，题型为单选和多选时，如有nextId，表示跳转到对应题目
     */
    public String mNextId;

    /**
     * 备注
     */
    public String mRemark;

    /**
     * 用户是否选中
     */
    public boolean mIsChecked = false;

    public String mFeedback;

    /**
     * Bound from the JSON key feedback_flag; false when the key is absent.
     */
    public boolean mIsFeedbackFlag = false;

    public String getFeedback() {
        return mFeedback;
    }

    public void setFeedback(String mFeedback) {
        this.mFeedback = mFeedback;
    }

    @JSONField(name = "feedback_flag")
    public boolean isIsFeedbackFlag() {
        return mIsFeedbackFlag;
    }

    @JSONField(name = "feedback_flag")
    public void setIsFeedbackFlag(boolean mIsFeedbackFlag) {
        this.mIsFeedbackFlag = mIsFeedbackFlag;
    }

    public boolean getIsChecked() {
        return mIsChecked;
    }

    public void setIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Has no annotation; under fastjson's bean naming, getNextId still gives the property nextId,
     * the same key that the setter declares.
     */
    public String getNextId() {
        return mNextId;
    }

    @JSONField(name = "nextId")
    public void setNextId(String qNextId) {
        this.mNextId = qNextId;
    }

    @JSONField(name = "remark")
    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "remark")
    public void setRemark(String remark) {
        this.mRemark = remark;
    }

}
