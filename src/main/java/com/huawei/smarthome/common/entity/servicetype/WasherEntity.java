/*
 * Models a washing machine's reported state as seven ints: command, program, status, remaining
 * time split into hours and minutes, child lock and temperature. The same key strings appear in
 * the @JSONField annotations and in parseJsonData, so fastjson binding and manual org.json parsing
 * fill identical fields. parseJsonData merges a payload into the existing object rather than
 * resetting it, and returns the same instance.
 */
package com.huawei.smarthome.common.entity.servicetype;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * 洗衣机
 *
 */
public class WasherEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 5236776438889926457L;

    public static final String TAG = WasherEntity.class.getSimpleName();
    /**
     * 指令
     */
    @JSONField(name = "command")
    public int mCommand;

    /**
     * 程序
     */
    @JSONField(name = "program")
    public int mProgram;

    /**
     * 状态
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * 剩余运行时间-小时
     */
    @JSONField(name = "remTimeHour")
    public int mRemainTimeHour;

    /**
     * 剩余运行时间-分钟
     */
    @JSONField(name = "remTimeMin")
    public int mRemainTimeMinute;

    /**
     * 童锁开启
     */
    @JSONField(name = "childLock")
    public int mChildLock;

    /**
     * 温度
     */
    @JSONField(name = "temperature")
    public int mTemperature;

    /**
     * 获取指令
     *
     * @return 指令
     */
    @JSONField(name = "command")
    public int getCommand() {
        return mCommand;
    }

    /**
     * 获取程序
     *
     * @return 程序
     */
    @JSONField(name = "program")
    public int getProgram() {
        return mProgram;
    }

    /**
     * 获取状态
     *
     * @return 获取状态
     */
    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    /**
     * 获取剩余运行时间-小时
     *
     * @return 剩余运行时间-小时
     */
    @JSONField(name = "remTimeHour")
    public int getRemainTimeHour() {
        // Remaining time is held as two separate fields. A caller that wants total minutes
        // computes hours * 60 + minutes, so 1 and 30 give 90.
        return mRemainTimeHour;
    }

    /**
     * 获取剩余运行时间-分钟
     *
     * @return 剩余运行时间-分钟
     */
    @JSONField(name = "remTimeMin")
    public int getRemainTimeMinute() {
        return mRemainTimeMinute;
    }

    /**
     * 获取童锁开启
     *
     * @return 童锁开启
     */
    @JSONField(name = "childLock")
    public int getChildLock() {
        return mChildLock;
    }

    /**
     * 获取温度
     *
     * @return 温度
     */
    @JSONField(name = "temperature")
    public int getTemperature() {
        return mTemperature;
    }

    /**
     * 设置指令
     *
     * @param command 指令
     */
    @JSONField(name = "command")
    public void setCommand(int command) {
        this.mCommand = command;
    }

    /**
     * 设置程序
     *
     * @param program 程序
     */
    @JSONField(name = "program")
    public void setProgram(int program) {
        this.mProgram = program;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * 设置剩余运行时间-小时
     *
     * @param remainTimeHour 剩余运行时间-小时
     */
    @JSONField(name = "remTimeHour")
    public void setRemainTimeHour(int remainTimeHour) {
        // The setters apply no range check, so a minute value of 75 is stored as is rather than
        // carried into the hour field.
        this.mRemainTimeHour = remainTimeHour;
    }

    /**
     * 设置剩余运行时间-分钟
     *
     * @param remainTimeMinute 剩余运行时间-分钟
     */
    @JSONField(name = "remTimeMin")
    public void setRemainTimeMinute(int remainTimeMinute) {
        this.mRemainTimeMinute = remainTimeMinute;
    }

    /**
     * 设置童锁开启
     *
     * @param childlock 童锁开启
     */
    @JSONField(name = "childLock")
    public void setChildLock(int childlock) {
        this.mChildLock = childlock;
    }

    /**
     * 设置温度
     *
     * @param temprature 温度
     */
    @JSONField(name = "temperature")
    public void setTemperature(int temprature) {
        this.mTemperature = temprature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null payload changes nothing, and the current object is still returned.
        if (jsonObject != null) {
            // optInt returns the field's current value when the key is absent or not a number, so
            // a partial payload like {"status":3} updates only mStatus.
            mCommand = jsonObject.optInt("command", mCommand);
            mProgram = jsonObject.optInt("program", mProgram);
            mStatus = jsonObject.optInt("status", mStatus);
            // Hours and minutes are read independently, so a payload carrying only remTimeMin
            // keeps the previous hour. For example, a stored 2 h 10 min plus {"remTimeMin":5}
            // becomes 2 h 5 min.
            mRemainTimeHour = jsonObject.optInt("remTimeHour", mRemainTimeHour);
            mRemainTimeMinute = jsonObject.optInt("remTimeMin", mRemainTimeMinute);
            mChildLock = jsonObject.optInt("childLock", mChildLock);
            // optInt also accepts a numeric string such as "40" and converts it to 40.
            mTemperature = jsonObject.optInt("temperature", mTemperature);
        }
        return this;
    }
}
