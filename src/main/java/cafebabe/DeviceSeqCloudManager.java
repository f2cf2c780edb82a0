package cafebabe;

import android.text.TextUtils;

/**
 * Hands out the stored card order of a home. The order is kept on the phone (DeviceSeqManager,
 * which the home page saves after each change), so a fetch reads that store.
 */
public final class DeviceSeqCloudManager {
    /**
     * Hands out the one manager.
     */
    public static final Holder holder = new Holder();

    private static final String TAG = "DeviceSeqCloudManager";

    private static final DeviceSeqCloudManager INSTANCE = new DeviceSeqCloudManager();

    private DeviceSeqCloudManager() {
    }

    /**
     * Hands out the one manager.
     */
    public static final class Holder {
        private Holder() {
        }

        public DeviceSeqCloudManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The card order of the home, as a map from card key to its order entry: 0 with the map
     * (empty when none is stored), -1 when the home id is empty.
     *
     * @param homeId the home
     * @param isForce whether the order is read anew from the store; every fetch reads the store,
     *     so it is only logged
     * @param callback told the order
     */
    public void getDeviceSequence(String homeId, boolean isForce, BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            callback.onResult(-1, "home id is empty", null);
            return;
        }
        AppLogger.info(true, TAG, "getDeviceSequence isForce = ", isForce);
        callback.onResult(0, "OK", new DeviceSeqManager(homeId).seqMap);
    }
}
