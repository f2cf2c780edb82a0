package app.ble.config;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.ble.gatt.ApiRequest;
import app.ble.gatt.BleEventListener;
import app.ble.gatt.ConfigListener;
import app.ble.gatt.GattCharacteristicWrapper;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleScanCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleTLV;

/**
 * One BLE Wi-Fi configuration run with a cloud partner's device, as the BLE service's GATT events
 * drive it: the device's address and whether it activates itself after the configuration, the
 * frame of the device being put back together, the key protocol, the run's state and its
 * callbacks. The device's frames are read by the GATT layer; the frames of the commands the app
 * writes to the device are not in the sources, so a command ends the run as failed.
 */
public class BleConfigHandler implements ConfigListener {
    private static final String TAG = "BleConfigHandler";

    /**
     * A write to the device was confirmed.
     */
    private static final int MSG_WRITE_DONE = 1;

    /**
     * A device of the configuration service was found by the scan (obj: {BleDevice}).
     */
    private static final int MSG_DEVICE_FOUND = 5;

    /**
     * The device took the Wi-Fi configuration.
     */
    private static final int MSG_CONFIG_ACCEPTED = 9;

    /**
     * The state of the run after a failure.
     */
    private static final int STATE_FAILED = -1;

    /**
     * Hears a status the device reports during the run (and its message, if any).
     */
    public interface ResultListener {
        void onResult(int status, String message);
    }

    /**
     * The key protocol of the device: version 2 agrees a key from the app's public key first; the
     * sequence numbers the app's commands.
     */
    public static class Protocol {
        public int version;

        private int sequence;

        public synchronized int nextSequence() {
            sequence = (sequence + 1) & 0xffff;
            return sequence;
        }
    }

    public final Protocol protocol = new Protocol();

    public volatile String address;

    public volatile boolean activeAbility;

    /**
     * The frame being put back together: its packet index, packet count, opcode, declared
     * length and the payload so far (-1 and null when none is).
     */
    public int packetIndex = -1;

    public int totalPackets = -1;

    public int opCode = -1;

    public int payloadLength = -1;

    public byte[] payload;

    /**
     * 1 for a plain configuration, 2 when the device is also told to leave its configuration mode.
     */
    public int configMode;

    public volatile boolean configuring;

    public volatile int state;

    public BleConfigCallback configCallback;

    public BleScanCallback scanCallback;

    public ResultListener resultCallback;

    /**
     * The GATT layer of the run.
     */
    public BleEventListener gattManager;

    public GattCharacteristicWrapper writeCharacteristic;

    public volatile boolean writePending;

    public int writeCount;

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public void sendMessage(Message message, long delayMillis) {
        if (message != null) {
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void updateState(int newState) {
        state = newState;
        log("state " + newState);
    }

    /**
     * Sends a command without data to the device.
     */
    public void sendCommand(int sequence, int command) {
        sendTlvCommand(sequence, command);
    }

    /**
     * Sends a command with its entries to the device. The frame layout of the app's commands is
     * not in the sources, so nothing is written and the run fails.
     */
    public void sendTlvCommand(int sequence, int command, BleTLV... entries) {
        log("command " + command + " seq " + sequence + " not sent: frame layout unknown");
        fail("command frame unknown");
    }

    public void disconnect(String deviceAddress) {
        if (gattManager instanceof ApiRequest && !TextUtils.isEmpty(deviceAddress)) {
            ((ApiRequest) gattManager).disconnect(deviceAddress);
        }
    }

    /**
     * The device finished its configuration: the run ends with success.
     */
    public void finish() {
        configuring = false;
        BleConfigCallback callback = configCallback;
        if (callback != null) {
            callback.onSuccess(address == null ? "" : address);
        }
    }

    public void notifyResult(ResultListener listener, int status, String message) {
        if (listener != null) {
            listener.onResult(status, message);
        }
    }

    /**
     * Ends the run as failed: the device is let go and the callback hears the failure.
     */
    public void fail(String message) {
        configuring = false;
        updateState(STATE_FAILED);
        disconnect(address);
        BleConfigCallback callback = configCallback;
        if (callback != null) {
            callback.onFailure(message);
        }
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_WRITE_DONE:
                writePending = false;
                return true;
            case MSG_DEVICE_FOUND:
                Object[] objects = message.obj instanceof Object[] ? (Object[]) message.obj : null;
                BleScanCallback callback = scanCallback;
                if (callback != null && objects != null && objects.length > 0 && objects[0] instanceof BleDevice) {
                    callback.onScan((BleDevice) objects[0]);
                }
                return true;
            case MSG_CONFIG_ACCEPTED:
                // A device that activates itself reports again and ends the run with its own result.
                if (!activeAbility) {
                    finish();
                }
                return true;
            default:
                return false;
        }
    }
}
