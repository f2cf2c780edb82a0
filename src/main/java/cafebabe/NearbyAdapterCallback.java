package cafebabe;

import com.huawei.nearbysdk.NearbyAdapter;

/**
 * Hears the nearby adapter once the nearby service is bound (null when it could not be), and the
 * death of the service's binder.
 */
public interface NearbyAdapterCallback {
    void onAdapterGet(NearbyAdapter adapter);

    void onBinderDied();
}
