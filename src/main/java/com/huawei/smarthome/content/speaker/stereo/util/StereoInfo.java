/*
 * Carries the settings of one device in a stereo pair as public mutable fields, with getters and
 * setters over most of them. Instances are Serializable, and toString gives a short JSON summary
 * whose keys come from StereoConstant.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立体声信息实体类
 *
 */
public class StereoInfo implements Serializable {
    /**
     * A fixed id lets Java serialization read instances written before compatible changes to the
     * class; serializing still fails with NotSerializableException if attribute or a secondary
     * entry is non-null and its class is not Serializable.
     */
    public static final long serialVersionUID = 372164363581372593L;

    public static final String TAG = StereoInfo.class.getSimpleName();

    /**
     * 主设备deviceId
     */
    public String masterDeviceId;

    public String deviceId;

    /**
     * 设备类型
     */
    public int deviceType;

    /**
     * 声道模式
     */
    public String channelMode;

    public StereoAttribute attribute;

    public String stereoName;

    public String enable;

    /**
     * Declared as ArrayList<Secondary>, but the getter and setter use the raw ArrayList type, so
     * the compiler does not check that stored elements are Secondary; a wrong element type only
     * fails when an element is read as Secondary.
     */
    public ArrayList<Secondary> secondaryDeviceIds;

    /**
     * Has a setter but no getter, and toString leaves it out.
     */
    public int playSound;

    public StereoInfo() {
    }

    public StereoAttribute getAttribute() {
        return attribute;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getEnable() {
        return enable;
    }

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public ArrayList getSecondaryDeviceIds() {
        return secondaryDeviceIds;
    }

    public String getStereoName() {
        return stereoName;
    }

    public void setAttribute(StereoAttribute attribute) {
        this.attribute = attribute;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }

    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    public void setSecondaryDeviceIds(ArrayList secondaryDeviceIds) {
        this.secondaryDeviceIds = secondaryDeviceIds;
    }

    public void setStereoName(String stereoName) {
        this.stereoName = stereoName;
    }

    @Override
    public String toString() {
        // Only masterDeviceId, channelMode and deviceType are written; with Android's org.json,
        // putting a null value removes the key, so a null id or mode is simply absent. If put
        // throws, the keys added before the failure are still returned.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StereoConstant.PRIMARY_DEVICE_ID, masterDeviceId);
            obj.put(StereoConstant.PARAM_CHANNEL_MODE, channelMode);
            obj.put(StereoConstant.DEV_TYPE, deviceType);
        } catch (JSONException e) {
            Log.error(TAG, "toConfirmString error");
        }
        return obj.toString();
    }
}
