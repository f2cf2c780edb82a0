/*
 * Holds one user's descriptive data for a device as serializable, cloneable public string fields
 * with plain accessors: label, device id, user id, name, time and type.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.SecurityHelper;

import java.io.Serializable;

/**
 * 设备描述实体
 *
 */
public class DeviceUserDataTable implements Cloneable, Serializable {
    public static final long serialVersionUID = -2850284007599964224L;

    public String mLabel;

    public String mDeviceId;

    public String mUserId;

    public String mName;

    public String mTime;

    public String mType;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public Object clone() {
        try {
            // The class implements Cloneable, so Object.clone does not throw here and the null
            // branch is not reached. The copy is shallow and field by field.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Only the user id goes through the masking helper. The device id and time are left out of
        // the text entirely, and name, type and label are printed as stored.
        final StringBuffer sb = new StringBuffer("UserDataTable{");
        sb.append("userId='").append(SecurityHelper.maskSensitive(mUserId)).append('\'');
        sb.append(", name='").append(mName).append('\'');
        sb.append(", type='").append(mType).append('\'');
        sb.append(", label=").append(mLabel).append('}');
        return sb.toString();
    }
}
