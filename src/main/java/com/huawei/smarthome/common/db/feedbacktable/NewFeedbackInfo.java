/*
 * Carries one feedback record: the fields to submit, an optional screenshot bitmap, a log file
 * path, report and logcat flags, and its database row id. It is Serializable, and clone copies
 * only the object itself, so a clone shares the bitmap and string references with the original.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 意见反馈数据库实体类
 *
 */
public class NewFeedbackInfo implements Serializable, Cloneable {
    public static final long serialVersionUID = 1L;

    public static final int INT_EMPTY = 0;

    /**
     * 不合法的数据库的id
     */
    public static final int DB_ID_INVALID = -1;

    /**
     * 提交意见反馈时需要的内容
     */
    public String mTaskId;

    public String mRootQuestionId;

    public String mQuestionId;

    public String mStatus;

    public String mContent;

    public String mEmail;

    public String mAppId;

    public boolean mIsLogcat;

    public int mScore;

    public int mType;

    /**
     * Starts as an empty string rather than null, so getQuestionDate returns "" until a value is
     * set.
     */
    public String mQuestionDate = "";

    public String mFrequency;

    public String mQuestionType;

    public Bitmap mBitmap;

    public String mEncryptKey;

    public String mFilePath;

    /**
     * RecordType gives QUESTION as 1 and REPLY as 2 for this field.
     */
    public int mRecordType;

    public boolean mIsReport;

    /**
     * 其他来源的问题分类
     */
    public String mQuestionTypeFromOthers;

    /**
     * 数据库记录id
     */
    public int mDatabaseId = DB_ID_INVALID;

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public String getEncryptKey() {
        return mEncryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        mEncryptKey = encryptKey;
    }

    public String getFeedbackAppId() {
        return mAppId;
    }

    public void setFeedbackAppId(String appId) {
        mAppId = appId;
    }

    public String getQuestionTypeFromOthers() {
        return mQuestionTypeFromOthers;
    }

    /**
     * 设置其他来源的问题类型
     *
     * @param questionTypeFromOthers 问题类型
     */
    public void setQuestionTypeFromOthers(String questionTypeFromOthers) {
        mQuestionTypeFromOthers = questionTypeFromOthers;
    }

    public String getFrequency() {
        return mFrequency;
    }

    /**
     * 故障频率
     *
     * @param frequency 故障频率
     */
    public void setFrequency(String frequency) {
        mFrequency = frequency;
    }

    public int getType() {
        return mType;
    }

    /**
     * 设置问题类型
     *
     * @param type 问题类型
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * Rewrites the stored field and then returns it. "-0" is replaced first, then any remaining
     * "-", so "a-0b-c" becomes "a/b-c" and then "a/b/c", dropping the leading zero. Calling it
     * again returns the same text, because no dashes remain.
     */
    public String getQuestionDate() {
        if (!TextUtils.isEmpty(mQuestionDate)) {
            mQuestionDate = mQuestionDate.replace("-0", "/");

            mQuestionDate = mQuestionDate.replace("-", "/");
        }
        return mQuestionDate;
    }

    /**
     * 故障时间
     *
     * @param questionDate 时间
     */
    public void setQuestionDate(String questionDate) {
        // Stores the text as given; the dash-to-slash rewrite happens only later, in
        // getQuestionDate.
        mQuestionDate = questionDate;
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    /**
     * 设置问题具体故障
     *
     * @param questionType 问题类型
     */
    public void setQuestionType(String questionType) {
        mQuestionType = questionType;
    }

    /**
     * Returns DB_ID_INVALID (-1) until setDbId stores a row id.
     */
    public int getDatabaseId() {
        return mDatabaseId;
    }

    /**
     * 保存当前提交意见的表id
     *
     * @param databaseId id
     */
    public void setDbId(int databaseId) {
        mDatabaseId = databaseId;
    }

    /**
     * 意见反馈的任务id
     *
     * @return 任务id
     */
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * 设置任务id
     *
     * @param taskId 任务id
     */
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    /**
     * 根问题Id
     *
     * @return 根问题Id
     */
    public String getRootQuestionId() {
        return mRootQuestionId;
    }

    /**
     * 设置根问题Id
     *
     * @param rootQuestionId 根问题Id
     */
    public void setRootQuestionId(String rootQuestionId) {
        mRootQuestionId = rootQuestionId;
    }

    /**
     * 获取问题Id
     *
     * @return 问题Id
     */
    public String getQuestionId() {
        return mQuestionId;
    }

    /**
     * 设置问题Id
     *
     * @param questionId 问题Id
     */
    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }

    /**
     * 反馈的状态
     *
     * @return 状态
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * 设置反馈的状态
     *
     * @param status 状态
     */
    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * 获取标识
     *
     * @return 标识
     */
    public int getRecordType() {
        return mRecordType;
    }

    /**
     * 设置获取标识
     *
     * @param recordType 标识
     */
    public void setRecordType(int recordType) {
        mRecordType = recordType;
    }

    /**
     * 判断是否已上报
     *
     * @return 是否上报
     */
    public boolean isReport() {
        return mIsReport;
    }

    /**
     * 记录是否已上报
     *
     * @param isReport 是否上报
     */
    public void setReport(boolean isReport) {
        mIsReport = isReport;
    }

    /**
     * 获取反馈内容
     *
     * @return 反馈内容
     */
    public String getContent() {
        return mContent;
    }

    /**
     * 设置反馈内容
     *
     * @param content 反馈内容
     */
    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * 获取email地址
     *
     * @return email地址
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * 设置email地址
     *
     * @param email email地址
     */
    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * 日志文件路径
     *
     * @return 日志文件路径
     */
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * 日志文件路径
     *
     * @param filePath 日志文件路径
     */
    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * 是否要附带logcat日志
     *
     * @return 是否附带logcat日志
     */
    public boolean isLogcat() {
        return mIsLogcat;
    }

    /**
     * 设置是否附带logcat日志
     *
     * @param logcat 是否附带logcat日志
     */
    public void setLogcat(boolean logcat) {
        mIsLogcat = logcat;
    }

    /**
     * super.clone cannot throw here, because the class implements Cloneable. The copy is shallow,
     * so the bitmap and strings are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 记录类型[1:提交的问题;2:回复信息]
     */
    public static class RecordType {
        /**
         * 提交的问题
         */
        public static final int QUESTION = 1;

        /**
         * 回复信息
         */
        public static final int REPLY = 2;
    }

    /**
     * 问题的评分
     */
    public static class FeedbackScore {
        /**
         * 问题有用
         */
        public static final int USEFUL = 1;

        /**
         * 问题没用
         */
        public static final int USELESS = -1;
    }
}
