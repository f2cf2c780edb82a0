/*
 * Holds one router's name, SSID, status text and WAN-connection flag as a plain mutable holder.
 * The constructor starts every String as empty instead of null, and toString prints all four
 * fields.
 */
package com.huawei.smarthome.common.entity.device;

/**
 * 添加路由器信息类
 *
 */
public class MpsAddRouterInfo {
    public boolean mIsConnectWan;
    public String mRouterName;
    public String mRouterSsid;
    public String mRouterStatus;

    public String getRouterSsid() {
        return mRouterSsid;
    }

    public void setRouterSsid(String routerSsid) {
        this.mRouterSsid = routerSsid;
    }

    /**
     * Sets all strings to "" and the flag to false, so the getters and toString give no null until
     * a setter stores one.
     */
    public MpsAddRouterInfo() {
        mRouterName = "";
        mRouterSsid = "";
        mIsConnectWan = false;
        mRouterStatus = "";
    }

    public String getRouterName() {
        return mRouterName;
    }

    public void setRouterName(String routerName) {
        this.mRouterName = routerName;
    }

    public boolean isConnectWan() {
        return mIsConnectWan;
    }

    public void setIsConnectWan(boolean isConnectWan) {
        this.mIsConnectWan = isConnectWan;
    }

    public String getRouterStatus() {
        return mRouterStatus;
    }

    public void setRouterStatus(String routerStatus) {
        this.mRouterStatus = routerStatus;
    }

    @Override
    public String toString() {
        // Each value, the boolean included, is wrapped in single quotes, for example
        // mIsConnectWan='false'.
        final StringBuilder sb = new StringBuilder("MpsAddRouterInfo{");
        sb.append("mRouterName='").append(mRouterName).append('\'');
        sb.append(", mRouterSsid='").append(mRouterSsid).append('\'');
        sb.append(", mIsConnectWan='").append(mIsConnectWan).append('\'');
        sb.append(", mRouterStatus='").append(mRouterStatus).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
