package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

/**
 * 绑定结果
 */
public class BindResult implements Serializable {

    public int bindStatus;
    public String feedId;
    public String deviceMac;
    public String deviceName;

    public BindResult() {
    }

    public BindResult(int bindStatus, String feedId, String deviceMac, String deviceName) {
        this.bindStatus = bindStatus;
        this.feedId = feedId;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
    }

    @Override
    public boolean equals(Object obj) {
        // Two results count as equal when their deviceMac matches; bindStatus, feedId and
        // deviceName are ignored.
        if (obj instanceof BindResult){
            // When this object's deviceMac is null, only the same instance is equal. The other
            // object's deviceMac may be null, and then the result is false.
            return deviceMac == null ? obj == this : deviceMac.equals(((BindResult) obj).deviceMac);
        }else {
            // Any other type falls back to identity comparison. hashCode is overridden to
            // match, so hash-based collections see two results with the same MAC as one.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return deviceMac != null ? deviceMac.hashCode() : System.identityHashCode(this);
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public String toString() {
        return "BindResult{" +
                "bindStatus=" + bindStatus +
                ", feedId='" + feedId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
