/*
 * Runs one launch request from an intent: it reads a LauncherDataEntity, turns its type string
 * into a numeric enter type, shows a progress dialog with a timeout, then waits for event-bus
 * notifications before handing the entity to LauncherDataHandler and finishing. setIsAgree must
 * run before initDialogAndAbnormal and the enter-type checks in onCreate, and the WaitingHandler
 * must exist before them, because both read and post through those fields. Delayed steps go
 * through sendMessage into WaitingHandler, while the Timer ends the activity when nothing
 * completes in time. mIsSkipDispose is the shared flag that keeps most paths to a single hand-off,
 * and onDestroy unwinds the dialogs, listener, timer and handler.
 */
package com.huawei.smarthome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import cafebabe.AppContext2;
import cafebabe.BackgroundInitTask;
import cafebabe.BackgroundWorker;
import cafebabe.ConnectionState;
import cafebabe.DataAssistantCallback;
import cafebabe.DeviceInvalidClickListener;
import cafebabe.RouterDeepLinkCallback;
import cafebabe.DeviceStore;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.LauncherDataHandler;
import cafebabe.Logger2;
import cafebabe.AccountLoginManager;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.SceneJumpTask;
import cafebabe.ServiceDataCallback;
import cafebabe.StringUtils2;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;
import cafebabe.ThreadUtil;
import cafebabe.WaitingTimeoutTask;
import cafebabe.WechatPingCallback;
import cafebabe.WechatPingManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Instance fields are public so the static handle* methods and WaitingHandler can read and change
 * them through an activity reference.
 */
public class WaitingActivity extends Activity {
    public static final String TAG = WaitingActivity.class.getSimpleName();

    /**
     * Posted by disposeRemoteRouter; WaitingHandler acts on it only for enter type 4, running the
     * router message after 1000 ms.
     */
    private static final int MESSAGE_SHOW_GATEWAY_MODE = 1000;

    /**
     * Finishing the activity through the handler; sent at once on success paths and 3000 ms late
     * after a device-not-found toast.
     */
    private static final int MESSAGE_TYPE_DELAERD_FINISH = 1002;

    /**
     * Sent on IoT login success for enter type 5; the text swap happens only while the dialog
     * shows and the reject or first-access flag is set.
     */
    private static final int MESSAGE_TYPE_REFRESH_WAITTING_DIALOG = 1003;

    /**
     * Carries an error string in msg.obj; the invalid-device dialog is shown only when obj really
     * is a String.
     */
    private static final int MESSAGE_TYPE_SPORTS_DEVICE_INFO_VALID = 1004;

    /**
     * Delivered 3000 or 1100 ms after rules are stored; handling it raises
     * sport_ifttt_rules_insert_sucess, which this activity's own listener turns into the sports
     * dispatch.
     */
    private static final int MESSAGE_TYPE_SPORTS_RULES_INSERT_SUCCESS = 1005;

    /**
     * Retry of dealWithAddRouterMsg after 5000 ms on first access; the handler clears
     * mIsFirstAccess before the retry, so it cannot loop.
     */
    private static final int MESSAGE_TYPE_ADD_ROUTER_FOR_FIRST_ACCESS = 1006;

    /**
     * Posted 2000 ms after onCreate when the network type is -1, to run the third-device path
     * later.
     */
    private static final int MESSAGE_TYPE_THIRD_PARTY = 1007;

    // How sendMessage delivers: with an object, empty at once, empty after a delay
    private static final int MESSAGE_NEED_SYNC = 0;

    private static final int MESSAGE_NO_SYNC = 1;

    /**
     * The time argument of sendMessage is read only in this mode.
     */
    private static final int MESSAGE_NEED_SYNC_WITH_TIMEOUT = 2;

    /**
     * Shared timeout timer, made lazily by startTimeout and initDialogAndAbnormal; a cancelled
     * java.util.Timer refuses new tasks, so every cancel site also sets this to null.
     */
    public Timer mTimer;

    /**
     * Kept so the timeout, error and destroy paths can dismiss the progress dialog.
     */
    public CustomDialog mWaitingDialog;

    /**
     * Built once on the first device error and reused, so its message is the one from that first
     * call.
     */
    public CustomDialog mInvalidDeviceDialog;

    /**
     * Parsed from the intent's "intent_type" extra; null when the extra is missing or does not
     * convert, and most handlers then do nothing.
     */
    public LauncherDataEntity mLauncherDataEntity;

    /**
     * Set to null in onDestroy, which is why every sender checks it first.
     */
    public WaitingHandler mWaitHandler;

    /**
     * Loaded from the "user.reject.service" storage key; a true value picks the longer sports
     * delays and is written back as "false" on destroy.
     */
    public boolean mIsRejectService = false;

    /**
     * Taken from the entity's first-guide flag; picks the longer delays on the sports and
     * add-router paths.
     */
    public boolean mIsFirstAccess = false;

    /**
     * Set just before a hand-off on the fast app, sports, third device, wechat and message-center
     * paths, so repeated events don't dispatch the same entity twice.
     */
    public boolean mIsSkipDispose = false;

    /**
     * True only when connect type is 3 and the entity's device id equals the stored current
     * gateway id; cleared by disposeRemoteRouter.
     */
    public boolean mIsRouterConnected;

    /**
     * Raw type string from the entity; stays "" when no entity was parsed.
     */
    public String mStartType = "";

    /**
     * Numeric enter type from setIsAgree; stays -1 without an entity or a matching type.
     */
    public int mEnterType = -1;

    /**
     * Counts only when no known start type matched, where it gives enter type 2.
     */
    public boolean isRepeaterDevice;

    /**
     * Wraps the base context in the app-chosen language, falling back to the system language when
     * the stored one is empty, so dialog and toast strings use that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        if (LanguageUtil.isAppLanguageSet()) {
            String language = LanguageUtil.sAppLanguage;
            if (TextUtils.isEmpty(language)) {
                language = LanguageUtil.getSystemLanguage();
            }
            super.attachBaseContext(LanguageUtil.attachLanguage(newBase, language));
        } else {
            super.attachBaseContext(LanguageUtil.attachSystemLanguage(newBase));
        }
    }

    /**
     * super runs first; then the pending handler messages are cleared so delayed finishes, retries
     * and scene jumps don't fire after back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Handler handler = mWaitHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(true, TAG, "DeepLink onCreate");
        // A non-empty stored value goes through Boolean.valueOf, so anything other than "true" (in
        // any case) gives false.
        String string = DataBaseApi.getInternalStorage("user.reject.service");
        if (!TextUtils.isEmpty(string)) {
            mIsRejectService = Boolean.valueOf(string);
        }
        Logger2.info(true, TAG, "onCreate : mIsRejectService = ", mIsRejectService);
        // Fills mLauncherDataEntity, mStartType and mEnterType, which everything below reads.
        setIsAgree();
        // Created before initDialogAndAbnormal, which may post SceneJumpTask on it or send
        // messages through dealWithFastAppMsg.
        mWaitHandler = new WaitingHandler(this);
        initDialogAndAbnormal();
        ThreadUtil.getInstance().execute(new BackgroundInitTask(this));
        if (mEnterType == 7) {
            if (DataBaseApi.getNetworkType() == -1) {
                // With no network the third-device step is retried 2000 ms later; that retry calls
                // dealWithThirdDeviceFromPush without checking the network again.
                sendMessage("", MESSAGE_NEED_SYNC_WITH_TIMEOUT, MESSAGE_TYPE_THIRD_PARTY, 2000);
            } else {
                Logger2.info(true, TAG, "dealWithThirdDeviceFromPush");
                dealWithThirdDeviceFromPush();
            }
        }
        // Registered after the dispatches above, so results from the ping started next reach the
        // listener.
        EventBus.register(mEventListener, 0, "iot_cloud_login_success", "iot_cloud_login_fail",
                "hilink_login_state_changed", "connecttion_changed", "devices_changed", "check_devid_valid_fail",
                "check_devid_load_device_fail", "check_devid_skip_page_success", "sport_ifttt_rules_insert_sucess",
                "response_with_login_error", "action_ping_success", "action_ping_failed",
                "DataBaseApi_Rules_Insert_DB_Success", "hw_account_state_changed");
        if (mEnterType == 8) {
            // Started only after registration so action_ping_success or action_ping_failed is not
            // missed.
            Logger2.warn(true, TAG, "wechat ping network start!");
            WechatPingManager.getInstance().startPing();
        }
    }

    /**
     * Shows the non-cancelable progress dialog; the sports health type gets its own text.
     *
     * @param type start type
     */
    public void showWaitingDialog(String type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        if (TextUtils.equals(type, "iftttrule")) {
            builder.setMessage(R.string.sport_health_deeplink_loding_account);
        } else {
            builder.setMessage(R.string.IDS_common_loading_label);
        }
        // Non-cancelable; it goes away only through the timeout, error, fast-app-failure or
        // destroy paths.
        builder.style = CustomDialog.Style.PROGRESS;
        builder.cancelable = false;
        mWaitingDialog = builder.create();
        mWaitingDialog.show();
    }

    /**
     * Unregisters the listener, cancels the timer and clears queued messages before dropping their
     * references, cutting the ways back into this instance.
     */
    @Override
    public void onDestroy() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
        EventBus.unregister(mEventListener);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mWaitHandler != null) {
            mWaitHandler.removeCallbacksAndMessages(null);
            mWaitHandler = null;
        }
        if (mInvalidDeviceDialog != null && mInvalidDeviceDialog.isShowing()) {
            mInvalidDeviceDialog.dismiss();
            mInvalidDeviceDialog = null;
        }
        // Only a true flag is written back, so the stored rejection lasts for one launch.
        if (mIsRejectService) {
            DataBaseApi.setInternalStorage("user.reject.service", "false");
        }
        if (mIsFirstAccess) {
            mIsFirstAccess = false;
        }
        if (mIsSkipDispose) {
            mIsSkipDispose = false;
        }

        mLauncherDataEntity = null;
        super.onDestroy();
    }

    /**
     * Each event passes two independent if-chains: the first handles login events, the second
     * everything else, so a login event also reaches the second chain's final else and logs a
     * no-match.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(final EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            Logger2.info(true, "WaitingActivity action =", event.name);
            if (TextUtils.equals("iot_cloud_login_success", event.name)) {
                handleIotLoginSuccess(WaitingActivity.this);
            } else if (TextUtils.equals("iot_cloud_login_fail", event.name)) {
                handleIotLoginFail(WaitingActivity.this);
            } else if (TextUtils.equals("hilink_login_state_changed", event.name)) {
                handleHilinkLoginStateChanged(WaitingActivity.this);
            } else {
                Logger2.info(true, TAG, "no action or exception is matched, no processing is done");
            }

            if (TextUtils.equals("connecttion_changed", event.name)) {
                handleConnectionChanged(WaitingActivity.this);
            } else if (TextUtils.equals("network_changed", event.name)) {
                handleNetworkChanged(WaitingActivity.this);
            } else if (TextUtils.equals("devices_changed", event.name)) {
                // devices_changed matters only for fast app launches (type 0); it re-runs
                // dealWithFastAppMsg, which mIsSkipDispose limits to one dispatch.
                if (mEnterType != 0) {
                    Logger2.info(true, TAG, "pull up type is not fast app then ignored,mStartType = ", mStartType);
                    return;
                }
                dealWithFastAppMsg();
            } else if (TextUtils.equals("check_devid_load_device_fail", event.name)
                    || TextUtils.equals("check_devid_valid_fail", event.name)) {
                // Both device-check failures share one error string; mode 0 sends it in msg.obj
                // for the invalid-device dialog.
                String error = getString(R.string.sport_health_deeplink_load_device_data_error);
                sendMessage(error, MESSAGE_NEED_SYNC, MESSAGE_TYPE_SPORTS_DEVICE_INFO_VALID, 0);
            } else if (TextUtils.equals("check_devid_skip_page_success", event.name)
                    || TextUtils.equals("response_with_login_error", event.name)) {
                Logger2.info(true, TAG, "CHECK_DEVICE_ID_SKIP_PAGE_SUCCESS :", " scene editing page jump successfully or disconnected");
                // A successful page jump or a login error ends the wait through the handler.
                sendMessage(null, MESSAGE_NO_SYNC, MESSAGE_TYPE_DELAERD_FINISH, 0);
            } else if (TextUtils.equals("DataBaseApi_Rules_Insert_DB_Success", event.name)) {
                handleSportRulesSuccess(WaitingActivity.this);
            } else if (TextUtils.equals("sport_ifttt_rules_insert_sucess", event.name)) {
                handleSportRulesInsert(WaitingActivity.this);
            } else if ("action_ping_success".equals(event.name)) {
                handleWechatPingSuccess(WaitingActivity.this);
            } else if (TextUtils.equals("action_ping_failed", event.name)) {
                Logger2.info(true, TAG, "huawei account logged in,network anomalies");
                ToastUtil.showShortToast(WaitingActivity.this, R.string.feedback_no_network_connection_prompt);
                sendMessage(null, MESSAGE_NO_SYNC, MESSAGE_TYPE_DELAERD_FINISH, 0);
            } else if (TextUtils.equals("hw_account_state_changed", event.name)) {
                // Account changes reuse the ping-success path, which acts only for the wechat
                // type; then push launches of message-center entities, other than the remote
                // control service action, hand off once when getHmsLoginState returns 1.
                handleWechatPingSuccess(WaitingActivity.this);
                if (mEnterType == 1 && mLauncherDataEntity != null
                        && DeviceStore.isMessageCenterEntity(mLauncherDataEntity)) {
                    if (!TextUtils.equals(mLauncherDataEntity.getAction(),
                            "com.huawei.smarthome.plugin.communicate.HostRemoteControlService")) {
                        if (!mIsSkipDispose) {
                            if (DataBaseApi.getHmsLoginState() == 1) {
                                mIsSkipDispose = true;
                                LauncherDataHandler handler = new LauncherDataHandler();
                                LauncherDataEntity entity = mLauncherDataEntity;
                                DataAssistantCallback callback = new DataAssistantCallback(WaitingActivity.this);
                                if (entity == null) {
                                    Logger2.warn(true, "ne3", "handleDataAssistantMessage : abnormal parameter");
                                } else {
                                    // The network check comes first; its follow-up runs in
                                    // ServiceDataCallback with the handler and a
                                    // DataAssistantCallback for this activity.
                                    NetworkStateHelper.checkNetworkState("", new ServiceDataCallback(handler, callback));
                                }
                            }
                        }
                    }
                }
            } else {
                Logger2.info(true, TAG, "no action or exception is matched, no processing is done");
            }
        }
    };

    /**
     * Only logs; even for type 4 nothing further happens here.
     */
    public static void handleNetworkChanged(WaitingActivity activity) {
        Logger2.info(true, TAG, "NETWORK_CHANGED");
        if (activity.mEnterType != 4) {
            Logger2.info(true, TAG, "NetworkChange : pulled up type is not china telecom",
                    " routing Management then ignored,mStartType = ", activity.mStartType);
        }
    }

    /**
     * Router-management launches only (type 4). Example: connect type 3, gateway id "A", entity
     * device id "A" sets mIsRouterConnected and sends nothing; any other case, a null entity
     * included, goes to disposeRemoteRouter.
     */
    public static void handleConnectionChanged(WaitingActivity activity) {
        Logger2.info(true, TAG, "CONNECTION_CHANGED");
        if (activity.mEnterType != 4) {
            Logger2.info(true, TAG, "ConnectionChange : pulled up type is not china telecom",
                    " routing Management then ignored,mStartType = ", activity.mStartType);
            return;
        }
        if (DataBaseApi.getConnectType() == 3) {
            String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
            LauncherDataEntity entity = activity.mLauncherDataEntity;
            if (entity != null && TextUtils.equals(entity.getDeviceId(), gatewayId)) {
                activity.mIsRouterConnected = true;
            } else {
                Logger2.info(true, TAG, "disposeConnectionChange CONNECTTION_HILINK Mqtt : remote router");
                activity.disposeRemoteRouter();
            }
        } else {
            Logger2.info(true, TAG, "disposeConnectionChange NOT CONNECTTION_HILINK Mqtt : remote router");
            activity.disposeRemoteRouter();
        }
    }

    /**
     * Routes by enter type: 3 add router, 5 dialog text refresh, 1 push dispatch, 7 third device;
     * other types only log.
     */
    public static void handleIotLoginSuccess(WaitingActivity activity) {
        Logger2.info(true, TAG, "MQTT_CLOUD_LOGIN_SUCCESS : iot login successful");
        int enterType = activity.mEnterType;
        if (enterType == 3) {
            activity.dealWithAddRouterMsg();
        } else if (enterType == 5) {
            Handler handler = activity.mWaitHandler;
            if (handler != null) {
                handler.sendEmptyMessage(MESSAGE_TYPE_REFRESH_WAITTING_DIALOG);
            }
        } else if (enterType == 1) {
            activity.dealWithPushMessage();
        } else if (enterType == 7) {
            activity.dealWithThirdDeviceFromPush();
        } else {
            Logger2.info(true, TAG, "MQTT_CLOUD_LOGIN_SUCCESS : not matched ");
        }
    }

    public static void handleIotLoginFail(WaitingActivity activity) {
        Logger2.info(true, TAG, "MQTT_CLOUD_LOGIN_FAIL iot login fail");
        if (activity.mLauncherDataEntity == null) {
            Logger2.info(true, TAG, "disposeMqttLoginFail mLauncherDataEntity is null");
            return;
        }
        // For sports launches the stored reject flag is reset, and the activity keeps waiting for
        // its timeout.
        if (TextUtils.equals(activity.mStartType, "iftttrule")) {
            Logger2.info(true, "pull up type is sports health,iot login fail");
            if (activity.mIsRejectService) {
                DataBaseApi.setInternalStorage("user.reject.service", "false");
            }
        } else if (TextUtils.equals(activity.mStartType, "push")) {
            // For push with HiLink also logged out, only actions containing IftttLogListActivity
            // are still dispatched, and the activity finishes in either case; with HiLink logged
            // in, dispatch goes on as usual.
            if (!DataBaseApi.getHilinkLoginState()) {
                Logger2.info(true, TAG, "iot and hilink login fail");
                if (activity.mLauncherDataEntity.getAction() != null
                        && activity.mLauncherDataEntity.getAction().contains("IftttLogListActivity")) {
                    Logger2.info(true, TAG, "skip log page, do not rely on cloud login");
                    activity.dealWithPushMessage();
                }
                activity.finish();
            } else {
                activity.dealWithPushMessage();
            }
        } else {
            Logger2.info(true, " app pull up failure,iot login fail,mStartType = ", activity.mStartType);
        }
    }

    /**
     * Push launches only, and the dispatch happens only once HiLink reports logged in.
     */
    public static void handleHilinkLoginStateChanged(WaitingActivity activity) {
        Logger2.info(true, TAG, "HILINK_LOGIN_STATE_CHANGED");
        if (activity.mEnterType != 1) {
            return;
        }
        Logger2.info(true, TAG, "disposeHilinkLoginStateChange");
        if (DataBaseApi.getHilinkLoginState()) {
            activity.dealWithPushMessage();
        }
    }

    /**
     * Static bridge used by WaitingHandler for MESSAGE_TYPE_THIRD_PARTY.
     */
    public static void dealWithThirdDevice(WaitingActivity activity) {
        activity.dealWithThirdDeviceFromPush();
    }

    /**
     * Sports launches only: the reject or first-access state waits 3000 ms and other launches 1100
     * ms before the insert event is raised, which then triggers dealWithHilinkSportsAppMsg.
     */
    public static void handleSportRulesSuccess(WaitingActivity activity) {
        Logger2.info(true, TAG, "SPORT_GET_RULES_SUCCESS");
        if (activity.mEnterType != 5) {
            Logger2.info(true, TAG, "RuleSuccess : pull up type is not sport health then ignored,mStartType = ",
                    activity.mStartType);
            return;
        }
        Logger2.info(true, TAG, "RuleSuccess reject = ", activity.mIsRejectService, ", first = ", activity.mIsFirstAccess);
        if (activity.mIsRejectService || activity.mIsFirstAccess) {
            Logger2.info(true, TAG, "disposeGetRuleSuccess : first pull up");
            activity.sendMessage(null, MESSAGE_NEED_SYNC_WITH_TIMEOUT,
                    MESSAGE_TYPE_SPORTS_RULES_INSERT_SUCCESS, 3000);
        } else {
            Logger2.info(true, TAG, "disposeGetRuleSuccess : not first pull up");
            activity.sendMessage(null, MESSAGE_NEED_SYNC_WITH_TIMEOUT,
                    MESSAGE_TYPE_SPORTS_RULES_INSERT_SUCCESS, 1100);
        }
    }

    /**
     * Reached from the sport_ifttt_rules_insert_sucess event that WaitingHandler raises.
     */
    public static void handleSportRulesInsert(WaitingActivity activity) {
        activity.dealWithHilinkSportsAppMsg();
    }

    /**
     * The handler drops this message unless the enter type is 4; for type 4 it runs the router
     * message 1000 ms later.
     */
    public final void disposeRemoteRouter() {
        Logger2.info(true, TAG, "disposeRemoteRouter");
        mIsRouterConnected = false;
        sendMessage(null, MESSAGE_NO_SYNC, MESSAGE_SHOW_GATEWAY_MODE, 0);
    }

    public final void dealWithFastAppMsg() {
        Logger2.info(true, TAG, "dealWithFastAppMsg mIsSkipDispose = ", mIsSkipDispose);
        if (mIsSkipDispose) {
            return;
        }
        // The skip flag is set only when an entity exists and the type is fastApp, so the calls
        // from initDialogAndAbnormal and devices_changed give at most one dispatch.
        if (mLauncherDataEntity != null && TextUtils.equals(mStartType, "fastApp")) {
            mIsSkipDispose = true;
            LauncherDataHandler handler2 = new LauncherDataHandler();
            handler2.handleFastAppMessage(mLauncherDataEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String message, Object result) {
                    // 0 finishes at once; -4 (device not found) dismisses the progress dialog,
                    // toasts the message and finishes 3000 ms later; any other code only logs and
                    // leaves the 90 s timeout running.
                    if (errCode == 0) {
                        finish();
                    } else if (errCode == -4) {
                        Logger2.info(true, TAG, "dealWithFastAppMsg CALLBACK_FAIL_FOR_DEVICE_NOT_FOUND");
                        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                            mWaitingDialog = null;
                        }
                        ToastUtil.showToast(message);
                        sendMessage(null, MESSAGE_NEED_SYNC_WITH_TIMEOUT, MESSAGE_TYPE_DELAERD_FINISH, 3000);
                    } else {
                        Logger2.info(true, TAG, "handleFastAppMsg errCode = ", errCode);
                    }
                }
            });
        }
    }

    public final void dealWithThirdDeviceFromPush() {
        Logger2.info(true, TAG, "dealWithThirdDeviceFromPush");
        // Needs both the entity and its bundle map, since the device key comes from the map.
        if (mLauncherDataEntity == null || mLauncherDataEntity.getBundleMap() == null) {
            Logger2.info(true, TAG, "mLauncherDataEntity is null");
            return;
        }
        if (mEnterType == 7) {
            String thirdDeviceKey = mLauncherDataEntity.getBundleMap()
                    .get("extra_third_device_key");
            if (TextUtils.isEmpty(thirdDeviceKey)) {
                Logger2.info(true, TAG, "thirdDeviceKey is empty");
                return;
            }
            // The lookup happens before the skip check, so it runs even when a hand-off already
            // took place.
            ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdDeviceKey);
            if (mIsSkipDispose) {
                Logger2.info(true, TAG, "dealWithThirdDeviceFromPush mIsSkipDispose: true");
                return;
            }
            // With no info for the key, third-party management starts with type "push" and this
            // activity is not finished here.
            if (thirdPartyInfo == null) {
                Logger2.info(true, TAG, "thirdPartyInfo is null");
                ThirdPartyDeviceManager.thirdPartyType = "push";
                ThirdPartyManager.startThirdPartyManager(this);
                mIsSkipDispose = true;
                return;
            }
            mIsSkipDispose = true;
            // A non-empty stored access token for the third-party id opens the device page;
            // without one, the bind page gets the id as "thirdPartyId".
            String accessToken = MineDataBaseApi.getThirdAccessToken(thirdPartyInfo.getThirdPartyId());
            if (!TextUtils.isEmpty(accessToken)) {
                ThirdDeviceActivity.startThirdDeviceActivity(thirdPartyInfo, this);
            } else {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), ThirdAccountBindActivity.class.getName());
                intent.putExtra("thirdPartyId", thirdPartyInfo.getThirdPartyId());
                startActivity(intent);
            }
            // Finishes after either page is started.
            finish();
        }
    }

    /**
     * synchronized, so the check and set of mIsSkipDispose happen together and two callers cannot
     * both dispatch the sports message.
     */
    public final synchronized void dealWithHilinkSportsAppMsg() {
        Logger2.info(true, TAG, "dealWithHilinkSportsAppMsg mIsSkipDispose = ", mIsSkipDispose);
        if (mIsSkipDispose) {
            return;
        }
        if (mLauncherDataEntity != null && TextUtils.equals(mStartType, "iftttrule")) {
            mIsSkipDispose = true;
            LauncherDataHandler handler2 = new LauncherDataHandler();
            handler2.handleSportsMessage(mLauncherDataEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, final String message, Object result) {
                    // Errors with a message show the invalid-device dialog through runOnUiThread,
                    // since view calls need the main thread; errors with an empty message do
                    // nothing and wait for the timeout.
                    if (errCode != 0 && !TextUtils.isEmpty(message)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger2.info(true, TAG, " dealWithHilinkSportsAppMsg onResult ");
                                showDeviceInvalidDialog(WaitingActivity.this, message);
                            }
                        });
                    }
                    // Success finishes through the handler, which is skipped once onDestroy has
                    // nulled it.
                    if (errCode == 0 && mWaitHandler != null) {
                        mWaitHandler.sendEmptyMessage(MESSAGE_TYPE_DELAERD_FINISH);
                    }
                }
            });
        }
    }

    /**
     * Dismisses the progress dialog without clearing its reference and cancels the timeout, so the
     * activity stays until the user taps the confirm button.
     */
    public static void showDeviceInvalidDialog(WaitingActivity activity, String message) {
        Dialog waitingDialog = activity.mWaitingDialog;
        if (waitingDialog != null && waitingDialog.isShowing()) {
            activity.mWaitingDialog.dismiss();
        }
        Timer timer = activity.mTimer;
        if (timer != null) {
            timer.cancel();
            activity.mTimer = null;
        }

        Logger2.info(true, TAG, " showDeviceInvalidDialog()");
        // Built only once, so a later call with a different message shows the first message again.
        if (activity.mInvalidDeviceDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.cancelable = false;
            builder.message = message;
            builder.setPositiveButton(R.string.sport_health_deeplink_i_know, new DeviceInvalidClickListener(activity));
            activity.mInvalidDeviceDialog = builder.create();
        }
        if (!activity.mInvalidDeviceDialog.isShowing()) {
            activity.mInvalidDeviceDialog.show();
        }
    }

    public final void dealWithPushMessage() {
        Logger2.info(true, TAG, "deal with push messages");
        // Push launches only. Message-center entities are stopped here because the
        // hw_account_state_changed path hands them off instead.
        if (mLauncherDataEntity != null && mEnterType == 1) {
            if (DeviceStore.isMessageCenterEntity(mLauncherDataEntity)) {
                Logger2.warn(true, TAG, "dealWithPushMessage : intercept message center");
                return;
            }
            LauncherDataHandler handler2 = new LauncherDataHandler();
            // There is no skip flag here: each login event that reaches this sends the entity
            // again; only errCode 0 finishes.
            handler2.handlePushMessage(mLauncherDataEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String message, Object result) {
                    if (errCode == 0) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Each call adds another task to the shared Timer. The task runs on the Timer's thread, toasts
     * a network timeout, clears queued messages and finishes. Example: an add launch calls this
     * with 45000, so it ends 45 s later unless destroyed first.
     */
    public final void startTimeout(long time) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.IDS_plugin_skytone_network_timeout);
                if (mWaitHandler != null) {
                    mWaitHandler.removeCallbacksAndMessages(null);
                }
                finish();
            }
        }, time);
    }

    /**
     * A scan type of -2 on first access retries after 5000 ms through the handler, which clears
     * mIsFirstAccess first; otherwise it finishes and raises show_other_hilink_dialog. Other scan
     * types wait 5000 ms (first access) or 1500 ms before the router message, for type 3 only.
     */
    public final void dealWithAddRouterMsg() {
        int type = DataBaseApi.getScanType();
        Logger2.info(true, TAG, "dealWithAddRouterMsg scanType = ", type);
        if (type == -2) {
            if (mIsFirstAccess) {
                sendMessage(null, MESSAGE_NEED_SYNC_WITH_TIMEOUT,
                        MESSAGE_TYPE_ADD_ROUTER_FOR_FIRST_ACCESS, 5000);
            } else {
                finish();
                EventBus.dispatch(new EventBus.Event2("show_other_hilink_dialog"));
            }
        } else {
            Logger2.info(true, TAG, "dealWithAddRouterMsg scanType : other type");
            if (mEnterType != 3) {
                Logger2.info(true, TAG, "dealWithAddRouterMsg : parameter exception");
                return;
            }
            if (mIsFirstAccess) {
                dealWithDelayedMessage(5000);
            } else {
                dealWithDelayedMessage(500 * 3);
            }
        }
    }

    /**
     * The posted runnable passes mLauncherDataEntity as it stands at run time to
     * handleRouterMessage; only errCode 0 finishes, so other results wait for the timeout.
     */
    public final void dealWithDelayedMessage(final int time) {
        if (mWaitHandler != null) {
            mWaitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LauncherDataHandler handler = new LauncherDataHandler();
                    handler.handleRouterMessage(mLauncherDataEntity, new BaseResultCallback() {
                        @Override
                        public void onResult(int errCode, String message, Object result) {
                            if (errCode == 0) {
                                finish();
                            }
                        }
                    });
                }
            }, time);
        }
    }

    /**
     * Example: type "push" gives 1, while an unknown type with device type "061" gives 2; known
     * start types are checked before the repeater flag.
     */
    private void setIsAgree() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.info(true, TAG, "setIsAgree intent : parameter exception");
            return;
        }
        // The serializable "intent_type" extra is converted into a LauncherDataEntity; a failed
        // conversion leaves null and keeps the enter type at -1.
        mLauncherDataEntity = JsonUtils.convert(intent.getSerializableExtra("intent_type"), LauncherDataEntity.class);
        if (mLauncherDataEntity == null) {
            Logger2.info(true, TAG, "setIsAgree mLauncherDataEntity : parameter exception");
            return;
        }
        mIsFirstAccess = mLauncherDataEntity.getFirstGuide();
        mStartType = mLauncherDataEntity.getType();
        String deviceType = mLauncherDataEntity.getDeviceType();
        // Device types "001" and "061" count as repeaters directly; other types are checked with
        // DeviceUtils.isHuaweiRepeter using the entity's menu.
        isRepeaterDevice = "001".equals(deviceType)
                || "061".equals(deviceType)
                || DeviceUtils.isHuaweiRepeter(deviceType, mLauncherDataEntity.getMenu());
        // enter types: 0 fast app, 1 push, 2 repeater, 3 add, 4 manager, 5 ifttt rule, 6 scene,
        // 7 third device, 8 wechat
        if (TextUtils.equals(mStartType, "fastApp")) {
            mEnterType = 0;
        } else if (TextUtils.equals(mStartType, "push")) {
            mEnterType = 1;
        } else if (TextUtils.equals(mStartType, "add")) {
            mEnterType = 3;
        } else if (TextUtils.equals(mStartType, "manager")) {
            mEnterType = 4;
        } else if (TextUtils.equals(mStartType, "iftttrule")) {
            mEnterType = 5;
        } else if (TextUtils.equals(mStartType, "scene")) {
            mEnterType = 6;
        } else if (TextUtils.equals(mStartType, "thirdDevice")) {
            mEnterType = 7;
        } else if (TextUtils.equals(mStartType, "wechat")) {
            mEnterType = 8;
        } else if (isRepeaterDevice) {
            mEnterType = 2;
        } else {
            mEnterType = -1;
        }
        Logger2.info(true, TAG, "setIsAgree : pull up type for mEnterType = ", mEnterType);
    }

    /**
     * Picks the dialog text and the timeout per enter type: sports in the reject or first-access
     * state 90 s with sports text; push message-center 10 s via WaitingTimeoutTask; types 3, 4 and
     * 5 45 s; fast app dispatch plus 90 s; offline 20 s; otherwise 10 s plus any scene jump.
     */
    private void initDialogAndAbnormal() {
        boolean isSportRejectOrFirst = ((mIsRejectService || mIsFirstAccess) && mEnterType == 5);
        if (isSportRejectOrFirst) {
            Logger2.info(true, TAG, "DialogAndAbnormal : reject service or start App",
                    " for the first time to pull up sports health");
            showWaitingDialog(mStartType);
            startTimeout(90000L);
            return;
        }
        Logger2.info(true, TAG, "DialogAndAbnormal : overtime mechanism of normal pull-up");
        showWaitingDialog("");
        if (mEnterType == 1 && DeviceStore.isMessageCenterEntity(mLauncherDataEntity)) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            // This path schedules WaitingTimeoutTask rather than the startTimeout task.
            mTimer.schedule(new WaitingTimeoutTask(this), 10000L);
            return;
        }
        boolean isAdd = ((mEnterType == 3) || (mEnterType == 4));
        if (mEnterType == 5 || isAdd) {
            Logger2.warn(true, TAG, "DialogAndAbnormal : overtime mechanism of normal", " pull-up is ifttt_rule");
            startTimeout(45 * 1000);
            return;
        }
        // The fast app dispatch starts here at once; devices_changed can try again later if this
        // attempt did not set the skip flag.
        if (mEnterType == 0) {
            Logger2.warn(true, TAG, "initDialogAndAbnormalLogical fastApp");
            dealWithFastAppMsg();
            startTimeout(90000L);
            return;
        }
        ConnectionState state = ConnectionState.getInstance();
        // Offline launches get 20 s and skip the scene jumps below.
        if (!state.isNetworkConnected && !state.isWifiConnected) {
            startTimeout(20000L);
            return;
        }
        startTimeout(10000L);
        if (mLauncherDataEntity != null) {
            // getType() is the same value as mStartType; the scene types post a SceneJumpTask 2000
            // ms later, which onBackPressed or onDestroy can still cancel by clearing the handler.
            if (TextUtils.equals(mLauncherDataEntity.getType(), "IntelligentMineFragment")) {
                mWaitHandler.postDelayed(new SceneJumpTask(WaitingActivity.this, "jump_to_scene_mine_fragment"), 2000);
            } else if (TextUtils.equals(mLauncherDataEntity.getType(), "IntelligentRecommendFragment")) {
                mWaitHandler.postDelayed(new SceneJumpTask(WaitingActivity.this,
                        "jump_to_scene_recommend_fragment"),
                        2000);
            } else {
                Logger2.info(true, TAG, "dealWithScene : no match it");
            }
        }
    }

    /**
     * ObjectHandler subclass; handleMessage gets the activity passed to the constructor as object
     * and returns early when it is null.
     */
    public static class WaitingHandler extends ObjectHandler {
        public WaitingHandler(WaitingActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            WaitingActivity waitingActivity = (WaitingActivity) object;
            if (msg == null || waitingActivity == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_TYPE_DELAERD_FINISH:
                    waitingActivity.finish();
                    break;
                case MESSAGE_SHOW_GATEWAY_MODE:
                    Logger2.warn(true, TAG, "dealWithManagerRouterMsg");
                    // Router management (type 4) is the only enter type that runs the delayed
                    // router message here.
                    if (waitingActivity.mEnterType != 4) {
                        Logger2.info(true, TAG, "dealWithManagerRouterMsg : parameter exception");
                        return;
                    }
                    Logger2.info(true, TAG, "dealWithManagerRouterMsg");
                    waitingActivity.dealWithDelayedMessage(1000);
                    break;
                case MESSAGE_TYPE_ADD_ROUTER_FOR_FIRST_ACCESS:
                    Logger2.warn(true, TAG, "MESSAGE_TYPE_ADD_ROUTER_FOR_FIRST_ACCESS");
                    // Cleared first so the retried call takes the non-first-access branch instead
                    // of scheduling itself again.
                    waitingActivity.mIsFirstAccess = false;
                    waitingActivity.dealWithAddRouterMsg();
                    break;
                case MESSAGE_TYPE_REFRESH_WAITTING_DIALOG:
                    Logger2.warn(true, TAG, "MESSAGE_TYPE_REFRESH_WAITTING_DIALOG");
                    Logger2.info(true, TAG, "refreshWaitingDialog mIsRejectService = ", waitingActivity.mIsRejectService,
                            ",mIsFirstAccess = ", waitingActivity.mIsFirstAccess);
                    // The text changes only while the progress dialog is showing and the reject or
                    // first-access flag is set.
                    boolean isSportRejectOrFirst = (waitingActivity.mWaitingDialog != null
                            && waitingActivity.mWaitingDialog.isShowing())
                            && (waitingActivity.mIsRejectService
                            || waitingActivity.mIsFirstAccess);
                    if (isSportRejectOrFirst) {
                        // The message view is looked up by wating_dialog_msg inside the dialog's
                        // own layout.
                        TextView dialogMsg = (TextView) waitingActivity.mWaitingDialog.findViewById(
                                R.id.wating_dialog_msg);
                        dialogMsg.setText(waitingActivity.getString(R.string.sport_health_deeplink_load_device_list));
                    }
                    break;
                case MESSAGE_TYPE_THIRD_PARTY:
                    WaitingActivity.dealWithThirdDevice(waitingActivity);
                    break;
                case MESSAGE_TYPE_SPORTS_RULES_INSERT_SUCCESS:
                    // Passes the sport_ifttt_rules_insert_sucess name to
                    // StringUtils2.logAndPostEvent; the listener's branch for that name then
                    // starts the sports dispatch.
                    StringUtils2.logAndPostEvent(true, TAG, new Object[]{"MESSAGE_TYPE_SPORTS_RULES_INSERT_SUCCESS"},
                            "sport_ifttt_rules_insert_sucess");
                    break;
                case MESSAGE_TYPE_SPORTS_DEVICE_INFO_VALID:
                    Logger2.warn(true, TAG, "MESSAGE_TYPE_SPORTS_DEVICE_INFO_VALID");
                    // Only a String obj, as sent in mode 0, opens the invalid-device dialog.
                    if (msg.obj instanceof String) {
                        String message = (String) msg.obj;
                        showDeviceInvalidDialog(waitingActivity, message);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The mode picks the send: 0 puts msgString in obj and sends now, 1 sends empty now, 2 sends
     * empty after time ms; unknown modes send nothing but still log. Example: (null, 2, 1005,
     * 3000) delivers 1005 three seconds later.
     */
    public final void sendMessage(String msgString, int TYPE, int what, int time) {
        if (mWaitHandler == null) {
            Logger2.info(true, TAG, "sendMessage : mWaitHandler null");
            return;
        }
        switch (TYPE) {
            case MESSAGE_NEED_SYNC:
                Message.obtain(mWaitHandler, what, msgString).sendToTarget();
                break;
            case MESSAGE_NO_SYNC:
                mWaitHandler.sendEmptyMessage(what);
                break;
            case MESSAGE_NEED_SYNC_WITH_TIMEOUT:
                mWaitHandler.sendEmptyMessageDelayed(what, time);
                break;
            default:
                break;
        }
        Logger2.info(true, TAG, "sendMessage msgType = ", TYPE);
    }

    public static void handleWechatPingSuccess(WaitingActivity waitingActivity) {
        // Wechat launches only, and once; the HiLink state is only logged, while the account login
        // from isHmsLogin decides.
        if (waitingActivity.mEnterType == 8 && !waitingActivity.mIsSkipDispose) {
            boolean isLogin = DataBaseApi.getHilinkLoginState();
            boolean isHuaweiLogin = AccountLoginManager.isHmsLogin();
            Logger2.warn(true, TAG, "wechat ping network success state ",
                    isLogin, isHuaweiLogin);
            if (isHuaweiLogin) {
                // The flag is set before the checks, so a failed hand-off is not retried by later
                // ping or account events.
                waitingActivity.mIsSkipDispose = true;
                LauncherDataHandler handler2 = new LauncherDataHandler();
                LauncherDataEntity entity = waitingActivity.mLauncherDataEntity;
                WechatPingCallback callback = new WechatPingCallback(waitingActivity);
                // A missing entity, an empty bundle or an empty deviceId each report -1 with an
                // empty message to WechatPingCallback.
                if (entity == null) {
                    Logger2.info(true, "ne3", "launcherDataEntity is null");
                    handler2.notifyResult(-1, "", callback);
                } else {
                    Map<String, String> map = entity.getBundleMap();
                    if (map == null || map.isEmpty()) {
                        Logger2.info(true, "ne3", "wechat bundle is empty");
                        handler2.notifyResult(-1, "", callback);
                        return;
                    }
                    String deviceId = map.get("deviceId");
                    if (TextUtils.isEmpty(deviceId)) {
                        Logger2.info(true, "ne3", "wechat msg devid is empty");
                        handler2.notifyResult(-1, "", callback);
                    } else {
                        // deviceId is removed from the entity's own bundle map, so
                        // RouterDeepLinkCallback receives only the remaining entries.
                        map.remove("deviceId");
                        BackgroundWorker.getInstance().queryDevice(false, deviceId,
                                new RouterDeepLinkCallback(handler2, callback, map));
                    }
                }
            }
        }
    }
}
