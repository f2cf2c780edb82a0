/*
 * Holds a user's basic body profile for JSON exchange through fastjson. Each getter and setter
 * pair carries a JSONField name, so the JSON keys are the short names such as age, height and
 * modifyTime rather than the m-prefixed field names. Age is a primitive int, while gender, height,
 * unit type, weight and modify time are boxed and stay null when their keys are absent.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 健康详细信息
 *
 */
public class BasicInfo {
    /**
     * Primitive int, so an absent age key leaves 0, and a caller cannot tell a missing age from a
     * real 0.
     */
    public int mAge;
    public Integer mGender;
    public Integer mHeight;
    public String mId;
    /**
     * Boxed Long; null means no modify time was supplied.
     */
    public Long mModifyTime;
    public Integer mUnitType;
    public Integer mWeight;

    public BasicInfo() {
    }

    @JSONField(name = "age")
    public int getAge() {
        return mAge;
    }

    @JSONField(name = "age")
    public void setAge(int age) {
        this.mAge = age;
    }

    @JSONField(name = "gender")
    public Integer getGender() {
        return mGender;
    }

    @JSONField(name = "gender")
    public void setGender(Integer gender) {
        this.mGender = gender;
    }

    @JSONField(name = "height")
    public Integer getHeight() {
        return mHeight;
    }

    @JSONField(name = "height")
    public void setHeight(Integer height) {
        this.mHeight = height;
    }

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    @JSONField(name = "modifyTime")
    public Long getModifyTime() {
        return mModifyTime;
    }

    @JSONField(name = "modifyTime")
    public void setModifyTime(Long modifyTime) {
        this.mModifyTime = modifyTime;
    }

    @JSONField(name = "unitType")
    public Integer getUnitType() {
        return mUnitType;
    }

    @JSONField(name = "unitType")
    public void setUnitType(Integer unitType) {
        this.mUnitType = unitType;
    }

    @JSONField(name = "weight")
    public Integer getWeight() {
        return mWeight;
    }

    @JSONField(name = "weight")
    public void setWeight(Integer weight) {
        this.mWeight = weight;
    }
}
