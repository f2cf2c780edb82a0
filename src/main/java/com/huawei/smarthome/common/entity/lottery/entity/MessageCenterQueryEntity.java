/*
 * A plain holder of four query values for the message center list: a type, a class name, a sub id
 * and a data-assistant flag. Unlike the other entities in this package it has no @JSONField names,
 * and its fields are public as well as reachable through accessors.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

/**
 * 消息中心查询列表实体类
 */
public class MessageCenterQueryEntity {
    /**
     * type
     */
    public String mType;

    /**
     * className
     */
    public String mClassName;

    /**
     * subId
     */
    public String mSubId;

    /**
     * isDataAssistant
     */
    public boolean mIsDataAssistant;

    public String getClassName() {
        return mClassName;
    }

    /**
     * setClassName
     *
     * @param className className
     */
    public void setClassName(String className) {
        mClassName = className;
    }

    /**
     * Uses the boolean is-prefix form. The flag starts as false until setIsDataAssistant or a
     * direct field write changes it.
     */
    public boolean isDataAssistant() {
        return mIsDataAssistant;
    }

    /**
     * setIsDataAssistant
     *
     * @param isDataAssistant isDataAssistant
     */
    public void setIsDataAssistant(boolean isDataAssistant) {
        mIsDataAssistant = isDataAssistant;
    }

    public String getSubId() {
        return mSubId;
    }

    /**
     * setSubId
     *
     * @param subId subId
     */
    public void setSubId(String subId) {
        mSubId = subId;
    }

    public String getType() {
        return mType;
    }

    /**
     * setType
     *
     * @param type type
     */
    public void setType(String type) {
        mType = type;
    }
}
