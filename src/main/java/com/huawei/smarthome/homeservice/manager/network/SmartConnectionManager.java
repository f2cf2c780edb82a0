/*
 * Runs a network classification pass as a chain of handler messages on one background thread,
 * storing connect, network and scan types through DataBaseApi. A start message resets every stored
 * result and then branches on the connected type. For type 1 it queries router registration twice,
 * with a 10-second timeout fallback. The reported state decides whether a connection type is
 * written directly, the gateway is looked up in the local device table, or the cloud is asked for
 * the home's device list. Most paths end by writing the connection type, then the network and scan
 * types, then a finish step that marks initialization done and notifies the stored callbacks.
 * Instance fields such as the two route-check phase counters, the cloud request status and the
 * in-progress flag are shared between the handler steps and the asynchronous result callbacks.
 */
package com.huawei.smarthome.homeservice.manager.network;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cafebabe.AppContextHelper;
import cafebabe.CloudServiceControl;
import cafebabe.CoapIpHelper;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.ErrorLogger;
import cafebabe.HiLinkRequestSender;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.OutdoorCpeSession;
import cafebabe.BaseResultCallback;
import cafebabe.RouterRegisterDetector;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;
import cafebabe.AccountInfoProvider;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.utils.hilink.HistoryRouterEntity;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络状态管理类
 */
public class SmartConnectionManager
{
    public static final String TAG = "SmartConnectionManager";

    /**
     * The first start NetWorkCheck Time
     */
    public static final int MSG_START_CHECK_NET_TIME = 2000;

    /**
     * The check network msg
     */
    public static final int MSG_START_CHECK_NET_WORK = 110;

    /**
     * The check router msg
     */
    public static final int MSG_CHECK_HILINK_REGISTER = 1;

    /**
     * The write connection type msg
     */
    public static final int MSG_WRITE_CONNECTION_TYPE = 2;

    /**
     * The check hilink register error.
     */
    public static final int MSG_CHECK_HILINK_REGISTER_ERROR = 10;

    /**
     * MSG_CHECK_HILINK_REGISTER_ERROR delayTime
     */
    public static final int MSG_CHECK_HILINK_REGISTER_ERROR_DELAYTIME = 10 * 1000;

    /**
     * Delay of the second hilink register check
     */
    public static final int DELAY_TIME_MSG_CHECK_HILINK_REGISTER_TWO = 2000;

    /**
     * The second hilink register check msg
     */
    public static final int MSG_CHECK_HILINK_REGISTER_TWO = 11;

    /**
     * Check which hilink the current gateway is
     */
    public static final int MSG_CHECK_WHICH_HILINK = 6;

    /**
     * The last step of network check write connect network type and scan type
     * into database
     */
    public static final int MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE = 8;

    /**
     * The network check finished
     */
    public static final int MSG_FINISH = 5;

    /**
     * 从云端检查网关
     */
    public static final int MSG_CHECK_WHICH_HILINK_FROM_CLOUD = 9;

    /**
     * Query the hilink register status again
     */
    public static final int MSG_CHECK_HILINK_BACK = 7;

    /**
     * Retry count of MSG_CHECK_HILINK_BACK
     */
    public static final int MSG_CHECK_HILINK_BACK_RETRY_COUNT = 10;

    /**
     * Msg check hilink retry count
     */
    public static final int MSG_CHECK_HILINK_REGISTER_RETRY_COUNT = 1;

    /**
     * Send the msg without delay
     */
    public static final int NO_DELAY_TIME = 0;

    /**
     * Delay of MSG_CHECK_WHICH_HILINK_FROM_CLOUD when the network is available
     */
    public static final int MSG_CHECK_WHICH_HILINK_SHORT_DELAYTIME = 1000;

    /**
     * Delay of MSG_CHECK_WHICH_HILINK_FROM_CLOUD when the network is unavailable
     */
    public static final int MSG_CHECK_WHICH_HILINK_LONG_DELAYTIME = 10 * 1000;

    /**
     * Router register state is still being checked
     */
    public static final int CHECKING_ROUTER_STATE = 1;

    /**
     * Created only by the first constructor call and never reassigned afterwards. Every step of
     * every check is posted here, so the steps run one at a time on its looper thread.
     */
    public static volatile MyHandler sHandler = null;

    /**
     * Lazily built by getInstance using double-checked locking on LOCK. It is volatile so that a
     * fully constructed instance is visible to threads that skip the lock.
     */
    public static volatile SmartConnectionManager sConnectionManager = null;

    /**
     * Guards creation of the singleton and also the whole body of writeNetworkAndScanType.
     */
    public static final Object LOCK = new Object();

    /**
     * Values of mRequestCloudStatus. onDevicesChange retries the gateway lookup only in the failed
     * (-1), empty-home-id (-2) and pending (1) states.
     */
    public static final int GET_FROM_CLOUD_FAILD = -1;

    /**
     * 未从云端获取
     */
    public static final int ISNI_GET_FROM_CLOUD = 0;

    public static final int GETING_FROM_CLOUD = 1;

    public static final int GET_FROM_CLOUD_IS_OTHER_HILINK = 2;

    public static final int GET_FROM_CLOUD_HOMEID_IS_EMPTY = -2;

    /**
     * StringBuilder初始容量
     */
    public static final int INIT_STRING_BUILDER_CAPACITY = 0;

    /**
     * 初始化路由状态
     */
    public static final int INIT_ROUTER_STATE = 0;

    /**
     * 检测一遍路由状态
     */
    public static final int CHECK_ROUTE_STATE_DOING = 1;

    /**
     * 检测两遍路由状态 / 设置当前路由状态完成
     */
    public static final int CHECK_ROUTE_STATE_FINISH = 2;

    /**
     * 递增步长
     */
    public static final int INCREASE_STEP = 1;

    /**
     * Set true when a check starts and again when a register result arrives. Only
     * writeNetworkAndScanType clears it. While it is true, onMqttLoginChange does nothing and
     * checkWhichHilinkInDb is allowed to go on to the cloud lookup.
     */
    public boolean mIsCheckIngConnectionType = false;

    /**
     * Cleared by checkHilinkRegisterCallbackCommon whenever the router is still in the checking
     * state, and read through isForbidScroll.
     */
    public boolean mIsForbidScroll = false;

    /**
     * Tracks the cloud gateway lookup using the constants above. It is reset to 0 at every check
     * start and by onDevicesChange whenever the connect type is not 5.
     */
    public int mRequestCloudStatus = 0;

    /**
     * Persistent listener, notified on every finish. The start methods replace it only when they
     * are passed a non-null callback.
     */
    public BaseResultCallback mCallback;

    /**
     * One-shot listener. It is notified once by writeAllFinish and then cleared.
     */
    public BaseResultCallback mManualCallback;

    /**
     * When true, the Wi-Fi branch of checkSmartConnectionType overwrites the restful IP with the
     * Wi-Fi address. switchCoapIpAndStartDeviceCheck clears it so that one check keeps the coap
     * IP, and the Wi-Fi branch sets it back to true.
     */
    public static boolean sIsNeedChangeRestfulIp = true;

    /**
     * Phase counters for the two register queries: 0 means not started, 1 means query in flight, 2
     * means done. They make sure only one of the two query callbacks, or the timeout, settles the
     * result.
     */
    public int mFirstGetRouteState = 0;

    public int mSecendGetRouteState = 0;

    /**
     * Used for every connection type except 3. An Integer result is stored as the scan type; any
     * other result leaves the stored value unchanged. The finish step is queued even when
     * errorCode reports a failure.
     */
    public static BaseResultCallback sCheckScanTypeCallback = new BaseResultCallback()
    {
        @Override
        public void onResult(int errorCode, String errorMsg, Object scanType)
        {
            AppLogger.logInfo(true, TAG, new Object[] { " mCheckScanTypeCallback enter --------- errorCode : ", errorCode });

            if (scanType instanceof Integer)
            {
                DataBaseApi.setScanType((int) scanType);
                DataBaseApi.getScanType();
            }

            if (sHandler != null)
            {
                // Any pending MSG_FINISH is removed before sending, so repeated results still
                // produce a single queued finish.
                sHandler.removeMessages(MSG_FINISH);
                sHandler.sendEmptyMessage(MSG_FINISH);
            }
        }
    };

    /**
     * Used only for connection type 3. It differs from sCheckScanTypeCallback only in how it
     * stores the result.
     */
    public static BaseResultCallback sCheckHilinkScanTypeCallback = new BaseResultCallback()
    {
        @Override
        public void onResult(int errorCode, String errorMsg, Object scanType)
        {
            AppLogger.logInfo(true, TAG, new Object[] { "CheckHilinkScanTypeCallback errorCode:", errorCode });
            if (scanType instanceof Integer)
            {
                // A scan type of 4 is stored as -1, the same value initNetworkType resets it to.
                // Every other integer is stored unchanged.
                if ((Integer)scanType == 4)
                {
                    DataBaseApi.setScanType(-1);
                }
                else
                {
                    DataBaseApi.setScanType((Integer) scanType);
                }

                AppLogger.logDebug(true, TAG, new Object[] { "netchange check scan type : ", DataBaseApi.getScanType() });
            }

            if (sHandler != null)
            {
                sHandler.removeMessages(MSG_FINISH);
                sHandler.sendEmptyMessage(MSG_FINISH);
            }
        }
    };

    /**
     * Token for the current history-router detection. detectHistoryRouter sets a fresh UUID and
     * initNetworkType clears it, so processHistoryRouter drops answers from an earlier detection.
     */
    public String mRequestFlag;

    /**
     * Handles the MSG_CHECK_HILINK_BACK re-query. isCheckAgain is false here, so a result that is
     * still "checking" does not queue yet another re-query or detection. The completion broadcast
     * is sent whatever the outcome.
     */
    public BaseResultCallback mCheckHilinkRegisterAgainCallback = new BaseResultCallback()
    {
        @Override
        public void onResult(int errorCode, String errMsg, Object object)
        {
            AppLogger.logInfo(true, TAG, new Object[] { " mCheckHilinkRegisterAgainCallback enter errorCode : ", errorCode });
            checkHilinkRegisterCallbackCommon(errorCode, errMsg, object, false);
            publishHilinkIinfoCheck();
        }
    };

    /**
     * Accepts the first query's answer only while that query is in flight and the second has not
     * settled. Example: the first answer arrives after the second query was sent (states 1 and 1).
     * It is processed and both states become 2, so the later second answer sees state 2 and is
     * ignored.
     */
    public BaseResultCallback mCheckHilinkRegisterCallback1 = new BaseResultCallback()
    {
        @Override
        public void onResult(int errorCode, String errMsg, Object object)
        {
            AppLogger.logInfo(true, TAG, new Object[] { " mCheckHilinkRegisterCallback1 enter --------- errorCode : ", errorCode,
                " | mFirstGetRouteState : ", mFirstGetRouteState, " | mSecendGetRouteState : ", mSecendGetRouteState });
            if (mFirstGetRouteState == CHECK_ROUTE_STATE_DOING && mSecendGetRouteState != CHECK_ROUTE_STATE_FINISH)
            {
                mFirstGetRouteState = CHECK_ROUTE_STATE_FINISH;
                mSecendGetRouteState = CHECK_ROUTE_STATE_FINISH;
                checkHilinkRegisterCallbackCommon(errorCode, errMsg, object, true);
                checkToPublishHiLinkIinfoCheck(object);
            }
        }
    };

    /**
     * Accepts the second query's answer only while both queries are in flight. This happens when
     * the first answer has not arrived within the 2-second delay.
     */
    public BaseResultCallback mCheckHilinkRegisterCallback2 = new BaseResultCallback()
    {
        @Override
        public void onResult(int errorCode, String errMsg, Object object)
        {
            AppLogger.logInfo(true, TAG, new Object[] { " mCheckHilinkRegisterCallback2 enter --------- errorCode : ", errorCode,
                " | mFirstGetRouteState : ", mFirstGetRouteState, " | mSecendGetRouteState : ", mSecendGetRouteState });
            if (mFirstGetRouteState == CHECK_ROUTE_STATE_DOING && mSecendGetRouteState == CHECK_ROUTE_STATE_DOING)
            {
                mFirstGetRouteState = CHECK_ROUTE_STATE_FINISH;
                mSecendGetRouteState = CHECK_ROUTE_STATE_FINISH;
                checkHilinkRegisterCallbackCommon(errorCode, errMsg, object, true);
                checkToPublishHiLinkIinfoCheck(object);
            }
        }
    };

    public BaseResultCallback mDeviceInfoFromCloudCallback = new DeviceInfoFromCloudCallback();

    /**
     * Only the first instance creates the thread and handler. The handler stays bound to that
     * instance, and every message is dispatched to it.
     */
    public SmartConnectionManager()
    {
        if (sHandler == null)
        {
            HandlerThread handlerThread = SharedHelpers.startHandlerThread("SmartConnectionManagerThread");
            sHandler = new MyHandler(this, handlerThread.getLooper());
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SmartConnectionManager getInstance()
    {
        if (sConnectionManager == null)
        {
            synchronized (LOCK)
            {
                if (sConnectionManager == null)
                {
                    sConnectionManager = new SmartConnectionManager();
                }
            }
        }

        return sConnectionManager;
    }

    /**
     * 检查是否需要IP切换
     *
     * @return 是否需要切换IP
     */
    public static boolean isNeedChangeRestfulIp()
    {
        return sIsNeedChangeRestfulIp;
    }

    /**
     * 检查网络状态
     */
    public void startCheckNetworkType(BaseResultCallback callback)
    {
        AppLogger.logInfo(true, TAG, new Object[] { " startCheckNetworkType() enter --------- " });
        // Starts the check after a 2000 ms delay.
        startCheckNetworkTypeWithDelay(callback, MSG_START_CHECK_NET_TIME);
    }

    /**
     * 切换coap ip并开始设备检测
     *
     * @param coapIpAddInfo gateway info into
     */
    public void switchCoapIpAndStartDeviceCheck(AddDeviceInfo coapIpAddInfo)
    {
        // A null info or an empty coap IP returns without changing the IP, the flag or the check
        // state.
        if (coapIpAddInfo == null)
        {
            return;
        }

        if (TextUtils.isEmpty(coapIpAddInfo.getCoapIp()))
        {
            return;
        }

        String coapWanIp = coapIpAddInfo.getCoapIp();
        AppLogger.logDebug(true, TAG, new Object[] { " coap ip is not empty " });

        // A leading slash is stripped and the rest must fully match Patterns.IP_ADDRESS. If it
        // does not match, the restful IP is left as it was, but the flag is still cleared and the
        // check still starts.
        if (coapWanIp.startsWith("/"))
        {
            AppLogger.logDebug(true, TAG, new Object[] { "coapWanIp is startsWith" });

            int startIndex = coapWanIp.indexOf("/") + 1;
            String lastIp = coapWanIp.substring(startIndex, coapWanIp.length());
            // Converting the android Patterns.IP_ADDRESS Pattern to a string and recompiling it
            // produces an equivalent pattern for a full-string match.
            Pattern pattern = Pattern.compile(Patterns.IP_ADDRESS + "");
            Matcher matcher = pattern.matcher(lastIp);
            boolean isAvaialbe = matcher.matches();
            AppLogger.logDebug(true, TAG, new Object[] { " isAvaialbe is : ", isAvaialbe });
            if (isAvaialbe)
            {
                RestfulServiceConfig.setIp(lastIp);
            }
        }
        else
        {
            AppLogger.logDebug(true, TAG, new Object[] { " else coapWanIp is : ", SecurityHelper.maskSensitive(coapWanIp) });
            RestfulServiceConfig.setIp(coapWanIp);
        }

        // Clearing the flag makes the next Wi-Fi branch keep the IP set here. The check then
        // restarts immediately as a manual check, and the null argument clears any earlier manual
        // callback.
        setIsNeedChangeRestfulIp(false);
        startCheckNetworkTypeManual(null);
    }

    /**
     * Re-runs only the final write step after an MQTT login change. It is skipped during the
     * post-guide add flow, when the connect type is 2, or while a check is still in progress.
     */
    public void onMqttLoginChange()
    {
        if (TextUtils.equals(DataBaseApi.getInternalStorage("is_after_hilink_guide_to_add"), "true"))
        {
            return;
        }

        if (DataBaseApi.getConnectType() == 2)
        {
            return;
        }

        if (!mIsCheckIngConnectionType && sHandler != null)
        {
            sHandler.removeMessages(MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE);
            sHandler.sendEmptyMessage(MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE);
        }
    }

    /**
     * For connect type 5 it retries the gateway lookup 2 seconds later, but only while the cloud
     * status is failed, pending or empty-home-id. Any other connect type resets the status to "not
     * fetched".
     */
    public void onDevicesChange()
    {
        if (sHandler == null)
        {
            return;
        }

        if (DataBaseApi.getConnectType() == 5)
        {
            if (mRequestCloudStatus != GET_FROM_CLOUD_HOMEID_IS_EMPTY
                && mRequestCloudStatus != GET_FROM_CLOUD_FAILD
                && mRequestCloudStatus != GETING_FROM_CLOUD)
            {
                return;
            }

            if (TextUtils.equals(DataBaseApi.getInternalStorage("is_after_hilink_guide_to_add"), "true"))
            {
                return;
            }

            // Both pending lookups are removed first, so bursts of device changes collapse into a
            // single delayed lookup.
            sHandler.removeMessages(MSG_CHECK_WHICH_HILINK_FROM_CLOUD);
            sHandler.removeMessages(MSG_CHECK_WHICH_HILINK);
            Message msg = sHandler.obtainMessage();
            String curHomeId = DataBaseApi.getCurrentHomeId();
            msg.what = MSG_CHECK_WHICH_HILINK;
            msg.obj = curHomeId;
            sHandler.sendMessageDelayed(msg, 2000L);
        }
        else
        {
            mRequestCloudStatus = ISNI_GET_FROM_CLOUD;
        }
    }

    public void startCheckNetworkTypeNoDelay(BaseResultCallback callback)
    {
        AppLogger.logInfo(true, TAG, new Object[] { " startCheckNetworkTypeNoDelay() enter --------- " });
        startCheckNetworkTypeWithDelay(callback, NO_DELAY_TIME);
    }

    /**
     * start Check NetWork Type WithDelay
     *
     * @param callback Callback
     * @param delay The MSG Delay
     */
    private void startCheckNetworkTypeWithDelay(BaseResultCallback callback, int delay)
    {
        // Marks initialization as not done, then drops every pending message of any earlier check,
        // including its timeout and re-query, before scheduling the start message.
        String restfulIp = RestfulServiceConfig.getIp();
        AppLogger.logInfo(true, TAG, new Object[] { " ip = ", SecurityHelper.maskSensitive(restfulIp),
            ", delay = ", delay });
        DataBaseApi.setNetworkInitState(false);
        mIsCheckIngConnectionType = true;
        mRequestCloudStatus = ISNI_GET_FROM_CLOUD;
        // A null callback keeps the previously registered mCallback.
        if (callback != null)
        {
            mCallback = callback;
        }

        if (sHandler != null)
        {
            sHandler.removeCallbacksAndMessages(null);
            if (delay == NO_DELAY_TIME)
            {
                sHandler.sendEmptyMessage(MSG_START_CHECK_NET_WORK);
            }
            else
            {
                sHandler.sendEmptyMessageDelayed(MSG_START_CHECK_NET_WORK, delay);
            }
        }
    }

    /**
     * Start check network type manual
     *
     * @param callback Callback
     */
    public void startCheckNetworkTypeManual(BaseResultCallback callback)
    {
        // Same reset as the delayed start, but it always starts immediately and replaces the
        // manual callback even when given null.
        String restfulIp = RestfulServiceConfig.getIp();
        AppLogger.logInfo(true, TAG, new Object[] { " ip = ", SecurityHelper.maskSensitive(restfulIp) });
        DataBaseApi.setNetworkInitState(false);
        mIsCheckIngConnectionType = true;
        mRequestCloudStatus = ISNI_GET_FROM_CLOUD;
        mManualCallback = callback;

        if (sHandler != null)
        {
            sHandler.removeCallbacksAndMessages(null);
            sHandler.sendEmptyMessage(MSG_START_CHECK_NET_WORK);
        }
    }

    /**
     * The check network timeout or hilink lauch timeout write net result
     */
    private void writeAllFinish()
    {
        // While the guiding flag holds "true", it returns without marking initialization done or
        // notifying anyone.
        String isBackground = DataBaseApi.getInternalStorage("is_hilink_guiding");
        if (TextUtils.equals(isBackground, "true"))
        {
            return;
        }

        DataBaseApi.setNetworkInitState(true);
        int connectType = DataBaseApi.getConnectType();
        int networkType = DataBaseApi.getNetworkType();
        int scanType = DataBaseApi.getScanType();
        NetworkUtil.printResult(connectType, networkType, scanType);

        // mCallback is kept for later checks, while mManualCallback is dropped after its single
        // notification.
        if (this.mCallback != null)
        {
            mCallback.onResult(0, "OK", "");
        }

        if (this.mManualCallback != null)
        {
            mManualCallback.onResult(0, "OK", "");
            unbindManualCallback();
        }
    }

    /**
     * The thread/handler
     */
    public static class MyHandler extends WeakHandler<SmartConnectionManager>
    {
        private MyHandler(SmartConnectionManager object, Looper looper)
        {
            super(object, looper);
        }

        /**
         * Dispatches each message id to one step of the check. Each step typically ends by queuing
         * the next message, which is how the chain moves forward on this thread.
         */
        @Override
        public void handleMessage(SmartConnectionManager object, Message msg)
        {
            if (object == null || msg == null)
            {
                AppLogger.logError(true, TAG, new Object[] { "netchange handle object or msg is null!" });
                return;
            }

            int what = msg.what;
            AppLogger.logDebug(true, TAG, new Object[] { "netchange handle object or msg :", what });
            switch (what)
            {
                case MSG_CHECK_HILINK_REGISTER:
                    object.checkHilinkRegister(true);
                    break;
                case MSG_START_CHECK_NET_WORK:
                    // The reset must run before classification, because classification relies on
                    // the connect and scan types being -1 and the route phases being 0.
                    object.initNetworkType();
                    object.checkSmartConnectionType();
                    break;
                case MSG_WRITE_CONNECTION_TYPE:
                    object.writeConnectionType(msg.obj);
                    break;
                case MSG_CHECK_HILINK_REGISTER_ERROR:
                    object.checkHilinkRegisterError();
                    break;
                case MSG_CHECK_HILINK_REGISTER_TWO:
                    object.checkHilinkRegister(false);
                    break;
                case MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE:
                    object.writeNetworkAndScanType(true);
                    break;
                case MSG_FINISH:
                    object.writeAllFinish();
                    break;
                case MSG_CHECK_WHICH_HILINK:
                    object.checkWhichHilinkInDb(msg.obj);
                    break;
                case MSG_CHECK_WHICH_HILINK_FROM_CLOUD:
                    // msg.obj is the string queued by checkWhichHilinkInDb. If it parses to null,
                    // no query is made and the cloud status stays at "getting".
                    String gatewayId = JsonUtils.parseObject(msg.obj, String.class);
                    if (gatewayId != null)
                    {
                        DeviceCacheApiImpl.instance
                            .queryDevicesByGatewayId(gatewayId, object.mDeviceInfoFromCloudCallback, false);
                    }
                    break;
                case MSG_CHECK_HILINK_BACK:
                    // The re-query uses 10 retries, compared with 1 for each of the two initial
                    // queries.
                    CloudServiceControl.getInstance()
                        .queryRegisterStatus(object.mCheckHilinkRegisterAgainCallback, MSG_CHECK_HILINK_BACK_RETRY_COUNT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * check Hilink Register Common deal
     *
     * @param errorCode error code of the query
     * @param errMsg gateway id when the router is registered
     * @param object register state of the router
     * @param isCheckAgain whether this is a result of the first two register checks
     */
    private void checkHilinkRegisterCallbackCommon(int errorCode, String errMsg, Object object, boolean isCheckAgain)
    {
        // Maps a register state to the next step. States 2 and 4 are written directly as the
        // connection type. State 3 means registered, and errMsg carries the gateway id. State 1,
        // or any non-Integer result, means the router is still being checked.
        if (sHandler == null)
        {
            return;
        }

        // A settled first or second answer cancels the 10-second error timeout. The re-query
        // callback passes false and leaves the timeout alone.
        if (isCheckAgain && sHandler.hasMessages(MSG_CHECK_HILINK_REGISTER_ERROR))
        {
            AppLogger.logDebug(true, TAG, new Object[] { " remove MSG_CHECK_HILINK_REGISTER_ERROR " });
            sHandler.removeMessages(MSG_CHECK_HILINK_REGISTER_ERROR);
        }

        int isRegister = CHECKING_ROUTER_STATE;
        if (object != null && object instanceof Integer)
        {
            isRegister = (int) object;
        }

        Message msg = sHandler.obtainMessage();
        if (isRegister == 2)
        {
            mIsCheckIngConnectionType = true;
            msg.what = MSG_WRITE_CONNECTION_TYPE;
            msg.obj = 2;
            sHandler.sendMessage(msg);
        }
        else if (isRegister == 3)
        {
            checkHilinkRegisteredCommon(errMsg);
        }
        else if (isRegister == 4)
        {
            mIsCheckIngConnectionType = true;
            msg.what = MSG_WRITE_CONNECTION_TYPE;
            msg.obj = 4;
            sHandler.sendMessage(msg);
        }
        else if (isRegister == CHECKING_ROUTER_STATE)
        {
            // Only a first or second answer writes connection type 1, queues the longer re-query,
            // and starts history-router detection. A re-query answer of state 1 only clears the
            // scroll flag.
            if (isCheckAgain)
            {
                msg.what = MSG_WRITE_CONNECTION_TYPE;
                msg.obj = CHECKING_ROUTER_STATE;
                sHandler.sendMessage(msg);
                sHandler.sendEmptyMessage(MSG_CHECK_HILINK_BACK);
                detectHistoryRouter();
            }
            setForbidScroll(false);
        }
        else
        {
            // For any other state nothing is queued, so the chain does not continue on this path.
            AppLogger.logDebug(true, TAG, new Object[] { "other branch , errocode:", errorCode });
        }
    }

    /**
     * check Hilink Register
     *
     * @param isFirst whether this is the first register check
     */
    private void checkHilinkRegister(boolean isFirst)
    {
        // 只获取路由器状态两次
        if (isFirst)
        {
            // The second query is sent only if the first is still in flight when its 2-second
            // delay expires. Once the first has answered, or the timeout has fired, the state is
            // already 2 and nothing is sent.
            mFirstGetRouteState = CHECK_ROUTE_STATE_DOING;
            CloudServiceControl.getInstance()
                .queryRegisterStatus(mCheckHilinkRegisterCallback1, MSG_CHECK_HILINK_REGISTER_RETRY_COUNT);
        }
        else
        {
            if (mFirstGetRouteState == CHECK_ROUTE_STATE_DOING)
            {
                mSecendGetRouteState = CHECK_ROUTE_STATE_DOING;
                CloudServiceControl.getInstance()
                    .queryRegisterStatus(mCheckHilinkRegisterCallback2, MSG_CHECK_HILINK_REGISTER_RETRY_COUNT);
            }
        }
    }

    /**
     * Fires 10 seconds after classification started, unless a register answer cancelled it. It
     * marks both phases finished so that late answers are ignored. It then queues the re-query
     * ahead of writing connection type 1.
     */
    private void checkHilinkRegisterError()
    {
        AppLogger.logDebug(true, TAG, new Object[] { " checkHilinkRegisterError() --------- " });

        if (sHandler == null)
        {
            return;
        }

        mFirstGetRouteState = CHECK_ROUTE_STATE_FINISH;
        mSecendGetRouteState = CHECK_ROUTE_STATE_FINISH;
        Message msg = sHandler.obtainMessage();
        msg.what = MSG_WRITE_CONNECTION_TYPE;
        msg.obj = CHECKING_ROUTER_STATE;
        sHandler.sendEmptyMessage(MSG_CHECK_HILINK_BACK);
        sHandler.sendMessage(msg);
    }

    /**
     * Sends the completion broadcast only once a definite state other than 1 is known. A
     * non-Integer result counts as state 1.
     */
    private int checkToPublishHiLinkIinfoCheck(Object object)
    {
        int isRegister = CHECKING_ROUTER_STATE;
        if (object != null && object instanceof Integer)
        {
            isRegister = (int) object;
        }

        AppLogger.logInfo(true, TAG, new Object[] { " checkToPublishHilinkIinfoCheck isRegister = ", isRegister });

        if (isRegister != CHECKING_ROUTER_STATE)
        {
            publishHilinkIinfoCheck();
        }

        return isRegister;
    }

    /**
     * A non-Integer value leaves the stored connection type unchanged. The final write step is
     * re-queued in place of any pending one, so only one runs per batch.
     */
    private void writeConnectionType(Object object)
    {
        if (object instanceof Integer)
        {
            DataBaseApi.setConnectType((int) object);
        }

        DataBaseApi.getConnectType();
        if (sHandler != null)
        {
            sHandler.removeMessages(MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE);
            sHandler.sendEmptyMessage(MSG_WRITE_NET_WORK_TYPE_AND_SCAN_TYPE);
        }
    }

    /**
     * write Net use type and scan type
     *
     * @param needCheckScanType whether the scan type is queried or reset
     */
    private void writeNetworkAndScanType(boolean needCheckScanType)
    {
        // Runs under LOCK and clears the in-progress flag. It derives the network type from the
        // connection type. It then either requests the scan type asynchronously, in which case the
        // callbacks queue the finish step, or stores -1 and queues the finish step directly.
        synchronized (LOCK)
        {
            mIsCheckIngConnectionType = false;
            int connectionType = DataBaseApi.getConnectType();

            int netType = NetworkUtil.getNetworkType(connectionType);
            DataBaseApi.setNetworkType(netType);
            DataBaseApi.getNetworkType();
            if (needCheckScanType)
            {
                if (connectionType != 3)
                {
                    NetworkUtil.getScanType(connectionType, sCheckScanTypeCallback);
                }
                else
                {
                    NetworkUtil.getScanType(connectionType, sCheckHilinkScanTypeCallback);
                }
            }
            else
            {
                DataBaseApi.setScanType(-1);
                if (sHandler != null)
                {
                    sHandler.removeMessages(MSG_FINISH);
                    sHandler.sendEmptyMessage(MSG_FINISH);
                }
            }
        }
    }

    /**
     * Uses errMsg as the gateway id and stores it under both the gateway and the hilink device
     * key, then sends a local broadcast. With no current home id it writes connect type 5 at once
     * and leaves the empty-home-id status, so onDevicesChange can retry later. Otherwise it queues
     * the local database lookup with the home id.
     */
    private void checkHilinkRegisteredCommon(String errMsg)
    {
        mIsCheckIngConnectionType = true;
        DataBaseApi.setInternalStorage("current_gateway_id", errMsg);
        DataBaseApi.setInternalStorage("current_hilink_device_id", errMsg);

        Context appContext = AppContextHelper.getAppContext();
        Intent intent = new Intent("wifi_change_local_remote_status_action");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        AppLogger.logInfo(true, TAG, new Object[] { " set CURRENT_HILINK_DEVICE_ID : ", SecurityHelper.maskSensitive(errMsg) });

        String curHilinkDeviceId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(curHilinkDeviceId))
        {
            AppLogger.logDebug(true, TAG, new Object[] { " curHomeID isEmpty wait data refresh" });
            DataBaseApi.setConnectType(5);
            // Runs inline on the calling thread rather than through a message. It stores scan type
            // -1, clears the in-progress flag and queues the finish step.
            writeNetworkAndScanType(false);
            mRequestCloudStatus = GET_FROM_CLOUD_HOMEID_IS_EMPTY;
        }
        else if (sHandler != null)
        {
            Message msg = sHandler.obtainMessage();
            msg.what = MSG_CHECK_WHICH_HILINK;
            msg.obj = curHilinkDeviceId;
            sHandler.removeMessages(MSG_CHECK_WHICH_HILINK);
            sHandler.sendMessage(msg);
        }
    }

    private void publishHilinkIinfoCheck()
    {
        AppLogger.logInfo(true, TAG, new Object[] { " publishHilinkIinfoCheck()" });
        CoapIpHelper.sendActionBroadcast("com.huawei.smarthome.action.device.check.complete",
            "broadcastType", "");
    }

    /**
     * Looks up a device by last_id and the current gateway id. If one is found, connection type 3
     * is queued and the check ends. If not, type 5 is queued and, while a check is in progress, a
     * cloud lookup follows after 1 second, or 10 seconds when the network is unavailable.
     */
    private void checkWhichHilinkInDb(Object object)
    {
        AppLogger.logDebug(true, TAG, new Object[] { " checkWhichHilinkInDb() enter --------- " });

        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(internalStorage, "", gatewayId);
        Message msg = sHandler.obtainMessage();
        msg.what = MSG_WRITE_CONNECTION_TYPE;
        if (deviceInfoTable != null)
        {
            msg.obj = 3;
            sHandler.sendMessage(msg);
            return;
        }

        msg.obj = 5;
        sHandler.sendMessage(msg);
        // The type-5 write above has not run yet, because it waits behind this handler step. When
        // this step runs from onDevicesChange after a finished check, the flag is already false,
        // so only type 5 is rewritten and the status is reset without a cloud query.
        if (!mIsCheckIngConnectionType)
        {
            AppLogger.logDebug(true, TAG, new Object[] { " mIsCheckIngConnectionType is false" });
            mRequestCloudStatus = ISNI_GET_FROM_CLOUD;
            return;
        }

        // The "getting" status lets DeviceInfoFromCloudCallback recognise that its answer belongs
        // to a lookup started by this check.
        mRequestCloudStatus = GETING_FROM_CLOUD;
        String hilinkDeviceId = JsonUtils.parseObject(object, String.class);
        Message mag = sHandler.obtainMessage();
        mag.what = MSG_CHECK_WHICH_HILINK_FROM_CLOUD;
        mag.obj = hilinkDeviceId;
        sHandler.removeMessages(MSG_CHECK_WHICH_HILINK_FROM_CLOUD);
        Context context = AppContextHelper.getAppContext();
        if (NetworkUtil.isNetworkAvailable(context))
        {
            AppLogger.logDebug(true, TAG, new Object[] { " get gatewayid from cloud --------- " });
            sHandler.sendMessageDelayed(mag, MSG_CHECK_WHICH_HILINK_SHORT_DELAYTIME);
        }
        else
        {
            AppLogger.logDebug(true, TAG, new Object[] { " get gatewayid from cloud delay 10s --------- " });
            sHandler.sendMessageDelayed(mag, MSG_CHECK_WHICH_HILINK_LONG_DELAYTIME);
        }
    }

    public void setForbidScroll(boolean isForbiddenScroll)
    {
        mIsForbidScroll = isForbiddenScroll;
    }

    public boolean isForbidScroll()
    {
        return mIsForbidScroll;
    }

    /**
     * init NetworkType
     */
    private void initNetworkType()
    {
        // Resets every stored result to its unknown value and clears gateway, session and router
        // values. It also resets the request type to 3, the detection flag and the request flag.
        // The network type is set to -1 with no network and 0 otherwise, until
        // writeNetworkAndScanType derives the real value.
        AppLogger.logInfo(true, TAG, new Object[] { " initNetworkType() enter --------- " });
        mIsCheckIngConnectionType = true;
        mRequestCloudStatus = ISNI_GET_FROM_CLOUD;
        mFirstGetRouteState = INIT_ROUTER_STATE;
        mSecendGetRouteState = INIT_ROUTER_STATE;
        Context context = AppContextHelper.getAppContext();
        boolean isConnect = NetworkUtil.isNetworkAvailable(context);
        int networkType = !isConnect ? -1 : 0;
        DataBaseApi.setNetworkType(networkType);
        DataBaseApi.setConnectType(-1);
        DataBaseApi.setScanType(-1);
        DataBaseApi.setHilinkLoginState(false);
        DataBaseApi.setWebsocketLoginState(false);
        DataBaseApi.setInternalStorage("current_gateway_id", "");
        DataBaseApi.setInternalStorage("hilink_login_err_reason", "");
        DataBaseApi.setInternalStorage("cur_hilink_info2", "");
        DataBaseApi.setInternalStorage("current_hilink_device_id", "");
        DataBaseApi.setInternalStorage("current_gateway_hw_account", "");
        CommonLibUtil.setCachedString("");
        OutdoorCpeSession.clearSession();
        DataBaseApi.setInternalStorage("key_router_prodid", "");
        HiLinkRequestSender.requestType = 3;
        RouterRegisterDetector.detected = false;
        mRequestFlag = "";
    }

    /**
     * check netState
     */
    private void checkSmartConnectionType()
    {
        AppLogger.logInfo(true, TAG, new Object[] { " checkSmartConnectionType() enter --------- " });
        // Connected type 1 takes the router-register path: the first query now, the second after 2
        // seconds and the error timeout after 10 seconds. Any other connected type is written
        // directly as the connection type.
        int userConnectType = NetworkUtil.getConnectedType();

        if (userConnectType == 1)
        {
            // The restful IP is replaced by the address from NetworkUtils.getWifiIp, unless
            // switchCoapIpAndStartDeviceCheck cleared the flag. The flag is then set back to true,
            // so only one check keeps the coap IP.
            if (sIsNeedChangeRestfulIp)
            {
                String ip = NetworkUtils.getWifiIp(AppContextHelper.getAppContext());
                RestfulServiceConfig.setIp(ip);
            }

            sIsNeedChangeRestfulIp = true;
            if (sHandler != null)
            {
                sHandler.sendEmptyMessage(MSG_CHECK_HILINK_REGISTER);
                sHandler.sendEmptyMessageDelayed(MSG_CHECK_HILINK_REGISTER_TWO, DELAY_TIME_MSG_CHECK_HILINK_REGISTER_TWO);
                AppLogger.logDebug(true, TAG,
                    new Object[] { " send MSG_CHECK_HILINK_REGISTER_ERROR --- delay 10s" });
                sHandler.sendEmptyMessageDelayed(MSG_CHECK_HILINK_REGISTER_ERROR,
                    MSG_CHECK_HILINK_REGISTER_ERROR_DELAYTIME);
            }
        }
        else
        {
            if (sHandler != null)
            {
                Message msg = sHandler.obtainMessage(MSG_WRITE_CONNECTION_TYPE, userConnectType);
                sHandler.sendMessage(msg);
            }
        }
    }

    public void setRequestCloudStatus(int requestCloudStatus)
    {
        mRequestCloudStatus = requestCloudStatus;
    }

    public int getRequestCloudStatus()
    {
        return mRequestCloudStatus;
    }

    /**
     * 解绑
     */
    public void unbindManualCallback()
    {
        mManualCallback = null;
    }

    public boolean isCheckIngConnectionType()
    {
        return this.mIsCheckIngConnectionType;
    }

    /**
     * Set need change restful ip
     *
     * @param need is need change
     */
    public static void setNeedChangeRestfulIp(boolean need)
    {
        sIsNeedChangeRestfulIp = need;
    }

    public static void setIsNeedChangeRestfulIp(boolean needChangeRestfulIp)
    {
        sIsNeedChangeRestfulIp = needChangeRestfulIp;
    }

    /**
     * 从云端拉取获取homeId对应的设备列表.
     */
    public static class DeviceInfoFromCloudCallback implements BaseResultCallback
    {
        private DeviceInfoFromCloudCallback()
        {
        }

        /**
         * A non-zero errorCode or a null result sets the failed status. On success, onSuccess may
         * queue type 3 and reset the status. Example: a match is found, so the status becomes 0
         * and the else branch below sets 0 again, even though the queued type-3 write may not have
         * run yet.
         */
        @Override
        public void onResult(int errorCode, String errorMsg, Object result)
        {
            AppLogger.logDebug(true, TAG, new Object[] { "DeviceInfoFromCloudCallback enter errCode:", errorCode });

            if (errorCode != 0 || result == null)
            {
                onFailed(errorCode);
                return;
            }

            onSuccess(result);
            if (DataBaseApi.getConnectType() == 5
                && getInstance().getRequestCloudStatus() == GETING_FROM_CLOUD)
            {
                AppLogger.logDebug(true, TAG, new Object[] { " get gatewayid from cloud success : is other hilink" });
                getInstance().setRequestCloudStatus(GET_FROM_CLOUD_IS_OTHER_HILINK);
            }
            else
            {
                AppLogger.logDebug(true, TAG, new Object[] { " get gatewayid from cloud success : isnt get from cloud" });
                getInstance().setRequestCloudStatus(ISNI_GET_FROM_CLOUD);
            }

            AppLogger.logDebug(true, TAG, new Object[] { " SmartConnectionManager ", " now ConnectType is : ",
                DataBaseApi.getConnectType()," NetworkType is : ",DataBaseApi.getNetworkType()," scanType is:",
                DataBaseApi.getScanType() });
        }

        /**
         * Searches the cloud device list for an entry whose device id equals the stored gateway
         * id. An empty list or a missing handler returns without changing the status.
         */
        private void onSuccess(Object deviceData)
        {
            ErrorLogger.reportError(true, TAG, new Object[] { " getHomeHilinkDevices suc" });
            String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");

            List<AiLifeDeviceEntity> devices = JsonUtils.parseList(deviceData, AiLifeDeviceEntity.class);
            boolean isEmberGateway = false;
            if (devices.isEmpty())
            {
                return;
            }
            if (sHandler == null)
            {
                return;
            }

            Message msg = sHandler.obtainMessage();
            if (msg == null)
            {
                return;
            }
            // Only an entry matching the gateway acts. The first match while the connect type is
            // still 5 queues type 3 and stops the loop.
            for (HiLinkDeviceEntity device : devices)
            {
                if (device == null || !TextUtils.equals(gatewayId, device.getDeviceId()))
                {
                    continue;
                }

                if (DataBaseApi.getConnectType() == 5)
                {
                    isEmberGateway = true;
                    AppLogger.logDebug(true, TAG,
                        new Object[] { "get gatewayid from cloud success:" + "is my hilink" });
                }

                if (isEmberGateway)
                {
                    msg.what = MSG_WRITE_CONNECTION_TYPE;
                    msg.obj = 3;
                    sHandler.sendMessage(msg);
                    getInstance().setRequestCloudStatus(ISNI_GET_FROM_CLOUD);
                    break;
                }
            }
        }

        /**
         * The failed status lets a later onDevicesChange schedule another lookup.
         */
        private void onFailed(int errorCode)
        {
            ErrorLogger.reportError(true, TAG, errorCode, new Object[] { " getHomeHilinkDevices fail" });
            AppLogger.logError(true, TAG, new Object[] { " get gatewayid from cloud faild ,",
                " now ConnectType is : ", DataBaseApi.getConnectType(),
                " NetworkType is : ", DataBaseApi.getNetworkType(), " scanType is:", DataBaseApi.getScanType() });
            getInstance().setRequestCloudStatus(GET_FROM_CLOUD_FAILD);
        }
    }

    /**
     * Detection is skipped when the cached device info already holds a product id. Otherwise a
     * fresh UUID is stored as the request flag, and the same value is passed along so the answer
     * can be matched against it.
     */
    private void detectHistoryRouter()
    {
        SecurityHelper.isSupported();
        if (isSupportProductId())
        {
            return;
        }

        detectHistoryMbb(mRequestFlag = UUID.randomUUID().toString());
    }

    /**
     * Rejects answers when the handler is missing or the flag no longer matches, which happens
     * after a newer detection or after initNetworkType. An accepted answer with config status 2 or
     * 4 becomes the register state: it sets the request type and queues the connection type write.
     */
    private boolean processHistoryRouter(String requestFlag, HistoryRouterEntity entity)
    {
        if (sHandler == null)
        {
            AppLogger.logError(true, TAG, new Object[] { "processHistoryRouter handler is null" });
            return false;
        }

        if (!TextUtils.equals(mRequestFlag, requestFlag))
        {
            AppLogger.logError(true, TAG, new Object[] { " processHistoryRouter requestFlag is wrong " });
            return false;
        }

        HistoryRouterEntity.SessionToken accountToken = entity.getSessionToken();
        if (accountToken != null)
        {
            OutdoorCpeSession.clearSession();
            // The char arrays are copied into new strings with String.valueOf. A null array
            // becomes an empty string.
            AccountInfoProvider.setAccessToken(accountToken.accessToken == null ? ""
                : String.valueOf(accountToken.accessToken));
            AccountInfoProvider.refreshToken = accountToken.refreshToken == null ? ""
                : String.valueOf(accountToken.refreshToken);
            // The entity's token arrays are zero-filled and released once copied, so the
            // characters do not remain in the entity.
            if (accountToken.refreshToken != null)
            {
                Arrays.fill(accountToken.refreshToken, '\0');
                accountToken.refreshToken = null;
            }

            if (accountToken.accessToken != null)
            {
                Arrays.fill(accountToken.accessToken, '\0');
                accountToken.accessToken = null;
            }
        }

        // This check comes after the token copy, so tokens are stored even when the entity is
        // rejected here for having no name.
        if (TextUtils.isEmpty(entity.getDeviceName()))
        {
            AppLogger.logError(true, TAG, new Object[] { "processHistoryRouter name is null" });
            return false;
        }

        // registerState is set to 1 before the config status is read. It stays 1 when the status
        // is neither 2 nor 4 and the method returns false.
        RouterRegisterDetector.registerState = 1;
        int registerStatus = 1;
        if (entity.getConfigStatus() == 2)
        {
            AppLogger.logDebug(true, TAG, new Object[] { "need setting guide" });
            registerStatus = 2;
        }
        else if (entity.getConfigStatus() == 4)
        {
            AppLogger.logDebug(true, TAG, new Object[] { "not need setting guide" });
            registerStatus = 4;
        }

        if (registerStatus == 1)
        {
            AppLogger.logDebug(true, TAG, new Object[] { "registerStatus error" });
            return false;
        }

        checkToPublishHiLinkIinfoCheck(registerStatus);
        RouterRegisterDetector.detected = true;
        mIsCheckIngConnectionType = true;
        Message msg = sHandler.obtainMessage(MSG_WRITE_CONNECTION_TYPE);
        msg.obj = registerStatus;
        RouterRegisterDetector.registerState = registerStatus;
        int requestType = entity.getRequestType();
        // Only request types 1 and 2 are kept. Any other value falls back to 3, the same default
        // initNetworkType sets.
        if (requestType == 1 || requestType == 2)
        {
            HiLinkRequestSender.requestType = requestType;
        }
        else
        {
            HiLinkRequestSender.requestType = 3;
        }

        AppLogger.logInfo(true, TAG, new Object[] { "processHistoryRouter requestType ", HiLinkRequestSender.requestType,
            ", registerStatus:", registerStatus });
        sHandler.sendMessage(msg);
        return true;
    }

    /**
     * The parameter hides the field of the same name. It holds the token captured when detection
     * began, and the callback compares that token with the current field.
     */
    private void detectHistoryMbb(String mRequestFlag)
    {
        AppLogger.logInfo(true, TAG, new Object[] { "detectHistoryMbb" });
        CoapIpHelper.detectMbbRouter(new BaseResultCallback()
        {
            @Override
            public void onResult(int errorCode, String errMsg, Object result)
            {
                if (errorCode != 0)
                {
                    AppLogger.logError(true, TAG, new Object[] { " detectHistoryMbb error ", errorCode });
                    return;
                }

                if (!(result instanceof HistoryRouterEntity))
                {
                    AppLogger.logError(true, TAG, new Object[] { " detectHistoryMbb obj error" });
                    return;
                }

                // Only an accepted answer marks the device type as MBB and stores a fixed product
                // id under key_router_prodid, which initNetworkType clears at the next check.
                if (processHistoryRouter(mRequestFlag, (HistoryRouterEntity) result))
                {
                    DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
                    DataBaseApi.setInternalStorage("key_router_prodid", "XXXM");
                }
            }
        });
    }

    /**
     * Parses the cached cur_hilink_info2 response. It returns true only when it yields a device
     * info model whose smart-device info has a non-empty product id. An empty cache, a different
     * model type or missing info all return false.
     */
    private boolean isSupportProductId()
    {
        String curHilinkInfo2 = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(curHilinkInfo2))
        {
            return false;
        }

        DeviceInfoBuilder deviceInfoBuilder = new DeviceInfoBuilder();
        BaseEntityModel baseEntityModel = deviceInfoBuilder.makeResponseEntity(curHilinkInfo2);
        if (!(baseEntityModel instanceof DeviceInfoResponseEntityModel))
        {
            AppLogger.logDebug(true, TAG, new Object[] { "isSupportProductId instance fail" });
            return false;
        }

        DeviceInfoResponseEntityModel deviceEntityModel = (DeviceInfoResponseEntityModel) baseEntityModel;
        DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo = deviceEntityModel.getSmartDevInfo();
        if (smartDevInfo == null)
        {
            return false;
        }

        AppLogger.logInfo(true, TAG, new Object[] { "isSupportProductId ", smartDevInfo.getProdId() });
        return !TextUtils.isEmpty(smartDevInfo.getProdId());
    }
}
