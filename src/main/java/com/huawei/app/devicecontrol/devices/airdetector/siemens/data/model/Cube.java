/*
 * Holds the product id, serial number and device id of one device as plain mutable strings, with a
 * toString that prints all three in quotes, in the order device id, serial, product id.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model;

public class Cube {
    public String mProdId;
    public String mSn;
    public String mDevId;

    public String getDevId() {
        return mDevId;
    }

    public String getProdId() {
        return mProdId;
    }

    public String getSn() {
        return mSn;
    }

    public void setDevId(String devId) {
        mDevId = devId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public void setSn(String sn) {
        mSn = sn;
    }

    @Override
    public String toString() {
        // A null field prints as null inside its quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("Cube{");
        sb.append("devId='");
        sb.append(this.mDevId);
        sb.append('\'');
        sb.append(", sn='");
        sb.append(this.mSn);
        sb.append('\'');
        sb.append(", prodId='");
        sb.append(this.mProdId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
