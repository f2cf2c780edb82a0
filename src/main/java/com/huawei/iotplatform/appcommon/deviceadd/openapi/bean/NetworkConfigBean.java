/*
 * Mutable holder for a network SSID and password; both setters return this, so calls chain, as in
 * new NetworkConfigBean().setSsid(s).setPasswd(p).
 */
package com.huawei.iotplatform.appcommon.deviceadd.openapi.bean;

public class NetworkConfigBean {
    public String mPassword;
    public String mSsid;

    public String getPasswd() {
        return mPassword;
    }

    public String getSsid() {
        return mSsid;
    }

    public NetworkConfigBean setPasswd(String mPassword) {
        this.mPassword = mPassword;
        return this;
    }

    public NetworkConfigBean setSsid(String mSsid) {
        this.mSsid = mSsid;
        return this;
    }
}
