/*
 * One survey question; it is Serializable so it can travel with the survey content through intent
 * extras. It holds the text, subtitle, type, a required flag, a picture URL and a list of
 * OptionBean choices. mNextId uses the JSON key qNextId, which is separate from the nextId key on
 * each option. Feedback has no JSONField annotation and holds the user's answer text.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 用户问题答案实体类
 *
 */
@Keep
public class QuestionBean implements Serializable {

    public static final long serialVersionUID = 480753225868541121L;

    /**
     * 问题ID
     */
    public String mId;

    /**
     * 问题内容
     */
    public String mQuestion;

    /**
     * 问题副标题
     */
    public String mSubTitle;

    /**
     * 问题类型
     */
    public String mType;

    /**
     * 是否必答
     */
    public boolean mIsRequired;

    /**
     * 下一题ID
     */
    public String mNextId;

    /**
     * 问题对应多选项
     */
    public List<OptionBean> mOptions;

    /**
     * pic
     */
    public String mPictureUrl;

    public String mFeedback;

    public String getFeedback() {
        return mFeedback;
    }

    public void setFeedback(String mFeedback) {
        this.mFeedback = mFeedback;
    }

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "question")
    public String getQuestion() {
        return mQuestion;
    }

    @JSONField(name = "question")
    public void setQuestion(String question) {
        mQuestion = question;
    }

    @JSONField(name = "subTitle")
    public String getSubTitle() {
        return mSubTitle;
    }

    @JSONField(name = "subTitle")
    public void setSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    /**
     * The getter is named isRequired, but the setter is setIsRequired; the shared key required is
     * what ties the two together.
     */
    @JSONField(name = "required")
    public boolean isRequired() {
        return mIsRequired;
    }

    @JSONField(name = "required")
    public void setIsRequired(boolean mIsRequired) {
        this.mIsRequired = mIsRequired;
    }

    @JSONField(name = "qNextId")
    public String getNextId() {
        return mNextId;
    }

    @JSONField(name = "qNextId")
    public void setNextId(String qNextId) {
        this.mNextId = qNextId;
    }

    /**
     * The stored list is returned as is, and it is null when the JSON has no options array.
     */
    @JSONField(name = "options")
    public List<OptionBean> getOptions() {
        return mOptions;
    }

    @JSONField(name = "options")
    public void setOptions(List<OptionBean> options) {
        mOptions = options;
    }

    @JSONField(name = "pictureUrl")
    public String getPictureUrl() {
        return mPictureUrl;
    }

    @JSONField(name = "pictureUrl")
    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
    }
}
