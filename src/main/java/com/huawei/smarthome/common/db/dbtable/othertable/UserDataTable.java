/*
 * Holds one user's profile values behind getters and setters, and can be serialized or
 * shallow-copied through clone(). toString masks the user id through LogMasker, prints name and
 * sort as they are, and leaves out weight and sex.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.LogMasker;

import java.io.Serializable;

/**
 * 用户健康数据
 */
public class UserDataTable implements Cloneable, Serializable {
    /**
     * 序列化值
     */
    public static final long serialVersionUID = -2850284007599964224L;
    /**
     * 单引号转义符
     */
    public static final String ESCAPE_CHARACTER = "'";
    public String mName;

    public String mSort;

    public String mUserId;

    public int mAge;

    public int mHeight;

    public int mHeadIndex;

    public int mSex;

    public int mWeight;

    public int getAge() {
        return mAge;
    }

    public int getHeadIndex() {
        return mHeadIndex;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getName() {
        return mName;
    }

    public int getSex() {
        return mSex;
    }

    public String getSort() {
        return mSort;
    }

    public String getUserDataId() {
        return mUserId;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public void setHeadIndex(int headIndex) {
        mHeadIndex = headIndex;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    public void setUserDataId(String userId) {
        mUserId = userId;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer("UserDataTable{");
        s.append("userId='").append(LogMasker.maskSensitive(mUserId)).append("'");
        s.append(", name='").append(mName).append("'");
        s.append(", sort='").append(mSort).append("'");
        s.append(", age=").append(mAge);
        s.append(", height=").append(mHeight);
        s.append(", headIndex=").append(mHeadIndex);
        s.append('}');
        return s.toString();
    }

    /**
     * super.clone() copies the fields shallowly; the String fields are immutable, so the copy's
     * values cannot be altered through the original. If cloning is refused, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            o = null;
        }
        return o;
    }
}
