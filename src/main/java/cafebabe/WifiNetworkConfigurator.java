/*
 * Adds a Wi-Fi device in two flows that share one instance and one timer thread: sending the
 * router credentials to the device by multicast while polling the status it reports, and
 * registering the device with the cloud. Registration runs getVerifyCode, then
 * verifyCallback.onVerifyCodeCreated, then createSession (a CoAP session with the device), then
 * retryWriteVerifyCode. When the device strategy is 1, the code goes to a
 * DeviceSpekeConfigNetworkTask instead. Message 1009 then polls the cloud until
 * DeviceRegisterStatusCallback sees the device activated. Every delay, retry and poll is a message
 * on mHandler, whose TimerHandler dispatches by code and reads the public fields directly, so
 * startRegister or startRegisterWithCallback must set addDeviceInfo and the home id before these
 * messages run. release quits the handler thread, so the instance runs no further timed steps
 * afterwards.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetDeviceActiveStatusEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.deviceadd.logic.DeviceSpekeConfigNetworkTask;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapIdentifyAdvancedCodeBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapIdentifyCodeBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapSessionInterfaceBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapIdentifyCodeEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionInterfaceEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionResponseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.datacache.HostInfoManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.Future;

/**
 * One instance carries both flows; the fields are public because the static nested handler and
 * callbacks reach them through the instance they are handed.
 */
public class WifiNetworkConfigurator implements NetworkConfigurator, DeviceNetworkConfigInterface, BleDeviceManager {
    /**
     * The device being registered. The 1009 ticks dereference it without a null check, so it must
     * be set before polling starts; onVerifyCodeCreated, onCreateSessionSuccess and
     * DeviceRegisterStatusCallback overwrite its device id.
     */
    public AddDeviceInfo addDeviceInfo;
    /**
     * The device whose status the scan timer (1003) and the status poll (1008) read through
     * statusMgr; it is set by multicastConnect.
     */
    public AddDeviceInfo multicastDeviceInfo;
    public MulticastConfigurator multicastConfigurator;
    public DeviceConfigHelper configHelper;
    public DeviceSpekeConfigNetworkTask spekeTask;
    /**
     * Receives each status string of the 1008 poll; it is cleared when the multicast reports
     * status 103.
     */
    public AddDeviceCallback scanCallback;
    public MulticastCallback multicastCallback;
    public DeviceRegisterCallback registerCallback;
    public RegistrationProgressCallback registerResultCallback;
    /**
     * Holds the home id passed to startRegister, startRegisterWithCallback or startNetworkConfig;
     * getVerifyCode sends it to the cloud and the 1009 poll uses it for the status query.
     */
    public String multicastIdent;
    /**
     * Random values of the latest fresh createSession. A retried request (isRetry true) reuses
     * them, so a resend carries the same serial and sequence; a fresh call replaces both.
     */
    public String serialNumber1;
    public int sessionSequence;
    /**
     * Session of the latest fresh createSession; the re-register timeout (message 7) builds a new
     * session from it.
     */
    public RegisterSession currentSession;
    public String deviceMac;
    /**
     * Set from whether the device id equals the literal "outdoor_cpe".
     */
    public boolean isOutdoorCpeRegistering;
    /**
     * Budget of the 1008 status poll. Status 103 sets it to 12; a tick runs only while it is above
     * 0, reschedules before decrementing, and so performs 12 checks 5 s apart before a tick finds
     * 0 and stops the chain.
     */
    public int scanTicks;
    /**
     * Budget of the 1009 activation poll. startRegister sets 25, giving 25 queries 5 s apart; the
     * 26th tick finds 0 and takes the timeout branch.
     */
    public int ticks;
    /**
     * Counts session attempts for onFailure. It is 1 on the first session and 2 after a
     * re-register timeout, and it grows by one on every 500003; retries stop once it reaches 4.
     */
    public int registerState = 0;
    /**
     * Set by the first re-register timeout; while true, onCreateSessionSuccess arms no new
     * timeout. resetRegisterState clears it.
     */
    public boolean hasRetriedRegister = false;
    /**
     * Counts 1008 ticks; at 5 the poll reports either 505 or 504.
     */
    public int statusCheckCount = 0;
    /**
     * Chooses the 1009 branch: when true, the poll fetches the cloud device list instead of the
     * activation status.
     */
    public boolean isRouterClientRegister = false;
    /**
     * Number of times message 7 has fired since the last resetRegisterState.
     */
    public int retryRegisterCount = 0;

    /**
     * Waits for a bind_Device or device_Added event after a session is created. Either event makes
     * the re-register timeout unnecessary, so the listener removes message 7, unregisters itself
     * (this is the listener, not the configurator) and clears the retry state; any other action is
     * only logged.
     */
    public DeviceEventListener deviceEventListener = new DeviceEventListener(1) {
        @Override
        public void handlerEvent(DeviceEvent event) {
            if (event == null) {
                return;
            }
            String action = event.action;
            Log.info(true, "e", new Object[]{"service_device_control", ",action: ", action});
            if (!TextUtils.equals("bind_Device", action) && !TextUtils.equals("device_Added", action)) {
                Log.warn(true, "e", new Object[]{"service_device_control", ",action: ", action});
            } else {
                mHandler.removeMessages(7);
                EventBus3.getInstance().unregister(this);
                resetRegisterState();
            }
        }
    };

    /**
     * Default registration callback installed by startRegister. It keeps the last verify code,
     * device id and psk, so a session failure can open a new session with the same code without
     * asking the cloud again.
     */
    public DeviceRegisterCallback verifyCallback = new DeviceRegisterCallback() {

        public String mVerifyCode;
        public String mDeviceId;
        public String mPsk;

        @Override
        public void onVerifyCodeCreated(GetVerifyCodeEntity getVerifyCodeEntity) {
            Log.info(true, "e", new Object[]{"onGetVerifyCodeSuccess"});
            if (getVerifyCodeEntity == null) {
                Log.error(true, "e", new Object[]{"entity is null"});
                return;
            }
            this.mVerifyCode = getVerifyCodeEntity.getVerifyCode();
            if (this.mVerifyCode == null) {
                Log.error(true, "e", new Object[]{"mVerifyCode is null"});
                return;
            }
            this.mDeviceId = getVerifyCodeEntity.getDeviceId();
            if (this.mDeviceId == null) {
                Log.error(true, "e", new Object[]{"mDeviceId is null"});
                return;
            }
            // The psk is not checked here and is passed on as it is; onFailure, however, retries
            // only when it is non-empty.
            this.mPsk = getVerifyCodeEntity.getPsk();
            if (addDeviceInfo == null) {
                Log.error(true, "e", new Object[]{"mRegisterDeviceInfo is null"});
                return;
            }
            // A new code has arrived, so any pending re-register timeout from an earlier session
            // is dropped.
            if (mHandler != null) {
                Log.info(true, "e", new Object[]{"remove DEVICE_REREGISTER_TIMEOUT"});
                mHandler.removeMessages(7);
            }
            // The code is reported before the path is chosen, so the progress callback sees it on
            // every branch below.
            registerResultCallback.onVerifyCodeReceived(getVerifyCodeEntity);
            Log.info(true, "e", new Object[]{"deviceId = ", CommonLibUtil.fuzzyData(mDeviceId)});
            addDeviceInfo.setDeviceId(this.mDeviceId);
            String sourceType = addDeviceInfo.getSourceType();
            // For an unregistered router the code is not sent to the device from here; only the
            // activation poll starts. The hasMessages check keeps a single 1009 chain, since each
            // tick reschedules itself and a second chain would spend the ticks twice as fast.
            if ("unregister_router".equals(sourceType)) {
                if (!mHandler.hasMessages(1009)) {
                    Log.info(true, "e", new Object[]{"mRecheckDeviceRegisterTimer start "});
                    mHandler.sendEmptyMessage(1009);
                }
            } else {
                Log.info(true, "e", new Object[]{"deviceInfo strategy:", Integer.valueOf(addDeviceInfo.getStrategy())});
                // Strategy 1: the code, psk, cloud URLs and device PIN go to a
                // DeviceSpekeConfigNetworkTask instead of a CoAP session. The handler's messages
                // 1006 and 1007 stop this task and become onVerifyCodeWritten or
                // onFailure(500001).
                if (addDeviceInfo.getStrategy() == 1) {
                    Log.info(true, "e", new Object[]{"write register to speke coap."});
                    DeviceSpekeConfigNetworkTask.RegisterEntity registerEntity = new DeviceSpekeConfigNetworkTask.RegisterEntity();
                    registerEntity.setDeviceId(this.mDeviceId);
                    registerEntity.setRegisterCode(this.mVerifyCode);
                    registerEntity.setRegisterPsk(this.mPsk);
                    // Keys "0", "1" and "2" of the map become the main, primary and standby cloud
                    // URLs.
                    HashMap<String, String> cloudUrlMap = CloudConfigUtil.getCloudUrlMap();
                    String cloudUrl = cloudUrlMap.get("0");
                    String cloudPrimaryUrl = cloudUrlMap.get("1");
                    String cloudStandbyUrl = cloudUrlMap.get("2");
                    registerEntity.setCloudUrl(cloudUrl);
                    registerEntity.setCloudPrimaryUrl(cloudPrimaryUrl);
                    registerEntity.setCloudStandbyUrl(cloudStandbyUrl);
                    CloudUrlInfo cloudUrlInfo = CloudConfigUtil.getCloudUrlInfo();
                    // fillCloudUrlInfo completes the info before its app name, service name, URL
                    // keys and country code are copied.
                    CloudConfigUtil.fillCloudUrlInfo(cloudUrlInfo);
                    registerEntity.setAppName(cloudUrlInfo.getAppName());
                    registerEntity.setServiceName(cloudUrlInfo.getServiceName());
                    registerEntity.setCloudPrimaryUrlKey(cloudUrlInfo.getCloudPrimaryUrlKey());
                    registerEntity.setCloudStandbyUrlKey(cloudUrlInfo.getCloudStandbyUrlKey());
                    registerEntity.setCountryCode(cloudUrlInfo.getCountryCode());
                    registerEntity.setDevicePin(addDeviceInfo.getDevicePin());
                    // HiChain version 3 selects SPEKE type 1; any other version selects 0.
                    registerEntity.setSpekeType(addDeviceInfo.getHiChainVersion() == 3 ? 1 : 0);
                    // The device IP comes from getDeviceIp, so it depends on the source type
                    // exactly as on the CoAP path.
                    spekeTask = new DeviceSpekeConfigNetworkTask(registerEntity, addDeviceInfo.getMac(), null, getDeviceIp(addDeviceInfo, activity), new HandlerMessageCallback(WifiNetworkConfigurator.this));
                    // The task reads the strategy to decide whether to join the device hotspot.
                    spekeTask.strategy = addDeviceInfo.getStrategy();
                    spekeTask.startConfigNetworkTask(AppContextHolder.context);
                    // Activation is polled while the task runs; the check avoids a second
                    // self-rescheduling 1009 chain.
                    if (!mHandler.hasMessages(1009)) {
                        Log.info(true, "e", new Object[]{"writeRegisterSpekeCoap start"});
                        mHandler.sendEmptyMessage(1009);
                    }
                } else {
                    // Any other strategy: registerState 1 marks the first session attempt, which
                    // onFailure counts from. isRetry false makes createSession draw new random
                    // values and store this session as currentSession.
                    registerState = 1;
                    String verifyCode = this.mVerifyCode;
                    String deviceId = this.mDeviceId;
                    String psk = this.mPsk;
                    RegisterSession data = new RegisterSession();
                    data.deviceId = deviceId;
                    data.psk = psk;
                    data.verifyCode = verifyCode;
                    createSession(data, 1, false);
                }
            }
            Log.info(true, "e", new Object[]{"deviceType ", sourceType, ", handshake"});
        }

        @Override
        public void onVerifyCodeWritten(BaseEntityModel entityModel, String randomKey1, String randomKey2) {
            Log.info(true, "e", new Object[]{"onWriteVerifyCodeSuccess"});
            registerResultCallback.onVerifyCodeWritten();
            mHandler.removeMessages(7);
        }

        @Override
        public void onCreateSessionSuccess(RegisterSession data) {
            Log.info(true, "e", new Object[]{"create session success\uff0cstart send verifyCode"});
            if (data == null) {
                Log.warn(true, "e", new Object[]{"VerifyCode is null"});
                return;
            }
            registerResultCallback.onSessionCreated();
            // The activation poll starts here unless a 1009 chain is already pending.
            if (!mHandler.hasMessages(1009)) {
                Log.info(true, "e", new Object[]{"mRecheckDeviceRegisterTimer start "});
                mHandler.sendEmptyMessage(1009);
            }
            addDeviceInfo.setDeviceId(data.deviceId);
            // One write attempt only: an unanswered write fails at once with 500001 instead of
            // being resent.
            retryWriteVerifyCode(data, 1);
            // Only the first session arms the 30 s timeout. If within 30 s neither
            // onVerifyCodeWritten removes message 7 nor a bind_Device or device_Added event
            // arrives, message 7 sets hasRetriedRegister and opens a new session, whose success
            // skips this block. The device therefore gets at most one automatic re-register per
            // resetRegisterState.
            if (!hasRetriedRegister) {
                Log.info(true, "e", new Object[]{"startReregisterHiLinkDevice in"});
                EventBus3.getInstance().register(deviceEventListener);
                Handler handler = mHandler;
                if (handler != null) {
                    handler.removeMessages(7);
                    mHandler.sendEmptyMessageDelayed(7, 30000L);
                }
            }
        }

        @Override
        public void onFailure(int errorCode) {
            boolean shouldRetry = false;
            if (addDeviceInfo != null) {
                boolean isNotRouter = !"unregister_router".equals(addDeviceInfo.getSourceType());
                boolean isSessionFailure;
                if (errorCode == 500003) {
                    registerState++;
                    isSessionFailure = true;
                } else {
                    isSessionFailure = false;
                }
                boolean canRetry = isSessionFailure && registerState < 4;
                shouldRetry = isNotRouter && canRetry;
            }

            if (shouldRetry && !TextUtils.isEmpty(this.mVerifyCode) && !TextUtils.isEmpty(this.mDeviceId)
                    && !TextUtils.isEmpty(this.mPsk)) {
                String verifyCode = this.mVerifyCode;
                String deviceId = this.mDeviceId;
                String psk = this.mPsk;
                RegisterSession data = new RegisterSession();
                data.deviceId = deviceId;
                data.psk = psk;
                data.verifyCode = verifyCode;
                // A retry is a fresh session (isRetry false), so new random values are drawn and
                // currentSession is replaced.
                createSession(data, 1, false);
            } else {
                RegistrationProgressCallback resultCallback = registerResultCallback;
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode);
                }
            }
        }
    };

    /**
     * Its fetchWorkStatusMsg gives the status string that the 1003 and 1008 messages act on; an
     * empty result is handled as no status.
     */
    public WifiSsidDeviceScanner statusMgr = WifiSsidDeviceScanner.getInstance();
    public CoapRequester mCoapRequester;
    /**
     * Context passed to the constructor; it is used for the gateway IP and for the multicast
     * configurator.
     */
    public Context activity;
    /**
     * Timer for every delayed step, keyed by message code (7, 9, 1003, 1006 to 1009); the
     * constructor creates it on a thread of its own.
     */
    public TimerHandler mHandler;

    public static String getDeviceIp(AddDeviceInfo addDeviceInfo, Context context) {
        String deviceIp = "";
        if (addDeviceInfo.getSourceType().equals("unregister_router")) {
            deviceIp = WifiInfoProvider.getGatewayIp(context);
            Log.info(true, "e", new Object[]{"getDeviceIp: ip is ", CommonLibUtil.fuzzyData(deviceIp)});
        } else {
            String sourceType = addDeviceInfo.getSourceType();
            if (TextUtils.equals(sourceType, "coap") || TextUtils.equals(sourceType, "hilink_cascade")
                    || TextUtils.equals(sourceType, "wifiap")
                    || DeviceTypeUtil.isCoapDeviceType(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId())) {
                String baseUrl = addDeviceInfo.getBaseUrl();
                if (baseUrl == null) {
                    Log.warn(true, "e", new Object[]{"getDeviceIp: uri is null"});
                    return "";
                }
                Log.info(true, "e", new Object[]{"getDeviceIp: uri is ", CommonLibUtil.fuzzyData(baseUrl)});
                String uriText = !baseUrl.startsWith("coap://") && !baseUrl.startsWith("coaps://")
                        ? StringUtils2.concat("coap://", baseUrl) : baseUrl;
                try {
                    deviceIp = new URI(uriText).getHost();
                    Log.info(true, "e", new Object[]{"getDeviceIp: ip is ", CommonLibUtil.fuzzyData(deviceIp)});
                } catch (URISyntaxException unused) {
                    Log.error(true, "e", new Object[]{"getDeviceIp: exception"});
                }
            } else {
                Log.debug(true, "e", new Object[]{"getDeviceIp:other case."});
            }
        }
        return deviceIp;
    }

    /**
     * Asks the multicast work handler to stop with message 2; without a started multicast it does
     * nothing. The scan timer and the status poll keep running; release and the multicast
     * callbacks stop those separately.
     */
    public final void stopMulticastConfig() {
        Log.info(true, "e", new Object[]{"stop multicast messages and listening"});
        MulticastConfigurator configurator = this.multicastConfigurator;
        if (configurator != null) {
            configurator.workHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Clearing registerCallback first makes late session and write answers find no callback, so
     * they report nothing. After that the retry state, the re-register timeout, the event listener
     * and the activation poll are dropped.
     */
    public void stopDeviceRegister() {
        Log.info(true, "e", new Object[]{"stop deviceRegister"});
        this.registerCallback = null;
        resetRegisterState();
        this.mHandler.removeMessages(7);
        EventBus3.getInstance().unregister(this.deviceEventListener);
        if (this.mHandler.hasMessages(1009)) {
            this.mHandler.removeMessages(1009);
        }
    }

    /**
     * Sends the verify code, device id, psk and cloud settings to the device over CoAP in the form
     * the session answer chose. modeResp 2 or 3 uses the advanced builder with both random values
     * and the session's DTLS port; 1 adds the session id and both sequences; any other mode is
     * only logged and no callback runs. retry counts attempts, so retry 1 means a single attempt.
     * A null session or no addDeviceInfo fails at once with 500001.
     */
    public final void retryWriteVerifyCode(RegisterSession session, int retry) {
        Log.info(true, "e", new Object[]{"registerDeviceWriteVerifyCode retry ", Integer.valueOf(retry)});
        if (session != null) {
            AddDeviceInfo deviceInfo = this.addDeviceInfo;
            if (deviceInfo != null) {
                String deviceIp;
                // A session answered by broadcast is written to the broadcast address, and the
                // entity also carries the session's destIp.
                if (session.isBroadcast) {
                    deviceIp = "255.255.255.255";
                } else {
                    deviceIp = getDeviceIp(deviceInfo, activity);
                }
                // Also called directly with null when the address is invalid, so an invalid
                // address counts as an unanswered attempt. A non-zero error code is not retried:
                // it fails with 500001 and reports the device's code to the statistics.
                EntityModelListener writeVerifyCodeListener = new EntityModelListener() {
                    @Override
                    public void onEntityModelReceived(BaseEntityModel entityModel) {
                        Log.info(true, "e", new Object[]{"registerDeviceWriteVerifyCode: onResponse"});
                        if (entityModel != null) {
                            if (entityModel.errorCode == 0) {
                                Log.info(true, "e", new Object[]{"registerDeviceWriteVerifyCode: success write"});
                                DeviceRegisterCallback callback = registerCallback;
                                if (callback != null) {
                                    callback.onVerifyCodeWritten(entityModel, session.randomNumberOne, session.randomNumberTwo);
                                }
                                ErrorLogger.log(Boolean.valueOf(false), "e", "msgno=", Long.valueOf(1003L),
                                        "| register DeviceWriteVerifyCode success ");
                                AddDeviceStatistics.report(1003L, 0L);
                            } else if (registerCallback != null) {
                                Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", Integer.valueOf(40002003),
                                        " | ", Integer.valueOf(entityModel.errorCode)});
                                registerCallback.onFailure(500001);
                                if (addDeviceInfo != null && addDeviceInfo.getDeviceId() != null) {
                                    ErrorLogger.logWithCode(Boolean.valueOf(false), "e", Integer.valueOf(entityModel.errorCode),
                                            "msgno=", Long.valueOf(1003L),
                                            "| register deviceWriteVerifyCode failed ,deviceId=",
                                            CommonLibUtil.evnetFuzzyData(addDeviceInfo.getDeviceId()));
                                } else {
                                    ErrorLogger.logWithCode(Boolean.valueOf(false), "e", Integer.valueOf(entityModel.errorCode),
                                            "msgno=", Long.valueOf(1003L),
                                            "| register deviceWriteVerifyCode failed ,deviceId is null");
                                }
                                AddDeviceStatistics.report(1003L, entityModel.errorCode);
                            }
                        } else {
                            // Example: retry 3 allows two resends after null answers; at retry 1
                            // the remainder is 0 and the failure goes out. With no
                            // registerCallback nothing is resent.
                            int remaining = retry - 1;
                            DeviceRegisterCallback callback = registerCallback;
                            if (callback != null) {
                                if (remaining > 0) {
                                    retryWriteVerifyCode(session, remaining);
                                } else {
                                    callback.onFailure(500001);
                                    Log.info(true, "e", new Object[]{"registerDeviceWriteVerifyCode: response is null"});
                                    Log.info(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", Integer.valueOf(40002002)});
                                    if (addDeviceInfo != null && addDeviceInfo.getDeviceId() != null) {
                                        ErrorLogger.logWithCode(Boolean.valueOf(false), "e", Integer.valueOf(40002002),
                                                "msgno=", Long.valueOf(1003L),
                                                "| register deviceWriteVerifyCode Response=null ,deviceId =",
                                                CommonLibUtil.evnetFuzzyData(addDeviceInfo.getDeviceId()));
                                    } else {
                                        ErrorLogger.logWithCode(Boolean.valueOf(false), "e", Integer.valueOf(40002002),
                                                "msgno=", Long.valueOf(1003L),
                                                "| register deviceWriteVerifyCode Response=null ,deviceId is null");
                                    }
                                    AddDeviceStatistics.report(1003L, 40002002L);
                                }
                            }
                        }
                    }
                };
                if (deviceIp != null) {
                    CoapIdentifyCodeEntity identifyCodeEntity = new CoapIdentifyCodeEntity();
                    identifyCodeEntity.setCode(session.verifyCode);
                    identifyCodeEntity.setDeviceId(session.deviceId);
                    identifyCodeEntity.setPsk(session.psk);
                    if (session.isBroadcast) {
                        identifyCodeEntity.setDestIp(session.destIp);
                    }
                    // The cloud host and role come from the cached host info; without that info
                    // the role is 1 and the host empty, and an empty host falls back to
                    // PinSender.defaultCloudUrl below.
                    HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
                    String iotHost;
                    int role;
                    if (hostInfo != null) {
                        iotHost = hostInfo.getIotHost();
                        role = hostInfo.getRole();
                    } else {
                        iotHost = "";
                        role = 1;
                    }
                    CloudUrlInfo cloudUrlInfo = new CloudUrlInfo();
                    PinSender.initCloudUrlInfo(cloudUrlInfo, role);
                    CloudConfigUtil.fillCloudUrlInfo(cloudUrlInfo);
                    identifyCodeEntity.setAppName(cloudUrlInfo.getAppName());
                    identifyCodeEntity.setServiceName(cloudUrlInfo.getServiceName());
                    identifyCodeEntity.setCloudPrimaryUrlKey(cloudUrlInfo.getCloudPrimaryUrlKey());
                    identifyCodeEntity.setCloudStandbyUrlKey(cloudUrlInfo.getCloudStandbyUrlKey());
                    identifyCodeEntity.setCountryCode(cloudUrlInfo.getCountryCode());
                    if (TextUtils.isEmpty(iotHost)) {
                        Log.info(true, "c", new Object[]{"deviceCloudUrl is null"});
                        iotHost = PinSender.defaultCloudUrl;
                    }
                    identifyCodeEntity.setCloudUrl(iotHost);
                    Log.info(true, "c", new Object[]{"writeVerifyCode to ", CommonLibUtil.fuzzyHalfData(identifyCodeEntity.getCloudUrl())});
                    int modeInt = session.modeResp;
                    Log.info(true, "c", new Object[]{"modeResp = ", Integer.valueOf(modeInt)});
                    new CoapClient2();
                    String randomA = session.randomNumberOne;
                    String randomB = session.randomNumberTwo;
                    int dtlsPort = session.dtlsPort;
                    if (modeInt == 2 || modeInt == 3) {
                        Log.info(true, "c", new Object[]{"send verify code mode 2 or 3"});
                        CoapSessionEntity sessionEntity = new CoapSessionEntity();
                        sessionEntity.setRandomNumberOne(randomA);
                        sessionEntity.setRandomNumberTwo(randomB);
                        if (!CommonLibUtil.isValidIpAddress(deviceIp)) {
                            Log.warn(true, "zj1", new Object[]{"writeAdvancedIdentifyCode input error"});
                            writeVerifyCodeListener.onEntityModelReceived(null);
                        } else {
                            CoapIdentifyAdvancedCodeBuilder builder = new CoapIdentifyAdvancedCodeBuilder(identifyCodeEntity,
                                    sessionEntity.getRandomNumberOne(), sessionEntity.getRandomNumberTwo());
                            CoapClientManager.setServerIp(deviceIp);
                            Log.info(true, "zj1", new Object[]{"writeAdvancedIdentifyCode: ip = ", CommonLibUtil.fuzzyData(deviceIp)});
                            CoapEncrypt coapEncrypt = builder.getCoapEncrypt();
                            ThreadPoolUtil.execute(new AdvancedIdentifyCodeTask(builder, dtlsPort, coapEncrypt, writeVerifyCodeListener));
                        }
                    } else if (modeInt == 1) {
                        Log.info(true, "c", new Object[]{"send verify code mode 1"});
                        CoapSessionEntity sessionEntity = new CoapSessionEntity();
                        sessionEntity.setRandomNumberOne(randomA);
                        sessionEntity.setRandomNumberTwo(randomB);
                        sessionEntity.setSessionId(session.sessionId);
                        sessionEntity.setSequence(session.seq);
                        sessionEntity.setDeviceSequence(session.deviceSequence);
                        if (!CommonLibUtil.isValidIpAddress(deviceIp)) {
                            Log.warn(true, "zj1", new Object[]{"writeIdentifyCode input error"});
                            writeVerifyCodeListener.onEntityModelReceived(null);
                        } else {
                            CoapIdentifyCodeBuilder builder = new CoapIdentifyCodeBuilder(sessionEntity.getRandomNumberOne(),
                                    sessionEntity.getRandomNumberTwo(), sessionEntity.getSessionId(), sessionEntity.getSequence(),
                                    sessionEntity.getDeviceSequence());
                            builder.setCoapIdentifyCodeEntity(identifyCodeEntity);
                            CoapClientManager.setServerIp(deviceIp);
                            Log.info(true, "zj1", new Object[]{"writeIdentifyCode: ip = ", CommonLibUtil.fuzzyData(deviceIp)});
                            ThreadPoolUtil.execute(new IdentifyCodeTask(builder, writeVerifyCodeListener));
                        }
                    } else {
                        Log.info(true, "c", new Object[]{"modeResp is :", Integer.valueOf(modeInt)});
                    }
                } else {
                    Log.warn(true, "c", new Object[]{"write verify code to device params error"});
                }
                return;
            }
        }
        DeviceRegisterCallback callback = this.registerCallback;
        if (callback != null) {
            callback.onFailure(500001);
        }
    }

    /**
     * Asks the device to open a session and fills the session from its answer. A fresh call
     * (isRetry false) draws a new hex serial from random bytes and a sequence in 0..32766, stores
     * them in the fields and makes the session currentSession; a retry reuses the stored pair. The
     * request goes to the device IP on CoAP port 5683 and, when the device allows broadcast, also
     * to 255.255.255.255. retry counts attempts for unanswered requests. No addDeviceInfo fails at
     * once with 500003.
     */
    public final void createSession(RegisterSession session, int retry, boolean isRetry) {
        Log.info(true, "e", new Object[]{"registerDeviceCreateSession: max ", Integer.valueOf(retry), " isRetry ", Boolean.valueOf(isRetry)});
        if (this.addDeviceInfo == null) {
            DeviceRegisterCallback callback = this.registerCallback;
            if (callback != null) {
                callback.onFailure(500003);
            }
            return;
        }
        if (!isRetry) {
            String newSerialNumber = CommonLibUtil.parseByteToHexString(RandomBytesGenerator.generateBytes());
            int newSequence = PinSender.getRandom().nextInt(32767);
            currentSession = session;
            this.serialNumber1 = newSerialNumber;
            this.sessionSequence = newSequence;
            session.randomNumberOne = newSerialNumber;
            session.deviceSequence = newSequence;
        } else {
            session.randomNumberOne = this.serialNumber1;
            session.deviceSequence = this.sessionSequence;
        }
        Log.info(true, "e", new Object[]{"modifyVerifyCode2CoapSessionInfo: sn1 is ", CommonLibUtil.fuzzyData(this.serialNumber1)});
        String deviceIp = getDeviceIp(this.addDeviceInfo, activity);
        Log.info(true, "e", new Object[]{"registerDeviceCreateSession: ip is ", CommonLibUtil.fuzzyData(deviceIp)});
        boolean boardcastEnable = this.addDeviceInfo.isBoardcastEnable();
        // Copies taken after the branch above, so the listener and both requests use the same
        // serial and sequence.
        String sn1 = this.serialNumber1;
        int seq = this.sessionSequence;
        EntityModelListener sessionListener = new EntityModelListener() {
            @Override
            public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
                boolean isSessionResponse = baseEntityModel instanceof CoapSessionResponseEntityModel;
                Long msgNo = 1002L;
                Boolean reportFlag = false;
                if (isSessionResponse) {
                    Object[] objArr = new Object[2];
                    objArr[0] = "createSessionInterface: response not null, errorCode is ";
                    CoapSessionResponseEntityModel sessionResponse = (CoapSessionResponseEntityModel) baseEntityModel;
                    objArr[1] = sessionResponse.getErrcode();
                    Log.info(true, "e", objArr);
                    int errorCode = sessionResponse.getErrcode();
                    // Code 0 records the device's mode, second serial, session id, sequence and
                    // DTLS port in the session; retryWriteVerifyCode builds the write from them.
                    if (errorCode == 0) {
                        Log.info(true, "e", new Object[]{"onCreateSessionSuccess"});
                        DeviceRegisterCallback callback = registerCallback;
                        if (callback != null) {
                            session.modeResp = sessionResponse.getModeResp();
                            ErrorLogger.log(reportFlag, "e", "msgno=", msgNo, "| register deviceCreateSession success ");
                            AddDeviceStatistics.report(1002L, 0L);
                            String sn2 = sessionResponse.getSerialNumber2();
                            String sessionId = sessionResponse.getSessionId();
                            Log.info(true, "e", new Object[]{"registerDeviceCreateSession: sn2 is ", CommonLibUtil.fuzzyData(sn2),
                                    ", getSessionId = ", CommonLibUtil.fuzzyData(sessionId)});
                            session.randomNumberTwo = sn2;
                            session.sessionId = sessionId;
                            // destIp keeps the unicast address that was asked, even when the
                            // answer came by broadcast.
                            session.destIp = deviceIp;
                            // An answer that carries an app IP marks the session as broadcast,
                            // which sends the later write to 255.255.255.255.
                            session.isBroadcast = !TextUtils.isEmpty(sessionResponse.getAppIp());
                            session.seq = sessionResponse.getSeq();
                            session.dtlsPort = sessionResponse.getDtlsPort();
                            registerCallback.onCreateSessionSuccess(session);
                        } else {
                            Log.error(true, "e", new Object[]{"registerDeviceCreateSession callback is null:",
                                    Boolean.valueOf(callback == null), " model is null:", reportFlag});
                            AddDeviceStatistics.report(1002L, -1L);
                        }
                    } else {
                        Integer errorCodeObj = errorCode;
                        int reportCode;
                        if (errorCodeObj == null) {
                            reportCode = -99;
                        } else {
                            reportCode = errorCodeObj;
                        }
                        if (addDeviceInfo != null && addDeviceInfo.getDeviceId() != null) {
                            ErrorLogger.logWithCode(reportFlag, "e", Integer.valueOf(reportCode), "msgno=", msgNo,
                                    "| register DeviceCreateSession ,deviceId =",
                                    CommonLibUtil.evnetFuzzyData(addDeviceInfo.getDeviceId()));
                        } else {
                            ErrorLogger.logWithCode(reportFlag, "e", Integer.valueOf(reportCode), "msgno=", msgNo,
                                    "| register DeviceCreateSession failed, deviceId is null");
                        }
                        AddDeviceStatistics.report(1002L, -1L);
                        if (errorCodeObj != null) {
                            if (registerCallback != null) {
                                Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", Integer.valueOf(40002001),
                                        " | ", errorCodeObj});
                                registerCallback.onFailure(500003);
                            }
                        } else if (registerCallback != null) {
                            Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", " is null"});
                            registerCallback.onFailure(500003);
                            AddDeviceStatistics.report(1002L, -1L);
                        }
                    }
                } else {
                    int remaining = retry - 1;
                    ErrorLogger.logWithCode(reportFlag, "e", Integer.valueOf(-99), "msgno=", msgNo,
                            "| response=null , register DeviceCreateSession failed");
                    AddDeviceStatistics.report(1002L, -1L);
                    if (remaining > 0) {
                        createSession(session, remaining, true);
                    } else if (registerCallback != null) {
                        Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", Integer.valueOf(40002000)});
                        registerCallback.onFailure(500003);
                    }
                    Log.info(true, "e", new Object[]{"registerDeviceCreateSession: response is null"});
                }
            }
        };
        // A null IP or an empty serial sends nothing; only a warning is logged and the listener is
        // never called.
        if (deviceIp != null && !TextUtils.isEmpty(sn1)) {
            CoapSessionInterfaceEntityModel coapSessionInterfaceEntityModel = new CoapSessionInterfaceEntityModel();
            // Type 1 and mode support 3 are sent as they are; the mode the device chose comes back
            // as modeResp.
            coapSessionInterfaceEntityModel.setType(1);
            coapSessionInterfaceEntityModel.setModeSupport(3);
            coapSessionInterfaceEntityModel.setSerialNumber1(sn1);
            coapSessionInterfaceEntityModel.setSeq(seq);
            // Both requests share this wrapper, which also gets the broadcast flag; an invalid
            // address is reported to it as a null answer and so uses up an attempt.
            EntityModelListener sessionCallback = new CoapRequester.SessionCallback2(sessionListener, boardcastEnable, null);
            CoapClient2 client = new CoapClient2();
            if (!CommonLibUtil.isValidIpAddress(deviceIp)) {
                Log.warn(true, "zj1", new Object[]{"createSessionInterface input error"});
                sessionCallback.onEntityModelReceived(null);
            } else {
                CoapSessionInterfaceBuilder coapSessionInterfaceBuilder = new CoapSessionInterfaceBuilder(coapSessionInterfaceEntityModel);
                CoapClientManager.setServerIp(deviceIp);
                Log.info(true, "zj1", new Object[]{"createSessionInterface: ip = ", CommonLibUtil.fuzzyData(deviceIp)});
                // 5683 is the standard CoAP port.
                CoapClientManager.postAsync(coapSessionInterfaceBuilder, 5683, new CoapResponseWrapper(client, sessionCallback), false);
            }
            if (boardcastEnable) {
                CoapSessionInterfaceEntityModel coapSessionInterfaceEntityModel2 = new CoapSessionInterfaceEntityModel();
                coapSessionInterfaceEntityModel2.setType(1);
                coapSessionInterfaceEntityModel2.setModeSupport(3);
                coapSessionInterfaceEntityModel2.setSerialNumber1(sn1);
                coapSessionInterfaceEntityModel2.setSeq(seq);
                coapSessionInterfaceEntityModel2.setDestIp(deviceIp);
                int wifiIpAddress = WifiInfoProvider.getWifiIpAddress(AppContextHolder.context);
                String appIp = "";
                if (wifiIpAddress != 0 && wifiIpAddress != -1) {
                    byte[] byteArray = BigInteger.valueOf(Integer.reverseBytes(wifiIpAddress)).toByteArray();
                    try {
                        appIp = InetAddress.getByAddress(byteArray).getHostAddress();
                    } catch (UnknownHostException unused) {
                        Log.error(true, "c", new Object[]{"getAppIp get application failed"});
                    }
                    Log.info(true, "c", new Object[]{"get app ip: ", CommonLibUtil.fuzzyData(appIp)});
                }
                // Without a valid phone address the broadcast is skipped and the wrapper gets a
                // null answer, as in the unicast case.
                if (!CommonLibUtil.isValidIpAddress(appIp)) {
                    Log.warn(true, "zj1", new Object[]{"createBoardcastSessionInterface input error"});
                    sessionCallback.onEntityModelReceived(null);
                } else {
                    CoapSessionInterfaceBuilder coapSessionInterfaceBuilder2 = new CoapSessionInterfaceBuilder(coapSessionInterfaceEntityModel2);
                    CoapClientManager.setBroadcastIp("255.255.255.255");
                    BroadcastResponseWrapper broadcastResponseWrapper = new BroadcastResponseWrapper(client, appIp, sessionCallback);
                    ThreadPoolUtil.execute(new CoapSessionTask(coapSessionInterfaceBuilder2, broadcastResponseWrapper));
                }
            }
            // The statistics entry is written with 0 once the requests are sent, before any
            // answer; the listener reports its own outcome separately.
            AddDeviceStatistics.report(1002L, 0L);
        } else {
            Log.warn(true, "c", new Object[]{"createSessionInterface params error"});
        }
    }

    /**
     * Starts registration with verifyCallback driving the steps and bleConfigCallback receiving
     * progress and the final result. A null device, a null callback or an empty home id only logs.
     * Router client mode applies when the product is not a health eco device, PinSender reports
     * router client mode and the source is not unregister_router. ticks 25 allows 25 activation
     * polls, and getVerifyCode gets 10 attempts.
     */
    public void startRegister(String homeId, AddDeviceInfo deviceInfo, RegistrationProgressCallback bleConfigCallback) {
        if (deviceInfo == null || bleConfigCallback == null || TextUtils.isEmpty(homeId)) {
            Log.error(true, "e", new Object[]{"input error"});
            return;
        }
        Log.info(true, "e", new Object[]{"startDeviceRegister"});
        this.addDeviceInfo = deviceInfo;
        registerResultCallback = bleConfigCallback;
        boolean routerClient;
        if (DeviceNameHelper.isHealthEcoDevice(deviceInfo.getProductId()) || !PinSender.isRouterClientMode()
                || "unregister_router".equals(deviceInfo.getSourceType())) {
            routerClient = false;
        } else {
            Log.warn(true, "e", new Object[]{"set isRouterClientRegister true"});
            routerClient = true;
        }
        isRouterClientRegister = routerClient;
        isOutdoorCpeRegistering = TextUtils.equals("outdoor_cpe", deviceInfo.getDeviceId());
        Log.info(true, "e", new Object[]{" mIsRouterClientRegister:", Boolean.valueOf(isRouterClientRegister),
                " mIsOutdoorCpeRegistering", Boolean.valueOf(isOutdoorCpeRegistering)});

        ticks = 25;
        deviceMac = null;
        registerState = 0;
        registerCallback = verifyCallback;
        this.addDeviceInfo = deviceInfo;
        multicastIdent = homeId;
        // The re-register state of an earlier run is cleared, so message 7 can fire once again for
        // this device.
        resetRegisterState();
        getVerifyCode(10);
    }

    /**
     * Starts sending the router SSID and password by multicast and, alongside, a device scan for
     * the device's MAC. Each call re-arms the 1003 scan timer for 30 s and restarts
     * statusCheckCount at 0. The runnable is submitted only when multicast is enabled and the
     * configurator holds multicast info; otherwise the timer and the scan still start.
     */
    public final void multicastConnect(String ssid, String password, AddDeviceInfo deviceInfo, AddDeviceCallback callback) {
        Log.info(true, "e", new Object[]{"multicastConnectDevice: start"});
        if (deviceInfo != null) {
            MulticastDeviceInfo multicastDevice = new MulticastDeviceInfo();
            multicastDevice.ssid = ssid;
            multicastDevice.password = password;
            multicastDevice.deviceSn = deviceInfo.getDeviceSn();
            multicastDevice.encryptMode = deviceInfo.getEncryptMode();
            multicastDevice.deviceSsid = deviceInfo.getSsid();
            multicastDevice.productId = deviceInfo.getProductId();
            multicastDeviceInfo = deviceInfo;
            // The wrapper is also kept in multicastCallback, because the 1008 poll reports
            // statuses such as 501 and 505 through it.
            MulticastCallback callbackWrapper = multicastCallback = new MulticastCallback(this, callback);
            multicastConfigurator = new MulticastConfigurator(activity, multicastDevice, callbackWrapper);

            // hand_wifiap sources send at speed 3; all others at 1.
            if ("hand_wifiap".equals(deviceInfo.getSourceType())) {
                multicastConfigurator.sendSpeed = 3;
            } else {
                multicastConfigurator.sendSpeed = 1;
            }
            MulticastConfigurator configurator = multicastConfigurator;
            configurator.sendCount = 0;
            Log.info(true, "k", new Object[]{"startMulticast"});
            if (!MulticastConfigurator.isMulticastEnabled) {
                Log.warn(true, "k", new Object[]{"startMulticast: multicast failed"});
            } else if (configurator.multicastInfo == null) {
                Log.warn(true, "k", new Object[]{"no valid multicast info"});
            } else {
                // The future is checked only for logging; nothing waits on it.
                Future future = ConfigTaskExecutor.getInstance().submit(configurator.new MulticastRunnable(null));
                if (future != null && future.isDone()) {
                    Log.info(true, "k", new Object[]{"submit isDone"});
                }
            }
            Handler handler = mHandler;
            if (handler != null) {
                handler.removeMessages(1003);
                mHandler.sendEmptyMessageDelayed(1003, 30000L);
                Log.info(true, "e", new Object[]{"scan device timer: start"});
            }
            statusCheckCount = 0;
        }
        String mac = deviceInfo.getMac();
        deviceMac = null;
        BaseCallback baseCallback = new MulticastScanCallback(this, mac);
        // The scan runs on the thread pool, and MulticastScanCallback gets the MAC to look for.
        ThreadPoolUtil.execute(() -> DeviceTypeUtil.startDeviceScan(baseCallback));
    }

    /**
     * Requests a fresh verify code (type 0, needRefresh true) for the stored home id. On success
     * registerCallback.onVerifyCodeCreated gets it. On failure message 9 is posted 2 s later with
     * tries - 1, and the handler calls this method again with that count; when it reaches 0,
     * 500002 goes to registerCallback. With 10 tries that is at most 10 requests with 9 pauses of
     * 2 s.
     */
    public final void getVerifyCode(int tries) {
        String homeId = multicastIdent;
        BaseCallback callback = new BaseCallback<Object>() {

            @Override
            public void onResult(int errCode, String msg, Object data) {
                Log.info(true, "e", new Object[]{"registerDeviceGetVerifyCode: errorCode is ", Integer.valueOf(errCode), ", msg is ", msg});
                if (errCode == 0 && (data instanceof GetVerifyCodeEntity)) {
                    GetVerifyCodeEntity getVerifyCodeEntity = (GetVerifyCodeEntity) data;
                    Log.info(true, "e", new Object[]{"registerDeviceGetVerifyCode: getVerifyCode succeed"});
                    DeviceRegisterCallback registerCb = registerCallback;
                    if (registerCb != null) {
                        registerCb.onVerifyCodeCreated(getVerifyCodeEntity);
                    }
                } else {
                    Log.warn(true, "e", new Object[]{"registerDeviceGetVerifyCode: getVerifyCode failed errorCode:", Integer.valueOf(errCode)});
                    int remaining = tries - 1;
                    if (remaining > 0) {
                        Handler timerHandler = mHandler;
                        if (timerHandler != null) {
                            Message obtainMessage = timerHandler.obtainMessage(9, Integer.valueOf(remaining));
                            mHandler.sendMessageDelayed(obtainMessage, 2000L);
                        } else {
                            Log.warn(true, "e", new Object[]{"mTimerHandler is null"});
                        }
                    } else {
                        Log.warn(true, "e", new Object[]{"GetVerifyCode fail too times"});
                        Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", " | ", Integer.valueOf(30002000)});
                        DeviceRegisterReporter.getInstance();
                        DeviceRegisterCallback registerCb = registerCallback;
                        if (registerCb != null) {
                            registerCb.onFailure(500002);
                        }
                    }
                }
            }
        };
        GetVerifyCodeParams getVerifyCodeParams = new GetVerifyCodeParams();
        getVerifyCodeParams.type = 0;
        getVerifyCodeParams.needRefresh = true;
        Log.info(true, "m", new Object[]{"getVerifyCode enter, At = ", CommonLibUtil.fuzzyHalfData(AppContextHolder.accessToken),
                ", userId = ", CommonLibUtil.fuzzyHalfData(AppContextHolder.userId), ", homeId = ", CommonLibUtil.fuzzyHalfData(homeId)});
        new GetVerifyCodeTask(homeId, getVerifyCodeParams, new CloudSync.VerifyCodeCallback(callback)).executeParallel();
    }

    /**
     * Each instance starts its own HandlerThread for mHandler. release quits it.
     */
    public WifiNetworkConfigurator(Context context) {
        this.activity = context;
        this.mCoapRequester = new CoapRequester();
        if (this.mHandler == null) {
            HandlerThread startHandlerThread = StringUtils2.startHandlerThread("AddDeviceManagerThread");
            this.mHandler = new TimerHandler(this, startHandlerThread.getLooper());
        }
    }

    /**
     * Each call creates a new instance and so a new handler thread.
     */
    public static WifiNetworkConfigurator createManager(Context context) {
        if (context == null) {
            Log.warn(true, "e", new Object[]{"createAddDeviceManager context null"});
            return null;
        }
        return new WifiNetworkConfigurator(context);
    }

    /**
     * Starts registration with a caller's callback in place of verifyCallback, so sessions and
     * writes happen only if that callback starts them. Unlike startRegister it sets no
     * registerResultCallback, ticks, registerState or router flags; those keep the values of an
     * earlier run or their defaults.
     */
    public void startRegisterWithCallback(String homeId, AddDeviceInfo deviceInfo, DeviceRegisterCallback callback) {
        this.registerCallback = callback;
        this.addDeviceInfo = deviceInfo;
        this.multicastIdent = homeId;
        resetRegisterState();
        getVerifyCode(10);
    }

    @Override
    public void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo, AddDeviceCallback callback) {
        if (deviceInfo == null) {
            Log.warn(true, "e", new Object[]{"startDeviceNetworkConfig deviceInfo is empty"});
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            Log.warn(true, "e", new Object[]{"startDeviceNetworkConfig homeId is empty"});
            return;
        }
        multicastIdent = homeId;
        if (TextUtils.equals("coap", deviceInfo.getSourceType())) {
            multicastConnect(ssid, password, deviceInfo, callback);
        } else {
            DiCheckManager.getInstance().startCheck(new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object data) {
                    Log.info(true, "e", new Object[]{"wifiap network ", Integer.valueOf(DiCheckManager.getInstance().getResult())});
                    multicastConnect(ssid, password, deviceInfo, callback);
                }
            });
        }
    }

    /**
     * The start under the name NetworkConfigurator callers use (startAddDevice leads here).
     */
    @Override
    public void startDeviceNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        AddDeviceCallback callback) {
        startNetworkConfig(homeId, ssid, password, deviceInfo, callback);
    }

    @Override
    public void onStopConfig() {
        stopMulticastConfig();
    }

    /**
     * Zeroing scanTicks ends the chain even if a 1008 message is posted again later, since a tick
     * with no budget neither checks nor reschedules.
     */
    public void stopStatusPolling() {
        mHandler.removeMessages(1008);
        scanTicks = 0;
    }

    /**
     * Stops the whole configuration: multicast, the scan timer, the status polling and the device
     * registration.
     */
    @Override
    public void release() {
        stopMulticastConfig();
        stopScanTimer();
        stopStatusPolling();
        stopDeviceRegister();
        // The looper is quit last, after the removals above; after it the handler thread ends and
        // messages posted later are not delivered.
        mHandler.getLooper().quitSafely();
    }

    public void stopScanTimer() {
        Handler timerHandler = mHandler;
        if (timerHandler != null) {
            timerHandler.removeMessages(1003);
            Log.info(true, "e", new Object[]{"stop scan device timer"});
        }
    }

    /**
     * Clears the once-only re-register guard and its counter, so message 7 can fire again and
     * count as the first retry.
     */
    public final void resetRegisterState() {
        this.hasRetriedRegister = false;
        this.retryRegisterCount = 0;
    }

    /**
     * Handles each answer of the activation poll. A failed query or unexpected data is only
     * logged, and the 1009 chain keeps polling.
     */
    public class DeviceRegisterStatusCallback implements BaseCallback<Object> {

        @Override
        public void onResult(int errCode, String message, Object data) {
            Log.info(true, "e", new Object[]{"checkDeviceRegisterStatus: errorCode is ", Integer.valueOf(errCode)});
            if (errCode == 0 && data instanceof GetDeviceActiveStatusEntity) {
                GetDeviceActiveStatusEntity getDeviceActiveStatusEntity = (GetDeviceActiveStatusEntity) data;
                Log.info(true, "e", new Object[]{"checkDeviceRegisterStatus succeed"});
                AddDeviceInfo deviceInfo = addDeviceInfo;
                if (deviceInfo == null) {
                    Log.warn(true, "e", new Object[]{"checkDeviceRegisterStatus unknown device register"});
                } else {
                    Log.warn(true, "e", new Object[]{"checkDeviceRegisterStatus addDeviceId = ",
                            CommonLibUtil.fuzzyData(deviceInfo.getDeviceId()), " verifyCodeDevId = ",
                            CommonLibUtil.fuzzyData(getDeviceActiveStatusEntity.getVerifyCodeDeviceId()), " old deviceId = ",
                            CommonLibUtil.fuzzyData(getDeviceActiveStatusEntity.getDeviceId())});
                    // If the cloud reports an earlier device id and the verify code was issued for
                    // the current one, the earlier id is adopted, so success reports that id.
                    if (!TextUtils.isEmpty(getDeviceActiveStatusEntity.getDeviceId())
                            && TextUtils.equals(addDeviceInfo.getDeviceId(), getDeviceActiveStatusEntity.getVerifyCodeDeviceId())) {
                        Log.info(true, "e", new Object[]{"checkDeviceRegisterStatus use old deviceId."});
                        addDeviceInfo.setDeviceId(getDeviceActiveStatusEntity.getDeviceId());
                    }
                    // Activated: the poll, the re-register timeout and the event listener are all
                    // stopped and the device id goes to onSuccess. Not activated: the 1009 chain
                    // keeps polling until its ticks run out.
                    if (getDeviceActiveStatusEntity.isActivated()) {
                        if (mHandler.hasMessages(1009)) {
                            mHandler.removeMessages(1009);
                        }
                        if (registerResultCallback != null) {
                            DeviceRegisterResult result = new DeviceRegisterResult();
                            result.setDeviceId(addDeviceInfo.getDeviceId());
                            registerResultCallback.onSuccess(result);
                        }
                        Log.info(true, "e", new Object[]{"checkDeviceRegisterStatus device is activiated."});
                        Handler timerHandler = mHandler;
                        if (timerHandler != null) {
                            timerHandler.removeMessages(7);
                        }
                        EventBus3.getInstance().unregister(deviceEventListener);
                    } else {
                        Log.warn(true, "e", new Object[]{"the choice device is unregistered"});
                    }
                }
            } else {
                Log.warn(true, "e", new Object[]{"checkDeviceRegisterStatus failed"});
            }
        }
    }

    /**
     * Adapts multicast results to an AddDeviceCallback. The configurator arrives as target, so a
     * null target or a null callback drops the event.
     */
    public static class MulticastCallback extends WeakCallback {
        public AddDeviceCallback callback;

        @Override
        public void notifyStatus(Object target, int status) {
            WifiNetworkConfigurator managed = (WifiNetworkConfigurator) target;
            if (managed != null && this.callback != null) {
                // Status 103 starts the status poll with 12 ticks, the first sent at once, and
                // clears scanCallback; every status, 103 included, is then passed on.
                if (status == 103) {
                    Log.info(true, "e", new Object[]{"ScanDeviceCallback: onStatus"});
                    AddDeviceInfo addDeviceInfo = managed.multicastDeviceInfo;
                    managed.scanCallback = null;
                    managed.multicastDeviceInfo = addDeviceInfo;
                    managed.mHandler.sendEmptyMessage(1008);
                    managed.scanTicks = 12;
                }
                this.callback.onStatus(status);
            }
        }

        @Override
        public void notifySuccess(Object target, Object result) {
            WifiNetworkConfigurator managed = (WifiNetworkConfigurator) target;
            if (managed != null && this.callback != null) {
                Log.info(true, "e", new Object[]{"MulticastConnectDeviceCallback: onSuccess"});
                managed.stopScanTimer();
                managed.stopStatusPolling();
                managed.stopMulticastConfig();
                this.callback.onSuccess(result);
            }
        }

        @Override
        public void notifyFailure(Object target, Object error) {
            WifiNetworkConfigurator managed = (WifiNetworkConfigurator) target;
            if (managed != null && this.callback != null) {
                Log.warn(true, "e", new Object[]{"MulticastConnectDeviceCallback: onCreateSessionFailure"});
                managed.stopScanTimer();
                managed.stopStatusPolling();
                managed.stopMulticastConfig();
                this.callback.onFailure(error);
            }
        }

        public MulticastCallback(WifiNetworkConfigurator managed, AddDeviceCallback baseCallback) {
            super(managed);
            this.callback = baseCallback;
        }
    }

    /**
     * Runs every timed step on the configurator's handler thread. The configurator is passed in by
     * WeakReferenceHandler, and nothing happens once it is collected.
     */
    public static class TimerHandler extends WeakReferenceHandler<WifiNetworkConfigurator> {
        public TimerHandler(WifiNetworkConfigurator parent, Looper looper) {
            super(parent, looper);
        }

        @Override
        public void onMessage(WifiNetworkConfigurator target, Message msg) {
            WifiNetworkConfigurator managed = target;
            if (managed != null && msg != null) {
                Log.info(true, "e", new Object[]{"AddDeviceManager TimerHandler msg ", Integer.valueOf(msg.what)});
                int msgType = msg.what;
                // Re-register timeout: no write confirmation and no bind event within 30 s. The
                // first firing sets hasRetriedRegister so the next session success arms no new
                // timeout; registerState 2 leaves one session retry in onFailure. A fresh session
                // is built from currentSession and the event listener is unregistered.
                if (msgType == 7) {
                    Log.info(true, "e", new Object[]{"handleDeviceReregisterTimeout mRetryRegisterCount = ",
                            Integer.valueOf(++managed.retryRegisterCount)});
                    if (managed.retryRegisterCount == 1) {
                        managed.hasRetriedRegister = true;
                    }
                    managed.registerState = 2;
                    managed.createSession(managed.currentSession, 1, false);
                    EventBus3.getInstance().unregister(managed.deviceEventListener);
                } else if (msgType == 9) {
                    Object rawObj = msg.obj;
                    if (rawObj instanceof Integer) {
                        managed.getVerifyCode(((Integer) rawObj).intValue());
                    }
                } else if (msgType == 1003) {
                    String status = managed.statusMgr.fetchWorkStatusMsg(managed.multicastDeviceInfo);
                    Log.info(true, "e", new Object[]{"scan device timer: onFinish statusMsg: ", status});
                    if (managed.multicastConfigurator != null && TextUtils.isEmpty(status)) {
                        MulticastConfigState multicastStateObj = managed.multicastConfigurator.state;
                        if (multicastStateObj instanceof ThreadedMulticastConfigState) {
                            ThreadedMulticastConfigState stateImpl = (ThreadedMulticastConfigState) multicastStateObj;
                            Log.debug(true, "d", new Object[]{"stopMulticastConfig"});
                            stateImpl.backgroundHandler.sendEmptyMessage(10);
                        }
                    }
                } else {
                    int typeStatus = -1;
                    switch (msgType) {
                        // Outcome of the strategy-1 task: the task is stopped and dropped, then
                        // 1006 acts as a written code and 1007 as failure 500001 through
                        // verifyCallback, which does not retry that code and passes it to
                        // registerResultCallback.
                        case 1006:
                        case 1007: {
                            Log.info(true, "e", new Object[]{"speke config result: ", Integer.valueOf(msgType)});
                            DeviceSpekeConfigNetworkTask task = managed.spekeTask;
                            if (task != null) {
                                task.stopConfigNetworkTask();
                                managed.spekeTask = null;
                            }
                            DeviceRegisterCallback dev = managed.verifyCallback;
                            if (dev == null) {
                                break;
                            }
                            if (msgType == 1006) {
                                dev.onVerifyCodeWritten(null, null, null);
                            } else if (msgType == 1007) {
                                dev.onFailure(500001);
                            }
                            break;
                        }
                        // Status poll tick, a no-op once scanTicks is 0.
                        case 1008:
                            if (managed.scanTicks > 0) {
                                Log.info(true, "e", new Object[]{"scanSelectDevice: onTick"});
                                String status = managed.statusMgr.fetchWorkStatusMsg(managed.multicastDeviceInfo);
                                if (!TextUtils.isEmpty(status)) {
                                    switch (status) {
                                        case "G":
                                            typeStatus = 0;
                                            break;
                                        case "H":
                                            typeStatus = 3;
                                            break;
                                        case "I":
                                            typeStatus = 1;
                                            break;
                                        case "J":
                                            typeStatus = 2;
                                            break;
                                        default:
                                            break;
                                    }
                                    // 0 and 2 report 501 and 1 reports 502, each stopping the poll
                                    // and the multicast; 3 sends message 1 to the multicast work
                                    // handler and polling continues.
                                    if (typeStatus == 0) {
                                        Log.info(true, "e", new Object[]{"Status :password error"});
                                        managed.multicastCallback.onStatus(501);
                                        managed.stopStatusPolling();
                                        managed.stopMulticastConfig();
                                    } else if (typeStatus == 1) {
                                        Log.info(true, "e", new Object[]{"Status :can't connect router Wifi\uff0ctimeout"});
                                        managed.multicastCallback.onStatus(502);
                                        managed.stopStatusPolling();
                                        managed.stopMulticastConfig();
                                    } else if (typeStatus == 2) {
                                        Log.info(true, "e", new Object[]{"Status :can't connect router Wifi\uff0cnot found Ssid"});
                                        managed.multicastCallback.onStatus(501);
                                        managed.stopStatusPolling();
                                        managed.stopMulticastConfig();
                                    } else if (typeStatus == 3) {
                                        Log.info(true, "e", new Object[]{"Status :device received Wifi name/pw\uff0cconnecting to Wifi"});
                                        MulticastConfigurator configurator = managed.multicastConfigurator;
                                        if (configurator != null) {
                                            configurator.workHandler.sendEmptyMessage(1);
                                        }
                                    }
                                }
                                // On the fifth tick, a non-empty status resets the count, stops
                                // everything and reports 504; the stop sets scanTicks to 0, so the
                                // check below does not reschedule. An empty status reports 505 and
                                // polling goes on.
                                if (++managed.statusCheckCount >= 5) {
                                    if (TextUtils.isEmpty(status)) {
                                        Log.info(true, "e", new Object[]{"can't scan the Ssid"});
                                        managed.multicastCallback.onStatus(505);
                                    } else {
                                        Log.info(true, "e", new Object[]{"scan the Ssid"});
                                        managed.statusCheckCount = 0;
                                        managed.stopStatusPolling();
                                        managed.stopMulticastConfig();
                                        managed.multicastCallback.onStatus(504);
                                    }
                                }
                                // scanCallback gets every status string, empty ones included.
                                AddDeviceCallback scanCallback = managed.scanCallback;
                                if (scanCallback != null) {
                                    scanCallback.onSuccess(status);
                                }
                                // Rescheduling before decrementing means the tick that starts at 1
                                // still posts the next one, which then finds 0 and ends the chain.
                                if (managed.scanTicks > 0) {
                                    managed.mHandler.sendEmptyMessageDelayed(1008, 5000L);
                                }
                                managed.scanTicks--;
                            }
                            break;
                        // Activation poll tick; each tick spends one of ticks and posts the next 5
                        // s later.
                        case 1009: {
                            Log.info(true, "e", new Object[]{"checkDeviceRegisterStatus: onTick"});
                            int managedTick = managed.ticks;
                            if (managedTick > 0) {
                                managed.ticks = managedTick - 1;
                                // Router client flow: the cloud device list of the app's home is
                                // fetched and handed, with the device's MAC, to
                                // RouterClientRegisterCallback.
                                if (managed.isRouterClientRegister) {
                                    Log.error(true, "e", new Object[]{"DEVICE_REGISTER_ERROR errorCode ", Integer.valueOf(20002000)});
                                    String mac = managed.addDeviceInfo.getMac();
                                    CloudSync.getDevicesFromCloud(AppContextHolder.homeId, new RouterClientRegisterCallback(managed, mac));
                                } else {
                                    String deviceId = managed.addDeviceInfo.getDeviceId();
                                    String productId = managed.addDeviceInfo.getProductId();
                                    // An empty home id or device id is only logged; the query
                                    // below is still made.
                                    if (TextUtils.isEmpty(managed.multicastIdent) || TextUtils.isEmpty(deviceId)) {
                                        Log.warn(true, "e", new Object[]{"roomId or deviceId is empty"});
                                    }
                                    // Health eco devices use their own status task. With no access
                                    // token the callback is called at once with -3, which it logs
                                    // as a failed check, and polling goes on.
                                    if (DeviceNameHelper.isHealthEcoDevice(productId)) {
                                        BaseCallback healthCallback = managed.new DeviceRegisterStatusCallback();
                                        if (TextUtils.isEmpty(AppContextHolder.accessToken)) {
                                            Log.warn(true, "m", new Object[]{"getHealthDeviceRegStatus accessToken is empty"});
                                            healthCallback.onResult(-3, "Error", "getDeviceRegStatus");
                                        } else if (!TextUtils.isEmpty(deviceId)) {
                                            Log.info(true, "m", new Object[]{"getHealthDeviceRegStatus"});
                                            new GetHealthDeviceRegStatusTask(deviceId, new CloudSync.DeviceRegStatusCallback(healthCallback)).executeParallel();
                                        } else {
                                            Log.warn(true, "m", new Object[]{"getHealthDeviceRegStatus deviceId is null"});
                                            healthCallback.onResult(typeStatus, "Error", "getDeviceRegStatus");
                                        }
                                    } else {
                                        // Other devices query the registration status through the
                                        // CoAP requester with the home id and device id.
                                        managed.mCoapRequester.getCloudDeviceRegStatus(managed.multicastIdent, deviceId,
                                                managed.new DeviceRegisterStatusCallback());
                                    }
                                }
                                // The next tick is posted whatever the query returns;
                                // DeviceRegisterStatusCallback removes it once the device is
                                // active.
                                managed.mHandler.sendEmptyMessageDelayed(1009, 5000L);
                                break;
                            }
                            // ticks are used up: the chain ends here without rescheduling. Only
                            // the router client flow reports 500004 to registerResultCallback;
                            // other flows only log.
                            Log.warn(true, "e", new Object[]{"2 min timeout"});
                            if (managed.isRouterClientRegister) {
                                managed.registerResultCallback.onFailure(500004);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Passes the answers of the configurator's CoAP client to the listener until the client is
     * cancelled (later answers are dropped). It stands in this class for the CoAP response wrapper
     * of the same name, which the session request is given here.
     */
    public static final class CoapResponseWrapper implements EntityModelListener {
        private final CoapClient2 client;

        private final EntityModelListener listener;

        public CoapResponseWrapper(CoapClient2 client, EntityModelListener listener) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
            if (listener == null || (client != null && client.isCancelled())) {
                return;
            }
            listener.onEntityModelReceived(baseEntityModel);
        }
    }

    /**
     * Steps of a registration in the order they occur: onVerifyCodeCreated,
     * onCreateSessionSuccess, onVerifyCodeWritten. onFailure gets 500002 when getVerifyCode runs
     * out of tries, 500003 from createSession, and 500001 from the code write, the strategy-1
     * task's failure message included.
     */
    public interface DeviceRegisterCallback {
        void onCreateSessionSuccess(RegisterSession session);

        void onVerifyCodeCreated(GetVerifyCodeEntity entity);

        void onVerifyCodeWritten(BaseEntityModel entityModel, String randomNumberOne, String randomNumberTwo);

        void onFailure(int errorCode);
    }
}
