/*
 * Holds the data for adding one device: type, product id, online and offline addresses, help text
 * and name, each a public field with a plain getter and setter. The default address differs.
 * getDefaultUrl ignores any value given earlier to setDefaultUrl. On every call it reads the cloud
 * root path from the IoT host manager, stores it in mDefaultUrl and returns it.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * 添加设备类
 */
public class DeviceAddBean implements IDataBean {
    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = DeviceAddBean.class.getSimpleName();

    public String mDevType;

    public String mProId;

    public String mDevOnlineUrl;

    public String mDevOfflineUrl;

    public String mDevHelp;

    public String mDevName;

    public String mDefaultUrl;

    public String getDefaultUrl() {
        // Read fresh on each call, so whatever setDefaultUrl stored is replaced here.
        String baseUrl = IotHostManager.getInstance().getCloudUrlRootPath();
        if (ObjectUtils.isEmpty(baseUrl)) {
            // An empty or null root path is only logged. It is still stored and returned, so
            // callers get the empty value and must handle it themselves.
            Log.warn(TAG,"getDefaultUrl baseUrl is empty");
        }
        mDefaultUrl = baseUrl;
        return baseUrl;
    }

    public String getDevHelp() {
        return mDevHelp;
    }

    public String getDevName() {
        return mDevName;
    }

    public String getDevOfflineUrl() {
        return mDevOfflineUrl;
    }

    public String getDevOnlineUrl() {
        return mDevOnlineUrl;
    }

    public String getDevType() {
        return mDevType;
    }

    public String getProId() {
        return mProId;
    }

    public void setDefaultUrl(String defaultUrl) {
        mDefaultUrl = defaultUrl;
    }

    public void setDevHelp(String devHelp) {
        mDevHelp = devHelp;
    }

    public void setDevName(String devName) {
        mDevName = devName;
    }

    public void setDevOfflineUrl(String devOfflineUrl) {
        mDevOfflineUrl = devOfflineUrl;
    }

    public void setDevOnlineUrl(String devOnlineUrl) {
        mDevOnlineUrl = devOnlineUrl;
    }

    public void setDevType(String devType) {
        mDevType = devType;
    }

    public void setProId(String proId) {
        mProId = proId;
    }
}
