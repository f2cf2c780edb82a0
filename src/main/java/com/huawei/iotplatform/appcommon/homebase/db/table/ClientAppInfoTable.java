/*
 * Plain holder for three strings (client config, device filter and domain), each read and written
 * through a matching getter and setter with no checks. Every field starts null.
 */
package com.huawei.iotplatform.appcommon.homebase.db.table;

public class ClientAppInfoTable {
    public String mClientConfig;

    public String mDeviceFilter;

    public String mDomain;

    public String getClientConfig() {
        return this.mClientConfig;
    }

    public String getDeviceFilter() {
        return this.mDeviceFilter;
    }

    public String getDomain() {
        return this.mDomain;
    }

    public void setClientConfig(String clientConfig) {
        this.mClientConfig = clientConfig;
    }

    public void setDeviceFilter(String deviceFilter) {
        this.mDeviceFilter = deviceFilter;
    }

    public void setDomain(String domain) {
        this.mDomain = domain;
    }
}
