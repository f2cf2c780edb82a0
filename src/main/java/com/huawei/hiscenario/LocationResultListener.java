/*
 * Receives AMap location updates for one LocationHelper and client. On each successful fix it
 * stores city, province and district, and it runs the callback after every update.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

public class LocationResultListener implements AMapLocationListener {
    public final LocationHelper helper;
    public final AMapLocationClient locationClient;
    public final Runnable callback;

    public LocationResultListener(LocationHelper locationHelper,
                           AMapLocationClient aMapLocationClient, Runnable runnable) {
        this.helper = locationHelper;
        this.locationClient = aMapLocationClient;
        this.callback = runnable;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; any other code only logs and leaves the stored fields as
        // they were.
        if (aMapLocation.getErrorCode() == 0) {
            LocationHelper.setInit(helper, true);
            LocationHelper.setCity(helper, aMapLocation.getCity());
            LocationHelper.setProvince(helper, aMapLocation.getProvince());
            LocationHelper.setDistrict(helper, aMapLocation.getDistrict());
            // Locating continues while any of the three names is empty. Only a complete address
            // stops the client, and the client is not destroyed here.
            if (TextUtils.isEmpty(LocationHelper.getCity(helper)) || TextUtils.isEmpty(LocationHelper.getProvince(helper)) || TextUtils.isEmpty(LocationHelper.getDistrict(helper))) {
                LocationHelper.LOG.warn("cannot get valid location.");
            } else {
                this.locationClient.stopLocation();
            }
        } else {
            LocationHelper.LOG.error("cannot get location, errorCode = {}.", Integer.valueOf(aMapLocation.getErrorCode()));
        }
        // The callback runs on failure too, so callers must check isInit and the names themselves.
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
