/*
 * Drives local router login through the shared loginHandler, which runs on its own HandlerThread
 * and reads message codes. Code 0 gets or requests a token, 1 logs in through CoapIpHelper, 2
 * sends a heartbeat, 3 connects the websocket, 4 handles a token timeout, 5 sends a request logged
 * as a csrf refresh, and 6 restarts login; codes above 7 carry a ControlResponse holding a token.
 * The usual path is: startHilinkLogin posts 1, LocalLoginCallback receives the result, and on
 * success it posts 3 and schedules 2 after 50 s. Token replies are stored in the database and post
 * 1 again. State is shared through static fields and DataBaseApi flags.
 */
package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.event.MqttResHeaderEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.GlobalModuleSwitchBuilder;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkTokenEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class HilinkLoginManager extends BaseLoginManager {
    private static final String LOG_HILINK_TAG = "s94";
    /**
     * Counts heartbeat results with code 111 or 112. It is reset to 0 on every third such result
     * and on a successful login.
     */
    public static int hwUCRouterDialog;
    /**
     * Stops loginHilinkRouter from starting a second login while one is running;
     * LocalLoginCallback clears it when it receives any result.
     */
    public static boolean isLoggingIn;
    public static BaseResultCallback noOpCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errDesc, Object obj) {
        }
    };
    /**
     * Handles the result of the heartbeat that message 2 sends.
     */
    public static BaseResultCallback refreshTokenCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errDesc, Object obj) {
            if (errCode == 111 || errCode == 112) {
                BaseLoginManager.loginHandler.removeMessages(2);
                // Schedules the next heartbeat 50 s later; the message is removed first so only
                // one message 2 stays pending.
                BaseLoginManager.loginHandler.sendEmptyMessageDelayed(2, 50000);
                HilinkLoginManager.hwUCRouterDialog = HilinkLoginManager.hwUCRouterDialog + 1;
                // every third result also refreshes the csrf token
                if (HilinkLoginManager.hwUCRouterDialog % 3 == 0) {
                    BaseLoginManager.loginHandler.removeMessages(5);
                    BaseLoginManager.loginHandler.sendEmptyMessage(5);
                    // Example: three results with code 111 or 112 bring the counter from 0 to 3,
                    // which sends message 5 and resets the counter, so the next three results
                    // trigger message 5 again.
                    HilinkLoginManager.hwUCRouterDialog = 0;
                }
            }
        }
    };
    /**
     * Receives the CoapIpHelper.login results that loginHilinkRouter asks for.
     */
    public BaseResultCallback localLoginCallback = new LocalLoginCallback();

    /**
     * Maps each login result code to the stored login state, a stored error reason and a
     * login-state event.
     */
    public class LocalLoginCallback implements BaseResultCallback {
        @Override
        public void onResult(int errCode, String errDesc, Object obj) {
            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilinkLocalLoginCallback enter --------- errCode = ", Integer.valueOf(errCode));
            // The flag is cleared before the branching, so a new login can start whatever the
            // result was.
            HilinkLoginManager.isLoggingIn = false;
            if (errCode == 0) {
                DataBaseApi.setHilinkLoginState(true);
                hilinkLoginOK();
                // An empty reason records that the last login ended without error.
                DataBaseApi.setInternalStorage("hilink_login_err_reason", "");
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "LOGIN_OK");
            } else if (errCode == 101) {
                // Code 101 only marks the state as logged out: it keeps the stored login record
                // and sends no event.
                DataBaseApi.setHilinkLoginState(false);
            } else if (errCode == 106 || errCode == 105) {
                DataBaseApi.setHilinkLoginState(false);
                // Codes 105 and 106 remove the stored record for the current user and gateway, so
                // a later token lookup goes back to the router or the cloud.
                clearLoginInfo();
                EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
            } else if (errCode == 103) {
                DataBaseApi.setHilinkLoginState(false);
                clearLoginInfo();
                disconnectRemote(HilinkLoginManager.this);
                EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
                DataBaseApi.setInternalStorage("hilink_login_err_reason", "hilink_three_time_err");
            } else if (errCode == 104) {
                DataBaseApi.setHilinkLoginState(false);
                disconnectRemote(HilinkLoginManager.this);
                EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
                DataBaseApi.setInternalStorage("hilink_login_err_reason", "hilink_too_many_user");
            } else if (errCode == 110) {
                DataBaseApi.setHilinkLoginState(false);
                disconnectRemote(HilinkLoginManager.this);
                EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
                DataBaseApi.setInternalStorage("hilink_login_err_reason", "hilink_err_unknow");
            } else {
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilinkLocalLoginCallback enter other errCode = ", Integer.valueOf(errCode));
            }
        }

        /**
         * Refreshes the cached device from the database entry for the connected device. It then
         * drops any pending login (1), starts the websocket (3) at once, schedules a heartbeat (2)
         * in 50 s, notifies the app state, disconnects the remote service and posts the state
         * event.
         */
        private void hilinkLoginOK() {
            String currentDeviceId = DeviceOperations.getCurrentDeviceId();
            if (TextUtils.isEmpty(currentDeviceId)) {
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "current connected device id is empty.");
            } else {
                DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(currentDeviceId);
                if (deviceInfo == null) {
                    AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "current connected device is not saved.");
                } else {
                    DeviceCache.instance.updateMbbDevice(HomeMbbDeviceControlManager.getHomeMbbHiLinkEntityInfo(deviceInfo));
                }
            }
            // The counter restarts so the three-result cycle of refreshTokenCallback begins again
            // from zero.
            HilinkLoginManager.hwUCRouterDialog = 0;
            BaseLoginManager.loginHandler.removeMessages(1);
            BaseLoginManager.loginHandler.removeMessages(3);
            BaseLoginManager.loginHandler.sendEmptyMessage(3);
            BaseLoginManager.loginHandler.removeMessages(2);
            BaseLoginManager.loginHandler.sendEmptyMessageDelayed(2, 50000);
            AppContextHelper.InstanceHolder.INSTANCE.notifyAppStateChanged(110006);
            disconnectRemote(HilinkLoginManager.this);
            EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
        }
    }

    /**
     * Marks the state as logged out and posts the event first. It logs out the websocket only if
     * it was logged in, drops every pending handler message, and sends a CoAP logout unless the
     * network type is -1 or 0; the logout argument is 1 for MBB devices and 0 otherwise.
     */
    @Override
    public void logoutHilink() {
        AppLogger.info(true, LOG_HILINK_TAG, "logoutHilink() enter --------- ");
        DataBaseApi.setHilinkLoginState(false);
        EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
        onHilinkLogout();
        if (DataBaseApi.getWebsocketLoginState()) {
            // The flag is cleared before the remote call, so it stays false even if the call
            // throws RemoteException.
            DataBaseApi.setWebsocketLoginState(false);
            try {
                if (remoteService != null) {
                    remoteService.logoutWebsocket();
                }
            } catch (RemoteException unused) {
            }
        }
        // Removes every message, including scheduled heartbeats and timeouts, so no login step
        // runs after logout.
        loginHandler.removeCallbacksAndMessages(null);
        int networkType = DataBaseApi.getNetworkType();
        if (networkType != -1 && networkType != 0) {
            if (HeartbeatManager.getInstance() == null) {
                throw null;
            }
            if (DeviceTypeUtils.isMbbDevice()) {
                CoapIpHelper.logout(1);
            } else {
                CoapIpHelper.logout(0);
            }
            return;
        }
        DataBaseApi.getNetworkType();
    }

    /**
     * Does nothing if both the hilink and the websocket states are already logged in. Otherwise it
     * clears both flags and messages 1 to 5, and queues message 1 only when the connect type is 3;
     * pending messages 0 and 6 are left in place.
     */
    @Override
    public void startHilinkLogin() {
        AppLogger.info(true, LOG_HILINK_TAG, "startHilinkLogin() enter --------- ");
        if (DataBaseApi.getHilinkLoginState() && DataBaseApi.getWebsocketLoginState()) {
            return;
        }
        DataBaseApi.setHilinkLoginState(false);
        DataBaseApi.setWebsocketLoginState(false);
        if (loginHandler.hasMessages(1)) {
            loginHandler.removeMessages(1);
        }
        if (loginHandler.hasMessages(2)) {
            loginHandler.removeMessages(2);
        }
        if (loginHandler.hasMessages(3)) {
            loginHandler.removeMessages(3);
        }
        if (loginHandler.hasMessages(4)) {
            loginHandler.removeMessages(4);
        }
        if (loginHandler.hasMessages(5)) {
            loginHandler.removeMessages(5);
        }
        int connectType = DataBaseApi.getConnectType();
        AppLogger.debug(true, LOG_HILINK_TAG, "current connectType is : ", Integer.valueOf(connectType));
        // Any other connect type stops here, with the flags cleared and no login queued.
        if (connectType != 3) {
            return;
        }
        JsonParser.init();
        AppLogger.info(false, LOG_HILINK_TAG, "hilink startHilinkLogin");
        AppLogger.debug(true, LOG_HILINK_TAG, "startHilinkLogin, deviceTypeId:", ApScanSupport.getDeviceTypeId());
        loginHandler.sendEmptyMessage(1);
    }

    /**
     * Any pending message 6 is replaced, so repeated calls restart a single 5 s countdown instead
     * of queueing several logins.
     */
    @Override
    public void startHilinkLoginDelayed() {
        if (loginHandler.hasMessages(6)) {
            loginHandler.removeMessages(6);
        }
        loginHandler.sendEmptyMessageDelayed(6, 5000);
    }

    /**
     * Same as startHilinkLoginDelayed but with a 2 s delay; both use message 6, so the delay of
     * the later call wins.
     */
    @Override
    public void startHilinkLoginShortDelay() {
        if (loginHandler.hasMessages(6)) {
            loginHandler.removeMessages(6);
        }
        loginHandler.sendEmptyMessageDelayed(6, 2000);
    }

    /**
     * The handler is a static field of the base class, so only the first instance creates the
     * thread and the handler. Later instances reuse the handler that was created with the first
     * manager.
     */
    public HilinkLoginManager(RemoteServiceProxy remoteServiceProxy) {
        super(remoteServiceProxy);
        if (loginHandler == null) {
            HandlerThread handlerThread = SharedHelpers.startHandlerThread(LOG_HILINK_TAG);
            loginHandler = new LoginMessageHandler(this, handlerThread.getLooper());
        }
        init();
    }

    /**
     * Looks up the stored token record for the last user id and the current gateway id, and
     * returns null when either id is empty.
     */
    public final GatewayLoginTable getLoginInfo() {
        AppLogger.info(true, LOG_HILINK_TAG, "getLoginInfo() enter --------- ");
        String userId = DataBaseApi.getInternalStorage("last_id");
        String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(gatewayId)) {
            SecurityHelper.maskSensitive(userId);
            SecurityHelper.maskSensitive(gatewayId);
            return null;
        } else {
            return HomeDataBaseApi.getHilinkLoginInfo(userId, gatewayId);
        }
    }

    /**
     * Disconnects the shared remote service and ignores RemoteException; a null argument throws
     * NullPointerException.
     */
    public static void disconnectRemote(HilinkLoginManager hilinkLoginManager) {
        if (hilinkLoginManager == null) {
            throw null;
        }
        try {
            if (remoteService != null) {
                remoteService.disconnect();
            }
        } catch (RemoteException unused) {
        }
    }

    /**
     * Receives the cloud getSingleDevice result requested by getLocalHilinkTokenFromRouter, and
     * saves that device's route login tokens under homeId.
     */
    public static class DeviceInfoCallback implements BaseResultCallback {
        public String homeId;

        public DeviceInfoCallback(String str) {
            this.homeId = str;
        }

        @Override
        public void onResult(int i, String str, @Nullable Object obj) {
            if (i != 0) {
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, " GetSingleDeviceCallback() errCode = ", Integer.valueOf(i));
                return;
            }
            ReportLogger.log(true, HilinkLoginManager.LOG_HILINK_TAG, " getSingleDevice suc");
            if (!(obj instanceof AiLifeDeviceEntity)) {
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, " GetSingleDeviceCallback obj is not HiLinkDeviceEntity");
                return;
            }
            AiLifeDeviceEntity hiLinkDeviceEntity = (AiLifeDeviceEntity) obj;
            // Saves only while the timeout (message 4) is still pending. A result that arrives
            // after the timeout fired, or after handleLoginResponse removed message 4, is ignored.
            if (BaseLoginManager.loginHandler.hasMessages(4)) {
                ArrayList<AiLifeDeviceEntity> lists = ListUtils.newArrayList();
                lists.add(hiLinkDeviceEntity);
                DeviceHelper.saveRouteLoginTokens(lists, this.homeId, false);
            }
        }
    }

    /**
     * Deletes the stored record for the last user and the current gateway, and does nothing if
     * either id is empty.
     */
    public static void clearLoginInfo() {
        AppLogger.info(true, LOG_HILINK_TAG, "delLoginInfo() enter --------- ");
        String userId = DataBaseApi.getInternalStorage("last_id");
        String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(gatewayId)) {
            HomeDataBaseApi.deleteHilinkLoginInfo(userId, gatewayId);
        }
    }

    /**
     * Runs on the login HandlerThread and sends each message code to one login step.
     */
    public static class LoginMessageHandler extends WeakHandler {
        public LoginMessageHandler(HilinkLoginManager hilinkLoginManager, Looper looper) {
            super(hilinkLoginManager, looper);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            HilinkLoginManager hilinkLoginManager = (HilinkLoginManager) obj;
            if (hilinkLoginManager != null && msg != null) {
                // While the app reports busy or login is disabled, every pending message is
                // dropped and this one is ignored. The login cycle stays stopped until something
                // posts a message again.
                if (AppContextHelper.getInstance().busy || AppContextHelper.InstanceHolder.INSTANCE.loginDisabled) {
                    BaseLoginManager.loginHandler.removeCallbacksAndMessages(null);
                    return;
                }
                int i = msg.what;
                // Codes 0 to 7 are login steps, and 7 does nothing; larger codes carry a token
                // response in msg.obj.
                if (i <= 7) {
                    switch (i) {
                        case 0:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink start get route token!");
                            // The step is skipped while a connection-type check is running, and
                            // nothing here posts 0 again, so a later caller has to restart it.
                            if (!SmartConnectionManager.getInstance().isCheckIngConnectionType() && !AppContextHelper.InstanceHolder.INSTANCE.checkingConnectType) {
                                requestHilinkToken(hilinkLoginManager);
                                return;
                            } else {
                                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, " now is checking connect type , so this time hilink login return !");
                                return;
                            }
                        case 1:
                            loginHilinkRouter(hilinkLoginManager);
                            return;
                        case 2:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink refresh token!", Integer.valueOf(HilinkLoginManager.hwUCRouterDialog));
                            // The result goes to refreshTokenCallback, which schedules this
                            // message again for codes 111 and 112.
                            HeartbeatManager.getInstance().sendHeartbeat(HilinkLoginManager.refreshTokenCallback);
                            return;
                        case 3:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink start websocket!");
                            connectWebsocket();
                            return;
                        case 4:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink get token timeout!");
                            handleTokenTimeout(hilinkLoginManager);
                            return;
                        case 5:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink refresh csrf!");
                            if (HeartbeatManager.getInstance() == null) {
                                throw null;
                            }
                            HiLinkRequestSender.send(2, new GlobalModuleSwitchBuilder(), HeartbeatManager.emptyCallback);
                            return;
                        case 6:
                            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "MSG_LOGIN_HILINK_DELAY");
                            // Runs startHilinkLogin on the handler thread once the delay set by
                            // startHilinkLoginDelayed or startHilinkLoginShortDelay has passed.
                            hilinkLoginManager.startHilinkLogin();
                            return;
                        default:
                            return;
                    }
                } else {
                    // An object that is not a ControlResponse is ignored without logging.
                    Object msgObj = msg.obj;
                    try {
                        if (msgObj instanceof Serializable) {
                            Serializable serializableObj = (Serializable) msgObj;
                            ControlResponse controlResponse = serializableObj instanceof ControlResponse ? (ControlResponse) serializableObj : null;
                            if (controlResponse != null) {
                                hilinkLoginManager.handleLoginResponse(controlResponse);
                            }
                        }
                    } catch (ClassCastException unused) {
                        AppLogger.error(true, HilinkLoginManager.LOG_HILINK_TAG, "ClassCastException");
                    }
                }
            }
        }

        /**
         * If a stored record with a non-empty service token exists, login goes ahead by posting 1
         * again. With no record, or with an empty token, a token is requested from the router and
         * the cloud.
         */
        private static void requestHilinkToken(HilinkLoginManager hilinkLoginManager) {
            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "getHilinkToken() enter --------- ");
            GatewayLoginTable gatewayTable = hilinkLoginManager.getLoginInfo();
            if (gatewayTable == null) {
                hilinkLoginManager.getLocalHilinkTokenFromRouter();
                return;
            }
            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink token is in db!");
            HiCarCryptoUtils.dispatchLongEvent(4005, 0L);
            if (TextUtils.isEmpty(gatewayTable.getServiceToken())) {
                hilinkLoginManager.getLocalHilinkTokenFromRouter();
            } else {
                BaseLoginManager.loginHandler.removeMessages(1);
                BaseLoginManager.loginHandler.sendEmptyMessage(1);
            }
        }

        private static void connectWebsocket() {
            AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink enter connectWebsocket!");
            try {
                if (BaseLoginManager.remoteService != null) {
                    BaseLoginManager.remoteService.connectWebsocket();
                }
            } catch (RemoteException unused) {
            }
        }

        /**
         * Runs when message 4 fires, 10 s after a token request. If a stored token appeared in the
         * meantime, login goes ahead through message 1. Otherwise it schedules a new token attempt
         * (message 0) in 300000 ms, which is 5 minutes, disconnects the remote service and stores
         * the timeout reason.
         */
        private static void handleTokenTimeout(HilinkLoginManager hilinkLoginManager) {
            GatewayLoginTable loginTable = hilinkLoginManager.getLoginInfo();
            if (loginTable != null) {
                AppLogger.info(true, HilinkLoginManager.LOG_HILINK_TAG, "hilink token is in db!");
                HiCarCryptoUtils.dispatchLongEvent(4005, 0L);
                if (!TextUtils.isEmpty(loginTable.getServiceToken())) {
                    BaseLoginManager.loginHandler.removeMessages(1);
                    BaseLoginManager.loginHandler.sendEmptyMessage(1);
                    return;
                }
            }
            ReportLogger.logWithCode(true, HilinkLoginManager.LOG_HILINK_TAG, -1, " hilink local login, get token timeout");
            HiCarCryptoUtils.dispatchLongEvent(4005, -2);
            // The message is removed before it is sent, so only one retry stays pending.
            BaseLoginManager.loginHandler.removeMessages(0);
            BaseLoginManager.loginHandler.sendEmptyMessageDelayed(0, 300000);
            try {
                if (BaseLoginManager.remoteService != null) {
                    BaseLoginManager.remoteService.disconnect();
                }
            } catch (RemoteException unused) {
            }
            DataBaseApi.setInternalStorage("hilink_login_err_reason", "hilink_token_timeout");
        }

        /**
         * Sets isLoggingIn and posts LoginDelayRunnable 2 s later on a Handler for the current
         * looper, which is the login thread when message 1 triggers this. Device type id "061"
         * selects MBB and CoAP login mode 1; any other id selects HOME and mode 0. In both cases
         * the heartbeat time is stamped just before the login call.
         */
        private static void loginHilinkRouter(HilinkLoginManager hilinkLoginManager) {
            String deviceTypeId = ApScanSupport.getDeviceTypeId();
            AppLogger.debug(true, HilinkLoginManager.LOG_HILINK_TAG, "login hilink router, deviceTypeId:", deviceTypeId);
            // A second message 1 during a login returns at once; isLoggingIn is cleared when
            // LocalLoginCallback is called.
            if (HilinkLoginManager.isLoggingIn) {
                AppLogger.debug(true, HilinkLoginManager.LOG_HILINK_TAG, "HomeMbbDeviceLogining now return ");
                return;
            }
            HilinkLoginManager.isLoggingIn = true;
            new Handler().postDelayed(new LoginDelayRunnable(hilinkLoginManager), 2000);
            if (TextUtils.equals(deviceTypeId, "061")) {
                DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
                HeartbeatManager heartbeat = HeartbeatManager.getInstance();
                BaseResultCallback resultCallback2 = hilinkLoginManager.localLoginCallback;
                if (heartbeat == null) {
                    throw null;
                } else if (resultCallback2 != null) {
                    String lastId = DataBaseApi.getInternalStorage("last_id");
                    heartbeat.lastHeartbeatTime = System.currentTimeMillis();
                    CoapIpHelper.login(lastId, 1, resultCallback2);
                }
            } else {
                DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.HOME);
                HeartbeatManager heartbeat2 = HeartbeatManager.getInstance();
                BaseResultCallback resultCallback22 = hilinkLoginManager.localLoginCallback;
                if (heartbeat2 == null) {
                    throw null;
                } else if (resultCallback22 != null) {
                    String lastId = DataBaseApi.getInternalStorage("last_id");
                    heartbeat2.lastHeartbeatTime = System.currentTimeMillis();
                    CoapIpHelper.login(lastId, 0, resultCallback22);
                }
            }
        }
    }

    /**
     * Reads the token from the JSON body and the device id from the header. It stores them,
     * together with the last user id, as the gateway login record, cancels the timeout and posts
     * login again.
     */
    public final void handleLoginResponse(ControlResponse controlResponse) {
        if (controlResponse == null) {
            AppLogger.info(true, LOG_HILINK_TAG, "loginWithToken entity is null");
            return;
        }
        MqttResHeaderEntity mqttResHeaderEntity = controlResponse.getHeader();
        String body = controlResponse.getBody();
        if (TextUtils.isEmpty(body) || mqttResHeaderEntity == null) {
            AppLogger.info(true, LOG_HILINK_TAG, "loginWithToken body or header is null");
            return;
        }
        HiLinkTokenEntity hiLinkTokenEntity = JsonUtil3.parseObject(body, HiLinkTokenEntity.class);
        if (hiLinkTokenEntity == null) {
            AppLogger.info(true, LOG_HILINK_TAG, "loginWithToken hilinkTokenEntity is null");
            return;
        }
        String localToken = hiLinkTokenEntity.getToken();
        String devId = mqttResHeaderEntity.getDeviceId();
        // Only a null token is rejected here; an empty token string is still stored.
        if (localToken == null || TextUtils.isEmpty(devId)) {
            AppLogger.info(true, LOG_HILINK_TAG, "loginWithToken hilinkTokenEntity is null");
            return;
        }
        AppLogger.info(true, LOG_HILINK_TAG, "loginWithToken localToken is:", SecurityHelper.maskSensitive(localToken), " ,devId is:", SecurityHelper.maskSensitive(devId));
        String userId = DataBaseApi.getInternalStorage("last_id");
        GatewayLoginTable gatewayTable = new GatewayLoginTable();
        gatewayTable.setUserId(userId);
        // The gateway id comes from the response header, not from current_gateway_id, so
        // getLoginInfo finds this record only when the two ids match.
        gatewayTable.setGatewayId(devId);
        gatewayTable.setServiceToken(localToken);
        HomeDataBaseApi.setHilinkLoginInfo(gatewayTable);
        // The token has arrived, so the pending timeout (4) is cancelled before login (1) is
        // queued; this also makes a late DeviceInfoCallback skip saving.
        loginHandler.removeMessages(4);
        loginHandler.removeMessages(1);
        loginHandler.sendEmptyMessage(1);
    }

    /**
     * Requests a token in two ways: from the remote service when a gateway id is stored, and from
     * the cloud getSingleDevice call when both the home id and the gateway id are non-empty. If
     * either request starts, a 10 s timeout (message 4) is armed. If neither starts, the method
     * disconnects and flags a route token error.
     */
    public final void getLocalHilinkTokenFromRouter() {
        AppLogger.info(true, LOG_HILINK_TAG, "hilink token is not in db!");
        AppLogger.info(true, LOG_HILINK_TAG, " isGetToken mqtt true ");
        boolean isGetToken = false;
        if (remoteService != null) {
            String remoteId = DataBaseApi.getInternalStorage("current_gateway_id");
            // A gateway id that is non-null but empty still triggers the remote request; only the
            // cloud request below checks for empty ids.
            if (remoteId != null) {
                try {
                    // Each request gets a new random UUID as its id.
                    remoteService.requestToken(1, UUID.randomUUID().toString(), remoteId);
                } catch (RemoteException unused) {
                }
                isGetToken = true;
            }
        }
        AppLogger.info(true, LOG_HILINK_TAG, " isGetToken iot true ");
        String homeId = DataBaseApi.getCurrentHomeId();
        String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        if (!TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(gatewayId)) {
            CloudServiceControl.getInstance().getSingleDevice(true, homeId, gatewayId, new DeviceInfoCallback(homeId), 1);
            isGetToken = true;
        }
        if (!isGetToken) {
            AppLogger.info(true, LOG_HILINK_TAG, " TextUtils.isEmpty(homeId) || TextUtils.isEmpty(gatewayId)");
            RemoteServiceProxy remoteServiceProxy = remoteService;
            if (remoteServiceProxy != null) {
                try {
                    remoteServiceProxy.disconnect();
                } catch (RemoteException unused2) {
                }
            }
            AppLogger.info(true, LOG_HILINK_TAG, "TokenError Mqtt not linked when get token");
            DataBaseApi.setErrorRouteToken(true);
            // MBB and other devices differ only in the log line; both return without arming the
            // timeout.
            if (DeviceTypeUtils.isMbbDevice()) {
                AppLogger.info(true, LOG_HILINK_TAG, "To log in to your router, switch to 3G/4G.");
                return;
            }
            AppLogger.info(true, LOG_HILINK_TAG, "Home&&Mbb TokenError, To log in to your router, switch to 3G/4G");
            return;
        }
        loginHandler.removeMessages(4);
        // If no token response cancels it first, handleTokenTimeout runs after 10000 ms.
        loginHandler.sendEmptyMessageDelayed(4, 10000);
    }
}
