/*
 * Tracks one target speaker at a time. connectToAudio picks the speaker by MAC and either bonds it
 * or connects its A2DP and headset profiles. After that, each state change passes through the
 * main-thread handler, which recomputes mConnectState and the playing flag. The profile proxies
 * arrive later from BluetoothProfileHolder, so any state computed before onProfilesReady sees null
 * proxies.
 */
package cafebabe;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

/**
 * The Bluetooth audio link of the speaker page: the speaker's device, its state (20 not paired, 21
 * paired, 22 connected) and the A2DP and headset profiles it is reached through. Bluetooth
 * broadcasts come in as handler messages: 1 bond state, 2 A2DP state, 3 headset state, 4 A2DP
 * playing state, 7 adapter state, 10 headset audio state.
 */
public class BluetoothAudioConnectManager {
    /**
     * A device counts as A2DP-capable when any UUID it reports equals either entry; HEADSET_UUIDS
     * is matched the same way.
     */
    public static final ParcelUuid[] A2DP_UUIDS = {
        ParcelUuid.fromString("0000110B-0000-1000-8000-00805F9B34FB"),
        ParcelUuid.fromString("0000110D-0000-1000-8000-00805F9B34FB")
    };

    public static final ParcelUuid[] HEADSET_UUIDS = {
        ParcelUuid.fromString("00001108-0000-1000-8000-00805F9B34FB"),
        ParcelUuid.fromString("0000111E-0000-1000-8000-00805F9B34FB")
    };

    private static final String TAG = "BluetoothAudioConnectManager";
    private static final int STATE_NOT_PAIRED = 20;
    private static final int STATE_PAIRED = 21;
    private static final int STATE_CONNECTED = 22;
    /**
     * Double-checked locking in getInstance needs this field to be volatile, so another thread
     * never sees a half-built instance.
     */
    private static volatile BluetoothAudioConnectManager sInstance;

    public BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public volatile BluetoothDevice mDevice;
    public volatile int mConnectState = STATE_NOT_PAIRED;
    public volatile boolean mIsProfileServiceConnected;
    public volatile BluetoothA2dp mBluetoothA2dp;
    public volatile BluetoothHeadset mBluetoothHeadset;

    private volatile boolean isA2dpPlaying;
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread posts
     * through sendMessageToHandler; returning true marks each message as handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    private BluetoothAudioConnectManager() {
        Context context = AppContextHelper.getAppContext();
        if (context != null && mBluetoothAdapter != null) {
            BluetoothProfileHolder.connectProfiles(context, new BluetoothProfileHolder.ProfileConnectCallback() {
                @Override
                public void onProfilesReady(boolean isA2dpReady, boolean isHeadsetReady) {
                    mBluetoothA2dp = BluetoothProfileHolder.a2dpProxy;
                    mBluetoothHeadset = BluetoothProfileHolder.headsetProxy;
                    mIsProfileServiceConnected = isA2dpReady || isHeadsetReady;
                }
            });
        }
    }

    public static BluetoothAudioConnectManager getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothAudioConnectManager.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothAudioConnectManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Pairs with the device at this address when needed, then connects its audio profiles.
     */
    public void connectToAudio(String macAddress) {
        // An invalid address returns before mDevice or mConnectState change, so the previous
        // device stays current.
        if (mBluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            AppLogger.warn(true, TAG, "connectToAudio invalid adapter or address");
            return;
        }
        mDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
        if (BluetoothDeviceUtils.isPaired(mDevice)) {
            mConnectState = STATE_PAIRED;
            connectProfiles();
        } else {
            mConnectState = STATE_NOT_PAIRED;
            // Bonding finishes asynchronously; a later message 1 carrying BOND_BONDED moves the
            // state to 21 and continues into connectProfiles.
            mDevice.createBond();
        }
    }

    private void connectProfiles() {
        Context context = AppContextHelper.getAppContext();
        // mDevice is read once, so both profile requests target the same device even if
        // connectToAudio replaces it in the meantime.
        BluetoothDevice device = mDevice;
        if (context == null || device == null) {
            return;
        }
        // Both profile results are posted to the handler as 2 and 3, which treats them alike and
        // recomputes the whole state from the proxies instead of using the reported value.
        BluetoothProfileHolder.connectA2dp(context, device, state -> sendMessageToHandler(2, state));
        BluetoothProfileHolder.connectHeadset(context, device, state -> sendMessageToHandler(3, state));
    }

    public boolean isSupportProfile(BluetoothDevice device, ParcelUuid[] profileUuids) {
        // A null device, or a device with no cached UUIDs, is treated as supporting no profile.
        ParcelUuid[] deviceUuids = device == null ? null : device.getUuids();
        if (deviceUuids == null) {
            return false;
        }
        // One match is enough: a device reporting only the second A2DP UUID returns true for
        // A2DP_UUIDS.
        for (ParcelUuid deviceUuid : deviceUuids) {
            for (ParcelUuid profileUuid : profileUuids) {
                if (profileUuid.equals(deviceUuid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isProfileConnected(boolean isA2dpConnected, boolean isHeadsetConnected) {
        return isA2dpConnected && isHeadsetConnected;
    }

    /**
     * Takes the playing state of the newly connected device from the A2DP profile.
     */
    public void onDeviceConnected() {
        // Without a proxy or a device the flag is reset to false rather than keeping its old
        // value.
        isA2dpPlaying = mBluetoothA2dp != null && mDevice != null && mBluetoothA2dp.isA2dpPlaying(mDevice);
        AppLogger.info(true, TAG, "onDeviceConnected playing ", isA2dpPlaying);
    }

    public boolean isCurrentDevice(BluetoothDevice device) {
        return device != null && mDevice != null && device.getAddress().equals(mDevice.getAddress());
    }

    /**
     * Whether the speaker plays over A2DP.
     */
    public boolean isPlaying() {
        return isA2dpPlaying;
    }

    /**
     * Whether the phone plays music at all.
     */
    public boolean isAudioPlaying() {
        Context context = AppContextHelper.getAppContext();
        Object service = context == null ? null : context.getSystemService(Context.AUDIO_SERVICE);
        return service instanceof AudioManager && ((AudioManager) service).isMusicActive();
    }

    public void sendMessageToHandler(int what, int state) {
        handler.obtainMessage(what, state, 0).sendToTarget();
    }

    private boolean handleMessage(Message msg) {
        int state = msg.arg1;
        AppLogger.info(true, TAG, "handleMessage ", msg.what, " state ", state);
        switch (msg.what) {
            case 1:
                // BOND_BONDING and any other value leave the state unchanged; only a finished or
                // removed bond changes it.
                if (state == BluetoothDevice.BOND_BONDED) {
                    mConnectState = STATE_PAIRED;
                    connectProfiles();
                } else if (state == BluetoothDevice.BOND_NONE) {
                    mConnectState = STATE_NOT_PAIRED;
                }
                break;
            case 2:
            case 3:
                updateConnectState();
                break;
            case 4:
                // Only STATE_PLAYING sets the flag; any other A2DP playing state clears it.
                isA2dpPlaying = state == BluetoothA2dp.STATE_PLAYING;
                break;
            case 7:
                // When the adapter turns off, the state falls back to 21 or 20 depending on the
                // bond. Other adapter states, and codes such as 10, are only logged.
                if (state == BluetoothAdapter.STATE_OFF) {
                    isA2dpPlaying = false;
                    mConnectState = BluetoothDeviceUtils.isPaired(mDevice) ? STATE_PAIRED : STATE_NOT_PAIRED;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void updateConnectState() {
        BluetoothDevice device = mDevice;
        if (device == null) {
            return;
        }
        // A profile blocks the connected state only when its proxy exists, the device lists one of
        // its UUIDs, and the proxy reports it as not connected. A speaker without headset UUIDs
        // therefore reaches 22 on A2DP alone.
        boolean isA2dpConnected = mBluetoothA2dp == null || !isSupportProfile(device, A2DP_UUIDS)
            || mBluetoothA2dp.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
        boolean isHeadsetConnected = mBluetoothHeadset == null || !isSupportProfile(device, HEADSET_UUIDS)
            || mBluetoothHeadset.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
        if (isProfileConnected(isA2dpConnected, isHeadsetConnected)) {
            // The playing flag is refreshed before the state becomes 22, so a reader that sees 22
            // also sees the current playing state.
            onDeviceConnected();
            mConnectState = STATE_CONNECTED;
        } else if (mConnectState == STATE_CONNECTED) {
            mConnectState = STATE_PAIRED;
            isA2dpPlaying = false;
        }
    }
}
