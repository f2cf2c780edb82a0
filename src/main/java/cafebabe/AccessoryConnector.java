package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/**
 * The connection to a Bluetooth accessory being added: how to connect (type, protocol, timeout),
 * the accessory's MAC, whether it is pairing, and the handler that connects once it is bonded
 * (what 1) or bonding (what 2), telling the index listener of the link's state. It also asks the
 * connected accessory for its information.
 * <p>
 * The accessory's link and its information query run over the accessory SDK's channel, which is
 * not in the sources: a connect reports status 10 (connect failure) and a query hears no answer.
 */
public class AccessoryConnector {
    private static final String TAG = "AccessoryConnector";

    /**
     * The link's state the listener hears when it cannot be opened (taken as connect failure).
     */
    private static final int STATUS_CONNECT_FAILED = 10;

    public static volatile int connectType;

    public static volatile int protocolType;

    public volatile int connectTimeout;

    public volatile String deviceMac;

    public volatile boolean isPairing;

    public final ConnectHandler connectHandler = new ConnectHandler(this);

    /**
     * Connects the accessory of the message's MAC once the phone is bonded with it (what 1) or
     * while bonding (what 2).
     */
    public static class ConnectHandler extends Handler {
        public volatile IndexListener indexListener;

        private final AccessoryConnector connector;

        public ConnectHandler(AccessoryConnector connector) {
            super(Looper.getMainLooper());
            this.connector = connector;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what != 1 && message.what != 2) {
                return;
            }
            String mac = message.obj instanceof String ? (String) message.obj : connector.deviceMac;
            connector.isPairing = false;
            AppLogger.info(true, TAG, "connect accessory, bonded: ", message.what == 1, ", mac ",
                SecurityHelper.maskSensitive(mac));
            IndexListener listener = indexListener;
            // The accessory SDK's channel that opens the link is not in the sources: no link.
            if (listener != null) {
                listener.onIndexChanged(STATUS_CONNECT_FAILED);
            }
        }
    }

    /**
     * Asks the accessory for its information; the callback waits under "queryCallback" for the
     * answer. The query travels over the accessory SDK's channel, which is not in the sources, so
     * the callback hears the empty answer of an accessory that never answered.
     */
    public void queryDeviceInfo(String mac, AccessoryInfoCallback callback) {
        if (callback == null) {
            return;
        }
        AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks.put("queryCallback", callback);
        if (TextUtils.isEmpty(mac) || mac.split(":").length != 6) {
            AppLogger.warn(true, TAG, "queryDeviceInfo mac is incorrect");
        }
        connectHandler.post(() -> {
            AccessoryInfoCallback pending = AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks
                .remove("queryCallback");
            if (pending != null) {
                pending.onDeviceInfo("", "", "", "");
            }
        });
    }
}
