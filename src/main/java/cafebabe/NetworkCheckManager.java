/*
 * Runs a network check as a message-driven state machine on one background handler thread owned by
 * a lazily created singleton. startCheck stores a result callback and posts message 110, which
 * reads the network type. For type 1 it asks RouterRegisterHelper for the registration state
 * twice, at once and after 2 s, and arms a 10 s timeout; other types finish at once. Whichever
 * answer or timeout comes first moves both route states to 2. The check then ends in message 2,
 * which records the network type and calls the stored callback, or in message 6, which runs
 * WhichHiLinkCheckTask for a device id.
 */
package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class NetworkCheckManager {
    private static final String TAG = "NetworkCheckManager";
    /**
     * Created once under lockInterface with double-checked locking; volatile so other threads see
     * the fully built object.
     */
    public static volatile NetworkCheckManager instance = null;
    /**
     * Static and created together with the first instance, so checkHiLinkRegisterCallbackCommon
     * and the CommHandler branches depend on getInstance having run.
     */
    public static Handler handler;
    public static final Object lockInterface = new Object();
    public BaseCallback<Object> checkCallback;
    /**
     * Route states use 0 for not started, 1 for a registration query in flight and 2 for done;
     * both are reset to 0 when a check starts.
     */
    public int firstRouteState = 0;
    public BaseCallback<Object> hiLinkCallback1 = new BaseCallback<Object>() {
        @Override
        public void onResult(int errorCode, String errorMsg, Object obj) {
            Log.debug(true, NetworkCheckManager.TAG, " mCheckHiLinkRegisterCallback1 enter --------- errCode : ", Integer.valueOf(errorCode), " | mFirstGetRouteState : ", Integer.valueOf(NetworkCheckManager.this.firstRouteState), " | mSecendGetRouteState : ", Integer.valueOf(NetworkCheckManager.this.secondRouteState));
            // Accepts the first query's answer unless the check is already done; setting both
            // states to 2 makes later answers from either query ignored.
            if (NetworkCheckManager.this.firstRouteState == 1 && NetworkCheckManager.this.secondRouteState != 2) {
                NetworkCheckManager.this.secondRouteState = 2;
                NetworkCheckManager.this.firstRouteState = 2;
                // The message string from the query is passed on as the device id.
                NetworkCheckManager.checkHiLinkRegisterCallbackCommon(NetworkCheckManager.this, errorCode, errorMsg, obj, true);
            }
        }
    };
    public BaseCallback<Object> hiLinkCallback2 = new BaseCallback<Object>() {
        @Override
        public void onResult(int errorCode, String errorMsg, Object obj) {
            Log.debug(true, NetworkCheckManager.TAG, " mCheckHiLinkRegisterCallback2 enter --------- errCode : ", Integer.valueOf(errorCode), " | mFirstGetRouteState : ", Integer.valueOf(NetworkCheckManager.this.firstRouteState), " | mSecendGetRouteState : ", Integer.valueOf(NetworkCheckManager.this.secondRouteState));
            // The second query's answer counts only while both queries are still pending, that is,
            // before the first one has answered.
            if (NetworkCheckManager.this.firstRouteState == 1 && NetworkCheckManager.this.secondRouteState == 1) {
                NetworkCheckManager.this.firstRouteState = 2;
                NetworkCheckManager.this.secondRouteState = 2;
                NetworkCheckManager.checkHiLinkRegisterCallbackCommon(NetworkCheckManager.this, errorCode, errorMsg, obj, true);
            }
        }
    };
    public int networkType;
    public int secondRouteState = 0;

    public static class CommHandler extends SafeHandler {
        public CommHandler(NetworkCheckManager networkCheckManager, Looper looper) {
            super(networkCheckManager, looper);
            Log.debug(true, NetworkCheckManager.TAG, "new CommHandler");
        }

        @Override
        public void handleMessage(Object owner, Message message) {
            NetworkCheckManager networkCheckManager = (NetworkCheckManager) owner;
            if (networkCheckManager != null && message != null) {
                int what = message.what;
                if (what == 1) {
                    Log.debug(true, NetworkCheckManager.TAG, "netchange check is HiLink registered | isFirst ");
                    NetworkCheckManager.onNetworkChanged(networkCheckManager, true);
                } else if (what != 2) {
                    if (what == 6) {
                        Log.debug(true, NetworkCheckManager.TAG, "check which HiLink");
                        Object messageObj = message.obj;
                        if (messageObj instanceof String) {
                            String curDeviceId = (String) messageObj;
                            // The lookup runs on a background executor rather than on this handler
                            // thread.
                            BackgroundTaskExecutor.execute(new WhichHiLinkCheckTask(networkCheckManager, curDeviceId));
                        }
                    } else if (what != 110) {
                        if (what != 10) {
                            if (what == 11) {
                                Log.debug(true, NetworkCheckManager.TAG, "netchange check is HiLink registered | isSecend ");
                                NetworkCheckManager.onNetworkChanged(networkCheckManager, false);
                            }
                        } else {
                            Log.debug(true, NetworkCheckManager.TAG, "netchange check is HiLink registered err timeout 10s ");
                            Log.debug(true, NetworkCheckManager.TAG, " checkHiLinkRegisterError() --------- ");
                            Handler handler = NetworkCheckManager.handler;
                            if (handler != null) {
                                // The timeout marks both queries done so late answers are ignored,
                                // then reports network type 1 through message 2.
                                networkCheckManager.firstRouteState = 2;
                                networkCheckManager.secondRouteState = 2;
                                Message obtainMessage = handler.obtainMessage();
                                obtainMessage.what = 2;
                                // The int autoboxes to an Integer, which the message 2 branch
                                // requires.
                                obtainMessage.obj = 1;
                                NetworkCheckManager.handler.sendEmptyMessage(7);
                                NetworkCheckManager.handler.sendMessage(obtainMessage);
                            }
                        }
                    } else {
                        Log.debug(true, NetworkCheckManager.TAG, "netchange start check net work ");
                        Log.debug(true, NetworkCheckManager.TAG, " initNetworkType() enter --------- ");
                        networkCheckManager.firstRouteState = 0;
                        networkCheckManager.secondRouteState = 0;
                        // -1 marks the type as not yet known until message 2 arrives.
                        networkCheckManager.networkType = -1;
                        Log.warn(true, NetworkCheckManager.TAG, "initNetworkType");
                        int networkType = WifiUtil.getNetworkType(AppContext2.context);
                        Log.info(true, NetworkCheckManager.TAG, " checkSmartConnectionType() enter:", Integer.valueOf(networkType));
                        if (networkType == 1) {
                            NetworkCheckManager.handler.sendEmptyMessage(1);
                            // The second query is sent 2 s after the first, and the timeout fires
                            // at 10 s unless an answer removes it first.
                            NetworkCheckManager.handler.sendEmptyMessageDelayed(11, 2000);
                            Log.debug(true, NetworkCheckManager.TAG, " send MSG_CHECK_HILINK_REGISTER_ERROR --- delay 10s");
                            NetworkCheckManager.handler.sendEmptyMessageDelayed(10, 10000);
                        } else {
                            Message obtainMessage2 = NetworkCheckManager.handler.obtainMessage(2);
                            obtainMessage2.obj = Integer.valueOf(networkType);
                            NetworkCheckManager.handler.sendMessage(obtainMessage2);
                        }
                    }
                } else {
                    Object messageValue = message.obj;
                    // A non-Integer obj is ignored, and in that case the stored callback is not
                    // called.
                    if (messageValue instanceof Integer) {
                        int networkTypeValue = ((Integer) messageValue).intValue();
                        Log.debug(true, NetworkCheckManager.TAG, " writeNetworkAndScanType() enter networkType ", Integer.valueOf(networkTypeValue));
                        networkCheckManager.networkType = networkTypeValue;
                        BaseCallback<Object> baseCallback = networkCheckManager.checkCallback;
                        if (baseCallback != null) {
                            // The callback receives only success; the chosen network type is read
                            // afterwards with getNetworkType.
                            baseCallback.onResult(0, "OK", "");
                        }
                    }
                }
            }
        }
    }

    public NetworkCheckManager() {
        Log.debug(true, TAG, "new NetworkCheckManager()");
    }

    /**
     * The handler is made only when the first instance is, on a new HandlerThread whose looper
     * runs CommHandler.
     */
    public static NetworkCheckManager getInstance() {
        if (instance == null) {
            synchronized (lockInterface) {
                if (instance == null) {
                    instance = new NetworkCheckManager();
                    if (handler == null) {
                        HandlerThread handlerThread = new HandlerThread("DeviceMsgControlThread");
                        handlerThread.start();
                        handler = new CommHandler(instance, handlerThread.getLooper());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * isFirst always starts the first query. A second query is sent only while the first is still
     * pending at state 1, so once the first has answered or timed out, message 11 does nothing.
     */
    public static void onNetworkChanged(NetworkCheckManager networkCheckManager, boolean isFirst) {
        BaseCallback<Object> baseCallback;
        if (isFirst) {
            networkCheckManager.firstRouteState = 1;
            baseCallback = networkCheckManager.hiLinkCallback1;
        } else if (networkCheckManager.firstRouteState != 1) {
            Log.debug(true, TAG, "netchange check is hiLink registered | isSecend，stop！");
            return;
        } else {
            networkCheckManager.secondRouteState = 1;
            baseCallback = networkCheckManager.hiLinkCallback2;
        }
        RouterRegisterHelper.queryRouterRegisterState(baseCallback, 0);
    }

    /**
     * Returns 0 before any check and -1 while a started check has not finished.
     */
    public int getNetworkType() {
        Log.debug(true, TAG, "getNetworkType ", Integer.valueOf(this.networkType));
        return this.networkType;
    }

    public void startCheck(BaseCallback<Object> baseCallback) {
        Log.debug(true, TAG, "startCheckNetworkType init");
        this.checkCallback = baseCallback;
        Log.debug(true, TAG, " ip = ", CommonLibUtil.fuzzyData(WifiUtil.getGatewayIp(AppContext2.context)));
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // Clearing the queue drops the timers and steps of any earlier check so they cannot
            // affect the new one.
            currentHandler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(110);
        }
    }

    /**
     * Called from the query callbacks: cancels the pending timeout, reads the registration state
     * from result (1 when result is not an Integer) and posts the next step. Only state 3 without
     * isRegTypeSupported leads to message 6 with the device id; every other case ends the check
     * with message 2 carrying type 0.
     */
    public static void checkHiLinkRegisterCallbackCommon(NetworkCheckManager networkCheckManager, int errorCode, String deviceId, Object result, boolean removeTimeout) {
        int registerState = 1;
        if (removeTimeout && handler.hasMessages(10)) {
            Log.debug(true, TAG, " remove MSG_CHECK_HILINK_REGISTER_ERROR ");
            handler.removeMessages(10);
        }
        if (result instanceof Integer) {
            registerState = ((Integer) result).intValue();
            Log.debug(true, TAG, " checkHiLinkRegisterCallbackCommon isRegister:", Integer.valueOf(registerState));
        }
        Message obtainMessage = handler.obtainMessage();
        if (registerState == 3) {
            Log.debug(true, TAG, " set CURRENT_HILINK_DEVICE_ID : ", CommonLibUtil.fuzzyData(deviceId));
            if (!RouterRegisterHelper.isRegTypeSupported()) {
                obtainMessage.what = 6;
                obtainMessage.obj = deviceId;
                // Drops any earlier queued lookup so only this device id is checked.
                handler.removeMessages(6);
            } else {
                obtainMessage.what = 2;
                obtainMessage.obj = 0;
            }
        } else {
            obtainMessage.what = 2;
            obtainMessage.obj = 0;
        }
        handler.sendMessage(obtainMessage);
    }
}
