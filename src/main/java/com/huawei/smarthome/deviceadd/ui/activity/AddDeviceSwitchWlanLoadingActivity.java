/*
 * Shows a progress screen while the phone joins a device's Wi-Fi network, and drives every step
 * through the numbered messages of its LoadingHandler. onCreate reads the device info and works
 * out the open SSID to join, plus a hidden "-APP" SSID for routers, and initView posts 1001. The
 * probe (1001) leads to connect attempts (1002), which retry each second. Once connected, a 30 s
 * failure deadline (1005) is armed and the SSID is polled (1004). Any connection-change event also
 * triggers a check, and 1003 ticks animate the bar. A match leads to gotoDiagnoseGuide, and the
 * deadline leads to onSwitchWlanFailed.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.SwitchWlanLoadingAppBarListener;
import cafebabe.DialogHelper2;
import cafebabe.DialogOkListener;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.MbbDeviceHelper;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;
import cafebabe.WifiHelper;
import cafebabe.WlanLoadingClickListener;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.view.ProgressDotView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.List;

/**
 * 【设备添加】—连接设备热点中页面
 */
public class AddDeviceSwitchWlanLoadingActivity extends BaseActivity implements EventBus.EventListener2 {
    public static final String TAG = AddDeviceSwitchWlanLoadingActivity.class.getSimpleName();
    /**
     * Delay in milliseconds between 1003 progress ticks posted by updateProgressBar.
     */
    private static final long ANIM_UPDATE_DURATION = 400;
    /**
     * Failure deadline: once the open network is enabled or already joined, 1005 fires after this
     * many milliseconds unless the handler's messages are cleared first.
     */
    private static final long TOTAL_WAIT_DURATION = 30000;
    /**
     * Pause before the next 1002 connect attempt when enabling the network fails.
     */
    private static final long DELAY_SEND_PROBE_REQUEST = 1000;
    /**
     * Wait before launching the plugin screen (1007) for the "061" device type.
     */
    private static final long DELAY_START_HILINK_GUIDE = 5000;

    /**
     * Increments added by the first five 1003 ticks, taking progress from 10 to 14, 22, 38, 54 and
     * 70. Later ticks use elapsed time instead.
     */
    public static final int[] PROGRESS_STEPS = new int[]{4, 8, 16, 16, 16};
    public AddDeviceInfo addDeviceInfo;
    public WifiManager wifiManager;
    public Handler handler = new LoadingHandler(this);

    /**
     * Millisecond timestamps held as doubles. initView sets endTime to startTime plus 41400, the
     * span over which the time-based progress climbs from 10 toward 100.
     */
    public double startTime;
    public double endTime;

    /**
     * stepIndex counts how many PROGRESS_STEPS entries have been applied. progress is the bar
     * percentage, starting at 10.
     */
    public int stepIndex = 0;
    public int progress = 10;
    /**
     * Set on the first gotoDiagnoseGuide call so that later success checks do not navigate twice.
     */
    public boolean navigated = false;

    /**
     * Router SSID plus "-APP" for router devices. It stays empty for other devices, or when the
     * router SSID is empty.
     */
    public String hiddenSsid = "";
    /**
     * Set at the end of initData and used only to log how long connecting took.
     */
    public long connectStartTime;
    public HwAppBar appBar;
    public ProgressBar progressBar;
    /**
     * Holds the device-info error dialog, so onResume can tell it is already shown and onDestroy
     * can dismiss it.
     */
    public CustomDialog dialog;
    public String connectSsid;
    /**
     * Built in initData only for router devices, otherwise it stays null.
     */
    public WifiConfiguration hiddenConfig;

    /**
     * Handles 1002. msg.arg1 is the attempt count, which is 0 for the first message from
     * sendProbeRequest and raised by one on each retry. Counts 0 to 10 each get a connect attempt,
     * so there are eleven attempts about one second apart. At count 11, failure 1005 is posted at
     * once.
     */
    public static void handleConnectCheck(AddDeviceSwitchWlanLoadingActivity activity, Message msg) {
        if (activity == null) {
            throw null;
        }
        if (msg == null) {
            Logger.warn(true, TAG, new Object[]{"message is null"});
        } else if (WifiHelper.isConnectedToSsid(activity.wifiManager, activity.connectSsid, activity)) {
            Logger.info(true, TAG, new Object[]{"checkWifiSuccess, send connectFail message delay 30s"});
            activity.handler.sendEmptyMessageDelayed(1005, TOTAL_WAIT_DURATION);
            activity.checkOpenSsidStatus();
        } else if (msg.arg1 <= 10) {
            Logger.info(true, TAG, new Object[]{"start connect openWifi ..."});
            WifiManager wifiManager = activity.wifiManager;
            String connectSsid = activity.connectSsid;
            // Stays -1 if the manager is null, the SSID is empty or no network can be found or
            // added. It is still passed to enableNetworkById.
            int networkId = -1;
            if (wifiManager == null) {
                Logger.warn(true, "g73", new Object[]{"getOpenNetworkId wifiManager is null"});
            } else {
                Logger.info(true, "g73", new Object[]{" connectSelectSsidWifi() ssid ",
                    SecurityHelper.maskSensitive(connectSsid)});
                if (TextUtils.isEmpty(connectSsid)) {
                    Logger.warn(true, "g73", new Object[]{" connectSelectSsidWifi() errors"});
                } else {
                    networkId = WifiHelper.getConfiguredNetworkId(wifiManager, connectSsid, false);
                    Logger.info(true, "g73",
                        new Object[]{" connectSelectSsidWifi() for over newNetId = ", Integer.valueOf(networkId)});
                    if (networkId == -1) {
                        networkId = wifiManager.addNetwork(WifiHelper.createOpenConfig(connectSsid));
                        // Below API 26 the added network is also persisted with saveConfiguration.
                        if (Build.VERSION.SDK_INT < 26) {
                            boolean isSaved = wifiManager.saveConfiguration();
                            Logger.info(true, "g73", new Object[]{"addNetwork newNetId = ", Integer.valueOf(networkId),
                                " isSaved:", Boolean.valueOf(isSaved)});
                        }
                    }
                    if (networkId == -1) {
                        // Adding failed: fall back to an already configured network with the same SSID
                        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                        if (configuredNetworks != null) {
                            // The loop does not break, so the last configured network whose
                            // unquoted SSID matches wins.
                            for (WifiConfiguration configuration : configuredNetworks) {
                                if (configuration == null || TextUtils.isEmpty(configuration.SSID)
                                    || !TextUtils.equals(connectSsid, WifiHelper.removeQuotes(configuration.SSID))) {
                                    continue;
                                }
                                networkId = configuration.networkId;
                            }
                            Logger.info(true, "g73", new Object[]{"add opened newNetId = ", Integer.valueOf(networkId)});
                        }
                    }
                }
            }
            // On success, arm the 30 s deadline and poll for the connection. On failure, retry
            // with a higher count.
            boolean isEnableNetwork = WifiHelper.enableNetworkById(wifiManager, networkId);
            Logger.info(true, TAG, new Object[]{"end connect openWifi, isEnableNetwork = ", Boolean.valueOf(isEnableNetwork)});
            if (isEnableNetwork) {
                Logger.info(true, TAG, new Object[]{"checkWifiSuccess, send connectFail message delay 30s"});
                activity.handler.sendEmptyMessageDelayed(1005, TOTAL_WAIT_DURATION);
                activity.checkOpenSsidStatus();
            } else {
                Message sendMsg = activity.handler.obtainMessage(1002, msg.arg1 + 1, 0);
                activity.handler.sendMessageDelayed(sendMsg, DELAY_SEND_PROBE_REQUEST);
                Logger.info(true, TAG, new Object[]{"connectWifiSsid, send checkWifiStatus msg delay 1s"});
            }
        } else {
            // More than ten failed attempts, so report failure without waiting.
            activity.handler.sendEmptyMessage(1005);
            Logger.info(true, TAG, new Object[]{"connectWifiSsid, send checkWifiFail msg"});
        }
    }

    /**
     * Handles 1004, one step of the 100 ms polling loop started by checkOpenSsidStatus.
     */
    public static void checkConnectStatus(AddDeviceSwitchWlanLoadingActivity activity) {
        activity.checkOpenSsidStatus();
    }

    /**
     * Handles 1005. If the connect type from DataBaseApi is 2 and the phone is on the open or
     * hidden SSID, the switch is treated as a success. Otherwise one of three paths runs. The
     * "061" type goes to MbbDeviceHelper and finishes. Global regions open the failure screen with
     * the same device info and finish. All others disconnect and show a non-cancelable dialog
     * naming the SSID.
     */
    public static void onSwitchWlanFailed(AddDeviceSwitchWlanLoadingActivity activity) {
        if (activity == null) {
            throw null;
        }
        boolean isCurrentSSID = true;
        if (DataBaseApi.getConnectType() != 2) {
            isCurrentSSID = false;
        } else if (!WifiHelper.isConnectedToSsid(activity.wifiManager, activity.connectSsid, activity) && !WifiHelper.isConnectedToSsid(activity.wifiManager, activity.hiddenSsid, activity)) {
            isCurrentSSID = false;
        }
        if (isCurrentSSID) {
            activity.gotoDiagnoseGuide();
            return;
        }

        Logger.info(true, TAG, new Object[]{"onSwitchWlanFailed"});
        if (activity.isTargetDeviceType()) {
            MbbDeviceHelper.handleConnectFailed(activity, activity.connectSsid);
            activity.finish();
        } else if (CustCommUtil.isGlobalRegion()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addScanDeviceInfoKey", activity.addDeviceInfo);
            intent.putExtras(bundle);
            intent.setClassName(activity.getPackageName(), AddDeviceSwitchWlanFailureActivity.class.getName());
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Drops the current Wi-Fi connection before the error dialog is shown.
            activity.wifiManager.disconnect();

            Logger.info(true, TAG, new Object[]{"onSwitchWlanFailed, show error tip dialog"});
            String connectSsid = activity.connectSsid;
            Logger.info(true, TAG, new Object[]{"connect failed wifi ssid =", SecurityHelper.maskSensitive(connectSsid)});
            activity.stopProgressAnimation();
            String okBtn = activity.getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = activity.getString(R.string.connect_router_wlan_fail, connectSsid);
            PromptDialogParams params = new PromptDialogParams("", contentInfo);
            params.okText = okBtn;
            params.cancelable = false;
            params.confirmListener = new WlanLoadingClickListener(activity);
            params.cancelListener = null;
            DialogHelper2.showDialog(activity, params);
        }
    }

    /**
     * Handles 1006, posted when the device info is missing or the open SSID is empty. The dialog
     * is kept in the dialog field.
     */
    public static void showGetInfoErrorDialog(AddDeviceSwitchWlanLoadingActivity activity) {
        activity.stopProgressAnimation();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.IDS_plugin_update_prompt_title);
        builder.message = activity.getString(R.string.add_router_get_info_err);
        builder.cancelable = false;
        builder.setPositiveButton(R.string.IDS_common_ok, new DialogOkListener(activity));
        activity.dialog = builder.create();
        activity.dialog.show();
    }

    /**
     * Leaving the failed-switch dialog opens the system Wi-Fi settings to reconnect by hand.
     */
    public static void handleExit(AddDeviceSwitchWlanLoadingActivity activity) {
        if (activity == null) {
            throw null;
        }
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
        intent.addFlags(268435456);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Logger.error(true, TAG, new Object[]{"not found activity"});
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(dialog);
        updateViewMargin(appBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_switch_wlan_loading);
        // wifiManager stays null if the service is not a WifiManager, and later checks guard
        // against that.
        Object object = getApplicationContext().getSystemService("wifi");
        if (object instanceof WifiManager) {
            this.wifiManager = (WifiManager) object;
        }
        // Subscribes to "connecttion_changed", which onEvent turns into an immediate connection
        // check. onDestroy unregisters it.
        EventBus.register(this, 0, "connecttion_changed");
        initData();
        initView();
    }

    /**
     * Reads the device info from the intent and derives connectSsid, hiddenSsid and hiddenConfig.
     * With a null intent it returns early, leaving connectSsid empty for onResume to report.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger.warn(true, TAG, new Object[]{"intent is null !"});
            return;
        }
        Object mObject = (Object) SharedHelpers.getSafeSerializableExtra(intent, "addScanDeviceInfoKey");
        if (mObject instanceof AddDeviceInfo) {
            addDeviceInfo = (AddDeviceInfo) mObject;
        }
        if (addDeviceInfo != null) {
            if (addDeviceInfo instanceof AddRouterDeviceInfo) {
                connectSsid = ((AddRouterDeviceInfo) addDeviceInfo).getRouterSsid();
                // For example, a router SSID "Home" gives the hidden SSID "Home-APP".
                hiddenSsid = TextUtils.isEmpty(connectSsid) ? "" : connectSsid + "-APP";
                hiddenConfig = WifiHelper.createHiddenConfig(hiddenSsid);
            } else {
                // Non-router devices: the SSID is looked up by treating the device MAC as a BSSID.
                // hiddenSsid stays empty.
                connectSsid = WifiHelper.findSsidByBssid(wifiManager, addDeviceInfo.getMac());
            }
        } else {
            // No usable device info: queue the error dialog.
            handler.sendEmptyMessage(1006);
            Logger.warn(true, TAG, new Object[]{"mAddDeviceInfo is null !"});
        }
        Logger.info(true, TAG, new Object[]{"initData openSsid =", SecurityHelper.maskSensitive(connectSsid),
            ",hiddenSsid =", SecurityHelper.maskSensitive(hiddenSsid)});
        connectStartTime = System.currentTimeMillis();
    }

    /**
     * Handles 1001. It tries to join the hidden network, then posts the first connect attempt 1002
     * with arg1 0 after 1400 ms.
     */
    public static void sendProbeRequest(AddDeviceSwitchWlanLoadingActivity activity) {
        if (activity == null) {
            throw null;
        }
        Logger.info(true, TAG, new Object[]{"start send probe request ..."});
        WifiHelper.connectHiddenNetwork(activity.wifiManager, activity.hiddenSsid, activity.hiddenConfig);
        Logger.info(true, TAG, new Object[]{"end send probe request, try connect openSsid delay 1400ms"});
        activity.handler.sendEmptyMessageDelayed(1002, 1400);
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.add_device_loading_progress_bar);
        appBar = findViewById(R.id.device_switch_wlan_loading);
        updateViewMargin(appBar);
        appBar.setTitle(R.string.add_device_associating_note);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_appbar_title));
        appBar.setAppBarListener(new SwitchWlanLoadingAppBarListener(this));
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
        startTime = System.currentTimeMillis();
        // The bar is time-scaled over 41400 ms from now.
        endTime = startTime + 41400.0d;
        // Besides drawing 10 %, this schedules the first 1003 tick, which starts the animation
        // loop.
        updateProgressBar(10);
        Logger.info(false, TAG, new Object[]{"try send MSG_SEND_PROBE_REQUEST"});
        // Starts the connect sequence at the probe step.
        handler.sendEmptyMessage(1001);
    }

    /**
     * Unless the phone is currently on the hidden SSID, removes saved networks with that SSID. It
     * then clears all pending messages so no handler step runs after destruction.
     */
    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        stopProgressAnimation();
        boolean isConnectHiddenSsid = false;
        if (wifiManager == null) {
            Logger.warn(true, TAG, new Object[]{"isConnectSsid fail, wifiManager is null"});
        } else {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                isConnectHiddenSsid = WifiHelper.isSameSsid(info.getSSID(), hiddenSsid);
            } else {
                Logger.warn(true, TAG, new Object[]{"isConnectSsid fail, connectionInfo is null"});
            }
        }
        if (!isConnectHiddenSsid) {
            Logger.info(true, TAG, new Object[]{"check remove hiddenSsid"});
            WifiHelper.removeNetworksWithSsid(wifiManager, hiddenSsid);
        }
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null) {
            return;
        }
        String action = event.name;
        Logger.info(true, TAG, new Object[]{"onEvent action =", action});
        if ("connecttion_changed".equals(action)) {
            isConnectedToTargetSsid();
        }
    }

    @Override
    public void onResume() {
        // The hasMessages check avoids a second error dialog. For example, with no device info,
        // initData has already queued 1006, so onResume sees it pending and posts nothing.
        if (TextUtils.isEmpty(connectSsid) && dialog == null && !handler.hasMessages(1006)) {
            handler.sendEmptyMessage(1006);
            Logger.warn(true, TAG, new Object[]{"connectSsid is null !"});
        }
        super.onResume();
    }

    /**
     * Posts to the UI thread. API 24 and later animate the change.
     */
    public final void updateProgressBar(int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 24) {
                    progressBar.setProgress(percent, true);
                } else {
                    progressBar.setProgress(percent);
                }
                // Every bar update below 100 schedules the next 1003 tick, so the animation keeps
                // looping until stopProgressAnimation removes pending 1003 messages.
                if (percent < 100) {
                    handler.sendEmptyMessageDelayed(1003, ANIM_UPDATE_DURATION);
                }
            }
        });
    }

    /**
     * Handles 1003. The first five ticks add PROGRESS_STEPS, and later ticks take the larger of
     * the time-scaled value and the last value plus 2. For example, halfway through, 0.5 * 90 + 10
     * = 55, but with the last value at 70 the result is 72. Progress therefore rises by at least 2
     * per tick until it is held at 95.
     */
    public static void updateProgress(AddDeviceSwitchWlanLoadingActivity activity) {
        if (activity == null) {
            throw null;
        }
        double currentTime = (double) System.currentTimeMillis();
        // Clamps the time so the time-based value never exceeds 100 before the cap.
        if (currentTime >= activity.endTime) {
            currentTime = activity.endTime;
        }
        if (activity.stepIndex < PROGRESS_STEPS.length) {
            int currentProgress = activity.progress;
            int[] steps = PROGRESS_STEPS;
            int stepIndex = activity.stepIndex;
            activity.stepIndex += 1;
            activity.progress = currentProgress + steps[stepIndex];
        } else {
            int minProgress = activity.progress + 2;
            activity.progress = Math.max((int) ((currentTime - activity.startTime) / (activity.endTime - activity.startTime) * 90.0d) + 10, minProgress);
        }
        // Loading never shows more than 95 %. Only gotoDiagnoseGuide sets 100, which also ends the
        // tick loop.
        if (activity.progress >= 95) {
            activity.progress = 95;
        }
        activity.updateProgressBar(activity.progress);
    }

    /**
     * Removing 1004 as well as 1003 also stops the connection polling, not just the bar.
     */
    public final void stopProgressAnimation() {
        handler.removeMessages(1003);
        handler.removeMessages(1004);
        ProgressDotView progressDotView = (ProgressDotView) findViewById(R.id.progressDotView);
        if (progressDotView != null && progressDotView.animating) {
            progressDotView.animating = false;
            progressDotView.postInvalidate();
        }
    }

    /**
     * Returns true when the current SSID equals the open or hidden SSID. In that case
     * gotoDiagnoseGuide has already been called.
     */
    public final boolean isConnectedToTargetSsid() {
        boolean isJumped = false;
        boolean isSuccess = false;
        if (wifiManager == null) {
            Logger.warn(true, TAG, new Object[]{"isConnectSsid fail, wifiManager is null"});
        } else {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                String currentSsid = info.getSSID();
                if (WifiHelper.isSameSsid(currentSsid, connectSsid)) {
                    Logger.info(true, TAG, new Object[]{"success openSsid, currentSsid =", SecurityHelper.maskSensitive(currentSsid)});
                    isSuccess = true;
                } else if (WifiHelper.isSameSsid(currentSsid, hiddenSsid)) {
                    Logger.info(true, TAG, new Object[]{"success hiddenSsid, currentSsid =", SecurityHelper.maskSensitive(currentSsid)});
                    isSuccess = true;
                }
            } else {
                Logger.warn(true, TAG, new Object[]{"isConnectSsid fail, connectionInfo is null"});
            }
        }
        Logger.info(true, TAG, new Object[]{"checkJumpToGuide isSuccess=", Boolean.valueOf(isSuccess)});
        if (isSuccess) {
            gotoDiagnoseGuide();
            isJumped = true;
        }
        return isJumped;
    }

    /**
     * Polls every 100 ms through 1004 until a match is found or the messages are removed.
     */
    public final void checkOpenSsidStatus() {
        Logger.info(true, TAG, new Object[]{"check open ssid connectStatus"});
        if (!isConnectedToTargetSsid()) {
            handler.sendEmptyMessageDelayed(1004, 100);
        }
    }

    /**
     * Removes ticks and fills the bar. It then acts once, guarded by navigated. The "061" type
     * waits 5 s for 1007 and leaves the failure deadline pending. Other types open the router
     * guide, publish "wlan_loading_to_hilink_guide", clear all messages and finish.
     */
    public final void gotoDiagnoseGuide() {
        handler.removeMessages(1003);
        updateProgressBar(100);
        if (!navigated) {
            navigated = true;
            if (isTargetDeviceType()) {
                handler.sendEmptyMessageDelayed(1007, DELAY_START_HILINK_GUIDE);
            } else {
                Intent targetIntent = ActivityLauncher.createRouterIntent("router_guide");
                // 805306368 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_SINGLE_TOP
                // (0x30000000).
                targetIntent.putExtra("is_from_hilinkguideaddmanager", true).putExtra("from_scan_wifi_enter_guide", true).addFlags(805306368);
                if (addDeviceInfo != null) {
                    targetIntent.putExtra("key_device_product_id", addDeviceInfo.getProductId());
                }
                SafeActivityStarter.instance.startActivitySafely((Context) this, targetIntent);
                long connectUseTime = System.currentTimeMillis() - connectStartTime;
                Logger.info(true, TAG, new Object[]{"gotoDiagnoseGuideActivity useTime = ", Long.valueOf(connectUseTime), "ms"});
                Intent intent = new Intent();
                intent.putExtra("key_from_add_device", true);
                if (addDeviceInfo != null) {
                    intent.putExtra("key_device_product_id", addDeviceInfo.getProductId());
                }
                Logger.info(true, TAG, new Object[]{"HOME onSwitchWlanSucceed, publish event=wlan_loading_to_hilink_guide"});
                EventBus.dispatch(new EventBus.Event2("wlan_loading_to_hilink_guide", intent));
                // Clearing here also cancels the 30 s failure deadline and the 1004 poll before
                // finishing.
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        }
    }

    /**
     * Device type id "061" selects the MbbDeviceHelper and plugin path instead of the router
     * guide.
     */
    public final boolean isTargetDeviceType() {
        return addDeviceInfo != null && TextUtils.equals("061", addDeviceInfo.getDeviceTypeId());
    }

    /**
     * Maps message codes to steps. 1001 is the probe, 1002 a connect attempt, 1003 a progress
     * tick, 1004 a status poll, 1005 failure, 1006 the info error and 1007 the plugin launch.
     */
    public static class LoadingHandler extends WeakHandler {
        public LoadingHandler(AddDeviceSwitchWlanLoadingActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            AddDeviceSwitchWlanLoadingActivity owner = (AddDeviceSwitchWlanLoadingActivity) object;
            // Skips the message when the owner passed in or the message is null.
            if (owner != null && message != null) {
                switch (message.what) {
                    case 1001:
                        sendProbeRequest(owner);
                        return;
                    case 1002:
                        handleConnectCheck(owner, message);
                        return;
                    case 1003:
                        updateProgress(owner);
                        return;
                    case 1004:
                        checkConnectStatus(owner);
                        return;
                    case 1005:
                        onSwitchWlanFailed(owner);
                        return;
                    case 1006:
                        showGetInfoErrorDialog(owner);
                        return;
                    case 1007:
                        // Delayed launch for the "061" type: opens the plugin screen asking for
                        // "getDeviceBasicInfo", then finishes.
                        Intent targetIntent = ActivityLauncher.createRouterIntent("plugin_transiting");
                        targetIntent.putExtra("functionName", "getDeviceBasicInfo");
                        SafeActivityStarter.instance.startActivitySafely((Context) owner, targetIntent);
                        owner.finish();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
