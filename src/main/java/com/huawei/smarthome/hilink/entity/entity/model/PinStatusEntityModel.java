/*
 * Maps PIN and SIM status from JSON: SIM state, PIN operation state, PIN and PUK remaining
 * attempts, and a sync-config flag. Every value starts at -1, so a key absent from the input reads
 * as -1. JSON key names come from @JSONField annotations on the accessors only, not on the fields.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * pin码状态信息
 */
public class PinStatusEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -4139448385888197564L;

    /**
     * SIM卡状态
     */
    public int mSimState = -1;

    /**
     * 操作pin码的状态
     */
    public int mPinOptState = -1;

    /**
     * pin码剩余次数
     */
    public int mSimPinTimes = -1;

    /**
     * puk码剩余次数
     */
    public int mSimPukTimes = -1;

    /**
     * 是否需要同步配置
     */
    public int mNeedSyncCfg = -1;

    /**
     * Only the getter and setter are annotated here, so the JSON key "simState" is tied to the
     * accessor pair rather than to the public field.
     */
    @JSONField(name = "simState")
    public int getSimState() {
        return mSimState;
    }

    @JSONField(name = "simState")
    public void setSimState(int simState) {
        this.mSimState = simState;
    }

    @JSONField(name = "pinOptState")
    public int getPinOptState() {
        return mPinOptState;
    }

    @JSONField(name = "pinOptState")
    public void setPinOptState(int pinOptState) {
        this.mPinOptState = pinOptState;
    }

    @JSONField(name = "simPinTimes")
    public int getSimPinTimes() {
        return mSimPinTimes;
    }

    @JSONField(name = "simPinTimes")
    public void setSimPinTimes(int simPinTimes) {
        this.mSimPinTimes = simPinTimes;
    }

    @JSONField(name = "simPukTimes")
    public int getSimPukTimes() {
        return mSimPukTimes;
    }

    @JSONField(name = "simPukTimes")
    public void setSimPukTimes(int simPukTimes) {
        this.mSimPukTimes = simPukTimes;
    }

    /**
     * The getter is named getNeedsynccfg but the setter is setNeedSyncCfg. Both carry the
     * annotation name "needsynccfg", which gives them the same all-lowercase JSON key despite the
     * different method names.
     */
    @JSONField(name = "needsynccfg")
    public int getNeedsynccfg() {
        return mNeedSyncCfg;
    }

    @JSONField(name = "needsynccfg")
    public void setNeedSyncCfg(int needSyncCfg) {
        this.mNeedSyncCfg = needSyncCfg;
    }
}
