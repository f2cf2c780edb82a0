/*
 * Collects timestamps and costs for one control task and prints them as one summary line. Setters
 * and public fields each store one value with no checks; toString derives two spans from pairs of
 * timestamps and prints the other values raw. Both timestamps of a pair should be set before
 * printing, since an unset field is 0 and the span then shows the other timestamp itself or a
 * negative number.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.control;

public class ControlTimeRecord {
    public long mReceviceTaskTime;

    public long mTaskStartTime;

    public long mCoapSendBeginTime;

    public long mCoapSendEndTime;

    /**
     * The only int field; every other time and cost here is a long.
     */
    public int mDeviceDelay;

    public long mCoapResponseParseCost;

    public long mCoapRequestBuildCost;

    public long mCallbackTime;

    /**
     * Free text appended last by toString; a null message prints as the word null.
     */
    public String mMessage;

    public long getReceviceTaskTime() {
        return this.mReceviceTaskTime;
    }

    public long getTaskStartTime() {
        return this.mTaskStartTime;
    }

    public long getCoapSendBeginTime() {
        return this.mCoapSendBeginTime;
    }

    public long getCoapSendEndTime() {
        return this.mCoapSendEndTime;
    }

    public int getDeviceDelay() {
        return this.mDeviceDelay;
    }

    public long getCoapResponseParseCost() {
        return this.mCoapResponseParseCost;
    }

    public long getCallbackTime() {
        return this.mCallbackTime;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public void setReceviceTaskTime(long receviceTaskTime) {
        this.mReceviceTaskTime = receviceTaskTime;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.mTaskStartTime = taskStartTime;
    }

    public void setCoapSendBeginTime(long coapSendBeginTime) {
        this.mCoapSendBeginTime = coapSendBeginTime;
    }

    public void setCoapSendEndTime(long coapSendEndTime) {
        this.mCoapSendEndTime = coapSendEndTime;
    }

    public void setDeviceDelay(int deviceDelay) {
        this.mDeviceDelay = deviceDelay;
    }

    public void setCoapResponseParseCost(long coapResponseParseCost) {
        this.mCoapResponseParseCost = coapResponseParseCost;
    }

    public void setCallbackTime(long callbackTime) {
        this.mCallbackTime = callbackTime;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public long getCoapRequestBuildCost() {
        return this.mCoapRequestBuildCost;
    }

    public void setCoapRequestBuildCost(long coapRequestBuildCost) {
        this.mCoapRequestBuildCost = coapRequestBuildCost;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ControlTimeRecord{");
        // taskStart is the wait between receiving and starting the task: received at 1000 and
        // started at 1015 prints taskStart=15.
        stringBuilder.append("taskStart=");
        stringBuilder
                .append(this.mTaskStartTime - this.mReceviceTaskTime);
        stringBuilder.append(",CoapTime=");
        // CoapTime is send end minus send begin, e.g. 2040 - 2000 prints CoapTime=40; if only the
        // begin was set it prints -2000.
        stringBuilder.append(this.mCoapSendEndTime - this.mCoapSendBeginTime);
        stringBuilder.append(", mCallbackTime=");
        // Unlike the first two values, the callback time is printed as stored, not as a
        // difference.
        stringBuilder.append(this.mCallbackTime);
        stringBuilder.append(", mCoapRequestBuildCost=");
        stringBuilder.append(this.mCoapRequestBuildCost);
        stringBuilder.append(", mCoapResponseParseCost=");
        stringBuilder.append(this.mCoapResponseParseCost);
        stringBuilder.append(", mDeviceDelay=");
        stringBuilder.append(this.mDeviceDelay);
        stringBuilder.append(", mMessage=");
        stringBuilder.append(this.mMessage);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
