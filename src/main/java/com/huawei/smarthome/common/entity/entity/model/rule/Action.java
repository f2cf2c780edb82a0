/*
 * Adds rule action fields to BaseActionEntity: a command, the target device's id and type, push
 * info, the owning rule id and a time. Each field, getter and setter carries the same fastjson
 * key, so the JSON keys stay fixed whatever the Java names are, as with devId for mDeviceId.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.CmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;

/**
 * Action JSON字段
 *
 */
public class Action extends BaseActionEntity {
    /**
     * If instances pass through Java serialization, this value is compared when reading, so
     * changing it makes earlier serialized data unreadable.
     */
    public static final long serialVersionUID = -4828170731251368962L;

    /**
     * 命令
     */
    @JSONField(name = "cmd")
    public CmdEntity mCommand;

    /**
     * 设备ID
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 设备类型
     */
    @JSONField(name = "devType")
    public String mDeviceType;

    /**
     * 推送信息
     */
    @JSONField(name = "pushInfo")
    public PushInfo mPushInfo;

    /**
     * 规则Id
     */
    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * 时间
     */
    @JSONField(name = "time")
    public long mTime;

    @JSONField(name = "cmd")
    public CmdEntity getCommand() {
        return mCommand;
    }

    @JSONField(name = "cmd")
    public void setCommand(CmdEntity command) {
        mCommand = command;
    }

    /**
     * The key devId differs from the Java name, so renaming the getter or the field leaves the
     * JSON unchanged.
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @JSONField(name = "pushInfo")
    public PushInfo getPushInfo() {
        return mPushInfo;
    }

    @JSONField(name = "pushInfo")
    public void setPushInfo(PushInfo pushInfo) {
        mPushInfo = pushInfo;
    }

    @JSONField(name = "ruleId")
    public String getRuleId() {
        return mRuleId;
    }

    @JSONField(name = "ruleId")
    public void setRuleId(String ruleId) {
        mRuleId = ruleId;
    }

    /**
     * time is a long here, unlike the String time in Condition. When the key is absent the field
     * stays 0.
     */
    @JSONField(name = "time")
    public long getTime() {
        return mTime;
    }

    @JSONField(name = "time")
    public void setTime(long time) {
        mTime = time;
    }
}
