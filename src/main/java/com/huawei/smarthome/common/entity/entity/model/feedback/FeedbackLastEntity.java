/*
 * A plain holder for one feedback submission: the chosen date and device, the feedback text, the
 * account, how often the issue appears, a knowledge id, two issue-type levels and whether logs are
 * to be shared. Each field is public and has a getter and setter that read or store it with no
 * checks, so callers may use either.
 */
package com.huawei.smarthome.common.entity.entity.model.feedback;

/**
 * 反馈类型实体类
 *
 */
public class FeedbackLastEntity
{
    /**
     *有关反馈设备的时间
     */
    public String mSelectDate;

    /**
     *相关设备id
     */
    public String mSelectDeviceId;

    /**
     *反馈内容
     */
    public String mFeedbackContent;

    /**
     *反馈账号
     */
    public String mAccountContext;

    /**
     *频繁出现
     */
    public String mFrequencyAppear;

    /**
     *知识库id
     */
    public String mKnowledgeId;


    /**
     *一级反馈问题
     */
    public String mLevelOneIssueType;


    /**
     *二级反馈问题
     */
    public String mLevelTwoIssueType;


    /**
     *是否要上传log
     */
    public boolean mIsShareLog;

    /**
     * Returns whatever was last stored, or null until set, because no field has an initializer.
     */
    public String getSelectDate() {
        return mSelectDate;
    }

    public String getSelectDeviceId() {
        return mSelectDeviceId;
    }

    public String getFeedbackContent() {
        return mFeedbackContent;
    }

    public String getAccountContext() {
        return mAccountContext;
    }

    public String getFrequencyAppear() {
        return mFrequencyAppear;
    }

    public String getKnowledgeId() {
        return mKnowledgeId;
    }

    public String getLevelOneIssueType() {
        return mLevelOneIssueType;
    }

    public String getLevelTwoIssueType() {
        return mLevelTwoIssueType;
    }

    /**
     * The boolean getter is named with get rather than is, and it reads false until
     * setIsShareLog(true) is called.
     */
    public boolean getIsShareLog() {
        return mIsShareLog;
    }

    /**
     * The setters store the argument as given, null or empty included, with no trimming or
     * validation.
     */
    public void setSelectDate(String selectDate) {
        mSelectDate = selectDate;
    }

    public void setSelectDeviceId(String selectDeviceId) {
        mSelectDeviceId = selectDeviceId;
    }

    public void setFeedbackContent(String feedbackContent) {
        mFeedbackContent = feedbackContent;
    }

    public void setAccountContext(String accountContext) {
        mAccountContext = accountContext;
    }

    public void setFrequencyAppear(String frequencyAppear) {
        mFrequencyAppear = frequencyAppear;
    }

    public void setKnowledgeId(String knowledgeId) {
        mKnowledgeId = knowledgeId;
    }

    public void setLevelOneIssueType(String levelOneIssueType) {
        mLevelOneIssueType = levelOneIssueType;
    }

    public void setLevelTwoIssueType(String levelTwoIssueType) {
        mLevelTwoIssueType = levelTwoIssueType;
    }

    public void setIsShareLog(boolean shareLog) {
        mIsShareLog = shareLog;
    }

}
