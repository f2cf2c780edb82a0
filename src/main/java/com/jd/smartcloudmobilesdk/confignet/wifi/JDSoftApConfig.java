/*
 * Sets up a device over its own Wi-Fi hotspot. startConfig registers a scan-results receiver and a
 * Wi-Fi network listener, starts scanning on the handler and sets a 20-second deadline to stop.
 * When a scan finds a hotspot that helper accepts, onScanResults asks the system to join it.
 * handleNetwork then binds the session sockets to that network, passes the home Wi-Fi credentials
 * and starts the UDP exchange. The session's result arrives in connectCallback, which switches
 * back to the home network and either schedules a server bind or reports success. configured,
 * scanPending and configState are shared by the handler, the callbacks and the receiver, and
 * stopConfig clears them and unregisters every listener.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import app.sdk.core.config.EventTracker;
import app.softap.config.BaseConfig2;
import app.softap.config.SoftApBindCallback;
import app.softap.config.SoftApSession;
import app.softap.config.WifiConnectionHelper;
import app.net.request.ApiPaths;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cafebabe.StringUtils2;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 通过设备热点(SoftAP)配网
 */
public class JDSoftApConfig extends BaseConfig2 {
    /**
     * These message codes are handled in handleMessage: start scan asks WifiManager for one scan,
     * stop scan closes the search window, and bind device posts the bind request.
     */
    private static final int MSG_START_SCAN = 1;//开始扫描
    private static final int MSG_STOP_SCAN = 2;//停止扫描
    private static final int MSG_BIND_DEVICE = 3;//绑定设备
    public Context context;
    public Handler handler;
    /**
     * Starts as the product's hotspot name and is replaced by the real SSID once a scan result or
     * the joined network matches.
     */
    public String softApSsid;//热点名称
    /**
     * Set by handleNetwork to the SSID the phone is on and cleared by disconnectAp. A loss is
     * treated as leaving the hotspot only when this equals softApSsid.
     */
    public String targetSsid;//当前连接到的wifi名称
    /**
     * Moves from IDLE to SOCKET when the phone joins the hotspot, then to SUCCESS or FAILURE.
     */
    public ConfigState configState;
    public WifiConnectionHelper helper;//wifi辅助工具
    public SoftApSession.StateListener connectCallback;
    public WifiStateReceiver2 scanReceiver;
    public WifiNetworkCallback networkCallback;

    /**
     * The callback passed to requestNetwork on Android 10 and later, kept so stopConfig can
     * unregister it. networkCallback is the general Wi-Fi listener registered in startConfig.
     */
    public WifiNetworkCallback specifierCallback;
    /**
     * True only between startConfig and stopConfig. While it is false, sendDelayed schedules
     * nothing and onScanResults returns at once.
     */
    public boolean configured;
    public boolean bound;//设备已绑定
    /**
     * True while the hotspot is being searched for. It is cleared when a matching scan result is
     * found or when the stop-scan message fires.
     */
    public boolean scanPending;//待扫描
    /**
     * Set when the 20-second window ends without the phone on the hotspot. Here it only changes
     * the log tag in handleNetwork from auto to manual.
     */
    public boolean manualMode;


    public JDSoftApConfig() {
        // Handler(Callback) uses the Looper of the constructing thread, so this object must be
        // built on a thread that has one. All messages and posts run there.
        handler = new Handler(msg -> handleMessage(msg));

        // Runs when the session reports its result. It acts only while configured and in SOCKET,
        // so a late or repeated result after SUCCESS or FAILURE is ignored.
        connectCallback = (success) -> {
            if (configured && configState == ConfigState.SOCKET) {
                configState = success ? ConfigState.SUCCESS : ConfigState.FAILURE;

                //重新连接到配置的wifi
                WifiConnectionHelper helper1 = helper;
                String wifiSsid = configParam.getWifiSSID();
                // Saved networks store their SSID inside double quotes, so the home SSID is quoted
                // before comparing. enableNetwork with true also disables the other saved
                // networks, which moves the phone back to home Wi-Fi.
                for (WifiConfiguration configuration : helper1.wifiManager.getConfiguredNetworks()) {
                    if (("\"" + wifiSsid + "\"").equals(configuration.SSID)) {
                        helper1.wifiManager.enableNetwork(configuration.networkId, true);
                        break;
                    }
                }
                configParam.getWifiSSID();

                //是新入网方式需要绑定设备
                if(configParam != null && configParam.getDeviceActivateType() == 1){
                    sendDelayed(MSG_BIND_DEVICE, 3000);
                    EventTracker.getInstance().addEvent("A3", success ? "1" : "0", "");
                }else{
                    if (isConnected()) {
                        onConfigSuccess();
                    }
                }
            }
        };//设备配网结果回调

        context = JDSmartSDK.getInstance().getContext();
    }

    /**
     * Schedules only while configured. When configured is false, it instead removes any pending
     * message with that code, so after stopConfig a call such as sendDelayed(MSG_START_SCAN, 3000)
     * clears the code rather than restarting scans.
     */
    public final void sendDelayed(int what, long delay) {
        if (handler != null && configured) {
            handler.sendEmptyMessageDelayed(what, delay);
        } else if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * True when configState is SUCCESS or the session has reached state 4 or higher. It relies on
     * helper having been created by startConfig.
     */
    public final boolean isConnected() {//是否连接上
        return configState == ConfigState.SUCCESS
                || (helper.session != null && helper.session.state >= 4);
    }

    /**
     * Returning false from a Handler.Callback lets the Handler's own handleMessage run too. The
     * plain Handler built in the constructor does nothing there.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            //启动扫描
            case MSG_START_SCAN:
                if (helper != null) {
                    WifiManager wifiManager = helper.wifiManager;
                    if (wifiManager != null) {
                        wifiManager.startScan();
                    }
                }
                break;

            //停止扫描
            case MSG_STOP_SCAN:
                // scan:false is logged only if the hotspot never showed up in scan results before
                // the deadline.
                if (configured && scanPending) {
                    EventTracker.getInstance().addLog("scan:false");
                }
                scanPending = false;
                handler.removeMessages(MSG_START_SCAN);
                String currentSsid = helper != null ? helper.getSsid() : "";
                // If the phone is neither on the hotspot nor connected when the window closes, the
                // flow switches to manual mode and reports through onSoftApConnect(false,
                // softApSsid).
                if (!currentSsid.equals(softApSsid) && !isConnected()) {//未连接上
                    manualMode = true;
                    onSoftApConnect(false, softApSsid);
                }
                break;

            //绑定设备
            case MSG_BIND_DEVICE:
                // The token is sent as {"token": ...} to the bind endpoint, and SoftApBindCallback
                // receives this instance to handle the reply.
                String token = "";
                if (configParam != null) {
                    token = configParam.getToken();
                }

                SoftApBindCallback callback = new SoftApBindCallback(this);
                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("token", token);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NetManager.post(ApiPaths.BIND_DEVICE_URL, jsonData.toString(), callback);
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Synchronized on this instance together with disconnectAp and handleNetwork. It ignores
     * broadcasts once the hotspot was found or the window closed, and takes the first scan result
     * that isTargetSoftAp accepts.
     */
    public final synchronized void onScanResults() {
        if (!configured || !scanPending) {
            return;
        }

        final WifiConnectionHelper helper1 = helper;
        if (helper1 == null) {
            return;
        }
        ScanResult scanResult = null;
        List<ScanResult> results = helper1.wifiManager.getScanResults();
        if (results != null) {
            for(ScanResult result : results){//搜索设备热点
                if (helper1.isTargetSoftAp(result.SSID)) {
                    scanResult = result;
                    break;
                }
            }
        }

        if (scanResult != null) {//找到设备热点
            EventTracker.getInstance().addLog("scan:true");
            // scanPending is cleared before connecting so later scan broadcasts do not start a
            // second connection.
            scanPending = false;
            softApSsid = scanResult.SSID;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10 及以上通过 WifiNetworkSpecifier 请求连接
                specifierCallback = new WifiNetworkCallback();
                WifiConnectionHelper helper2 = helper;
                String ssid = softApSsid;
                if (helper2.context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The request names the hotspot by SSID, requires Wi-Fi and the trusted
                    // capability, and drops the internet capability. The result comes back through
                    // specifierCallback.onAvailable, which leads to handleNetwork.
                    WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid).build();
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .setNetworkSpecifier(specifier)
                            .build();
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) helper2.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        connectivityManager.requestNetwork(request, specifierCallback);
                    }
                }
            } else {//低版本直接添加并连接开放热点
                WifiConnectionHelper helper2 = helper;
                String ssid = softApSsid;
                WifiConfiguration configuration = null;
                WifiManager wifiManager = helper2.wifiManager;
                if (wifiManager != null && ssid != null) {
                    // A saved network matches whether its SSID is stored with or without quotes.
                    for (WifiConfiguration existing : wifiManager.getConfiguredNetworks()) {
                        if (ssid.equals(existing.SSID) || ("\"" + ssid + "\"").equals(existing.SSID)) {
                            configuration = existing;
                            break;
                        }
                    }
                }
                int networkId;
                // If a saved network exists but cannot be removed, its id is reused. Otherwise,
                // when there is none or it was removed, a new open network with KeyMgmt.NONE and a
                // quoted SSID is added.
                if (configuration != null
                        && (helper2.wifiManager == null || !helper2.wifiManager.removeNetwork(configuration.networkId))) {
                    //无法移除已有配置时沿用它
                    networkId = configuration.networkId;
                } else {
                    WifiConfiguration newConfig = new WifiConfiguration();
                    newConfig.allowedAuthAlgorithms.clear();
                    newConfig.allowedGroupCiphers.clear();
                    newConfig.allowedKeyManagement.clear();
                    newConfig.allowedPairwiseCiphers.clear();
                    newConfig.allowedProtocols.clear();
                    newConfig.SSID = "\"" + ssid + "\"";
                    newConfig.wepKeys[0] = "";
                    newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    newConfig.wepTxKeyIndex = 0;
                    networkId = helper2.wifiManager.addNetwork(newConfig);
                }
                // If either enabling or reconnecting fails, the stop timer is replaced with a
                // 5-second one, so the manual fallback in MSG_STOP_SCAN runs after 5 seconds.
                boolean enabled = helper2.wifiManager.enableNetwork(networkId, true);
                boolean reconnected = helper2.wifiManager.reconnect();
                if (!(enabled && reconnected)) {
                    handler.removeMessages(MSG_STOP_SCAN);
                    sendDelayed(MSG_STOP_SCAN, 5000);
                }
            }
            // Pending scan messages are dropped once the hotspot is found. Otherwise another scan
            // runs in 3 seconds, repeating until MSG_STOP_SCAN clears scanPending.
            handler.removeMessages(MSG_START_SCAN);
        } else {//未找到设备热点继续搜索
            sendDelayed(MSG_START_SCAN, 3000);
        }
    }

    /**
     * Acts only when the lost network was the hotspot and not the home Wi-Fi. If the session
     * reached a connected state, success goes through connectCallback; otherwise FAILURE is set.
     * targetSsid is cleared either way, so a repeated loss event does nothing.
     */
    public final synchronized void disconnectAp() {
        if (!TextUtils.isEmpty(targetSsid)) {
            if (!targetSsid.equals(configParam.getWifiSSID()) && targetSsid.equals(softApSsid)) {
                if (isConnected()) {
                    connectCallback.onResult(true);
                } else {
                    configState = ConfigState.FAILURE;
                }
                if (helper != null && helper.session != null) {
                    helper.session.disconnect();
                }
                EventTracker.getInstance().addLog("disconnectAp "+new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
            }
            targetSsid = null;
        }
    }

    /**
     * network is null when the call comes from the network-state broadcast used before API 22.
     */
    public final synchronized void handleNetwork(Network network) {
        if (helper != null) {
            targetSsid = helper.getSsid();//获取连接的wifi热点名称
            // A hotspot joined by the user by hand is recognised as well, because any SSID helper
            // accepts becomes softApSsid.
            if (helper.isTargetSoftAp(targetSsid)) {
                softApSsid = targetSsid;
            }
        }

        if (targetSsid != null && targetSsid.equals(softApSsid)) {//连接在app热点上
            // A repeated onAvailable in SOCKET or SUCCESS returns early and does not restart the
            // exchange. The A2 event is sent only on the first join from IDLE, and a rejoin after
            // FAILURE goes back to SOCKET without it.
            if (configState == ConfigState.SOCKET || configState == ConfigState.SUCCESS) {
                return;
            }
            if (configState == ConfigState.IDLE) {
                EventTracker.getInstance().addEvent("A2", "1", "");
            }
            configState = ConfigState.SOCKET;

            if (helper != null) {
                SoftApSession session = helper.session;
                if (session != null) {
                    //将会话的socket绑定到该网络
                    session.network = network;
                    session.bindUdpSocket(network, session.udpSocket);
                    session.bindTcpSocket(network, session.tcpSocket);

                    //把wifi信息交给会话并开始与设备通信
                    WiFiConfigParam param = helper.wifiParam;
                    if (param != null) {
                        String wifiSsid = param.getWifiSSID();
                        String wifiPwd = param.getWifiPwd();
                        // Null credentials become empty strings. url and token are passed only for
                        // activate type 1.
                        session.ssid = wifiSsid == null ? "" : wifiSsid;
                        session.password = wifiPwd == null ? "" : wifiPwd;
                        if (param.getDeviceActivateType() == 1) {
                            session.url = param.getUrl();
                            session.token = param.getToken();
                        }
                        // Points the session's result at connectCallback, and clears the counters
                        // and last packet before starting the UDP receiver.
                        session.listener = connectCallback;
                        // Resets the session counters and last sent packet so a reconnect starts a
                        // clean exchange.
                        session.state = 0;
                        session.retryCount = 0;
                        session.lastSentPacket = null;
                        session.startUdpReceiver();
                    }
                }
            }
            onSoftApConnect(true, softApSsid);
            String tag = "connect:";
            if (manualMode) {
                tag += "manual ";
            }else {
                tag += "auto ";
            }
            EventTracker.getInstance().addLog(tag + new SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(new Date()));
        } else if (targetSsid != null && targetSsid.equals(configParam.getWifiSSID())) {
            boolean newWpnFlow = (configParam != null && configParam.getDeviceActivateType() == 1);
            if (!newWpnFlow && isConnected()) {
                onConfigSuccess();
            }
        }
    }

    @Override
    public void startConfig() {
        // Does nothing while already configured, so stopConfig must run before starting again.
        if (!configured) {
            configured = true;
            scanPending = true;
            manualMode = false;
            bound = false;
            configState = ConfigState.IDLE;
            softApSsid = (configParam != null) ? configParam.getSoftApName() : "";
            helper = new WifiConnectionHelper(context, configParam);
            if (scanReceiver == null) {
                scanReceiver = new WifiStateReceiver2();
            }

            IntentFilter intentFilter = StringUtils2.actionFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            // From API 22, Wi-Fi changes come through registerNetworkCallback. Earlier versions
            // add the state-change actions to the broadcast filter handled by WifiStateReceiver2.
            // Scan results always come by broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                networkCallback = new WifiNetworkCallback();
                Context helperContext = helper.context;
                if (helperContext != null) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) helperContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback);
                    }
                }
            } else {
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            }
            if (context != null) {
                context.registerReceiver(scanReceiver, intentFilter);
            }

            // Scans at once and closes the search window after 20 seconds. A1 records "1" when the
            // product has a token and "0" when it does not.
            sendDelayed(MSG_START_SCAN, 0L);
            sendDelayed(MSG_STOP_SCAN, 20000L);

            EventTracker tracker = EventTracker.getInstance();
            tracker.configParam = configParam;
            String bindType = TextUtils.isEmpty(configParam != null ? configParam.getToken() : "") ? "0" : "1";
            EventTracker.getInstance().addEvent("A1",bindType,"");
        }
    }

    @Override
    public void stopConfig() {
        // Flags are cleared first so callbacks that arrive during teardown are ignored.
        // removeCallbacksAndMessages(null) then drops every pending message and post.
        configured = false;
        scanPending = false;
        manualMode = false;

        if (helper != null && helper.session != null) {
            helper.session.disconnect();
        }
        handler.removeCallbacksAndMessages(null);
        EventTracker tracker = EventTracker.getInstance();
        // Submits a full report if A4 was recorded and an incomplete one otherwise, then clears
        // the shared EventTracker instance.
        if (tracker.contains("A4")) {
            tracker.submit();
        } else {
            tracker.submitIncomplete();
        }
        tracker.configParam = null;
        EventTracker.instance = null;
        // The receiver is set to null after unregistering, so a second stopConfig does not
        // unregister it again; unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        if (context != null && scanReceiver != null) {
            context.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        if (helper != null) {
            helper.unregisterNetworkCallback(networkCallback);
            helper.unregisterNetworkCallback(specifierCallback);
            specifierCallback = null;
            networkCallback = null;
        }
        release();
    }

    /**
     * SUCCESS and FAILURE are set by connectCallback or disconnectAp.
     */
    public enum ConfigState {
        IDLE,           // 未开始
        SOCKET,         // 连接到设备AP
        SUCCESS,
        FAILURE,
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Only networks helper treats as Wi-Fi are handled. The work is posted to the handler so
         * handleNetwork runs on the handler thread, not the ConnectivityManager callback thread.
         */
        @Override
        public void onAvailable(@NonNull final Network network) {
            super.onAvailable(network);
            network.toString();
            WifiConnectionHelper helper1 = helper;
            if (helper1 != null && helper1.isWifiNetwork(network)) {
                handler.post(() -> connectNetwork(network));
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            network.toString();
            // Any lost network triggers disconnectAp, which itself checks whether the phone was on
            // the hotspot.
            handler.post(JDSoftApConfig.this::disconnectAp);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
        }

        private void connectNetwork(@NonNull Network network) {
            handleNetwork(network);
        }
    }

    /**
     * Scan results always go to onScanResults. Before API 22, CONNECTED goes to
     * handleNetwork(null) and DISCONNECTED goes to disconnectAp.
     */
    public class WifiStateReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                onScanResults();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.State state = networkInfo != null ? networkInfo.getState() : null;
                if (state == NetworkInfo.State.CONNECTED) {
                    handleNetwork(null);
                } else if (state == NetworkInfo.State.DISCONNECTED) {
                    disconnectAp();
                }
            }
        }
    }
}
