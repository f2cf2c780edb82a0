package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Device information entity class
 */
public class DeviceInfoEntity implements Serializable {
    /**
     * Keep this value fixed; changing it breaks reading instances serialized before the change.
     */
    public static final long serialVersionUID = -6901632408228485930L;
    @JSONField(name = "devId")
    public String mDeviceId; // Device ID

    @JSONField(name = "devType")
    public String mDeviceType; // Device Type

    @JSONField(name = "path")
    public String mPath; // Path

    /**
     * Obtain the device ID.
     *
     * @return The device ID
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Obtain the device type.
     *
     * @return The device type
     */
    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Obtain the path.
     *
     * @return Service attribute information path
     */
    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    @JSONField(name = "path")
    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    @Override
    public String toString() {
        // Only type and path are printed; mDeviceId never appears in this text.
        StringBuilder builder = new StringBuilder("DeviceInfoEntity{");
        builder.append(", mDeviceType='").append(mDeviceType).append('\'');
        builder.append(", mPath='").append(mPath).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
