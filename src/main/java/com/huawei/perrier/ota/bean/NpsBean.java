/*
 * Holds one survey query result as public fields with matching getters and setters, so either path
 * reads and writes the same state. The result nests three levels: SurveyContentBean carries the
 * texts and a list of QuestionsBean, and each QuestionsBean carries a list of OptionsBean. Java
 * serialization of the outer bean needs every object it reaches to be serializable, including the
 * List implementations, which is why every nested type implements Serializable.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;
import java.util.List;

/**
 * NPS问卷查询结果
 */
public class NpsBean implements Serializable {

    /**
     * Held as text, like every field here including queryTimes. Any numeric or status meaning has
     * to be parsed by the caller.
     */
    public String resCode;
    public String surveyID;
    public String firstTime;
    public String queryTimes;
    /**
     * Null until set, since nothing in this class fills it. Readers check it before walking the
     * questions.
     */
    public SurveyContentBean surveyContent;
    public String reason;

    public String getFirstTime() {
        return firstTime;
    }

    public String getQueryTimes() {
        return queryTimes;
    }

    public String getReason() {
        return reason;
    }

    public String getResCode() {
        return resCode;
    }

    public SurveyContentBean getSurveyContent() {
        return surveyContent;
    }

    public String getSurveyID() {
        return surveyID;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setQueryTimes(String queryTimes) {
        this.queryTimes = queryTimes;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setSurveyContent(SurveyContentBean surveyContent) {
        this.surveyContent = surveyContent;
    }

    public void setSurveyID(String surveyID) {
        this.surveyID = surveyID;
    }

    /**
     * Groups the title, the start and end texts and the question list. One instance hangs off
     * surveyContent.
     */
    public static class SurveyContentBean implements Serializable {

        public String title;
        public String startDesc;
        public String endDesc;
        public List<QuestionsBean> questions;

        public String getEndDesc() {
            return endDesc;
        }

        /**
         * Returns the stored list itself, not a copy. Changes made through the result are
         * therefore seen by every holder of this bean.
         */
        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public String getStartDesc() {
            return startDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setEndDesc(String endDesc) {
            this.endDesc = endDesc;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public void setStartDesc(String startDesc) {
            this.startDesc = startDesc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class QuestionsBean implements Serializable {

            public String type;
            public String id;
            public String question;
            /**
             * A String, not a boolean. Its accepted values are not checked here.
             */
            public String required;
            public String subTitle;
            public String pictureUrl;
            /**
             * Also returned by reference from getOptions, and null until set, the same as
             * questions.
             */
            public List<OptionsBean> options;

            public String getId() {
                return id;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getQuestion() {
                return question;
            }

            public String getRequired() {
                return required;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getType() {
                return type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * The leaf of the tree, holding only a name and a remark. It has no reference back to
             * its question.
             */
            public static class OptionsBean implements Serializable {

                public String name;
                public String remark;

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
