package com.huawei.smarthome.local.feedback.bean;

import java.io.Serializable;

/**
 * What the user enters on the feedback page: the text, how to reach them, how often the problem
 * appears, whether logs go along, and which app and question type the feedback is about.
 */
public class FeedbackBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    private int appId;
    private String questionType;
    private String content;
    private String contact;
    private String frequency;
    private boolean isLogcat;
    private boolean isReport;
    private int feedbackRecordId;

    /**
     * Starts the feedback info of the given type, with the question type (null when not known yet).
     */
    public FeedbackBaseInfo(Builder builder, String questionType) {
        this.type = builder == null ? 0 : builder.type;
        this.questionType = questionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public boolean isLogcat() {
        return isLogcat;
    }

    public void setLogcat(boolean isLogcat) {
        this.isLogcat = isLogcat;
    }

    /**
     * Whether the feedback is a report; the page starts none.
     */
    public boolean isReport() {
        return isReport;
    }

    /**
     * The saved feedback record that this submission updates; 0 for a new feedback.
     */
    public int getFeedbackRecordId() {
        return feedbackRecordId;
    }

    /**
     * The feedback type the info starts with.
     */
    public static class Builder implements Serializable {
        private static final long serialVersionUID = 1L;

        private final int type;

        public Builder(int type) {
            this.type = type;
        }
    }
}
