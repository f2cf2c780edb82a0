/*
 * Serializable value object for one weight measurement joined with the profile of the user it
 * belongs to. BodyWeightDataManager fills it from a weight record (id, weight, measure time) and a
 * user record (user ID, name, head index, height), and filters lists of it by user ID.
 */
package com.huawei.app.devicecontrol.utils;

import java.io.Serializable;

public class BodyWeightData implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    public static final long serialVersionUID = 8881582651930252325L;

    public int mId;

    public String mUserId;

    public String mName;

    public int mHeadIndex;

    public int mHeight;

    public int mWeight;

    /**
     * Kept as text: the manager compares it by string equality and parses it with DateParser to
     * find the latest entry.
     */
    public String mMeasureTime;

    public String mSort;
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getHeadIndex() {
        return mHeadIndex;
    }

    public void setHeadIndex(int headIndex) {
        mHeadIndex = headIndex;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public String getMeasureTime() {
        return mMeasureTime;
    }

    public void setMeasureTime(String measureTime) {
        mMeasureTime = measureTime;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String sort) {
        mSort = sort;
    }
}
