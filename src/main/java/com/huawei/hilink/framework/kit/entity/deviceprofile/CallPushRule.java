/*
 * Describes a rule-push entry from a device capability profile. It records which rule applies
 * (name, version, path) and what fires it (a trigger string and an integer value). It also records
 * how and where it is pushed: pushType, target brand, device type and OS, a PushInfo payload and
 * toMember. The class is Serializable with a fixed serialVersionUID, and each field is mapped to
 * its JSON key on the field and on its accessors. Several keys differ from the Java names: "value"
 * feeds mTriggerValue, "name" feeds mRuleName and "targetOS" feeds mTargetOs.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;

import java.io.Serializable;

/**
 * 设备能力包中规则推送节点类
 */
public class CallPushRule implements Serializable {
    /**
     * ruleName
     */
    @JSONField(name = "name")
    public String mRuleName;

    /**
     * filling ruleVersion
     */
    @JSONField(name = "version")
    public int mRuleVersion;

    /**
     * filling rulePath
     */
    @JSONField(name = "path")
    public String mRulePath;

    /**
     * filling trigger
     */
    @JSONField(name = "trigger")
    public String mTrigger;

    /**
     * filling the triggerValue
     */
    @JSONField(name = "value")
    public int mTriggerValue;

    /**
     * filling pushType
     */
    @JSONField(name = "pushType")
    public int mPushType;

    /**
     * filling targetDeviceBrand.
     */
    @JSONField(name = "targetDeviceBrand")
    public String mTargetDeviceBrand;

    /**
     * filling targetDeviceType
     */
    @JSONField(name = "targetDeviceType")
    public String mTargetDeviceType;

    /**
     * filling targetOS
     */
    @JSONField(name = "targetOS")
    public String mTargetOs;

    /**
     * filling pushInfo
     */
    @JSONField(name = "pushInfo")
    public PushInfo mPushInfo;

    /**
     * filling toMember
     */
    @JSONField(name = "toMember")
    public String mToMember;

    /**
     * The id is declared after the fields, which has no effect on Java serialization; its value
     * must stay fixed for stored instances to deserialize.
     */
    public static final long serialVersionUID = -8229455387595967783L;

    /**
     * The getter and setter carry the same key as the field, so reading and writing both use
     * pushInfo for the nested object.
     */
    @JSONField(name = "pushInfo")
    public PushInfo getPushInfo() {
        return mPushInfo;
    }

    @JSONField(name = "pushInfo")
    public void setPushInfo(PushInfo pushInfo) {
        this.mPushInfo = pushInfo;
    }

    /**
     * pushType, like version and value, is a primitive int, so a rule without the key reads as 0
     * rather than null.
     */
    @JSONField(name = "pushType")
    public int getPushType() {
        return mPushType;
    }

    @JSONField(name = "pushType")
    public void setPushType(int pushType) {
        this.mPushType = pushType;
    }

    /**
     * By bean naming this accessor would map to ruleName; the annotation moves it onto the key
     * "name".
     */
    @JSONField(name = "name")
    public String getRuleName() {
        return mRuleName;
    }

    @JSONField(name = "name")
    public void setRuleName(String ruleName) {
        this.mRuleName = ruleName;
    }

    @JSONField(name = "path")
    public String getRulePath() {
        return mRulePath;
    }

    @JSONField(name = "path")
    public void setRulePath(String rulePath) {
        this.mRulePath = rulePath;
    }

    /**
     * The version is an int here. A JSON string that is not a number cannot be stored in it.
     */
    @JSONField(name = "version")
    public int getRuleVersion() {
        return mRuleVersion;
    }

    @JSONField(name = "version")
    public void setRuleVersion(int ruleVersion) {
        this.mRuleVersion = ruleVersion;
    }

    @JSONField(name = "targetDeviceBrand")
    public String getTargetDeviceBrand() {
        return mTargetDeviceBrand;
    }

    @JSONField(name = "targetDeviceBrand")
    public void setTargetDeviceBrand(String targetDeviceBrand) {
        this.mTargetDeviceBrand = targetDeviceBrand;
    }

    @JSONField(name = "targetDeviceType")
    public String getTargetDeviceType() {
        return mTargetDeviceType;
    }

    @JSONField(name = "targetDeviceType")
    public void setTargetDeviceType(String targetDeviceType) {
        this.mTargetDeviceType = targetDeviceType;
    }

    /**
     * Bean naming of getTargetOs would give targetOs, but the annotation binds it to the
     * differently cased key targetOS.
     */
    @JSONField(name = "targetOS")
    public String getTargetOs() {
        return mTargetOs;
    }

    @JSONField(name = "targetOS")
    public void setTargetOs(String targetOs) {
        this.mTargetOs = targetOs;
    }

    @JSONField(name = "trigger")
    public String getTrigger() {
        return mTrigger;
    }

    @JSONField(name = "trigger")
    public void setTrigger(String trigger) {
        this.mTrigger = trigger;
    }

    /**
     * The accessor name triggerValue differs from its key "value", so only the annotation ties the
     * two together.
     */
    @JSONField(name = "value")
    public int getTriggerValue() {
        return mTriggerValue;
    }

    @JSONField(name = "value")
    public void setTriggerValue(int triggerValue) {
        this.mTriggerValue = triggerValue;
    }

    @JSONField(name = "toMember")
    public String getToMember() {
        return mToMember;
    }

    @JSONField(name = "toMember")
    public void setToMember(String toMember) {
        this.mToMember = toMember;
    }

    /**
     * Concatenates the fields into one line; mPushInfo is printed through its own toString, and a
     * null one prints as "null".
     */
    @Override
    public String toString() {
        return "CallPushRule{"
            + "mRuleName='" + mRuleName
            + "mRuleVersion='" + mRuleVersion
            + ",mRulePath='" + mRulePath
            + ",mTrigger='" + mTrigger
            + ",mTriggerValue='" + mTriggerValue
            + ",mPushInfo='" + mPushInfo
            + ",mTargetDeviceBrand='" + mTargetDeviceBrand
            + ",mToMember='" + mToMember
            + ",mTargetOS='" + mTargetOs
            + ",mTargetDeviceType='" + mTargetDeviceType + "}";
    }
}
