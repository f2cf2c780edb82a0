/*
 * Maps the SIM-lock part of a PIN status to JSON through fastjson @JSONField names: lock switch,
 * remaining attempts, permanent lock switch, permanent remaining attempts, and lock version. The
 * four switch and count fields start at -1, so a value missing from the input stays -1. The
 * version starts at 0. Each public field and its getter and setter carry the same key name.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * pin码 绑定SIM卡属性
 */
public class PinSimLockEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -4218210089587496195L;

    /**
     * SIM卡绑定开关状态
     */
    @JSONField(name = "simLockEnable")
    public int mSimLockEnable = -1;

    /**
     * 绑定剩余次数
     */
    @JSONField(name = "simLockRemainTimes")
    public int mSimLockRemainTimes = -1;

    /**
     * 永久绑定开关状态
     */
    @JSONField(name = "pSimLockEnable")
    public int mPermanentSimLockEnable = -1;

    /**
     * 永久绑定剩余次数
     */
    @JSONField(name = "pSimLockRemainTimes")
    public int mPermanentSimLockRemainTimes = -1;

    /**
     * 绑定SIM卡版本号
     */
    @JSONField(name = "simLockVersion")
    public int mSimLockVersion = 0;

    /**
     * The field, getter and setter all name the key "simLockEnable". If one annotation is renamed
     * alone, the field and its accessors can map to different JSON keys.
     */
    @JSONField(name = "simLockEnable")
    public int getSimLockEnable() {
        return mSimLockEnable;
    }

    @JSONField(name = "simLockEnable")
    public void setSimLockEnable(int simLockEnable) {
        this.mSimLockEnable = simLockEnable;
    }

    @JSONField(name = "simLockRemainTimes")
    public int getSimLockRemainTimes() {
        return mSimLockRemainTimes;
    }

    @JSONField(name = "simLockRemainTimes")
    public void setSimLockRemainTimes(int simLockRemainTimes) {
        this.mSimLockRemainTimes = simLockRemainTimes;
    }

    /**
     * The permanent-lock accessors map to keys with a "p" prefix ("pSimLockEnable",
     * "pSimLockRemainTimes"), not to names derived from the Java names.
     */
    @JSONField(name = "pSimLockEnable")
    public int getPermanentSimLockEnable() {
        return mPermanentSimLockEnable;
    }

    @JSONField(name = "pSimLockEnable")
    public void setPermanentSimLockEnable(int permanentSimLockEnable) {
        this.mPermanentSimLockEnable = permanentSimLockEnable;
    }

    @JSONField(name = "pSimLockRemainTimes")
    public int getPermanentSimLockRemainTimes() {
        return mPermanentSimLockRemainTimes;
    }

    @JSONField(name = "pSimLockRemainTimes")
    public void setPermanentSimLockRemainTimes(int permanentSimLockRemainTimes) {
        this.mPermanentSimLockRemainTimes = permanentSimLockRemainTimes;
    }

    @JSONField(name = "simLockVersion")
    public int getSimLockVersion() {
        return mSimLockVersion;
    }

    @JSONField(name = "simLockVersion")
    public void setSimLockVersion(int simLockVersion) {
        this.mSimLockVersion = simLockVersion;
    }
}
