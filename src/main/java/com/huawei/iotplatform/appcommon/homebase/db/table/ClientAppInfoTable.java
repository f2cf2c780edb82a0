package com.huawei.iotplatform.appcommon.homebase.db.table;

/**
 * Plain holder for three string fields with no checks; every field starts as null.
 */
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

    public void setClientConfig(String str) {
        this.mClientConfig = str;
    }

    public void setDeviceFilter(String str) {
        this.mDeviceFilter = str;
    }

    public void setDomain(String str) {
        this.mDomain = str;
    }
}
