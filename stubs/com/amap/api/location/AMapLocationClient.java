// Stand-in for the AMap SDK AMapLocationClient (not served as a jar): while started it answers at the
// option's interval from the system's last known location and its geocoder (what the device or a test
// gives); there is no network.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Answers come on the main thread: each locate picks the newest last-known fix across enabled
 * providers, and startLocation clears pending posts so repeated starts keep one delivery chain.
 */
public class AMapLocationClient {
    private static String apiKey;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationListener listener;

    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * The key is stored but never read, unlike AMap, which rejects locating with an invalid key.
     */
    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::deliver);
    }

    private void deliver() {
        if (started && listener != null) {
            listener.onLocationChanged(locate());
            handler.postDelayed(this::deliver, option.getInterval());
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            last = null;
        }
        if (last == null) {
            return new AMapLocation(null, null, AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
        Address address = null;
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            address = null;
        }
        return new AMapLocation(last, address, AMapLocation.LOCATION_SUCCESS);
    }
}
