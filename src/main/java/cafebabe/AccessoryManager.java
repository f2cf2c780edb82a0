package cafebabe;

import android.text.TextUtils;

/**
 * The accessories' connection manager: one connector serves the accessory being added, and a
 * disconnect ends its link and its pending work.
 */
public final class AccessoryManager {
    private static final String TAG = "AccessoryManager";

    public final AccessoryConnector connector = new AccessoryConnector();

    private static class Holder {
        private static final AccessoryManager INSTANCE = new AccessoryManager();
    }

    private AccessoryManager() {
    }

    public static AccessoryManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Ends the link with the accessory of the MAC: the connect steps still queued are dropped and
     * a pending information query is forgotten.
     */
    public void disconnect(String mac) {
        if (TextUtils.isEmpty(mac) || !TextUtils.equals(mac, connector.deviceMac)) {
            AppLogger.info(true, TAG, "disconnect other accessory ", SecurityHelper.maskSensitive(mac));
            return;
        }
        connector.connectHandler.removeMessages(1);
        connector.connectHandler.removeMessages(2);
        connector.isPairing = false;
        connector.connectHandler.indexListener = null;
        AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks.remove("queryCallback");
        connector.deviceMac = null;
    }
}
