/*
 * Runs the main screen for one Bluetooth device, named by the "mac" intent extra. It shows the
 * link state, the battery levels of the glasses and the box, and the entry points to the update
 * and device-setting screens. Control arrives through lifecycle callbacks, view clicks and
 * integer-coded events passed to onEvent. These drive a small connection state (0, 2 or 3) that
 * setConnectState shows with the connect_none, connecting and connected strings. reconnectDevice
 * makes up to three timed attempts, each guarded by mConnectTimeoutTask, and once version info
 * arrives a 30 s battery poll runs on mHandler. mDialog is one shared slot, and code that fills it
 * cancels any dialog it is showing first.
 */
package com.huawei.perrier.ota.eyewear.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.AccessoryBondListener;
import cafebabe.EarphoneAppContext;
import cafebabe.AppUtils;
import cafebabe.DeviceInfoQueryCallback;
import cafebabe.DeviceListCallback;
import cafebabe.DeviceStateRunnable;
import cafebabe.EyewearDeleteCancelListener;
import cafebabe.EyewearDeleteConfirmListener;
import cafebabe.EyewearDialogClickListener;
import cafebabe.EyewearMainClickListener;
import cafebabe.EyewearRetryListener;
import cafebabe.EyewearSettingClickListener;
import cafebabe.FaqProxyRequester;
import cafebabe.GoerManager;
import cafebabe.ShortNameLogger;
import cafebabe.MoreInfoPopupWindow;
import cafebabe.NpsEnableCallback;
import cafebabe.NpsManager;
import cafebabe.NotificationUtils;
import cafebabe.DeviceIdUtils;
import cafebabe.NpsResultCallback;
import cafebabe.SessionHolder;
import cafebabe.ToastUtils;

import com.huawei.perrier.R;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.BatteryInfo;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.activity.NPSActivity;
import com.huawei.perrier.support.view.CustomDialog;
import com.huawei.perrier.support.widget.AdvancedButtonWidget;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.util.ArrayList;
import java.util.Locale;
import cafebabe.SecurityHelper;
import cafebabe.NetworkUtils;
import cafebabe.RequestCallback2;

/**
 * Implements View.OnClickListener so the back, more-info, more-setting, reconnect and survey-tip
 * views can share onClick; the update and device-setting buttons get their own listener objects in
 * onCreate instead.
 */
public class EyewearMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "EyewearMainActivity";

    /**
     * Request code passed with the system Bluetooth settings screen in event 4099;
     * onActivityResult matches it to open a pending OTA screen.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Set by event 8199 when Bluetooth is off or the link is in state 0, and cleared in
     * onActivityResult only after the OTA screen is opened there.
     */
    public boolean mPendingOtaOpen = false;
    /**
     * Every delayed task here (battery poll, connect timeout, FAQ timeout, delayed connect) runs
     * on this handler; onCreate replaces it and onDestroy clears all of its pending work.
     */
    public Handler mHandler = new Handler();

    public TextView mTitleView;
    public TextView mBatteryGlassesText;
    public TextView mBatteryGlassesPercent;
    public View mBatteryLineView;
    public TextView mBatteryBoxText;
    public TextView mBatteryBoxPercent;
    public AdvancedButtonWidget mDeviceSetting;
    public AdvancedButtonWidget mUpdate;

    public View mMoreInfoView;
    public TextView mStateText;
    public View mStateShow;
    public View mReconnectView;
    public View mMoreSettingView;
    public HwProgressBar mRefreshProgressBar;

    /**
     * True from onStop until the next onResume; the bond receiver and events 8, 12, 4105 and 4096
     * do nothing while it is set.
     */
    public boolean mIsStopped = false;
    /**
     * Cleared in onCreate for the OVERSEA and FOREIGNCLOUD regions; it gates checkNpsEnable and is
     * passed to MoreInfoPopupWindow.
     */
    public boolean mIsNpsSupport = true;

    /**
     * Written only by event 12295, and only when a BOND_MAC preference is stored.
     */
    public String mNewVersion;
    public String mRomVersion;
    public String mDeviceSn;
    public String mReservedInfo;
    public String mDeviceName;
    /**
     * Filled from the result for request code 20 and forwarded to the more-info popup as
     * "device_new_name".
     */
    public String mNewDeviceName;
    /**
     * Copied from the raw "mac" extra in onCreate even when it fails the MAC check that guards
     * mConnectAddress; only reportRegisterInfo reads it.
     */
    public String mAddress = "";
    public String mProductId = "";

    /**
     * False only when the "registered" extra says so; event 4096 then calls reportRegisterInfo,
     * which sets it true, so registration is reported at most once per instance.
     */
    public boolean mIsDeviceRegister = true;
    public ViewGroup mToolbar;
    public LinearLayout mRootContentLayout;
    public FrameLayout mClickCardRootLayout;
    public ImageView mClickCardContainerImageView;

    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothDevice mBluetoothDevice;
    public HOTAService mHOTAService;

    public ImageView mRebackImage;

    /**
     * The cached service is what event 7 uses to schedule a version check. Bind callbacks arrive
     * after onCreate has returned, so mConnectAddress is already set when isSppState runs here.
     */
    public ServiceConnection mClientServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder service) {
            mHOTAService = ((HOTAService.LocalBinder) service).getService();
            ShortNameLogger.debug(TAG, "HOTAService bond");
            if ((EyewearMainActivity.this.isSppState(3))) {
                // The device-info query waits 500 ms after the service binds. It is skipped
                // entirely while DeviceIdUtils.sIntentFlag is set.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!DeviceIdUtils.sIntentFlag) {
                            queryDeviceInfoForInit(EyewearMainActivity.this);
                        }
                    }
                }, 500);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // With the reference cleared, event 7 logs instead of scheduling a version check.
            mHOTAService = null;
        }
    };

    /**
     * Set only from a "mac" extra that passes isValidMacAddress. While it is null, isSppState
     * treats the link as state 0 and reconnectDevice does not try to connect.
     */
    public String mConnectAddress = null;
    /**
     * Counts reconnectDevice attempts; it is reset to 0 on reaching state 3, on a manual reconnect
     * (event 8) and in onResume when not connected.
     */
    public int mReconnectTimes = 0;

    public CustomDialog mDialog;
    public CustomDialog mWaittingDialog;

    /**
     * Looks for mConnectAddress in the scan result, ignoring case. If found, it arms the 10 s
     * timeout, shows connecting and sends and stores the MAC. If not found, it shows the reconnect
     * view. An empty or null list changes neither.
     */
    public DeviceListCallback mDeviceScanListener = new DeviceListCallback() {
        @Override
        public void onDeviceListResult(ArrayList<BluetoothDevice> deviceList) {
            boolean isFoundDevice = false;
            if (deviceList != null && deviceList.size() > 0) {
                for (BluetoothDevice device : deviceList) {
                    ShortNameLogger.debug(TAG, "foud device is " + device.getAddress());
                    if (mConnectAddress.equalsIgnoreCase(device.getAddress())) {
                        isFoundDevice = true;
                        break;
                    }
                }
                ShortNameLogger.debug(TAG, "foud device is " + isFoundDevice);
                if (isFoundDevice) {
                    // Removing before posting keeps at most one pending timeout, so a second
                    // result restarts the 10 s window rather than adding another.
                    mHandler.removeCallbacks(mConnectTimeoutTask);
                    mHandler.postDelayed(mConnectTimeoutTask, 10000L);
                    setConnectState(2);
                    AppUtils.sendMessage(mConnectAddress);
                    AppUtils.setBondMac(mConnectAddress);
                } else {
                    // Posted with runOnUiThread so the views change on the main thread whatever
                    // thread delivers the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mReconnectView.setVisibility(View.VISIBLE);
                            mMoreSettingView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            // Profiles are closed after every result, including an empty or null list and the
            // found case.
            SPPClientManager.getInstance().closeProfiles();
        }
    };

    /**
     * Holds 0, 2 or 3 as set by setConnectState; event 0 reads it to keep the connecting state
     * across a drop, and event 4105 acts only when it is 0.
     */
    public int mConnectState = 0;
    public CustomDialog.Builder mDialogBuilder;
    public CustomDialog.Builder mWaitDialogBuilder;

    /**
     * Fires 10 s after a connect attempt unless state 3 in onEvent removes it first. Each firing
     * disconnects and calls reconnectDevice again, which uses up one of the three attempts.
     */
    public Runnable mConnectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            ShortNameLogger.debug(TAG, "connect timeout");
            if (mConnectAddress != null) {
                AppUtils.disconnectDevice();
                reconnectDevice();
            }
        }
    };

    // 绑定蓝牙状态广播接收器
    public boolean mReceiverRegired = false;
    /**
     * Of the bond events, only BOND_BONDED for mConnectAddress while the screen is not stopped
     * does anything: it connects the profile. This finishes the createBond path started in
     * reconnectDevice's delayed runnable.
     */
    public BroadcastReceiver mBondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null || TextUtils.isEmpty(device.getAddress())) {
                        ShortNameLogger.debug(TAG, "device == null or device.address == null");
                        return;
                    }
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                    ShortNameLogger.debug(TAG, "bond state changed " + bondState + "address is " + SecurityHelper.maskString(device.getAddress()));
                    // BOND_BONDING is ignored, and BOND_NONE falls into the default branch, so a
                    // failed bond leaves recovery to mConnectTimeoutTask.
                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDING:
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            // The address match ignores case, like the other comparisons with
                            // mConnectAddress here.
                            if (!(EyewearMainActivity.this.mIsStopped)
                                && (device.getAddress().equalsIgnoreCase(
                                EyewearMainActivity.this.mConnectAddress))) {
                                ShortNameLogger.debug(TAG, "connectProfile");
                                SPPClientManager.getInstance().connectProfile(EyewearMainActivity.this.mConnectAddress);
                            } else {
                                ShortNameLogger.debug(TAG, "other device bond change");
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 蓝牙连接状态广播接收器
    public BroadcastReceiver mProfileStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                || action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
            }
        }
    };

    /**
     * refreshBattery reposts this task every time it runs, which forms a 30 s poll; state 0 in
     * onEvent and onStop remove it.
     */
    public Runnable mBatteryTask = new Runnable() {
        @Override
        public void run() {
            ShortNameLogger.debug(TAG, "refresh battery");
            refreshBattery();
        }
    };

    public TextView mNpsTipNoView;
    public TextView mNpsTipOkView;
    public View mNpsTipsLayout;
    public FaqProxyRequester mFaqRequester = null;
    /**
     * Closes the wait dialog 15 s after an FAQ request if nothing has closed it sooner; onStop and
     * the request's own error path remove it.
     */
    public Runnable mFaqTimeOutTask = new Runnable() {
        @Override
        public void run() {
            dismissWaitDialog();
        }
    };

    /**
     * 处理升级和设备设置按钮点击
     */
    public static void handleButtonClick(EyewearMainActivity activity, int viewId) {
        Intent intent;
        if (viewId == R.id.update) {
            activity.mUpdate.setEnabled(false);
            // The update button stays disabled on the network exit. The network dialog's button
            // (or event 20481) enables it again.
            if (!activity.isSppState(3)) {
                // The Bluetooth prompt appears only when the link is in state 0 or the adapter is
                // off; other non-connected states just return.
                if (activity.isSppState(0) || !(NotificationUtils.isBluetoothEnabled())) {
                    activity.showUserToOpenSystemBluetooth();
                }
                activity.mUpdate.setEnabled(true);
                return;
            }
            if (!NetworkUtils.isNetworkConnected(activity)) {
                activity.showWifiUnconnectDialog();
                ShortNameLogger.info(TAG, new String[] {"网络不可用"});
                return;
            }
            ShortNameLogger.info(TAG, new String[] {"网络可用"});
            intent = new Intent(activity, OTAActivity.class);
            // This marker value tells OTAActivity the user came through the button, while event
            // 8199 and onActivityResult pass the cloud version instead.
            intent.putExtra("hota_Find_New_Version", "normal_Enter_OtaActivity");
        } else if (viewId == R.id.device_setting) {
            intent = new Intent(activity, DeviceSettingActivity.class);
        } else {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case 0:
                ShortNameLogger.debug(TAG,
                    "connect state changed " + ((Integer) event.getData()).intValue());
                // Link-state changes are dropped when another device is the connected one; with no
                // mConnectAddress they are always handled.
                if ((mConnectAddress != null) && !(mConnectAddress.equalsIgnoreCase(
                    SPPClientManager.getInstance().getConnectedAddress()))) {
                    ShortNameLogger.debug(TAG, "connect state changed other device");
                    break;
                }
                switch (((Integer) event.getData()).intValue()) {
                    // While mConnectState is 2 the state is kept, so a drop reported during a
                    // reconnect attempt leaves the connecting UI and the pending timeout in place.
                    case 0:
                        setConnectedUi(false);
                        updateBatteryView(0, 0, false);

                        // 停止刷新电量
                        mHandler.removeCallbacks(mBatteryTask);
                        if (mConnectState != 2) {
                            setConnectState(0);
                        }
                        break;

                    case 3:
                        ShortNameLogger.info(TAG, new String[] {"已连接"});
                        // Reaching state 3 restores the full three-attempt budget and cancels the
                        // timeout, so no disconnect-and-retry follows.
                        mReconnectTimes = 0;
                        setConnectState(3);
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        break;

                    case 2:
                        setConnectState(2);
                        break;

                    default:
                        break;
                }
                break;
            case 7:
                // Only acts for the device this screen manages, and skips everything while
                // ProtocolAPI reports an OTA in progress.
                if ((mConnectAddress != null) && (mConnectAddress.equalsIgnoreCase(
                    SPPClientManager.getInstance().getConnectedAddress()))) {
                    if (!(ProtocolAPI.getInstance().otaing)) {
                        ShortNameLogger.info(TAG, new String[] {"query device info:"});
                        ProtocolAPI.getInstance().initDeviceInfo();
                        if (mHOTAService != null) {
                            mHOTAService.scheduleCheckNewVersion();
                        } else {
                            ShortNameLogger.debug(TAG, "mHOTAService is null");
                        }
                    }
                } else {
                    ShortNameLogger.debug(TAG, "CCMPPassCode changed other device");
                }
                break;
            // 手动重连
            case 8:
                // Event 8 comes from the reconnect view's click. Resetting the counter first gives
                // three fresh attempts even after the retry limit was reached.
                if (!mIsStopped) {
                    mReconnectTimes = 0;
                    reconnectDevice();
                    mReconnectView.setVisibility(View.GONE);
                }
                break;
            // 蓝牙开关状态
            case 12:
                if (!mIsStopped) {
                    int state = ((Integer) event.getData()).intValue();
                    ShortNameLogger.debug(TAG, "bluetooth state change " + state);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            dismissDialog();
                            break;
                        default:
                            break;
                    }
                }
                break;

            // Sent by the connect button of the open-Bluetooth dialog. The settings screen's
            // result returns to onActivityResult under REQUEST_ENABLE_BT.
            case 4099:
                try {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivityForResult(intent, REQUEST_ENABLE_BT);
                } catch (ActivityNotFoundException activityNotFound) {
                    // 系统蓝牙设置页不存在时忽略
                }
                break;
            // Acts only when the screen shows state 0 and the address matches mConnectAddress
            // exactly; DeviceStateRunnable runs on mHandler 10 ms later.
            case 4105:
                if (!mIsStopped) {
                    String address = (String) event.getData();
                    ShortNameLogger.debug(TAG, "handleDeviceStateChange state " + 2);
                    if ((mConnectState == 0) && (address
                        .equals(mConnectAddress))) {
                        dismissDialog();
                        mHandler.postDelayed(
                            new DeviceStateRunnable(this, address), 10);
                    }
                }
                break;
            // Device version info marks the device usable. It stores the versions, switches to
            // connected UI, starts the battery poll, sets the device time, pushes the language and
            // reports registration once if needed.
            case 4096:
                ShortNameLogger.debug(TAG, "initDeviceInfo broadcastFlag ==" + mIsStopped);
                if (!mIsStopped) {
                    DeviceVersion deviceVersion = (DeviceVersion) event.getData();
                    ShortNameLogger.debug(TAG, "initDeviceInfo deviceVersion");
                    if (deviceVersion != null) {
                        mRomVersion = deviceVersion.getDevice_soft_version();
                        mDeviceSn = deviceVersion.getDevice_sn();
                        ShortNameLogger.debug(TAG, "mCurrentRomVersion: " + mRomVersion);

                        String modelId = deviceVersion.getDevice_model();
                        String address = AppUtils.getPreference("BOND_MAC", "");
                        setConnectedUi(true);
                        refreshBattery();
                        ProtocolAPI.getInstance().setTime();
                        ShortNameLogger.debug(TAG, "updateLanguageSetting");

                        // 上传语言
                        if (AppUtils.getBooleanPreference("LANGUAGE_FOLLOW_SYSTEM", true)) {
                            // For example, with LANGUAGE_FOLLOW_SYSTEM unset (default true) and a
                            // Chinese locale, the zh_CN string is sent; any other locale sends
                            // en_GB.
                            String locale = getString(NotificationUtils.isChineseLocale(this) ? R.string.zh_CN : R.string.en_GB);
                            ProtocolAPI.getInstance().updateLanguageSetting(locale);
                        }
                        if (!mIsDeviceRegister) {
                        	reportRegisterInfo(mProductId, mAddress, mRomVersion, deviceVersion.getDevice_version(), mDeviceSn);
                        }
                    }else {
                        ShortNameLogger.error(TAG, "deviceVersion == null");
                    }
                }
                break;

            case 12299:
                refreshUpdateDot();
                break;

			case 20481:
				ShortNameLogger.info(TAG, new String[] {"networkIsConnected"});
				if(mUpdate != null)
					mUpdate.setEnabled(true);
				// dismissDialog closes whatever mDialog holds at this point, not only the network
				// dialog.
				dismissDialog();
				break;
            // 退出该页面
            case 8202:
                finish();
                ShortNameLogger.info(TAG, new String[] {"finish"});
                break;
            // Codes 8202 and 8204 are handled the same way.
            case 8204:
                finish();
                ShortNameLogger.info(TAG, new String[] {"finish"});
                break;
            // Builds the non-cancelable delete confirmation, so only its two buttons close it; the
            // listeners get this activity to act on.
            case 24576:
                if ((mDialog != null) && (mDialog.isShowing())) {
                    mDialog.cancel();
                }
                mDialogBuilder = new CustomDialog.Builder(this);
                mDialogBuilder.setTitle(R.string.eyewear_delete_device);
                mDialogBuilder.setMessage(R.string.dialog_msg_delete_device);
                mDialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW;
                mDialogBuilder.cancelable = false;
                mDialogBuilder.setNegativeButton(R.string.cancel,
                    new EyewearDeleteCancelListener(this));
                mDialogBuilder.setPositiveButton(R.string.btn_delete,
                    new EyewearDeleteConfirmListener(this));
                mDialogBuilder.positiveTextColor = R.color.colorRed;
                mDialog = mDialogBuilder.create();
                if (mDialog != null) {
                    AppUtils.setDialogWindowSize(mDialog.getWindow(),this);
                    mDialog.show();
                }
                break;
            case 24578:
                ShortNameLogger.debug(TAG, "mainpage onevent DeleteDeviceSuccess...");
                // The screen finishes only when the payload is an Intent; an empty or missing
                // "toast" extra shows the literal text "null".
                if (event.getData() instanceof Intent) {
                    String toast = ((Intent) event.getData()).getStringExtra("toast");
                    ToastUtils.showToast(TextUtils.isEmpty(toast) ? "null" : toast, 0);
                    finish();
                }
                break;

            // FAQ
            case 24579:
                ShortNameLogger.info(TAG, new String[] {"dealFaqEvent"});
                try {
                    // The timeout is armed before the request; if building or sending the request
                    // throws, both the dialog and the timeout are undone.
                    mHandler.postDelayed(mFaqTimeOutTask, 15000L);
                    showWaitDialog();
                    if (mFaqRequester == null) {
                        // The requester is created once and reused for later FAQ events.
                        mFaqRequester = new FaqProxyRequester();
                    }
                    mFaqRequester.requestFaq("ZC01", null, null, "OFFE00089326", this);
                } catch (Exception e) {
                    dismissWaitDialog();
                    mHandler.removeCallbacks(mFaqTimeOutTask);
                }
                break;

            case 8198:
                mUpdate.setIsShowUpdate(true);
                ShortNameLogger.info(TAG, new String[] {"mGuid_dot"});
                break;
            case 8199:
                // Three outcomes: state 0 or Bluetooth off shows the prompt and marks the OTA
                // screen pending; state 3 opens it now; any other state, such as 2, does nothing.
                if (isSppState(0) || !(NotificationUtils.isBluetoothEnabled())) {
                    showUserToOpenSystemBluetooth();
                    mPendingOtaOpen = true;
                } else if (isSppState(3)) {
                    Intent intent = new Intent(EyewearMainActivity.this, OTAActivity.class);
                    intent.putExtra("hota_Find_New_Version", AppUtils.getCloudVersion());
                    startActivity(intent);
                }
                break;

            case 12295:
                ShortNameLogger.info(TAG, new String[] {"HotaLoopFindNewVersion"});
                // Without a stored bond MAC the new version is ignored and the dot stays as it
                // was.
                if (!("".equals(AppUtils.getPreference("BOND_MAC", "")))) {
                    mNewVersion = (String) event.getData();
                    mUpdate.setIsShowUpdate(true);
                    ShortNameLogger.info(TAG, new String[] {"HotaLoopFindNewVersion  " + mNewVersion});
                }
                break;
            case 12289:
                ShortNameLogger.debug(TAG, "HotaFindNewVersion");
                mUpdate.setIsShowUpdate(true);
                break;
            case 12298:
                ShortNameLogger.debug(TAG, "HotaBackgroundFindNewVersion");
                break;
            case 12296:
                ShortNameLogger.debug(TAG, "HotaNoNewVersion");
                // Hides the update dot without touching the HAS_NEW_VERSION preference that
                // refreshUpdateDot reads.
                mUpdate.setIsShowUpdate(false);
                break;
            case 28672:
                // Hides the survey tip shown by checkNpsEnable.
                mNpsTipsLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Stores the state, then sets the label and view visibility. State 2 returns before the
     * progress bar is hidden, so the spinner stays up; states 0 and 3 hide it. Any other value is
     * stored but changes no view.
     */
    public final void setConnectState(int connState) {
        mConnectState = connState;
        if (mConnectState == 0) {
            mStateText.setText(getResources().getString(R.string.connect_none));
        } else if (mConnectState == 2) {
            mStateText.setText(getResources().getString(R.string.connecting));
        } else if (mConnectState == 3) {
            mStateText.setText(getResources().getString(R.string.connected));
        }

        switch (connState) {
            case 0:
                mReconnectView.setVisibility(View.VISIBLE);
                mMoreSettingView.setVisibility(View.GONE);
                break;
            case 2:
                mReconnectView.setVisibility(View.GONE);
                mMoreSettingView.setVisibility(View.GONE);
                mRefreshProgressBar.setVisibility(View.VISIBLE);
                return;
            case 3:
                mReconnectView.setVisibility(View.GONE);
                mMoreSettingView.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        mRefreshProgressBar.setVisibility(View.GONE);
    }

    /**
     * 处理注册点击事件
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reback) {
            // finish() follows onBackPressed so the screen closes even if back handling does not
            // finish it.
            onBackPressed();
            finish();
        } else if (id == R.id.more_info) {
            Intent intent = getIntent();
            if(!TextUtils.isEmpty(mNewDeviceName)) {
            	intent.putExtra("device_new_name", mNewDeviceName);
            }

            MoreInfoPopupWindow menu = new MoreInfoPopupWindow(this, intent, mIsNpsSupport, false);
            // Example: a 1080 px toolbar, a 400 px menu and density 3 make 12 dp = 36 px, so
            // offsetX = 1080 - 436 = 644, which puts the menu's right edge 12 dp inside the
            // toolbar's right edge.
            int offsetX = 0;
            int w = mToolbar.getWidth();
            // measure(0, 0) uses an UNSPECIFIED spec, so the content view reports its natural
            // width before the popup is shown.
            menu.getContentView().measure(0, 0);
            offsetX = w
                - (menu.getContentView().getMeasuredWidth() + (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12,
                mToolbar.getResources().getDisplayMetrics()));
            int direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            // In right-to-left layouts the offset is simply 12 dp from the left edge.
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                offsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    12,
                    mToolbar.getResources().getDisplayMetrics());
            }
            menu.showAsDropDown(mToolbar, offsetX, 0);
        } else if (id == R.id.more_setting) {
            // A missing settings activity is ignored, and the click then has no effect.
            try {
                Intent wifi = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(wifi);
            } catch (ActivityNotFoundException activityNotFound) {
            }
        } else if (id == R.id.reconnect) {
            // With Bluetooth off the user is prompted; otherwise the click goes through event 8,
            // which onEvent handles only while the screen is not stopped.
            if (!(NotificationUtils.isBluetoothEnabled())) {
                showUserToOpenSystemBluetooth();
            } else {
                AppUtils.sendEvent(new Event(8, true));
            }
        } else if (id == R.id.tv_nps_tip_no) {
            // Clears the stored flag that checkNpsEnable reads before it asks whether to show the
            // tip, then hides the tip.
            DeviceIdUtils
                .clearNpsFlag(getApplicationContext(), NpsManager.serialNumber);
            mNpsTipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_nps_tip_ok) {
        	// Opening the survey needs a network; without one the same dialog as the update button
        	// is shown.
        	if(!NetworkUtils.isNetworkConnected(EyewearMainActivity.this)) {
        		showWifiUnconnectDialog();
        		ShortNameLogger.info(TAG, new String[] {"网络不可用"});
        	} else {
        		ShortNameLogger.info(TAG, new String[] {"网络可用"});
        		Intent npsIntent = new Intent(EyewearMainActivity.this, NPSActivity.class);
        		startActivity(npsIntent);
        	}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		applyTheme(true);
        super.onCreate(savedInstanceState);
		if (mActivityAnim == null) {
            applyTheme(false);
        }
        NpsManager.setStatusBar(this, getResources().getColor(R.color.color_activity_main), false);
        ShortNameLogger.info(TAG, new String[] {"onCreate"});
        // Publishes this activity through EarphoneAppContext.
        EarphoneAppContext.activity = this;
        Intent intent = getIntent();
        setContentView(R.layout.activity_main_page_activity);

        mToolbar = (ViewGroup) findViewById(R.id.toolbar);
        mRootContentLayout = (LinearLayout) findViewById(R.id.root_content_layout);
        mClickCardRootLayout = (FrameLayout) findViewById(R.id.click_card_framelayout);
        mClickCardContainerImageView = (ImageView) findViewById(R.id.click_card_container);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mStateText = (TextView) findViewById(R.id.state);
        mUpdate = (AdvancedButtonWidget) findViewById(R.id.update);
        mBatteryGlassesText = (TextView) findViewById(R.id.battery_glasses_tx);
        mBatteryBoxText = (TextView) findViewById(R.id.battery_box_tx);
        mStateShow = findViewById(R.id.battery_show);
        mBatteryGlassesPercent = (TextView) findViewById(R.id.battery_glasses_p);
        mBatteryBoxPercent = (TextView) findViewById(R.id.battery_box_p);
        mNpsTipNoView = (TextView) findViewById(R.id.tv_nps_tip_no);
        mNpsTipOkView = (TextView) findViewById(R.id.tv_nps_tip_ok);
        mNpsTipsLayout = findViewById(R.id.rl_nps_tips);
        mDeviceSetting = (AdvancedButtonWidget) findViewById(R.id.device_setting);

        mNpsTipNoView.setOnClickListener(this);
        mNpsTipOkView.setOnClickListener(this);
        mRebackImage = (ImageView) findViewById(R.id.reback);
        mRebackImage.setOnClickListener(this);
        mMoreInfoView = findViewById(R.id.more_info);
        mMoreInfoView.setOnClickListener(this);
        mMoreSettingView = findViewById(R.id.more_setting);
        mMoreSettingView.setOnClickListener(this);
        mReconnectView = findViewById(R.id.reconnect);
        mReconnectView.setOnClickListener(this);
        mRefreshProgressBar = (HwProgressBar) findViewById(R.id.loading_connect);
        mBatteryLineView = findViewById(R.id.line_battery);
        mDeviceSetting.setOnClickListener(new EyewearSettingClickListener(this));
        mUpdate.setOnClickListener(new EyewearMainClickListener(this));

        // Starts in disconnected UI; onResume replaces it with the real link state.
        setConnectedUi(false);
        updateBatteryView(0, 0, false);
        // 绑定服务，用于检查更新接口
        if (mHOTAService == null) {
            Intent miscService = new Intent(this, HOTAService.class);
            bindService(miscService, mClientServiceConnection, BIND_AUTO_CREATE);
        }
        // The client manager is initialised before the address is read, and before onResume asks
        // it for link states.
        ProtocolAPI.getInstance().initClientManager();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = new Handler();
        GoerManager.getInstance().init();
        // 获取需要连接的地址
        if (intent != null) {
            String address = intent.getStringExtra("mac");
            // An address that fails validation leaves mConnectAddress null, so scans, reconnects
            // and state checks treat the device as absent.
            if (address != null && NotificationUtils.isValidMacAddress(address)) {
                mConnectAddress = address;
                ShortNameLogger
                    .debug(TAG, "new device is " + SecurityHelper.maskString(mConnectAddress));
            } else {
                ShortNameLogger.info("invalid mac");
            }
            mDeviceName = intent.getStringExtra("deviceName");

            String region = intent.getStringExtra("region");
            mAddress = address;
            mProductId = intent.getStringExtra("productId");
            mIsDeviceRegister = intent.getBooleanExtra("registered", true);
            ShortNameLogger.debug(TAG, "isDeviceRegister is " + mIsDeviceRegister);
        }

        mTitleView = (TextView) findViewById(R.id.main_page_title);
        // Falls back to the app name when no "deviceName" extra was given.
        mTitleView.setText(TextUtils.isEmpty(mDeviceName) ? getString(R.string.app_name_eyewear) : mDeviceName);

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Both receivers are unregistered in onDestroy, guarded by mReceiverRegired.
        registerReceiver(mProfileStateReceiver, filter);

        IntentFilter bondFilter = new IntentFilter();
        bondFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(mBondStateReceiver, bondFilter);
        mReceiverRegired = true;

        // The survey serial number is derived from the address only when one is present.
        if (!(TextUtils.isEmpty(mConnectAddress))) {
            NpsManager.hashSerialNumber(mConnectAddress);
            NpsManager.model = "CMG0-PERRIER";
        }

        // autoConnect stays off while this screen exists; onDestroy sets it back to true.
        CompGoerApi.getInstance().autoConnect = false;

        String region = DeviceIdUtils.getCachedCountryCode(this);
        ShortNameLogger.debug(TAG, "region is " + region);
        // OVERSEA and FOREIGNCLOUD disable the survey and always request the server config; other
        // regions request it only when no update server URL is cached.
        if("OVERSEA".equalsIgnoreCase(region) || "FOREIGNCLOUD".equalsIgnoreCase(region)) {
        	mIsNpsSupport = false;
        	GoerManager.getInstance().requestServerConfig(true, this);
        } else {
        	if(AppUtils.getUpdateServerUrl() == null) {
        		GoerManager.getInstance().requestServerConfig(true, this);
        	}
        }
        // The survey check needs an address, a survey URL and survey support. If the host URL is
        // not known yet, it is fetched first and the check runs on success; a failure only logs.
        if (!(TextUtils.isEmpty(mConnectAddress)) && (AppUtils.getSurveyUrl() != null)
            && (mIsNpsSupport)) {
            if (null != AppUtils.surveyServerUrl) {
                ShortNameLogger.info(TAG, new String[] {"checkNpsEnable null != UserInfo.getNpsHostUrl()"});
                checkNpsEnable();
            } else {
                ShortNameLogger.info(TAG, new String[] {"checkNpsEnable null == UserInfo.getNpsHostUrl()"});
                NpsManager.requestNpsUrl(new NpsResultCallback() {
                    @Override
                    public void onFailure(int errorCode) {
                        ShortNameLogger.info(TAG, new String[] {
                            "checkNpsEnable requestNpsUrl ==" + errorCode});
                    }

                    @Override
                    public void onSuccess() {
                        ShortNameLogger.info(TAG, new String[] {"oncreat requestNpsUrl success"});
                        checkNpsEnable();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        ShortNameLogger.debug(TAG, "onDestroy");
        CompGoerApi.getInstance().autoConnect = true;
        // The binding made in onCreate is released here, whether or not the service reference
        // is currently held.
        unbindService(mClientServiceConnection);
        mHOTAService = null;

        GoerManager.getInstance().release();
        try {
            // IllegalArgumentException from an unregister is caught and logged, so the rest of the
            // teardown still runs.
            if (mReceiverRegired) {
                unregisterReceiver(mProfileStateReceiver);
                unregisterReceiver(mBondStateReceiver);
            }
        } catch (IllegalArgumentException e) {
            ShortNameLogger.error(TAG, "unRegProfileReceiver fail");
        }
        if (mHandler != null) {
            // Passing null removes every pending callback and message, including the connect
            // timeout and any delayed connect runnable.
            mHandler.removeCallbacksAndMessages(null);
        }
        mBluetoothAdapter = null;
        dismissDialog();
        dismissWaitDialog();
        // 清空地址记录
        SessionHolder.getInstance().lastAddress = "";
        // Clears the shared reference only if it still points here, so a newer instance that
        // replaced it is left alone.
        if (EarphoneAppContext.activity == this) {
            EarphoneAppContext.activity = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStopped = false;
        dismissWaitDialog();
        ShortNameLogger.debug(TAG, "onResume");
        ShortNameLogger.debug(TAG, "initialDeviceState");
        if ((isSppState(3))) {
            setConnectState(3);
            setConnectedUi(true);
            refreshBattery();
            String address = AppUtils.getPreference("BOND_MAC", "");
            ShortNameLogger.debug(TAG, "init 已连接");
        } else if ((isSppState(2))) {
            setConnectState(2);
            ShortNameLogger.debug(TAG, "init 连接中");
        } else if ((isSppState(0))
            || (isSppState(-1))) {
            setConnectState(0);
            setConnectedUi(false);
            ShortNameLogger.debug(TAG, "init 未连接");
        }
        // Without a valid address the state UI above is still applied, but no reconnect is
        // attempted.
        if (!(NotificationUtils.isValidMacAddress(mConnectAddress))) {
            ShortNameLogger.error(TAG, "address is not valid");
            return;
        }
        // 重连
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            // Bluetooth off ends here with the prompt, and no scan is started.
            if (!(mBluetoothAdapter.isEnabled())) {
                showUserToOpenSystemBluetooth();
                return;
            }
            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mConnectAddress);
            if (!(isSppState(3))) {
                mReconnectTimes = 0;
                // A bonded device is looked for by the scan, and mDeviceScanListener decides
                // between connecting and showing reconnect; an unbonded one gets the settings
                // entry instead.
                if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    ShortNameLogger.debug(TAG, "device not bond");
                    SPPClientManager.getInstance().getDeviceList(mDeviceScanListener);
                } else {
                    mReconnectView.setVisibility(View.GONE);
                    mMoreSettingView.setVisibility(View.VISIBLE);
                }
                // Any dialog in mDialog, such as the retry dialog, is closed once the
                // not-connected path has been taken.
                dismissDialog();
            }
        }
    }

    @Override
    public void onStop() {
        ShortNameLogger.debug(TAG, "onStop");
        super.onStop();
        mIsStopped = true;
        mHandler.removeCallbacks(mBatteryTask);
        dismissWaitDialog();
        mHandler.removeCallbacks(mFaqTimeOutTask);
    }

    /**
     * Shows a non-cancelable notice whose only button re-enables the update button that
     * handleButtonClick disabled.
     */
    public final void showWifiUnconnectDialog() {
        if ((mDialog != null) && (mDialog.isShowing())) {
            mDialog.cancel();
        }
        mDialogBuilder = new CustomDialog.Builder(EyewearMainActivity.this);
        mDialogBuilder.setMessage(R.string.wifi_state);
        mDialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        mDialogBuilder.cancelable = false;
        mDialogBuilder.setPositiveButton(R.string.btn_known, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mUpdate.setEnabled(true);
            }
        });
        mDialog = mDialogBuilder.create();
        if (mDialog != null) {
        	AppUtils.setDialogWindowSize(mDialog.getWindow(),this);
            mDialog.show();
        }
    }

    // 进入页面检查NPS状态
    public final void checkNpsEnable() {
        boolean npsFlag = (DeviceIdUtils
            .getNpsFlag(getApplicationContext(), NpsManager.serialNumber));
        if (npsFlag) {
            NpsManager.checkNpsEnable(new NpsEnableCallback() {
                @Override
                public void onResult(boolean enable) {
                    ShortNameLogger.info(TAG, new String[] {"checkNpsEnable ==" + enable});
                    if (enable) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mNpsTipsLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    ShortNameLogger.info(TAG, new String[] {"checkNpsEnable errorCode==" + errorCode});
                }
            });
        } else {
            ShortNameLogger.info(TAG, new String[] {"nps is already reject or submited"});
        }
    }

    // 获取设备电量
    public final void refreshBattery() {
        ProtocolAPI.getInstance().getDeviceBattery(new RequestCallback2() {
            @Override
            public void onSuccess(Object battery) {
                final BatteryInfo batteryinfo = (BatteryInfo) battery;
                AppUtils.saveBatteryInfo(batteryinfo, mConnectAddress);
                EyewearMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The glasses show the lower of the two sides; for example, left 80 and
                        // right 65 display 65.
                        int glassesBattery = Math.min(batteryinfo.getLeft_battery(), batteryinfo
                            .getRight_battery());
                        int boxBattery = batteryinfo.getBox_battery();
                        updateBatteryView(glassesBattery, boxBattery, true);
                    }
                });
            }

            @Override
            public void onFailure(int error) {
                EyewearMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed read shows dashes and dimmed views, as if disconnected, until
                        // the next poll.
                        updateBatteryView(0, 0, false);
                    }
                });
            }
        });
        mHandler.removeCallbacks(mBatteryTask);
        mHandler.postDelayed(mBatteryTask, 30000L);
    }

    /*
     * 重连
     * */
    public final void reconnectDevice() {
        if (mBluetoothAdapter == null) {
            // A missing default adapter means the device has no Bluetooth, so nothing is
            // attempted.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                ShortNameLogger.debug(TAG, "mBluetoothAdapter is null");
                return;
            }
        }
        if (!(mBluetoothAdapter.isEnabled())) {
            ShortNameLogger.debug(TAG, "bluetooth is disable");
            setConnectState(0);
            showUserToOpenSystemBluetooth();
            return;
        }

        ShortNameLogger.debug(TAG, "reConnectDevice mReconnectTimes is " + mReconnectTimes);
        // 重连定时器处理
        mHandler.removeCallbacks(mConnectTimeoutTask);
        if (mReconnectTimes < 3) {
            mReconnectTimes = mReconnectTimes + 1;
            if (mConnectAddress != null) {
                setConnectState(2);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mConnectAddress == null) {
                            ShortNameLogger.debug(TAG, "connectDevice mConnectAddress is null");
                            return;
                        }
                        if (mBluetoothAdapter == null) {
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        }
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mConnectAddress);
                        // 开启超时定时器
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        mHandler
                            .postDelayed(mConnectTimeoutTask, 10000L);
                        setConnectState(2);

                        // An unbonded device is bonded first; mBondStateReceiver connects the
                        // profile when BOND_BONDED arrives, within the same 10 s timeout.
                        if (mBluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                            ShortNameLogger.debug(TAG, "connectSpp not bond");
                            mBluetoothDevice.createBond();
                        } else {
                            SPPClientManager.getInstance().connectDevice(mConnectAddress);
                        }
                    }
                }, 3000L);
            } else {
                ShortNameLogger.debug(TAG, "reConnectDevice address is null");
            }
        } else {
            // The retry budget is used up. If the screen is not finishing, a non-cancelable dialog
            // offers cancel or retry through listeners that get this activity.
            setConnectState(0);
            if (!(isFinishing())) {
                if ((mDialog != null) && (mDialog.isShowing())) {
                    mDialog.cancel();
                }
                mDialogBuilder = new CustomDialog.Builder(this);
                mDialogBuilder.message = String.format(
                    getResources().getString(R.string.connect_time_out), 1, 2, 3);
                mDialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
                mDialogBuilder.cancelable = false;
                mDialogBuilder.setNegativeButton(R.string.cancel,
                    new EyewearDialogClickListener(this));
                mDialogBuilder.setPositiveButton(R.string.retry,
                    new EyewearRetryListener(this));
                mDialog = mDialogBuilder.create();
                if (mDialog != null) {
                    AppUtils.setDialogWindowSize(mDialog.getWindow(),this);
                    mDialog.show();
                }
            }
        }
    }

    /**
     * Uses its own slot, mWaittingDialog, so a loading dialog can overlap whatever mDialog shows.
     */
    public final void showWaitDialog() {
        // 生成 Dialog
        if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
            mWaittingDialog.cancel();
        }
        mWaitDialogBuilder = new CustomDialog.Builder(this);
        mWaitDialogBuilder.setMessage(R.string.wait_dialog_message);
        mWaitDialogBuilder.style = CustomDialog.STYLE.LOADING;
        mWaittingDialog = mWaitDialogBuilder.create();
        if (mWaittingDialog != null) {
            AppUtils.setDialogWindowSize(mWaittingDialog.getWindow(),this);
            mWaittingDialog.show();
        }
    }

    /**
     * Skipped while finishing. Otherwise it replaces mDialog with a non-cancelable prompt whose
     * connect button sends event 4099 to open the system Bluetooth settings.
     */
    public final void showUserToOpenSystemBluetooth() {
        if (isFinishing()) {
            return;
        }
        ShortNameLogger.debug(TAG, "showUserToOpenSystemBluetooth");
        if ((mDialog != null) && (mDialog.isShowing())) {
            mDialog.cancel();
        }
        mDialogBuilder = new CustomDialog.Builder(this);
        mDialogBuilder.setMessage(R.string.open_system_bluetooth);
        mDialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        mDialogBuilder.cancelable = false;
        mDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialogBuilder.setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppUtils.sendEvent(new Event(4099, true));
            }
        });
        mDialog = mDialogBuilder.create();
        if (mDialog != null) {
            AppUtils.setDialogWindowSize(mDialog.getWindow(),this);
            mDialog.show();
        }
    }

    /**
     * 查询设备版本信息
     */
    public static void queryDeviceInfoForInit(EyewearMainActivity activity) {
        ShortNameLogger.debug(TAG, "queryDeviceInfoForInit");
        ProtocolAPI.getInstance().getDeviceVersion(new DeviceInfoQueryCallback(activity));
    }

    /**
     * Puts only the non-null values into the intent. It passes the intent to the bond listener
     * when there is one and marks the device registered either way, so event 4096 will not call it
     * again.
     */
    public final void reportRegisterInfo(String productId, String mac, String fire, String hard,
    		String sn) {
      	ShortNameLogger.debug(TAG, "reportRegisterInfo");
    	Intent intent = new Intent();
    	if(productId != null ) {
    		intent.putExtra("productId", productId);
    	}
    	if(mac != null) {
    		intent.putExtra("mac", mac);
    	}
    	if(fire != null) {
    		intent.putExtra("firmwareVersion", fire);
    	}
    	if(hard != null) {
    		intent.putExtra("hardwareVersion", hard);
    	}
    	if(sn != null) {
    		intent.putExtra("deviceSn", sn);
    	}
		if(CompGoerApi.getInstance () != null && CompGoerApi.getInstance().bondListener != null) {
			((AccessoryBondListener) CompGoerApi.getInstance().bondListener).registerDeviceFromIntent(intent);
		}
    	mIsDeviceRegister = true;
    }

    /**
     * 更新电量
     *
     * @param glassesBattery 眼镜电量
     * @param boxBattery 充电盒电量
     * @param isConnect 是否已连接
     */
    public final void updateBatteryView(int glassesBattery, int boxBattery, boolean isConnect) {
        // 最小电量
        int minBattery = glassesBattery;
        if (isConnect) {
            String leftRight = String.format(Locale.getDefault(), "%d", minBattery);
            String box = String.format(Locale.getDefault(), "%d", boxBattery);
            mBatteryGlassesText.setAlpha(1.0f);
            mBatteryBoxText.setAlpha(1.0f);
            mStateShow.setAlpha(1.0f);
            if (minBattery <= 100 && minBattery >= 0) {
                mBatteryGlassesText.setText(leftRight);
                mBatteryGlassesPercent.setVisibility(View.VISIBLE);
                mBatteryGlassesPercent.setText(DeviceIdUtils.getPercentSign(this));
            } else {
                mBatteryGlassesText.setText("--");
                mBatteryGlassesPercent.setVisibility(View.GONE);
            }
            if (boxBattery <= 100 && boxBattery >= 0) {
                mBatteryBoxText.setText(box);
                mBatteryBoxPercent.setVisibility(View.VISIBLE);
                mBatteryBoxPercent.setText(DeviceIdUtils.getPercentSign(this));
                // Returning here keeps the box percent sign visible; every other path falls
                // through to hide it.
                return;
            } else {
                mBatteryBoxText.setText("--");
            }
        } else {
            mBatteryGlassesText.setAlpha(0.3f);
            mBatteryBoxText.setAlpha(0.3f);
            mStateShow.setAlpha(0.3f);
            mBatteryGlassesText.setText("--");
            mBatteryBoxText.setText("--");
            mBatteryGlassesPercent.setVisibility(View.GONE);
        }
        mBatteryBoxPercent.setVisibility(View.GONE);
    }

    /**
     * 设置连接状态对应UI显示
     */
    public final void setConnectedUi(boolean isConnect) {
        if (isConnect) {
            mUpdate.setConnectState(true);
            mDeviceSetting.setConnectState(true);
            mBatteryLineView.setAlpha(0.2f);
            // On connect the dot is restored from the stored HAS_NEW_VERSION preference rather
            // than left as it was.
            refreshUpdateDot();
        }else {
            mDeviceSetting.setConnectState(false);
            mUpdate.setConnectState(false);
            mUpdate.setIsShowUpdate(false);
            mBatteryLineView.setAlpha(0.04f);
            updateBatteryView(0, 0, false);
        }
    }

    /**
     * With no address the link counts as state 0, so isSppState(0) is true and isSppState(3) is
     * false; with an address, SPPClientManager's state for it is compared.
     */
    public final boolean isSppState(int state) {
        int connState = 0;
        if (mConnectAddress != null) {
            connState = SPPClientManager.getInstance().getConnectStateByAddress(mConnectAddress);
            ShortNameLogger.debug(TAG, "spp state: " + connState);
        }
        if (state == connState) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    /**
     * Reflects the stored HAS_NEW_VERSION preference; event 12299 and connecting re-read it.
     */
    public final void refreshUpdateDot() {
        boolean hasNewVersion = AppUtils.getBooleanPreference("HAS_NEW_VERSION", false);
        if (hasNewVersion) {
            mUpdate.setIsShowUpdate(true);
        } else {
            mUpdate.setIsShowUpdate(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if ((isSppState(3)) && mPendingOtaOpen) {
                    Intent intent = new Intent(EyewearMainActivity.this, OTAActivity.class);
                    intent.putExtra("hota_Find_New_Version", AppUtils.getCloudVersion());
                    startActivity(intent);
                    mPendingOtaOpen = false;
                }
                break;
            case 20:
                if (data != null) {
                    mNewDeviceName = data.getStringExtra("device_name");
                    if (!TextUtils.isEmpty(mNewDeviceName)) {
                        mTitleView.setText(mNewDeviceName);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ShortNameLogger.debug(TAG, "Mainpageactivity onbackpressed");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ShortNameLogger.debug(TAG, "onConfigurationChanged");
        if ((mDialog != null) && (mDialog.isShowing())) {
            mDialog.cancel();
            if (mDialogBuilder != null) {
                mDialog = mDialogBuilder.create();
                AppUtils.setDialogWindowSize(mDialog.getWindow(),this);
                mDialog.show();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Clears the slot after dismissing, so later null checks see no dialog.
     */
    public final void dismissDialog() {
        ShortNameLogger.debug(TAG, "dismissDialog");
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /**
     * The reference is cleared only when the dialog was showing.
     */
    public final void dismissWaitDialog() {
        if (mWaittingDialog != null) {
            if (mWaittingDialog.isShowing()) {
                mWaittingDialog.dismiss();
                mWaittingDialog = null;
            }
        }
    }
}
