/*
 * Describes one task as returned by a task query: id, type, name, description, credit, status, the
 * counters totalNum, maxNum, currentNum and continuousNum, and a last time stamp. Every field is
 * public and carries a JSONField key equal to its name without the m prefix, so fastjson can fill
 * it directly or through the matching setter. No method checks or relates the values; each
 * accessor only reads or writes its own field.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 任务查询实体类
 *
 */
public class TaskQueryEntity {
    /**
     * Held as a string, the same type the task-done reply and the do-task request use for their
     * taskId.
     */
    @JSONField(name = "taskId")
    public String mTaskId;
    @JSONField(name = "taskType")
    public int mTaskType;
    @JSONField(name = "credit")
    public int mCredit;
    @JSONField(name = "taskName")
    public String mTaskName;
    @JSONField(name = "description")
    public String mDescription;
    @JSONField(name = "status")
    public int mStatus;
    /**
     * The counters are independent ints; nothing here keeps currentNum within maxNum or totalNum,
     * so any such rule is left to the code that reads them.
     */
    @JSONField(name = "totalNum")
    public int mTotalNum;
    @JSONField(name = "maxNum")
    public int mMaxNum;
    @JSONField(name = "currentNum")
    public int mCurrentNum;
    /**
     * Held as a long because a value above 2147483647 would overflow the int type used by the
     * other numeric fields.
     */
    @JSONField(name = "lastTimestamp")
    public long mLastTimestamp;
    @JSONField(name = "continuousNum")
    public int mContinuousNum;

    /**
     * The getters and setters carry no JSONField key, but the property names they derive, such as
     * continuousNum, match the field keys, so both routes map to the same JSON name.
     */
    public int getContinuousNum() {
        return mContinuousNum;
    }

    public int getCredit() {
        return mCredit;
    }

    public int getCurrentNum() {
        return mCurrentNum;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getLastTimestamp() {
        return mLastTimestamp;
    }

    public int getMaxNum() {
        return mMaxNum;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public int getTotalNum() {
        return mTotalNum;
    }

    public void setContinuousNum(int continuousNum) {
        mContinuousNum = continuousNum;
    }

    public void setCredit(int credit) {
        mCredit = credit;
    }

    public void setCurrentNum(int currentNum) {
        mCurrentNum = currentNum;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setLastTimestamp(long lastTimestamp) {
        mLastTimestamp = lastTimestamp;
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    public void setTaskType(int taskType) {
        mTaskType = taskType;
    }

    public void setTotalNum(int totalNum) {
        mTotalNum = totalNum;
    }
}
