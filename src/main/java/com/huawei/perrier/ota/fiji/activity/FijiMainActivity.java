/*
 * Runs the main screen for one Bluetooth device, whose MAC address comes from the launch intent's
 * "mac" extra. It follows that device's SPP link, reconnects on its own, shows battery and feature
 * switches, and sends card taps to feature screens. Bond and A2DP/headset broadcasts, the Handler,
 * delayed Runnables and onEvent codes all lead into setConnectionState and setConnectState, which
 * update the views from connectAddress and connectState. Connection attempts go through
 * reconnectDevice and checkBondAndConnect, limited by a retry counter and a 10-second timeout
 * task. When device info arrives, the code restarts battery polling, syncs time and language,
 * reports registration, schedules a version check and refreshes switch states.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cafebabe.ActionStateGetUtils;
import cafebabe.ActionStateListener;
import cafebabe.EarphoneAppContext;
import cafebabe.AppUtils;
import cafebabe.ConnectFailCancelListener;
import cafebabe.ConnectFailRetryListener;
import cafebabe.DeleteDeviceCancelListener;
import cafebabe.DeleteDeviceConfirmListener;
import cafebabe.DeviceInfoQueryCallback;
import cafebabe.DeviceListCallback;
import cafebabe.DeviceRegisterReporter;
import cafebabe.FaqProxyRequester;
import cafebabe.GoerManager;
import cafebabe.ShortNameLogger;
import cafebabe.MoreInfoPopupWindow;
import cafebabe.NotificationUtils;
import cafebabe.DeviceIdUtils;
import cafebabe.NpsEnableCallback;
import cafebabe.NpsManager;
import cafebabe.ProfileConnectedTask;
import cafebabe.NpsResultCallback;
import cafebabe.SessionHolder;
import cafebabe.ToastUtils;
import cafebabe.WearStateCallback;

import com.huawei.android.bluetooth.BtTwsWearDetectionEx;
import com.huawei.perrier.R;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.fiji.touchsettings.TouchSettingsActivity;
import com.huawei.perrier.ota.spp.client.SppClientService;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.BatteryInfo;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.activity.NPSActivity;
import com.huawei.perrier.support.view.CustomDialog;
import com.huawei.perrier.support.widget.AdvancedButtonWidget;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import cafebabe.WindowUtils;
import cafebabe.SecurityHelper;
import cafebabe.NetworkUtils;
import cafebabe.RequestCallback2;

/**
 * 应用主界面
 */
public class FijiMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FijiMainActivity";

    /**
     * The only message handleMessage acts on. The profile receivers post it 1000 ms after an A2DP
     * or headset connection to the current device, removing any pending copy first.
     */
    private static final int MSG_QUERY_CONNECT = 0;

    /**
     * Link states, compared with SPPClientManager.getConnectStateByAddress by isSppState. Value 1
     * is not used here, and initialDeviceState also treats -1 as unconnected.
     */
    private static final int SPP_UNCONNECTED = 0;

    private static final int SPP_CONNECTING = 2;

    private static final int SPP_CONNECTED = 3;

    /**
     * 1000 ms: the delay before the profile-connected query and before re-checking the bond after
     * an SPP drop. Divided by 20 it gives the 50 ms delay before ProfileConnectedTask runs.
     */
    private static final int RECONNECT_DELAY_SHORT = 1000;

    /**
     * 3000 ms wait before each scheduled reconnect attempt in reconnectDevice.
     */
    private static final int RECONNECT_DELAY_LONG = 3000;

    /**
     * Battery levels above this, or below zero, are shown as "--" with the percent sign hidden.
     */
    private static final int TXT_BATTERY_MAX = 100;

    private static final int STR_NULL = R.string.connect_none;

    /**
     * Number of attempts reconnectDevice schedules before it shows the connection-failure dialog;
     * reconnectTimes counts up to it.
     */
    private static final int MAX_RECONNECT_TIME = 3;

    /**
     * 10000 ms: if connectTimeoutTask is still pending after this long, it drops the link and
     * calls reconnectDevice, which uses up one attempt.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    /**
     * Request code for the system Bluetooth settings screen opened by event 4099. On return,
     * onActivityResult may open a pending OTA.
     */
    private static final int SYSTEM_BLUETOOTH_REQUEST_CODE = 1;

    /**
     * onActivityResult reads a "device_name" extra for this request code and shows it as the page
     * title.
     */
    private static final int DEVICE_NAME_REQUEST_CODE = 20;

    /**
     * Set by event 8199 when OTA was asked for without a usable link. Cleared after OTAActivity is
     * started on return from Bluetooth settings with SPP connected.
     */
    public boolean pendingOta = false;

    /**
     * True from onPause/onStop until onResume. Receivers, the battery poll and several event codes
     * skip their work while it is set.
     */
    public boolean isBackground = false;

    /**
     * Cleared in onCreate for the OVERSEA and FOREIGNCLOUD regions. It gates the NPS check, goes
     * to the more-info popup and is copied to SppClientService.
     */
    public boolean isDomestic = true;

    /**
     * Created on the main thread, so all delayed tasks here run on the UI thread. onDestroy
     * removes every callback and message it holds.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_QUERY_CONNECT) {
                // Reads connectAddress into a local; with no device address there is nothing to
                // connect.
                String address = connectAddress;
                if (address == null) {
                    return;
                }
                ShortNameLogger.info(TAG, "handleDeviceStateChange state 2");
                // The SPP connect is attempted only while SPP is still unconnected. The receiver
                // above already matched the profile address to connectAddress ignoring case.
                if (connectState == SPP_UNCONNECTED && address.equals(connectAddress)) {
                    // Closes whatever sits in the dialog slot, such as the open-Bluetooth or
                    // failure prompt, before ProfileConnectedTask runs 1000 / 20 = 50 ms later.
                    dismissDialog();
                    handler.postDelayed(new ProfileConnectedTask(FijiMainActivity.this, address),
                            RECONNECT_DELAY_SHORT / 20);
                }
            }
        }
    };

    public ImageView rebackButton;

    public TextView mainPageTitle;

    public TextView stateText;

    public HwProgressBar loadingProgress;

    /**
     * Host view whose single child initContentLayout replaces on create and on each configuration
     * change.
     */
    public LinearLayout contentLayout;

    public AdvancedButtonWidget deviceSettingButton;

    public AdvancedButtonWidget smartRespectButton;

    public AdvancedButtonWidget findGlassesButton;

    public AdvancedButtonWidget phoneCallButton;

    public AdvancedButtonWidget hdRecordingButton;

    public AdvancedButtonWidget wearDetectionButton;

    public AdvancedButtonWidget helpButton;

    public AdvancedButtonWidget updateButton;

    public AdvancedButtonWidget pairNewDeviceButton;

    public RelativeLayout batteryLayout;

    public TextView batteryNumberText;

    public TextView batteryUnitText;

    public ImageView batteryIcon;

    public TextView npsTipNoView;

    public TextView npsTipOkView;

    public View npsTipsLayout;

    public View moreInfoView;

    /**
     * Reconnect prompt shown in the unconnected state. Tapping it sends event 8, or asks to open
     * Bluetooth if it is off.
     */
    public View reconnectView;

    public View rootContentView;
    public LinearLayout topContainer;
    public FrameLayout frameContainer;
    public ImageView screenshotView;

    /**
     * Row that setConnectState shows only when NotificationUtils.getApiLevel() is 11 or more.
     */
    public View itemHeightVersion;

    public ViewGroup toolbar;

    /**
     * Loading dialog for FAQ requests. It is closed by faqTimeoutTask after 15 s, by onResume and
     * onStop, or when starting the request throws.
     */
    public CustomDialog loadingDialog;

    public CustomDialog.Builder loadingBuilder;

    /**
     * The one general dialog slot. Each new prompt cancels the one showing, and dialogBuilder
     * keeps its builder so onConfigurationChanged can rebuild it.
     */
    public CustomDialog dialog;

    public CustomDialog.Builder dialogBuilder;

    public LayoutInflater layoutInflater;

    public String romVersion;

    public String deviceSn;

    public String deviceName;

    /**
     * Name returned with DEVICE_NAME_REQUEST_CODE. It is put into the intent given to the
     * more-info popup as "device_new_name".
     */
    public String newDeviceName;

    public BluetoothAdapter bluetoothAdapter;

    public BluetoothDevice remoteDevice = null;

    /**
     * Raw "mac" extra, kept even when it fails validation. Only the registration report uses it.
     */
    public String mac = "";

    public String productId = "";

    /**
     * Taken from the "registered" extra, default true. When false, the next device-info event
     * reports registration, and reportRegisterInfo sets it back to true.
     */
    public boolean isRegistered = true;

    /**
     * Attempts made in the current reconnect series. It is reset to 0 on SPP connection, by event
     * 8 and by onResume when not connected.
     */
    public int reconnectTimes = 0;

    /**
     * Validated MAC of the device this screen serves, or null if the launch intent held no valid
     * "mac". Most state checks and preference keys are built from it.
     */
    public String connectAddress = null;

    /**
     * Payload of event 12295. It is stored only when a non-empty BOND_MAC preference exists.
     */
    public String newVersionInfo;

    /**
     * Last state passed to setConnectionState. It can differ from SPPClientManager's live state,
     * which isSppState reads instead.
     */
    public int connectState = SPP_UNCONNECTED;

    /**
     * Set after both receivers are registered in onCreate, so onDestroy unregisters them only in
     * that case.
     */
    public boolean receiversRegistered = false;

    public HOTAService hotaService;

    public ActionStateGetUtils actionStateUtils;

    /**
     * Created on the first FAQ request and reused after that.
     */
    public FaqProxyRequester faqHelper = null;

    /**
     * Address from the latest profile broadcast that carried a device. It is set before the name
     * check, so it also changes for broadcasts that are then ignored.
     */
    public String connectedAddress;

    /**
     * 广播接收器
     */
    public BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        /**
         * 接收广播
         *
         * @param context context
         * @param intent intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                return;
            }
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || TextUtils.isEmpty(device.getAddress())) {
                ShortNameLogger.info(TAG, "device == null or device.address == null");
                return;
            }
            // EXTRA_BOND_STATE holds the current bond state. The BOND_BONDED case therefore runs
            // once bonding with a device has finished.
            int oldState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            ShortNameLogger.info(TAG, "bond state changed " + oldState + "address is "
                    + SecurityHelper.maskString(device.getAddress()));
            // 处理绑定相关事宜
            switch (oldState) {
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // The profile connect starts only in the foreground and only when the bonded
                    // device matches connectAddress ignoring case; bonds of other devices are just
                    // logged.
                    boolean isValid = !isBackground
                            && device.getAddress().equalsIgnoreCase(connectAddress);
                    if (isValid) {
                        FijiMainActivity.this.connectProfile();
                        break;
                    }
                    ShortNameLogger.info(TAG, "other device bond change");
                    break;
                default:
                    break;
            }
        }
    };

    // 监听耳机连接状态改变

    public BroadcastReceiver profileStateReceiver = new BroadcastReceiver() {
        // Fires for A2DP and headset connection changes registered in onCreate. Both profiles lead
        // to the same delayed MSG_QUERY_CONNECT.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            if (DeviceIdUtils.sIntentFlag) {
                ShortNameLogger.info(TAG, "connect state change ota activity");
            }
            String name = device.getName();
            connectedAddress = device.getAddress();
            // Broadcasts for devices with no name or address are dropped, after connectedAddress
            // has already been updated.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(connectedAddress)) {
                return;
            }
            if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                ShortNameLogger.info(TAG, "a2dp connect state=" + state);
                if (state == BluetoothProfile.STATE_CONNECTED
                        && connectedAddress.equalsIgnoreCase(connectAddress)) {
                    // Removing the pending message before posting means several profile connects
                    // in a row, e.g. A2DP then headset, produce one query 1000 ms after the last
                    // one.
                    handler.removeMessages(MSG_QUERY_CONNECT);
                    handler.sendEmptyMessageDelayed(MSG_QUERY_CONNECT, RECONNECT_DELAY_SHORT);
                }
            } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                ShortNameLogger.info(TAG, "headset connect state=" + state);
                if (state == BluetoothProfile.STATE_CONNECTED
                        && connectedAddress.equalsIgnoreCase(connectAddress)) {
                    handler.removeMessages(MSG_QUERY_CONNECT);
                    handler.sendEmptyMessageDelayed(MSG_QUERY_CONNECT, RECONNECT_DELAY_SHORT);
                }
            }
        }
    };

    // 以下为连接状态部分
    // 刷新电量

    public Runnable batteryRefreshTask = new Runnable() {
        // Posted by requestBatteryInfo every 30 s. It is removed on disconnect, in onStop and in
        // onDestroy.
        @Override
        public void run() {
            ShortNameLogger.info(TAG, "refresh battery");
            // In the background the poll stops here, because only requestBatteryInfo reposts this
            // task. initialDeviceState or device info restarts it later.
            if (!isBackground) {
                requestBatteryInfo();
            }
        }
    };

    // 重连超时

    public Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            ShortNameLogger.info(TAG, "connect timeout");
            // Drops the link through AppUtils.disconnectDevice and retries. reconnectDevice counts
            // this as one of its MAX_RECONNECT_TIME attempts or shows the failure dialog.
            if (connectAddress != null) {
                AppUtils.disconnectDevice();
                reconnectDevice();
            }
        }
    };

    // 弹窗超时关闭

    public Runnable faqTimeoutTask = new Runnable() {
        // Posted by startFaq with a 15000 ms delay, so the loading dialog cannot stay open
        // indefinitely.
        @Override
        public void run() {
            dismissLoadingDialog();
        }
    };

    /**
     * Takes switch states reported through ActionStateGetUtils, from queryActionStates directly or
     * through WearStateCallback. It applies them on the UI thread and stores each through AppUtils
     * for connectAddress. Type 0 drives the wear button, 1 HD recording, 2 the phone-call button
     * and 3 the greeting button.
     */
    public ActionStateListener stateListener = new ActionStateListener() {
        @Override
        public void onStateChanged(int type, boolean isSupport) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 0) {
                        wearDetectionButton.setIsOpen(isSupport);
                        AppUtils.setWearEnabled(connectAddress, isSupport);
                    } else if (type == 2) {
                        phoneCallButton.setIsOpen(isSupport);
                        AppUtils.setVolumeEnabled(connectAddress, isSupport);
                    } else if (type == 3) {
                        // For type 3 the button is only switched off here. Turning it on with a
                        // language label happens in initialDeviceState through setOpenStatus.
                        if (!isSupport) {
                            smartRespectButton.setIsOpen(false);
                        }
                        AppUtils.setGreetEnabled(connectAddress, isSupport);
                    } else if (type == 1) {
                        hdRecordingButton.setIsOpen(isSupport);
                        AppUtils.setRecordEnabled(connectAddress, isSupport);
                    }
                }
            });
        }
    };

    /**
     * Receives the bonded-device list requested by checkBondAndConnect. If connectAddress is in it
     * (matched ignoring case), the 10 s timeout is armed, the state becomes connecting, and
     * AppUtils sends to and records that address. Otherwise the reconnect prompt appears while
     * unconnected and the battery row is hidden.
     */
    public DeviceListCallback deviceListListener = new DeviceListCallback() {
        @Override
        public void onDevicesFound(ArrayList<BluetoothDevice> bondedDevices) {
            boolean isDevicefound = false;
            // A null or empty list changes no state; only the profile release below runs.
            if (bondedDevices != null && bondedDevices.size() > 0) {
                for (BluetoothDevice device : bondedDevices) {
                    ShortNameLogger.info(TAG, "foud device is " + device.getAddress());
                    if (connectAddress.equalsIgnoreCase(device.getAddress())) {
                        isDevicefound = true;
                        break;
                    }
                }

                ShortNameLogger.info(TAG, "foud device is " + isDevicefound);
                if (isDevicefound) {
                    // Removing before posting keeps a single pending connectTimeoutTask, so the 10
                    // s count restarts from this point.
                    handler.removeCallbacks(connectTimeoutTask);
                    handler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT);
                    setConnectionState(SPP_CONNECTING);
                    AppUtils.sendMessage(connectAddress);
                    AppUtils.setBondMac(connectAddress);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (connectState == SPP_UNCONNECTED) {
                                // The prompt appears only if no attempt is already running; the
                                // battery row is hidden in any case.
                                reconnectView.setVisibility(View.VISIBLE);
                            }
                            batteryLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
            // The query's profile proxies are released on every result, including an empty or null
            // list.
            SPPClientManager.getInstance().closeProfiles();
        }
    };

    /**
     * Binding made in onCreate. hotaService lets the device-info event schedule a version check,
     * and it is nulled on disconnect and in onDestroy.
     */
    public ServiceConnection hotaConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hotaService = ((HOTAService.LocalBinder) service).getService();
            ShortNameLogger.info(TAG, "HOTAService bond");
            // Device info is queried only if SPP was already connected when the service bound. The
            // 500 ms delay and the DeviceIdUtils.sIntentFlag check skip it while an OTA is in progress.
            if (FijiMainActivity.this.isSppState(SPP_CONNECTED)) {
                // Posted to the UI handler, so the query runs on the main thread half a second
                // after binding.
                FijiMainActivity.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!DeviceIdUtils.sIntentFlag) {
                            queryDeviceInfoForInit(FijiMainActivity.this);
                        }
                    }
                }, 500L);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hotaService = null;
        }
    };

    /**
     * 查询设备信息用于初始化
     */
    public static void queryDeviceInfoForInit(FijiMainActivity activity) {
        // Clears ProtocolAPI's earlier query state before a new device-info query. The result goes
        // to a DeviceInfoQueryCallback that holds this activity.
        ShortNameLogger.info(TAG, "queryDeviceInfoForInit");
        ProtocolAPI instance = ProtocolAPI.getInstance();
        instance.resetQuery();
        instance.queryDeviceInfo(new DeviceInfoQueryCallback(activity));
    }

    /**
     * 重连
     */
    public final void reconnectDevice() {
        // Falls back to the default adapter if the field is null, as after onDestroy. With no
        // adapter at all nothing is tried and reconnectTimes stays unchanged.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter == null) {
            ShortNameLogger.info(TAG, "mBluetoothAdapter is null");
            return;
        }
        // Bluetooth off: the state becomes unconnected and the user is asked to turn it on; the
        // attempt counter is not used up.
        if (!bluetoothAdapter.isEnabled()) {
            ShortNameLogger.info(TAG, "bluetooth is disable");
            setConnectionState(SPP_UNCONNECTED);
            showOpenBluetoothDialog();
            return;
        }
        ShortNameLogger.info(TAG, "reConnectDevice mReconnectTimes is " + reconnectTimes);
        // Cancels any pending timeout, so an older attempt cannot start another retry while this
        // one waits.
        handler.removeCallbacks(connectTimeoutTask);
        // Example: starting from 0, three calls schedule attempts 1, 2 and 3. A fourth call, with
        // reconnectTimes at 3, shows the failure dialog instead. Event 8 and onResume reset the
        // counter to start a new series.
        if (reconnectTimes < MAX_RECONNECT_TIME) {
            reconnectTimes += 1;
            // The counter has already gone up even though no attempt follows without an address.
            if (connectAddress == null) {
                ShortNameLogger.info(TAG, "reConnectDevice address is null");
                return;
            } else {
                setConnectionState(SPP_CONNECTING);
                // The attempt runs after RECONNECT_DELAY_LONG (3000 ms). It reads connectAddress
                // again, since the field may have changed during the wait.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (connectAddress == null) {
                            ShortNameLogger.info(TAG, "connectDevice mConnectAddress is null");
                            return;
                        } else {
                            if (bluetoothAdapter == null) {
                                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            }
                            remoteDevice = bluetoothAdapter.getRemoteDevice(connectAddress);
                            handler.removeCallbacks(connectTimeoutTask);
                            // Each attempt arms its own 10 s timeout. If the timeout fires first,
                            // connectTimeoutTask disconnects and calls this method again.
                            handler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT);
                            setConnectionState(SPP_CONNECTING);
                        }
                        // An unbonded device is bonded first. The profile connect then comes from
                        // bondStateReceiver once BOND_BONDED is broadcast for connectAddress.
                        if (remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                            ShortNameLogger.info(TAG, "connectSpp not bond");
                            remoteDevice.createBond();
                        } else {
                            SPPClientManager manager = SPPClientManager.getInstance();
                            String address = connectAddress;
                            if (!TextUtils.isEmpty(address)) {
                                // connectProfile stores the address and remote device before it
                                // connects, so its callbacks report for this address.
                                manager.connectProfile(address);
                            }
                        }
                    }
                }, RECONNECT_DELAY_LONG);
            }
        } else {
            // Retries used up: the state becomes unconnected and, unless the activity is
            // finishing, a non-cancelable failure dialog replaces any visible one. Its listeners
            // decide whether to retry.
            setConnectionState(SPP_UNCONNECTED);
            if (isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
            dialogBuilder = new CustomDialog.Builder(FijiMainActivity.this);
            // The three integers fill the format placeholders of the fiji_connect_fail string.
            dialogBuilder.message = String.format(getResources().getString(R.string.fiji_connect_fail), 1, 2, 3);
            dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
            dialogBuilder.cancelable = false;
            dialogBuilder.setNegativeButton(R.string.cancel, new ConnectFailCancelListener(this));
            dialogBuilder.setPositiveButton(R.string.retry, new ConnectFailRetryListener(this));
            dialog = dialogBuilder.create();
            if (dialog != null) {
                AppUtils.setDialogWindowSize(dialog.getWindow(), this);
                dialog.show();
            }
        }
    }

    /**
     * 连接耳机profile
     */
    private void connectProfile() {
        // Called by bondStateReceiver after bonding with connectAddress finishes. It uses
        // SPPClientManager.connectDevice, whereas an already bonded device in reconnectDevice goes
        // through the manager's connectProfile.
        ShortNameLogger.info(TAG, "connectProfile");
        SPPClientManager.getInstance().connectDevice(connectAddress);
    }

    /**
     * 弹出开启蓝牙对话框
     */
    public final void showOpenBluetoothDialog() {
        // Nothing is shown while finishing, so no dialog is attached to a closing window.
        if (isFinishing()) {
            return;
        }
        ShortNameLogger.info(TAG, "showUserToOpenSystemBluetooth");
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialogBuilder = new CustomDialog.Builder(FijiMainActivity.this);
        dialogBuilder.setMessage(R.string.open_system_bluetooth);
        dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        // Not cancelable, so the prompt closes only through one of its two buttons.
        dialogBuilder.cancelable = false;
        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Event 4099 is handled by onEvent, which opens system Bluetooth settings with
                // SYSTEM_BLUETOOTH_REQUEST_CODE.
                AppUtils.sendEvent(new Event(4099, true));
            }
        });
        dialog = dialogBuilder.create();
        if (dialog != null) {
            AppUtils.setDialogWindowSize(dialog.getWindow(), this);
            dialog.show();
        }
    }

    /**
     * 展示无网络弹窗
     */
    public final void showNetworkUnavailableDialog() {
        // Replaces any visible dialog. Its only button also enables updateButton again, which
        // openFeature disabled before finding no network.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialogBuilder = new CustomDialog.Builder(FijiMainActivity.this);
        dialogBuilder.setMessage(R.string.wifi_state);
        dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        dialogBuilder.cancelable = false;
        dialogBuilder.setPositiveButton(R.string.btn_known, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                updateButton.setEnabled(true);
            }
        });
        dialog = dialogBuilder.create();
        if (dialog != null) {
            AppUtils.setDialogWindowSize(dialog.getWindow(), this);
            dialog.show();
        }
    }

    /**
     * Builds the feature-card area for the current window width and points the button fields at
     * the new views. Width comes from AppUtils, or from the screen width if that is 0 or less.
     * Example: 600 dp gives "pad_port", 8 columns and the pad layout; 360 dp gives "normal", 4
     * columns and the phone layout; 840 dp or more gives 12 columns.
     */
    public final void initContentLayout() {
        // The phone layout is inflated first and replaced with the pad layout when the column
        // count is above 4.
        LinearLayout contentView = (LinearLayout) layoutInflater.inflate(R.layout.fiji_main_page_content, null);
        int widthDp = AppUtils.getWindowWidthDp(getWindow());
        if (widthDp <= 0) {
            widthDp = WindowUtils.getScreenWidthDp(this);
        }
        String screenType;
        if (widthDp >= 840) {
            screenType = "pad_land";
        } else if (widthDp >= 520) {
            screenType = "pad_port";
        } else {
            screenType = "normal";
        }
        int column = TextUtils.equals("pad_land", screenType) ? 12
                : TextUtils.equals("pad_port", screenType) ? 8 : 4;
        if (column > 4) {
            contentView = (LinearLayout) layoutInflater.inflate(R.layout.fiji_main_page_content_pad, null);
        }
        // Every lookup comes from the layout just chosen, so references to the previous cards are
        // dropped. Listeners must be set again by initButtonListeners.
        deviceSettingButton = contentView.findViewById(R.id.device_setting);
        smartRespectButton = contentView.findViewById(R.id.smart_respect);
        findGlassesButton = contentView.findViewById(R.id.find_glasses);
        phoneCallButton = contentView.findViewById(R.id.phone_call);
        hdRecordingButton = contentView.findViewById(R.id.hd_recording);
        wearDetectionButton = contentView.findViewById(R.id.wear_detection);
        helpButton = contentView.findViewById(R.id.help);
        updateButton = contentView.findViewById(R.id.update);
        pairNewDeviceButton = contentView.findViewById(R.id.pair_new_device);
        itemHeightVersion = contentView.findViewById(R.id.item_height_version);

        // Null only before onCreate has found content_layout. Otherwise the previous card view is
        // removed and the new one added.
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(contentView);
        }
    }

    /**
     * Sets each card's click listener to pass its view id to openFeature. It must run after every
     * initContentLayout, because that creates new button views without listeners.
     */
    public final void initButtonListeners() {
        deviceSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, deviceSettingButton.getId());
            }
        });
        smartRespectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, smartRespectButton.getId());
            }
        });
        findGlassesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, findGlassesButton.getId());
            }
        });
        phoneCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, phoneCallButton.getId());
            }
        });
        hdRecordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, hdRecordingButton.getId());
            }
        });
        wearDetectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, wearDetectionButton.getId());
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, helpButton.getId());
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, updateButton.getId());
            }
        });
        pairNewDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(FijiMainActivity.this, pairNewDeviceButton.getId());
            }
        });
    }

    /**
     * Dispatches a content-card click by view id. The update card is disabled on entry; without a
     * connection it is enabled again at once, without network by the no-network dialog or the
     * networkIsConnected event.
     */
    public static void openFeature(FijiMainActivity activity, int id) {
        Intent intent = null;
        if (id == R.id.update) {
            activity.updateButton.setEnabled(false);
            // If SPP is not connected, the open-Bluetooth prompt appears only when SPP is
            // unconnected or Bluetooth is off. In the connecting state nothing is shown. Either
            // way the button is enabled again.
            if (!activity.isSppState(SPP_CONNECTED)) {
                if (activity.isSppState(SPP_UNCONNECTED) || !NotificationUtils.isBluetoothEnabled()) {
                    activity.showOpenBluetoothDialog();
                }
                activity.updateButton.setEnabled(true);
            } else if (!NetworkUtils.isNetworkConnected(activity)) {
                activity.showNetworkUnavailableDialog();
                ShortNameLogger.debug(TAG, new String[] { "网络不可用" });
            } else {
                ShortNameLogger.debug(TAG, new String[] { "网络可用" });
                intent = new Intent(activity, OtaCheckActivity.class);
                // The "hota_Find_New_Version" extra marks this as a normal entry from the update
                // card; event 8199 puts the cloud version there instead.
                intent.putExtra("hota_Find_New_Version", "normal_Enter_OtaActivity");
                activity.startActivity(intent);
            }
        } else if (id == R.id.device_setting) {
            // A missing settings activity is ignored, so a tap just does nothing.
            try {
                intent = new Intent(activity, TouchSettingsActivity.class);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 设置页不存在时不处理
            }
        } else if (id == R.id.more_setting) {
            try {
                intent = new Intent(activity, TouchSettingsActivity.class);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 设置页不存在时不处理
            }
        } else if (id == R.id.smart_respect) {
            intent = new Intent(activity, IntellectGreetActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.find_glasses) {
            // Opens an activity by package name only, in a new task.
            intent = new Intent();
            intent.setPackage("com.huawei.android.findmyphone");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (id == R.id.phone_call) {
            intent = new Intent(activity, IntellectVolumeActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.hd_recording) {
            // 启动高清录音功能界面
            intent = new Intent(activity, HDRecordActivity.class);
            // The HD recording screen gets the device address in "mac"; it is null if no valid
            // address was supplied.
            intent.putExtra("mac", activity.connectAddress);
            activity.startActivity(intent);
        } else if (id == R.id.wear_detection) {
            // 启动智能佩戴功能界面
            intent = new Intent(activity, IntellectWearActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.help) {
            // 处理Faq事件
            activity.startFaq();
        } else if (id == R.id.pair_new_device) {
            intent = new Intent(activity, PairNewDeviceActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Puts each non-null argument into an Intent under a fixed key and passes it to
     * DeviceRegisterReporter only when CompGoerApi has a registerCallback. isRegistered becomes
     * true either way, so an instance tries the report once.
     */
    public final void reportRegisterInfo(String id, String address, String firmwareVersion,
            String hardwareVersion, String sn) {
        ShortNameLogger.info(TAG, "reportRegisterInfo");
        Intent intent = new Intent();
        if (id != null) {
            intent.putExtra("productId", id);
        }
        if (address != null) {
            intent.putExtra("mac", address);
        }
        if (firmwareVersion != null) {
            intent.putExtra("firmwareVersion", firmwareVersion);
        }
        if (hardwareVersion != null) {
            intent.putExtra("hardwareVersion", hardwareVersion);
        }
        if (sn != null) {
            intent.putExtra("deviceSn", sn);
        }
        // Without a CompGoerApi instance or registerCallback the report is skipped, but the flag
        // below is still set.
        if (CompGoerApi.getInstance() != null && CompGoerApi.getInstance().registerCallback != null) {
            DeviceRegisterReporter.report(intent);
        }
        isRegistered = true;
    }

    /**
     * Syncs the status text, cards and battery with SPPClientManager's state for connectAddress,
     * then restores the saved switch states. Called from onResume and onConfigurationChanged.
     */
    public final void initialDeviceState() {
        ShortNameLogger.info(TAG, "initialDeviceState");
        // 已连接
        if (isSppState(SPP_CONNECTED)) {
            // Connected: the cards are enabled and battery polling starts right away.
            setConnectionState(SPP_CONNECTED);
            setConnectState(true);
            requestBatteryInfo();
            String bondMac = AppUtils.getPreference("BOND_MAC", "");
            ShortNameLogger.info(TAG, "init 已连接");
        } else if (isSppState(SPP_CONNECTING)) {
            // 连接中
            setConnectionState(SPP_CONNECTING);
            ShortNameLogger.info(TAG, "init 连接中");
        } else if (isSppState(SPP_UNCONNECTED) || isSppState(-1)) {
            setConnectionState(SPP_UNCONNECTED);
            setConnectState(false);
            ShortNameLogger.info(TAG, "init 未连接");
        }

        // 从 SP 中获取智能佩戴的开启状态
        if (connectAddress != null && NotificationUtils.isValidMac(connectAddress)) {
            // Preference keys are the address's last five characters plus a suffix. For an address
            // ending in "12:34" the keys are "12:34wear", "12:34volume" and "12:34record".
            String key = connectAddress.substring(connectAddress.length() - 5, connectAddress.length()) + "wear";
            boolean isWearOpen = AppUtils.getBooleanPreference(key, false);
            wearDetectionButton.setIsOpen(isWearOpen);

            // 从 SP 中获取通话音量的开启状态
            key = connectAddress.substring(connectAddress.length() - 5, connectAddress.length()) + "volume";
            boolean isVolumeOpen = AppUtils.getBooleanPreference(key, false);
            phoneCallButton.setIsOpen(isVolumeOpen);

            // 从 SP 中获取智能问候的开启状态
            boolean isGreetOpen = AppUtils.isGreetEnabled(connectAddress);
            if (isGreetOpen) {
                String language = AppUtils.getCurrentLanguage(connectAddress);
                // Greeting on: the button shows the saved language for this device instead of a
                // plain on state.
                smartRespectButton.setOpenStatus(language);
            } else {
                smartRespectButton.setIsOpen(false);
            }

            // 从 SP 中获取高清录音的开启状态
            if (NotificationUtils.getApiLevel() >= 11) {
                // The recording switch is restored only at API level 11 or more, the same level at
                // which setConnectState shows itemHeightVersion.
                key = connectAddress.substring(connectAddress.length() - 5, connectAddress.length()) + "record";
                boolean isRecordOpen = AppUtils.getBooleanPreference(key, false);
                hdRecordingButton.setIsOpen(isRecordOpen);
            }
        }
    }

    /**
     * 根据是否有新版本刷新更新红点
     */
    public final void updateNewVersionDot() {
        // Reads the HAS_NEW_VERSION preference, defaulting to false, so with no saved value the
        // dot is hidden.
        boolean isShowUpdate = AppUtils.getBooleanPreference("HAS_NEW_VERSION", false);
        if (isShowUpdate) {
            updateButton.setIsShowUpdate(true);
        } else {
            updateButton.setIsShowUpdate(false);
        }
    }

    /**
     * Shows a loading dialog and requests FAQ content through FaqProxyRequester with fixed
     * arguments. faqTimeoutTask closes the dialog after 1000 * 3 * 5 = 15000 ms. If any step
     * throws, the dialog and the timeout are removed at once.
     */
    public final void startFaq() {
        ShortNameLogger.debug(TAG, new String[]{"dealFaqEvent"});
        try {
            handler.postDelayed(faqTimeoutTask, 1000 * 3 * 5);
            showLoadingDialog();
            if (faqHelper == null) {
                faqHelper = new FaqProxyRequester();
            }
            faqHelper.requestFaq("ZC02", null, null, "OFFE00142245", this);
        } catch (Exception e) {
            dismissLoadingDialog();
            handler.removeCallbacks(faqTimeoutTask);
        }
    }

    /**
     * 关闭对话框
     */
    public final void dismissDialog() {
        // Dismisses the dialog if shown and clears the slot, so later isShowing checks see
        // nothing. dialogBuilder is kept.
        ShortNameLogger.info(TAG, "dismissDialog");
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Only a visible loading dialog is dismissed and cleared; one that exists but is hidden stays
     * referenced.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * Builds a new loading dialog on each call, cancelling a visible one first, and sizes it like
     * the other dialogs.
     */
    public final void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingBuilder = new CustomDialog.Builder(this);
        loadingBuilder.setMessage(R.string.wait_dialog_message);
        loadingBuilder.style = CustomDialog.STYLE.LOADING;
        loadingDialog = loadingBuilder.create();
        if (loadingDialog != null) {
            AppUtils.setDialogWindowSize(loadingDialog.getWindow(), this);
            loadingDialog.show();
        }
    }

    /**
     * 查询是否开启nps
     */
    public final void checkNpsEnable() {
        // Asks NpsManager only while DeviceIdUtils' flag for NpsManager.serialNumber is set.
        // Tapping "no" clears that flag and stops later prompts. A positive result shows the tips
        // banner on the UI thread; failures are only logged.
        Context context = getApplicationContext();
        if (DeviceIdUtils.getNpsFlag(context, NpsManager.serialNumber)) {
            NpsManager.checkNpsEnable(new NpsEnableCallback() {
                @Override
                public void onResult(boolean isNeedEnableNps) {
                    ShortNameLogger.debug(TAG, new String[]{"checkNpsEnable ==" + isNeedEnableNps});
                    if (isNeedEnableNps) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                npsTipsLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    ShortNameLogger.debug(TAG, new String[]{"checkNpsEnable errorCode==" + errorCode});
                }
            });
        } else {
            ShortNameLogger.debug(TAG, new String[]{"nps is already reject or submited"});
        }
    }

    /**
     * Converts dp to pixels with the display density, cutting off the fraction. Example: 4 dp at
     * density 2.75 is 11 px.
     */
    public final int dpToPx(Resources resources, int num) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, num, resources.getDisplayMetrics());
    }

    /**
     * isBatteryOK false hides the whole battery row, whatever the level. Otherwise a level outside
     * 0..100 shows "--" and keeps the current icon, and a valid level picks the icon of the first
     * band it fits. Example: 37 fits "<= 40" and uses ic_fiji_battery_40; 96 to 100 use the full
     * icon.
     */
    public final void setBatteryLevel(int level, boolean isBatteryOK) {
        if (!isBatteryOK) {
            batteryLayout.setVisibility(View.GONE);
            return;
        }
        // Formats with the default locale, so the digits follow the user's locale settings.
        String txt = String.format(Locale.getDefault(), "%d", level);
        if (level > TXT_BATTERY_MAX || level < 0) {
            batteryNumberText.setText("--");
            batteryUnitText.setVisibility(View.INVISIBLE);
        } else {
            batteryNumberText.setText(txt);
            batteryUnitText.setVisibility(View.VISIBLE);
            batteryUnitText.setText(DeviceIdUtils.getPercentSign(this));
            if (level <= 5) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_5));
            } else if (level <= 10) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_10));
            } else if (level <= 15) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_15));
            } else if (level <= 20) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_20));
            } else if (level <= 30) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_30));
            } else if (level <= 40) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_40));
            } else if (level <= 50) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_50));
            } else if (level <= 60) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_60));
            } else if (level <= 70) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_70));
            } else if (level <= 80) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_80));
            } else if (level <= 90) {
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.ic_fiji_battery_90));
            } else if (level <= 95) {
                batteryIcon.setImageDrawable(
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fiji_battery_95));
            } else {
                batteryIcon.setImageDrawable(
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fiji_battery_100));
            }
        }
        batteryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Enables or greys out the cards for the given flag. Connecting also refreshes the update dot
     * from preferences; disconnecting hides the battery and clears the dot. The help and
     * find-glasses cards are never changed here.
     */
    public final void setConnectState(boolean isConnect) {
        if (isConnect) {
            updateNewVersionDot();
            deviceSettingButton.setConnectState(true);
            smartRespectButton.setConnectState(true);
            phoneCallButton.setConnectState(true);
            wearDetectionButton.setConnectState(true);
            pairNewDeviceButton.setConnectState(true);
            updateButton.setConnectState(true);
            hdRecordingButton.setConnectState(true);
        } else {
            deviceSettingButton.setConnectState(false);
            setBatteryLevel(0, false);
            updateButton.setConnectState(false);
            updateButton.setIsShowUpdate(false);
            smartRespectButton.setConnectState(false);
            phoneCallButton.setConnectState(false);
            pairNewDeviceButton.setConnectState(false);
            // spp未连接状态下置灰
            hdRecordingButton.setConnectState(false);
            wearDetectionButton.setConnectState(false);
        }
        // The HD-recording row is visible only at API level 11 or more, whatever the connection
        // state.
        if (NotificationUtils.getApiLevel() >= 11) {
            itemHeightVersion.setVisibility(View.VISIBLE);
        } else {
            itemHeightVersion.setVisibility(View.GONE);
        }
    }

    /**
     * 匹配连接状态返回耳机设备spp
     *
     * @param state state
     * @return 结果
     */
    public final boolean isSppState(int state) {
        // With no connectAddress the status stays 0 (SPP_UNCONNECTED), so only
        // isSppState(SPP_UNCONNECTED) is true. Each call asks SPPClientManager again and logs the
        // result.
        int status = 0;
        if (connectAddress != null) {
            status = SPPClientManager.getInstance().getConnectStateByAddress(connectAddress);
            ShortNameLogger.info(TAG, "spp state: " + status);
        }
        return state == status;
    }

    /**
     * Shows the battery level cached in preferences for connectAddress. An invalid address gives
     * 0, 0, 0 and shows 0.
     */
    public final void loadCachedBattery() {
        BatteryInfo box;
        String address = connectAddress;
        if (!NotificationUtils.isValidMac(address)) {
            box = new BatteryInfo(0, 0, 0);
        } else {
            // Keys use the address's last five characters, e.g. "12:34device_power_l". A missing
            // value defaults to -1, so min(-1, x) is shown as "--". The box level is read but
            // never displayed.
            String suffix = address.substring(address.length() - 5, address.length());
            int left = AppUtils.getIntPreference(suffix + "device_power_l", -1);
            int right = AppUtils.getIntPreference(suffix + "device_power_r", -1);
            int boxLevel = AppUtils.getIntPreference(suffix + "device_power_box", -1);
            box = new BatteryInfo(left, right, boxLevel);
        }
        // The lower of the two earbud levels is shown; e.g. 80 and 65 display 65.
        setBatteryLevel(Math.min(box.getLeft_battery(), box.getRight_battery()), true);
    }

    /**
     * 电池信息
     */
    public final void requestBatteryInfo() {
        // Asks the device for battery levels. Success saves them for connectAddress and shows the
        // lower of left and right on the UI thread. On failure the cached levels are shown only if
        // SPP is still connected.
        ProtocolAPI.getInstance().getDeviceBattery(new RequestCallback2() {
            @Override
            public void onSuccess(Object data) {
                final BatteryInfo batteryInfo = (BatteryInfo) data;
                AppUtils.saveBatteryInfo(batteryInfo, connectAddress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int battery = Math.min(batteryInfo.getLeft_battery(), batteryInfo.getRight_battery());
                        setBatteryLevel(battery, true);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                if (isSppState(SPP_CONNECTED)) {
                    // 读取缓存电量
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadCachedBattery();
                        }
                    });
                }
            }
        });
        // Removing first keeps at most one pending refresh however often this is called. Together
        // with batteryRefreshTask, this repeats every 30 s.
        handler.removeCallbacks(batteryRefreshTask);
        // 轮询刷新频率30s
        handler.postDelayed(batteryRefreshTask, 30000);
    }

    /**
     * Connecting shows the spinner and hides the prompt and battery, then returns with the spinner
     * still visible. Unconnected and connected both hide it, and connected shows cached battery
     * until a new reading arrives. Unknown states change nothing.
     */
    public final void updateViewsForState(int state) {
        if (state == SPP_UNCONNECTED) {
            reconnectView.setVisibility(View.VISIBLE);
            batteryLayout.setVisibility(View.GONE);
        } else if (state == SPP_CONNECTING) {
            reconnectView.setVisibility(View.GONE);
            batteryLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
            // The early return skips the hide below, so the spinner stays on while connecting.
            return;
        } else if (state == SPP_CONNECTED) {
            reconnectView.setVisibility(View.GONE);
            batteryLayout.setVisibility(View.VISIBLE);
            loadCachedBattery();
        } else {
            return;
        }
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Only place connectState is assigned. It stores the state, sets the status text and updates
     * the views. Unknown values are stored but leave the text unchanged.
     */
    public final void setConnectionState(int state) {
        connectState = state;
        if (state == SPP_UNCONNECTED) {
            stateText.setText(getResources().getString(STR_NULL));
        } else if (state == SPP_CONNECTING) {
            stateText.setText(getResources().getString(R.string.connecting));
        } else if (state == SPP_CONNECTED) {
            stateText.setText(getResources().getString(R.string.connected));
        }
        updateViewsForState(state);
    }

    /**
     * Handles the back, more-info, reconnect and NPS banner views registered in onCreate. Card
     * taps go through openFeature instead.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rebackfiji) {
            ShortNameLogger.info(TAG, "onclick rebackfiji");
            onBackPressed();
            finish();
        } else if (id == R.id.more_info) {
            // The launch intent itself goes to the popup, so the new-name extra added here stays
            // on it for later popups.
            Intent intent = getIntent();
            // 设备改名后带上新名称
            if (!TextUtils.isEmpty(newDeviceName)) {
                intent.putExtra("device_new_name", newDeviceName);
            }
            PopupWindow infoPopWindow = new MoreInfoPopupWindow(FijiMainActivity.this, intent, isDomestic, true);
            int buttonWidth = toolbar.getWidth();
            // Measuring with UNSPECIFIED gives the popup content's natural width before it is
            // shown.
            infoPopWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int realWidth = infoPopWindow.getContentView().getMeasuredWidth();
            int offsetX = 0;
            int offsetY = 0;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == ViewCompat.LAYOUT_DIRECTION_RTL) {
                offsetX = dpToPx(toolbar.getResources(), 4);
            }
            // Horizontal offset is 4 dp in both layout directions.
            offsetX = dpToPx(toolbar.getResources(), 4);
            offsetY += toolbar.getHeight();
            Rect rect = new Rect();
            FijiMainActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            offsetY += rect.top;
            // Vertical offset is toolbar height plus the visible frame's top, minus 8 dp. Example:
            // 168 px + 72 px - 22 px (8 dp at density 2.75) = 218 px.
            offsetY -= dpToPx(toolbar.getResources(), 8);
            int gravity;
            View anchor;
            // Both directions anchor on rootContentView; only the gravity differs between
            // right-to-left and left-to-right locales.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == ViewCompat.LAYOUT_DIRECTION_RTL) {
                gravity = Gravity.START | Gravity.TOP;
                anchor = rootContentView;
            } else {
                gravity = Gravity.END | Gravity.TOP;
                anchor = rootContentView;
            }
            infoPopWindow.showAtLocation(anchor, gravity, offsetX, offsetY);
        } else if (id == R.id.more_setting) {
            try {
                Intent disturb = new Intent(this, TouchSettingsActivity.class);
                startActivity(disturb);
            } catch (ActivityNotFoundException e) {
                // 设置页不存在时不处理
            }
        } else if (id == R.id.reconnect) {
            // Bluetooth off shows the prompt. Otherwise event 8 is sent, which onEvent handles by
            // resetting the counter and reconnecting.
            if (!NotificationUtils.isBluetoothEnabled()) {
                showOpenBluetoothDialog();
            } else {
                boolean isDirectly = true;
                AppUtils.sendEvent(new Event(8, isDirectly));
            }
        } else if (id == R.id.tv_nps_tip_no) {
            // Tapping "no" clears the NPS flag, so checkNpsEnable will not show the banner again.
            DeviceIdUtils.clearNpsFlag(getApplicationContext(), NpsManager.serialNumber);
            npsTipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_nps_tip_ok) {
            // Offline, the NPS screen is not opened and the no-network dialog appears instead.
            if (NetworkUtils.isNetworkConnected(this)) {
                ShortNameLogger.debug(TAG, new String[]{"网络可用"});
                Intent intent = new Intent(FijiMainActivity.this, NPSActivity.class);
                startActivity(intent);
            } else {
                showNetworkUnavailableDialog();
                ShortNameLogger.debug(TAG, new String[]{"网络不可用"});
            }
        }
    }

    /**
     * Returns true for the base class's receiver registration.
     */
    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    /**
     * Dispatches app events by code. Several branches check isBackground, so a screen in the
     * background ignores reconnect, Bluetooth and device-info events.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onEvent(Event event) {
        switch (event.getCode()) {
            // Code 0 carries the new SPP state as an Integer. States for another connected device
            // are ignored. If no device is connected and the state is unconnected, a bond check
            // and reconnect is scheduled for 1000 ms later while in the foreground.
            case 0: {
                ShortNameLogger.info(TAG, "connect state changed " + (Integer) event.getData());
                String address = SPPClientManager.getInstance().getConnectedAddress();
                if (!TextUtils.isEmpty(address)) {
                    if (connectAddress != null && !connectAddress.equalsIgnoreCase(address)) {
                        ShortNameLogger.info(TAG, "connect state changed other device");
                        return;
                    }
                } else {
                    ShortNameLogger.info(TAG, "current address is null");
                    if ((Integer) event.getData() == SPP_UNCONNECTED && !isBackground) {
                        // 延时重新检查绑定并连接
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Foreground and address are checked again when the task runs,
                                // because either may have changed during the delay.
                                if (!isBackground
                                        && !TextUtils.isEmpty(connectAddress)) {
                                    remoteDevice = bluetoothAdapter.getRemoteDevice(connectAddress);
                                    checkBondAndConnect(remoteDevice);
                                }
                            }
                        }, RECONNECT_DELAY_SHORT);
                    }
                }
                // Runs for this device's state changes and also when no device is connected.
                switch ((Integer) event.getData()) {
                    case SPP_CONNECTED:
                        ShortNameLogger.debug(TAG, new String[] { "已连接" });
                        // SPP连接后，重置重连次数
                        reconnectTimes = 0;
                        setConnectionState(SPP_CONNECTED);
                        // Connected: the pending timeout is cancelled, so no retry follows this
                        // success.
                        handler.removeCallbacks(connectTimeoutTask);
                        // SPP已连接并且CCMP通讯已开启，重新获取一次信息
                        address = connectAddress;
                        // Device info is queried only when connectAddress matches the connected
                        // address and ProtocolAPI does not already have the info.
                        if (address == null
                                || !address.equalsIgnoreCase(
                                        SPPClientManager.getInstance().getConnectedAddress())) {
                            ShortNameLogger.info(TAG, "CCMPPassCode changed other device");
                            return;
                        } else if (!ProtocolAPI.getInstance().isDeviceInfoReady) {
                            ShortNameLogger.debug(TAG, new String[] { "query device info:" });
                            ProtocolAPI api = ProtocolAPI.getInstance();
                            ShortNameLogger.info("ProtocolAPI", "initDeviceInfo");
                            api.resetQuery();
                            // The callback is built from the ProtocolAPI instance here, not from
                            // this activity as in queryDeviceInfoForInit.
                            api.queryDeviceInfo(new DeviceInfoQueryCallback(api));
                        }
                        break;
                    case SPP_CONNECTING:
                        setConnectionState(SPP_CONNECTING);
                        break;
                    case SPP_UNCONNECTED:
                        // Disconnect clears the cards, battery and update dot, and stops polling.
                        updateButton.setIsShowUpdate(false);
                        setConnectState(false);
                        setBatteryLevel(0, false);
                        // 断开时停止刷新电量
                        handler.removeCallbacks(batteryRefreshTask);
                        // If this screen is in the middle of an attempt, the connecting text and
                        // spinner stay as they are.
                        if (connectState == SPP_CONNECTING) {
                            break;
                        }
                        setConnectionState(SPP_UNCONNECTED);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 8:
                // Code 8, sent from the reconnect prompt in onClick, starts a new reconnect series
                // and hides the prompt.
                if (!isBackground) {
                    reconnectTimes = 0;
                    reconnectDevice();
                    reconnectView.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (!isBackground) {
                    int state = (Integer) event.getData();
                    ShortNameLogger.info(TAG, "bluetooth state change " + state);
                    // Bluetooth turned on closes whatever is in the dialog slot, typically the
                    // open-Bluetooth prompt.
                    if (state == BluetoothAdapter.STATE_ON) {
                        dismissDialog();
                    }
                }
                break;
            // Code 4096 carries a DeviceVersion from a device-info query. In the foreground it
            // stores version and serial, enables cards, restarts battery polling and sets the
            // device time. It then pushes a language once per device, reports registration if
            // needed, schedules a version check and refreshes switch states.
            case 4096: {
                ShortNameLogger.info(TAG, "initDeviceInfo broadcastFlag ==" + isBackground);
                if (isBackground) {
                    return;
                }
                DeviceVersion deviceVersion = (DeviceVersion) event.getData();
                ShortNameLogger.info(TAG, "initDeviceInfo deviceVersion");
                if (deviceVersion != null) {
                    romVersion = deviceVersion.getDevice_soft_version();
                    deviceSn = deviceVersion.getDevice_sn();
                    ShortNameLogger.info(TAG, "mCurrentRomVersion: " + romVersion);
                    String mModelName = deviceVersion.getDevice_model();
                    String bandMac = AppUtils.getPreference("BOND_MAC", "");
                    setConnectState(true);
                    requestBatteryInfo();
                    ProtocolAPI.getInstance().setTime();

                    // 更新语言设置
                    ShortNameLogger.info(TAG, "updateLanguageSetting");
                    String languageAddress = connectAddress;
                    // The language is sent only once per device; the flag key is the address's
                    // last five characters plus "language". A Chinese UI sends "zh-CN", a language
                    // ending in "ko" sends "ko-KR", and anything else sends "en-GB".
                    if (NotificationUtils.isValidMac(languageAddress)
                            && !AppUtils.getBooleanPreference(languageAddress.substring(languageAddress.length() - 5,
                                    languageAddress.length()) + "language", false)) {
                        String language = NotificationUtils.isChineseLanguage(this) ? "zh-CN"
                                : getResources().getConfiguration().locale.getLanguage().endsWith("ko") ? "ko-KR"
                                : "en-GB";
                        ProtocolAPI.getInstance().updateLanguageSetting(language);
                        String savedAddress = connectAddress;
                        if (NotificationUtils.isValidMac(savedAddress)) {
                            AppUtils.putBooleanPreference(savedAddress.substring(savedAddress.length() - 5,
                                    savedAddress.length()) + "language", true);
                        }
                    }

                    if (!isRegistered) {
                        reportRegisterInfo(
                                productId,
                                mac,
                                romVersion,
                                deviceVersion.getDevice_version(),
                                deviceSn);
                    }
                    // 查询新版本信息
                    if (hotaService != null) {
                        // Without a bound service no version check is scheduled and only a log
                        // line is written.
                        hotaService.scheduleCheckNewVersionFiji();
                    } else {
                        ShortNameLogger.info(TAG, "mHOTAService is null");
                    }
                    if (actionStateUtils != null) {
                        queryActionStates(actionStateUtils);
                    }
                } else {
                    ShortNameLogger.error(TAG, "deviceVersion == null");
                }
                break;
            }
            // Code 4099, raised by the open-Bluetooth dialog, opens system Bluetooth settings.
            // onActivityResult then decides whether a pending OTA opens.
            case 4099:
                try {
                    Intent bluetoothSettingsIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                    startActivityForResult(bluetoothSettingsIntent, SYSTEM_BLUETOOTH_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    // 系统蓝牙设置页不存在时不处理
                }
                break;
            case 8198:
                // Code 8198 shows the update dot.
                updateButton.setIsShowUpdate(true);
                ShortNameLogger.debug(TAG, new String[] { "mGuid_dot" });
                break;
            // Code 8199: with Bluetooth on and SPP connected, OTAActivity opens with the cloud
            // version; while connecting nothing happens. Otherwise the prompt appears and
            // pendingOta is set for onActivityResult.
            case 8199:
                if (!isSppState(SPP_UNCONNECTED) && NotificationUtils.isBluetoothEnabled()) {
                    if (isSppState(SPP_CONNECTED)) {
                        Intent otaIntent = new Intent(this, OTAActivity.class);
                        otaIntent.putExtra("hota_Find_New_Version", AppUtils.getCloudVersion());
                        startActivity(otaIntent);
                    }
                    break;
                }
                showOpenBluetoothDialog();
                pendingOta = true;
                break;
            case 8202:
            case 8204:
                // Codes 8202 and 8204 both close this screen.
                finish();
                ShortNameLogger.debug(TAG, new String[]{"finish"});
                break;
            case 12289:
                ShortNameLogger.info(TAG, "HotaFindNewVersion");
                // Code 12289 shows the update dot.
                updateButton.setIsShowUpdate(true);
                break;
            case 12296:
                // Code 12296 logs and then falls through to 12291; both hide the update dot.
                ShortNameLogger.info(TAG, "HotaNoNewVersion");
            case 12291:
                updateButton.setIsShowUpdate(false);
                break;
            case 12295:
                ShortNameLogger.debug(TAG, new String[] { "HotaLoopFindNewVersion" });
                // Stored and shown only after a bond MAC has been saved in preferences.
                if (!"".equals(AppUtils.getPreference("BOND_MAC", ""))) {
                    newVersionInfo = (String) event.getData();
                    // 显示“最新版本”上小红点
                    updateButton.setIsShowUpdate(true);
                    ShortNameLogger.debug(TAG, new String[]{"HotaLoopFindNewVersion  " + newVersionInfo});
                }
                break;
            case 12298:
                ShortNameLogger.info(TAG, "HotaBackgroundFindNewVersion");
                break;
            // 刷新版本显示
            case 12299:
                // Code 12299 resets the dot from the HAS_NEW_VERSION preference.
                updateNewVersionDot();
                break;
            // Code 20481 enables the update card disabled by openFeature again and closes the
            // dialog slot, e.g. the no-network prompt.
            case 20481:
                ShortNameLogger.debug(TAG, new String[] { "networkIsConnected" });
                if (updateButton != null) {
                    updateButton.setEnabled(true);
                }
                dismissDialog();
                break;
            // Code 24576 replaces any dialog with a non-cancelable delete confirmation. Its
            // listeners handle both answers.
            case 24576:
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                dialogBuilder = new CustomDialog.Builder(this);
                dialogBuilder.setTitle(R.string.eyewear_delete_device);
                dialogBuilder.setMessage(R.string.dialog_msg_delete_device);
                dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW;
                dialogBuilder.cancelable = false;
                dialogBuilder.setNegativeButton(R.string.cancel, new DeleteDeviceCancelListener(this));
                dialogBuilder.setPositiveButton(R.string.btn_delete, new DeleteDeviceConfirmListener(this));
                dialogBuilder.positiveTextColor = R.color.colorRed;
                dialog = dialogBuilder.create();
                if (dialog != null) {
                    AppUtils.setDialogWindowSize(dialog.getWindow(), this);
                    dialog.show();
                }
                break;
            case 24578:
                ShortNameLogger.info(TAG, "mainpage onevent DeleteDeviceSuccess...");
                // Code 24578 shows the Intent's "toast" extra, or the literal "null" if it is
                // empty, then finishes. Data that is not an Intent is ignored.
                if (event.getData() instanceof Intent) {
                    Intent resultIntent = (Intent) event.getData();
                    String result = resultIntent.getStringExtra("toast");
                    if (TextUtils.isEmpty(result)) {
                        result = "null";
                    }
                    ToastUtils.show(result, Toast.LENGTH_SHORT);
                    finish();
                }
                break;
            case 24579:
                // Code 24579 starts an FAQ request like the help card does.
                startFaq();
                break;
            case 28672:
                // Code 28672 hides the NPS banner.
                npsTipsLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 查询高清录音与佩戴检测的开关状态
     */
    private void queryActionStates(ActionStateGetUtils stateUtils) {
        // HD recording state is read only at API level 11 or more. Through reflection,
        // BluetoothDevice.getMetadata is called with the key shown, on the device for
        // stateUtils.mac, and only while Bluetooth is on. A first byte of 0 reports off, any other
        // value reports on, and missing or empty metadata reports off.
        if (NotificationUtils.getApiLevel() >= 11) {
            String stateMac = stateUtils.mac;
            BluetoothDevice stateDevice = null;
            if (stateMac != null && NotificationUtils.isValidMac(stateMac)) {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                    stateDevice = defaultAdapter.getRemoteDevice(stateMac);
                }
            } else {
                ShortNameLogger.debug("invalid mac", new String[0]);
            }
            byte[] metadata = null;
            if (stateDevice == null) {
                ShortNameLogger.debug("ActionStateGetUtils", new String[] { "BluetoothDevice is null." });
            } else {
                try {
                    // getMetadata is called through reflection; its failures are logged and leave
                    // metadata null, which reports off.
                    metadata = (byte[]) BluetoothDevice.class.getMethod("getMetadata", int.class)
                            .invoke(stateDevice, 10011);
                    ShortNameLogger.info("ActionStateGetUtils", "getHdRecordingState ok" + metadata);
                } catch (NoSuchMethodException e) {
                    ShortNameLogger.error("ActionStateGetUtils", "getHdRecordingState NoSuchMethodException:" + e.toString());
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    ShortNameLogger.error("ActionStateGetUtils", "getHdRecordingState IllegalAccessException:" + e.toString());
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    ShortNameLogger.error("ActionStateGetUtils",
                            "getHdRecordingState InvocationTargetException:" + e.toString());
                    e.printStackTrace();
                }
            }
            if (metadata != null && metadata.length > 0) {
                byte hdRecordMode = metadata[0];
                ShortNameLogger.info("ActionStateGetUtils", "getHdRecordState hdRecordMode:" + hdRecordMode);
                if (stateUtils.listener != null) {
                    if (hdRecordMode == 0) {
                        stateUtils.listener.onStateChanged(1, false);
                    } else {
                        stateUtils.listener.onStateChanged(1, true);
                    }
                }
            } else {
                ShortNameLogger.error("ActionStateGetUtils", "getHdRecordingState state is null!!!");
                stateUtils.listener.onStateChanged(1, false);
            }
        }
        // The wear switch then depends on a system version property. Its part after the first "_"
        // (or the whole value if there is none) must start with a major number above 9. Example:
        // "A_10.1.0" gives "10.1.0" and 10, so true; "A_9.1" gives false; a part with no "." makes
        // substring throw, which gives false.
        String emuiVersion = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String version = (String) systemProperties.getDeclaredMethod("get", String.class)
                    .invoke(systemProperties, "ro.build.version.emui");
            if (version != null && !TextUtils.isEmpty(version)) {
                String[] parts = version.split("_");
                if (parts != null && parts.length > 1) {
                    emuiVersion = parts[1];
                } else if (parts != null && parts.length > 0) {
                    emuiVersion = parts[0];
                }
            }
        } catch (NoSuchMethodException e) {
            ShortNameLogger.error("ActionStateGetUtils", "error = NoSuchMethodException");
        } catch (ClassNotFoundException e) {
            ShortNameLogger.error("ActionStateGetUtils", "error = ClassNotFoundException");
        } catch (IllegalAccessException e) {
            ShortNameLogger.error("ActionStateGetUtils", "error = IllegalAccessException");
        } catch (InvocationTargetException e) {
            ShortNameLogger.error("ActionStateGetUtils", "error = InvocationTargetException");
        }
        ShortNameLogger.info("ActionStateGetUtils", "emuiVersion = " + emuiVersion);
        boolean isWearSupportedBySystem;
        if (!TextUtils.isEmpty(emuiVersion)) {
            try {
                isWearSupportedBySystem = Integer.parseInt(emuiVersion.substring(0, emuiVersion.indexOf("."))) > 9;
            } catch (Exception e) {
                ShortNameLogger.error("ActionStateGetUtils", "get version error");
                isWearSupportedBySystem = false;
            }
        } else {
            isWearSupportedBySystem = false;
        }
        try {
            // Support also needs BtTwsWearDetectionEx to be loadable; if the class is missing,
            // support is false.
            Class.forName("com.huawei.android.bluetooth.BtTwsWearDetectionEx");
        } catch (ClassNotFoundException e) {
            ShortNameLogger.info("ActionStateGetUtils", "BtTwsWearDetectionEx is not found");
            isWearSupportedBySystem = false;
        }
        boolean isWearQueried = false;
        if (isWearSupportedBySystem) {
            try {
                // Supported and a device connected: the support value goes straight to the
                // listener, with 1 meaning on, and stateUtils.handler receives message 0.
                if (!TextUtils.isEmpty(SPPClientManager.getInstance().getConnectedAddress())) {
                    int wearSupport = BtTwsWearDetectionEx.getTwsWearDetectionSupport(BluetoothAdapter
                            .getDefaultAdapter().getRemoteDevice(SPPClientManager.getInstance().getConnectedAddress()));
                    ShortNameLogger.info("ActionStateGetUtils", "wear support from emui is " + wearSupport);
                    if (stateUtils.listener != null) {
                        stateUtils.listener.onStateChanged(0, wearSupport == 1);
                        if (stateUtils.handler != null) {
                            stateUtils.handler.sendEmptyMessage(0);
                        }
                    }
                    isWearQueried = true;
                }
            } catch (NoSuchMethodError e) {
                // NoSuchMethodError leaves isWearQueried false, so the protocol query below runs
                // instead.
                ShortNameLogger.error("ActionStateGetUtils", "no method getTwsWearDetectionSupport");
            }
        }
        // 系统不支持时通过协议查询佩戴检测状态
        if (!isWearQueried) {
            // Fallback when the system path is not supported or not reached. WearStateCallback
            // receives stateUtils to report the result.
            ProtocolAPI.getInstance().getWearSetting(new WearStateCallback(stateUtils));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // SYSTEM_BLUETOOTH_REQUEST_CODE opens OTA only if one was pending and SPP is now
        // connected, then clears the flag. The device-name code updates the title when a non-empty
        // name comes back.
        switch (requestCode) {
            case SYSTEM_BLUETOOTH_REQUEST_CODE:
                if (isSppState(SPP_CONNECTED) && pendingOta) {
                    Intent intent1 = new Intent(FijiMainActivity.this, OTAActivity.class);
                    intent1.putExtra("hota_Find_New_Version", AppUtils.getCloudVersion());
                    startActivity(intent1);
                    pendingOta = false;
                }
                break;
            case DEVICE_NAME_REQUEST_CODE:
                // 更改设备名称
                if (intent != null) {
                    newDeviceName = intent.getStringExtra("device_name");
                    if (!TextUtils.isEmpty(newDeviceName)) {
                        mainPageTitle.setText(newDeviceName);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and applied again with false if mActivityAnim
        // is still null afterwards.
        applyTheme(true);
        super.onCreate(savedInstanceState);
        if (mActivityAnim == null) {
            applyTheme(false);
        }
        NpsManager.setStatusBar(FijiMainActivity.this, getResources().getColor(R.color.color_activity_main), false);
        ShortNameLogger.debug(TAG, new String[] { "onCreate" });
        EarphoneAppContext.currentActivity = FijiMainActivity.this;
        Intent intent = getIntent();
        setContentView(R.layout.activity_fiji_main_page);
        layoutInflater = this.getLayoutInflater();
        toolbar = (ViewGroup) findViewById(R.id.toolbar);
        rootContentView = findViewById(R.id.root_content_layout);
        // rootContentView and topContainer refer to the same view.
        topContainer = (LinearLayout) findViewById(R.id.root_content_layout);
        frameContainer = (FrameLayout) findViewById(R.id.click_card_framelayout);
        screenshotView = (ImageView) findViewById(R.id.click_card_container);
        stateText = (TextView) findViewById(R.id.state);
        batteryLayout = (RelativeLayout) findViewById(R.id.battery);
        batteryNumberText = (TextView) findViewById(R.id.battery_x);
        batteryUnitText = (TextView) findViewById(R.id.battery_p);
        batteryIcon = (ImageView) findViewById(R.id.iv_battery);
        npsTipNoView = (TextView) findViewById(R.id.tv_nps_tip_no);
        npsTipOkView = (TextView) findViewById(R.id.tv_nps_tip_ok);
        npsTipsLayout = findViewById(R.id.rl_nps_tips);
        npsTipNoView.setOnClickListener(this);
        npsTipOkView.setOnClickListener(this);
        rebackButton = (ImageView) findViewById(R.id.rebackfiji);
        rebackButton.setOnClickListener(this);

        moreInfoView = findViewById(R.id.more_info);
        moreInfoView.setOnClickListener(this);

        reconnectView = findViewById(R.id.reconnect);
        reconnectView.setOnClickListener(this);

        loadingProgress = (HwProgressBar) findViewById(R.id.loading_connect);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // The cards are built, then shown as disconnected with the battery hidden until onResume
        // reads the real state.
        initContentLayout();
        initButtonListeners();
        setConnectState(false);
        setBatteryLevel(0, false);

        // Binding creates HOTAService if needed. onServiceConnected may query device info if SPP
        // is already connected.
        if (hotaService == null) {
            bindService(new Intent(FijiMainActivity.this, HOTAService.class), hotaConnection, Context.BIND_AUTO_CREATE);
        }
        ProtocolAPI.getInstance().initClientManager();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        GoerManager.getInstance().register();
        if (intent != null) {
            String address = intent.getStringExtra("mac");
            // Only a valid MAC becomes connectAddress. Otherwise it stays null and onResume stops
            // after initialDeviceState.
            if (address != null && NotificationUtils.isValidMac(address)) {
                connectAddress = address;
                ShortNameLogger.info(TAG, "new device is " + SecurityHelper.maskString(connectAddress));
            } else {
                ShortNameLogger.debug("invalid mac", new String[0]);
            }
            deviceName = intent.getStringExtra("deviceName");
            intent.getStringExtra("region");
            mac = address;
            productId = intent.getStringExtra("productId");
            AppUtils.productId = productId;
            // Defaults to true when the extra is absent, so no registration report is made.
            isRegistered = intent.getBooleanExtra("registered", true);
            ShortNameLogger.info(TAG, "isDeviceRegister is " + isRegistered);
        }

        // 设置标题
        mainPageTitle = (TextView) findViewById(R.id.main_page_title);
        // Falls back to the app name when no device name was passed.
        mainPageTitle.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.app_name_fiji) : deviceName);
        // 注册广播接收器
        IntentFilter profileFilter = new IntentFilter();
        // Receivers are registered here and unregistered in onDestroy when receiversRegistered is
        // set.
        profileFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        profileFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(profileStateReceiver, profileFilter);
        IntentFilter bondFilter = new IntentFilter();
        bondFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bondStateReceiver, bondFilter);
        receiversRegistered = true;
        // NPS data is prepared only when a device address is known.
        if (!TextUtils.isEmpty(connectAddress)) {
            NpsManager.hashSerialNumber(connectAddress);
            NpsManager.model = "Fij-CG020";
        }
        CompGoerApi.getInstance().mainPageClosed = false;
        String region = DeviceIdUtils.getCachedCountryCode(this);
        ShortNameLogger.info(TAG, "region is " + region);
        // Overseas regions always query server URLs and mark the screen as non-domestic. Other
        // regions query only when no update server URL is cached.
        if ("OVERSEA".equalsIgnoreCase(region) || "FOREIGNCLOUD".equalsIgnoreCase(region)) {
            isDomestic = false;
            GoerManager.getInstance().queryServerUrls(true, this);
        } else {
            if (null == AppUtils.getUpdateServerUrl()) {
                GoerManager.getInstance().queryServerUrls(true, this);
            }
        }
        // The NPS check needs an address, a country info URL and a domestic region. If the survey
        // URL is still unknown, it is requested first and the check runs on success.
        if (!TextUtils.isEmpty(connectAddress) && null != AppUtils.getCountryInfoUrl() && isDomestic) {
            if (null != AppUtils.surveyServerUrl) {
                ShortNameLogger.debug(TAG, new String[] { "checkNpsEnable null != UserInfo.getNpsHostUrl()" });
                checkNpsEnable();
            } else {
                ShortNameLogger.debug(TAG, new String[] { "checkNpsEnable null == UserInfo.getNpsHostUrl()" });
                NpsManager.requestNpsUrl(new NpsResultCallback() {
                    @Override
                    public void onFailure(int errorCode) {
                        ShortNameLogger.debug(TAG, new String[] { "checkNpsEnable requestNpsUrl ==" + errorCode });
                    }

                    @Override
                    public void onSuccess() {
                        ShortNameLogger.debug(TAG, new String[] { "oncreat requestNpsUrl success" });
                        checkNpsEnable();
                    }
                });
            }
        }
        ShortNameLogger.info(TAG, "isDomestic==" + isDomestic);
        SppClientService.isDomestic = isDomestic;
        // actionStateUtils is tied to connectAddress and reports to stateListener; the device-info
        // event passes it to queryActionStates.
        actionStateUtils = new ActionStateGetUtils(this, connectAddress);
        actionStateUtils.listener = stateListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBackground is cleared first, so receivers and events act again while the state is
        // refreshed.
        isBackground = false;
        // 关闭未关闭的弹窗
        dismissLoadingDialog();

        ShortNameLogger.info(TAG, "onResume");
        initialDeviceState();
        if (!NotificationUtils.isValidMac(connectAddress)) {
            ShortNameLogger.error(TAG, "address is not valid");
            return;
        }
        // Bluetooth on: if SPP is not connected, the retry counter resets, the bond check starts
        // and any dialog is closed. Bluetooth off shows the prompt.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                remoteDevice = bluetoothAdapter.getRemoteDevice(connectAddress);
                if (!isSppState(SPP_CONNECTED)) {
                    // 重连次数清零
                    reconnectTimes = 0;
                    checkBondAndConnect(remoteDevice);
                    dismissDialog();
                }
            } else {
                showOpenBluetoothDialog();
            }
        }
    }

    /**
     * A bonded device triggers a bonded-list query answered by deviceListListener. Otherwise only
     * the views are refreshed for connectState; no bonding starts here.
     */
    public final void checkBondAndConnect(BluetoothDevice device) {
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            ShortNameLogger.info(TAG, "device bonded");
            SPPClientManager.getInstance().getDeviceList(deviceListListener);
        } else {
            updateViewsForState(connectState);
        }
    }

    @Override
    public void onPause() {
        ShortNameLogger.info(TAG, "onPause");
        super.onPause();
        // From here until onResume, receivers, polling and background-gated events do nothing.
        isBackground = true;
    }

    @Override
    public void onStop() {
        ShortNameLogger.info(TAG, "onStop");
        super.onStop();
        isBackground = true;
        // Stops battery polling and the FAQ timeout and closes the loading dialog. onResume
        // restarts polling through initialDeviceState when connected.
        handler.removeCallbacks(batteryRefreshTask);
        dismissLoadingDialog();
        handler.removeCallbacks(faqTimeoutTask);
    }

    @Override
    public void onDestroy() {
        ShortNameLogger.info(TAG, "onDestroy");
        // Marks the main page as closed on CompGoerApi before the service and receivers are
        // released.
        CompGoerApi.getInstance().mainPageClosed = true;
        try {
            // A failed unbind only logs, so the rest of the teardown still runs.
            unbindService(hotaConnection);
        } catch (IllegalArgumentException e) {
            ShortNameLogger.error(TAG, "unbindService fail");
        }
        hotaService = null;
        GoerManager.getInstance().unregister();
        try {
            if (receiversRegistered) {
                unregisterReceiver(profileStateReceiver);
                unregisterReceiver(bondStateReceiver);
            }
        } catch (IllegalArgumentException e) {
            ShortNameLogger.error(TAG, "unRegProfileReceiver fail");
        }
        if (handler != null) {
            // Removes every pending task and message, including retries, timeouts and battery
            // polling, so none runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        bluetoothAdapter = null;
        dismissDialog();
        dismissLoadingDialog();
        // Clears SessionHolder's last address and marks the main page inactive for
        // SppClientService.
        SessionHolder.getInstance().lastAddress = "";
        SppClientService.isMainPageActive = false;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        ShortNameLogger.info(TAG, "onConfigurationChanged");
        // 旋转屏幕时重建正在显示的弹窗
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            if (dialogBuilder != null) {
                dialog = dialogBuilder.create();
                AppUtils.setDialogWindowSize(dialog.getWindow(), this);
                dialog.show();
            }
        }
        // 初始化布局,刷新 button 等信息
        initContentLayout();
        // Listeners follow initContentLayout because the card views are new; initialDeviceState
        // then applies connection and switch states to them again.
        initButtonListeners();
        initialDeviceState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ShortNameLogger.info(TAG, "onbackpressed");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the base behaviour runs. The new intent's extras are not read, so connectAddress
        // stays as set in onCreate.
        super.onNewIntent(intent);
    }
}
