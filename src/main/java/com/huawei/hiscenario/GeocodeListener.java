package com.huawei.hiscenario;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;
import com.huawei.wisescenario.dialog.map.view.MapListView;

/**
 * Address of the place under the navigation map dialog's pin: the places around that address are
 * searched, with the pin's own place put first and selected in the list.
 */
public class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    public final AutoNavigationMapDialog dialog;

    public GeocodeListener(AutoNavigationMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            AutoNavigationMapDialog.LOG.error("reverse geocode failed, code={}", code);
            return;
        }
        String address = result.getRegeocodeAddress().getFormatAddress();
        LatLng target = dialog.mAMap.getCameraPosition().target;
        MapListView.MapItem pinItem =
            new MapListView.MapItem(address, address, new LatLonPoint(target.latitude, target.longitude));
        AutoNavigationMapDialog.requestPoiSearch(dialog, address, false, pinItem);
    }
}
