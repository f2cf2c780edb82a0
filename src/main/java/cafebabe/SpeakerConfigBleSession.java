package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleGattBaseController;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleOverseaDeviceController;

import java.util.HashMap;
import java.util.List;

/**
 * The BLE session of the speaker network configuration (BleSpekeConfigApi): the device it
 * connects, whether the key is to be negotiated on connect, the link events of the GATT controller
 * that BleConnectHelper holds, and the commands sent over that link. The commands travel in the
 * speaker channel's frames (SpeakerConnector: 7-byte header, replies matched by token, netCfg
 * encrypted with the cipher negotiated for the configuration); the session keeps its own copy of
 * that channel's state and sends its frames through the controller of the connection.
 */
public class SpeakerConfigBleSession {
    private static final String TAG = "hj1";

    public static final SpeakerConfigBleSession sInstance = new SpeakerConfigBleSession();

    public final BleConnectHelper connectHelper = BleConnectHelper.getInstance();

    public final ConnectCallback gattCallback = new ConnectCallback();

    public BleConfigRequest device;

    /**
     * Hears the link result, the secure session result and the states the device reports.
     */
    public volatile BleEventListener connectCallback;

    /**
     * Whether the key is negotiated as soon as the link is up (spekeMode 1).
     */
    public volatile boolean isAutoSpeke;

    public String sn;

    /**
     * The cipher negotiated for the configuration; netCfg commands are encrypted with it.
     */
    public volatile Object netConfigCipher;

    private final SpeakerConnector channel = new SpeakerConnector();

    private final BleSessionManager3 link = new BleSessionManager3();

    /**
     * The fragments of the device's replies still being joined, by token.
     */
    public final HashMap<Integer, List<BleControlInfoEntity>> commandQueue = channel.assembleBuffers;

    /**
     * The callbacks of the commands waiting for the device's reply, by token.
     */
    public final HashMap<Integer, BleCommandCallback> callbackMap = channel.pendingCallbacks;

    private SpeakerConfigBleSession() {
        channel.bleManager = link;
        channel.connectCallback = new DeviceReportListener();
    }

    /**
     * Sends one command over the link of the connection; the callback hears the device's reply
     * (response code, service, reply text), or -1 when the command cannot be sent.
     */
    public synchronized void sendCommand(BlePackage command, BleCommandCallback callback) {
        BleGattBaseController controller = connectHelper.gattController;
        link.controller = controller instanceof BleOverseaDeviceController
            ? (BleOverseaDeviceController) controller : null;
        if (callback != null && (link.controller == null || link.controller.packageSender == null)) {
            Log.warn(true, TAG, "send command, link is not ready");
            callback.onResult(-1, "link is not ready", "");
            return;
        }
        channel.spekeCipher = netConfigCipher;
        channel.sendData(command, callback);
    }

    /**
     * Link events of the GATT controller of the connection.
     */
    public class ConnectCallback implements OverseaConnectCallback {
        @Override
        public void onInitBle(boolean isSuccess) {
            Log.info(true, TAG, "onInitBle ", isSuccess);
            BleEventListener listener = connectCallback;
            if (listener == null) {
                return;
            }
            listener.onInitBleResult(isSuccess);
            if (isSuccess && isAutoSpeke) {
                // The key negotiation that spekeMode 1 asks for on connect (its pin and messages)
                // is not in the sources, so the secure session fails.
                Log.warn(true, TAG, "auto speke is not available");
                listener.onSecureConnectResult(-1);
            }
        }

        /**
         * The frames go to the commands waiting for them (or, as states, to the connect
         * callback); the data itself also goes to the configuration callback, as the device's
         * answer to the raw messages sent over the link.
         */
        @Override
        public void onUpdate(byte[] data) {
            channel.spekeCipher = netConfigCipher;
            channel.eventListener.onDataReceived(data);
            BleConfigSessionCallback configCallback = SingletonHolder.getInstance().manager;
            if (configCallback != null) {
                configCallback.onDataReceived(data);
            }
        }

        @Override
        public void onCloseConnect() {
            Log.info(true, TAG, "device closed the link");
            BleEventListener listener = connectCallback;
            if (listener != null) {
                listener.onInitBleResult(false);
            }
        }
    }

    /**
     * The frames the device sends on its own (and replies no command waits for): the states of
     * the configuration.
     */
    private class DeviceReportListener implements BleDataListener {
        @Override
        public void onStsFinish(int responseCode) {
            BleEventListener listener = connectCallback;
            if (listener != null) {
                listener.onSecureConnectResult(responseCode);
            }
        }

        @Override
        public void onInitBle(boolean isResult) {
            BleEventListener listener = connectCallback;
            if (listener != null) {
                listener.onInitBleResult(isResult);
            }
        }

        @Override
        public void onReceiveNotifyCloseConnect() {
            gattCallback.onCloseConnect();
        }

        @Override
        public void onReceiveData(int responseCode, String service, String data) {
            BleEventListener listener = connectCallback;
            if (listener != null) {
                listener.onConfigStateChanged(responseCode, service, data);
            }
        }
    }
}
