/*
 * Keeps one shared SPP client manager that starts the background SppClientService, forwards
 * received data to DataHandleHelper and answers connection queries from the fields of the static
 * service handle. To list connected audio devices, getDeviceList asks BluetoothAdapter for an A2DP
 * or headset profile proxy; profileServiceListener gathers the devices and hands the shared
 * deviceList to the caller's callback. connectProfile stores the target address and device. The
 * two DeviceListCallback fields either call connectSpp for that address or schedule another
 * attempt, and profileConnectListener connects the stored device on the A2DP or headset proxy
 * through reflection. Proxies are released through closeProfiles or closeProfile, which each
 * handle a different pair of fields.
 */
package com.huawei.perrier.ota.spp.client.function;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cafebabe.AppContextHolder;
import cafebabe.AppUtils;
import cafebabe.ConnectSppTask;
import cafebabe.DelayedConnectTask;
import cafebabe.DeviceIdUtils;
import cafebabe.DeviceListCallback;
import cafebabe.AccessoryConnectionManager;
import cafebabe.OtaLogger;
import cafebabe.SppReconnectTask;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.client.SppClientService;
import com.huawei.perrier.ota.spp.protocol.DataHandleHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统SPP客户端业务对外层
 */
public class SPPClientManager extends AccessoryConnectionManager {
    private static final String TAG = "SPPClientManager";
    /**
     * Handle to the running service. Every method below treats null as the service not running,
     * and connectDevice and receiveData then start it again.
     */
    public static SppClientService sppClientService = null;
    /**
     * Only restartServiceWithAddress sets this, to true, before it starts the service with an
     * address extra.
     */
    public static boolean restartFlag = false;
    /**
     * Set by startService. getConnectState, receiveData and connectDevice need it non-null, and
     * both restart methods do nothing without it.
     */
    public Context context = null;
    public BluetoothAdapter bluetoothAdapter = null;
    /**
     * One list object is reused for every lookup: getDeviceList clears it and
     * profileServiceListener fills it. Callers therefore get the same instance each time, and a
     * later lookup empties a list already handed out.
     */
    public ArrayList<BluetoothDevice> deviceList = new ArrayList<>();
    /**
     * Replaced on each getDeviceList call, so only the most recent caller gets the result.
     */
    public DeviceListCallback deviceListCallback;
    /**
     * Proxy obtained through profileServiceListener for the device-list lookup. It is released by
     * closeProfiles, not by closeProfile.
     */
    public BluetoothProfile headsetProfile;
    public BluetoothProfile a2dpProfile;
    /**
     * Target set by connectProfile. The two connect callbacks compare device addresses with it
     * ignoring case, and connectSpp sends it on.
     */
    public String address;
    public BluetoothDevice remoteDevice;
    public BluetoothProfile.ServiceListener profileServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            // Clearing the field when the profile service goes away means closeProfiles will not
            // try to close a proxy that is already gone.
            if (profile == BluetoothProfile.A2DP) {
                a2dpProfile = null;
            }
            if (profile == BluetoothProfile.HEADSET) {
                headsetProfile = null;
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Devices with an empty name are skipped, and contains() keeps a device reported by
            // both profiles from being listed twice.
            List<BluetoothDevice> profileConnectedDeviceList = proxy.getConnectedDevices();
            for (int index = 0; index < profileConnectedDeviceList.size(); index++) {
                BluetoothDevice device = profileConnectedDeviceList.get(index);
                if (device != null && !TextUtils.isEmpty(device.getName()) && !deviceList.contains(device)) {
                    deviceList.add(device);
                }
            }
            // A headset result always ends the lookup, whether the headset proxy was requested
            // first or chained from A2DP.
            if (profile == BluetoothProfile.HEADSET) {
                headsetProfile = proxy;
                deviceListCallback.onDeviceListResult(deviceList);
            }
            if (profile == BluetoothProfile.A2DP) {
                a2dpProfile = proxy;
                // If the headset profile is connected too, the headset proxy is requested and this
                // listener runs again for it before reporting. For example, A2DP [X] followed by
                // headset [X, Y] gives one callback with [X, Y]. If AppContextHolder.context is
                // null, no callback is made.
                if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED) {
                    if (AppContextHolder.context != null) {
                        bluetoothAdapter.getProfileProxy(AppContextHolder.context, profileServiceListener,
                            BluetoothProfile.HEADSET);
                    }
                } else {
                    deviceListCallback.onDeviceListResult(deviceList);
                }
            }
        }
    };

    /**
     * Proxies delivered to profileConnectListener, which are separate from headsetProfile and
     * a2dpProfile. closeProfile releases them.
     */
    public BluetoothA2dp a2dp = null;
    public BluetoothHeadset headset = null;
    /**
     * Created with no Looper argument, so it binds to the thread that first builds the singleton,
     * and that thread must have a Looper.
     */
    public Handler handler = new Handler();
    /**
     * Wraps the private closeProfile so that releasing the a2dp and headset proxies can be posted
     * to handler.
     */
    public Runnable closeProfileRunnable = new Runnable() {

        @Override
        public void run() {
            closeProfile();
        }
    };

    public SPPClientManager() {
        // Returns null on hardware without Bluetooth. getDeviceList asks again before it gives up.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 获取对象句柄
     *
     * @return 句柄
     */
    public static SPPClientManager getInstance() {
        // The enum constant builds the instance once, when the enum is first used, which gives a
        // single lazily created instance.
        return Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Returns false only for a null context and true otherwise, even when the service was not
     * started. From Android O, a background app may not start services, so the start is skipped
     * and only logged. Any exception is reported as an event instead.
     */
    public boolean startService(Context context) {
        if (context == null) {
            return false;
        }
        this.context = context;
        try {
            Intent service = new Intent(this.context, SppClientService.class);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    && !DeviceIdUtils.isAppInForeground(this.context)) {
                OtaLogger.info(TAG, "startService failed");
            } else {
                this.context.startService(service);
            }
        } catch (Exception ex) {
            AppUtils.sendEvent(new Event(12297, true));
        }
        return true;
    }

    @Override
    public int getConnectState() {
        // -1 means there is no context or no service to ask.
        int result = -1;
        if ((this.context != null) && (SPPClientManager.sppClientService != null)) {
            result = SPPClientManager.sppClientService.getConnectState();
        } else {
            OtaLogger.error(TAG, "getConnectState: mContext or mServiceHandle is null!");
        }
        return result;
    }

    /**
     * 后台服务收到对端数据后调用本接口转发出去
     *
     * @param data             接收到的数据
     * @param srcMacAddrString 来源设备地址
     */
    public void receiveData(byte[] data, String srcMacAddrString) {
        // Without a live service the data is not forwarded; it is dropped and a service restart is
        // attempted.
        if ((this.context != null) && (SPPClientManager.sppClientService != null)) {
            DataHandleHelper dataHandleHelper = DataHandleHelper.getInstance();
            dataHandleHelper.handleData(data, srcMacAddrString);
        } else {
            OtaLogger.error("receive data but service not alive!");
            restartService();
        }
    }

    /**
     * 获取连接地址
     *
     * @return 连接地址
     */
    public String getConnectedAddress() {
        // Null when no service handle exists. Otherwise it is whatever address the service holds.
        String address = null;
        if (SPPClientManager.sppClientService != null) {
            address = SPPClientManager.sppClientService.deviceAddress;
        } else {
            OtaLogger.error(TAG, "getConnectedAddress null:mServiceHandle is null!");
        }
        return address;
    }

    /**
     * 获取连接状态
     *
     * @param bondMac mac地址
     * @return 连接状态
     */
    public int getConnectStateByAddress(String bondMac) {
        // Example: the service holds "AA:BB:CC:DD:EE:FF" and bondMac is "aa:bb:cc:dd:ee:ff", so
        // the service's connectState is returned. Any other address, or no service, gives
        // STATE_DISCONNECTED.
        int connectState = BluetoothProfile.STATE_DISCONNECTED;
        if (SPPClientManager.sppClientService != null) {
            connectState = bondMac.equalsIgnoreCase(SPPClientManager.sppClientService.deviceAddress)
                    ? SPPClientManager.sppClientService.connectState : BluetoothProfile.STATE_DISCONNECTED;
        } else {
            OtaLogger.error(TAG, "getConnectedAddress null:mServiceHandle is null!");
        }
        return connectState;
    }


    /**
     * Releases only the device-list proxies and nulls each one, so a second call does nothing.
     */
    public void closeProfiles() {
        if (bluetoothAdapter != null) {
            if (headsetProfile != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headsetProfile);
                headsetProfile = null;
            }
            if (a2dpProfile != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
                a2dpProfile = null;
            }
        }
    }


    public enum Singleton {
        /**
         * 单例模式  初始化SPPClientManager实体类
         */
        SINGLETON;

        /**
         * 单例模式成员变量
         */
        public SPPClientManager singleton;

        Singleton() {
            singleton = new SPPClientManager();
        }

        /**
         * 获取SPPClientManager实体类
         *
         * @return SPPClientManager实体类
         */
        public SPPClientManager getSingleTon() {
            return singleton;
        }
    }


    /**
     * Uses the same foreground guard and error event as startService, but with the stored context
     * rather than a new one.
     */
    public void restartService() {
        if (context != null) {
            try {
                OtaLogger.info(TAG, "selfRestartService");
                Intent service = new Intent(context, SppClientService.class);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                        && !DeviceIdUtils.isAppInForeground(context)) {
                    OtaLogger.info(TAG, "selfRestartService failed");
                } else {
                    context.startService(service);
                }
            } catch (Exception ex) {
                AppUtils.sendEvent(new Event(12297, true));
            }
        } else {
            OtaLogger.error(TAG, "no Context to restart service!");
        }
    }

    /**
     * A queued write found no context or service: the service is started again, as connectDevice
     * does when it finds none.
     */
    public void onWriteFailed() {
        OtaLogger.error(TAG, "onWriteFailed: restart service");
        restartService();
    }

    /**
     * Unlike restartService, this has no foreground check. It passes the address as the
     * "selfRestartService" extra, and restartFlag is set before startService even if that call
     * then throws.
     */
    public final void restartServiceWithAddress(String address) {
        if (context != null) {
            try {
                OtaLogger.info(TAG, "selfRestartService");
                Intent service = new Intent(context, SppClientService.class);
                service.putExtra("selfRestartService", address);
                SPPClientManager.restartFlag = true;
                context.startService(service);
            } catch (Exception ex) {
                AppUtils.sendEvent(new Event(12297, true));
            }
        } else {
            OtaLogger.error(TAG, "no Context to restart service!");
        }
    }

    @Override
    public boolean connectDevice(String address) {
        if ((context != null) && (sppClientService != null)) {
            // BluetoothAdapter only accepts upper-case addresses, so the address is upper-cased.
            // isManualDisconnect is cleared after the connect request is issued.
            sppClientService.connect(address.toUpperCase());
            sppClientService.isManualDisconnect = false;
            return true;
        }
        OtaLogger.error(TAG, "connectDevice false: mContext or mServiceHandle is null!");
        // With no service, the address travels in the restart intent and the method returns false,
        // so the caller knows the connect is only pending.
        restartServiceWithAddress(address);
        return false;
    }

    /**
     * Chooses the source by adapter state. With no adapter or Bluetooth off, the callback gets an
     * empty list synchronously. If A2DP is connected, its proxy is requested (and may chain to
     * headset). Otherwise, if headset is connected, its proxy is requested; if neither is
     * connected, the result is an empty list. In the proxy cases the result arrives later through
     * profileServiceListener.
     */
    public void getDeviceList(DeviceListCallback callback) {
        OtaLogger.info(TAG, "getDeviceList");
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // Cleared before the callback is replaced, so results from an earlier lookup do not carry
        // into this one.
        deviceList.clear();
        deviceListCallback = callback;
        if (bluetoothAdapter == null) {
            OtaLogger.info(TAG, "bluetoothAdapter is null");
            if (deviceListCallback != null) {
                deviceListCallback.onDeviceListResult(deviceList);
            }
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            deviceListCallback.onDeviceListResult(deviceList);
            return;
        }
        if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
            if (AppContextHolder.context != null) {
                bluetoothAdapter.getProfileProxy(AppContextHolder.context, profileServiceListener, BluetoothProfile.A2DP);
            }
        } else if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                == BluetoothProfile.STATE_CONNECTED) {
            if (AppContextHolder.context != null) {
                bluetoothAdapter.getProfileProxy(AppContextHolder.context, profileServiceListener,
                        BluetoothProfile.HEADSET);
            }
        } else {
            deviceListCallback.onDeviceListResult(deviceList);
        }
    }

    /**
     * An empty address is ignored. The stored address and remoteDevice are what the callbacks and
     * profileConnectListener below act on, so they must be set before SppReconnectTask runs 200 ms
     * later.
     */
    public void connectProfile(String addr) {
        OtaLogger.info(TAG, "connectProfile address");
        if (TextUtils.isEmpty(addr)) {
            return;
        }
        this.address = addr;
        remoteDevice = bluetoothAdapter.getRemoteDevice(this.address);
        handler.postDelayed(new SppReconnectTask(this), 200L);
    }

    public DeviceListCallback headsetConnectedCallback = new DeviceListCallback() {
        @Override
        public void onDeviceListResult(ArrayList<BluetoothDevice> list) {
            // If the stored address is in the list, SPP is connected at once. Otherwise
            // DelayedConnectTask is posted for one second later and ConnectSppTask for right away.
            // The device-list proxies are closed on both paths.
            boolean hasThisDevice = false;
            if (list != null && list.size() > 0) {
                for (BluetoothDevice device : list) {
                    if (address.equalsIgnoreCase(device.getAddress())) {
                        hasThisDevice = true;
                        break;
                    }
                }
                if (hasThisDevice) {
                    OtaLogger.info(TAG, "found a2dp connect connect spp");
                    connectSpp(SPPClientManager.this);
                    closeProfiles();
                    return;
                }
            }
            // Also reached for a null or empty list, because hasThisDevice stays false.
            handler.postDelayed(new DelayedConnectTask(SPPClientManager.this), 1000L);
            handler.post(new ConnectSppTask(SPPClientManager.this));
            closeProfiles();
        }
    };

    /**
     * Same match as headsetConnectedCallback, but when the device is not found it retries through
     * SppReconnectTask every 200 ms rather than connecting SPP.
     */
    public DeviceListCallback a2dpConnectedCallback = new DeviceListCallback() {
        @Override
        public void onDeviceListResult(ArrayList<BluetoothDevice> list) {
            boolean hasThisDevice = false;
            if (list != null && list.size() > 0) {
                for (BluetoothDevice device : list) {
                    if (address.equalsIgnoreCase(device.getAddress())) {
                        hasThisDevice = true;
                        break;
                    }
                }
                if (hasThisDevice) {
                    OtaLogger.info(TAG, "found a2dp connect connect spp");
                    connectSpp(SPPClientManager.this);
                    closeProfiles();
                    return;
                }
            }
            handler.postDelayed(new SppReconnectTask(SPPClientManager.this), 200L);
            closeProfiles();
        }
    };

    /**
     * Connects remoteDevice, set by connectProfile, on whichever profile proxy arrives. The
     * disconnect callback is ignored, so a2dp and headset keep their last proxy until closeProfile
     * runs.
     */
    public BluetoothProfile.ServiceListener profileConnectListener = new BluetoothProfile.ServiceListener() {

        @Override
        public void onServiceDisconnected(int profile) {
            /* do nothing */
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                a2dp = (BluetoothA2dp) proxy;
                try {
                    // Acts only when the device is not already connected. setPriority and connect
                    // are looked up by reflection. A missing setPriority is logged and connect is
                    // still tried; any other failure, including a missing connect, is caught by
                    // the outer block and logged.
                    if (a2dp.getConnectionState(remoteDevice) != BluetoothProfile.STATE_CONNECTED) {
                        OtaLogger.info(TAG, "connect a2dp");
                        try {
                            Method setPriorityMethod = BluetoothA2dp.class.getMethod("setPriority",
                             BluetoothDevice.class, int.class);
                            setPriorityMethod.invoke(a2dp, remoteDevice, 100);
                        } catch (NoSuchMethodException se) {
                            OtaLogger.error(TAG, "BluetoothA2dp no setPriority ");
                        }
                        Method connectMethod = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
                        connectMethod.invoke(a2dp, remoteDevice);
                    }
                } catch (Exception ex) {
                    OtaLogger.error(TAG, "a2dp connect Exception");
                }
            } else if (profile == BluetoothProfile.HEADSET) {
                headset = (BluetoothHeadset) proxy;
                try {
                    // Same steps as the A2DP branch, except that the connect method is also made
                    // accessible before it is invoked.
                    if (headset.getConnectionState(remoteDevice) != BluetoothProfile.STATE_CONNECTED) {
                        OtaLogger.info(TAG, "connect headset");
                        try {
                            Method setPriorityMethod = BluetoothHeadset.class.getMethod(
                                    "setPriority", BluetoothDevice.class, int.class);
                            setPriorityMethod.invoke(headset, remoteDevice, 100);
                        } catch (NoSuchMethodException se) {
                            OtaLogger.error(TAG, "BluetoothHeadset no setPriority ");
                        }
                        Method connectMethod = BluetoothHeadset.class.getMethod("connect", BluetoothDevice.class);
                        connectMethod.setAccessible(true);
                        connectMethod.invoke(headset, remoteDevice);
                    }
                } catch (Exception ex) {
                    OtaLogger.info(TAG, "connect headset Exception");
                }
            }
        }
    };

    /**
     * Static and takes the manager so outside tasks can call it. It sends the stored address
     * through AppUtils and records it as the bond MAC, so address must be set first.
     */
    public static void connectSpp(SPPClientManager manager) {
        OtaLogger.info(TAG, "connectSpp");
        AppUtils.sendMessage(manager.address);
        AppUtils.setBondMac(manager.address);
    }

    /**
     * Nulls each proxy after closing it, so repeated runs do not close the same proxy twice. The
     * headsetProfile and a2dpProfile fields are left to closeProfiles.
     */
    private void closeProfile() {
        OtaLogger.info(TAG, "closeProfile");
        OtaLogger.info(TAG, "closeA2dpProfile");
        if (bluetoothAdapter != null) {
            if (a2dp != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dp);
                a2dp = null;
            }
        }
        OtaLogger.info(TAG, "closeHeadsetProfile");
        if (bluetoothAdapter != null) {
            if (headset != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
                headset = null;
            }
        }
    }
}
