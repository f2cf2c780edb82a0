/*
 * Adds a BLE device to a home and puts it on Wi-Fi. It connects over BLE, reads the device's
 * protocol version, runs a SPEKE negotiation, fetches a register code from the cloud and sends
 * Wi-Fi and cloud settings to the device. It then follows the device's status notifications and
 * polls the cloud until the device is active. After that it either reports success at once, or
 * goes on through an auth-code session that sends encrypted Wi-Fi data. Each step hands off to the
 * next by posting a message code to one main-looper Handler. Delayed messages on that Handler act
 * as the overall, connect, config and polling timers. The flow's shared state lives in fields such
 * as mAddDeviceInfo, mMac, sessionEntity, securitySessionManager and mAddDeviceCallback, and
 * disconnectBle ends a run by clearing them.
 */
package cafebabe;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceOnlyConfigEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetDeviceActiveStatusEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.deviceadd.logic.DeviceSpekeConfigNetworkTask;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Subclasses fill in the steps after the version check, after SPEKE and after the device info
 * query through three abstract hooks. This base class owns the link, the timers, the result
 * callback and the cleanup.
 */
public abstract class BleDeviceAddTask implements NetworkConfigurator, AddDeviceManagerInterface {
    public static final String TAG = BleDeviceAddTask.class.getSimpleName() + "-advBle";
    public MainHelpEntity mainHelpEntity;
    /**
     * Shared client used for creating the session and for the encrypted config send; the version
     * query and the register config send each build their own BleCommandClient.
     */
    public BleCommandClient bleClient = new BleCommandClient();

    public Context mContext;

    public DeviceBindEntity mDeviceBindEntity;
    public ConnectionTask mSpekeManager;
    public AddDeviceCallback mAddDeviceCallback;
    /**
     * Set only after createSession has checked a device response. disconnectBle reads its session
     * id to unregister the session manager, so it must stay set until the link is torn down.
     */
    public CoapSessionRecord sessionEntity;
    /**
     * Set by startDeviceNetworkConfig after the mac and pin checks, and cleared to null at the end
     * of disconnectBle. Every BleCommandSender call uses it as the device key.
     */
    public String mMac;

    public AddDeviceInfo mAddDeviceInfo;
    public String mWifiSsid;
    public String mWifiEntry;
    public String mHomeId;

    /**
     * Runs every step on the main looper, so the flow's state changes are made one at a time in
     * message order. Timers are delayed messages: 1099 ends the whole add after 60 s, 1003 ends
     * the connect after 35 s, 1010 ends the config send after 15 s, and 1009 repeats the online
     * poll every 5 s. Returning true marks every non-null message as handled, including codes that
     * fall to the default case.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                return false;
            }
            Log.info(true, TAG, "handle msg: ", msg.what);
            switch (msg.what) {
                case 1001:
                    queryDeviceVersion();
                    break;
                // Codes 1002 and 1011 both lead to the connect-failure path. That path cancels the
                // connect, overall and poll timers before it reports failure 1002.
                case 1002:
                    handleBleConnectFailProcess();
                    break;
                case 1003:
                    handleBleConnectTimeoutProcess();
                    break;
                case 1004:
                    onSpekeVersionReady(msg.arg1);
                    break;
                case 1005:
                    onSpekeNegotiated();
                    break;
                case 1006:
                    handleSpekeFailProcess(msg.arg1);
                    break;
                // Carries the GetVerifyCodeEntity in obj; handGetRegisterInfoSuccess ignores any
                // other object type.
                case 1007:
                    handGetRegisterInfoSuccess(msg.obj);
                    break;
                case 1008:
                    handleAddDeviceOnlineMsg();
                    break;
                case 1009:
                    queryDeviceOnline();
                    break;
                case 1010:
                    handleSendConfigTimeout();
                    break;
                case 1011:
                    handleBleConnectFailProcess();
                    break;
                case 1012:
                    handleGetRegisterInfoFailureMsg();
                    break;
                case 1013:
                    handleDeviceOnline();
                    break;
                // The auth code must be a String in obj; any other type makes this message do
                // nothing.
                case 1014:
                    if (msg.obj instanceof String) {
                        sendAuthCode((String) msg.obj);
                    }
                    break;
                case 1015:
                    // obj is expected to be the key for the local control table lookup;
                    // handleGetAuthCode treats a non-String as a failed lookup.
                    handleGetAuthCode(msg.obj);
                    break;
                case 1016:
                    sendOnlyConfigData();
                    break;
                // 1017 and 1018 are the success and failure results of the auth-code send, mapped
                // to codes 0 and -1 for onAuthCodeFinish.
                case 1017:
                    onAuthCodeFinish(0);
                    break;
                case 1018:
                    onAuthCodeFinish(-1);
                    break;
                case 1099:
                    // 添加总超时
                    mHandler.removeCallbacksAndMessages(null);
                    // All pending messages, timers included, were just cleared, so no later step
                    // can run. The cloud register request is also stopped before failure 1006 is
                    // reported, and disconnectBle then clears the callback.
                    if (verifyCodeManager != null) {
                        verifyCodeManager.stopDeviceRegister();
                    }
                    if (mAddDeviceCallback != null) {
                        mAddDeviceCallback.onFailure(1006);
                    }
                    disconnectBle();
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Created once in the constructor; a retry after a register failure starts a new request on
     * this same manager.
     */
    public DeviceRegisterManager verifyCodeManager;

    /**
     * Used by queryDeviceOnline for each cloud poll of the device's active status.
     */
    public CoapRequester onlineQuery;

    /**
     * Only the verify-code and failure results are acted on, and both are posted to the Handler so
     * that the config send and the retry count run on the main looper. The two session results are
     * ignored.
     */
    public DeviceRegisterManager.RegisterCallback verifyCallback =
        new DeviceRegisterManager.RegisterCallback() {
            @Override
            public void onVerifyCodeReceived(GetVerifyCodeEntity obj) {
                if (obj == null || mAddDeviceInfo == null) {
                    Log.warn(true, TAG, "onGetVerifyCodeSuccess entity "
                        + "or mAddDeviceInfo is null");
                    return;
                }

                // Removing any pending 1007 first means that two deliveries before the Handler
                // runs still lead to a single config send.
                mHandler.removeMessages(1007);
                Message message = Message.obtain();
                message.what = 1007;
                message.obj = obj;
                mHandler.sendMessage(message);
                // The status is reported straight from the callback's thread, so it may reach the
                // listener before the config send has run.
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onStatus(1009);
                }
            }

            @Override
            public void onSessionCreated(RegisterSession session) {
            }

            @Override
            public void onVerifyCodeWritten(BaseEntityModel result, String deviceId, String data) {
            }

            @Override
            public void onFailure(int errorCode) {
                if (mHandler == null) {
                    Log.warn(true, TAG, "onFailure mHandler is null");
                    return;
                }
                // The same remove-then-send keeps at most one pending failure, so two quick
                // failures count as one retry.
                mHandler.removeMessages(1012);
                mHandler.sendEmptyMessage(1012);
            }
        };

    /**
     * Created on the first createSession and reused afterwards; each session request moves it on
     * one sequence step.
     */
    public SequenceGenerator sessionHelper;
    /**
     * Built by createSession from the checked session record. It encrypts the Wi-Fi data and
     * decrypts device replies and notifications; while it is null, encrypted notifications are
     * dropped.
     */
    public SecuritySessionManager securitySessionManager;

    /**
     * Only context, managers and bind entity are set here; the home, Wi-Fi and device fields stay
     * null until startDeviceNetworkConfig passes its checks.
     */
    public BleDeviceAddTask(Context context, DeviceBindEntity deviceBindEntity) {
        mContext = context;
        verifyCodeManager = DeviceRegisterManager.createManager(context);
        onlineQuery = new CoapRequester();
        mDeviceBindEntity = deviceBindEntity;
    }

    /**
     * buildRegisterEntity
     *
     * @param verifyCodeEntity GetVerifyCodeEntity
     * @return buildRegisterEntity
     */
    public DeviceSpekeConfigNetworkTask.RegisterEntity buildRegisterEntity(GetVerifyCodeEntity verifyCodeEntity) {
        // Needs mAddDeviceInfo to be set, since its pin is read without a null check. The Wi-Fi
        // fields are copied as they stand, so they may be null if the add was never started.
        DeviceSpekeConfigNetworkTask.RegisterEntity result = new DeviceSpekeConfigNetworkTask.RegisterEntity();
        HashMap<String, String> cloudUrlMap = CloudConfigUtil.getCloudUrlMap();
        // The cloud URL map uses keys "0", "1" and "2" for the main, primary and standby URL; a
        // missing key leaves that URL null.
        String cloudUrl = cloudUrlMap.get("0");
        String cloudPrimaryUrl = cloudUrlMap.get("1");
        String cloudStandbyUrl = cloudUrlMap.get("2");

        result.setCloudPrimaryUrl(cloudPrimaryUrl);
        result.setCloudStandbyUrl(cloudStandbyUrl);
        result.setCloudUrl(cloudUrl);

        // A null entity leaves the device id, register code and PSK unset, while the cloud, pin
        // and Wi-Fi fields are still filled.
        if (verifyCodeEntity != null) {
            result.setDeviceId(verifyCodeEntity.getDeviceId());
            result.setRegisterCode(verifyCodeEntity.getVerifyCode());
            result.setRegisterPsk(verifyCodeEntity.getPsk());
        }

        result.setDevicePin(mAddDeviceInfo.getDevicePin());
        result.setWifiSsid(mWifiSsid);
        result.setWifiEntry(mWifiEntry);

        // fillCloudUrlInfo completes the info object in place, so it has to run before the app
        // name, service name, key and country getters are read.
        CloudUrlInfo cloudUrlInfo = CloudConfigUtil.getCloudUrlInfo();
        CloudConfigUtil.fillCloudUrlInfo(cloudUrlInfo);
        result.setAppName(cloudUrlInfo.getAppName());
        result.setServiceName(cloudUrlInfo.getServiceName());
        result.setCloudPrimaryUrlKey(cloudUrlInfo.getCloudPrimaryUrlKey());
        result.setCloudStandbyUrlKey(cloudUrlInfo.getCloudStandbyUrlKey());
        result.setCountryCode(cloudUrlInfo.getCountryCode());

        return result;
    }

    /**
     * startSpekeNegotiate
     *
     * @param addDeviceInfo addDeviceInfo
     * @param spekeType     speke protocol type
     */
    public void startSpekeNegotiate(AddDeviceInfo addDeviceInfo,
        int spekeType) {
        // The MAC serves as both the device serial and the link address in the SPEKE parameters.
        String mac = addDeviceInfo.getMac();
        String devicePin = addDeviceInfo.getDevicePin();
        Log.info(true, TAG, "startSpekeNegotiate address: ", CommonLibUtil.fuzzyHalfData(mac),
            " pin: ", CommonLibUtil.fuzzyData(devicePin));

        SpekeParams spekeParams = new SpekeParams();
        spekeParams.deviceSn = mac;
        spekeParams.devicePin = devicePin;
        spekeParams.macAddress = mac;
        spekeParams.spekeType = spekeType;

        // Each call replaces the previous negotiator. handGetRegisterInfoSuccess and sendAuthCode
        // later pass this same instance on, and disconnectBle drops it.
        mSpekeManager = new ConnectionTask();
        mSpekeManager.startNegotiate(spekeParams, new SpekeCallback() {
            @Override
            public void onSuccess(int status, Object object) {
                Log.info(true, TAG, "speke finish.");
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onStatus(1008);
                }
                // Success and failure both go through the Handler, so onSpekeNegotiated and the
                // failure report run on the main looper and not on the negotiator's thread.
                mHandler.sendEmptyMessage(1005);
            }

            @Override
            public void onFailure(int errorCode) {
                Log.warn(true, TAG, "speke fail.");
                // The negotiator's error code travels in arg1, and handleSpekeFailProcess only
                // logs it before reporting failure 1003.
                Message message = mHandler.obtainMessage(1006);
                message.arg1 = errorCode;
                mHandler.sendMessage(message);
            }
        });
    }

    public abstract void onSpekeNegotiated();

    /**
     * Called only with a version of at least 2, because queryDeviceVersion sends lower versions to
     * the failure path.
     */
    public abstract void onSpekeVersionReady(int version);

    /**
     * Called only after the cloud device info query in handleDeviceOnline returns error code 0.
     */
    public abstract void onRegisterInfoReady();

    /**
     * The result comes back through verifyCallback. If verifyCodeManager is null nothing is
     * requested and no result ever arrives.
     */
    public void getDeviceRegisterInfo() {
        if (verifyCodeManager != null) {
            verifyCodeManager.startRegisterWithCallback(mHomeId, mAddDeviceInfo, verifyCallback);
        }
    }

    /**
     * Assumes the callback is still set; netConfigStatusProcess checks it for null before calling
     * here.
     */
    public void notifyNetConfigNeeded() {
        mAddDeviceCallback.onStatus(1013);
    }

    /**
     * Runs 35 s after the connect started unless onConnectStatus has removed 1003. A null callback
     * means the run has already ended, so it neither reports nor disconnects.
     */
    private void handleBleConnectTimeoutProcess() {
        if (mAddDeviceCallback == null) {
            return;
        }
        mAddDeviceCallback.onFailure(1001);
        disconnectBle();
    }

    /**
     * The connect, overall and poll timers are removed before the null check, so they are
     * cancelled even when no callback is left to tell. With no callback the method returns before
     * it disconnects.
     */
    public final void handleBleConnectFailProcess() {
        Log.warn(true, TAG, "connect ble device fail.");
        mHandler.removeMessages(1003);
        mHandler.removeMessages(1099);
        mHandler.removeMessages(1009);

        if (mAddDeviceCallback == null) {
            return;
        }

        mAddDeviceCallback.onFailure(1002);
        disconnectBle();
    }

    /**
     * Versions below 3 select type 0 and all others type 1. For example, 2 gives 0 and 3 or 5 give
     * 1.
     */
    public int getSpekeProtocolType(int version) {
        int spekeType = 1;
        Log.info(true, TAG, "getSpekeProtocolType version code: ", version);
        if (version < 3) {
            spekeType = 0;
        }
        return spekeType;
    }

    /**
     * Needs a session from createSession, because sessionEntity and securitySessionManager are
     * both read without null checks. Only the SSID and password are sent here, not the cloud
     * settings.
     */
    private void sendOnlyConfigData() {
        DeviceOnlyConfigEntity onlyConfigEntity = new DeviceOnlyConfigEntity();
        onlyConfigEntity.setWifiSsid(mWifiSsid);
        onlyConfigEntity.setWifiEntry(mWifiEntry);
        String configJson = JSON.toJSONString(onlyConfigEntity);
        // The session id is upper-cased with a fixed locale, the same form disconnectBle uses to
        // remove this session manager, so binding and removal match.
        String sessionId = sessionEntity.getSessionId().toUpperCase(Locale.ENGLISH);
        BleCommandSender.bindSecuritySession(mMac, (byte) 3, sessionId, securitySessionManager);
        // The Wi-Fi JSON is encrypted with GCM under the product id; the reply is decrypted the
        // same way in sendOnlyConfigResult.
        byte[] payload = securitySessionManager.encryptDataByGcm(configJson, mAddDeviceInfo.getProductId());
        Log.info(true, TAG, "send only config data");
        BlePacket packet = new BlePacket((byte) 3);
        packet.payload = payload;
        BleCommandSender.send(mMac, packet,
            new BleSendCallbackAdapter(bleClient, result -> sendOnlyConfigResult(result)));
    }

    private void handleSpekeFailProcess(int errorCode) {
        Log.info(true, TAG, "speke fail process, errorCode: ", errorCode);
        if (mAddDeviceCallback == null) {
            Log.warn(true, TAG, "connect callback is null.");
            return;
        }

        mAddDeviceCallback.onFailure(1003);
        disconnectBle();
    }

    /**
     * Runs 15 s after the register config was sent. Only the Handler-wide clears remove 1010, so
     * it can still fire later; once disconnectBle has cleared the callback it does nothing.
     */
    private void handleSendConfigTimeout() {
        if (mAddDeviceCallback == null) {
            return;
        }
        mAddDeviceCallback.onFailure(1006);
        disconnectBle();
    }

    /**
     * Reached when the cloud reports the device active. Stopping the poll comes first. If the
     * device never sent status 350, the flow goes on to the device info query (1013); otherwise it
     * finishes here with the current device id.
     */
    private void handleAddDeviceOnlineMsg() {
        Log.info(true, TAG, "handleAddDeviceOnlineMsg mIsNeedIgnoreDisconnect: ", ignoreDisconnect);
        mHandler.removeMessages(1009);
        if (!ignoreDisconnect) {
            mHandler.sendEmptyMessage(1013);
            return;
        }
        Log.info(true, TAG, "deviceAddSuccess");
        if (mAddDeviceCallback == null) {
            Log.warn(true, TAG, "mAddDeviceCallback is null");
            return;
        }
        DeviceRegisterResult deviceRegisterResult = new DeviceRegisterResult();
        deviceRegisterResult.setDeviceId(mAddDeviceInfo != null
            ? mAddDeviceInfo.getDeviceId() : "");
        mAddDeviceCallback.onSuccess(deviceRegisterResult);
        // All pending messages are cleared only after onSuccess, so no timer can report a failure
        // after the success.
        mHandler.removeCallbacksAndMessages(null);
        disconnectBle();
    }

    /**
     * A non-String key or a missing table row only logs. No failure message is sent, so the run
     * then ends only through a pending timer such as 1099.
     */
    private void handleGetAuthCode(Object object) {
        DeviceLocalControlTable localControlTable = null;
        if (object instanceof String) {
            localControlTable = DeviceLocalControlDbManager.getDeviceLocalControlTable((String) object);
        }
        if (localControlTable != null) {
            createSession(localControlTable.getAuthCode());
            return;
        }
        Log.warn(true, TAG, "getAuthCode error");
    }

    /**
     * Counts register failures; it is only ever increased, so the limit applies across the life of
     * this instance.
     */
    public int retryCount = 0;

    /**
     * The first three failures each retry the register request; the fourth takes the count to 4,
     * which is over 3, and ends the add with failure 1017.
     */
    private void handleGetRegisterInfoFailureMsg() {
        retryCount++;
        Log.info(true, TAG, "handleGetRegisterInfoFailureMsg count:", retryCount);
        if (retryCount > 3) {
            if (mAddDeviceCallback != null) {
                mAddDeviceCallback.onFailure(1017);
            }
            disconnectBle();
            return;
        }
        Log.info(true, TAG, "getDeviceRegisterInfo enter");
        if (mAddDeviceCallback != null) {
            mAddDeviceCallback.onStatus(226);
        }
        getDeviceRegisterInfo();
    }

    /**
     * Set when the device reports status 350. While it is true, a link drop is not treated as a
     * failure, and an active device finishes the add at once. disconnectBle resets it to false.
     */
    public boolean ignoreDisconnect = false;

    /**
     * 设备上线后查询设备信息
     */
    public void handleDeviceOnline() {
        // The result arrives on the query's callback. On success the subclass hook is called
        // directly; on failure 1018 goes through the Handler to onAuthCodeFinish(-1).
        DeviceAddNetworkUtil.queryDeviceInfo(mAddDeviceInfo.getDeviceId(), new BaseCallback<String>() {
            @Override
            public void onResult(int errorCode, String desc, String data) {
                if (errorCode == 0) {
                    onRegisterInfoReady();
                } else {
                    mHandler.sendEmptyMessage(1018);
                }
            }
        });
    }

    /**
     * Each run queries the cloud and schedules the next run 5 s later, so polling goes on until
     * something removes 1009: the online result, a connect failure, a link drop or a Handler-wide
     * clear.
     */
    public final void queryDeviceOnline() {
        onlineQuery.queryDeviceActiveStatus(mHomeId, mAddDeviceInfo.getDeviceId(), new DeviceOnlineCallback());
        mHandler.sendEmptyMessageDelayed(1009, 5000L);
    }

    /**
     * The device id from the cloud replaces the one in mAddDeviceInfo before the config is built,
     * and the online poll and final result use it later.
     */
    private void handGetRegisterInfoSuccess(Object response) {
        Log.info(true, TAG, "handGetRegisterInfoSuccess");
        if (!(response instanceof GetVerifyCodeEntity)) {
            return;
        }
        GetVerifyCodeEntity verifyCodeEntity = (GetVerifyCodeEntity) response;
        mAddDeviceInfo.setDeviceId(verifyCodeEntity.getDeviceId());
        String configJson = JSON.toJSONString(buildRegisterEntity(verifyCodeEntity));
        Log.info(true, TAG, "configNetworkDevice device ", mAddDeviceInfo.getProductId());
        // Registers the negotiator under this MAC with type 1 and an empty id, the same key
        // disconnectBle removes, so the config send can use the negotiated keys.
        BleCommandSender.registerSpekeManager(mMac, (byte) 1, "", mSpekeManager);
        // Results of the config send go through ConfigResultCallback, which is built with this
        // task.
        BaseCallback configCallback = new ConfigResultCallback(this);
        Log.info(true, DeviceAddNetworkUtil.TAG, "send config msg, data: ", CommonLibUtil.fuzzyData(configJson));
        // With no MAC or no negotiator the send is skipped and only logged, yet the 15 s timeout
        // below is still armed and will end the run.
        if (!TextUtils.isEmpty(mMac) && mSpekeManager != null) {
            new BleCommandClient().sendConfigData(mMac, configJson,
                result -> DeviceAddNetworkUtil.handleConfigResult(configCallback, result));
        } else {
            Log.warn(true, DeviceAddNetworkUtil.TAG, "get speke manager fail.");
        }
        // 下发配网信息超时
        mHandler.sendEmptyMessageDelayed(1010, 15000L);
    }

    /**
     * Checks run in a fixed order: a null callback returns silently, a null device info fails with
     * 1005, an empty home fails with 301, and an unsupported config type fails with 1005. The
     * fields are stored only after these checks, so an early failure leaves an earlier run's state
     * untouched.
     */
    @Override
    public void startDeviceNetworkConfig(String homeId, String ssid, String entry,
        AddDeviceInfo addDeviceInfo, AddDeviceCallback addDeviceCallback) {
        Log.info(true, TAG, "startDeviceNetworkConfig in");
        if (addDeviceCallback == null) {
            Log.warn(true, TAG, "startAddBleDevice callback is null");
            return;
        }
        if (addDeviceInfo == null) {
            Log.warn(true, TAG, "startAddBleDevice parameter error");
            addDeviceCallback.onFailure(1005);
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            Log.warn(true, TAG, "startAddBleDevice homeId is empty");
            addDeviceCallback.onFailure(301);
            return;
        }
        MainHelpStore mainHelpStore = MainHelpStore.getInstance();
        // The product's help entry, looked up by product id, decides whether this task supports
        // the device's config type.
        mainHelpEntity = mainHelpStore.get(addDeviceInfo.getProductId());
        if (!checkNetConfigType(mainHelpEntity)) {
            addDeviceCallback.onFailure(1005);
            return;
        }
        //启动总超时
        mHandler.removeMessages(1099);
        mHandler.sendEmptyMessageDelayed(1099, 60000L);

        // The Wi-Fi, home, device and callback fields are stored before the MAC and pin check, so
        // a failure at that check leaves them set to the new values.
        mWifiSsid = ssid;
        mWifiEntry = entry;
        mHomeId = homeId;
        mAddDeviceInfo = addDeviceInfo;
        mAddDeviceCallback = addDeviceCallback;
        if (TextUtils.isEmpty(addDeviceInfo.getMac())
            || TextUtils.isEmpty(addDeviceInfo.getDevicePin())) {
            Log.warn(true, TAG, "connect device fail, invalid parameter.");
            // The overall timer was already armed above, so it is cancelled before this early
            // failure.
            mHandler.removeMessages(1099);
            addDeviceCallback.onFailure(1005);
            return;
        }
        mMac = addDeviceInfo.getMac();
        // 连接蓝牙连接超时
        mHandler.sendEmptyMessageDelayed(1003, 35000L);
        // A new listener per run starts in state 0, so a disconnect notice before the connect
        // succeeds is ignored.
        BleConnectCallback2 connectCallback = new BleConnectCallback2();
        boolean isNeedBond = mDeviceBindEntity.isNeedBond();
        Log.info(true, TAG, "connect device, mac: ", CommonLibUtil.fuzzyHalfData(mMac),
            " isNeedBond: ", isNeedBond);
        mAddDeviceCallback.onStatus(1018);
        // Whether to bond comes from the bind entity given to the constructor; both branches use
        // the same listener.
        if (isNeedBond) {
            BleCommandSender.connect(mMac, true, connectCallback);
        } else {
            BleCommandSender.connect(mMac, false, connectCallback);
        }
    }

    /**
     * The type string is split on "|", which is escaped because split takes a regex, and each part
     * must match exactly. For example "softAp|hiLinkBleRegister" passes on its second part, and
     * "hiLinkBleConfigX" fails.
     */
    private boolean checkNetConfigType(MainHelpEntity entity) {
        if (entity == null) {
            Log.warn(true, TAG, "get main help entity is null");
            return false;
        }
        String netConfigType = entity.getNetConfigType();
        Log.info(true, TAG, "netConfigType = ", netConfigType);
        if (netConfigType == null) {
            Log.warn(true, TAG, "netConfigType is invalid");
            return false;
        }
        List<String> netConfigTypes = Arrays.asList(netConfigType.split("\\|"));
        if (netConfigTypes.contains("hiLinkBleConfig") || netConfigTypes.contains("hiLinkBleRegister")
            || netConfigTypes.contains("directActivateCloud")) {
            return true;
        }
        Log.warn(true, TAG, "check main help netConfigType is invalid");
        return false;
    }

    /**
     * Clearing the callback first makes every later timer, notification and result handler return
     * without reporting, so the listener hears at most one outcome. The MAC is read for the link
     * calls before it is cleared at the end.
     */
    public void disconnectBle() {
        Log.info(true, TAG, "disconnect ble ");
        mSpekeManager = null;
        mAddDeviceCallback = null;
        ignoreDisconnect = false;
        if (!TextUtils.isEmpty(mMac)) {
            BleCommandSender.disconnect(mMac);
            // Removes the negotiator key and the session key that were registered under this MAC;
            // the session key is only there if createSession succeeded.
            BleCommandSender.removeSpekeManager(mMac, (byte) 1, "");
            if (sessionEntity != null) {
                BleCommandSender.removeSessionManager(mMac, (byte) 3,
                    sessionEntity.getSessionId().toUpperCase(Locale.ENGLISH));
            }
        }
        mMac = null;
    }

    /**
     * The reply is JSON with an errcode field. A body that cannot be parsed counts as code 2, so
     * any failure in decrypting or parsing takes the failure branch.
     */
    public void onSendConfigFinish(int code, String sessionId, String data) {
        Log.info(true, TAG, "send config msg finish, code: ", code, " service: ", sessionId,
            " data: ", CommonLibUtil.fuzzyHalfData(data));
        if (mAddDeviceCallback == null) {
            Log.warn(true, TAG, "sendOnlyConfigResult callback is null");
            return;
        }

        JSONObject resultObject = JsonUtil.parseObject(data);
        int resultCode = (resultObject == null) ? 2 :
            resultObject.getInteger("errcode");
        if (resultCode == 0) {
            mAddDeviceCallback.onStatus(1010);
        } else {
            mAddDeviceCallback.onStatus(1011);
            // A non-zero errcode reports status 1011 and then 1011 through the Handler, which runs
            // the connect-failure path, reports failure 1002 and disconnects.
            mHandler.sendEmptyMessage(1011);
        }
    }

    /**
     * Only an AdvBleEntityModel reply with a live session manager is decrypted; anything else is
     * sent to the connect-failure path as 1002.
     */
    private void sendOnlyConfigResult(BaseEntityModel result) {
        if (!(result instanceof AdvBleEntityModel)) {
            Log.warn(true, TAG, "sendNetConfigData, get rsp error.");
            mHandler.sendEmptyMessage(1002);
            return;
        }
        SecuritySessionManager manager = securitySessionManager;
        if (manager == null) {
            Log.warn(true, TAG, "get session manager fail.");
            mHandler.sendEmptyMessage(1002);
            return;
        }
        AdvBleEntityModel advBleEntityModel = (AdvBleEntityModel) result;
        String decryptData = manager.decryptDataByGcm(advBleEntityModel.getPayload(),
            mAddDeviceInfo.getProductId());
        onSendConfigFinish(advBleEntityModel.getErrorCode(), advBleEntityModel.getService(), decryptData);
    }

    /**
     * 创建会话
     *
     * @param authCode 认证码
     */
    public void createSession(String authCode) {
        // The request carries a fresh UUID, a hash of the user id when one is set, and a random
        // hex serial. The device must echo the UUID and return its own serial and a session id
        // before the session is accepted.
        Log.info(true, TAG, "create session");
        CreateSessionRequest sessionBody = new CreateSessionRequest();
        if (sessionHelper == null) {
            sessionHelper = new SequenceGenerator();
        }
        // Moves the shared sequence on by one for each session request.
        sessionHelper.nextSequence();
        sessionBody.uuid = UUID.randomUUID().toString();
        String userId = AppContextHolder.userId;
        if (!TextUtils.isEmpty(userId)) {
            sessionBody.uidHash = CommonLibUtil.sha(userId);
        }
        sessionBody.sn = CommonLibUtil.parseByteToHexString(RandomBytesGenerator.generateRandomBytes());
        // Every rejected reply posts 1002, so a bad session ends the add through the
        // connect-failure path and not through a separate error code.
        bleClient.createSession(mMac, sessionBody, baseEntityModel -> {
            if (!(baseEntityModel instanceof AdvBleEntityModel)) {
                Log.warn(true, TAG, "query device info fail, get rsp error.");
                mHandler.sendEmptyMessage(1002);
                return;
            }
            AdvBleEntityModel advBleEntityModel = (AdvBleEntityModel) baseEntityModel;
            Log.info(true, TAG, "get session rsp code: ", advBleEntityModel.getErrorCode());
            // 0-代表回应正常
            if (advBleEntityModel.getErrorCode() != 0) {
                mHandler.sendEmptyMessage(1002);
                return;
            }

            String sessionRsp = advBleEntityModel.getResponseBody();
            if (TextUtils.isEmpty(sessionRsp)) {
                Log.warn(true, TAG, "get session rsp data is error.");
                mHandler.sendEmptyMessage(1002);
                return;
            }
            SessionResponse sessionResponse = JsonUtil.parseObject(sessionRsp, SessionResponse.class);
            if (sessionResponse == null) {
                Log.warn(true, TAG, "parse session rsp data json error.");
                mHandler.sendEmptyMessage(1002);
                return;
            }

            boolean checkSessionRsp;
            // The UUID check ties the reply to this request; a reply to an earlier request carries
            // a different UUID and is rejected.
            if (!TextUtils.equals(sessionBody.uuid, sessionResponse.uuid)) {
                Log.warn(true, TAG, "check session rsp fail, error uuid.");
                checkSessionRsp = false;
            } else if (TextUtils.isEmpty(sessionResponse.sn2)) {
                checkSessionRsp = false;
                Log.warn(true, TAG, "check session rsp fail, error sn2.");
            } else if (TextUtils.isEmpty(sessionResponse.sessionId)) {
                checkSessionRsp = false;
                Log.warn(true, TAG, "check session rsp fail, error sessionId.");
            } else {
                checkSessionRsp = true;
            }
            if (!checkSessionRsp) {
                mHandler.sendEmptyMessage(1002);
                return;
            }
            // Both random serials, the session id and the auth code go into the record, and the
            // GCM session manager is built from it. sendOnlyConfigData needs both to be set.
            sessionEntity = new CoapSessionRecord();
            sessionEntity.sessionData = sessionRsp;
            sessionEntity.setRandomNumberOne(sessionBody.sn);
            sessionEntity.setRandomNumberTwo(sessionResponse.sn2);
            sessionEntity.setSessionId(sessionResponse.sessionId);
            sessionEntity.setAuthCode(authCode);
            securitySessionManager = new SecuritySessionManager(sessionEntity,
                SecuritySessionManager.SecurityType.TYPE_GCM);
            // The encrypted Wi-Fi send runs only after the session manager exists.
            mHandler.sendEmptyMessage(1016);
        });
    }

    /**
     * 协议控制回应
     *
     * @param task      task
     * @param errorCode code
     * @param cpId      cpId
     * @param payload   payload
     */
    public static void onDeviceDataProcess(BleDeviceAddTask task, int errorCode, String cpId, String payload) {
        // The service name chooses the handler. Only "netCfg" and "customData" lead to any action;
        // the other known names and unknown ones are ignored after the mapping.
        if (TextUtils.isEmpty(cpId)) {
            Log.warn(true, TAG, "onDeviceDataProcess service: ", cpId);
            return;
        }
        Log.info(true, TAG, "device data rev, service: ", cpId);
        int serviceType;
        switch (cpId) {
            case "netCfgVer":
                serviceType = 0;
                break;
            case "createSession":
                serviceType = 2;
                break;
            case "sessionRtKey":
                serviceType = 3;
                break;
            case "netCfg":
                serviceType = 1;
                break;
            case "customData":
                serviceType = 5;
                break;
            case "deviceInfo":
                serviceType = 4;
                break;
            default:
                serviceType = -1;
                break;
        }
        switch (serviceType) {
            case 1:
                netConfigStatusProcess(task, payload);
                break;
            case 5:
                controlStateProcess(payload);
                break;
            default:
                break;
        }
    }

    /**
     * Only logs the vendor field of the custom data; a null or unparsable payload is dropped.
     */
    private static void controlStateProcess(String data) {
        Log.info(true, TAG, "controlStateProcess data: ", CommonLibUtil.fuzzyHalfData(data));
        if (TextUtils.isEmpty(data)) {
            Log.warn(true, TAG, "controlStateProcess inputs is null");
            return;
        }
        JSONObject object = JsonUtil.parseObject(data);
        if (object == null) {
            Log.warn(true, "controlStateProcess parse data error.");
            return;
        }
        String vendorResponse = object.getString("vendor");
        if (vendorResponse != null) {
            Log.info(true, TAG, "get control state vendor data: ", CommonLibUtil.fuzzyHalfData(vendorResponse));
            Log.warn(true, TAG, "get notify callback is null.");
        }
    }

    /**
     * The task's callback must still be set. After disconnectBle it is null, so late notifications
     * are dropped.
     */
    private static void netConfigStatusProcess(BleDeviceAddTask task, String payload) {
        JSONObject resultObject = JsonUtil.parseObject(payload);
        if (resultObject == null) {
            Log.warn(true, TAG, "netConfigStatusProcess json error");
            return;
        }
        if (task.mAddDeviceCallback == null) {
            Log.warn(true, TAG, "netConfigStatusProcess callback is null");
            return;
        }
        String status = resultObject.getString("status");
        Log.info(true, TAG, "netConfigStatusProcess, status: ", status);
        int resultStatus;
        // The status mapping: "100" asks for network config, "101" and "102" end the add with
        // failures 1014 and 1015, "104" and "200" are reported as statuses 1012 and 1016, and
        // "350" sets ignoreDisconnect. Other values change nothing.
        switch (status) {
            case "100":
                resultStatus = 0;
                break;
            case "101":
                resultStatus = 1;
                break;
            case "102":
                resultStatus = 2;
                break;
            case "104":
                resultStatus = 3;
                break;
            case "200":
                resultStatus = 4;
                break;
            case "350":
                resultStatus = 5;
                break;
            default:
                resultStatus = -1;
                break;
        }
        switch (resultStatus) {
            case 0:
                task.notifyNetConfigNeeded();
                break;
            case 1:
                task.mAddDeviceCallback.onFailure(1014);
                task.disconnectBle();
                break;
            case 2:
                task.mAddDeviceCallback.onFailure(1015);
                task.disconnectBle();
                break;
            case 3:
                task.mAddDeviceCallback.onStatus(1012);
                break;
            case 4:
                task.mAddDeviceCallback.onStatus(1016);
                break;
            case 5:
                task.ignoreDisconnect = true;
                break;
            default:
                break;
        }
    }

    /**
     * Handles the link result and device notifications for one run. connectState moves from 0 to 2
     * on a good connect and back to 0 on a counted disconnect.
     */
    public class BleConnectCallback2 implements BleCharacteristicListener {
        private static final int STATE_BLE_CONNECTED = 2;
        public int connectState = 0;

        @Override
        public void onConnectStatus(boolean isOk) {
            Log.info(true, TAG, "Ble connect result: ", isOk);
            // The result, good or bad, stops the 35 s connect timer. A failed connect reports 1004
            // but does not disconnect or cancel the overall timer.
            mHandler.removeMessages(1003);
            if (isOk) {
                connectState = STATE_BLE_CONNECTED;
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onStatus(1007);
                }
                mHandler.sendEmptyMessage(1001);
            } else {
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onFailure(1004);
                }
            }
        }

        @Override
        public void onCharacteristicReport(int errorCode, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onCharacteristicReport(int errorCode, String sessionId, String payload) {
            Log.info(true, TAG, "ble notify data code: ", errorCode,
                    " service: ", sessionId);
            // Plain-text notifications go straight to the service dispatch.
            onDeviceDataProcess(BleDeviceAddTask.this, errorCode, sessionId, payload);
        }

        @Override
        public void onCharacteristicReport(int errorCode, String sessionId, byte[] payload) {
            // Encrypted notifications need a payload and a live session; they are decrypted with
            // the product id, then go through the same dispatch as plain text.
            if (payload == null) {
                Log.warn(true, TAG, "onCharacteristicReport payload is null.");
                return;
            }
            SecuritySessionManager manager = securitySessionManager;
            if (manager == null) {
                Log.warn(true, TAG, "onCharacteristicReport session manager is null.");
                return;
            }
            String decryptData = manager.decryptDataByGcm(payload, mAddDeviceInfo.getProductId());
            Log.info(true, TAG, "ble notify payload code: ", errorCode, " service: ", sessionId,
                " data: ", CommonLibUtil.fuzzyData(decryptData));
            onDeviceDataProcess(BleDeviceAddTask.this, errorCode, sessionId, decryptData);
        }

        @Override
        public void onNotifyCloseConnect() {
            Log.info(true, TAG, "onNotifyCloseConnect state: ", connectState, " ,isNeedIgnore: ",
                ignoreDisconnect);
            // A drop is counted only after a good connect and only while ignoreDisconnect is
            // false. Resetting the state to 0 makes a second notice do nothing.
            if (connectState != STATE_BLE_CONNECTED || ignoreDisconnect) {
                return;
            }
            connectState = 0;
            Log.info(true, TAG, "onDeviceDisconnect");
            if (mAddDeviceCallback != null) {
                mAddDeviceCallback.onFailure(1004);
            }
            mHandler.removeMessages(1099);
            mHandler.removeMessages(1009);
            disconnectBle();
        }
    }

    /**
     * Each failed or malformed poll result only logs, because queryDeviceOnline has already
     * scheduled the next poll.
     */
    public class DeviceOnlineCallback implements BaseCallback<Object> {
        @Override
        public void onResult(int errorCode, String desc, Object data) {
            if (errorCode != 0) {
                Log.warn(true, TAG, "queryDeviceOnline failed, errorCode: ", errorCode);
                return;
            }
            if (!(data instanceof GetDeviceActiveStatusEntity)) {
                Log.warn(true, TAG, "queryDeviceOnline deviceEntity is error");
                return;
            }
            GetDeviceActiveStatusEntity activeStatusEntity = (GetDeviceActiveStatusEntity) data;
            Log.info(true, TAG, "queryDeviceOnline mAddDeviceInfo device id: ",
                CommonLibUtil.fuzzyHalfData(mAddDeviceInfo.getDeviceId()), " verify code device id: ",
                CommonLibUtil.fuzzyHalfData(activeStatusEntity.getVerifyCodeDeviceId()), " old device id: ",
                CommonLibUtil.fuzzyHalfData(activeStatusEntity.getDeviceId()));
            // If the cloud returns an existing device id and its verify-code device id matches the
            // current one, the existing id takes over for the rest of the add.
            if (!TextUtils.isEmpty(activeStatusEntity.getDeviceId())
                && TextUtils.equals(mAddDeviceInfo.getDeviceId(), activeStatusEntity.getVerifyCodeDeviceId())) {
                Log.warn(true, TAG, "queryDeviceOnline use old device id");
                mAddDeviceInfo.setDeviceId(activeStatusEntity.getDeviceId());
            }
            // Only an active device sends 1008, which stops the poll; an inactive one waits for
            // the next poll.
            if (activeStatusEntity.isActivated()) {
                mHandler.sendEmptyMessage(1008);
                Log.info(true, TAG, "queryDeviceOnline register device success");
            } else {
                Log.warn(true, TAG, "queryDeviceOnline register device fail");
            }
        }
    }

    /**
     * 发送 pwd
     *
     * @param pwd 密码
     */
    public void sendAuthCode(String pwd) {
        // Sends over the negotiator kept from SPEKE, and the result comes back through the Handler
        // as 1017 or 1018.
        DeviceAddNetworkUtil.sendAuthCode(mMac, pwd, mSpekeManager, new SendConfigCallback(this));
    }
    /**
     * onAuthCodeFinish
     *
     * @param code status
     */
    public void onAuthCodeFinish(int code) {
        Log.info(true, TAG, "send authcode finish, code: ", code);
        if (mAddDeviceCallback == null) {
            Log.warn(true, TAG, "mAddDeviceCallback is null");
            return;
        }
        // Clearing all messages first stops the timers and the poll, so nothing reports after this
        // result.
        mHandler.removeCallbacksAndMessages(null);
        if (code == 0) {
            Log.info(true, TAG, "deviceAddSuccess");
            DeviceRegisterResult deviceRegisterResult = new DeviceRegisterResult();
            deviceRegisterResult.setDeviceId(mAddDeviceInfo != null
                ? mAddDeviceInfo.getDeviceId() : "");
            mAddDeviceCallback.onSuccess(deviceRegisterResult);
        } else {
            // A failed auth code reports status 1011 and not a failure, and the link is still torn
            // down.
            mAddDeviceCallback.onStatus(1011);
        }
        disconnectBle();
    }

    /**
     * Keeps its own task reference and turns the result into 1017 for success or 1018 for any
     * non-zero code.
     */
    public class SendConfigCallback implements BaseCallback<String> {
        private final BleDeviceAddTask deviceInstance;
        public SendConfigCallback(BleDeviceAddTask task) {
            deviceInstance = task;
        }
        /**
         * onResult
         *
         * @param errorCode errorCode
         * @param desc      desc
         * @param data      data
         */
        @Override
        public void onResult(int errorCode, String desc, String data) {
            if (errorCode == 0) {
                deviceInstance.mHandler.sendEmptyMessage(1017);

            } else {
                deviceInstance.mHandler.sendEmptyMessage(1018);
            }
        }
    }

    public void onConfigCallback(String data, BaseCallback<String> configCallback){
    }
    /**
     * queryDeviceVersion
     */
    public void queryDeviceVersion() {
        // A device reply that is not a number counts as version 0. Versions below 2, non-numeric
        // replies and any non-zero error code all end in 1002, the connect-failure path.
        new BleCommandClient().queryDeviceVersion(mMac, new BaseCallback<String>() {
            @Override
            public void onResult(int errorCode, String desc, String data) {
                Log.info(true, TAG, "query device version code: ", errorCode);
                if (errorCode == 0) {
                    int version;
                    try {
                    version = Integer.parseInt(data);
                    }catch (NumberFormatException e) {
                        version = 0;
                        Log.error(true, TAG, "queryDeviceVersion exception");
                    }
                    // For example, "3" passes with version 3 in arg1, while "1" or "abc" send
                    // 1002.
                    boolean isVersionSupported = version>=2;
                    if (isVersionSupported) {
                        if (mHandler == null) {
                            Log.warn(true, TAG, "sendWithArg1 msg ", 1004, " arg1: ", version);
                            return;
                        }
                        Message message = mHandler.obtainMessage(1004);
                        message.arg1 = version;
                        mHandler.sendMessage(message);
                        return;
                    } else {
                        Log.warn(true, TAG, "current service not support the device with version: ", version);
                    }
                }
                mHandler.sendEmptyMessage(1002);
            }
        });
    }

    @Override
    public void release() {
        // Messages are cleared before the disconnect, so no timer can fire after release.
        mHandler.removeCallbacksAndMessages(null);
        disconnectBle();
    }

    /**
     * The start and stop under the names the device-add module's bind uses.
     */
    @Override
    public void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        BindCallback callback) {
        // The callback is passed through as the add callback, so it receives the same status and
        // failure codes.
        startDeviceNetworkConfig(homeId, ssid, password, deviceInfo, callback);
    }

    @Override
    public void stopNetworkConfig() {
        release();
    }

    /**
     * Sends an advertising message to the device; this manager supports no message type (a
     * subclass that does overrides it), so the caller gets -4 as for an unsupported type.
     */
    public void sendAdvBleMsg(String msg, BaseCallback<String> callback) {
        Log.info(true, TAG, "sendAdvBleMsg fail, not support the type");
        if (callback != null) {
            callback.onResult(-4, "invalid params", "");
        }
    }
}
