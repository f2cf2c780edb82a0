/*
 * Holds one device Ifttt row as a plain record: an int id, a product id and the Ifttt content
 * string, read and written through getters and setters.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * Ifttt 设备表
 *
 */
public class DeviceIftttTable {
    public int mId;

    public String mProductId;

    public String mDeviceIfttt;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public String getDeviceIfttt() {
        return this.mDeviceIfttt;
    }

    public void setDeviceIfttt(String mDeviceIfttt) {
        this.mDeviceIfttt = mDeviceIfttt;
    }

    @Override
    public String toString() {
        // Prints all three fields as they are, with nothing masked; null strings appear as null
        // inside the quotes.
        final StringBuilder sb = new StringBuilder("DeviceIftttTable{");
        sb.append("id=").append(this.mId);
        sb.append(", productId='").append(this.mProductId).append('\'');
        sb.append(", deviceIfttt='").append(this.mDeviceIfttt).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
