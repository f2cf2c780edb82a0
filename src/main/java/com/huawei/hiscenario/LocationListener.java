package com.huawei.hiscenario;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;

/**
 * Fixes of the navigation map dialog's location client: a good fix is shown on the map's location
 * layer, becomes the place the locate button returns to, and sets the city the place search
 * looks in.
 */
public class LocationListener implements AMapLocationListener {
    public final AutoNavigationMapDialog dialog;

    public LocationListener(AutoNavigationMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            AutoNavigationMapDialog.LOG.error("location failed");
            return;
        }
        LocationSource.OnLocationChangedListener listener = AutoNavigationMapDialog.getLocationChangedListener(dialog);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        dialog.targetLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        AutoNavigationMapDialog.setCityName(dialog, location.getCity());
    }
}
