/*
 * Holds one WeightData row: its row id, owning user id, plain int weight and measure time text.
 * WeightDataManager fills it from query maps and reads it back into ContentValues.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.SecurityHelper;

/**
 * 体重数据表实体
 *
 */
public class WeightDataTable {
    public static final String ESCAPE_CHARACTER = "'";

    /**
     * Stays 0 unless it is set from a row's _id. WeightDataManager.update matches on this id only
     * when it is above 0.
     */
    public int mId;

    public String mUserId;

    public int mWeight;

    public String mMeasureTime; // 测量时间

    public String getWeightDataUserId() {
        return mUserId;
    }

    public void setWeightDataUserId(String userId) {
        mUserId = userId;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public void setMeasureTime(String measureTime) {
        mMeasureTime = measureTime;
    }

    public String getMeasureTime() {
        return mMeasureTime;
    }

    public int getDataId() {
        return mId;
    }

    public void setDataId(int id) {
        mId = id;
    }

    @Override
    public String toString() {
        // The user id goes through SecurityHelper.mask, and the weight is left out of the text
        // entirely.
        return "WeightDataTable{"
                + "id="
                + mId
                + ", userId='"
                + SecurityHelper.mask(mUserId)
                + ESCAPE_CHARACTER
                + ", measureTime='"
                + mMeasureTime + ESCAPE_CHARACTER + '}';
    }
}
