/*
 * Holds a whole survey as fastjson maps it: title, start and end texts, survey id and the ordered
 * list of questions. It also implements Serializable, so an instance can go through Java
 * serialization as well as JSON.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 问卷实体类
 *
 */
@Keep
public class SurveyContentBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while this value is unchanged; altering it
     * makes previously serialized copies fail to deserialize.
     */
    public static final long serialVersionUID = 9067782604326989678L;
    public String mEndDesc;
    /**
     * Java serialization of this bean only succeeds if the list implementation and every
     * QuestionBean in it are serializable too.
     */
    public List<QuestionBean> mQuestions;
    public String mStartDesc;
    public String mSurveyId;
    public String mTitle;

    @JSONField(name = "endDesc")
    public String getEndDesc() {
        return mEndDesc;
    }

    @JSONField(name = "questions")
    public List<QuestionBean> getQuestions() {
        return mQuestions;
    }

    @JSONField(name = "startDesc")
    public String getStartDesc() {
        return mStartDesc;
    }

    /**
     * The JSON key spells "ID" in capitals, unlike the field and method names.
     */
    @JSONField(name = "surveyID")
    public String getSurveyId() {
        return mSurveyId;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "endDesc")
    public void setEndDesc(String endDesc) {
        this.mEndDesc = endDesc;
    }

    @JSONField(name = "questions")
    public void setQuestions(List<QuestionBean> questions) {
        this.mQuestions = questions;
    }

    @JSONField(name = "startDesc")
    public void setStartDesc(String startDesc) {
        this.mStartDesc = startDesc;
    }

    @JSONField(name = "surveyID")
    public void setSurveyId(String surveyId) {
        this.mSurveyId = surveyId;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        this.mTitle = title;
    }
}
