/*
 * Serializable bean holding one device id together with its StereoAttribute, read and written
 * through plain getters and setters that make no checks on either value.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

import java.io.Serializable;

/**
 * 立体声设备信息
 *
 */
public class Secondary implements Serializable {
    public static final long serialVersionUID = -3003152235576026266L;

    public StereoAttribute mAttribute;

    public String mDeviceId;

    public StereoAttribute getAttribute() {
        return mAttribute;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setAttribute(StereoAttribute attribute) {
        this.mAttribute = attribute;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }
}
