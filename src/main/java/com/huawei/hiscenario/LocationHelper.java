package com.huawei.hiscenario;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the last known province, city and district; isInit becomes true after the first successful
 * fix.
 */
public class LocationHelper {
    public String province;
    public String city;
    public String district;
    public boolean isInit;

    public static final Logger LOG = LoggerFactory.getLogger(LocationHelper.class);

    /**
     * Shared instance; the fields are written from location callbacks.
     */
    public static final LocationHelper INSTANCE = new LocationHelper();

    public static String getCity(LocationHelper helper) {
        return helper.city;
    }

    /**
     * Static accessors take the helper explicitly; setters return the value they store.
     */
    public static String setCity(LocationHelper helper, String city) {
        helper.city = city;
        return city;
    }

    public static boolean setInit(LocationHelper helper, boolean isInit) {
        helper.isInit = isInit;
        return isInit;
    }

    public static String getProvince(LocationHelper helper) {
        return helper.province;
    }

    public static String setProvince(LocationHelper helper, String province) {
        helper.province = province;
        return province;
    }

    public static String getDistrict(LocationHelper helper) {
        return helper.district;
    }

    public static String setDistrict(LocationHelper helper, String district) {
        helper.district = district;
        return district;
    }

    /**
     * Stops updates before destroying the client; null is ignored.
     */
    public void stopAndDestroy(AMapLocationClient aMapLocationClient) {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
    }

    public void startLocation(AMapLocationClient aMapLocationClient, Runnable runnable) {
        // Reset before the null check, so a null client leaves the helper marked uninitialised.
        this.isInit = false;
        if (aMapLocationClient == null) {
            return;
        }
        aMapLocationClient.setLocationListener(new LocationResultListener(this, aMapLocationClient, runnable));
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 2000 ms until the listener stops the client.
        aMapLocationClientOption.setInterval(2000);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.startLocation();
    }
}
