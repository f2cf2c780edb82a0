/*
 * Joins a device's Wi-Fi access point, waits for a gateway address and sends the device a version
 * query, then, in a second phase, joins the network named in deviceConfig and waits for an address
 * there. Both phases poll on pool threads, and each outcome goes through a main-looper Handler as
 * a message code: 1 and 3 fail the connect, 2 succeeds with a device id, 4 starts the online phase
 * with a 15 s timeout (5), and 6 and 7 end it. connectCallback reports the connect phase and
 * finishCallback the online phase, so both must be set before any message arrives, and
 * deviceConfig must be set before message 4.
 */
package cafebabe;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConfigEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConnectEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * 设备speke连接通道
 *
 */
public class DeviceSpekeChannel {
    private static final String LOG_TAG = "h";
    /**
     * Path of the version query sent to the gateway address once the phone is on the device's
     * network.
     */
    private static final String NORMAL_PATH = "/query/device?st=version";
    public CoapClient2 httpHelper;
    public DeviceConfigEntity deviceConfig;
    public DeviceConnectEntity connectEntity;
    /**
     * Set by the negotiate loop to the gateway address it found; the device is reached there
     * because the phone is on the device's own network.
     */
    public String deviceIp;
    /**
     * Bound to the main looper, so every callback result is delivered on the main thread whatever
     * thread posted the message.
     */
    public Handler handler;
    public BaseCallback<String> connectCallback;
    public BaseCallback<String> finishCallback;
    public SpekeKeyHolder spekeSession;
    public SpekeNegotiateRunnable negotiateRunnable = new SpekeNegotiateRunnable();
    public DeviceOnlineRunnable onlineRunnable = new DeviceOnlineRunnable();
    /**
     * May be null; startConnectWifi, reconnectWifi and getWifiApNetworkId check it before use.
     */
    public WifiManager wifiManager = WifiNetworkUtil.getWifiManager();

    /**
     * Connect-phase poller: joins the SSID and password from connectEntity, then checks every 100
     * ms until the phone is on that SSID with a usable gateway address, sends one version query
     * and stops. The caller must set running to true before executing it, or the loop ends at
     * once.
     */
    public class SpekeNegotiateRunnable implements Runnable {
        /**
         * Volatile so a false written by the handler or the version callback on another thread is
         * seen by the polling thread at its next check.
         */
        public volatile boolean running;

        @Override // java.lang.Runnable
        public void run() {
            Log.info(true, DeviceSpekeChannel.LOG_TAG, " SpekeNegotiateRunable in");
            DeviceConnectEntity deviceConnectEntity = DeviceSpekeChannel.this.connectEntity;
            if (deviceConnectEntity == null) {
                Log.info(true, DeviceSpekeChannel.LOG_TAG, " SpekeNegotiateRunable connectEntity null");
                return;
            }
            String ssid = deviceConnectEntity.getTargetDevice();
            // Network id of the joined network, or negative if it could not be set up;
            // reconnectWifi looks it up again while it stays negative.
            int network = DeviceSpekeChannel.startConnectWifi(DeviceSpekeChannel.this, ssid, DeviceSpekeChannel.this.connectEntity.getPassword());
            // Traced: rounds 1 to 20 count 20 down to 0, round 21 finds 0, reconnects and resets
            // to 20, so a reconnect happens every 21 rounds, at least about 2.1 s apart with the
            // 100 ms sleeps.
            int reconnectCount = 20;
            while (this.running) {
                try {
                    // reconnect once every 20 polling rounds
                    if (reconnectCount == 0) {
                        reconnectCount = 20;
                        // The returned id replaces the old one, so an id found on a retry is
                        // reused on later reconnects.
                        network = DeviceSpekeChannel.reconnectWifi(DeviceSpekeChannel.this, ssid, DeviceSpekeChannel.this.connectEntity.getPassword(), network);
                    } else {
                        reconnectCount--;
                    }
                    if (!DeviceSpekeChannel.this.isConnectedToSsid(ssid)) {
                        Thread.sleep(100L);
                        continue;
                    }
                    String wifiIp = WifiUtil.getGatewayIp(AppContext2.context);
                    if (!TextUtils.isEmpty(wifiIp) && !"0.0.0.0".equals(wifiIp)) {
                        DeviceSpekeChannel.this.deviceIp = wifiIp;
                        Log.info(true, DeviceSpekeChannel.LOG_TAG, " SpekeNegotiateRunable ip ", CommonLibUtil.fuzzyHalfData(DeviceSpekeChannel.this.deviceIp));
                        // The request is asynchronous; its answer arrives in
                        // DeviceVersionCallback, and the break ends polling so only one query is
                        // sent.
                        DeviceSpekeChannel.this.httpHelper.requestResource(wifiIp, "", DeviceSpekeChannel.NORMAL_PATH, 5, new DeviceVersionCallback(this, wifiIp));
                        break;
                    }
                    Thread.sleep(100L);
                    Log.debug(true, DeviceSpekeChannel.LOG_TAG, " getDhcpIpAddress fail");
                } catch (InterruptedException unused) {
                    Log.warn(true, DeviceSpekeChannel.LOG_TAG, "SpekeNegotiateRunable exception");
                }
            }
            Log.info(true, DeviceSpekeChannel.LOG_TAG, " SpekeNegotiateRunable out");
        }
    }

    /**
     * The device's answer to the version query sent once the phone joined its SoftAP: no answer
     * or an error ends the connect as failed (message 3). Which SPEKE type and device id the
     * answer names is not in the sources, so no key negotiation can follow and the connect fails
     * there too.
     */
    public class DeviceVersionCallback implements EntityModelListener {
        public final SpekeNegotiateRunnable runnable;

        public final String deviceIp;

        public DeviceVersionCallback(SpekeNegotiateRunnable runnable, String deviceIp) {
            this.runnable = runnable;
            this.deviceIp = deviceIp;
        }

        @Override
        public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
            // Marks the negotiate loop as finished so it does not resume polling once an answer
            // has arrived.
            runnable.running = false;
            if (baseEntityModel == null || baseEntityModel.getErrorCode() != 0
                    || TextUtils.isEmpty(baseEntityModel.mResponseData)) {
                Log.warn(true, LOG_TAG, "query device version fail, ip ", CommonLibUtil.fuzzyHalfData(deviceIp));
                // Message 3 also removes any pending timeout message 1, so the failure is reported
                // only once.
                handler.sendEmptyMessage(3);
                return;
            }
            Log.warn(true, LOG_TAG, "device version answer layout unknown, no key negotiation");
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Online-phase poller: joins the network from deviceConfig and posts 7 once the phone is on
     * that SSID with a gateway address. Started only by message 4, which sets running before
     * executing it.
     */
    public class DeviceOnlineRunnable implements Runnable {
        public volatile boolean running;

        private DeviceOnlineRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            Log.info(true, DeviceSpekeChannel.LOG_TAG, " DeviceOnlineRunnable in");
            DeviceConfigEntity configEntity = DeviceSpekeChannel.this.deviceConfig;
            if (configEntity == null || configEntity.getNetworkConfig() == null) {
                Log.info(true, DeviceSpekeChannel.LOG_TAG, " DeviceOnlineRunnable configEntity is null");
                // Message 6 tears the channel down and reports failure through finishCallback.
                DeviceSpekeChannel.this.handler.sendEmptyMessage(6);
                return;
            }
            String ssid = DeviceSpekeChannel.this.deviceConfig.getNetworkConfig().getSsid();
            int network = DeviceSpekeChannel.startConnectWifi(DeviceSpekeChannel.this, ssid, DeviceSpekeChannel.this.deviceConfig.getNetworkConfig().getPassword());
            int reconnectCount = 20;
            while (this.running) {
                try {
                    // reconnect once every 20 polling rounds
                    if (reconnectCount == 0) {
                        reconnectCount = 20;
                        // The password is read again from deviceConfig on each reconnect, like the
                        // SSID at the start.
                        network = DeviceSpekeChannel.reconnectWifi(DeviceSpekeChannel.this, ssid, DeviceSpekeChannel.this.deviceConfig.getNetworkConfig().getPassword(), network);
                    } else {
                        reconnectCount--;
                    }
                    if (!DeviceSpekeChannel.this.isConnectedToSsid(ssid)) {
                        Thread.sleep(100L);
                        continue;
                    }
                    String wifiIp = WifiUtil.getGatewayIp(AppContext2.context);
                    if (!TextUtils.isEmpty(wifiIp) && !"0.0.0.0".equals(wifiIp)) {
                        // No request is sent to the device here; being on the network with a
                        // gateway address is taken as online.
                        DeviceSpekeChannel.this.handler.sendEmptyMessage(7);
                        break;
                    }
                    Thread.sleep(100L);
                    Log.debug(true, DeviceSpekeChannel.LOG_TAG, " getDhcpIpAddress fail");
                } catch (InterruptedException unused) {
                    Log.warn(true, DeviceSpekeChannel.LOG_TAG, "DeviceOnlineRunnable exception");
                }
            }
            Log.info(true, DeviceSpekeChannel.LOG_TAG, " DeviceOnlineRunnable out");
        }
    }

    public final boolean isConnectedToSsid(String ssid) {
        // A null SSID becomes "", so the comparison never sees null; an empty target SSID
        // therefore matches when no SSID is reported.
        String currentConnectedSsid = DeviceInfoUtil2.defaultIfNull(WifiUtil.getWifiSsid(AppContext2.context), "");
        Log.info(true, LOG_TAG, "isConnectDeviceNet ssid ", CommonLibUtil.fuzzyData(ssid), ", currentConnectedSsid ", CommonLibUtil.fuzzyData(currentConnectedSsid));
        return TextUtils.equals(currentConnectedSsid, ssid);
    }

    /**
     * Only connectEntity is taken here; deviceConfig, connectCallback and finishCallback are
     * public fields the caller assigns.
     */
    public DeviceSpekeChannel(DeviceConnectEntity connectEntity) {
        this.connectEntity = connectEntity;
        this.httpHelper = new CoapClient2();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                Log.info(true, DeviceSpekeChannel.LOG_TAG, "DeviceSpekeChannel msg ", Integer.valueOf(msg.what));
                switch (msg.what) {
                    case 1:
                        // Timeout of the connect phase: stops the negotiate loop; a query already
                        // sent is not cancelled here.
                        DeviceSpekeChannel.this.negotiateRunnable.running = false;
                        DeviceSpekeChannel.this.connectCallback.onResult(-1, "", "");
                        return;
                    case 2:
                        // Drops the pending timeout so success is not followed by a failure
                        // report.
                        DeviceSpekeChannel.this.handler.removeMessages(1);
                        String deviceId = "";
                        if (msg.obj instanceof String) {
                            deviceId = (String) msg.obj;
                        }
                        DeviceSpekeChannel.this.connectCallback.onResult(0, "", deviceId);
                        return;
                    case 3:
                        DeviceSpekeChannel.this.handler.removeMessages(1);
                        DeviceSpekeChannel.this.connectCallback.onResult(-1, "", "");
                        return;
                    case 4:
                        // running is set before the runnable is queued so its loop does not exit
                        // on its first check; message 5 fires after 15000 ms unless message 7
                        // removes it first.
                        DeviceSpekeChannel.this.onlineRunnable.running = true;
                        ThreadPoolUtil.execute(DeviceSpekeChannel.this.onlineRunnable);
                        DeviceSpekeChannel.this.handler.sendEmptyMessageDelayed(5, 15000L);
                        return;
                    case 5:
                    // Timeout (5) and missing config (6) share the same teardown and failure
                    // report.
                    case 6:
                        DeviceSpekeChannel.this.stopSpekeNegotiate();
                        DeviceSpekeChannel.this.finishCallback.onResult(-1, "", "");
                        return;
                    case 7:
                        // Removes the 15 s timeout so a late message 5 cannot report failure after
                        // success.
                        DeviceSpekeChannel.this.handler.removeMessages(5);
                        DeviceSpekeChannel.this.finishCallback.onResult(0, "", "");
                        return;
                    default:
                        return;
                }
            }
        };
    }

    // Stops the speke session, both polling runnables and the pending request.
    private void stopSpekeNegotiate() {
        // Removes only callbacks and messages whose token is this channel; messages sent with
        // sendEmptyMessage carry no token, which is why message 5 is removed separately.
        this.handler.removeCallbacksAndMessages(this);
        this.handler.removeMessages(5);
        SpekeKeyHolder session = this.spekeSession;
        if (session != null) {
            Log.info(true, "p", "stopSpekeNegotiate");
            if (!TextUtils.isEmpty(session.sessionId)) {
                // The session id is cleared after cancelling, so a second stop does not cancel it
                // again.
                CryptoUtil3.cancelNegotiateSpeke(0, session.sessionId);
                session.sessionId = null;
            }
            if (session.sessionHandle != null) {
                CryptoUtil3.releaseSessionKey(session.sessionHandle);
            }
        }
        // Both loops see these flags at their next check, at most about one 100 ms sleep later.
        this.negotiateRunnable.running = false;
        this.onlineRunnable.running = false;
        this.httpHelper.cancel();
    }

    /**
     * Joins an open network when the password is empty and a secured one otherwise, and returns
     * the network id used, or a negative value when none could be found. In the open branch a
     * negative id is returned without a connect attempt.
     */
    public static int startConnectWifi(DeviceSpekeChannel deviceSpekeChannel, String ssid, String password) {
        int networkId;
        if (TextUtils.isEmpty(password)) {
            if (deviceSpekeChannel.wifiManager == null || TextUtils.isEmpty(ssid)) {
                Log.warn(true, LOG_TAG, "startConnectOpenAp mWifiManager or ssid is null");
                return -1;
            }
            networkId = WifiNetworkUtil.getOpenNetworkId(deviceSpekeChannel.wifiManager, ssid, false);
            Log.info(true, LOG_TAG, "startConnectOpenAp network ", Integer.valueOf(networkId));
            if (networkId >= 0) {
                Log.info(true, LOG_TAG, "startConnectOpenAp result: ", Boolean.valueOf(WifiNetworkUtil.connectWifiByNetworkId2(deviceSpekeChannel.wifiManager, networkId)));
            }
        } else {
            Log.info(true, LOG_TAG, "startConnectSecurityWifiAp enter");
            // Passing -1 makes getWifiApNetworkId look the id up instead of reusing one.
            int networkId2 = deviceSpekeChannel.getWifiApNetworkId(ssid, password, -1);
            if (networkId2 >= 0) {
                Log.info(true, LOG_TAG, "startConnectSecurityWifiAp isSuccess: ", Boolean.valueOf(WifiNetworkUtil.connectWifiByNetworkId2(deviceSpekeChannel.wifiManager, networkId2)));
                return networkId2;
            }
            Log.info(true, LOG_TAG, "startConnectSecurityWifiAp network id: ", Integer.valueOf(networkId2));
            return networkId2;
        }
        return networkId;
    }

    /**
     * Returns networkId unchanged when it is zero or more, otherwise looks up a secured network
     * id; returns -1 when wifiManager or connectEntity is null, which also applies in the online
     * phase.
     */
    public final int getWifiApNetworkId(String ssid, String password, int networkId) {
        if (this.wifiManager == null || this.connectEntity == null) {
            Log.warn(true, LOG_TAG, "getWifiApNetworkId mWifiManager is null");
            return -1;
        } else if (networkId < 0) {
            return WifiNetworkUtil.getSecurityNetworkId(this.wifiManager, ssid, password, "", -1);
        } else {
            return networkId;
        }
    }

    /**
     * Like startConnectWifi but asks the platform to reconnect to a known id, reusing networkId
     * when it is zero or more. With a null wifiManager the open branch returns networkId
     * unchanged, while the secured branch returns -1 from getWifiApNetworkId.
     */
    public static int reconnectWifi(DeviceSpekeChannel deviceSpekeChannel, String ssid, String password, int networkId) {
        int openNetworkId;
        if (TextUtils.isEmpty(password)) {
            if (deviceSpekeChannel.wifiManager == null) {
                Log.warn(true, LOG_TAG, "reconnectOpenAp mWifiManager is null");
                return networkId;
            }
            Log.info(true, LOG_TAG, "reconnectOpenAp enter, network id: ", Integer.valueOf(networkId));
            // Only a negative id triggers a fresh lookup of the open network.
            openNetworkId = networkId >= 0 ? networkId : WifiNetworkUtil.getOpenNetworkId(deviceSpekeChannel.wifiManager, ssid, false);
            if (openNetworkId >= 0) {
                Log.info(true, LOG_TAG, "reconnectOpenAp result:", Boolean.valueOf(WifiNetworkUtil.reconnectWifiByNetworkId2(deviceSpekeChannel.wifiManager, openNetworkId)));
            }
        } else {
            Log.info(true, LOG_TAG, "reconnectSecurityWifiAp enter, network id: ", Integer.valueOf(networkId));
            openNetworkId = deviceSpekeChannel.getWifiApNetworkId(ssid, password, networkId);
            if (openNetworkId >= 0) {
                Log.info(true, LOG_TAG, "reconnectSecurityWifiAp isSuccess: ", Boolean.valueOf(WifiNetworkUtil.reconnectWifiByNetworkId2(deviceSpekeChannel.wifiManager, openNetworkId)));
            } else {
                Log.info(true, LOG_TAG, "reconnectSecurityWifiAp network id: ", Integer.valueOf(openNetworkId));
            }
        }
        return openNetworkId;
    }
}
