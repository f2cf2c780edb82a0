/*
 * Builds the body that reports a task as done. It holds the task id, an int status and the time
 * zone id, each under a JSON key with the same name.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.TimeZone;

/**
 * 任务做完请求参数
 *
 */
public class DoTaskRequest {
    @JSONField(name = "taskId")
    public String mTaskId;
    @JSONField(name = "status")
    public int mStatus;
    /**
     * Defaults to the JVM's zone id at construction, so it only needs setting to report a
     * different zone.
     */
    @JSONField(name = "timeZoneId")
    public String mTimeZoneId = TimeZone.getDefault().getID();

    public int getStatus() {
        return mStatus;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getTimeZoneId() {
        return mTimeZoneId;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public void setTimeZoneId(String timeZoneId) {
        mTimeZoneId = timeZoneId;
    }
}
