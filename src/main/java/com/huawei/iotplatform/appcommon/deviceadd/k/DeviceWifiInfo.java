/*
 * Holds the Wi-Fi settings of a device (ssid, password, country, id, frequency band, channel,
 * status and an enabled flag) as a BaseEntityModel with getters and setters. toString starts with
 * the inherited errorCode. It passes ssid, password and id through CommonLibUtil.fuzzyData and
 * prints the band, channel, status and enabled flag as they are.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class DeviceWifiInfo extends BaseEntityModel {
    /**
     * Channel values. channel has no initializer, so a fresh instance reads 0, the same value as
     * CHANNEL_AUTO.
     */
    public static final int CHANNEL_AUTO = 0;

    public static final int CHANNEL_INVALID = -1;

    /**
     * class serial version
     */
    public static final long serialVersionUID = -8327696127281642065L;

    /**
     * 设备Wifi名称
     */
    public String ssid;

    /**
     * 设备Wifi密码
     */
    public String password;

    /**
     * country is kept and returned by its accessors, but toString does not print it.
     */
    public String country;

    /**
     * 设备Wifi的ID
     */
    public String id;

    public String frequencyBand;

    public int channel;

    public int status;

    /**
     * 使能状态：true-enable;false-disable
     */
    public boolean enabled;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setFrequencyBand(String frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFrequencyBand() {
        return frequencyBand;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getStatus() {
        return status;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountry() {
        return country;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The labels carry an m prefix (mWifiSsid, mChannel) that differs from the field names. A
     * default instance ends with mFrequencyBand=null, mChannel=0, mStatus=0, mIsEnabled=false},
     * because StringBuilder.append prints a null String as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = SharedHelpers.newBuilderFrom("BaseEntityModel{", "errorCode=").append(errorCode);
        sb.append(", mWifiSsid=").append(CommonLibUtil.fuzzyData(ssid));
        sb.append(", mWifiPassword=").append(CommonLibUtil.fuzzyData(password));
        sb.append(", mId=").append(CommonLibUtil.fuzzyData(id));
        sb.append(", mFrequencyBand=").append(frequencyBand);
        sb.append(", mChannel=").append(channel);
        sb.append(", mStatus=").append(status);
        sb.append(", mIsEnabled=").append(enabled);
        sb.append('}');
        return sb.toString();
    }
}
