/*
 * Describes a newly found device as fastjson maps it: MAC address, SSID, signal strength, status,
 * MPS state and a setup flag. Each JSON key is named on both the field and its accessors. toString
 * joins all six values into one text line.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 新生成的设备对象HiLinkNewDeviceEntity
 */
public class HiLinkNewDeviceEntity extends BaseEntityModel {

    public static final long serialVersionUID = -5416283476651340296L;

    /**
     * Initial value for mpsSlave and setup. When a message omits either key, that field stays -1
     * and can be told apart from a received 0.
     */
    public static final int DEFAULT_VALUE = -1;

    @JSONField(name = "mac")
    public String mMac;

    @JSONField(name = "ssid")
    public String mSsid;

    /**
     * Has no explicit initializer, so it is 0 when the key is absent, unlike mpsSlave and setup.
     */
    @JSONField(name = "rssi")
    public int mRssi;

    /**
     * Also defaults to 0 when the key is absent.
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * Starts at DEFAULT_VALUE (-1) rather than 0.
     */
    @JSONField(name = "mpsSlave")
    public int mMpsSlave = DEFAULT_VALUE;

    @JSONField(name = "setup")
    public int mSetup = DEFAULT_VALUE;

    /**
     * 获取设备的物理地址
     *
     * @return MAC地址
     */
    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    /**
     * 获取MPS状态
     *
     * @return int MPS状态
     */
    @JSONField(name = "mpsSlave")
    public int getMpsSlave() {
        // Returns -1 if no value was ever set or received.
        return mMpsSlave;
    }

    /**
     * 信号强度
     *
     * @return RSSI
     */
    @JSONField(name = "rssi")
    public int getRssi() {
        return mRssi;
    }

    /**
     * 获取是否连接过的标识
     *
     * @return 是否连接过的标识
     */
    @JSONField(name = "setup")
    public int getSetup() {
        // Returns DEFAULT_VALUE (-1) when neither the setter nor the JSON supplied a value.
        return mSetup;
    }

    /**
     * 获取SSID
     *
     * @return SSID
     */
    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    /**
     * 获取状态
     *
     * @return int 状态
     */
    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    /**
     * 设置MAC地址
     *
     * @param mac MAC地址
     */
    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    /**
     * 设置MPS状态
     *
     * @param mpsSlave int MPS状态
     */
    @JSONField(name = "mpsSlave")
    public void setMpsSlave(int mpsSlave) {
        this.mMpsSlave = mpsSlave;
    }

    /**
     * 设置信号强度
     *
     * @param rssi rssi
     */
    @JSONField(name = "rssi")
    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    /**
     * 设置是否连接过的标识
     *
     * @param setup 是否连接过的标识
     */
    @JSONField(name = "setup")
    public void setSetup(int setup) {
        this.mSetup = setup;
    }

    /**
     * 设置SSID
     *
     * @param ssid ssid
     */
    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    /**
     * 设置状态
     *
     * @param status int 状态
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    @Override
    public String toString() {
        // Text fields appear quoted and numbers unquoted, and the last two entries use "name =
        // value" spacing, unlike the others.
        return "HiLinkNewDeviceEntity{" + "mac='" + mMac + '\'' + ", ssid='" + mSsid + '\'' + ", rssi=" + mRssi
                +  ", status=" + mStatus + ",mpsSlave = " + mMpsSlave
                + ",setup = " + mSetup + '}';
    }
}
