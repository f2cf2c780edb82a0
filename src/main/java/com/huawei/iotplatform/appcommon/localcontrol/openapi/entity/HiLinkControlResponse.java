/*
 * Response to a control request, read through fastjson from the keys "devicedelay", "devId",
 * "errcode" and "services". It extends BaseEntityModel and overrides its error-code getter and
 * setter, so code that works with the base type can read this response's error code. The services
 * list is kept as raw text, not parsed.
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * HiLink控制的响应信息
 *
 */
public class HiLinkControlResponse extends BaseEntityModel {

    /**
     * Fixed serialization id that keeps serialized instances compatible.
     */
    public static final long serialVersionUID = -2656739752115740382L;
    /**
     * 设备延迟时间
     */
    @JSONField(name = "devicedelay")
    public int mDeviceDelay;

    /**
     * 设备id
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrorCode;

    /**
     * 设备延迟时间
     *
     * @return devicedelay
     */
    @JSONField(name = "devicedelay")
    public int getDeviceDelay() {
        return mDeviceDelay;
    }

    /**
     * 设备id
     *
     * @return 设备id
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 错误码
     *
     * @return 错误码
     */
    @JSONField(name = "errcode")
    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * 服务列表
     */
    @JSONField(name = "services")
    public String mServices;

    /**
     * 服务列表
     *
     * @return 服务列表
     */
    @JSONField(name = "services")
    public String getServices() {
        return mServices;
    }

    /**
     * 设置设备延迟时间
     *
     * @param deviceDelay 设备延迟时间
     */
    @JSONField(name = "devicedelay")
    public void setDeviceDelay(int deviceDelay) {
        mDeviceDelay = deviceDelay;
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    @JSONField(name = "errcode")
    @Override
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * 设置服务列表
     *
     * @param services 服务列表
     */
    @JSONField(name = "services")
    public void setService(String services) {
        mServices = services;
    }

    /**
     * Masks the device id with Log.fuzzy so logs do not show it in full, and leaves out the
     * services text.
     */
    @Override
    public String toString() {
        return "errcode:" + mErrorCode + ", deviceId:" + Log.fuzzy(mDeviceId) +
                ", devicedelay:" + mDeviceDelay;
    }
}
