/*
 * Holds one lottery task row as plain fields: IDs, name, type, description, status, credit and
 * credit total, last update timestamp, and the current, maximum, total and continuous counts.
 * Every field is public, and each getter and setter only reads or writes its field, with no checks
 * or conversion. toString chains the label constants below into a one-line dump and passes the
 * user ID through SecurityHelper.maskSensitive before appending it.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

/**
 * 抽签任务表对象
 *
 */
public class LotteryTaskTable {
    /**
     * Label pieces used only by toString. Each label after the first starts with its own comma,
     * and labels of string fields also end with the opening quote, so toString only has to add the
     * closing quote after the value.
     */
    public static final String TO_STRING_TABLE = "LotteryTaskTable{";
    public static final String TO_STRING_ID = "mId=";
    public static final String TO_STRING_QUOTATION = "'";
    public static final String TO_STRING_TASK_ID = ", mTaskId='";
    public static final String TO_STRING_USER_ID = ", mUserId='";
    public static final String TO_STRING_TASK_NAME = ", mTaskName='";
    public static final String TO_STRING_TASK_TYPE = ", mTaskType=";
    public static final String TO_STRING_DESCRIPTION = ", mDescription='";
    public static final String TO_STRING_STATUS = ", mStatus=";
    public static final String TO_STRING_CREDIT = ", mCredit=";
    /**
     * Unlike the other labels, this one has no m prefix, so the dump shows creditSum= for the
     * mCreditSum field.
     */
    public static final String TO_STRING_CREDIT_SUM = ", creditSum=";
    public static final String TO_STRING_LAST_TIMESTAMP = ", mLastTimestamp=";
    public static final String TO_STRING_END = "}";
    public static final String TO_STRING_CURRENT_NUM = ", mCurrentNum=";
    public static final String TO_STRING_MAX_NUM = ", mMaxNum=";
    public static final String TO_STRING_TOTAL_NUM = ", mTotalNum=";
    public static final String TO_STRING_CONTINUOUS_NUM = ", mContinuousNum=";
    /**
     * Fields are public, so callers can read and write them directly; the accessors below add
     * nothing on top of that. Numeric fields start at 0 by Java default.
     */
    public int mId;
    public String mTaskId;
    public String mUserId;
    public String mTaskName;
    public int mTaskType;
    public String mDescription;
    // 任务状态
    public int mStatus;
    // 积分
    public int mCredit;
    /**
     * Stored independently of mCredit; this class never derives one from the other.
     */
    public int mCreditSum;
    // 更新数据时间戳
    public long mLastTimestamp;
    // 当前次数
    public int mCurrentNum;
    // 最大次数
    public int mMaxNum;
    // 总次数
    public int mTotalNum = 0;
    // 连续次数
    public int mContinuousNum;

    /**
     * 获取连续次数
     *
     * @return 连续次数
     */
    public int getContinuousNum() {
        return this.mContinuousNum;
    }

    /**
     * 获取积分
     *
     * @return 积分
     */
    public int getCredit() {
        return this.mCredit;
    }

    /**
     * 获取总积分
     *
     * @return 总积分
     */
    public int getCreditSum() {
        return this.mCreditSum;
    }

    /**
     * 获取当前次数
     *
     * @return 当前次数
     */
    public int getCurrentNum() {
        return this.mCurrentNum;
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDescription() {
        return this.mDescription;
    }

    /**
     * 获取数据表主键
     *
     * @return 数据表主键
     */
    public int getId() {
        return this.mId;
    }

    /**
     * 获取上次更新数据的时间戳
     *
     * @return 上次更新数据的时间戳
     */
    public long getLastTimestamp() {
        return this.mLastTimestamp;
    }

    /**
     * 获取最大次数
     *
     * @return 最大次数
     */
    public int getMaxNum() {
        return this.mMaxNum;
    }

    /**
     * 获取任务状态
     *
     * @return 任务状态
     */
    public int getStatus() {
        return this.mStatus;
    }

    /**
     * 获取任务ID
     *
     * @return 任务ID
     */
    public String getTaskId() {
        return this.mTaskId;
    }

    /**
     * 获取任务名称
     *
     * @return 任务名称
     */
    public String getTaskName() {
        return this.mTaskName;
    }

    /**
     * 获取任务类型
     *
     * @return 任务类型
     */
    public int getTaskType() {
        return this.mTaskType;
    }

    /**
     * 获取总次数
     *
     * @return 总次数
     */
    public int getTotalNum() {
        return this.mTotalNum;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public String getUserId() {
        return this.mUserId;
    }

    /**
     * 设置连续次数
     *
     * @param mContinuousNum 连续次数
     */
    public void setContinuousNum(int mContinuousNum) {
        // Like every setter here, stores the value as given: negative counts or a current count
        // above mMaxNum are accepted unchanged.
        this.mContinuousNum = mContinuousNum;
    }

    /**
     * 设置积分
     *
     * @param mCredit 积分
     */
    public void setCredit(int mCredit) {
        this.mCredit = mCredit;
    }

    /**
     * 设置总积分
     *
     * @param mCreditSum 总积分
     */
    public void setCreditSum(int mCreditSum) {
        this.mCreditSum = mCreditSum;
    }

    /**
     * 设置当前次数
     *
     * @param mCurrentNum 当前次数
     */
    public void setCurrentNum(int mCurrentNum) {
        this.mCurrentNum = mCurrentNum;
    }

    /**
     * 设置任务描述
     *
     * @param mDescription 任务描述
     */
    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    /**
     * 设置数据表主键
     *
     * @param mId 数据表主键
     */
    public void setId(int mId) {
        this.mId = mId;
    }

    /**
     * 设置上次数据更新的时间戳
     *
     * @param mLastTimestamp 上次数据更新的时间戳
     */
    public void setLastTimestamp(long mLastTimestamp) {
        this.mLastTimestamp = mLastTimestamp;
    }

    /**
     * 设置最大次数
     *
     * @param mMaxNum 最大次数
     */
    public void setMaxNum(int mMaxNum) {
        this.mMaxNum = mMaxNum;
    }

    /**
     * 设置任务状态
     *
     * @param mStatus 任务状态
     */
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * 设置任务ID
     *
     * @param mTaskId 任务ID
     */
    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    /**
     * 设置任务名称
     *
     * @param mTaskName 任务名称
     */
    public void setTaskName(String mTaskName) {
        this.mTaskName = mTaskName;
    }

    /**
     * 设置任务类型
     *
     * @param mTaskType 任务类型
     */
    public void setTaskType(int mTaskType) {
        this.mTaskType = mTaskType;
    }

    /**
     * 设置总次数
     *
     * @param mTotalNum 总次数
     */
    public void setTotalNum(int mTotalNum) {
        this.mTotalNum = mTotalNum;
    }

    /**
     * 设置用户id
     *
     * @param mUserId 用户id
     */
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * 返回包含所有字段的字符串，用户ID经过脱敏处理
     *
     * @return 包含所有字段的字符串
     */
    @Override
    public String toString() {
        // Builds the dump in declared field order except for the total count, which comes last.
        // Numeric fields are appended without quotes and string fields between quotes. The builder
        // starts with the table label and mId=.
        StringBuilder sb = SharedHelpers.newSizedBuilderPair(10, TO_STRING_TABLE, TO_STRING_ID);
        sb.append(this.mId);
        sb.append(TO_STRING_TASK_ID);
        SharedHelpers.appendThreeStrings(sb, this.mTaskId, TO_STRING_QUOTATION, TO_STRING_USER_ID);
        // The user ID is the only value altered before output; it goes through maskSensitive
        // rather than being appended as stored.
        sb.append(SecurityHelper.maskSensitive(this.mUserId));
        // Closes the quote around the masked user ID; the literal has the same text as
        // TO_STRING_QUOTATION.
        sb.append("'");
        sb.append(TO_STRING_TASK_NAME);
        SharedHelpers.appendThreeStrings(sb, this.mTaskName, TO_STRING_QUOTATION, TO_STRING_TASK_TYPE);
        sb.append(this.mTaskType);
        sb.append(TO_STRING_DESCRIPTION);
        // Description is quoted like the task ID and name, and the status label follows directly
        // because TO_STRING_STATUS starts with its own comma.
        SharedHelpers.appendThreeStrings(sb, this.mDescription, TO_STRING_QUOTATION, TO_STRING_STATUS);
        sb.append(this.mStatus);
        sb.append(TO_STRING_CREDIT);
        sb.append(this.mCredit);
        sb.append(TO_STRING_CREDIT_SUM);
        sb.append(this.mCreditSum);
        sb.append(TO_STRING_LAST_TIMESTAMP);
        sb.append(this.mLastTimestamp);
        sb.append(TO_STRING_CURRENT_NUM);
        sb.append(this.mCurrentNum);
        sb.append(TO_STRING_MAX_NUM);
        sb.append(this.mMaxNum);
        sb.append(TO_STRING_CONTINUOUS_NUM);
        sb.append(this.mContinuousNum);
        // mTotalNum is printed after mContinuousNum, so with mContinuousNum 2 and mTotalNum 5 the
        // text ends with mContinuousNum=2, mTotalNum=5 followed by the closing brace from
        // TO_STRING_END.
        sb.append(TO_STRING_TOTAL_NUM);
        return SharedHelpers.appendIntString(sb, mTotalNum, TO_STRING_END);
    }
}
