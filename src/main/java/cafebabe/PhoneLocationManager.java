package cafebabe;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * The phone's last known location for the device H5 pages. Created on first use: with the
 * location permission it starts from the last known network (else GPS) location and follows the
 * network updates until the page removes the listener and drops the instance.
 */
public final class PhoneLocationManager {
    private static final String TAG = "PhoneLocationManager";

    public static volatile PhoneLocationManager instance;

    public volatile Location location;

    public LocationManager locationManager;

    public LocationListener locationListener;

    private PhoneLocationManager(Context context) {
        Object service = context == null ? null : context.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return;
        }
        locationManager = (LocationManager) service;
        locationListener = newLocation -> location = newLocation;
        if (!AppPermissionManager.getInstance().hasLocationPermission()) {
            return;
        }
        try {
            Location lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            location = lastKnown != null ? lastKnown : locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, locationListener,
                Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            AppLogger.warn(true, TAG, "location updates not available");
        }
    }

    public static PhoneLocationManager getInstance() {
        PhoneLocationManager current = instance;
        if (current == null) {
            synchronized (PhoneLocationManager.class) {
                current = instance;
                if (current == null) {
                    current = new PhoneLocationManager(AppContextHelper.getAppContext());
                    instance = current;
                }
            }
        }
        return current;
    }
}
