/*
 * Runs a bound Android service that scans for addable smart-home devices for about one minute
 * after a client binds, and passes devices worth showing to that client. onBind creates the
 * scanners and callbacks, subscribes to five event-bus events and starts the timer. The client
 * gets the service as a CommandListener through ServiceBinder, hands it a DeviceCommand with
 * onCommandReceived, and calls onFinished to pick an AP, soft-AP or coap scan from the stored scan
 * type, login state and connect type. Scan callbacks replace scannedDevices under the static lock,
 * filter it in place and send its first entry to the DeviceCommand. Static lists of unknown and
 * rejected SSIDs are shared by every instance.
 */
package com.huawei.smarthome.deviceadd.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import cafebabe.ApScanSupport;
import cafebabe.EventBus;
import cafebabe.AiLifeDeviceManager;
import cafebabe.BannerUtil;
import cafebabe.CoapIpHelper;
import cafebabe.SharedHelpers;
import cafebabe.AddDeviceInfoProvider;
import cafebabe.Logger;
import cafebabe.DeviceIconCache;
import cafebabe.DecisionBroadcastSender;
import cafebabe.SecurityHelper;
import cafebabe.BaseScanCallback;
import cafebabe.StringUtils2;
import cafebabe.CpeReportCallback;
import cafebabe.DeviceFilterCallback;
import cafebabe.NetworkUtils;
import cafebabe.DeviceCommand;
import cafebabe.AddDeviceInfoFactory;
import cafebabe.DeviceDiscoverManager;
import cafebabe.AppContextHelper;
import cafebabe.CommandListener;
import cafebabe.WifiDeviceScanner2;
import cafebabe.DeviceDiscoverer2;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.OutdoorCpeConnectManager;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import cafebabe.LocalStateManager;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

/**
 * Acts as both the event-bus listener for connection, scan-type, account, background and login
 * events and as the CommandListener that clients reach through ServiceBinder.
 */
public class AutoScanDeviceService extends Service implements EventBus.EventListener2, CommandListener {
    public static final String TAG = AutoScanDeviceService.class.getSimpleName();
    /**
     * Static, so it is shared by every service instance in the process. showScanDialog appends to
     * it through addUnknownDevice, and hasUnknownDevice searches it.
     */
    public static final ArrayList<String> unknownSsids = new ArrayList<>(10);
    /**
     * Holds SSIDs of devices passed to addRejectedDevice. isSsidRejected, isShowThisDevice,
     * filterDevices and filterNoSetRouterFromWifiScan check it. The same SSID may appear more than
     * once because adding does not check for duplicates.
     */
    public static final List<String> rejectedSsids = new ArrayList<>(10);
    /**
     * A single static monitor for all instances. In this class, every read or write of
     * scannedDevices holds it, including initScanners, updateDeviceList and both list callbacks.
     */
    public static final Object lock = new Object();
    /**
     * Set by onCommandReceived. Every notification to the client reads the target through
     * targetRef.get() and is skipped when that returns null.
     */
    public DeviceCommand discoveryListener;
    public Context context;
    public WifiDeviceScanner2 mApScanner;
    public DeviceDiscoverer2 mDeviceDiscoverer;
    public WifiDeviceScanner2 mOverseaCoapScanner;
    public DeviceScanCallback mScanCallback;
    public DeviceScanCallback mSoftApScanCallback;
    /**
     * Collects the repeaters found by the coap scan, with duplicates removed by serial number in
     * handleCoapDevices. WifiRepeaterCoapScanCallback clears it when a scan round finishes.
     */
    public List<AddDeviceInfo> coapDevices = new ArrayList<>();
    public DeviceScanCallback mCoapScanCallback;
    public ServiceBinder binder = new ServiceBinder();
    /**
     * Holds the size of coapDevices when the last refresh event was sent. handleCoapDevices sends
     * another one only when the size differs from this value.
     */
    public int lastExtenderCount = 0;
    /**
     * Set the first time handleCoapDevices starts a device check. Nothing in this class clears it,
     * so the check starts at most once per service instance.
     */
    public boolean deviceCheckStarted = false;
    // Stops the automatic scan one minute after binding.
    public CountDownTimer mDownTimer = new CountDownTimer(60000L, 10000L) {
        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
            Logger.info(true, AutoScanDeviceService.TAG, "auto timer pass 10s");
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            Logger.info(true, AutoScanDeviceService.TAG, "mDownTimer: onFinish()");
            AutoScanDeviceService.this.stopDiscover();
            if (AutoScanDeviceService.this.mDeviceFilter != null) {
                AutoScanDeviceService.this.mDeviceFilter.stopDiscover();
                AutoScanDeviceService.this.mDeviceFilter = null;
            }
            AutoScanDeviceService.this.stopSelf();
        }
    };
    /**
     * Created on demand in onFinished and set back to null whenever it is stopped, so a later
     * onFinished builds a new one.
     */
    public DeviceDiscoverManager mDeviceFilter;
    /**
     * Each initScanners call replaces it with a new empty list. updateDeviceList refills its
     * contents in place and the discovery-finished callbacks clear it.
     */
    public List<AddDeviceInfo> scannedDevices;

    @Override // android.app.Service
    public void onLowMemory() {
        super.onLowMemory();
        onDestroy();
    }

    /**
     * Ignores a null device or an empty SSID. The SSID is appended without a duplicate check, so
     * showScanDialog calls hasUnknownDevice first.
     */
    public static void addUnknownDevice(AddDeviceInfo device) {
        if (device == null) {
            return;
        }
        Logger.info(true, TAG, "addUnknownDevice enter: ", device);
        String ssid = device.getSsid();
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        unknownSsids.add(ssid);
    }

    /**
     * A null device counts as already known (returns true), so showScanDialog never tries to
     * record it. Otherwise it searches the list in order and stops at the first SSID match.
     */
    public static boolean hasUnknownDevice(AddDeviceInfo deviceInfo) {
        Logger.info(true, TAG, " hasUnknownDevice enter: ", deviceInfo);
        if (deviceInfo == null) {
            Logger.warn(true, TAG, " hasUnknownDevice deviceInfo == null");
            return true;
        }
        for (String ssidValue : unknownSsids) {
            if (TextUtils.equals(ssidValue, deviceInfo.getSsid())) {
                Logger.warn(true, TAG, " hasUnknownDevice ", SecurityHelper.maskSensitive(ssidValue));
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same guards as addUnknownDevice. Repeated calls append duplicates, which lookups
     * tolerate because they stop at the first match.
     */
    public static void addRejectedDevice(AddDeviceInfo device) {
        if (device == null) {
            return;
        }
        Logger.info(true, TAG, "addDelDevice = ", SecurityHelper.maskSensitive(device.getSsid()));
        String ssid = device.getSsid();
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        rejectedSsids.add(ssid);
    }

    /**
     * A null SSID returns false, the opposite of hasUnknownDevice's null handling. Any other SSID
     * returns true when it equals a rejected entry.
     */
    public static boolean isSsidRejected(String ssid) {
        if (ssid == null) {
            return false;
        }
        for (String ssidValue : rejectedSsids) {
            if (TextUtils.equals(ssidValue, ssid)) {
                Logger.warn(true, TAG, "ssid has reject ", SecurityHelper.maskSensitive(ssidValue));
                return true;
            }
        }
        return false;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Stored so that onFinished can pass a Context to isConnectedToRouterWifi.
        this.context = this;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        Logger.info(true, TAG, "AutoScanService onDestroy");
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        Logger.info(true, TAG, "onBind");
        initScanners();
        EventBus.register(this, 2, "connecttion_changed", "scantype_changed", "hw_account_state_changed", "appstate_on_background", "hilink_login_state_changed");
        this.mDownTimer.start();
        return this.binder;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        // Stops the scans, the timer and the device filter, but does not stop the service itself.
        releaseScanners();
        return super.onUnbind(intent);
    }

    /**
     * Unregisters from the event bus first, so that no event can restart a scan during teardown.
     * The oversea coap scanner is stopped only in global region or version builds, the same
     * condition under which it is created. mDeviceDiscoverer is left untouched.
     */
    public final void releaseScanners() {
        EventBus.unregister(this);
        WifiDeviceScanner2 wifiDeviceScanner = this.mApScanner;
        if (wifiDeviceScanner != null) {
            wifiDeviceScanner.stopScan();
        }
        if ((CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion()) && this.mOverseaCoapScanner != null) {
            this.mOverseaCoapScanner.stopScan();
        }
        CountDownTimer countDownTimer = this.mDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (this.mDeviceFilter != null) {
            this.mDeviceFilter.stopDiscover();
            this.mDeviceFilter = null;
        }
    }

    /**
     * Creates each callback and scanner only if it is still missing, so repeated binds reuse them.
     * scannedDevices is the exception and is always replaced. AP and soft-AP scans share the
     * scanner from WifiDeviceScanner2.getInstance and differ only in the callback passed to
     * startScan. The coap callback and scanner exist only in global builds.
     */
    public final void initScanners() {
        if (this.mScanCallback == null) {
            this.mScanCallback = new ScanCallback2(this);
        }
        if (this.mSoftApScanCallback == null) {
            this.mSoftApScanCallback = new DeviceSoftApScanCallback(this);
        }
        if ((CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion()) && this.mCoapScanCallback == null) {
            this.mCoapScanCallback = new WifiRepeaterCoapScanCallback(this);
        }
        synchronized (lock) {
            this.scannedDevices = new ArrayList<>();
        }
        if (this.mApScanner == null) {
            this.mApScanner = WifiDeviceScanner2.getInstance();
        }
        if ((CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion()) && this.mOverseaCoapScanner == null) {
            this.mOverseaCoapScanner = new WifiDeviceScanner2();
        }
        if (this.mDeviceDiscoverer == null) {
            this.mDeviceDiscoverer = new DeviceDiscoverer2();
        }
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null) {
            return;
        }
        String action = event.name;
        if (TextUtils.isEmpty(action)) {
            Logger.warn(true, TAG, " eventBus catch Null action");
            return;
        }
        Logger.info(true, TAG, "eventBus action: ", action);
        // Turns the action name into an index for the dispatch below. An unrecognised action keeps
        // -1 and falls through to the return after the index-4 check.
        int i = -1;
        switch (action) {
            case "appstate_on_background":
                i = 3;
                break;
            case "hilink_login_state_changed":
                i = 4;
                break;
            case "scantype_changed":
                i = 2;
                break;
            case "connecttion_changed":
                i = 0;
                break;
            case "hw_account_state_changed":
                i = 1;
                break;
            default:
                break;
        }
        // Index 0 (connection change) and index 1 (account change) skip this block and go to the
        // connect-type handling at the end. Index 2 reruns the scan chosen by scan type, index 3
        // handles going to the background, and index 4 reruns the scan chosen by connect type.
        if (i != 0 && i != 1) {
            if (i == 2) {
                justHandleHiLinkWifi();
                return;
            }
            if (i != 3) {
                if (i != 4) {
                    return;
                }
                startScanByConnectType();
                return;
            }
            Logger.info(true, TAG, "EventBusMsgType.APP_STATE_ON_BACKGROUND");
            // When the app moves to the background, scanning stops and the service stops itself.
            // For an MBB device type this event does nothing.
            if (!DeviceTypeUtils.isMbbDevice()) {
                releaseScanners();
                stopSelf();
                return;
            }
            return;
        }
        // Example: in a global build with connect type 1, only the coap scan starts. With connect
        // type 4, startScanByConnectType runs. The second check reads the connect type again
        // rather than reusing mConnectType.
        int mConnectType = DataBaseApi.getConnectType();
        if ((CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion()) && mConnectType == 1) {
            startScanOverseaDeviceCoap();
        }
        if (DataBaseApi.getConnectType() == 4) {
            startScanByConnectType();
        }
    }

    /**
     * Acts only on scan types 1, 2 and 3. Types 1 and 2 reload the device list from
     * AddDeviceInfoProvider and then start the AP scan, while type 3 starts the soft-AP scan. The
     * scan type is read a second time, and that second value decides the branch.
     */
    private void justHandleHiLinkWifi() {
        int scanType = DataBaseApi.getScanType();
        Logger.info(true, TAG, "eventBus scanType:", Integer.valueOf(scanType));
        if (scanType == 1 || scanType == 2 || scanType == 3) {
            int scnaType = DataBaseApi.getScanType();
            Logger.info(true, TAG, "justHandleHiLinkWifi scanType: ", Integer.valueOf(scnaType));
            if (scnaType == 1 || scnaType == 2) {
                updateDeviceList(AddDeviceInfoProvider.getDeviceList());
                startAutoScanWifiAp();
            } else if (scnaType == 3) {
                startDevSoftApScan();
            }
        }
    }

    @Override
    public void onCommandReceived(DeviceCommand deviceCommand) {
        // Replaces any earlier listener, so the last command received is the only one notified.
        this.discoveryListener = deviceCommand;
    }

    /**
     * deviceInfoList must not be null because addAll is called on it. The list is refilled in
     * place rather than replaced, so a reference taken from scannedDevices under the lock sees the
     * new contents. The call does nothing before initScanners has run.
     */
    public final void updateDeviceList(List<AddDeviceInfo> deviceInfoList) {
        Logger.info(true, TAG, "updateDeviceList: in");
        synchronized (lock) {
            if (this.scannedDevices != null) {
                this.scannedDevices.clear();
                this.scannedDevices.addAll(deviceInfoList);
            }
        }
    }

    /**
     * Does nothing before initScanners has created the scanner. Results arrive in ScanCallback2.
     */
    public void startAutoScanWifiAp() {
        if (this.mApScanner == null) {
            return;
        }
        Logger.info(true, TAG, "startAutoScanWifiAp enter");
        this.mApScanner.startScan(this.mScanCallback);
    }

    /**
     * Uses the same shared scanner as startAutoScanWifiAp, but results arrive in
     * DeviceSoftApScanCallback.
     */
    public void startDevSoftApScan() {
        if (this.mApScanner == null) {
            return;
        }
        Logger.info(true, TAG, "startDevSoftApScan enter");
        this.mApScanner.startScan(this.mSoftApScanCallback);
    }

    /**
     * Stops any running coap scan before rescheduling, so repeated connection events do not stack
     * scan tasks. It does nothing outside global builds, where the scanner is never created.
     */
    private void startScanOverseaDeviceCoap() {
        WifiDeviceScanner2 coapScanner = this.mOverseaCoapScanner;
        if (coapScanner == null) {
            return;
        }
        DeviceScanCallback coapCallback = this.mCoapScanCallback;
        Logger.info(true, "ut2", "startScanOverseaDeviceCoap");
        coapScanner.stopScan();
        coapScanner.callback = coapCallback;
        Logger.info(true, "ut2", "scanOverseaCoapDevice SDK api ", Integer.valueOf(Build.VERSION.SDK_INT), ", interval ", Integer.valueOf(coapScanner.interval));
        // On API 28 and higher the interval is forced to 10000 ms. On lower levels it keeps the
        // scanner's own value.
        if (Build.VERSION.SDK_INT >= 28) {
            coapScanner.interval = 10000;
        }
        // Repeat the coap scan for one minute at the scanner's interval.
        int scanCount = 60000 / coapScanner.interval;
        coapScanner.scanTask = new WifiDeviceScanner2.ScanTask(coapScanner.callback);
        // Passes the repeat count and interval from above along with the new task, which reports
        // through the coap callback set on the scanner.
        AiLifeDeviceManager.getInstance().scheduleTask(scanCount, coapScanner.interval, 0, 4, coapScanner.scanTask);
    }

    /**
     * Tells the client that discovery has ended. Nothing happens when no command has been received
     * or its target is no longer reachable.
     */
    void stopDiscover() {
        DeviceCommand deviceCommand = this.discoveryListener;
        if (deviceCommand != null) {
            Object target = deviceCommand.targetRef.get();
            if (target != null) {
                deviceCommand.onFinish(target);
            }
        }
    }

    /**
     * Starts the actual scanning once the client signals through CommandListener. In a home that
     * is shared with the user but not owned by them (when home sharing is supported), it returns
     * before any scan, device filter or CPE report starts. A login status of 1 chooses the scan by
     * scan type; any other status chooses it by connect type.
     */
    @Override
    public void onFinished() {
        int loginStatus = DataBaseApi.getHmsLoginState();
        Logger.info(true, TAG, "loginStatus: ", Integer.valueOf(loginStatus), "startAutoScanDevice");
        if (CustCommUtil.isHomeSharingSupported() && !BannerUtil.isOwnerHome(DataBaseApi.getCurrentHomeId())) {
            Logger.warn(true, TAG, "member house don't scan device");
            return;
        }
        if (loginStatus == 1) {
            int scanType = DataBaseApi.getScanType();
            Logger.info(true, TAG, "scanType: ", Integer.valueOf(scanType));
            // Scan types -6, -5, -1, 0 and 4 always start the AP scan. Type -4 starts it only on
            // router Wi-Fi and type -2 only when ApScanSupport allows it. Types 1 and 2 reload the
            // list first, type 3 starts the soft-AP scan, and any other value starts nothing.
            switch (scanType) {
                case -6:
                case -5:
                case -1:
                case 0:
                case 4:
                    startAutoScanWifiAp();
                    break;
                case -4:
                    if (isConnectedToRouterWifi(this.context)) {
                        startAutoScanWifiAp();
                        break;
                    }
                    break;
                case -2:
                    if (ApScanSupport.isSupported()) {
                        startAutoScanWifiAp();
                        break;
                    }
                    break;
                case 1:
                case 2:
                    updateDeviceList(AddDeviceInfoProvider.getDeviceList());
                    startAutoScanWifiAp();
                    break;
                case 3:
                    startDevSoftApScan();
                    break;
                default:
                    break;
            }
        } else {
            startScanByConnectType();
        }
        // Reuses an existing filter but calls startDiscover again with a new callback on every
        // call. CPE reporting then starts regardless of which scan, if any, was chosen above.
        if (this.mDeviceFilter == null) {
            this.mDeviceFilter = new DeviceDiscoverManager();
        }
        this.mDeviceFilter.startDiscover(new DeviceFilterCallback(this));
        OutdoorCpeConnectManager.getInstance().startReportFindCpe(new CpeReportCallback(this));
    }

    /**
     * Connect types -1, 0, 1 and 5 reach the AP scan at the end, and type 3 starts the soft-AP
     * scan. Type 4 reloads the device list, then starts the soft-AP scan in a global build with
     * HiLink login, otherwise the AP scan. Any other type, for example 2, starts nothing.
     */
    public void startScanByConnectType() {
        int connectType = DataBaseApi.getConnectType();
        Logger.info(true, TAG, "connectType: ", Integer.valueOf(connectType));
        if (connectType != -1 && connectType != 0 && connectType != 1) {
            if (connectType == 3) {
                startDevSoftApScan();
                return;
            } else if (connectType == 4) {
                updateDeviceList(AddDeviceInfoProvider.getDeviceList());
                if ((CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion()) && DataBaseApi.getHilinkLoginState()) {
                    startDevSoftApScan();
                    return;
                } else {
                    startAutoScanWifiAp();
                    return;
                }
            } else if (connectType != 5) {
                return;
            }
        }
        startAutoScanWifiAp();
    }

    /**
     * True only when Wi-Fi is connected and the network is not a device's own AP.
     */
    public static boolean isConnectedToRouterWifi(Context context) {
        return NetworkUtils.isWifiConnected(context) && !NetworkUtils.isDeviceApWifi(context);
    }

    public static boolean isWifiUnconnected(Context context) {
        return !NetworkUtils.isWifiConnected(context);
    }

    /**
     * Gives the same result as isWifiUnconnected.
     */
    public static boolean isWifiUnavailable(Context context) {
        return isWifiUnconnected(context);
    }

    /**
     * Returns false for a null device or an empty SSID, and also when the SSID is rejected. It
     * returns true for every other device.
     */
    public final boolean isShowThisDevice(AddDeviceInfo deviceInfo) {
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getSsid())) {
            for (String ssidValue : rejectedSsids) {
                if (TextUtils.equals(ssidValue, deviceInfo.getSsid())) {
                    return false;
                }
            }
            return true;
        }
        Logger.warn(true, TAG, "isShowThisDevice empty");
        return false;
    }

    /**
     * Needs both a device and a client command. Rejected or SSID-less devices are dropped, and the
     * rest go to onDiscoverRouter only while the target is still reachable.
     */
    public final void discoverNewRouter(AddDeviceInfo deviceInfo) {
        if (deviceInfo != null && this.discoveryListener != null) {
            if (!isShowThisDevice(deviceInfo)) {
                Logger.info(true, TAG, "ssid has reject ", SecurityHelper.maskSensitive(deviceInfo.getSsid()));
                return;
            }
            DeviceCommand deviceCommand = this.discoveryListener;
            Object target = deviceCommand.targetRef.get();
            if (target != null) {
                deviceCommand.onDiscoverRouter(target, deviceInfo);
                return;
            }
            return;
        }
        Logger.warn(true, TAG, "discoverNewRouter empty");
    }

    // Removes devices that must not trigger the scan dialog.
    public static List<AddDeviceInfo> filterDevices(AutoScanDeviceService service, List<AddDeviceInfo> scanned) {
        if (StringUtils2.isListEmpty(scanned)) {
            return scanned;
        }
        List<AddDeviceInfo> moveObj = new ArrayList<>(10);
        for (AddDeviceInfo devInfo : scanned) {
            if (devInfo != null) {
                String deviceType = devInfo.getDeviceTypeId();
                // Smart speakers are always removed, before any region or SSID rule is checked.
                if (ProductUtils.isSmartSpeaker(deviceType, devInfo.getFactoryId())) {
                    Logger.warn(true, TAG, "filterDevice scan AI Speaker，but no show");
                    moveObj.add(devInfo);
                } else {
                    String productId = devInfo.getProductId();
                    // These two product IDs are always removed.
                    if (TextUtils.equals(productId, "186J") || TextUtils.equals(productId, "110E")) {
                        Logger.info(true, TAG, "mobusi alarm and rabbit don't show scan dialog");
                        moveObj.add(devInfo);
                    } else {
                        boolean isHuaweiRepeterForOversea = CustCommUtil.isGlobalRegion() || CustCommUtil.isGlobalVersion();
                        boolean isHuaweiRepeterForOversea2 = isHuaweiRepeterForOversea && DeviceUtils.isHuaweiRepeter(deviceType, devInfo.getFactoryId());
                        // In global builds, a repeater that came from the coap source skips every
                        // remaining rule and stays in the list.
                        if (!isHuaweiRepeterForOversea2 || !TextUtils.equals("coap", devInfo.getSourceType())) {
                            boolean isCommonDevice = (ProductUtils.isRouterMbbDeviceByType(deviceType) || AddDeviceInfoFactory.isNetworkDeviceType(deviceType)) ? false : true;
                            // This check uses only isGlobalRegion. A global version outside the
                            // global region therefore keeps common devices, subject only to the
                            // rejected-SSID check below.
                            if (CustCommUtil.isGlobalRegion() && isCommonDevice) {
                                moveObj.add(devInfo);
                                Logger.warn(true, TAG, "run isGlobalRegion and isCommonDevice branch");
                            } else {
                                // A duplicate entry in rejectedSsids adds the same device to
                                // moveObj more than once, which removeAll tolerates.
                                for (String ssid : rejectedSsids) {
                                    if (TextUtils.equals(ssid, devInfo.getSsid())) {
                                        moveObj.add(devInfo);
                                    }
                                }
                            }
                        } else {
                            Logger.warn(true, TAG, "run isHuaweiRepeterForOversea and coap branch");
                        }
                    }
                }
            }
        }
        // removeAll matches by AddDeviceInfo.equals and removes every equal element.
        scanned.removeAll(moveObj);
        Logger.info(true, TAG, "filterDevice size ", Integer.valueOf(scanned.size()));
        return scanned;
    }

    /**
     * Keeps only "softap" entries whose SSID is not rejected. The list is changed in place and
     * returned. Entries must be non-null because getSourceType is called on each one. Example:
     * [softap A, coap B, softap C with a rejected SSID] becomes [A].
     */
    public static List<AddDeviceInfo> filterNoSetRouterFromWifiScan(AutoScanDeviceService service, List<AddDeviceInfo> dvc) {
        List<AddDeviceInfo> movingObj = new ArrayList<>(10);
        for (AddDeviceInfo devInfo : dvc) {
            if (!"softap".equals(devInfo.getSourceType())) {
                movingObj.add(devInfo);
            } else {
                for (String ssid : rejectedSsids) {
                    if (TextUtils.equals(ssid, devInfo.getSsid())) {
                        movingObj.add(devInfo);
                    }
                }
            }
        }
        // If removeAll throws ArrayIndexOutOfBoundsException, the exception is logged and the list
        // is returned in whatever state it has reached.
        try {
            dvc.removeAll(movingObj);
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.error(true, TAG, "filterDevices.removeAll exception");
        }
        Logger.info(true, TAG, "filterNoSetRouterFromWifiScan size ", Integer.valueOf(dvc.size()));
        return dvc;
    }

    /**
     * Receives AP-scan results. BaseScanCallback hands the service over as an Object, which each
     * override casts back.
     */
    public static final class ScanCallback2 extends BaseScanCallback {
        public ScanCallback2(AutoScanDeviceService autoScanDeviceService) {
            super(autoScanDeviceService);
        }

        /**
         * Drops installed devices first, then replaces scannedDevices with the rest and filters
         * that list in place under the lock. If a device filter exists, its result becomes the
         * working list. Only the first remaining device goes to the client in each callback.
         */
        public void handleDiscoveredDevices(AutoScanDeviceService service, List<AddDeviceInfo> deviceInfoList) {
            Logger.info(true, "AutoScanDeviceService.ScanCallback", "mBaseCallback: onDeviceDiscovered");
            List<AddDeviceInfo> installedDevices = DecisionBroadcastSender.filterInstalledDevices(deviceInfoList);
            if (service != null) {
                AutoScanDeviceService.updateDevices(service, installedDevices);
                synchronized (AutoScanDeviceService.lock) {
                    List<AddDeviceInfo> deviceInfos = service.scannedDevices;
                    AutoScanDeviceService.filterDevices(service, deviceInfos);
                    if (deviceInfos != null && !deviceInfos.isEmpty()) {
                        if (service.mDeviceFilter != null) {
                            // Only the local reference is reassigned here. scannedDevices itself
                            // keeps the filterDevices result.
                            deviceInfos = service.mDeviceFilter.filterWifiApDevices(deviceInfos);
                        }
                        if (deviceInfos.isEmpty()) {
                            return;
                        }
                        AddDeviceInfo deviceInfo = deviceInfos.get(0);
                        if (deviceInfo != null) {
                            Logger.info(true, AutoScanDeviceService.TAG, "onDeviceDiscovered show dialog:", deviceInfo.getProductId());
                            AutoScanDeviceService.showScanDialog(service, deviceInfo);
                        }
                    }
                }
            }
        }

        @Override
        public void onDeviceDiscovered(Object service, List deviceInfoList) {
            handleDiscoveredDevices((AutoScanDeviceService) service, deviceInfoList);
        }

        /**
         * Clears scannedDevices at the end of each round so the next round starts empty. A null or
         * empty list only logs.
         */
        public void handleDiscoveryFinished(AutoScanDeviceService service) {
            Logger.info(true, "AutoScanDeviceService.ScanCallback", "mBaseCallback: onDeviceDiscoveryFinished");
            AutoScanDeviceService serviceEx = service;
            if (serviceEx == null) {
                return;
            }
            synchronized (AutoScanDeviceService.lock) {
                if (serviceEx.scannedDevices != null) {
                    if (!serviceEx.scannedDevices.isEmpty()) {
                        Logger.info(true, "AutoScanDeviceService.ScanCallback", "mBaseCallback: scan ", Integer.valueOf(serviceEx.scannedDevices.size()), " devices");
                        serviceEx.scannedDevices.clear();
                        return;
                    }
                }
                Logger.info(true, "AutoScanDeviceService.ScanCallback", "mBaseCallback: have not any device");
            }
        }

        @Override
        public void onDeviceDiscoveryFinished(Object service) {
            handleDiscoveryFinished((AutoScanDeviceService) service);
        }

        @Override
        public void onMessage(Object scanDeviceService, String message) {
        }

        @Override
        public void onFailure(Object service, Object deviceInfo) {
            Logger.warn(true, "AutoScanDeviceService.ScanCallback", "mBaseCallback: onFailure");
        }
    }

    /**
     * Receives soft-AP scan results. Unlike ScanCallback2, it does not filter out installed
     * devices and does not consult the device filter.
     */
    public static final class DeviceSoftApScanCallback extends BaseScanCallback {
        public DeviceSoftApScanCallback(AutoScanDeviceService autoScanDeviceService) {
            super(autoScanDeviceService);
        }

        /**
         * Replaces scannedDevices with the new list and, if it is not empty, keeps only soft-AP
         * entries with SSIDs that are not rejected. The first one left is sent to the client.
         */
        public void handleDiscoveredDevices(AutoScanDeviceService service, List<AddDeviceInfo> deviceList) {
            Logger.info(true, "AutoScanDeviceService.DeviceSoftApScanCallback", "onDeviceDiscovered");
            AutoScanDeviceService service2 = service;
            if (service2 != null) {
                AutoScanDeviceService.updateDevices(service2, deviceList);
                synchronized (AutoScanDeviceService.lock) {
                    if (!StringUtils2.isListEmpty(service2.scannedDevices)) {
                        List<AddDeviceInfo> showList = service2.scannedDevices;
                        AutoScanDeviceService.filterNoSetRouterFromWifiScan(service2, showList);
                        if (showList != null && !showList.isEmpty()) {
                            AutoScanDeviceService.showScanDialog(service2, showList.get(0));
                        }
                    }
                }
            }
        }

        @Override
        public void onDeviceDiscovered(Object service, List deviceList) {
            handleDiscoveredDevices((AutoScanDeviceService) service, deviceList);
        }

        /**
         * Clears scannedDevices when the round ends. A null or empty list only logs.
         */
        public void handleDiscoveryFinished(AutoScanDeviceService service) {
            Logger.info(true, "AutoScanDeviceService.DeviceSoftApScanCallback", "onDeviceDiscoveryFinished");
            AutoScanDeviceService service2 = service;
            if (service2 == null) {
                return;
            }
            synchronized (AutoScanDeviceService.lock) {
                if (service2.scannedDevices != null) {
                    if (!service2.scannedDevices.isEmpty()) {
                        Logger.info(true, "AutoScanDeviceService.DeviceSoftApScanCallback", "scan ", Integer.valueOf(service2.scannedDevices.size()), " devices");
                        service2.scannedDevices.clear();
                        return;
                    }
                }
                Logger.info(true, "AutoScanDeviceService.DeviceSoftApScanCallback", "have not any device");
            }
        }

        @Override
        public void onDeviceDiscoveryFinished(Object service) {
            handleDiscoveryFinished((AutoScanDeviceService) service);
        }

        @Override
        public void onMessage(Object scanDeviceService, String message) {
        }

        @Override
        public void onFailure(Object service, Object deviceInfo) {
            Logger.warn(true, "AutoScanDeviceService.DeviceSoftApScanCallback", "onFailure");
        }
    }

    /**
     * Receives results from the oversea coap scan started by startScanOverseaDeviceCoap.
     */
    public static final class WifiRepeaterCoapScanCallback extends BaseScanCallback {
        public WifiRepeaterCoapScanCallback(AutoScanDeviceService autoScanDeviceService) {
            super(autoScanDeviceService);
        }

        @Override
        public void onDeviceDiscovered(Object service, List deviceInfoList) {
            // Drops installed devices before handleCoapDevices adds new repeaters to coapDevices.
            AutoScanDeviceService scanDeviceService = (AutoScanDeviceService) service;
            Logger.info(true, "AutoScanDeviceService.WifiRepeaterCoapScanCallback", "onDeviceDiscovered");
            List<AddDeviceInfo> installedDevices = DecisionBroadcastSender.filterInstalledDevices(deviceInfoList);
            if (scanDeviceService != null) {
                AutoScanDeviceService.handleCoapDevices(scanDeviceService, installedDevices);
            }
        }

        @Override
        public void onDeviceDiscoveryFinished(Object service) {
            // Clears coapDevices at the end of each round. lastExtenderCount and
            // deviceCheckStarted keep their values.
            AutoScanDeviceService deviceService = (AutoScanDeviceService) service;
            Logger.info(true, "AutoScanDeviceService.WifiRepeaterCoapScanCallback", "onDeviceDiscoveryFinished");
            if (deviceService != null) {
                List<AddDeviceInfo> list = deviceService.coapDevices;
                if (list != null && !list.isEmpty()) {
                    deviceService.coapDevices.clear();
                    Logger.info(true, "AutoScanDeviceService.WifiRepeaterCoapScanCallback", "scan ", Integer.valueOf(deviceService.coapDevices.size()), " devices");
                    return;
                }
                Logger.info(true, "AutoScanDeviceService.WifiRepeaterCoapScanCallback", "have not any device");
            }
        }

        @Override
        public void onMessage(Object scanDeviceService, String message) {
        }

        @Override
        public void onFailure(Object service, Object deviceInfo) {
            Logger.warn(true, "AutoScanDeviceService.WifiRepeaterCoapScanCallback", "onFailure");
        }
    }

    /**
     * Static bridge so the nested callbacks can refill scannedDevices through updateDeviceList.
     */
    public static void updateDevices(AutoScanDeviceService service, List<AddDeviceInfo> moveDevices) {
        service.updateDeviceList(moveDevices);
    }

    /**
     * Requests the product icon for every non-null device, even when no client is listening. A
     * device with source "unknown" has its SSID recorded once in unknownSsids, and then the device
     * goes to the client's onResult while the target is reachable.
     */
    public static void showScanDialog(AutoScanDeviceService service, AddDeviceInfo moveDevice) {
        if (moveDevice == null) {
            return;
        }
        String source = moveDevice.getSourceType();
        DeviceIconCache.downloadIcon(moveDevice.getProductId(), moveDevice.getSubProductId(), "iconD.png");
        if (TextUtils.equals("unknown", source) && !hasUnknownDevice(moveDevice)) {
            addUnknownDevice(moveDevice);
        }
        if (service.discoveryListener != null) {
            Logger.info(true, TAG, "showScanDialog, productId:", moveDevice.getProductId());
            DeviceCommand deviceCommand = service.discoveryListener;
            Object target = deviceCommand.targetRef.get();
            if (target != null) {
                deviceCommand.onResult(target, moveDevice);
            }
        }
    }

    // Collects newly found Huawei repeaters discovered over coap and starts the device check for the first one.
    public static void handleCoapDevices(AutoScanDeviceService service, List<AddDeviceInfo> mCoapScannedDevices) {
        AutoScanDeviceService coapDeviceService = service;
        if (mCoapScannedDevices != null) {
            // addList gathers this batch's new repeaters and is appended to coapDevices only after
            // the loop.
            List<AddDeviceInfo> addList = (List) SharedHelpers.logAndCreateList(true, TAG, new Object[]{" deviceInfo.size: ", Integer.valueOf(mCoapScannedDevices.size())});
            for (AddDeviceInfo addDeviceInfo : mCoapScannedDevices) {
                if (addDeviceInfo != null) {
                    String device_coap = addDeviceInfo.getSourceType();
                    boolean isNewDevice = true;
                    String deviceSn = addDeviceInfo.getDeviceSn();
                    String deviceType = addDeviceInfo.getDeviceTypeId();
                    Logger.info(true, TAG, " deviceType: ", deviceType, "sourceType: ", device_coap);
                    // Accepts only repeaters whose source is "coap". A device counts as new unless
                    // a stored device has the same non-empty serial, so a device with an empty
                    // serial is always added. Devices within one batch are not compared with each
                    // other.
                    if (DeviceUtils.isHuaweiRepeter(deviceType, addDeviceInfo.getFactoryId()) && TextUtils.equals(device_coap, "coap")) {
                        for (AddDeviceInfo device : coapDeviceService.coapDevices) {
                            if (!TextUtils.isEmpty(deviceSn) && device != null && deviceSn.equals(device.getDeviceSn())) {
                                Logger.info(true, TAG, " add a new wifi repeater");
                                isNewDevice = false;
                            }
                        }
                        if (isNewDevice) {
                            addList.add(addDeviceInfo);
                        }
                    } else {
                        Logger.warn(true, TAG, " the device is not wifi repeater founded by coap");
                    }
                }
            }
            coapDeviceService.coapDevices.addAll(addList);
            // Passes the whole accumulated list, not only this batch.
            LocalStateManager.updateCoapDevices(coapDeviceService.coapDevices);
            Logger.info(true, TAG, " mCoapAddDeviceInfos.size()", Integer.valueOf(coapDeviceService.coapDevices.size()));
            List<AddDeviceInfo> deviceList = coapDeviceService.coapDevices;
            // The check starts only when exactly one repeater is stored and no check has started
            // yet. Example: if the first batch brings two repeaters, the size is 2 and no check
            // starts.
            if (deviceList != null && deviceList.size() == 1 && !coapDeviceService.deviceCheckStarted) {
                Logger.info(true, TAG, "start device check");
                coapDeviceService.deviceCheckStarted = true;
                AddDeviceInfo coapDeviceInfo = deviceList.get(0);
                if (coapDeviceInfo != null) {
                    String coapWanIp2 = coapDeviceInfo.getCoapIp();
                    if (!TextUtils.isEmpty(coapWanIp2)) {
                        Logger.info(true, TAG, " coap ip is not empty ");
                        // An address with a leading "/" is stripped and must then match
                        // Patterns.IP_ADDRESS before it is stored. An address without the slash is
                        // stored without validation.
                        if (coapWanIp2.startsWith("/")) {
                            Logger.info(true, TAG, "coapWanIp is startsWith");
                            String coapIp = coapWanIp2.substring(coapWanIp2.indexOf("/") + 1);
                            Logger.info(true, TAG, "coapWanIp is：", SecurityHelper.maskSensitive(coapIp));
                            boolean isAvailable = Pattern.compile("" + Patterns.IP_ADDRESS).matcher(coapIp).matches();
                            Logger.info(true, TAG, " isAvailable is : ", Boolean.valueOf(isAvailable));
                            if (isAvailable) {
                                RestfulServiceConfig.setIp(coapIp);
                                CoapIpHelper.setCoapIp(coapIp);
                            }
                        } else {
                            RestfulServiceConfig.setIp(coapWanIp2);
                            CoapIpHelper.setCoapIp(coapWanIp2);
                        }
                    }
                }
                // Runs even when the IP was empty or failed validation, and even when the first
                // entry is null.
                SmartConnectionManager.getInstance().switchCoapIpAndStartDeviceCheck(coapDeviceInfo);
            }
            // Example: the count goes from 0 to 1 and a refresh is sent. The list is cleared at
            // the end of the round, and one repeater is found again. The count is 1, the same as
            // lastExtenderCount, so no refresh is sent.
            if (!coapDeviceService.coapDevices.isEmpty() && coapDeviceService.coapDevices.size() != coapDeviceService.lastExtenderCount) {
                Logger.info(true, TAG, "refresh wifi extender list");
                coapDeviceService.lastExtenderCount = coapDeviceService.coapDevices.size();
                Intent dataIntent = new Intent();
                EventBus.dispatch(new EventBus.Event2("refresh_drop_down_btn", dataIntent));
                AppContextHelper.getInstance().notifyAppStateChanged(210002);
            }
        }
    }

    /**
     * Returns the service itself, so the client can call onCommandReceived and onFinished on it.
     */
    public class ServiceBinder extends Binder {
        public CommandListener getCommandListener() {
            return AutoScanDeviceService.this;
        }
    }

    /**
     * Static bridge to isShowThisDevice for callers that hold the service instance.
     */
    public static boolean isShowDevice(AutoScanDeviceService service, AddDeviceInfo deviceInfo) {
        return service.isShowThisDevice(deviceInfo);
    }
}
