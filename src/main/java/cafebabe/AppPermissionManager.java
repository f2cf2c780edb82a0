/*
 * Holds the permission groups the screens ask for, checks them through ContextCompat, and sends
 * requests through ActivityCompat or a Fragment. Many fields are aliases of the same arrays, so
 * changing LOCATION_PERMISSIONS changes every alias that points at it. The single instance keeps
 * the set of permissions already asked for by the once-only request, shared by all activities that
 * use it.
 */
package cafebabe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

/**
 * Runtime permissions of the app: the permission groups the screens ask for, whether they are held,
 * and the requests.
 */
public class AppPermissionManager {
    public static final String TAG = "PermissionManager";

    /**
     * The alias fields below hold this same array object rather than a copy, so writing into one
     * of them writes into all of them.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] locationPermissions = LOCATION_PERMISSIONS;

    /** The automatic device scan reads Wi-Fi scan results, which need location. */
    public static final String[] autoScanPermissions = LOCATION_PERMISSIONS;

    public static final String[] REQUIRED_PERMISSIONS = LOCATION_PERMISSIONS;

    public static final String[] DEFAULT_PERMISSIONS = LOCATION_PERMISSIONS;

    public static final String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PHONE_LOCATION_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Customised builds do not ask for the phone state. */
    public static final String[] CUST_PHONE_LOCATION_PERMISSIONS = LOCATION_PERMISSIONS;

    public static final String[] ZH_PERMISSIONS = PHONE_LOCATION_PERMISSIONS;

    /**
     * The union of the phone, location and storage groups; CUST_PERMISSIONS below is the same list
     * without the phone state.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CUST_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] basePermissions = CUST_PERMISSIONS;

    public static final String[] zhPermissionsA = LOCATION_PERMISSIONS;

    public static final String[] zhPermissionsB = phonePermissions;

    public static final String[] globalPermissionsA = LOCATION_PERMISSIONS;

    public static final String[] globalPermissionsB = STORAGE_PERMISSIONS;

    /** Request code of the location request; the screens handle its result under 1000. */
    private static final int REQUEST_CODE_LOCATION = 1000;

    /**
     * Used by the once-only request, so its results can be told apart from those of the location
     * request, which uses 1000.
     */
    private static final int REQUEST_CODE_DEFAULT = 1;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AppPermissionManager sInstance;

    /** Permissions asked for once in this process by requestPermissions(Activity, String[]). */
    private final Set<String> requested = new HashSet<>();

    public static AppPermissionManager getInstance() {
        if (sInstance == null) {
            synchronized (AppPermissionManager.class) {
                if (sInstance == null) {
                    sInstance = new AppPermissionManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Every listed permission must be granted, and one refusal gives false. A null context or
     * array gives false, while an empty array gives true because the loop never runs.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isPermissionsGranted(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * Checks against the application context; if that is null, the answer is false.
     */
    public boolean hasLocationPermission() {
        return hasPermissions(AppContextHelper.getAppContext(), LOCATION_PERMISSIONS);
    }

    public boolean isLocationPermissionGranted() {
        return hasLocationPermission();
    }

    /**
     * Only the location group is checked, so this is true as soon as both location permissions are
     * held.
     */
    public boolean hasAllPermissions() {
        return hasLocationPermission();
    }

    public boolean hasStoragePermission() {
        return hasPermissions(AppContextHelper.getAppContext(), STORAGE_PERMISSIONS);
    }

    public boolean isStorageGranted() {
        return hasStoragePermission();
    }

    /**
     * Whether the location switch of the phone is on (GPS or network provider).
     */
    public boolean isLocationEnabled() {
        Context context = AppContextHelper.getAppContext();
        // A null context, or a service that is not a LocationManager, counts as location switched
        // off.
        Object service = context == null ? null : context.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return false;
        }
        LocationManager manager = (LocationManager) service;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Unlike hasPermissions, an empty result array gives false; the system can deliver an empty
     * array when a request is interrupted.
     */
    public boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean areAllGranted(int[] grantResults) {
        return isAllGranted(grantResults);
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // A null or empty list sends no request, so no result callback follows either.
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Asks for the permissions of the group not held yet, each once in this process, so that a
     * refusal is not asked again on every resume.
     */
    public void requestPermissions(Activity activity, String[] permissions) {
        if (activity == null || permissions == null) {
            return;
        }
        // Example: for the fine and coarse location group, with fine held and coarse never asked,
        // only coarse goes into missing and into requested. A second call skips both and sends
        // nothing, because the array is empty. A held permission is never recorded, since add runs
        // only after the held test fails, so if it is revoked later it can still be asked once.
        Set<String> missing = new HashSet<>();
        // The lock keeps two threads from both claiming the same permission and asking for it
        // twice.
        synchronized (requested) {
            for (String permission : permissions) {
                if (!hasPermissions(activity, new String[] {permission}) && requested.add(permission)) {
                    missing.add(permission);
                }
            }
        }
        requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_DEFAULT);
    }

    public void requestLocationPermission(Fragment fragment, Activity activity) {
        // With a fragment, the request goes through it so that the fragment receives the result.
        // Only without one is the activity used, and a null activity then sends nothing.
        if (fragment != null) {
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
            return;
        }
        requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }
}
