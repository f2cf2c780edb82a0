/*
 * Holds the fields of a survey submission as public Strings with getters and setters. It also
 * holds a generic AnswerBean that pairs a question id with an answer of any type. The bean stores
 * answers as a single String, and nothing in this class turns AnswerBean items into that String.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

/**
 * 提交NPS使用的消息
 */
public class NpsSubmitBean implements Serializable {

    public String appID;
    public String sn;
    public String countryCode;
    public String language;
    public String firmware;
    public String cVer;
    public String channel;
    public String times;
    public String surveyID;
    /**
     * One String for all the answers. It is stored exactly as given, with no parsing or checking.
     */
    public String answers;
    public String model;
    public String emuiVersion;

    public String getAnswers() {
        return answers;
    }

    public String getAppId() {
        return appID;
    }

    public String getCVer() {
        return cVer;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmuiVersion() {
        return emuiVersion;
    }

    public String getFirmware() {
        return firmware;
    }

    /**
     * Reads surveyID even though it is named getId. The matching setter is setSurveyID, so the
     * read name and the write name differ.
     */
    public String getId() {
        return surveyID;
    }

    public String getLanguage() {
        return language;
    }

    public String getModel() {
        return model;
    }

    public String getSn() {
        return sn;
    }

    public String getTimes() {
        return times;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setAppId(String appID) {
        this.appID = appID;
    }

    public void setCVer(String cVer) {
        this.cVer = cVer;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSurveyID(String surveyID) {
        this.surveyID = surveyID;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * 提交nps 时submit的内容信息
     */
    public static class AnswerBean<T> implements Serializable {
        /**
         * Held as text, the same type as the id field of QuestionsBean in NpsBean.
         */
        public String questionId;
        /**
         * T is chosen for each use. Java serialization of an AnswerBean only succeeds if the
         * actual answer object is also serializable.
         */
        public T answer;

        public T getAnswer() {
            return answer;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setAnswer(T answer) {
            this.answer = answer;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
