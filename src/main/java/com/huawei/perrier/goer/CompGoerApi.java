/*
 * Runs the SPP connection to one Bluetooth earphone and reports each stage as a numeric status
 * through the listener's controller. `connectSpp` records the target and arms a timeout, then
 * either starts bonding or asks for the device list. `bondStateReceiver` continues once bonding
 * completes, and `deviceListCallback` opens the SPP link directly or defers to `scheduleConnect`.
 * `eventReceiver` consumes link, "ccmp", Bluetooth-off and ACL events from the SPP layer, while
 * `connectTimeoutTask` retries up to `totalTimes`. All of them share `connecting`, `targetAddress`
 * and the single `handler`, and `init` must run before events arrive, with `release` undoing its
 * registrations.
 */
package com.huawei.perrier.goer;

import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import cafebabe.AccessoryAddController;
import cafebabe.AccessoryBondListener;
import cafebabe.AppContextHolder;
import cafebabe.AppUtils;
import cafebabe.BondListener;
import cafebabe.CompGoerConnectCallback;
import cafebabe.ConnectDeviceTask;
import cafebabe.ConnectListener;
import cafebabe.DeleteDeviceListener;
import cafebabe.DeviceInfoCallback;
import cafebabe.DeviceListCallback;
import cafebabe.GoerManager;
import cafebabe.GoerParams;
import cafebabe.LogUtil;
import cafebabe.PendingPowerTask;
import cafebabe.ReconnectTask;
import cafebabe.BaseResultCallback;
import cafebabe.SppScanner;
import cafebabe.ToastUtils;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.client.SppClientService;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.util.ArrayList;
import java.util.Map;
import cafebabe.SecurityHelper;
import cafebabe.McuVersionCallback;

/**
 *    comp goer SPP 连接
 */
public class CompGoerApi {
    /**
     * 连接尝试总次数上限
     */
    public int totalTimes = 3;

    /**
     * Counts timeouts that hit while connecting; `connectTimeoutTask` increments it before
     * comparing with `totalTimes`, and the shown code never resets it.
     */
    public int connectedTimes = 0;

    /**
     * Multiplied by 1000 when posting `connectTimeoutTask`, so the default waits 6000 ms.
     */
    public int timeoutSeconds = 6;
    public long connectStartTime;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice remoteDevice;
    public ConnectListener listener;
    public DeleteDeviceListener deleteListener;
    private static final String TAG = "CompGoerApi";
    public Handler handler;
    public SppScanner scanner;
    public McuVersionCallback sender;
    public DeviceInfoCallback connector;
    /**
     * Queue of work deferred until the link is usable; only the front entry is taken per "ccmp"
     * pass or timeout, and only "event_power" triggers a battery query.
     */
    public ArrayList<String> pendingEvents = new ArrayList<>();
    public BondListener bondListener = new AccessoryBondListener();
    /**
     * Gates the timeout retry, bond handling and device-list handling; the shown code only ever
     * clears it, on link state 3 or when retries run out.
     */
    public boolean connecting = false;
    /**
     * Compared case-insensitively with device and connected addresses, so a bond or link event for
     * any other device is ignored.
     */
    public String targetAddress = null;
    /**
     * Maps each ACL address to "1" (connected) or "0" (disconnected); it is handed whole to
     * `sender` through handler messages 0 and 1.
     */
    public ArrayMap<String, String> aclStates = new ArrayMap<>();
    /**
     * Guards against registering the two receivers twice; `init` sets it and `release` clears it.
     */
    public boolean registered = false;
    public boolean autoConnect = true;
    /**
     * Battery result callback of the current power query (set by AccessoryBluetoothManager
     * .queryDevicePower); QueryPowerTask and PendingPowerTask hand the battery reading to it.
     */
    public BaseResultCallback<Object> c;
    /**
     * The host's receiver of the earphones' register info (an Intent with productId, mac,
     * firmwareVersion, hardwareVersion, deviceSn); the main page reports only while one is set.
     */
    public RegisterCallback registerCallback;

    /**
     * Receives the register info of a connected device.
     */
    public interface RegisterCallback {
        void onRegister(Intent registerInfo);
    }
    /**
     * Set by the main page when it opens (false) and closes (true).
     */
    public boolean mainPageClosed = false;
    /**
     * Fires `timeoutSeconds` after an attempt starts. When not connecting it only reports status
     * 10; otherwise it drops the link and either retries or gives up.
     */
    public Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.info(TAG, "connect timeout");
            if (!connecting) {
                if (listener != null) {
                    AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 10);
                }
            } else if (targetAddress != null) {
                AppUtils.disconnectDevice();
                LogUtil.info(TAG, "reConnectSpp mConnectedTimes is " + connectedTimes + "total times is " + totalTimes);
                handler.removeCallbacks(connectTimeoutTask);
                // Pre-increment decides the retry: with `totalTimes` 3, counts 0→1 and 1→2 retry
                // after 1000 ms, while 2→3 fails the test, clears `connecting` and reports 10.
                if (++connectedTimes < totalTimes) {
                    handler.postDelayed(new ReconnectTask(CompGoerApi.this), 1000);
                } else {
                    connecting = false;
                    if (listener != null) {
                        LogUtil.info(TAG, "connect time out");
                        AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 10);
                    }
                }
            }
        }
    };
    /**
     * Continues a pending connect after pairing finishes; it is registered for bond-state changes
     * in `init`.
     */
    public BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // `c` stays 65535 unless the action matches; the hash test is a quick pre-check and
            // `equals` confirms it.
            char c = 65535;
            if (((action.hashCode() == 2116862345) && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED))) {
                c = 0;
            }
            if (c == 0) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null || TextUtils.isEmpty(device.getAddress())) {
                    LogUtil.info(TAG, "device == null or device.address == null");
                    return;
                }
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                LogUtil.info(TAG, "bond state changed " + bondState + "address is " + SecurityHelper.maskString(device.getAddress()));
                // Only the transition to bonded is acted on; bonding, unbonded and the -1 default
                // are ignored.
                if (bondState != BluetoothDevice.BOND_BONDING) {
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        if (connecting && targetAddress != null && targetAddress.equalsIgnoreCase(device.getAddress())) {
                            handler.removeCallbacks(connectTimeoutTask);
                            // Restarts the full timeout, because pairing may have used most of the
                            // window armed by `connectSpp`.
                            handler.postDelayed(connectTimeoutTask, timeoutSeconds * 1000);
                            scheduleConnect(CompGoerApi.this);
                        } else {
                            LogUtil.info(TAG, "other device bond change");
                        }
                    }
                }
            }
        }
    };

    {
        // The no-argument `Handler` binds to the Looper of the thread that builds the instance, so
        // every posted task and message runs there. Message 0 pushes `aclStates` to `sender`;
        // message 1 zeroes every entry first.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (sender == null) {
                            break;
                        }
                        sender.onDataReceived(aclStates);
                        break;
                    case 1:
                        // reset acl states
                        for (Map.Entry<String, String> entry : aclStates.entrySet()) {
                            entry.setValue("0");
                        }
                        if (sender == null) {
                            break;
                        }
                        sender.onDataReceived(aclStates);
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Reads an `Event` from the "KEY_EVENT" extra and branches on its code; intents without one
     * are ignored.
     */
    public final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Event event = (Event) intent.getSerializableExtra("KEY_EVENT");
            if (event == null) {
                return;
            }
            String data;
            switch (event.getCode()) {
                case 0:
                    LogUtil.info(TAG, "connect state changed " + event.getData());
                    switch ((int) event.getData()) {
                        case 0:
                            // While an attempt is running, state 0 is not reported, so retries do
                            // not surface as failures.
                            if (connecting) {
                                break;
                            }
                            if (listener != null) {
                                AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 0);
                            }
                            break;
                        case 2:
                            if (listener != null) {
                                AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 2);
                            }
                            break;
                        case 3:
                            // State 3 ends the attempt and cancels the timeout. The "ccmp" wait is
                            // armed only when the connected address is the target, so a link to
                            // another device reports nothing further.
                            connecting = false;
                            handler.removeCallbacks(connectTimeoutTask);
                            if (targetAddress != null && targetAddress.equalsIgnoreCase(SPPClientManager.getInstance().getConnectedAddress())) {
                                handler.removeCallbacks(ccmpTimeoutTask);
                                // If "ccmp has passed" (code 7) does not arrive within 2000 ms,
                                // `ccmpTimeoutTask` reports status 3 and drains a pending event
                                // anyway.
                                handler.postDelayed(ccmpTimeoutTask, 2000);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 24577:
                    LogUtil.info(TAG, "CompGoerApi DeleteDevice");
                    if (event.getData() != null && event.getData() instanceof Intent) {
                        Intent intent1 = (Intent) event.getData();
                        if (deleteListener != null) {
                            deleteListener.onDeleteDevice(intent1);
                        } else {
                            LogUtil.info(TAG, "DeleteDevice fail");
                        }
                    }
                    break;
                // Cancels the "ccmp" wait so `ccmpTimeoutTask` does not repeat the status-3 report
                // or the pending-event handling.
                case 7:
                    LogUtil.info(TAG, "ccmp has passed");
                    handler.removeCallbacks(ccmpTimeoutTask);
                    if (listener != null) {
                        AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 3);
                    }
                    if (pendingEvents.size() > 0) {
                        // deal pending event
                        LogUtil.info(TAG, "deal pending event");
                        // Removes the entry even when it is not "event_power", so such an entry is
                        // dropped without effect.
                        String pendingEvent = pendingEvents.remove(0);
                        if (pendingEvent.equalsIgnoreCase("event_power")) {
                            ProtocolAPI.getInstance().getDeviceBattery(new PendingPowerTask(CompGoerApi.this));
                        }
                    }
                    break;
                case 12:
                    // Bluetooth turning off means every ACL link is gone, so message 1 marks all
                    // known addresses as "0".
                    if ((int) event.getData() == BluetoothAdapter.STATE_OFF) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 4105:
                    data = (String) event.getData();
                    LogUtil.info(TAG, "acl connected " + SecurityHelper.maskString(data));
                    // Both ACL codes update the map before messaging the handler, so `sender` sees
                    // the new state.
                    aclStates.put(data, "1");
                    handler.sendEmptyMessage(0);
                    break;
                case 4106:
                    data = (String) event.getData();
                    LogUtil.info(TAG, "acl disconnected " + SecurityHelper.maskString(data));
                    aclStates.put(data, "0");
                    handler.sendEmptyMessage(0);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Fallback when "ccmp" does not confirm within 2000 ms. It performs the same report and
     * pending-event step as code 7.
     */
    public Runnable ccmpTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 3);
            }
            if (pendingEvents.size() > 0) {
                // deal pending event
                LogUtil.info(TAG, "ccmpOutTimeRunnable deal pending event");
                String pendingEvent = pendingEvents.remove(0);
                if (pendingEvent.equalsIgnoreCase("event_power")) {
                    ProtocolAPI.getInstance().getDeviceBattery(new PendingPowerTask(CompGoerApi.this));
                }
            }
        }
    };

    /**
     * Enum singleton: the JVM builds `SINGLETON` once, on first access, and that is when the
     * instance and its handler are created.
     */
    public enum Singleton {
        SINGLETON;
        public CompGoerApi singleton;

        Singleton() {
            singleton = new CompGoerApi(null);
        }

        public CompGoerApi getSingleTon() {
            return singleton;
        }
    }

    public BluetoothA2dp a2dpProfile = null;
    public BluetoothHeadset headsetProfile = null;

    /**
     * Handles the device list requested by `connectSpp`. If the target is listed it connects SPP
     * directly; otherwise it retries through `scheduleConnect`.
     */
    public DeviceListCallback deviceListCallback = new DeviceListCallback() {
        @Override
        public void onDeviceListResult(ArrayList<BluetoothDevice> list) {
            boolean found = false;
            // A list that arrives after the attempt ended, whether by state 3 or by exhausted
            // retries, is ignored.
            if (!connecting) {
                LogUtil.info(TAG, "deviceListCallback is not connecting");
                return;
            }

            if (list != null && list.size() > 0) {
                for (BluetoothDevice device : list) {
                    if (targetAddress != null && targetAddress.equalsIgnoreCase(device.getAddress())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    LogUtil.info(TAG, "found a2dp connect connect spp");
                    LogUtil.info(TAG, "connectDevice address is " + SecurityHelper.maskString(targetAddress));
                    AppUtils.setBondMac(targetAddress);
                    SPPClientManager.getInstance().connectDevice(targetAddress);
                    // Profiles are closed on both paths, and here only after `connectDevice` has
                    // been issued.
                    SPPClientManager.getInstance().closeProfiles();
                    return;
                }
            }
            // Reached for a null, empty or non-matching list.
            scheduleConnect(CompGoerApi.this);
            SPPClientManager.getInstance().closeProfiles();
        }
    };

    /**
     * 初始化
     */
    public void init(Context context) {
        // Sets up the shared context, preferences and SPP client, starts the manager, then
        // registers the event and bond receivers once.
        GoerManager goerManager = GoerManager.getInstance();
        AppContextHolder.context = context;
        AppUtils.init(context, true);
        ToastUtils.setDebug(true);
        if (AppUtils.appContext != null) {
            AppUtils.appPrefs = AppUtils.appContext.getSharedPreferences("preferencesperrier", 0);
        }
        ProtocolAPI.getInstance().initClientManager();
        goerManager.init();
        SppClientService.psiParseEnabled = false;
        goerManager.start(false, AppContextHolder.context);
        // A repeated call skips registration but still re-runs all the setup steps above.
        if (!registered) {
            AppUtils.registerEventReceiver(eventReceiver);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            if (AppUtils.appContext != null) {
                AppUtils.appContext.registerReceiver(bondStateReceiver, filter);
            }
            registered = true;
        } else {
            LogUtil.info(TAG, "repeat register");
        }
    }

    /**
     * Unregisters the receivers only if `init` registered them. It then stops the SPP client
     * service when the device manager has a context, and always clears the static service
     * reference.
     */
    public void release() {
        if (registered) {
            AppUtils.unregisterEventReceiver(eventReceiver);
            if (AppUtils.appContext != null) {
                AppUtils.appContext.unregisterReceiver(bondStateReceiver);
            }
            registered = false;
        }
        // `AppUtils.deviceManager` is cast to `SPPClientManager`, so it must be one whenever it is
        // non-null.
        Object connectManager = AppUtils.deviceManager;
        if (connectManager != null) {
            if (((SPPClientManager) connectManager).context != null) {
                Service service = SPPClientManager.sppClientService;
                if (service != null) {
                    service.stopSelf();
                }
            }
            SPPClientManager.sppClientService = null;
        }
    }

    /**
     * The parameters are ignored; every field gets its value from its initializer.
     */
    public CompGoerApi(GoerParams params) {

    }

    public static CompGoerApi getInstance() {

        return Singleton.SINGLETON.getSingleTon();
    }

    public void deleteDevice(Intent intent) {
        LogUtil.info(TAG, "deleteDevice");
        if (deleteListener != null) {
            deleteListener.onDeleteDevice(intent);
        } else {
            LogUtil.info(TAG, "DeleteDevice fail");
        }
    }

    /**
     * Bluetooth missing or off reports status 9 and returns before `targetAddress` is set or a
     * timeout is armed.
     */
    public final void connectSpp(String address) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            if (listener != null) {
                AccessoryAddController.reportBtStatus(((CompGoerConnectCallback) listener).controller, 9);
            }
            return;
        }

        targetAddress = address;
        // `getRemoteDevice` throws `IllegalArgumentException` for an address that is not a valid
        // Bluetooth address.
        remoteDevice = bluetoothAdapter.getRemoteDevice(targetAddress);
        handler.removeCallbacks(connectTimeoutTask);
        handler.postDelayed(connectTimeoutTask, timeoutSeconds * 1000);
        // An unbonded device is paired first, and `bondStateReceiver` resumes the connect. A
        // bonded one goes straight to the device list.
        if (remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
            LogUtil.info(TAG, "connectSpp not bond");
            remoteDevice.createBond();
        } else {
            SPPClientManager.getInstance().getDeviceList(deviceListCallback);
        }
    }

    /**
     * Requires connect state 3 and a case-insensitive address match. Because of short-circuiting,
     * `address` is dereferenced only in state 3, where it must not be null.
     */
    public final boolean isConnectedTo(String address) {
        return (SPPClientManager.getInstance().getConnectState() == 3 &&
                address.equalsIgnoreCase(SPPClientManager.getInstance().getConnectedAddress()));
    }

    /**
     * Runs `ConnectDeviceTask` 200 ms later on the instance's handler thread instead of connecting
     * inline.
     */
    public static void scheduleConnect(CompGoerApi mTarget) {
        LogUtil.info(TAG, "connectDevice");
        mTarget.handler.postDelayed(new ConnectDeviceTask(mTarget), 200);
    }

}
