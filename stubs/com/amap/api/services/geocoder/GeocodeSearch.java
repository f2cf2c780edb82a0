// Stand-in for the AMap SDK GeocodeSearch (not served as a jar): answers from the device's geocoder (what the device or a
// test gives); there is no network.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;

/**
 * Answers come from Android's Geocoder on a new thread, not the map service. The query's radius
 * and coordinate type are ignored, and only the first address is used. A failed lookup or an empty
 * lookup gives a null result with the unknown-error code.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Context context;

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR;
            try {
                List<Address> addresses = new Geocoder(context)
                    .getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result = new RegeocodeResult(query, new RegeocodeAddress(addresses.get(0)));
                    code = AMapException.CODE_AMAP_SUCCESS;
                }
            } catch (IOException | IllegalArgumentException e) {
                result = null;
            }
            RegeocodeResult answer = result;
            int answerCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, answerCode);
                }
            });
        }).start();
    }
}
