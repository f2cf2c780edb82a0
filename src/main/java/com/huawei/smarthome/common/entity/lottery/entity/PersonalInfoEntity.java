/*
 * Holds a user's level, credit total, growth grade, continuous points and spent credit as fastjson
 * reads them. The four numeric values are ints that stay 0 when their key is missing, while
 * continuous points is a string. Each accessor's bean name equals its field's key, so no accessor
 * needs its own annotation.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 个人信息实体类
 */
public class PersonalInfoEntity {
    /**
     * 等级
     */
    @JSONField(name = "level")
    public int mLevel;

    /**
     * 积分
     */
    @JSONField(name = "creditSum")
    public int mCreditSum;

    /**
     * 成长制积分
     */
    @JSONField(name = "grade")
    public int mGrade;

    /**
     * 连续积分
     */
    @JSONField(name = "continuousPoints")
    public String mContinuousPoints;

    /**
     * 花费积分
     */
    @JSONField(name = "costCredit")
    public int mCostCredit;

    /**
     * Held as a string even though its neighbours are ints, so numeric use needs a parse.
     */
    public String getContinuousPoints() {
        return mContinuousPoints;
    }

    /**
     * setContinuousPoints
     *
     * @param continuousPoints continuousPoints
     */
    public void setContinuousPoints(String continuousPoints) {
        mContinuousPoints = continuousPoints;
    }

    public int getCostCredit() {
        return mCostCredit;
    }

    /**
     * setCostCredit
     *
     * @param costCredit costCredit
     */
    public void setCostCredit(int costCredit) {
        mCostCredit = costCredit;
    }

    /**
     * No relation to mCostCredit is computed here. A total of 500 with 120 spent is just two
     * stored numbers, and any balance is up to callers.
     */
    public int getCreditSum() {
        return mCreditSum;
    }

    /**
     * setCreditSum
     *
     * @param creditSum creditSum
     */
    public void setCreditSum(int creditSum) {
        mCreditSum = creditSum;
    }

    public int getGrade() {
        return mGrade;
    }

    /**
     * setGrade
     *
     * @param grade grade
     */
    public void setGrade(int grade) {
        mGrade = grade;
    }

    /**
     * The level is a plain int, 0 when the key is absent, with no range enforced.
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * setLevel
     *
     * @param level level
     */
    public void setLevel(int level) {
        mLevel = level;
    }
}
