/*
 * Runs the network-configuration flow for a device: wait until the phone is on the device's Wi-Fi
 * (skipped under strategy 1), take the gateway IP as the device address, negotiate a SPEKE session
 * key, then send the registration data encrypted over CoAP and report the result through
 * AddDeviceCallback. startConfigNetworkTask posts a start message to a main-looper Handler, which
 * runs ConfigNetworkThread on a thread pool. That thread calls startBindDevice, whose
 * NegotiateCallback relays negotiation messages through coapClient and stores sessionKey on
 * success. The handler then calls sendRegisterInfo, and the register response listener turns the
 * device's error code back into a handler message. Every outcome goes through stopTasks, which
 * cancels negotiation, releases the key, drops queued messages and resets state to 0 so the task
 * can be started again; a check posted 15 seconds after start fails the task if it is still
 * running.
 */
package com.huawei.iotplatform.appcommon.deviceadd.logic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.CloudConfigUtil;
import cafebabe.MulticastInfo;
import cafebabe.WifiUtil;
import cafebabe.WifiNetworkUtil;
import cafebabe.AddDeviceStatistics;
import cafebabe.WifiConfigPropertyFilter;
import cafebabe.AddDeviceCallback;
import cafebabe.ConfigNetworkTask;
import cafebabe.CryptoUtil3;
import cafebabe.SpekeCallback3;
import cafebabe.EntityModelListener;
import cafebabe.CoapClient2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.RegisterInfoResponseEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapRegisterEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSpekeEntityModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于SPEKE密钥协商的设备配网任务
 */
public class DeviceSpekeConfigNetworkTask implements ConfigNetworkTask
{
    /**
     * Milliseconds the worker sleeps between polls, both while waiting for the device Wi-Fi and
     * while waiting for a usable gateway IP.
     */
    private static final int CONNECT_DELAY = 100;
    
    /**
     * Handler message codes; handleMessage maps each failure message to its own numeric code
     * passed to callback.onFailure.
     */
    private static final int MESSAGE_START_CONFIG = 1;
    
    private static final int MESSAGE_STOP_CONFIG = 2;
    
    private static final int MESSAGE_TASK_SUCCESS = 3;
    
    private static final int MESSAGE_TASK_FAILURE = 4;
    
    private static final int MESSAGE_CHECK_NETWORK = 5;
    
    private static final int MESSAGE_REG_DEVICE_INFO_PROCESS = 6;
    
    private static final int MESSAGE_TASK_SUCCESS_PAIR_FAIL = 7;
    
    private static final int PAQ_ENCRETY_PAIR_FAIL = 8;
    
    private static final int PAQ_ENCRETY_UNSUPPORT = 9;
    
    private static final String LOG_TAG = "DeviceSpekeConfigNetworkTask";
    
    /**
     * Key under which the registration entity is wrapped, so the JSON payload has the form
     * {"data":{...}}.
     */
    private static final String DATA_FIELD = "data";
    
    /**
     * Guards registerEntity, which the constructor, sendRegisterInfo (handler thread) and
     * startBindDevice (pool thread) read or clear.
     */
    public final Object lock = new Object();
    
    /**
     * Current worker; created on the start message, and stopTasks sets its stop flag and drops
     * this reference.
     */
    public ConfigNetworkThread workerThread = null;
    
    /**
     * 0 means idle and 1 means running; set by startConfigNetworkTask and stopTasks, and read by
     * the register response listener to ignore late responses.
     */
    public volatile int state;
    
    public Context context = null;
    
    public AddDeviceCallback callback;
    
    public WifiManager wifiManager = null;
    
    public ConnectivityManager connectivityManager = null;
    
    /**
     * Opaque key object delivered by NegotiateCallback.onSuccess; used by encrypt and decrypt, and
     * released and nulled in stopTasks.
     */
    public Object sessionKey = null;
    
    /**
     * Handle returned by CryptoUtil3.negotiateSpeke, used by stopTasks to cancel the negotiation.
     */
    public String negotiateId;
    
    public RegisterEntity registerEntity;
    
    /**
     * Value 1 skips both the device Wi-Fi check and the gateway IP lookup, so deviceIp stays as
     * given to the constructor.
     */
    public int strategy = 0;
    
    /**
     * Set by the worker once the network is ready; the 15-second check uses it to choose fail code
     * 105 over 100.
     */
    public volatile boolean connected = false;
    
    /**
     * When false the worker treats the network as ready without calling checkDeviceNetwork.
     */
    public boolean checkNetwork = true;
    
    public CoapClient2 coapClient;
    
    /**
     * Port used for every SPEKE and register CoAP request.
     */
    public int port = 1;
    
    public String ssid;
    
    public String password;
    
    /**
     * Target of every CoAP request; replaced by the gateway IP unless strategy is 1.
     */
    public String deviceIp;
    
    /**
     * Protocol variant copied from the entity once in the constructor and passed to negotiate,
     * cancel and processPeerData.
     */
    public int spekeType = 0;
    
    
    /**
     * 构造方法
     * 
     * @param entity 注册信息
     * @param password 密码
     * @param multicastInfo 设备信息
     * @param deviceIp 设备ip地址
     * @param callback 回调
     */
    public DeviceSpekeConfigNetworkTask(RegisterEntity entity, String password, MulticastInfo multicastInfo,
        String deviceIp, AddDeviceCallback callback)
    {
        this.coapClient = new CoapClient2();
        this.state = 0;
        
        // Without multicast info ssid stays null and that null is what checkDeviceNetwork passes
        // on.
        if (multicastInfo != null)
        {
            this.ssid = multicastInfo.ssid;
        }
        this.password = password;
        this.deviceIp = deviceIp;
        
        // registerEntity is only touched under lock because the worker and handler threads read it
        // later.
        synchronized (lock)
        {
            registerEntity = entity;
            
            if (registerEntity != null)
            {
                // 协议类型
                spekeType = registerEntity.getSpekeType();
                // PIN and SSID go through CommonLibUtil.fuzzyData before logging, as every secret
                // logged in this class does.
                Log.info(true, LOG_TAG, "DeviceSpekeConfigNetworkTask devicePin:",
                    CommonLibUtil.fuzzyData(registerEntity.mDevicePin), ", ssid:",
                    CommonLibUtil.fuzzyData(registerEntity.mWifiSsid), ", spekeType ", spekeType);
            }
        }
        this.callback = callback;
    }
    
    /**
     * 握手交互模型类，用于设备端上传实体信息，app向设备端发送注册信息
     * 
     */
    public static class RegisterEntity
    {
        // 云端的主URL
        @JSONField(name = "cloudPrimaryUrl")
        public String mCloudPrimaryUrl;
        
        /**
         * Pre-shared key sent to the device; wiped by clear() right after serialization.
         */
        @JSONField(name = "psk")
        public String mRegisterPsk;
        
        // 国家码
        @JSONField(name = "countryCode")
        public String mCountryCode;
        
        // 设备ID
        @JSONField(name = "devId")
        public String mDeviceId;
        
        @JSONField(name = "cloudPrimaryUrlKey")
        public String mCloudPrimaryUrlKey;
        
        // 应用名称
        @JSONField(name = "appName")
        public String mAppName;
        
        @JSONField(name = "cloudStandbyUrlKey")
        public String mCloudStandbyUrlKey;
        
        // 服务名称
        @JSONField(name = "serviceName")
        public String mServiceName;
        
        // 云端的备用URL
        @JSONField(name = "cloudStandbyUrl")
        public String mCloudStandbyUrl;
        
        // 设备注册码
        @JSONField(name = "code")
        public String mRegisterCode;
        
        // 时区
        @JSONField(name = "timeZoneDisplay")
        public String mTimeZoneDisplay;
        
        // 时区号
        @JSONField(name = "timeZoneId")
        public String mTimeZoneId;
        
        // 云端的URL
        @JSONField(name = "cloudUrl")
        public String mCloudUrl;
        
        // 路由器名称
        @JSONField(name = "ssid")
        public String mWifiSsid;
        
        // 路由器密码
        @JSONField(name = "password")
        public String mWifiEntry;
        
        // 路由器b/g/n设置
        @JSONField(name = "WifiBgnSwitch")
        public int mWifiBgnSwitch;
        
        /**
         * Used only as the SPEKE negotiation input; serialize=false keeps it out of the JSON sent
         * to the device.
         */
        @JSONField(serialize = false)
        public String mDevicePin;
        
        // 协商类型
        @JSONField(serialize = false)
        public int mSpekeType = 0;
        
        /**
         * Accessors repeat the field's JSONField name so fastjson uses one JSON key whether it
         * reads the field or the property.
         */
        @JSONField(name = "cloudPrimaryUrl")
        public String getCloudPrimaryUrl()
        {
            return mCloudPrimaryUrl;
        }
        
        @JSONField(name = "cloudPrimaryUrl")
        public void setCloudPrimaryUrl(String cloudPrimaryUrl)
        {
            mCloudPrimaryUrl = cloudPrimaryUrl;
        }
        
        @JSONField(name = "psk")
        public String getRegisterPsk()
        {
            return mRegisterPsk;
        }
        
        @JSONField(name = "psk")
        public void setRegisterPsk(String registerPsk)
        {
            mRegisterPsk = registerPsk;
        }
        
        @JSONField(name = "countryCode")
        public String getCountryCode()
        {
            return mCountryCode;
        }
        
        @JSONField(name = "countryCode")
        public void setCountryCode(String countryCode)
        {
            mCountryCode = countryCode;
        }
        
        @JSONField(name = "devId")
        public String getDeviceId()
        {
            return mDeviceId;
        }
        
        @JSONField(name = "devId")
        public void setDeviceId(String deviceId)
        {
            mDeviceId = deviceId;
        }
        
        @JSONField(name = "cloudPrimaryUrlKey")
        public String getCloudPrimaryUrlKey()
        {
            return mCloudPrimaryUrlKey;
        }
        
        @JSONField(name = "cloudPrimaryUrlKey")
        public void setCloudPrimaryUrlKey(String cloudPrimaryUrlKey)
        {
            mCloudPrimaryUrlKey = cloudPrimaryUrlKey;
        }
        
        @JSONField(name = "appName")
        public String getAppName()
        {
            return mAppName;
        }
        
        @JSONField(name = "appName")
        public void setAppName(String appName)
        {
            mAppName = appName;
        }
        
        @JSONField(name = "cloudStandbyUrlKey")
        public String getCloudStandbyUrlKey()
        {
            return mCloudStandbyUrlKey;
        }
        
        @JSONField(name = "cloudStandbyUrlKey")
        public void setCloudStandbyUrlKey(String cloudStandbyUrlKey)
        {
            mCloudStandbyUrlKey = cloudStandbyUrlKey;
        }
        
        @JSONField(name = "serviceName")
        public String getServiceName()
        {
            return mServiceName;
        }
        
        @JSONField(name = "serviceName")
        public void setServiceName(String serviceName)
        {
            mServiceName = serviceName;
        }
        
        @JSONField(name = "cloudStandbyUrl")
        public String getCloudStandbyUrl()
        {
            return mCloudStandbyUrl;
        }
        
        @JSONField(name = "cloudStandbyUrl")
        public void setCloudStandbyUrl(String cloudStandbyUrl)
        {
            mCloudStandbyUrl = cloudStandbyUrl;
        }
        
        @JSONField(name = "code")
        public String getRegisterCode()
        {
            return mRegisterCode;
        }
        
        @JSONField(name = "code")
        public void setRegisterCode(String registerCode)
        {
            mRegisterCode = registerCode;
        }
        
        @JSONField(name = "timeZoneDisplay")
        public String getTimeZoneDisplay()
        {
            return mTimeZoneDisplay;
        }
        
        @JSONField(name = "timeZoneDisplay")
        public void setTimeZoneDisplay(String timeZoneDisplay)
        {
            mTimeZoneDisplay = timeZoneDisplay;
        }
        
        @JSONField(name = "timeZoneId")
        public String getTimeZoneId()
        {
            return mTimeZoneId;
        }
        
        @JSONField(name = "timeZoneId")
        public void setTimeZoneId(String timeZoneId)
        {
            mTimeZoneId = timeZoneId;
        }
        
        @JSONField(name = "cloudUrl")
        public String getCloudUrl()
        {
            return mCloudUrl;
        }
        
        @JSONField(name = "cloudUrl")
        public void setCloudUrl(String cloudUrl)
        {
            mCloudUrl = cloudUrl;
        }
        
        @JSONField(name = "ssid")
        public String getWifiSsid()
        {
            return mWifiSsid;
        }
        
        @JSONField(name = "ssid")
        public void setWifiSsid(String wifiSsid)
        {
            mWifiSsid = wifiSsid;
        }
        
        @JSONField(name = "password")
        public String getWifiEntry()
        {
            return mWifiEntry;
        }
        
        @JSONField(name = "password")
        public void setWifiEntry(String wifiEntry)
        {
            mWifiEntry = wifiEntry;
        }
        
        @JSONField(name = "WifiBgnSwitch")
        public int getWifiBgnSwitch()
        {
            return mWifiBgnSwitch;
        }
        
        @JSONField(name = "WifiBgnSwitch")
        public void setWifiBgnSwitch(int wifiBgnSwitch)
        {
            mWifiBgnSwitch = wifiBgnSwitch;
        }
        
        /**
         * serialize=false is repeated on the accessors too, so neither the PIN nor the protocol
         * type is written through the property path.
         */
        @JSONField(serialize = false)
        public String getDevicePin()
        {
            return mDevicePin;
        }
        
        @JSONField(serialize = false)
        public void setDevicePin(String devicePin)
        {
            mDevicePin = devicePin;
        }
        
        @JSONField(serialize = false)
        public int getSpekeType()
        {
            return mSpekeType;
        }
        
        @JSONField(serialize = false)
        public void setSpekeType(int spekeType)
        {
            mSpekeType = spekeType;
        }

        /**
         * Wipes the four secret fields; sendRegisterInfo calls it under lock right after
         * serializing, so a later serialization would carry null for code, psk, password and the
         * PIN.
         */
        public void clear()
        {
            mRegisterCode = null;
            mRegisterPsk = null;
            mWifiEntry = null;
            mDevicePin = null;
        }
    }
    
    /**
     * Returns false until both managers are set, true at once under strategy 1, and otherwise
     * whatever CloudConfigUtil.isConnectedToDeviceWifi reports for the task's ssid and password.
     */
    public static boolean checkDeviceNetwork(DeviceSpekeConfigNetworkTask task)
    {
        if (task.connectivityManager == null || task.wifiManager == null)
        {
            return false;
        }
        
        if (task.strategy == 1)
        {
            // 该策略下不需要连接设备的热点
            Log.info(true, LOG_TAG, "device strategy is speke, not connect device.");
            return true;
            
        }
        
        // The active network info only feeds the log line; the decision rests on the Wi-Fi check
        // below.
        NetworkInfo networkInfo = task.connectivityManager.getActiveNetworkInfo();
        Log.info(true, LOG_TAG, "isConnectDeviceNet ", (networkInfo != null) ? networkInfo.isConnected() : "");
        
        if (CloudConfigUtil.isConnectedToDeviceWifi(task.wifiManager, task.ssid, task.password))
        {
            return true;
        }
        
        return false;
        
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void stopConfigNetworkTask()
    {
        Log.debug(true, LOG_TAG, "stopConfigNetworkTask enter");
        // The pending 15-second check is removed first so it cannot fire a failure before the
        // posted stop runs; the cleanup itself happens on the handler thread.
        this.handler.removeMessages(MESSAGE_CHECK_NETWORK);
        this.handler.sendEmptyMessage(MESSAGE_STOP_CONFIG);
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void startConfigNetworkTask(Context theContext)
    {
        Log.debug(true, LOG_TAG, "startConfigNetworkTask enter:", state);
        
        // The context is stored before the null check; a null context returns with state still 0,
        // so a later call can start normally.
        this.context = theContext;
        
        if (theContext == null)
        {
            Log.warn(true, LOG_TAG, "startConfigNetworkTask context is null");
            return;
        }
        
        // Managers are fetched once and kept across restarts of the same task.
        if (this.wifiManager == null)
        {
            this.wifiManager = WifiNetworkUtil.getWifiManager();
        }
        
        if (this.connectivityManager == null)
        {
            this.connectivityManager = NetworkUtil.getConnectivityManager();
        }
        
        // Only stopTasks sets state back to 0, so a second start while running is ignored here.
        if (state != 0)
        {
            // 已经启动，不重复启动
            Log.warn(true, LOG_TAG, "startConfigNetworkTask already working");
            return;
        }
        
        // Reset so the 15-second check of this run does not see connected from an earlier run.
        this.connected = false;
        
        // State goes to 1 before the start message is posted, so a concurrent second call is
        // rejected by the check above.
        this.state = 1;
        this.handler.sendEmptyMessage(MESSAGE_START_CONFIG);
        // 15s 后检查热点状态
        this.handler.sendEmptyMessageDelayed(MESSAGE_CHECK_NETWORK, 15 * 1000);
        
        Log.debug(true, LOG_TAG, "startConfigNetworkTask out");
    }
    
    // 停止任务并通知失败
    public final void onTaskFailed(int failCode)
    {
        // 清除扫描ip相关变量
        stopTasks();
        
        // stopTasks runs before the callback, so the callback already sees state 0 with the key
        // released and may start the task again.
        if (this.callback != null)
        {
            callback.onFailure(failCode);
        }
    }
    
    /**
     * Bound to the main looper, so every step and outcome below runs one at a time on the main
     * thread, whichever thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg == null)
            {
                return;
            }
            
            Log.info(true, LOG_TAG, "mConfigNetworkTaskHandler meessge:", msg.what);
            
            switch (msg.what)
            {
            // Reuses an existing worker or creates one, and clears its stop flag before submitting
            // it to the pool.
            case MESSAGE_START_CONFIG:
                
                if (workerThread == null)
                {
                    workerThread = new ConfigNetworkThread();
                }
                workerThread.stopRequested = false;
                ThreadPoolUtil.execute(workerThread);
                Log.info(true, LOG_TAG, "DeviceConfigNetworkTaskThread: start");
                
                break;
            
            case MESSAGE_STOP_CONFIG:
                // 清除connectWork变量，关闭连接波
                stopTasks();
                break;
            
            // Posted after SPEKE succeeds; a false return (no entity, empty payload or empty
            // ciphertext) becomes failure 104.
            case MESSAGE_REG_DEVICE_INFO_PROCESS:
                // 发送注册信息
                if (!sendRegisterInfo())
                {
                    handler.sendEmptyMessage(MESSAGE_TASK_FAILURE);
                }
                break;
            
            // stopTasks runs before onSuccess, so the session key is already released and state is
            // 0 when the callback runs.
            case MESSAGE_TASK_SUCCESS:
                stopTasks();
                if (callback != null)
                {
                    callback.onSuccess(0);
                }
                break;
            
            // Reached when binding or sending fails or the device returns an error code other than
            // 0 and -2; reported as 104.
            case MESSAGE_TASK_FAILURE:
                onTaskFailed(104);
                break;
            
            // Reached when processRegisterResponse returns -2; reported as 102.
            case MESSAGE_TASK_SUCCESS_PAIR_FAIL:
                onTaskFailed(102);
                    break;
            // Fires 15 seconds after start unless stopTasks removed it: 105 if the worker reached
            // the connected state, else 100.
            case MESSAGE_CHECK_NETWORK:
                onTaskFailed(connected ? 105 : 100);
                break;
            // Negotiation failure with the single code singled out in NegotiateCallback.onFailure;
            // reported as 101.
            case PAQ_ENCRETY_UNSUPPORT:
                onTaskFailed(101);
                break;
            // Any other negotiation failure; reported as 103.
            case PAQ_ENCRETY_PAIR_FAIL:
                onTaskFailed(103);
                break;
            
            default:
                Log.debug(true, LOG_TAG, "mConfigNetworkTaskHandler default");
                break;
            }
        }
    };
    
    /**
     * 停止connectWork线程相关变量
     */
    public final void stopTasks()
    {
        if (this.workerThread != null)
        {
            Log.info(true, LOG_TAG, "DeviceConfigNetworkTaskThread: stoped!");
            // The worker is not interrupted; it sees the flag at its next loop check, at most one
            // CONNECT_DELAY sleep later.
            this.workerThread.stopRequested = true;
            this.workerThread = null;
        }

        // A non-empty handle means negotiation was started and is cancelled with the same protocol
        // type.
        if(!TextUtils.isEmpty(negotiateId)){
            Log.info(true, LOG_TAG, "stopBindDevice cancelNegotiateSpeke");
            CryptoUtil3.cancelNegotiateSpeke(spekeType, negotiateId);
        }
        
        // Nulled after release so a later stopTasks does not release it twice and sendRegisterInfo
        // cannot reuse it.
        if(sessionKey != null){
            CryptoUtil3.releaseSessionKey(sessionKey);
            sessionKey = null;
        }
        
        // Drops every message still queued on this handler, including the 15-second check and any
        // queued outcome.
        this.handler.removeCallbacksAndMessages(null);
        // Back to idle: startConfigNetworkTask may run again, and the register response listener
        // discards responses that arrive later.
        this.state = 0;
    }
    
    /**
     * 实际连接线程
     *
     */
    public class ConfigNetworkThread implements Runnable
    {
        /**
         * Volatile because stopTasks sets it on the handler thread while run loops on a pool
         * thread.
         */
        public volatile boolean stopRequested = false;
        
        /**
         * 等待热点状态变化主循环
         */
        @Override
        public void run()
        {
            Log.info(true, LOG_TAG, "DeviceConfigNetworkTaskThread run enter");
            
            try
            {
                while (!stopRequested)
                {
                    // 检查是否已经连接上发现波热点，若连接上可以继续，否则等待
                    if (checkNetwork && !checkDeviceNetwork(DeviceSpekeConfigNetworkTask.this))
                    {
                        Thread.sleep(CONNECT_DELAY);
                        Log.debug(true, LOG_TAG, " isConnectDeviceNet");
                    }
                    else
                    // 无线网卡状态已连接上发现波热点
                    {
                        // 该策略下不需要获取ip
                        if(strategy != 1)
                        {
                            // 获取网关iP
                            String ip = WifiUtil.getGatewayIp(context);
                            
                            // 如果ip为空则继续获取
                            if (TextUtils.isEmpty(ip) || "0.0.0.0".equals(ip))
                            {
                                Thread.sleep(CONNECT_DELAY);
                                Log.debug(true, LOG_TAG, " getDhcpIpAddress");
                                continue;
                            }
                            // The gateway of the joined device hotspot becomes the address for all
                            // later CoAP requests.
                            deviceIp = ip;
                        }
                        
                        // Set before the status callback so the 15-second check already reports
                        // 105 from here on.
                        connected = true;
                        if (callback != null)
                        {
                            callback.onStatus(1);
                        }
                        
                        Log.info(true, LOG_TAG, " connectWork success, ip ", CommonLibUtil.fuzzyData(deviceIp));
                        break;
                    }
                    
                }

                // 若已获取到热点ip，绑定设备
                if (!stopRequested && (!connected || !startBindDevice()))
                {
                    // The loop ends only by break after connected is set or by the stop flag, so
                    // this branch runs only when startBindDevice found no registerEntity.
                    Log.info(true, LOG_TAG, "startBindDevice fail");
                    handler.sendEmptyMessage(MESSAGE_TASK_FAILURE);
                }
            }
            catch (InterruptedException e)
            {
                // Interruption ends the worker without posting any message; the 15-second check
                // still decides the outcome.
                Log.error(true, LOG_TAG, "processBindDevice interrupted");
            }
            
            Log.info(true, LOG_TAG, "DeviceConfigNetworkTaskThread run leave");
        }
    }
    
    /**
     * 发送注册信息到智能设备,注册信息加密
     */
    public final boolean sendRegisterInfo()
    {
        Log.info(true, LOG_TAG, "sendRegisterInfo");
        
        String coapPayload = "";
        
        // 获取注册信息
        synchronized (lock)
        {
            // Without an entity nothing is sent and the handler reports failure 104.
            if (registerEntity == null)
            {
                Log.warn(true, LOG_TAG, "sendRegisterInfo registerEntity is null");
                return false;
            }
            
            Log.debug(true, LOG_TAG, "(", CommonLibUtil.fuzzyData(registerEntity.mRegisterCode), ", ",
                CommonLibUtil.fuzzyData(registerEntity.mRegisterPsk), ", ",
                CommonLibUtil.fuzzyData(registerEntity.mWifiEntry), ")");
            
            // 构建Json格式数据

            Map<String, Object> dataMap = new LinkedHashMap<>(1);
            // A one-entry LinkedHashMap yields {"data":{...}} with keys from the JSONField names,
            // filtered by WifiConfigPropertyFilter.
            dataMap.put(DATA_FIELD, this.registerEntity);
            
            coapPayload = JSON.toJSONString(dataMap, new WifiConfigPropertyFilter());
            // Secrets are wiped inside the same lock right after serialization, so they live on
            // only in coapPayload.
            this.registerEntity.clear();
        }
        
        if (TextUtils.isEmpty(coapPayload))
        {
            Log.warn(true, LOG_TAG, "sendRegisterInfo coapPayload is null");
            return false;
        }
        
        // 加密注册信息coapPayload
        byte[] encryptDatas = CryptoUtil3.encrypt(sessionKey, CommonLibUtil.getBytes(coapPayload, "UTF-8"));
        // An empty result means encryption produced nothing, so the send is aborted and reported
        // as 104.
        if (encryptDatas.length == 0)
        {
            Log.warn(true, LOG_TAG, "sendRegisterInfo encryptDatas is null");
            return false;
        }
        // Base64.DEFAULT inserts line breaks; processRegisterResponse decodes with the same flag.
        String requestBody = Base64.encodeToString(encryptDatas, Base64.DEFAULT);
        
        // The method returns true right after issuing the request; the device's verdict arrives
        // later through this listener.
        coapClient.sendRegisterRequest(deviceIp, requestBody, port, new EntityModelListener()
        {
            @Override
            public void onEntityModelReceived(BaseEntityModel response)
            {
            	// State 0 means the task was already stopped, for example by the 15-second check,
            	// so the late response is dropped.
            	if (state == 0)
                {
                    Log.warn(true, LOG_TAG, "bind device has stopped");
                    return;
                }
            	
                // Maps the device result to a message: 0 gives success, -2 gives 102 and any other
                // value gives 104, e.g. an error code of 5 or the parse default -1 both end as
                // onTaskFailed(104).
                int taskStep = processRegisterResponse(response);

                if(taskStep == 0)
                {
                    taskStep = MESSAGE_TASK_SUCCESS;
                }
                else if (taskStep == -2) {
                    taskStep = MESSAGE_TASK_SUCCESS_PAIR_FAIL;
                }
                else
                {
                    taskStep = MESSAGE_TASK_FAILURE;
                }

                handler.sendEmptyMessage(taskStep);
            }
        });
        
        return true;
        
    }

    //请求加密协商
    public final boolean startBindDevice()
    {
        // PIN and device id are copied under lock, and negotiation then runs outside it.
        String devicePin = null;
        String deviceId = null;
        synchronized (lock)
        {
            if (registerEntity == null)
            {
                Log.warn(true, LOG_TAG, "startBindDevice entity is null");
                return false;
            }
            
            devicePin = registerEntity.mDevicePin;
            deviceId = registerEntity.mDeviceId;

        }
              
        // The handle is kept for cancellation; once an entity exists this method returns true and
        // the negotiation outcome comes only through NegotiateCallback.
        negotiateId = CryptoUtil3.negotiateSpeke(spekeType, devicePin, deviceId, new NegotiateCallback(deviceId));
        
        return true;
    }
    
    /**
     * Bridges the SPEKE API and CoAP: toPeerData sends each outgoing negotiation message to the
     * device, processSpekeResponse hands replies back via processPeerData, and onSuccess or
     * onFailure ends the exchange with a handler message.
     */
    public class NegotiateCallback implements SpekeCallback3
    {
        /**
         * Device id captured at bind time and passed with every reply to processPeerData.
         */
        public String deviceId;
        
        public NegotiateCallback(String deviceId)
        {
            this.deviceId = deviceId;
        }
        
        @Override
        public void toPeerData(JSONObject requestJson)
        {
            // A null or empty request is dropped without posting a failure; the 15-second check
            // then ends the task.
            if (requestJson == null)
            {
                Log.warn(true, LOG_TAG, "toPeerData input is null");
                return;
            }
            
            String requestBody = requestJson.toString();
            if (TextUtils.isEmpty(requestBody))
            {
                Log.warn(true, LOG_TAG, "toPeerData requestBody is empty");
                return;
            }
            
            Log.info(true, LOG_TAG, "toPeerData speke request len ", requestBody.length());
            
            // Each negotiation message is its own CoAP request to deviceIp on port.
            coapClient.sendSpekeRequest(deviceIp, requestBody, port, new EntityModelListener()
            {
                @Override
                public void onEntityModelReceived(BaseEntityModel response)
                {
                    processSpekeResponse(response, deviceId);
                }
            });
        }
        
        @Override
        public void onSuccess(Object obj)
        {
            // A null key object is treated as a failed negotiation and reported as 104.
            if (obj == null)
            {
                Log.warn(true, LOG_TAG, "negotiateCallback onSuccess object null ");
                handler.sendEmptyMessage(MESSAGE_TASK_FAILURE);
                return;
            }
            Log.info(true, LOG_TAG, "negotiateCallback onSuccess");
            
            // Stored before posting so the handler's sendRegisterInfo encrypts with this key.
            sessionKey = obj;
            handler.sendEmptyMessage(MESSAGE_REG_DEVICE_INFO_PROCESS);
        }
        
        @Override
        public void onFailure(int failCode, String failDescription)
        {
            Log.error(true, LOG_TAG, "negotiateCallback onFailure code:", failCode, ", message:", failDescription);
            
            // Only failCode 0x0F000011 is sent as PAQ_ENCRETY_UNSUPPORT (101); every other code is
            // sent as PAQ_ENCRETY_PAIR_FAIL (103).
            handler.sendEmptyMessage(failCode == 0x0F000011 ? PAQ_ENCRETY_UNSUPPORT : PAQ_ENCRETY_PAIR_FAIL);
        }
    }
    
    private int processRegisterResponse(BaseEntityModel response)
    {
        // A wrong response type, an empty body or an empty decryption all return -2, which the
        // caller reports as 102.
        if (!(response instanceof CoapRegisterEntityModel))
        {
            Log.error(true, LOG_TAG, "processRegisterResponse response is invalid");
            return -2;
        }
        
        CoapRegisterEntityModel registerResponse = (CoapRegisterEntityModel)response;
        String coapPayload = registerResponse.getResponseBody();
        if (TextUtils.isEmpty(coapPayload))
        {
            Log.error(true, LOG_TAG, "processRegisterResponse response is invalid");
            return -2;
        }
        
        // The body is Base64-decoded with DEFAULT flags, matching the encoding in
        // sendRegisterInfo, then decrypted with the session key.
        byte[] decryptDatas = CryptoUtil3.decrypt(sessionKey, Base64.decode(coapPayload, Base64.DEFAULT));
        if (decryptDatas.length == 0)
        {
            Log.error(true, LOG_TAG, "processRegisterResponse decryptDatas is null");
            return -2;
        }
        
        String decryptStr = CommonLibUtil.getStrFromByte(decryptDatas, "UTF-8");
        RegisterInfoResponseEntity resEntity = JsonUtil.parseObject(decryptStr, RegisterInfoResponseEntity.class);
        if (resEntity != null)
        {
            resEntity.getLastStep();
            resEntity.getLastError();
            AddDeviceStatistics.getInstance();
        }

        Log.info(true, LOG_TAG, "processRegisterResponse params:", decryptStr);
        
        // Stays -1 when the decrypted text does not parse, which the caller reports as 104.
        int errorCode = -1; // 错误码解析默认为-1，失败
        if (resEntity != null)
        {
            errorCode = resEntity.getErrorCode();
        }
        
        // The decrypted bytes are passed to fillByte only after the string and entity have been
        // built from them.
        CommonLibUtil.fillByte(decryptDatas);
        
        return errorCode;
    }
    
    private void processSpekeResponse(BaseEntityModel response, String deviceId)
    {
        // A wrong response type is only logged; no failure message is posted for it.
        if (!(response instanceof CoapSpekeEntityModel))
        {
            Log.error(true, LOG_TAG, "toPeerData response is invalid");
            return;
        }
        
        CoapSpekeEntityModel registerResponse = (CoapSpekeEntityModel)response;
        String responseBody = registerResponse.getResponseBody();
        // Both a reply body and the device id are needed before the reply is parsed as JSON and
        // fed to processPeerData with spekeType.
        if (!TextUtils.isEmpty(responseBody) && !TextUtils.isEmpty(deviceId))
        {
            try
            {
                JSONObject jObject = new JSONObject(responseBody);
                Log.info(true, LOG_TAG, "processSpekeResponse speke response, len ", responseBody.length());
                CryptoUtil3.processPeerData(spekeType, deviceId, jObject);
            }
            catch (JSONException e)
            {
                // A malformed reply is only logged, so the task then depends on the 15-second
                // check.
                Log.error(true, LOG_TAG, "processSpekeResponse json exception");
            }
            
        }
        else
        {
            Log.warn(true, LOG_TAG, "processSpekeResponse params invalid");
        }
    }
}
