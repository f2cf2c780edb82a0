package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The advanced BLE channel of the devices being added, by device MAC: the link with its listener,
 * the SPEKE managers and secure sessions that encrypt each channel's commands, and the commands
 * (service header, value byte and payload) sent to the device, whose answers come back as entity
 * models.
 * <p>
 * The GATT service and characteristics of this channel and the frame layout of its commands are
 * not in the sources, so no link is set up: a connect is answered "not connected" and a command
 * "not sent", the failures every caller already handles.
 */
public final class BleCommandSender {
    private static final String TAG = "BleCommandSender";

    private static final Map<String, Connection> CONNECTIONS = new ConcurrentHashMap<>();

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private BleCommandSender() {
    }

    /**
     * Hears the answer to one command: status 0 with the device's reply, or a failure with null.
     */
    public interface SendCallback {
        void onResult(int status, BaseEntityModel response);
    }

    /**
     * Hears the answer to one command as the bytes of the device's reply: status 0 with the reply,
     * or a failure with null.
     */
    public interface ReplyCallback {
        void onResult(int status, StringFromBytesReader reply);
    }

    /**
     * What the channel keeps for one device: the link listener, whether the link is up, and the
     * key managers of its channels (by channel and session id).
     */
    public static class Connection {
        public final String mac;

        public volatile BleCharacteristicListener listener;

        public volatile boolean isNeedBond;

        public volatile boolean connected;

        public final Map<String, ConnectionTask> spekeManagers = new ConcurrentHashMap<>();

        public final Map<String, SecuritySessionManager> sessionManagers = new ConcurrentHashMap<>();

        /**
         * The subscribers to the events the device sends on the channel.
         */
        public final BleEventManager eventManager = new BleEventManager();

        public Connection(String mac) {
            this.mac = mac;
        }
    }

    private static String channelKey(byte channel, String sessionId) {
        return channel + ":" + (sessionId == null ? "" : sessionId);
    }

    private static Connection getOrCreate(String mac) {
        return CONNECTIONS.computeIfAbsent(mac, Connection::new);
    }

    /**
     * What the channel keeps for the device (created empty for a device it does not know yet).
     */
    public static Connection getConnection(String mac) {
        return getOrCreate(mac == null ? "" : mac);
    }

    /**
     * Connects to the device; the listener hears the result on the main thread. The channel's GATT
     * service is not in the sources, so the answer is "not connected".
     */
    public static void connect(String mac, boolean isNeedBond, BleCharacteristicListener listener) {
        if (listener == null) {
            Log.warn(true, TAG, "connect listener is null");
            return;
        }
        if (TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            Log.warn(true, TAG, "connect invalid mac");
            MAIN_HANDLER.post(() -> listener.onConnectStatus(false));
            return;
        }
        Connection connection = getOrCreate(mac);
        connection.listener = listener;
        connection.isNeedBond = isNeedBond;
        connection.connected = false;
        Log.info(true, TAG, "connect ", CommonLibUtil.fuzzyHalfData(mac), " isNeedBond ", isNeedBond);
        // The advanced BLE channel's service and characteristics are not in the sources: no link.
        MAIN_HANDLER.post(() -> listener.onConnectStatus(false));
    }

    /**
     * Ends the link with the device and forgets its listener and key managers.
     */
    public static void disconnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        Connection connection = CONNECTIONS.remove(mac);
        if (connection != null) {
            connection.connected = false;
            connection.listener = null;
            connection.spekeManagers.clear();
            connection.sessionManagers.clear();
            Log.info(true, TAG, "disconnect ", CommonLibUtil.fuzzyHalfData(mac));
        }
    }

    /**
     * Sends one command to the device. Without a link (and the command frames are not in the
     * sources) the callback hears the failure.
     */
    public static void send(String mac, BleCommandBase command, SendCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "send callback is null");
            return;
        }
        Connection connection = TextUtils.isEmpty(mac) ? null : CONNECTIONS.get(mac);
        if (command == null || connection == null || !connection.connected) {
            Log.warn(true, TAG, "send fail, device not connected");
            callback.onResult(-1, null);
            return;
        }
        // The frame layout of the advanced BLE commands is not in the sources: not sent.
        Log.warn(true, TAG, "send fail, command frame unknown");
        callback.onResult(-1, null);
    }

    /**
     * Sends one command, as {@link #send}, and hands on the device's reply as its bytes.
     */
    public static void sendCommand(String mac, BleCommandBase command, ReplyCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendCommand callback is null");
            return;
        }
        send(mac, command, (status, response) -> callback.onResult(status, toReply(response)));
    }

    private static StringFromBytesReader toReply(BaseEntityModel response) {
        if (response == null) {
            return null;
        }
        StringFromBytesReader reply = new StringFromBytesReader();
        String data = response.getResponseData();
        reply.data = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    /**
     * Writes the value to a characteristic of the device's service. Without a link (the channel's
     * GATT service is not in the sources) nothing is written.
     *
     * @return whether the value was written
     */
    public static boolean writeCharacteristic(String mac, String serviceUuid, String characteristicId, byte[] value) {
        Connection connection = TextUtils.isEmpty(mac) ? null : CONNECTIONS.get(mac);
        if (connection == null || !connection.connected || value == null) {
            Log.warn(true, TAG, "writeCharacteristic fail, device not connected");
            return false;
        }
        // The channel's GATT service and characteristics are not in the sources: not written.
        Log.warn(true, TAG, "writeCharacteristic fail, characteristic unknown ", characteristicId);
        return false;
    }

    /**
     * Keeps the SPEKE manager whose negotiated key encrypts the device's commands on the channel.
     */
    public static void registerSpekeManager(String mac, byte channel, String sessionId, ConnectionTask manager) {
        if (TextUtils.isEmpty(mac) || manager == null) {
            return;
        }
        getOrCreate(mac).spekeManagers.put(channelKey(channel, sessionId), manager);
    }

    public static void removeSpekeManager(String mac, byte channel, String sessionId) {
        Connection connection = TextUtils.isEmpty(mac) ? null : CONNECTIONS.get(mac);
        if (connection != null) {
            connection.spekeManagers.remove(channelKey(channel, sessionId));
        }
    }

    /**
     * Keeps the secure session (by its id) whose key encrypts the device's commands on the channel.
     */
    public static void bindSecuritySession(String mac, byte channel, String sessionId,
        SecuritySessionManager sessionManager) {
        if (TextUtils.isEmpty(mac) || sessionManager == null) {
            return;
        }
        getOrCreate(mac).sessionManagers.put(channelKey(channel, sessionId), sessionManager);
    }

    public static void removeSessionManager(String mac, byte channel, String sessionId) {
        Connection connection = TextUtils.isEmpty(mac) ? null : CONNECTIONS.get(mac);
        if (connection != null) {
            connection.sessionManagers.remove(channelKey(channel, sessionId));
        }
    }
}
