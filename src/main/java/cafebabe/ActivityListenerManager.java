/*
 * Receives Bluetooth adapter, A2DP, headset and bond broadcasts through one receiver and forwards
 * each state value as a numbered message to the BluetoothAudioConnectManager singleton. The
 * receiver first turns the action string into a small code, then a chain of checks picks which
 * extra to read and which message number to send. Except for adapter on/off changes, an event is
 * forwarded only when it concerns the device that manager reports as current; other events are
 * logged and dropped. Registration is tracked in one flag, and registerReceiver and
 * unregisterReceiver both hold LOCK, so repeated calls to either do nothing until the other has
 * run.
 */
package cafebabe;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

/**
 * 监听蓝牙连接状态变化类
 */
public class ActivityListenerManager {
    /**
     * Guards both creation of the singleton and the registration flag, so lazy creation and
     * register/unregister share one monitor.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile ActivityListenerManager sInstance = null;

    /**
     * One receiver object for the whole lifetime, because unregisterReceiver must pass the same
     * instance that registerReceiver registered.
     */
    public BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                AppLogger.warn(true, "ga0", new Object[]{"mBluetoothReceiver: intent is null"});
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            // Checked before the switch because switching on a null String throws
            // NullPointerException.
            if (action == null) {
                AppLogger.warn(true, "ga0", new Object[]{"mBluetoothReceiver: action is null "});
                return;
            }
            // Read for every action, but only the profile and bond branches compare it with the
            // current device; the adapter branch ignores it.
            BluetoothDevice device = safeIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            int actionType;
            // Maps each subscribed action to a local code from 0 to 5; any other action gets -1.
            // For example, a bond change yields 4 and ends in the bond branch.
            switch (action) {
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    actionType = 0;
                    break;
                case "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED":
                    actionType = 5;
                    break;
                case "android.bluetooth.a2dp.profile.action.PLAYING_STATE_CHANGED":
                    actionType = 3;
                    break;
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    actionType = 2;
                    break;
                case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    actionType = 1;
                    break;
                case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                    actionType = 4;
                    break;
                default:
                    actionType = -1;
                    break;
            }
            // Each nested test peels off one code; code 0, the adapter state, is the only one that
            // skips every nested block and is handled at the bottom.
            if (actionType != 0) {
                if (actionType != 1) {
                    if (actionType != 2) {
                        if (actionType != 3) {
                            if (actionType != 4) {
                                if (actionType == 5) {
                                    // Headset audio state defaults to 10 when the extra is
                                    // missing, unlike the connection and playing branches, which
                                    // default to -1. It is forwarded as message 10.
                                    int audioState = safeIntent.getIntExtra("android.bluetooth.profile.extra.STATE", 10);
                                    BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
                                    if (manager.isCurrentDevice(device)) {
                                        manager.sendMessageToHandler(10, audioState);
                                        return;
                                    }
                                    AppLogger.warn(false, "z70", new Object[]{"headsetAudioStateChanged !isSameDevice(device) return"});
                                    return;
                                }
                                // Reached only for code -1, an action the switch did not
                                // recognise, which is dropped silently.
                                return;
                            }
                            // Bond state also defaults to 10 when missing and is forwarded as
                            // message 1.
                            int bondState = safeIntent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
                            BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
                            if (manager.isCurrentDevice(device)) {
                                manager.sendMessageToHandler(1, bondState);
                                return;
                            }
                            AppLogger.warn(false, "z70", new Object[]{"bluetoothBondStateChanged !isSameDevice(device) return"});
                            return;
                        }
                        // A2DP playing state is forwarded as message 4, or -1 if the extra is
                        // absent.
                        int playState = safeIntent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                        BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
                        if (manager.isCurrentDevice(device)) {
                            manager.sendMessageToHandler(4, playState);
                            return;
                        }
                        AppLogger.warn(false, "z70", new Object[]{"a2dpPlayStateChanged !isSameDevice(device) return"});
                        return;
                    }
                    // Headset connection state is forwarded as message 3, or -1 if the extra is
                    // absent.
                    int headsetState = safeIntent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
                    if (manager.isCurrentDevice(device)) {
                        manager.sendMessageToHandler(3, headsetState);
                        return;
                    }
                    AppLogger.warn(false, "z70", new Object[]{"headsetConnectStateChanged !isSameDevice(device) return"});
                    return;
                }
                // A2DP connection state is forwarded as message 2, or -1 if the extra is absent.
                int a2dpState = safeIntent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
                if (manager.isCurrentDevice(device)) {
                    manager.sendMessageToHandler(2, a2dpState);
                    return;
                }
                AppLogger.warn(false, "z70", new Object[]{"a2dpConnectStateChanged !isSameDevice(device) return"});
                return;
            }
            // Adapter state changes go out as message 7 with no device check; a missing state
            // extra is sent as -1.
            int adapterState = safeIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
            BluetoothAudioConnectManager.getInstance().sendMessageToHandler(7, adapterState);
            AppLogger.info(true, "ga0", new Object[]{"receive bluetooth ACTION_STATE_CHANGED. state = ", Integer.valueOf(adapterState)});
        }
    };
    /**
     * True between a successful registerReceiver and the next unregisterReceiver; both methods
     * read and write it only while holding LOCK.
     */
    public boolean mIsDeviceRegisted = false;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static ActivityListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ActivityListenerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing for a null context or when not registered. The flag is cleared even when the
     * platform rejects the receiver as unknown, so a later registerReceiver registers again.
     */
    public void unregisterReceiver(Context context) {
        synchronized (LOCK) {
            if (context == null) {
                return;
            }
            if (mIsDeviceRegisted) {
                try {
                    context.unregisterReceiver(mBluetoothReceiver);
                } catch (IllegalArgumentException unused) {
                    AppLogger.error(true, "ga0", new Object[]{"unregisterBluetoothBroadcastReceiver IllegalArgument fail"});
                }
                mIsDeviceRegisted = false;
            }
        }
    }

    /**
     * Builds a filter with the six actions the receiver's switch handles and registers once; a
     * null context leaves the flag unchanged.
     */
    public void registerReceiver(Context context) {
        synchronized (LOCK) {
            if (context == null) {
                return;
            }
            if (!mIsDeviceRegisted) {
                IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.a2dp.profile.action.PLAYING_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                context.registerReceiver(mBluetoothReceiver, intentFilter);
                mIsDeviceRegisted = true;
            }
        }
    }
}
