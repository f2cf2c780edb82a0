/*
 * Carries the data for subscribing to and unsubscribing from device or gateway attach-state
 * notifications, read and written by fastjson through the @JSONField keys. A request lists device
 * ids in RequestEntity. The reply comes back as a ResponseEntity whose two lists of Response give,
 * per device, the time of the subscribe or unsubscribe. The outer object pairs a package name with
 * a map of AttachInfo entries that report each device's link state, change time and registry time.
 * All types are mutable holders with no checks, so null lists, maps or ids pass through as they
 * are.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * 订阅设备网关状态通知、退订返回实体类
 */
public class AttachInfoEntity {

    /**
     * One per-device result inside ResponseEntity. It uses the JSON key "devId", while AttachInfo
     * uses "deviceId" for its id.
     */
    public static class Response {
        /**
         * 设备或网关ID
         */
        @JSONField(name = "devId")
        public String mDeviceId;

        /**
         * 订阅退订当前时间
         */
        @JSONField(name = "operationTime")
        public long mOperationTime;

        @JSONField(name = "devId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "operationTime")
        public long getOperationTime() {
            return mOperationTime;
        }

        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        @JSONField(name = "operationTime")
        public void setOperationTime(long operationTime) {
            mOperationTime = operationTime;
        }
    }

    public static class AttachInfo {
        /**
         * 设备或网关ID
         */
        @JSONField(name = "deviceId")
        public String mDeviceId;

        /**
         * 设备或网关状态变更时间
         */
        @JSONField(name = "timeStamp")
        public long mTimeStamp;

        /**
         * 注册时间
         */
        @JSONField(name = "registryTime")
        public long mRegistryTime;

        /**
         * 网关链接状态
         */
        @JSONField(name = "attachState")
        public int mAttachState;

        @JSONField(name = "attachState")
        public int getAttachState() {
            return mAttachState;
        }

        @JSONField(name = "deviceId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "registryTime")
        public long getRegistryTime() {
            return mRegistryTime;
        }

        @JSONField(name = "timeStamp")
        public long getTimeStamp() {
            return mTimeStamp;
        }

        @JSONField(name = "attachState")
        public void setAttachState(int attachState) {
            mAttachState = attachState;
        }

        @JSONField(name = "deviceId")
        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        @JSONField(name = "registryTime")
        public void setRegistryTime(long registryTime) {
            mRegistryTime = registryTime;
        }

        @JSONField(name = "timeStamp")
        public void setTimeStamp(long timeStamp) {
            mTimeStamp = timeStamp;
        }

        /**
         * Gives fastjson a no-argument constructor for creating instances before it fills the
         * fields. Every field starts at null or 0.
         */
        public AttachInfo() {
        }

        /**
         * Builds a state record directly from id, state and change time. mRegistryTime is not set
         * here and stays 0 until setRegistryTime is called.
         */
        public AttachInfo(String mDevId, int state, long timeStamp) {
            this.mDeviceId = mDevId;
            this.mAttachState = state;
            this.mTimeStamp = timeStamp;
        }


    }

    /**
     * Request body whose devIds list names the devices or gateways to act on. The setter stores
     * and the getter returns the same list reference, so later changes by the caller show up here.
     */
    public static class RequestEntity {
        @JSONField(name = "devIds")
        public List<String> mDeviceIds;

        @JSONField(name = "devIds")
        public List<String> getDeviceIds() {
            return mDeviceIds;
        }

        @JSONField(name = "devIds")
        public void setDeviceIds(List<String> deviceIds) {
            mDeviceIds = deviceIds;
        }
    }

    /**
     * Reply body with a domain plus separate lists for the subscribe and unsubscribe results.
     * Either list stays null when its key is absent from the parsed JSON.
     */
    public static class ResponseEntity {
        /**
         * 服务类型
         */
        @JSONField(name = "domain")
        public String mDomain;

        /**
         * 订阅成功返回值
         */
        @JSONField(name = "subscribedResult")
        public List<Response> mSubscribedResponse;

        /**
         * 退订成功返回值
         */
        @JSONField(name = "unSubscribedResult")
        public List<Response> mUnsubscribedResponse;

        @JSONField(name = "domain")
        public String getDomain() {
            return mDomain;
        }

        @JSONField(name = "subscribedResult")
        public List<Response> getSubscribedResponse() {
            return mSubscribedResponse;
        }

        @JSONField(name = "unSubscribedResult")
        public List<Response> getUnsubscribedResponse() {
            return mUnsubscribedResponse;
        }

        @JSONField(name = "domain")
        public void setDomain(String domain) {
            mDomain = domain;
        }

        @JSONField(name = "subscribedResult")
        public void setSubscribedResponse(List<Response> subscribedResponse) {
            mSubscribedResponse = subscribedResponse;
        }

        @JSONField(name = "unSubscribedResult")
        public void setUnsubscribedResponse(List<Response> unsubscribedResponse) {
            mUnsubscribedResponse = unsubscribedResponse;
        }
    }

    /**
     * 程序包名
     */
    @JSONField(name = "packageName")
    public String mPackageName;

    /**
     * 每个设备的网关链接状态
     */
    @JSONField(name = "attachInfo")
    public Map<String, AttachInfo> mAttachInfo;

    /**
     * Returns the map itself, not a copy, so a caller that changes it changes this entity.
     */
    @JSONField(name = "attachInfo")
    public Map<String, AttachInfo> getAttachInfo() {
        return mAttachInfo;
    }

    @JSONField(name = "packageName")
    public String getPackageName() {
        return mPackageName;
    }

    @JSONField(name = "attachInfo")
    public void setAttachInfo(Map<String, AttachInfo> attachInfo) {
        mAttachInfo = attachInfo;
    }

    @JSONField(name = "packageName")
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }
}
