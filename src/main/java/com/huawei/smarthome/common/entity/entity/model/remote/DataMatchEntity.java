/*
 * Bundles four string identifiers (type, device ID, service ID and filter ID) into a value object
 * that can be compared and used as a hash key. Equality checks all four fields with a null-safe
 * comparison. The hash mixes only the device, service and filter IDs, so two objects that differ
 * only in type get the same hash but are still unequal.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import android.text.TextUtils;

/**
 * 数据匹配实体类
 */
public class DataMatchEntity {
    /**
     * Multiplier applied to the running result before each further field hash is added in
     * hashCode.
     */
    public static final int HASH_VALUE = 31;

    public String mType;

    public String mDeviceId;

    public String mServiceId;

    public String mFilterId;

    /**
     * 获取 type
     *
     * @return type
     */
    public String getType() {
        return mType;
    }

    /**
     * 设置 type
     *
     * @param mType type
     */
    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * 获取 DeviceId
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设置 DeviceId
     *
     * @param mDeviceId DeviceId
     */
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    /**
     * 获取 ServiceId
     *
     * @return ServiceId
     */
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * 设置 ServiceId
     *
     * @param mServiceId ServiceId
     */
    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    /**
     * 获取 FilterId
     *
     * @return FilterId
     */
    public String getFilterId() {
        return mFilterId;
    }

    /**
     * 设置 FilterId
     *
     * @param mFilterId FilterId
     */
    public void setFilterId(String mFilterId) {
        this.mFilterId = mFilterId;
    }

    @Override
    public String toString() {
        return "DataMatchEntity{"
                + "mType='" + mType + '\''
                + ", mDeviceId='" + mDeviceId + '\''
                + ", mServiceId='" + mServiceId + '\''
                + ", mFilterId='" + mFilterId + '\''
                + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test is also false for a null argument, so null needs no separate check.
        if (!(obj instanceof DataMatchEntity)) {
            return false;
        }
        DataMatchEntity dataMatchEntity = (DataMatchEntity) obj;
        // TextUtils.equals treats two nulls as equal and a null against a non-null as unequal, so
        // unset fields compare without throwing.
        return TextUtils.equals(this.getDeviceId(), dataMatchEntity.mDeviceId)
                && TextUtils.equals(this.getServiceId(), dataMatchEntity.mServiceId)
                && TextUtils.equals(this.getFilterId(), dataMatchEntity.mFilterId)
                && TextUtils.equals(this.getType(), dataMatchEntity.mType);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. For example, with device and filter IDs null and a service ID hash
        // of h, result goes 0, then 31 * 0 + h = h, then 31 * h + 0 = 31h.
        int result = getDeviceId() != null ? getDeviceId().hashCode() : 0;
        result = HASH_VALUE * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
        result = HASH_VALUE * result + (getFilterId() != null ? getFilterId().hashCode() : 0);
        return result;
    }
}
