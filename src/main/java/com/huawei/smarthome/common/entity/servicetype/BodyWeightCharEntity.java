/*
 * Describes a single weight record, a measurement time string and an int weight, which is the
 * element type when BodyWeightEntity turns its weightList string into a list through
 * JsonUtils.parseArray.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SharedHelpers;

import org.json.JSONObject;

public class BodyWeightCharEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -7223860563129503679L;

    /**
     * 测量时间
     */
    public String mMeasureTime;

    /**
     * 体重值
     */
    public int mWeight;

    /**
     * 获取-测量时间
     *
     * @return time measureTime
     */
    public String getMeasureTime() {
        return mMeasureTime;
    }

    /**
     * 测量体重
     *
     * @return weight mWeight
     */
    public int getWeight() {
        return mWeight;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        return new BodyWeightCharEntity();
    }

    /**
     * 设置-测量时间
     *
     * @param measureTime time
     */
    public void setMeasureTime(String measureTime) {
        mMeasureTime = measureTime;
    }

    /**
     * 设置-测量体重
     *
     * @param weight 体重值
     */
    public void setWeight(int weight) {
        this.mWeight = weight;
    }

    /**
     * Built from the class name and mMeasureTime.
     */
    @Override
    public String toString() {
        return SharedHelpers.finishWithString(
            SharedHelpers.newBuilderFromPair("BodyWeightCharEntity{", "measureTime='"), mMeasureTime, '}');
    }
}
