/*
 * Gives Wi-Fi-aware screens a shared base activity that turns app-wide numeric messages into
 * dialog and navigation changes. SoftActivityHandler is registered with AppContext2 in onCreate
 * and unregistered in onDestroy. Its handleMessage routes ids 100001, 100003, 190001 and 210002 to
 * fixed methods and sends every other id to handleMessageWifiReconnect, whose 50000x ids drive the
 * waiting dialog, the connect-fail dialog and the static reconnecting flag. The waiting, confirm
 * and loading dialogs are held in fields so later messages can update their text or dismiss them.
 * Most reconnect steps act only when mCurrentReconnectActivity equals this instance's
 * getClass().toString().
 */
package com.huawei.smarthome.homecommon.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.BadTokenException;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.ActivityClassRegistry;
import cafebabe.LiveActivityStack;
import cafebabe.AppContext2;
import cafebabe.GlobalStringHolder;
import cafebabe.Logger2;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.CustomAlertDialog;
import com.huawei.smarthome.compproxy.gotoapp.AppActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.TimeDownView;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.lang.ref.SoftReference;
import java.util.Timer;

/**
 * Subclasses override initView, initComplete, handleWifiConnected and refreshActivityLayout, which
 * are hooks called from onCreate or the message handler; here they are empty or only log.
 */
public class CustomBaseActivity extends BaseActivity {
    public static final String TAG = CustomBaseActivity.class.getSimpleName();

    /**
     * Only read by reconnectStatus, which compares it with the empty string.
     */
    public static final String LOGIN_STATUS = "0";

    public static final String DEVICE_AVAILABLE = "TRUE";

    /// 无在线账号
    public static final int LOGIN_STATE_NO_LOGIN = 0;

    /// 搜索状态
    public static final int LOGIN_STATE_SEARCH = 1;

    /// 登录失败
    public static final int LOGIN_STATE_LOGIN_FAILED = 4;

    /// 当前登录状态
    public static int sCurrentLoginStatus = LOGIN_STATE_NO_LOGIN;

    /**
     * onCreate compares the int saved under KEY_SAVED_STATUS with this value; an absent key reads
     * as 0 and so never matches.
     */
    public static final int STATUS_KILL = 1000;

    /// 倒计时时长
    public static final int TIME_DOWN = 120;

    /// 主界面的类名
    public static final String CLASSNAME_MAIN = "com.huawei.smarthome.activity.MainActivity";

    /// hilink主页面的类名
    public static final String CLASSNAME_HILINK_MAIN = "com.huawei.smarthome.hilink.activity.HiLinkMainActivity";

    public static final String KEY_SAVED_STATUS = "is_kill";

    /// 当前连接ssid
    public String mCurrentSsid = "";

    /// 确认对话框
    public CustomAlertDialog mConfirmDialogBase = null;

    /// 等待动画的文本信息
    public TextView mWaitingTextBase = null;

    /// 等待动画对话框
    public CustomAlertDialog mWaitingDialogBase = null;

    /// 从APwifi重连主wifi成功标识
    public boolean mIsConnectModifySsid = false;

    /// 是否显示倒计时视图
    public boolean mIsProgressTimeDownView = false;

    /// 等待重连的Activity类
    public String mCurrentReconnectActivity = "";

    /// wifi改变消息是否需要处理
    public boolean mIsRouter = true;

    /// 重连wifi计时器
    public Timer mReconnectCheckTimer;

    /// 环形进度条
    public HwProgressBar mProgressCustomProgressView;

    /// 倒计时视图
    public TimeDownView mProgressTimeDownView;

    /// 进度图片
    public ImageView mTipImageView;

    /// 加载对话框
    public Dialog mLoadingDialog;

    /// 当前wifi配置信息
    public WifiConfiguration mCurrentWifiConfig;

    /// 消息接收handler
    public SoftActivityHandler mHandler = new SoftActivityHandler(this);

    /**
     * Positive button of the connect-fail dialog: opens the system Wi-Fi settings screen in a new
     * task and leaves the dialog in place; a missing settings activity is logged rather than
     * thrown.
     */
    public OnClickListener mConfirmClick = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intentSystem = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intentSystem.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intentSystem);
            } catch (ActivityNotFoundException exp) {
                Logger2.error(true, TAG, "not found actitiy");
            }
        }
    };

    /**
     * Negative button of the connect-fail dialog: dismisses it, navigates away and broadcasts the
     * reconnect-fail id through handleClick, then finishes this activity.
     */
    public OnClickListener mCancelClick = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismissal can throw if the window is already gone; both exceptions are logged so
            // that handleClick and finish still run.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    Logger2.error(true, TAG, "CancelClick IllegalArgumentException");
                } catch (BadTokenException e) {
                    Logger2.error(true, TAG, "CancelClick WindowManager.BadTokenException");
                }
            }
            handleClick();
            finish();
        }
    };

    /**
     * onBackClick
     *
     * @param view view
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved state whose KEY_SAVED_STATUS equals STATUS_KILL (1000) makes this method start
        // the HiLink main activity before the normal setup below continues.
        if (savedInstanceState != null) {
            int statusKill = savedInstanceState.getInt(KEY_SAVED_STATUS);
            if (statusKill == STATUS_KILL) {
                Intent intent = StringUtils2.logNewIntent(true, TAG, "now start onCreate again!");
                intent.setClassName(getPackageName(), CLASSNAME_HILINK_MAIN);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Logger2.error(true, TAG, "not found actitivty");
                }
            }
        }
        Logger2.info(true, TAG, "getIsStartHeartBeat:", getIsStartHeartBeat());

        // Registered before super.onCreate so the handler is in place while the rest of creation
        // runs; the matching unregister is in onDestroy.
        AppContext2.getInstance().registerHandler(mHandler);

        /// 去掉title
        if (getWindow() != null && !getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);
        // Clears the reconnecting flag, which is static and therefore shared across activities,
        // each time one of them is created.
        setReconnecting(false);
        Logger2.info(false, TAG, "currentContext: ", this);
        // initView runs before initComplete; both are empty hooks here.
        initView();
        initComplete();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and their references dropped so that later handler calls see null
        // and skip them.
        super.onDestroy();
        Logger2.info(true, TAG, "onDestroy--", getClass().getName());
        dismissWaitingDialogBase();
        dismissConfirmDialogBase();
        mWaitingDialogBase = null;
        mConfirmDialogBase = null;
        mWaitingTextBase = null;
        // 释放handler
        mHandler.removeCallbacksAndMessages(null);
        // Unregistered after removing queued messages so no pending or new message reaches a
        // destroyed activity.
        AppContext2.getInstance().unregisterHandler(mHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        /// 隐藏设备可用浮层
        if (DeviceTypeUtils.isMbbDevice() && !isLocalVersion()) {
            hideFloatHint();
        }
        Logger2.info(false, TAG, "currentContext:", this);

        // When the cached string is null in the "ZH" region, all screens are told to close and the
        // registered main activity is restarted with CLEAR_TOP.
        if (CommonLibUtil.getCachedString() == null && isLocalVersion()) {
            GlobalStringHolder.cachedValue = "true";
            // 190001: UI_MSG_CLEAR_ALL_ACTIVITY
            AppContext2.getInstance().notifyAppStateChanged(190001);
            Logger2.info(true, TAG, "now start new MainActivity again");

            // The lookup may return null when no class is registered for the key; then nothing is
            // started.
            Class<?> actClass = ActivityClassRegistry.ACTIVITY_CLASS_MAP.get(AppActivity.APP_MAIN_ACTIVITY);
            if (actClass != null) {
                Intent intent = new Intent();
                intent.setClass(this, actClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * initView
     */
    public void initView() {
    }

    /**
     * initComplete
     */
    public void initComplete() {
    }

    /**
     * Returns true only when the stored "current_gateway_id" is exactly the empty string; a null
     * result compares as not equal and returns false.
     */
    private boolean compareGatewayId() {
        final String internalStorage = DataBaseApi.getInternalStorage("current_gateway_id");
        return TextUtils.equals("", internalStorage);
    }

    /**
     * getIsStartHeartBeat
     *
     * @return boolean
     */
    private boolean getIsStartHeartBeat() {
        // The device check has an empty body, so the result is false on every path; onCreate only
        // logs it.
        if (!DeviceTypeUtils.isHomeDevice()) {}
        return false;
    }

    /**
     * Chooses the reaction to message 100001: while reconnecting, or when the SSID is unchanged,
     * or on an MBB device outside "ZH", it calls handleWifiConnected; otherwise, if mIsRouter is
     * set, it toasts and broadcasts 190001 so every registered screen finishes.
     */
    private void wifiConnected() {
        Logger2.info(true, TAG, "UI_MSG_WIFI_CONNECTED");
        if (isReconnecting()) {
            handleWifiConnected();
        } else {
            String ssid = CommonLibUtil.getWifiSsid(this);
            // The live SSID is the receiver of equals, so this line needs getWifiSsid to return a
            // non-null value.
            if (ssid.equals(mCurrentSsid)) {
                handleWifiConnected();
            } else {
                Logger2.info(true, TAG, "wifi connect another ssid");
                if (DeviceTypeUtils.isMbbDevice() && !isLocalVersion()) {
                    handleWifiConnected();
                } else {
                    if (mIsRouter) {
                        // The toast is posted to the UI thread, which keeps this branch working if
                        // wifiConnected is reached from another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(CustomBaseActivity.this, R.string.IDS_hilink_wifi_change_tip_msg);
                            }
                        });
                        // 190001: UI_MSG_CLEAR_ALL_ACTIVITY
                        AppContext2.getInstance().notifyAppStateChanged(190001);
                    }
                }
            }
        }
    }

    /**
     * 设备可用处理
     */
    public void deviceAvailable() {
        // Acts only for home devices that are not in the middle of a reconnect; other cases return
        // at once.
        if (!DeviceTypeUtils.isHomeDevice()) {
            return;
        }
        if (isReconnecting()) {
            return;
        }
        // The waiting dialog is dismissed before the gateway check, so it closes even when the
        // stored gateway id is empty and the method returns early.
        dismissWaitingDialogBase();
        if (compareGatewayId()) {
            return;
        }
        // A non-empty stored gateway id with mIsRouter set shows the Wi-Fi change toast and closes
        // this screen.
        if (mIsRouter) {
            ToastUtil.showToast(this, R.string.IDS_hilink_wifi_change_tip_msg);
            finish();
        }
    }

    /**
     * create Confirm DialogBase
     *
     * @param title title message
     * @param message message
     * @param cancelClickListener cancelClickListener
     * @param confirClickListener confirClickListener
     */
    public void createConfirmDialogBase(String title, String message,
        android.content.DialogInterface.OnClickListener cancelClickListener,
        android.content.DialogInterface.OnClickListener confirClickListener) {
        // Each call builds a fresh dialog and stores it in mConfirmDialogBase, replacing any
        // earlier reference; nothing is shown until showConfirmDialogBase is called.
        if (isFinishing()) {
            return;
        }
        mConfirmDialogBase = new CustomAlertDialog.Builder(this).create();
        mConfirmDialogBase.setCanceledOnTouchOutside(false);
        mConfirmDialogBase.setMessageGravity(Gravity.CENTER);
        mConfirmDialogBase.setTitle(title);
        mConfirmDialogBase.setMessage(message);
        String confirmMsg = getResources().getString(R.string.IDS_common_ok);
        String cancelMsg = getResources().getString(R.string.IDS_common_cancel);
        // A null listener leaves its button out, so passing two nulls gives a dialog with no
        // buttons.
        if (cancelClickListener != null) {
            mConfirmDialogBase.setNegativeButton(cancelMsg, cancelClickListener);
        }
        if (confirClickListener != null) {
            mConfirmDialogBase.setPositiveButton(confirmMsg, confirClickListener);
        }
    }

    /**
     * showConfirmDialogBase
     */
    public void showConfirmDialogBase() {
        if (isFinishing()) {
            return;
        }
        // Calling this again while the dialog is already showing does nothing, so repeated
        // messages do not stack dialogs.
        if (mConfirmDialogBase != null && !mConfirmDialogBase.isShowing()) {
            try {
                mConfirmDialogBase.show();
            } catch (IllegalArgumentException e) {
                Logger2.error(true, TAG, "showConfirmDialogBase() IllegalArgumentException");
            } catch (BadTokenException e) {
                Logger2.error(true, TAG, "showConfirmDialogBase() WindowManager.BadTokenException");
            }
        }
    }

    /**
     * dismissConfirmDialogBase
     */
    public void dismissConfirmDialogBase() {
        Logger2.info(true, TAG, "dismissConfirmDialogBase.");
        // Dismissal also runs while finishing; onDestroy then drops the reference.
        if (mConfirmDialogBase != null) {
            mConfirmDialogBase.dismiss();
        }
    }

    /**
     * create waiting dialog base
     */
    public void createWaitingDialogBase() {
        // Reuses an existing waiting dialog but inflates a new progress layout on every call and
        // rebinds the four view fields to it.
        Logger2.info(true, TAG, "createWaitingDialogBase.");
        try {
            if (isFinishing()) {
                Logger2.info(true, TAG, "current Activity is finishing.");
                return;
            }
            if (mWaitingDialogBase == null) {
                Logger2.warn(true, TAG, "mWaitingDialogBase is null.");
                mWaitingDialogBase = new CustomAlertDialog.Builder(this).create();
            }

            // inflate the progress view and set it to the dialog
            LayoutInflater inflater = LayoutInflater.from(this);
            // If inflation yields null, the view fields keep their earlier values and the dialog
            // gets no new content; showWaitingDialogBase checks mWaitingTextBase for null before
            // using it.
            View view = inflater.inflate(R.layout.app_progress_dialog_hilink, null);
            if (view != null) {
                // get the textview
                mWaitingTextBase = (TextView) view.findViewById(R.id.progress_message);
                mProgressCustomProgressView = (HwProgressBar) view.findViewById(R.id.progress_customProgressView);
                mProgressTimeDownView = (TimeDownView) view.findViewById(R.id.progress_time_down);
                mTipImageView = (ImageView) view.findViewById(R.id.tip_iv);
                mWaitingDialogBase.setCanceledOnTouchOutside(false);
                // Both touch-outside and back-key cancellation are disabled, so only
                // dismissWaitingDialogBase closes the dialog.
                mWaitingDialogBase.setCancelable(false);
                mWaitingDialogBase.setView(view);
            }
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, "createWaitingDialogBase IllegalArgumentException");
        }
    }

    /**
     * True only when the waiting dialog exists and is on screen; the reconnect steps use this to
     * change the text in place instead of showing the dialog again.
     */
    public boolean isWaitingDialogShowingBase() {
        Logger2.info(true, TAG, "isWaitingDialogShowingBase.");
        return mWaitingDialogBase != null && mWaitingDialogBase.isShowing();
    }

    /**
     * showWaitingDialogBase
     *
     * @param waitingMessage waitingMessage
     */
    public void showWaitingDialogBase(String waitingMessage) {
        if (mWaitingDialogBase != null) {
            Logger2.warn(true, TAG, "showWaitingDialogBase: ", mWaitingDialogBase);
        }
        if (isFinishing()) {
            Logger2.info(true, TAG, "showWaitingDialogBase current Activity is finish.");
            return;
        }
        // Created lazily, so the first call builds the dialog and its views; if
        // createWaitingDialogBase returns early, the null checks below skip the text and the show.
        if (mWaitingDialogBase == null) {
            createWaitingDialogBase();
        }

        // Default look: spinning progress visible, tip image hidden, caller's message as text.
        if (mWaitingTextBase != null) {
            if (mProgressCustomProgressView != null) {
                mProgressCustomProgressView.setVisibility(View.VISIBLE);
            }
            if (mTipImageView != null) {
                mTipImageView.setVisibility(View.GONE);
            }
            mWaitingTextBase.setText(waitingMessage);
        }

        // Countdown mode overrides the default look, hiding the progress bar and starting the
        // countdown view at TIME_DOWN, which is 120.
        if (mIsProgressTimeDownView) {
            if (mProgressCustomProgressView != null) {
                mProgressCustomProgressView.setVisibility(View.GONE);
            }
            if (mProgressTimeDownView != null) {
                mProgressTimeDownView.setVisibility(View.VISIBLE);
                mProgressTimeDownView.startRotateAnimation();
                int timeAll = TIME_DOWN;
                mProgressTimeDownView.setTimeDownText(timeAll);
            }
        }

        // If the dialog is already on screen, only the text and views above change; it is not
        // shown a second time.
        if (mWaitingDialogBase != null && !mWaitingDialogBase.isShowing()) {
            Logger2.warn(true, TAG, "showWaitingDialogBase isShowing...");
            try {
                mWaitingDialogBase.show();
            } catch (IllegalArgumentException e) {
                Logger2.error(true, TAG, "showWaitingDialogBase() IllegalArgumentException");
            } catch (BadTokenException e) {
                Logger2.error(true, TAG, "showWaitingDialogBase() WindowManager.BadTokenException");
            }
        }
    }

    /**
     * dismissWaitingDialogBase
     */
    public void dismissWaitingDialogBase() {
        if (mWaitingDialogBase != null) {
            Logger2.warn(true, TAG, "dismissWaitingDialogBase: ", mWaitingDialogBase);
        }
        try {
            // Only a dialog that is currently showing is dismissed and reset; the progress view is
            // made visible and the tip image hidden so the next show starts from the default look.
            if (mWaitingDialogBase != null && mWaitingDialogBase.isShowing()) {
                mWaitingDialogBase.dismiss();
                if (mProgressCustomProgressView != null) {
                    mProgressCustomProgressView.setVisibility(View.VISIBLE);
                }
                if (mTipImageView != null) {
                    mTipImageView.setVisibility(View.GONE);
                }
                // The countdown is cleared only when its view is visible, which happens only in
                // countdown mode.
                if (mProgressTimeDownView != null && mProgressTimeDownView.getVisibility() == View.VISIBLE) {
                    mProgressTimeDownView.removeTimeDownTime();
                }
            }
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, "dismissWaitingDialogBase() IllegalArgumentException");
        }
    }

    /**
     * handleWifiConnected
     */
    public void handleWifiConnected() {
        // Base version only logs the current SSID after processStringValue; subclasses override it
        // for their own handling.
        Logger2.info(true, TAG, "handleWifiConnected, CurrentSsid:", CommonLibUtil.processStringValue(mCurrentSsid));
    }

    @Override
    public void handleWifiDisConnected() {
        // Skipped entirely while reconnecting, so the reconnect steps handle the drop instead.
        if (isReconnecting()) {
            return;
        }
        Logger2.info(true, TAG, "handleWifiDisConnected back smart home.");
        // && binds tighter than ||, so this reads as home device, or MBB device in the "ZH"
        // region; an MBB device elsewhere does nothing here.
        if (DeviceTypeUtils.isHomeDevice() || DeviceTypeUtils.isMbbDevice() && isLocalVersion()) {
            Logger2.info(true, TAG, "handleWifiDisConnected device is home");
            if (mIsRouter) {
                ToastUtil.showToast(this, R.string.IDS_hilink_wifi_change_tip_msg);
                // 190001: UI_MSG_CLEAR_ALL_ACTIVITY
                AppContext2.getInstance().notifyAppStateChanged(190001);
            }
        }
    }

    /**
     * isShowLoadingDialog
     *
     * @return boolean
     */
    public boolean isShowLoadingDialog() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /**
     * setConfirmDialogView
     *
     * @param confirmView confirmView
     */
    public void setConfirmDialogView(View confirmView) {
        // A null view is ignored, and the view is attached only if a confirm dialog exists and the
        // activity is not finishing.
        if (confirmView == null) {
            return;
        }
        if (mConfirmDialogBase != null && !isFinishing()) {
            mConfirmDialogBase.setView(confirmView);
        }
    }

    /**
     * setIsRouter
     *
     * @param isRouter isRouter
     */
    public void setIsRouter(boolean isRouter) {
        // Lets a subclass turn off the toast, finish and broadcast reactions to Wi-Fi changes.
        mIsRouter = isRouter;
    }

    /**
     * hideFloatHint
     */
    public void hideFloatHint() {
        // Looks for the float hint inside the content root and removes it if found; the lookup
        // runs twice, once to test and once to get the view.
        ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
        if (rootView.findViewById(R.id.float_hint_root_layout) != null) {
            RelativeLayout floatHintView = (RelativeLayout) rootView.findViewById(R.id.float_hint_root_layout);
            rootView.removeView(floatHintView);
        }
    }

    /**
     * isLocalVersion
     *
     * @return boolean
     */
    private boolean isLocalVersion() {
        // True only when the region string equals "ZH"; a null region gives false.
        String region = CustCommUtil.getRegion();
        return "ZH".equals(region);
    }

    /**
     * 开始重连Wifi
     */
    private void handleWifiStartReconnect() {
        // Message 500001: only the activity named in mCurrentReconnectActivity shows the
        // reconnecting dialog.
        if (this.getClass().toString().equals(mCurrentReconnectActivity)) {
            showWaitingDialogBase(getString(R.string.IDS_plugin_settings_wifi_reconnect));
        }
    }

    /**
     * 重连成功 recover info
     */
    private void handleWifiReconnectSuccess() {
        // Message 500004: closes both dialogs, stops the check timer, records the new SSID and
        // clears the reconnecting flag, so the next wifiConnected compares against the new
        // network.
        if (this.getClass().toString().equals(mCurrentReconnectActivity)) {
            dismissWaitingDialogBase();
            dismissConfirmDialogBase();
            stopReconnectCheckTimer();
            /// 更新wifi ssid
            mCurrentSsid = CommonLibUtil.getWifiSsid(this);
            setReconnecting(false);
        }
    }

    /**
     * 重连需要手动处理时弹出连接失败对话框
     */
    private void handleWifiReconnectManual() {
        // Message 500003: replaces the waiting dialog with the connect-fail dialog.
        Logger2.info(true, TAG, "handleWifiReconnectManual == ", mCurrentReconnectActivity);
        if (!this.getClass().toString().equals(mCurrentReconnectActivity)) {
            return;
        }
        dismissWaitingDialogBase();
        // Only MBB devices clear the flag here; elsewhere it stays set until the cancel button's
        // 500007 broadcast reaches handleWifiReconnectFail.
        if (DeviceTypeUtils.isMbbDevice()) {
            setReconnecting(false);
        }
        createConnectFailDialog(getString(R.string.IDS_plugin_internet_conn_failed));
    }

    /**
     * wifi重连超时处理
     */
    private void handleWifiReconnectTimeOut() {
        // Message 500002: the outcome depends on whether a 500006 login step came after the last
        // 500005 disconnect step.
        if (this.getClass().toString().equals(mCurrentReconnectActivity)) {
            dismissWaitingDialogBase();
            Logger2.info(true, TAG, "handleWifiReconnectTimeOut mIsConnectModifySsid = ", mIsConnectModifySsid);
            // Example: after 500006 the flag is true, so the reconnecting flag is cleared and
            // reconnectStatus shows a toast; after 500005 it is false, so the connect-fail dialog
            // appears instead.
            if (mIsConnectModifySsid) {
                /// 重连失败解无网络保护状态
                setReconnecting(false);
                reconnectStatus(this);
            } else {
                createConnectFailDialog(getString(R.string.IDS_plugin_internet_conn_failed));
            }
        }
    }

    /**
     * 重连失败
     */
    private void handleWifiReconnectFail() {
        // Message 500007: unlike the other reconnect steps, it acts in every activity, not just
        // the one named in mCurrentReconnectActivity, and resets all reconnect UI and the shared
        // flag.
        dismissWaitingDialogBase();
        dismissConfirmDialogBase();
        stopReconnectCheckTimer();
        setReconnecting(false);
    }

    /**
     * 重连后开始登录
     */
    private void handleWifiReconnectLogin() {
        Logger2.info(true, TAG, "handleWifiReconnectLogin() this:", this.getClass().toString(),
            "=?mCurrentReconnectActivity" + mCurrentReconnectActivity);
        // Message 500006: records that the login step has started, which decides the timeout
        // outcome, and switches the waiting text to the re-login message.
        if (!this.getClass().toString().equals(mCurrentReconnectActivity)) {
            return;
        }

        dismissConfirmDialogBase();
        mIsConnectModifySsid = true;
        Logger2.info(true, TAG, "handleWifiReconnectLogin() mIsConnectModifySsid:", mIsConnectModifySsid);
        // When the dialog is already up only its text changes; otherwise a new waiting dialog is
        // shown with that text.
        if (isWaitingDialogShowingBase()) {
            mWaitingTextBase.setText(R.string.IDS_plugin_settings_wifi_relogin);
        } else {
            showWaitingDialogBase(getString(R.string.IDS_plugin_settings_wifi_relogin));
        }
    }

    /**
     * wifi断开后重连
     */
    private void handleWifiReconnectDisconnect() {
        // Message 500005: resets the login marker and the check timer, then shows or updates the
        // reconnecting text.
        if (this.getClass().toString().equals(mCurrentReconnectActivity)) {
            mIsConnectModifySsid = false;
            // An earlier Timer is cancelled before a new one is created on each 500005.
            // stopReconnectCheckTimer cancels only the instance held in this field.
            stopReconnectCheckTimer();
            mReconnectCheckTimer = new Timer();
            // The current text is read so that a dialog already showing the re-login message is
            // left unchanged.
            String moreMessage = null;
            if (mWaitingTextBase != null && mWaitingTextBase.getText() != null) {
                moreMessage = mWaitingTextBase.getText().toString();
            }
            boolean isGetLoginIng =
                TextUtils.equals(moreMessage, getString(R.string.IDS_plugin_settings_wifi_relogin));
            // Example: a 500006 step set the text to re-login and a 500005 follows; this returns
            // here, but only after the marker and timer were already reset above.
            if (isWaitingDialogShowingBase() && isGetLoginIng) {
                Logger2.info(true, TAG, "mWaitingTextBase.getText() = ", mWaitingTextBase.getText().toString());
                return;
            }

            if (isWaitingDialogShowingBase()) {
                mWaitingTextBase.setText(R.string.IDS_plugin_settings_wifi_reconnect);
            } else {
                showWaitingDialogBase(getString(R.string.IDS_plugin_settings_wifi_reconnect));
            }
        }
    }

    /**
     * stopReconnectCheckTimer
     */
    public void stopReconnectCheckTimer() {
        // Cancels and clears the field, so a second call, or a call with no timer, does nothing.
        if (mReconnectCheckTimer != null) {
            mReconnectCheckTimer.cancel();
            mReconnectCheckTimer = null;
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; the activity is
     * reached only through the soft reference below.
     */
    public static class SoftActivityHandler extends Handler {
        /// 使用软引用保存Activity对象, 有需要时再获取, 避免Activity发生泄漏问题
        public SoftReference<CustomBaseActivity> activityRef;

        /**
         * 构造接受参数为CustomBaseActivity的Message接受对象
         *
         * @param activity CustomBaseActivity
         */
        public SoftActivityHandler(CustomBaseActivity activity) {
            this.activityRef = new SoftReference<CustomBaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            /// if the message is null, ignore it
            if (msg == null) {
                Logger2.warn(true, TAG, "handleMessage message is null.");
                return;
            }

            // The referent can be collected while messages are still queued; a null result drops
            // the message.
            CustomBaseActivity activity = activityRef.get();
            if (activity == null) {
                Logger2.warn(true, TAG, "handleMessage message is null.");
                return;
            }
            Logger2.info(true, TAG, "handleMessage thisActivity = ", activity.getClass());
            // Messages arriving after finish() are ignored, so no dialog is built on a closing
            // activity.
            if (activity.isFinishing()) {
                Logger2.info(true, TAG, "activity is finishing.");
                return;
            }
            // Ids not listed here fall to the default branch, which passes them to
            // handleMessageWifiReconnect; any id that is not a reconnect id is only logged there.
            switch (msg.what) {
                /// UI_MSG_WIFI_CONNECTED: wifi连接成功
                case 100001:
                    Logger2.info(true, TAG, "Get message MessageId.UI_MSG_WIFI_CONNECTED");
                    activity.wifiConnected();
                    break;

                /// UI_MSG_DEVICE_AVAILABLE
                case 100003:
                    Logger2.info(true, TAG, "Get message MessageId.UI_MSG_DEVICE_AVAILABLE");

                    /// 设备可用, 隐藏浮层
                    activity.hideFloatHint();
                    activity.deviceAvailable();
                    break;

                /// UI_MSG_CLEAR_ALL_ACTIVITY: hilink页面关闭
                case 190001:
                    Logger2.info(true, TAG, "Get message MessageId.UI_MSG_CLEAR_ALL_ACTIVITY");
                    activity.handleClearAllActivity();
                    break;

                /// UI_MSG_REFRESH_ACTIVITY
                case 210002:
                    Logger2.info(true, TAG, "Get message MessageId.UI_MSG_REFRESH_ACTIVITY");
                    activity.refreshActivityLayout();
                    break;
                default:
                    Logger2.info(true, TAG, "handleMessageWifiReconnect thisActivity = ",
                        activity.getClass(), " mCurrentReconnectActivity = ", activity.mCurrentReconnectActivity);
                    activity.handleMessageWifiReconnect(msg);
                    break;
            }
        }
    }

    /**
     * refresh Activity Layout
     */
    public void refreshActivityLayout() {}

    /**
     * Maps the reconnect ids 500001 to 500007 to their steps; the id order here differs from the
     * numeric order, but each id maps to exactly one step.
     */
    private void handleMessageWifiReconnect(Message msg) {
        switch (msg.what) {
            case 500001: // 开始重连
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_START_RECONNECT");
                handleWifiStartReconnect();
                break;

            case 500002: // 连接超时
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_TIMEOUT_RECONNECT");
                handleWifiReconnectTimeOut();
                break;

            case 500003: // 无验证权限
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_PERMISSION_RECONNECT");
                handleWifiReconnectManual();
                break;

            case 500004: // 重连成功
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_SUCCESS_RECONNECT");
                handleWifiReconnectSuccess();
                break;

            case 500006: // 开始登录
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_START_LOGIN_RECONNECT");
                handleWifiReconnectLogin();
                break;

            case 500005: // wifi断开, 重新连
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_DISCONNECT_RECONNECT");
                handleWifiReconnectDisconnect();
                break;

            case 500007: // 重连失败
                Logger2.info(true, TAG, "Get message MessageId.WIFI_MSG_FAIL_RECONNECT");
                handleWifiReconnectFail();
                break;

            default:
                Logger2.info(true, TAG, "go to default, msg.what is :", msg.what);
                break;
        }
    }

    /**
     * handleSendLoginStatus 处理登录状态，子类各自实现
     *
     * @param status status
     */
    public void handleSendLoginStatus(int status) {
        // Base version only logs the status and class; it is not called elsewhere in this class.
        Logger2.info(true, TAG, "handleSendLoginStatus:status: ", status, ", this.getClass(): ", this.getClass().toString());
    }

    /**
     * handleClearAllActivity
     */
    private void handleClearAllActivity() {
        // Runs for 190001, so one broadcast finishes every activity whose handler is registered
        // and not already finishing.
        finish();
    }

    /**
     * Navigation target: MBB devices outside "ZH" go to the HiLink main screen; all other cases go
     * to the app main screen.
     */
    private void handleClick() {
        if (DeviceTypeUtils.isMbbDevice()) {
            if (!isLocalVersion()) {
                LiveActivityStack.getInstance().jumpActivity(getApplicationContext(), CLASSNAME_HILINK_MAIN,
                    null);
            } else {
                LiveActivityStack.getInstance().jumpActivity(getApplicationContext(), CLASSNAME_MAIN,
                    null);
            }
        } else {
            LiveActivityStack.getInstance().jumpActivity(getApplicationContext(), CLASSNAME_MAIN, null);
        }
        /// 500007: WIFI_MSG_FAIL_RECONNECT
        AppContext2.getInstance().notifyAppStateChanged(500007);
    }

    /**
     * setReconnecting
     * 设置重连wifi标志
     *
     * @param val val
     */
    public static void setReconnecting(boolean val) {
        // Static, so the flag is shared by all activities and not kept per instance.
        setReconnectingChange(val);
    }

    /**
     * isReconnecting
     *
     * @return boolean
     */
    public static boolean isReconnecting() {
        return isReconnectingBase();
    }

    /**
     * 检查当前登录状态信息，弹Toast提示
     *
     * @param context 上下文对象
     *
     */
    public static void reconnectStatus(Context context) {
        // A null context returns before the static login status is changed.
        if (context == null) {
            Logger2.warn(true, TAG, "reconnectStatus context is null");
            return;
        }

        // DEVICE_AVAILABLE is the non-empty constant "TRUE", so the else branch runs and the
        // status becomes LOGIN_STATE_NO_LOGIN, which leads to the first toast below.
        if (TextUtils.equals(DEVICE_AVAILABLE, "")) {
            if (!TextUtils.equals(LOGIN_STATUS, "")) {
                sCurrentLoginStatus = LOGIN_STATE_LOGIN_FAILED;
            }
        } else {
            sCurrentLoginStatus = LOGIN_STATE_NO_LOGIN;
        }

        Logger2.info(true, TAG, "getCurrentLoginStatus:", sCurrentLoginStatus);

        // NO_LOGIN and SEARCH share one message, LOGIN_FAILED has its own, and any other value
        // shows nothing.
        switch (sCurrentLoginStatus) {
            case LOGIN_STATE_NO_LOGIN:
            case LOGIN_STATE_SEARCH:
                int resIdNoLogin = R.string.IDS_plugin_appmng_info_erro_1;
                ToastUtil.showToast(context, context.getString(resIdNoLogin));
                break;
            case LOGIN_STATE_LOGIN_FAILED:
                int resIdFail = R.string.IDS_plugin_devicelist_local_auth_error;
                ToastUtil.showToast(context, context.getString(resIdFail));
                break;
            default:
                break;
        }
    }

    /**
     * 创建连接失败对话框
     *
     * @param message message
     */
    public void createConnectFailDialog(String message) {
        // Uses the shared listeners, so cancel navigates away and finishes this screen, while
        // confirm opens the Wi-Fi settings.
        createConfirmDialogBase(getString(R.string.IDS_plugin_update_prompt_title), message, mCancelClick,
                mConfirmClick);
        // These settings override the centred gravity chosen in createConfirmDialogBase and also
        // block the back key from cancelling the dialog.
        if (mConfirmDialogBase != null) {
            mConfirmDialogBase.setMessageGravity(Gravity.LEFT);
            mConfirmDialogBase.setCancelable(false);
            mConfirmDialogBase.setClickButNotCloseEnable(true);
        }
        showConfirmDialogBase();
    }

    /**
     * showLoadingDialog
     */
    public void showLoadingDialog() {
        Logger2.info(true, TAG, "showLoadingDialog");
        if (isFinishing()) {
            Logger2.info(true, TAG, "current Activity is finish");
            return;
        }
        // The dialog is built once and reused; later calls just show it again.
        if (mLoadingDialog == null) {
            int theme = R.style.WaitDialogTheme;
            mLoadingDialog = new Dialog(this, theme);

            // 去掉Dialog的标题
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.app_wait_dialog_new_hilink);

            // 设置Progress的位置
            Window window = mLoadingDialog.getWindow();
            window.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Shown even if it is already on screen; window errors are logged instead of thrown.
        try {
            mLoadingDialog.show();
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, "showLoadingDialog() IllegalArgumentException");
        } catch (BadTokenException e) {
            Logger2.error(true, TAG, "showLoadingDialog() WindowManager.BadTokenException");
        }
    }

    /**
     * showLoadingDialog
     *
     * @param cancelable cancelable
     */
    public void showLoadingDialog(boolean cancelable) {
        Logger2.info(true, TAG, "showLoadingDialog...");
        if (isFinishing()) {
            Logger2.info(true, TAG, "current Activity is finishing.");
            return;
        }
        // Touch-outside cancelling is set only when this call creates the dialog, so if either
        // overload has already built it, the argument has no effect.
        if (mLoadingDialog == null) {
            int them = R.style.WaitDialogTheme;
            mLoadingDialog = new Dialog(this, them);

            // 去掉Dialog的标题
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.app_wait_dialog_new_hilink);

            // 设置Progress的位置
            Window window = mLoadingDialog.getWindow();
            window.setGravity(Gravity.CENTER_VERTICAL);
            mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        }
        try {
            mLoadingDialog.show();
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, "showLoadingDialog() IllegalArgumentException");
        } catch (BadTokenException e) {
            Logger2.error(true, TAG, "showLoadingDialog() WindowManager.BadTokenException");
        }
    }

    /**
     * dismissLoadingDialog
     */
    public void dismissLoadingDialog() {
        // Dismisses but keeps the instance, so the next showLoadingDialog reuses it without
        // rebuilding.
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Logger2.error(true, TAG, "dismissLoadingDialog() IllegalArgumentException");
            } catch (BadTokenException e) {
                Logger2.error(true, TAG, "dismissLoadingDialog() WindowManager.BadTokenException");
            }
        }
    }
}
