package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 扩展数据Table
 */
public class ExtendDataTable {
    public int mId;

    public String mDeviceId;

    public String mData;

    /**
     * get mId
     *
     * @return mId
     */
    public int getId() {
        return mId;
    }

    /**
     * set mId
     *
     * @param id mId
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * get mDeviceId
     *
     * @return mDeviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * set mDeviceId
     *
     * @param deviceId mDeviceId
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * get mData
     *
     * @return mData
     */
    public String getData() {
        return mData;
    }

    /**
     * set mData
     *
     * @param data mData
     */
    public void setData(String data) {
        mData = data;
    }

    @Override
    public String toString() {
        // mData is left out of the string, so the JSON payload never appears in log output.
        final StringBuilder sb = new StringBuilder("ExtendDataTable{");
        sb.append("id=").append(mId);
        sb.append(", deviceId='").append(mDeviceId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
