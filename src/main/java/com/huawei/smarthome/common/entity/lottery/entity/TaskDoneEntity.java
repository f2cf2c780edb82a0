/*
 * Carries the reply after a task is done: level, grade and credit values with their sums, the task
 * id, and a status. The first six fields are mapped to JSON keys equal to their names without the
 * m prefix. The status field has no JSONField key and is set only through its setter or direct
 * field access.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 任务做完响应
 *
 */
public class TaskDoneEntity {
    @JSONField(name = "level")
    public int mLevel;
    @JSONField(name = "grade")
    public int mGrade;
    @JSONField(name = "gradeSum")
    public int mGradeSum;
    @JSONField(name = "credit")
    public int mCredit;
    @JSONField(name = "creditSum")
    public int mCreditSum;
    @JSONField(name = "taskId")
    public String mTaskId;
    /**
     * Starts at -1 rather than 0, so if nothing sets the status, getStatus returns -1 instead of a
     * zero that could look like a real value.
     */
    public int mStatus = -1;

    public int getCredit() {
        return mCredit;
    }

    public int getCreditSum() {
        return mCreditSum;
    }

    public int getGrade() {
        return mGrade;
    }

    public int getGradeSum() {
        return mGradeSum;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setCredit(int credit) {
        mCredit = credit;
    }

    public void setCreditSum(int creditSum) {
        mCreditSum = creditSum;
    }

    public void setGrade(int grade) {
        mGrade = grade;
    }

    public void setGradeSum(int gradeSum) {
        mGradeSum = gradeSum;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }
}
