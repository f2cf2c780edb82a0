/*
 * Holds one survey submission as public string fields plus an int count, and exposes each through
 * a getter/setter pair whose @JSONField name sets the JSON key fastjson writes and reads. The
 * nested AnswersBean carries a single answer entry with its own keys. @Keep stops code shrinking
 * from removing or renaming these reflectively used members.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上报数据实体类
 *
 */
@Keep
public class SubmitReqBean {
    /**
     * The answers travel as one String, so any structured content must already be serialized text
     * before it is set; it goes out as a single string value under "answers".
     */
    public String mAnswers;
    public String mChannelCode;
    public String mCountryCode;
    public String mDeviceType;
    public String mId;
    public String mImeiEnc;
    public String mLanguage;
    public String mModel;
    public String mNpsId;
    public String mSiteCode;
    public String mSn;
    /**
     * Primitive int, so an untouched bean still carries times = 0, whereas the String fields stay
     * null until a setter runs.
     */
    public int mTimes;
    public String mVersion;

    @JSONField(name = "answers")
    public String getAnswers() {
        return mAnswers;
    }

    @JSONField(name = "channelCode")
    public String getChannelCode() {
        return mChannelCode;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "imeiEnc")
    public String getImeiEnc() {
        return mImeiEnc;
    }

    @JSONField(name = "language")
    public String getLanguage() {
        return mLanguage;
    }

    @JSONField(name = "model")
    public String getModel() {
        return mModel;
    }

    @JSONField(name = "npsId")
    public String getNpsId() {
        return mNpsId;
    }

    @JSONField(name = "siteCode")
    public String getSiteCode() {
        return mSiteCode;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "times")
    public int getTimes() {
        return mTimes;
    }

    /**
     * The JSON key here is "cVer", not "version", and this getter and setVersion bind to the same
     * property only because both carry that annotation name, since their method names do not match
     * each other.
     */
    @JSONField(name = "cVer")
    public String getVerison() {
        return mVersion;
    }

    @JSONField(name = "answers")
    public void setAnswers(String answers) {
        this.mAnswers = answers;
    }

    @JSONField(name = "channelCode")
    public void setChannelCode(String channelCode) {
        this.mChannelCode = channelCode;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    @JSONField(name = "imeiEnc")
    public void setImeiEnc(String imeiEnc) {
        this.mImeiEnc = imeiEnc;
    }

    @JSONField(name = "language")
    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        this.mModel = model;
    }

    @JSONField(name = "npsId")
    public void setNpsId(String npsId) {
        this.mNpsId = npsId;
    }

    @JSONField(name = "siteCode")
    public void setSiteCode(String siteCode) {
        this.mSiteCode = siteCode;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "times")
    public void setTimes(int times) {
        this.mTimes = times;
    }

    /**
     * Must keep the same "cVer" name as the getter, or reading and writing would use two different
     * keys.
     */
    @JSONField(name = "cVer")
    public void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * One answer entry, keyed by question id, with an optional free-text feedback string alongside
     * the chosen answer; all three values are plain strings.
     */
    @Keep
    public static class AnswersBean {
        public String mAnswer;
        public String mFeedbackSuggestion;
        public String mQuestionId;

        @JSONField(name = "answer")
        public String getAnswer() {
            return mAnswer;
        }

        /**
         * This key is snake_case, unlike the camelCase "answer" and "questionId", so the JSON must
         * use exactly "feedback_and_suggestions".
         */
        @JSONField(name = "feedback_and_suggestions")
        public String getFeedbackSuggestion() {
            return mFeedbackSuggestion;
        }

        @JSONField(name = "questionId")
        public String getQuestionId() {
            return mQuestionId;
        }

        @JSONField(name = "answer")
        public void setAnswer(String answer) {
            this.mAnswer = answer;
        }

        @JSONField(name = "feedback_and_suggestions")
        public void setFeedbackSuggestion(String feedbackSuggestion) {
            this.mFeedbackSuggestion = feedbackSuggestion;
        }

        @JSONField(name = "questionId")
        public void setQuestionId(String questionId) {
            this.mQuestionId = questionId;
        }
    }
}
