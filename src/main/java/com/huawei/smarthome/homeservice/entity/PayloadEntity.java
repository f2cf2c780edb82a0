package com.huawei.smarthome.homeservice.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * A control message sent to the remote service as JSON: its method and what it carries.
 */
public class PayloadEntity {
    private String mMethod;
    private Payload mPayload;

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public Payload getPayload() {
        return mPayload;
    }

    public void setPayload(Payload payload) {
        mPayload = payload;
    }

    /**
     * The device, its service and the property values to set.
     */
    public static class Payload {
        private String mDevId;
        private String mSid;
        private JSONObject mData;

        public String getDevId() {
            return mDevId;
        }

        public void setDevId(String devId) {
            mDevId = devId;
        }

        public String getSid() {
            return mSid;
        }

        public void setSid(String sid) {
            mSid = sid;
        }

        public JSONObject getData() {
            return mData;
        }

        public void setData(JSONObject data) {
            mData = data;
        }
    }
}
