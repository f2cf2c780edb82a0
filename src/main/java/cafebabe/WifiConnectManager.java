/*
 * Drives a Wi-Fi connection to one requested SSID as a chain of handler messages, and reports
 * either the gateway IP or a timeout to the request's callback. The connect, reconnect and
 * connect-by-id messages hand their work to thread-pool tasks. The check message polls every 100
 * ms until the current SSID equals the requested one, and then the DHCP message polls until a
 * gateway address appears. Success and timeout both clear every pending message before calling
 * back. connectSsidRequest must be set and valid before these messages arrive, and the WifiManager
 * is a static shared by all instances.
 */
package cafebabe;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 * wifi连接操作封装类
 */
public class WifiConnectManager {
    /**
     * Message codes dispatched by ConnectHandler.handleMessage; the reconnect code also needs an
     * Integer network id in msg.obj.
     */
    private static final int HANDLE_NETWORK_CONNECT = 0;
    private static final int HANDLE_NETWORK_CONNECT_TIMEOUT = 1;
    private static final int HANDLE_NETWORK_CONNECTION_CHECK = 2;
    private static final int HANDLE_NETWORK_RECONNECT = 3;
    private static final int HANDLE_NETWORK_DHCP_SUCCESS = 4;
    private static final int HANDLE_CONNECT_WIFI_BY_NETWORK_ID = 5;
    /**
     * Poll interval in milliseconds, used for both the SSID check and the gateway check.
     */
    private static final long DELAY_WAIT_DHCP_IP = 100L;
    /**
     * Set once, under lock, by the first constructor that finds it null; later instances reuse it.
     */
    public static WifiManager wifiManager;
    public static final Object lock = new Object();
    public Handler handler;
    public ConnectSsidRequest connectSsidRequest;

    /**
     * Messages are handled on the given looper's thread, or on the main thread when looper is
     * null.
     */
    public WifiConnectManager(Looper looper) {
        synchronized (lock) {
            if (wifiManager == null) {
                wifiManager = WifiNetworkUtil.getWifiManager();
            }
        }
        if (looper != null) {
            handler = new ConnectHandler(looper);
        } else {
            handler = new ConnectHandler(Looper.getMainLooper());
        }
    }

    public static String getTag() {
        return "e";
    }

    /**
     * Drops every pending message of this type; does nothing while handler is null.
     */
    public final void removeMessage(int messageType) {
        if (handler == null) {
            return;
        }

        if (handler.hasMessages(messageType)) {
            handler.removeMessages(messageType);
        }
    }

    /**
     * Removing first means at most one message of a type sent this way is pending. For example,
     * two calls made within 100 ms leave only the second.
     */
    public final void sendEmptyMessageDelayed(int messageType, long delayMillis) {
        removeMessage(messageType);
        boolean isSendSuccess = handler.sendEmptyMessageDelayed(messageType, delayMillis);
        Log.info(true, getTag(), "sendEmptyMessageDelayed messageType is ", messageType,
              " isSendSuccess is ", isSendSuccess, " delayMillis is ", delayMillis);
    }

    public final void sendEmptyMessage(int messageType) {
        removeMessage(messageType);
        boolean isSendSuccess = handler.sendEmptyMessage(messageType);
        Log.info(true, getTag(), "sendEmptyMessage messageType is ", messageType, " isSendSuccess is ", isSendSuccess);
    }

    /**
     * Static variant that boxes value into msg.obj as an Integer; the reconnect case of
     * handleMessage checks for that type before reading the network id.
     */
    public static void sendDelayedMessage(WifiConnectManager connectManager, int messageType, long delayMillis,
                                           int value) {
        connectManager.removeMessage(messageType);
        Message msg = Message.obtain();
        msg.what = messageType;
        msg.obj = value;
        boolean isSendSuccess = connectManager.handler.sendMessageDelayed(msg, delayMillis);
        Log.info(true, getTag(), "sendEmptyMessageDelayed messageType is ", messageType, " isSendSuccess is ",
              isSendSuccess, " delayMillis is ", delayMillis);
    }

    /**
     * Returns preNetworkId unchanged when it is 0 or more, so 7 gives 7 without touching Wi-Fi
     * settings. Otherwise it looks for a reusable saved network, adds a new open or WPA
     * configuration when none is found, and as a last resort searches saved networks by SSID. A
     * result of -1 means no id was found or wifiManager is null.
     */
    public final int findOrAddNetworkId(String ssid, String password, int preNetworkId) {
        if (wifiManager == null) {
            Log.warn(true, getTag(), "getWifiApNetworkId mWifiManager is null");
            return -1;
        }
        int newNetId = preNetworkId;
        if (newNetId < 0) {
            Log.info("r", " getNetworkId() ssid ", CommonLibUtil.fuzzyData(ssid),
                  "pre network ", -1);
            if (TextUtils.isEmpty(ssid)) {
                Log.warn(true, "r", " getNetworkId() error");
                newNetId = -1;
            } else {
                newNetId = WifiNetworkUtil.findReusableNetworkId(wifiManager, ssid, password, "", -1);
                if (newNetId == -1) {
                    WifiConfiguration wifiConfiguration;
                    if (TextUtils.isEmpty(password)) {
                        wifiConfiguration = WifiNetworkUtil.createOpenConfiguration(ssid);
                    } else {
                        wifiConfiguration = WifiNetworkUtil.createWpaConfiguration(ssid, password);
                    }
                    Log.info(true, "r", "setWifiConfigNoInternetAccessExpected in");
                    // From API 23 on, the noInternetAccessExpected flag is set by reflection; if
                    // that fails, the failure is only logged and the configuration is still added.
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            Field noInternetAccessExpected =
                                wifiConfiguration.getClass().getDeclaredField("noInternetAccessExpected");
                            noInternetAccessExpected.setAccessible(true);
                            noInternetAccessExpected.set(wifiConfiguration, true);
                        } catch (NoSuchFieldException exception) {
                            Log.error(true, "r", "setWifiConfigNoInternetAccessExpected NoSuchFieldException");
                        } catch (SecurityException exception) {
                            Log.error(true, "r", "setWifiConfigNoInternetAccessExpected SecurityException");
                        } catch (IllegalAccessException exception) {
                            Log.error(true, "r", "setWifiConfigNoInternetAccessExpected IllegalAccessException");
                        } catch (IllegalArgumentException exception) {
                            Log.error(true, "r", "setWifiConfigNoInternetAccessExpected IllegalArgumentException");
                        }
                    }
                    newNetId = wifiManager.addNetwork(wifiConfiguration);
                    // saveConfiguration is called only below API 26; from API 26 on, the result of
                    // addNetwork alone is used.
                    if (Build.VERSION.SDK_INT < 26) {
                        boolean isSaved = wifiManager.saveConfiguration();
                        Log.info(true, "r", "add built newNetId = ", newNetId, " isSaved:", isSaved);
                    }
                }
                // The loop does not stop at a match, so when several saved networks share the
                // SSID, the last one's id is returned. Quoted SSIDs are compared without their
                // quotes.
                if (newNetId == -1) {
                    List<WifiConfiguration> wifiList = wifiManager.getConfiguredNetworks();
                    if (wifiList != null) {
                        for (WifiConfiguration wifiConfiguration : wifiList) {
                            if (wifiConfiguration == null || TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                continue;
                            }
                            if (TextUtils.equals(ssid, WifiNetworkUtil.stripQuotes(wifiConfiguration.SSID))) {
                                newNetId = wifiConfiguration.networkId;
                            }
                        }
                        Log.info(true, "r", "add equal newNetId = ", newNetId);
                    }
                }
            }
        }
        return newNetId;
    }

    /**
     * A negative id is only logged, and no connection is attempted.
     */
    public final void connectByNetworkId(int networkLink) {
        Log.info(true, getTag(), "startConnectSecurityWifiApByNetworkId enter");
        if (networkLink >= 0) {
            boolean isSuccess = WifiNetworkUtil.connectWifiByNetworkId2(wifiManager, networkLink);
            Log.info(true, getTag(), "startConnectSecurityWifiApByNetworkId isSuccess: ", isSuccess);
        } else {
            Log.info(true, getTag(), "startConnectSecurityWifiApByNetworkId network id: ", networkLink);
        }
    }

    public static class ConnectSsidRequest {
        public String ssid;
        public String password;
        public int networkId;
        public BaseCallback<String> callback;

        /**
         * Only the callback and the SSID are required; password and networkId are not checked.
         */
        public boolean isValid() {
            if (callback == null) {
                Log.warn(true, getTag(), "ConnectSpecifiedSsidRequest mCallback is null");
                return false;
            }
            if (TextUtils.isEmpty(ssid)) {
                Log.warn(true, getTag(), "ConnectSpecifiedSsidRequest mSsid is null");
                return false;
            }
            return true;
        }
    }

    /**
     * Inner handler that reads the outer connectSsidRequest and handler fields, so a request
     * replaced during the flow affects the next message handled.
     */
    public class ConnectHandler extends Handler {
        public ConnectHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                Log.warn(true, getTag(), "handleMessage msg is null");
                return;
            }

            Log.info(true, getTag(), "handleMessage msg.what is ", msg.what);
            switch (msg.what) {
                case HANDLE_NETWORK_CONNECT:
                    handleNetworkConnect();
                    break;
                case HANDLE_NETWORK_CONNECT_TIMEOUT:
                    handleNetworkConnectTimeout();
                    break;
                case HANDLE_NETWORK_CONNECTION_CHECK:
                    handleNetworkConnectionCheck();
                    break;
                case HANDLE_NETWORK_RECONNECT:
                    if (msg.obj instanceof Integer) {
                        handleNetworkReconnect((int) msg.obj);
                    } else {
                        Log.warn(true, getTag(), "handleMessage msg.obj is ", msg.obj);
                    }
                    break;
                case HANDLE_NETWORK_DHCP_SUCCESS:
                    handleNetworkDhcpSuccess();
                    break;
                case HANDLE_CONNECT_WIFI_BY_NETWORK_ID:
                    handleConnectWifiByNetworkId();
                    break;
                default:
                    Log.warn(true, getTag(), "default handleMessage msg.what is ", msg.what);
                    break;
            }
        }

        /**
         * Connection work runs on the thread pool, so the looper thread is not blocked.
         */
        private void handleNetworkConnect() {
            Log.info(true, getTag(), "handleNetworkConnect in ");
            ThreadPoolUtil.execute(new ConnectWifiTask(WifiConnectManager.this));
        }

        private void handleNetworkDhcpSuccess() {
            String gatewayIp = WifiUtil.getGatewayIp(AppContext2.appContext);
            if (TextUtils.isEmpty(gatewayIp) || "0.0.0.0".equals(gatewayIp)) {
                Log.info(true, getTag(), " getDhcpIpAddress fail, wait 100ms");
                WifiConnectManager.this.sendEmptyMessageDelayed(HANDLE_NETWORK_DHCP_SUCCESS, DELAY_WAIT_DHCP_IP);
                return;
            }

            Log.info(true, getTag(), " handleNetworkDhcpSuccess in");
            if (connectSsidRequest != null && connectSsidRequest.isValid()) {
                // Clearing every message first drops the pending timeout and any queued checks, so
                // the callback does not also get a timeout result.
                handler.removeCallbacksAndMessages(null);
                connectSsidRequest.callback.onResult(0, "", gatewayIp);
            } else {
                Log.warn(true, getTag(), " handleNetworkDhcpSuccess in mConnectSsidRequest is invalid");
            }
        }

        private void handleNetworkConnectionCheck() {
            // An invalid request ends the polling loop, since no further check is posted.
            if (connectSsidRequest == null || !connectSsidRequest.isValid()) {
                Log.warn(true, getTag(), " handleNetworkConnectionCheck in mConnectSsidRequest is invalid");
                return;
            }

            Log.info(true, getTag(), "handleNetworkConnectionCheck ssid is ",
                  CommonLibUtil.fuzzyData(connectSsidRequest.ssid));
            String ssid = connectSsidRequest.ssid;
            String currentSsid = DeviceInfoUtil2.defaultIfNull(WifiUtil.getWifiSsid(AppContext2.appContext), "");
            Log.info(true, getTag(), "isConnectDeviceNet ssid ", CommonLibUtil.fuzzyData(ssid),
                  ", currentConnectedSsid ", CommonLibUtil.fuzzyData(currentSsid));
            // On a match, the pending reconnect is cancelled and gateway polling starts; otherwise
            // the SSID is checked again after 100 ms.
            if (TextUtils.equals(currentSsid, ssid)) {
                removeMessage(HANDLE_NETWORK_RECONNECT);
                WifiConnectManager.this.sendEmptyMessageDelayed(HANDLE_NETWORK_DHCP_SUCCESS, DELAY_WAIT_DHCP_IP);
            } else {
                WifiConnectManager.this.sendEmptyMessageDelayed(HANDLE_NETWORK_CONNECTION_CHECK, DELAY_WAIT_DHCP_IP);
            }
        }

        private void handleNetworkConnectTimeout() {
            if (connectSsidRequest == null || !connectSsidRequest.isValid()) {
                Log.warn(true, getTag(), " handleNetworkConnectTimeout in mConnectSsidRequest is invalid");
                return;
            }

            Log.info(true, getTag(), "handleNetworkConnectTimeout ssid is ",
                  CommonLibUtil.fuzzyData(connectSsidRequest.ssid));
            // Clears all pending messages, including queued SSID and gateway checks, before
            // reporting -1 with empty data.
            handler.removeCallbacksAndMessages(null);
            connectSsidRequest.callback.onResult(-1, "handleNetworkConnectTimeout", "");
        }

        private void handleConnectWifiByNetworkId() {
            Log.info(true, getTag(), "handleConnectWifiByNetworkId in");
            // Like connect, this runs ConnectByNetworkIdTask off the looper thread.
            ThreadPoolUtil.execute(new ConnectByNetworkIdTask(WifiConnectManager.this));
        }

        private void handleNetworkReconnect(int networkId) {
            Log.info(true, getTag(), "handleNetworkReconnect in");
            // networkId comes from the Integer that sendDelayedMessage put in msg.obj.
            ThreadPoolUtil.execute(new NetworkReconnectTask(WifiConnectManager.this, networkId));
        }
    }
}
