/*
 * Keeps one RFCOMM connection to a headset or accessory, streams what it receives to the client
 * manager, and turns connection, download and OTA progress events into notifications. connect and
 * connectDevice start a ConnectThread. Once its socket connects, onSocketConnected replaces it
 * with a ConnectedThread, which reads chunks until connectState leaves 3. Every state change goes
 * through notifyConnectStateChanged, which posts an event only when the value really changes.
 * Parsed frames come back through messageHandler into handleDataFrame. That method buffers type 0
 * and type 3 frames as report packages, and a monitor thread uploads them once frames stop
 * arriving for two seconds.
 */
package com.huawei.perrier.ota.spp.client;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cafebabe.AppUtils;
import cafebabe.DateFormatHolder;
import cafebabe.EncryptUtils;
import cafebabe.NpsManager;
import cafebabe.GoerManager;
import cafebabe.ShortNameLogger;
import cafebabe.ByteUtils2;
import cafebabe.NotificationUtils;
import cafebabe.DeviceIdUtils;

import com.google.gson.Gson;
import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseService;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.OTASize;
import com.huawei.perrier.ota.spp.protocol.DataHandleHelper;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import cafebabe.HexUtils;
import cafebabe.SecurityHelper;

public class SppClientService extends BaseService {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in ConnectThread. It is the
     * standard Serial Port Profile UUID.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Gates uploadReport both when the monitor times out and when event 32768 arrives.
     */
    public static boolean reportEnabled = false;
    /**
     * Report stage: 0 after an upload, 1 while frames are being collected, 2 when collection has
     * ended but the upload waits for event 32768.
     */
    public static int reportState = 0;
    /**
     * When false, handleDataFrame does not buffer frames and only turns on the PSI report through
     * GoerManager.
     */
    public static boolean psiParseEnabled = false;
    /**
     * Lets ServiceMonitorThread upload right away on timeout; otherwise it only sets reportState
     * to 2.
     */
    public static boolean reportOnTimeout = false;
    /**
     * Set by the main page: whether the region is domestic, and whether the page is still shown.
     */
    public static boolean isDomestic = false;
    public static boolean isMainPageActive = false;
    public BluetoothAdapter bluetoothAdapter;
    public ConnectThread connectThread;
    public ConnectedThread connectedThread;
    /**
     * Takes 0 when idle, 2 while ConnectThread is pending and 3 once ConnectedThread exists. It is
     * volatile because the reader loop tests it without the service lock and must see disconnect's
     * write of 0.
     */
    public volatile int connectState;
    /**
     * Last value sent by notifyConnectStateChanged, so a repeated state is not announced twice.
     */
    public int lastConnectState;
    public String deviceAddress;
    public boolean isManualDisconnect = false;
    public BluetoothDevice remoteDevice;
    public boolean receiverRegistered = false;
    /**
     * Time of the most recent frame seen by handleDataFrame; ServiceMonitorThread measures its
     * two-second quiet period from it.
     */
    public long lastDataTime = 0;
    /**
     * True while a ServiceMonitorThread is alive, so handleDataFrame starts at most one at a time.
     */
    public boolean monitorRunning = false;
    public int packageCount = 1;
    /**
     * Buffered frames, each a one-entry map with key "package". They are serialized to JSON in
     * uploadReport and cleared afterwards.
     */
    public List<Map> reportPackages = new ArrayList();
    /**
     * Installed into AppParseDataHandleHelper by onStartCommand, so parsed frames arrive on this
     * handler's thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShortNameLogger.info("SppClientService", "handleMessage==" + msg.what);
            // Only messages with what 13 are handled; their obj must be the byte[] frame.
            if (msg.what == 13) {
                SppClientService.this.handleDataFrame((byte[]) msg.obj);
            }
        }
    };
    public final IBinder binder = new LocalBinder();
    /**
     * Registered in onCreate for the adapter-state and ACL actions, and passes every intent to
     * handleReceiverIntent.
     */
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SppClientService.this.handleReceiverIntent(intent);
        }
    };
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * service. The delayed connects, profile closing and notification view changes all run there.
     */
    public Handler uiHandler = new Handler();
    public int progress = 0;
    public BluetoothA2dp a2dpProxy = null;
    public BluetoothHeadset headsetProxy = null;
    /**
     * When true, each new ConnectedThread also starts a ProfileConnectThread to bring up A2DP and
     * headset.
     */
    public boolean connectProfilesOnConnect = false;
    /**
     * Posted 3000 ms after the profile proxies are requested, so they are released whether or not
     * the connects succeed.
     */
    public Runnable closeProfilesTask = new Runnable() {
        @Override
        public void run() {
            SppClientService.this.closeProfileProxies();
        }
    };
    /**
     * Receives the proxies requested by ProfileConnectThread and connects remoteDevice on each
     * profile that is not yet connected.
     */
    public BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // 2 and 1 are the BluetoothProfile constants for A2DP and HEADSET.
            if (profile == 2) {
                SppClientService.this.a2dpProxy = (BluetoothA2dp) proxy;
                try {
                    // 2 is BluetoothProfile.STATE_CONNECTED, so an already connected device is
                    // left alone.
                    if (SppClientService.this.a2dpProxy.getConnectionState(SppClientService.this.remoteDevice) != 2) {
                        ShortNameLogger.info("SppClientService", "connect a2dp");
                        try {
                            // setPriority and connect are not public API and are reached by
                            // reflection. A missing setPriority is logged and the connect is still
                            // tried.
                            BluetoothA2dp.class.getMethod("setPriority", new Class[]{BluetoothDevice.class, Integer.TYPE}).invoke(SppClientService.this.a2dpProxy, new Object[]{SppClientService.this.remoteDevice, Integer.valueOf(100)});
                        } catch (NoSuchMethodException e) {
                            ShortNameLogger.error("SppClientService", "BluetoothA2dp no setPriority ");
                        }
                        // Any failure here, including a missing connect method or an invocation
                        // error, lands in the outer catch and is only logged.
                        BluetoothA2dp.class.getMethod("connect", new Class[]{BluetoothDevice.class}).invoke(SppClientService.this.a2dpProxy, new Object[]{SppClientService.this.remoteDevice});
                    }
                } catch (Exception e2) {
                    ShortNameLogger.error("SppClientService", "a2dp connect Exception");
                }
            } else if (profile == 1) {
                SppClientService.this.headsetProxy = (BluetoothHeadset) proxy;
                try {
                    if (SppClientService.this.headsetProxy.getConnectionState(SppClientService.this.remoteDevice) != 2) {
                        ShortNameLogger.info("SppClientService", "connect headset");
                        try {
                            BluetoothHeadset.class.getMethod("setPriority", new Class[]{BluetoothDevice.class, Integer.TYPE}).invoke(SppClientService.this.headsetProxy, new Object[]{SppClientService.this.remoteDevice, Integer.valueOf(100)});
                        } catch (NoSuchMethodException e3) {
                            ShortNameLogger.error("SppClientService", "BluetoothHeadset no setPriority ");
                        }
                        // setAccessible is called before invoking so that the call can proceed
                        // even if the method found is not accessible.
                        Method connectMethod = BluetoothHeadset.class.getMethod("connect", new Class[]{BluetoothDevice.class});
                        connectMethod.setAccessible(true);
                        connectMethod.invoke(SppClientService.this.headsetProxy, new Object[]{SppClientService.this.remoteDevice});
                    }
                } catch (Exception e4) {
                    ShortNameLogger.info("SppClientService", "connect headset Exception");
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
        }
    };

    /**
     * Runs the blocking RFCOMM connect off the caller's thread. On success it hands the socket to
     * onSocketConnected, and on failure it calls onConnectFailed.
     */
    public class ConnectThread extends Thread {
        public final BluetoothDevice device;
        public String socketType;
        public BluetoothSocket socket;

        public ConnectThread(BluetoothDevice dev) {
            BluetoothSocket tmp = null;
            this.device = dev;
            this.socketType = "Secure";
            try {
                // If socket creation fails, socket stays null. connect() in run then throws, and
                // that throw is caught as a connection failure.
                tmp = dev.createRfcommSocketToServiceRecord(SppClientService.SPP_UUID);
            } catch (IOException e) {
                ShortNameLogger.error("SppClientService", "Socket Type: " + this.socketType + " create() failed");
            }
            this.socket = tmp;
            // Setting state 2 here lets connectDevice's notifyConnectStateChanged, called right
            // after start, report the pending connect.
            SppClientService.this.connectState = 2;
        }

        @Override
        public void run() {
            ShortNameLogger.info("SppClientService", "BEGIN mConnectThread SocketType:" + this.socketType);
            setName("ConnectThread" + this.socketType);
            // Discovery is cancelled before connecting because an ongoing discovery slows RFCOMM
            // connects.
            SppClientService.this.bluetoothAdapter.cancelDiscovery();
            try {
                this.socket.connect();
            } catch (Exception e) {
                ShortNameLogger.error("SppClientService", "unable to connect() " + this.socketType + " socket during connection failure");
                try {
                    if (this.socket != null) {
                        this.socket.close();
                    }
                } catch (IOException e2) {
                    ShortNameLogger.error("SppClientService", "unable to close() " + this.socketType + " socket during connection failure");
                }
                // Resets the state to 0 and clears both thread fields.
                SppClientService.this.onConnectFailed();
                return;
            }
            // connectThread is cleared under the service lock before the hand-off. Otherwise
            // onSocketConnected would cancel this thread and close the socket it just connected.
            synchronized (SppClientService.this) {
                SppClientService.this.connectThread = null;
            }
            SppClientService.this.onSocketConnected(this.socket, this.device, this.socketType);
        }

        /**
         * Closing the socket makes a blocked connect() throw, which ends run through the failure
         * path.
         */
        public void cancel() {
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (IOException e) {
                ShortNameLogger.error("SppClientService", "close() of connect " + this.socketType + " socket failed");
            }
        }
    }

    /**
     * Owns the connected socket's streams and runs the read loop. The service sends outgoing bytes
     * through write.
     */
    public class ConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public ConnectedThread(BluetoothSocket smt, String socketType) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            ShortNameLogger.debug("SppClientService", new String[]{"create ConnectedThread: " + socketType});
            this.socket = smt;
            try {
                tmpIn = smt.getInputStream();
                tmpOut = smt.getOutputStream();
            } catch (IOException e) {
                ShortNameLogger.error("SppClientService", "temp sockets not created IOException");
            }
            this.inputStream = tmpIn;
            this.outputStream = tmpOut;
            // Entering state 3 here is what keeps the read loop in run going.
            SppClientService.this.connectState = 3;
            // The profile connects run on their own thread so the constructor, called under the
            // service lock, is not held up.
            if (SppClientService.this.connectProfilesOnConnect) {
                new ProfileConnectThread().start();
            }
        }

        @Override
        public synchronized void run() {
            ShortNameLogger.info("SppClientService", "BEGIN mConnectedThread");
            byte[] buff = new byte[1024];
            // The loop exits once another thread sets connectState away from 3, or when a read
            // throws.
            while (SppClientService.this.connectState == 3) {
                try {
                    // Blocks for up to 1024 bytes. A read of 0 or -1 passes nothing on and loops
                    // again.
                    int len = this.inputStream.read(buff);
                    if (len > 0) {
                        // The chunk is copied to an exact-length array because buff is reused on
                        // the next read. For example, a 37-byte read gives a 37-byte array.
                        byte[] rcvBytes = new byte[len];
                        System.arraycopy(buff, 0, rcvBytes, 0, len);
                        ShortNameLogger.info("SppClientService", "receive len: " + len);
                        SPPClientManager.getInstance().receiveData(rcvBytes, "CLIENT");
                    }
                } catch (IOException e) {
                    ShortNameLogger.error("SppClientService", "disconnected IOException");
                    // A read fails both when the peer drops the link and when cancel closes the
                    // stream, and either way the state is reset to 0.
                    SppClientService.this.onConnectionLost();
                    break;
                }
            }
        }

        /**
         * Write errors are only logged; a dead link is detected by the read loop instead.
         */
        public void write(byte[] buffer) {
            try {
                this.outputStream.write(buffer);
            } catch (IOException e) {
                ShortNameLogger.error("SppClientService", "Exception during write");
            }
        }

        /**
         * Closing the streams and socket unblocks the pending read in run.
         */
        public void cancel() {
            try {
                if (this.inputStream != null) {
                    this.inputStream.close();
                }
                if (this.outputStream != null) {
                    this.outputStream.close();
                }
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (IOException e) {
                ShortNameLogger.error("SppClientService", "close() of connect socket failed IOException");
            }
        }
    }

    /**
     * Returned from onBind and carries no members of its own.
     */
    public class LocalBinder extends Binder {
    }

    /** Opens the A2DP and headset profile proxies and closes them again after three seconds. */
    public class ProfileConnectThread extends Thread {
        public ProfileConnectThread() {
        }

        @Override
        public void run() {
            // remoteDevice must be set before the proxies are requested, because profileListener
            // connects that device.
            SppClientService.this.remoteDevice = SppClientService.this.bluetoothAdapter.getRemoteDevice(SppClientService.this.deviceAddress);
            ShortNameLogger.info("SppClientService", "connectA2DP");
            if (SppClientService.this.bluetoothAdapter == null) {
                SppClientService.this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            Application app = AppUtils.appContext;
            if (app != null) {
                SppClientService.this.bluetoothAdapter.getProfileProxy(app, SppClientService.this.profileListener, 2);
            }
            ShortNameLogger.info("SppClientService", "connectHeadset");
            if (SppClientService.this.bluetoothAdapter == null) {
                SppClientService.this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            Application app2 = AppUtils.appContext;
            if (app2 != null) {
                SppClientService.this.bluetoothAdapter.getProfileProxy(app2, SppClientService.this.profileListener, 1);
            }
            // Removing a pending close first means repeated starts push the proxy release 3000 ms
            // past the latest request.
            SppClientService.this.uiHandler.removeCallbacks(SppClientService.this.closeProfilesTask);
            SppClientService.this.uiHandler.postDelayed(SppClientService.this.closeProfilesTask, 3000);
        }
    }

    /** Waits until no data frame has arrived for two seconds, then uploads or marks the report as pending. */
    public class ServiceMonitorThread extends Thread {
        public ServiceMonitorThread() {
        }

        @Override
        public void run() {
            super.run();
            // Spins until the quiet period passes, rechecking lastDataTime, which handleDataFrame
            // refreshes with each frame.
            while (SppClientService.this.monitorRunning) {
                // Example: with the last frame at t=10000 ms, the check first succeeds at some t
                // above 12000.
                if (System.currentTimeMillis() - SppClientService.this.lastDataTime > 2000) {
                    SppClientService.this.monitorRunning = false;
                    // Uploads now if both flags allow it. Otherwise the report is marked pending,
                    // to be sent when event 32768 arrives with reportEnabled set.
                    if (SppClientService.reportEnabled && SppClientService.reportOnTimeout) {
                        SppClientService.this.uploadReport();
                    } else {
                        SppClientService.reportState = 2;
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    /**
     * Builds one ordered map of phone, app and device fields plus the buffered frames as JSON,
     * sends it as a single analytics event, and then resets the buffer and reportState.
     */
    public void uploadReport() {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        String s = "";
        int size = 16;
        StringBuffer sbRandom = new StringBuffer();
        String randStr = "0123456789abcdefghijklmnopqrstuvwxyz";
        SecureRandom random = NpsManager.newSecureRandom();
        // Session id is 16 characters drawn from a 36-character alphabet, followed by a
        // 14-character yyyyMMddHHmmss stamp, giving 30 characters.
        for (int i = 0; i < size; i++) {
            sbRandom.append(randStr.charAt(random.nextInt(randStr.length())));
        }
        Date sessionDate = new Date();
        SimpleDateFormat sessionFormat = DateFormatHolder.THREAD_FORMAT.get();
        sessionFormat.applyPattern("yyyyMMddHHmmss");
        // The shared per-thread format is given its pattern each time because other callers may
        // have applied a different one.
        maps.put("key_app_session_id", sbRandom.toString() + sessionFormat.format(sessionDate));
        maps.put("key_phone_manufacturer", Build.BRAND);
        String androidVersion = DeviceIdUtils.getEmuiVersionString();
        if (!TextUtils.isEmpty(androidVersion)) {
            maps.put("key_phone_os_ver", androidVersion);
        }
        maps.put("key_phone_language", getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        maps.put("key_app_resolution", "" + dm.widthPixels + "x" + dm.heightPixels);
        // Network type 1 maps to DATA, 2 to WIFI and any other value to UNKNOW.
        int netWorkType = DeviceIdUtils.getNetworkType(getApplicationContext());
        if (netWorkType == 1) {
            s = "DATA";
        } else if (netWorkType == 2) {
            s = "WIFI";
        } else {
            s = "UNKNOW";
        }
        maps.put("key_network_type", s);
        maps.put("key_user_id", "");
        maps.put("key_phone_location", "");
        maps.put("key_app_event_result", "");
        Date reportDate = new Date();
        SimpleDateFormat reportFormat = DateFormatHolder.THREAD_FORMAT.get();
        reportFormat.applyPattern("yyyyMMddHHmmss");
        maps.put("key_report_time", reportFormat.format(reportDate));
        maps.put("device_hwv", AppUtils.hardwareVersion);
        maps.put("device_swv", AppUtils.getSwVersion());
        maps.put("device_hiv", "");
        maps.put("device_product_id", AppUtils.productId);
        maps.put("device_type", String.valueOf(AppUtils.statusCode));
        // Only a SHA-256 hex digest of the serial number is reported, never the raw value.
        String od = EncryptUtils.sha256Hex(AppUtils.serialNumber);
        // For a 64-character digest, characters 30 to 32 are replaced by "***", so the result is
        // still 64 characters. A digest of 33 characters or fewer is kept as is.
        if (!TextUtils.isEmpty(od) && od.length() > 33) {
            od = od.substring(0, 30) + "***" + od.substring(33, od.length());
        }
        ShortNameLogger.info("SppClientService", "snEnc==" + od);
        maps.put("device_sn", od);
        maps.put("causecode", "");
        maps.put("faileddescription", "");
        maps.put("device_model", AppUtils.modelName);
        maps.put("duration", "0");
        maps.put("key_app_ver", "null");
        maps.put("key_phone_type", "null");
        maps.put("device_id", "");
        // Serializes every package buffered since the last upload.
        maps.put("smartaccessory_upload", new Gson().toJson(this.reportPackages));
        maps.put("page", "null");
        // The event is recorded and then flushed at once with onReport.
        HiAnalytics.onEvent(0, "key_smartaccessory_upload", maps);
        HiAnalytics.onReport();
        // Clearing after the report means the next collection starts empty, and reportState 0
        // marks nothing pending.
        this.reportPackages.clear();
        reportState = 0;
    }

    public SppClientService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a self-restart, the intent's extra holds the MAC to reconnect. The flag is cleared
        // only when that address is valid, so an invalid one leaves it set for the next start.
        if (SPPClientManager.restartFlag && intent != null) {
            String selfRestartService = intent.getStringExtra("selfRestartService");
            ShortNameLogger.info("SppClientService", "selfRestartService address==" + selfRestartService);
            if (selfRestartService != null && NotificationUtils.isValidMacAddress(selfRestartService)) {
                connect(selfRestartService);
                SPPClientManager.restartFlag = false;
            }
        }
        // Rebinds the parse helper to this service's handler on every start command, not only the
        // first one.
        AppParseDataHandleHelper.getInstance().messageHandler = this.messageHandler;
        // The start mode returned is whatever BaseService decides.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends Event 0 with the new state only when it differs from the last one sent. For example,
     * 0→2→2→3 produces two events.
     */
    public final synchronized void notifyConnectStateChanged() {
        if (this.lastConnectState != this.connectState) {
            ShortNameLogger.debug("SppClientService", new String[]{"notifyConnectStateChanged() " + this.lastConnectState + " -> " + this.connectState});
            this.lastConnectState = this.connectState;
            AppUtils.sendEvent(new Event(0, Integer.valueOf(this.lastConnectState)));
            // The notification is set up only while its state is 0.
            if (DeviceIdUtils.mNotificationState == 0) {
                DeviceIdUtils.initNotification(0);
            }
        }
    }

    /**
     * Adapter state changes are forwarded as Event 12. ACL connects and disconnects are forwarded
     * as Events 4105 and 4106 with the device MAC.
     */
    public void handleReceiverIntent(Intent intent) {
        String action = intent.getAction();
        ShortNameLogger.info("SppClientService", "Receiver action is " + action);
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            // Integer.MIN_VALUE is passed on when the intent lacks the state extra.
            AppUtils.sendEvent(new Event(12, Integer.valueOf(intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE))));
            return;
        }
        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        // Devices with no name are ignored for both ACL actions.
        if (device != null && !TextUtils.isEmpty(device.getName())) {
            String devMac = device.getAddress();
            if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
                if (!TextUtils.isEmpty(devMac)) {
                    AppUtils.sendEvent(new Event(4105, devMac));
                }
            } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                // Only the disconnect of the MAC stored under BOND_MAC tears down the RFCOMM link.
                // Other devices just produce the event.
                if (devMac.equals(AppUtils.getPreference("BOND_MAC", ""))) {
                    disconnect();
                }
                AppUtils.sendEvent(new Event(4106, devMac));
            }
        }
    }

    /**
     * Refreshes lastDataTime for every frame, including rejected ones.
     */
    public void handleDataFrame(byte[] data) {
        this.lastDataTime = System.currentTimeMillis();
        // Frames shorter than 14 bytes are rejected, which also guarantees that indexes 4 and 7 to
        // 10 exist.
        if (data.length < 14) {
            ShortNameLogger.error("SppClientService", "parseGreetSetter type or length error!");
        } else if (psiParseEnabled) {
            ShortNameLogger.info("SppClientService", "parsePsiUpload==" + data.length);
            // The stored package is the hex text of every byte from index 2 onward.
            String psi = HexUtils.toHexString(Arrays.copyOfRange(data, 2, data.length));
            // Byte 4 is the frame type; only 0 and 3 are buffered, and any other type returns
            // without touching the report.
            byte type = data[4];
            // Bytes 7 to 10 are combined into one int event id.
            int eventid = ByteUtils2.bytesToInt(data[7], data[8], data[9], data[10]);
            if (psi != null) {
                try {
                    Map<String, String> maps;
                    if (type == (byte) 0) {
                        if (eventid == 943990004) {
                            maps = new LinkedHashMap<>();
                        } else {
                            maps = new LinkedHashMap<>();
                        }
                    } else if (type == (byte) 3) {
                        if (eventid != 258 && eventid != 289 && eventid != 290 && eventid != 2561 && eventid != 3076) {
                            maps = new LinkedHashMap<>();
                        } else {
                            maps = new LinkedHashMap<>();
                        }
                    } else {
                        return;
                    }
                    // Each kept frame becomes one map in reportPackages, and reportState 1 marks
                    // that collection is under way.
                    maps.put("package", psi);
                    this.reportPackages.add(maps);
                    this.packageCount++;
                    reportState = 1;
                    // A monitor already running will pick up this frame through the refreshed
                    // lastDataTime, so a second one is not started.
                    if (this.monitorRunning) {
                        return;
                    }
                    this.monitorRunning = true;
                    // Any exception in this block is swallowed, so a failed frame is simply not
                    // added.
                    new ServiceMonitorThread().start();
                } catch (Exception e) {
                }
            }
        } else {
            // With PSI parsing off, any frame of 14 or more bytes only switches the PSI report on.
            GoerManager.getInstance().setPsiReport(true, getApplicationContext());
        }
    }

    /**
     * Synchronized so write never sees state 3 before connectedThread is assigned. Both change
     * inside this method.
     */
    public synchronized void onSocketConnected(BluetoothSocket socket, BluetoothDevice device, String socketType) {
        ShortNameLogger.info("SppClientService", "connected, Socket Type:" + socketType);
        // ConnectThread clears this field itself on success, so this cancel hits only a stale
        // thread and not the socket being handed over.
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        // An older reader is cancelled so only one thread reads from a socket at a time.
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        // Leftover bytes of a frame that an earlier connection cut off would be joined to this
        // connection's first chunk, so they are dropped.
        DataHandleHelper.getInstance().residualBytes = null;
        // The constructor sets connectState to 3 before the reader starts.
        this.connectedThread = new ConnectedThread(socket, socketType);
        this.connectedThread.start();
        // Event 1 carries the connected device, and the state change to 3 is sent right after.
        AppUtils.sendEvent(new Event(1, device));
        notifyConnectStateChanged();
    }

    /**
     * Turns OTA and download events into progress updates, or into notification view changes
     * posted 1000 ms later.
     */
    @Override
    public void onEvent(Event event) {
        int code = event.getCode();
        Runnable runnable;
        // Event 32768 sends a report that the monitor left pending.
        if (code == 32768) {
            if (reportEnabled && reportState == 2) {
                uploadReport();
            }
            return;
        } else if (code == 8196) {
            ShortNameLogger.info("SppClientService", "OTAErrorCode");
            this.progress = 0;
            runnable = new Runnable() {
                @Override
                public void run() {
                    DeviceIdUtils.changeUpdateContentView(false);
                }
            };
        } else if (code != 8195) {
            switch (code) {
                case 8194:
                    OTASize size = (OTASize) event.getData();
                    // Percentage uses integer division and is capped at 100, and the valid size
                    // must be nonzero. For example, 512 of 2048 gives 25, and 2100 of 2048 gives
                    // 102, capped to 100.
                    int value = (size.getReceivedFileSize() * 100) / size.getPackageValidSize();
                    if (value > 100) {
                        value = 100;
                    }
                    // Only changes are pushed, except that 0 is always pushed so a restarted
                    // transfer resets the bar.
                    if (this.progress != value || value == 0) {
                        ShortNameLogger.info("SppClientService", "progress is " + value);
                        this.progress = value;
                        DeviceIdUtils.updateProgress(value, true);
                        return;
                    }
                    return;
                case 12293:
                    this.progress = 0;
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            DeviceIdUtils.changeDownloadContentView(true);
                        }
                    };
                    break;
                // 12292 switches the download view only when its data is Boolean true. Null or
                // false does nothing.
                case 12292:
                    boolean willUpdate = false;
                    if (event.getData() != null) {
                        willUpdate = ((Boolean) event.getData()).booleanValue();
                    }
                    if (!willUpdate) {
                        return;
                    }
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            DeviceIdUtils.changeDownloadContentView(false);
                        }
                    };
                    break;
                case 12294:
                    // The data must be an Integer; its value is passed straight to the download
                    // progress display.
                    int downloadValue = ((Integer) event.getData()).intValue();
                    ShortNameLogger.info("SppClientService", "download progress " + downloadValue);
                    DeviceIdUtils.updateProgress(downloadValue, false);
                    return;
                default:
                    return;
            }
        } else {
            ShortNameLogger.info("SppClientService", "OTAFinishCode");
            this.progress = 0;
            runnable = new Runnable() {
                @Override
                public void run() {
                    DeviceIdUtils.changeUpdateContentView(true);
                }
            };
        }
        // Each view switch chosen above runs on uiHandler one second later.
        this.uiHandler.postDelayed(runnable, 1000);
    }

    /**
     * Ignores invalid MAC addresses.
     */
    public synchronized void connect(final String address) {
        if (NotificationUtils.isValidMacAddress(address)) {
            ShortNameLogger.info("SppClientService", "connect spp to: " + SecurityHelper.maskString(address));
            // For the same address the current state is re-sent and nothing else happens. If a
            // different device is connected, it is disconnected and a connect is scheduled after
            // 1000 ms. Otherwise connectDevice runs right away.
            if (this.connectState != 0) {
                if (address.equalsIgnoreCase(this.deviceAddress)) {
                    AppUtils.sendEvent(new Event(0, Integer.valueOf(this.connectState)));
                    ShortNameLogger.info("SppClientService", "can not connect, device has connecting or connected ");
                    return;
                } else if (this.connectState == 3) {
                    ShortNameLogger.info("SppClientService", "other device connected delay connect");
                    disconnect();
                    // The delay gives the old link time to close. The later connectDevice call
                    // runs on uiHandler's thread, outside this lock.
                    this.uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SppClientService.this.connectDevice(address);
                        }
                    }, 1000);
                    return;
                }
            }
            // Also reached when the state is 0.
            connectDevice(address);
        }
    }

    /**
     * Records the target address, drops any pending or connected thread, and starts a fresh
     * ConnectThread.
     */
    public final void connectDevice(String address) {
        this.deviceAddress = address;
        // The address is expected to have passed the MAC check in connect, since getRemoteDevice
        // rejects malformed addresses.
        BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            ShortNameLogger.error("SppClientService", "getRemoteDevice failed!");
            return;
        }
        // A pending connect is cancelled only in state 2. In state 0 a leftover ConnectThread
        // stays referenced until the next field overwrite.
        if (this.connectState == 2 && this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        // Building the thread sets the state to 2, which notifyConnectStateChanged then reports.
        this.connectThread = new ConnectThread(device);
        this.connectThread.start();
        notifyConnectStateChanged();
    }

    /**
     * Cancels and forgets both threads, then announces the state if it changed. connectState
     * itself is left unchanged.
     */
    public synchronized void clearConnectThread() {
        ShortNameLogger.debug("SppClientService", new String[]{"clear connect thread"});
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        notifyConnectStateChanged();
    }

    /**
     * Drops the data unless connected. The thread is read under the lock, but the write happens
     * outside it so a slow send does not block other service calls.
     */
    public void write(byte[] out) {
        ConnectedThread r;
        synchronized (this) {
            if (this.connectState != 3) {
                return;
            }
            r = this.connectedThread;
        }
        r.write(out);
    }

    /**
     * Cancelling the reader makes its read throw, which then calls onConnectionLost. Because the
     * state is already 0 by then, no second event follows.
     */
    public synchronized void disconnect() {
        ShortNameLogger.info("SppClientService", "disconnect");
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        this.connectState = 0;
        notifyConnectStateChanged();
    }

    public synchronized int getConnectState() {
        return this.connectState;
    }

    /**
     * Both failure paths set 0 before clearing, so the read loop stops and a single state event is
     * sent.
     */
    public final synchronized void onConnectFailed() {
        this.connectState = 0;
        notifyConnectStateChanged();
        clearConnectThread();
    }

    public final synchronized void onConnectionLost() {
        this.connectState = 0;
        notifyConnectStateChanged();
        clearConnectThread();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        ShortNameLogger.info("SppClientService", "Service onBind");
        return this.binder;
    }

    /**
     * Runs once per service instance, before any start command or bind.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ShortNameLogger.debug("SppClientService", new String[]{"onCreate!"});
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Published on the manager so other code can call connect and write on this instance;
        // onDestroy clears it.
        SPPClientManager.sppClientService = this;
        DataHandleHelper.getInstance().initExecutors();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // The flag lets onDestroy unregister only after a registration.
        registerReceiver(this.stateReceiver, filter);
        this.receiverRegistered = true;
        Arrays.asList(getResources().getStringArray(R.array.psi_dft_eventid));
        Arrays.asList(getResources().getStringArray(R.array.psi_dft_type));
        Arrays.asList(getResources().getStringArray(R.array.psi_dft_op));
    }

    /**
     * Tears down in reverse: unpublishes the service, drops the link, stops the executors and
     * removes the receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShortNameLogger.debug("SppClientService", new String[]{"onDestroy!"});
        SPPClientManager.sppClientService = null;
        disconnect();
        DataHandleHelper.getInstance().shutdownExecutors();
        if (this.receiverRegistered) {
            try {
                // IllegalArgumentException here means the receiver was not registered, and it is
                // ignored.
                unregisterReceiver(this.stateReceiver);
            } catch (IllegalArgumentException e) {
            }
        }
        // Clearing the flag stops a later onStartCommand from treating its intent as a
        // self-restart.
        SPPClientManager.restartFlag = false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Called from closeProfilesTask. It releases each proxy that was obtained and nulls it, so a
     * second call does nothing.
     */
    public void closeProfileProxies() {
        ShortNameLogger.info("SppClientService", "closeA2dpProfile");
        if (!(this.bluetoothAdapter == null || this.a2dpProxy == null)) {
            this.bluetoothAdapter.closeProfileProxy(2, this.a2dpProxy);
            this.a2dpProxy = null;
        }
        ShortNameLogger.info("SppClientService", "closeHeadsetProfile");
        if (this.bluetoothAdapter != null && this.headsetProxy != null) {
            this.bluetoothAdapter.closeProfileProxy(1, this.headsetProxy);
            this.headsetProxy = null;
        }
    }
}
