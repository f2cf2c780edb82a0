/*
 * Shows and changes a smart speaker's WLAN state: its switch, its connection status and the joined
 * network name. Speaker payloads come in three ways: intent extras at startup, replies to commands
 * sent with sendPackage, and events posted on the EventBus. All three are funnelled into
 * handleResponse, which parses the JSON and updates the views. Turning the switch sends a command,
 * shows a loading dialog guarded by a 3-second timeout, and leaves a WlanSwitchCallback holding
 * the requested state; a reply carrying "errcode" resolves it by keeping or reverting the switch.
 * The reconnect button opens a confirmation dialog, and openSettingGuide moves on to a setup
 * screen or the main screen.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.LiveActivityStack;
import cafebabe.BleCommandCallback;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.NetworkStateHelper;
import cafebabe.PhoenixWlanDialogListener;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;
import cafebabe.WlanDialogClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.custom.SwitchDescriptionView;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.WeakReference;

/**
 * AI音箱WLAN管理界面
 */
public class PhoenixWlanManageActivity extends PhoenixBaseActivity implements View.OnClickListener {
    public static final String TAG = PhoenixWlanManageActivity.class.getSimpleName();

    public SwitchDescriptionView wlanSwitchView;

    public LoadDialog loadingDialog;

    /**
     * Holds the pending switch request from onSwitchToggled; handleResponse routes an "errcode"
     * reply to it only while it is non-null, and onDestroy clears it.
     */
    public WlanSwitchCallback wlanSwitchCallback;

    /**
     * Closes the loading dialog when a switch command fails to send or gets no reply in time.
     */
    public Runnable loadingTimeout = new Runnable() {
        @Override
        public void run() {
            // Shares loadingDialog with WlanSwitchCallback, so whichever finishes first dismisses
            // it and nulls it; the other then finds null and does nothing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    };

    public TextView wlanNameView;

    public Context appContext;

    public TextView wlanStatusView;

    /**
     * Last non-empty SSID reported; kept across replies so a payload without "wifiSSID" can still
     * redraw the name when connected.
     */
    public String wifiSsid;

    /**
     * Persists between replies, so a payload lacking "wlanConnectStaus" reuses the previous value;
     * before any report it is 0 and the unconnected tip is shown.
     */
    public int connectStatus;

    public TextView unconnectTipView;

    public LinearLayout wlanInfoLayout;

    public View contentView;

    /**
     * Built lazily on the first reconnect click and reused for later clicks.
     */
    public CustomDialog wlanReconnectDialog;

    public EventBus.EventListener2 phoenixEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            // isLegalForEvent comes from the base class and filters events before any payload is
            // read; a null event is dropped first.
            if (event == null || !isLegalForEvent(event)) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(event.intent);
            switch (event.name) {
                case "phoenix_smartspeaker":
                    String dataFromEvent = safeIntent.getStringExtra("smartspeaker");
                    if (TextUtils.isEmpty(dataFromEvent)) {
                        return;
                    }
                    dispatchResult(PhoenixWlanManageActivity.this, "smartspeaker", dataFromEvent);
                    break;
                // The speaker's BLE link dropped: tell the user, close any pending loading dialog
                // and leave the screen, since no further replies can arrive.
                case "phoenix_ble_unconnect":
                    ToastUtil.showShortText(appContext.getString(R.string.common_device_offline_title));
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    finish();
                    break;
                case "phoenix_upnp":
                    String upnpData = safeIntent.getStringExtra("upnp");
                    if (TextUtils.isEmpty(upnpData)) {
                        return;
                    }
                    dispatchResult(PhoenixWlanManageActivity.this, "upnp", upnpData);
                    break;
                default:
                    Logger2.info(true, TAG, "other event.");
            }
        }
    };

    /**
     * Receives replies to every sendPackage call made here, both the initial query and switch
     * commands; replies with a missing service or payload are only logged.
     */
    public BleCommandCallback cmdSendCallback = new BleCommandCallback() {
        @Override
        public void onResult(int responseCode, String targetServiceStr, String commandPayloadStr) {
            Logger2.info(true, TAG, "CmdSend responseCode = ", responseCode);
            if (targetServiceStr == null || commandPayloadStr == null) {
                Logger2.info(true, TAG, "service == null or data == null");
                return;
            }
            handleResponse(targetServiceStr, commandPayloadStr);
        }
    };

    /**
     * Static bridge used by the event listener so event payloads take the same path as direct
     * command replies.
     */
    public static void dispatchResult(PhoenixWlanManageActivity activity, String targetServiceStr,
        String commandPayloadStr) {
        activity.handleResponse(targetServiceStr, commandPayloadStr);
    }

    @Override
    public View createContentView() {
        // Inflated once and cached; initView repeats the same guard, so whichever runs first
        // creates the view and the other reuses it.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_wlan_manage, null);
        }
        return contentView;
    }

    /**
     * Payloads that fail to parse or parse to null stop after the inherited two-argument
     * handleResponse call and change no view.
     */
    public final void handleResponse(String targetServiceStr, String commandPayloadStr) {
        // The inherited overload receives the raw payload and the pending switch callback before
        // any parsing here.
        handleResponse(commandPayloadStr, wlanSwitchCallback);
        JSONObject commandJsonObject = null;
        try {
            commandJsonObject = JSON.parseObject(commandPayloadStr);
        } catch (JSONException | NumberFormatException exception) {
            Logger2.error(true, TAG, "can not cast to JSONObject.");
        }
        if (commandJsonObject == null) {
            return;
        }

        // UPnP payloads go to the base-class handler and never touch the WLAN views.
        if (TextUtils.equals(targetServiceStr, "upnp")) {
            handleUpnpResult(commandJsonObject);
            return;
        }
        // An "errcode" reply answers a switch command: the code (-1 if unreadable) resolves the
        // pending callback, and no status fields are read. With no pending callback the same
        // payload falls through to the status checks below.
        if (commandJsonObject.containsKey("errcode")
            && wlanSwitchCallback != null) {
            int extraInt = JsonUtils.getIntValue(commandJsonObject, "errcode", -1);
            wlanSwitchCallback.onResult(extraInt, "", "");
            return;
        }

        // An empty SSID is ignored so a known name is not blanked by a partial report.
        if (commandJsonObject.containsKey("wifiSSID")
            && !TextUtils.isEmpty(commandJsonObject.getString("wifiSSID"))) {
            wifiSsid = commandJsonObject.getString("wifiSSID");
            wlanNameView.setText(wifiSsid);
        }

        boolean switchOn;
        if (commandJsonObject.containsKey("wlanSwitch")) {
            // getIntValue defaults to -1, so the switch shows on only for exactly 1; 0, -1 or any
            // other value leaves it off.
            int switchStatus = JsonUtils.getIntValue(commandJsonObject, "wlanSwitch", -1);
            switchOn = switchStatus == 1;
            wlanSwitchView.setSwitchChecked(switchOn);
        }

        if (commandJsonObject.containsKey("wlanConnectStaus")) {
            connectStatus = JsonUtils.getIntValue(commandJsonObject, "wlanConnectStaus", -1);
        }

        // Example: {"wifiSSID":"Home","wlanConnectStaus":1} stores "Home", shows the info block
        // with the connected label and hides the tip; a later {"wlanConnectStaus":0} hides the
        // block but keeps wifiSsid.
        if (connectStatus == 1) {
            unconnectTipView.setVisibility(View.GONE);
            wlanInfoLayout.setVisibility(View.VISIBLE);
            wlanStatusView.setText(appContext.getString(R.string.speaker_item_wlan_connected));
            if (!TextUtils.isEmpty(wifiSsid)) {
                wlanNameView.setText(wifiSsid);
            }
        } else {
            wlanInfoLayout.setVisibility(View.GONE);
            unconnectTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        // A localized context is used for every string lookup on this screen.
        appContext = createLocalizedContext(this, null);
        // Priority 1 and these three event names match the cases handled in phoenixEventListener;
        // onDestroy removes the registration.
        EventBus.register(phoenixEventListener, 1, "phoenix_smartspeaker",
            "phoenix_ble_unconnect", "phoenix_upnp");

        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, "intent is null");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String deviceInfoStr = safeIntent.getStringExtra("smartspeaker");
        // When the launcher passed a cached speaker state it is applied directly, followed by any
        // later report, so the newer values win; otherwise the speaker is queried.
        if (!TextUtils.isEmpty(deviceInfoStr)) {
            handleResponse("smartspeaker", deviceInfoStr);
            String dataFromReport = safeIntent.getStringExtra("dataFromReport");
            if (!TextUtils.isEmpty(dataFromReport)) {
                handleResponse("smartspeaker", dataFromReport);
            }
        } else {
            // The query names the three fields with empty values; the reply comes back through
            // cmdSendCallback and fills the views via handleResponse.
            JSONObject jsObject = new JSONObject();
            if (!TextUtils.isEmpty("wifiSSID")) {
                jsObject.put("wifiSSID", "");
            }
            if (!TextUtils.isEmpty("wlanSwitch")) {
                jsObject.put("wlanSwitch", "");
            }
            if (!TextUtils.isEmpty("wlanConnectStaus")) {
                jsObject.put("wlanConnectStaus", "");
            }
            // This query sends (byte) 1 where the switch command in onSwitchToggled sends (byte)
            // 0; both use (byte) 2 and the same callback.
            sendPackage("smartspeaker", jsObject.toJSONString(), (byte) 1, (byte) 2, cmdSendCallback);
        }
    }

    @Override
    public void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_wlan_manage, null);
        }
        appContext = createLocalizedContext(this, null);
        titleView.setTitleName(appContext.getString(R.string.speaker_item_wlan));
        titleView.setSettingIconVisible(View.GONE);

        wlanNameView = (TextView) findViewById(R.id.tv_wlan_name);
        wlanStatusView = (TextView) findViewById(R.id.tv_wlan_status);
        wlanSwitchView = (SwitchDescriptionView) findViewById(R.id.speaker_wlan_switch);
        wlanSwitchView.setTitle(appContext.getString(R.string.speaker_setting_speaker_wlan));
        wlanSwitchView.setDescriptionVisibly(View.GONE);
        wlanSwitchView.setGapLineVisibly(View.GONE);
        // onCheckedChanged also fires when code calls setSwitchChecked; onSwitchToggled filters
        // those calls out by checking isPressed.
        wlanSwitchView.setHwSwitchCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSwitchToggled(PhoenixWlanManageActivity.this, buttonView, isChecked);
            }
        });

        unconnectTipView = (TextView) findViewById(R.id.tv_wlan_unconnect);
        unconnectTipView.setText(appContext.getString(R.string.speaker_setting_reconnect_tips));
        wlanInfoLayout = (LinearLayout) findViewById(R.id.ll_wlan_info);
        HwButton reconnectButton = (HwButton) findViewById(R.id.btn_reconnect_wlan);
        reconnectButton.setText(appContext.getString(R.string.speaker_setting_reset_connect));
        reconnectButton.setOnClickListener(this);

        // Created up front so it exists before the first toggle; onSwitchToggled recreates it when
        // a previous result or timeout has nulled it.
        loadingDialog = new LoadDialog(this);
    }

    @Override
    public void onClick(View view) {
        // isRepeatedClick throttles rapid taps so a double tap does not stack dialogs.
        if (view == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }

        if (view.getId() != R.id.btn_reconnect_wlan) {
            Logger2.info(true, TAG, "other view.");
            return;
        }
        Logger2.info(true, TAG, "btn_reconnect_wlan");
        // A dialog already on screen is dismissed before being shown again, so the single cached
        // instance is never shown twice.
        if (wlanReconnectDialog != null && wlanReconnectDialog.isShowing()) {
            wlanReconnectDialog.dismiss();
        }
        if (wlanReconnectDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setStyle(CustomDialog.Style.NORMAL_NEW);
            builder.setCancelable(false);
            builder.setNegativeButton(appContext.getString(R.string.speaker_cancel),
                new WlanDialogClickListener(this));
            builder.setTitle(R.string.speaker_wlan_reconnect_title);
            builder.setMessage(appContext.getString(R.string.speaker_wlan_reconnect_content));
            builder.setPositiveTextColor(R.color.speaker_delete);
            builder.setPositiveButton(appContext.getString(R.string.IDS_common_ok),
                new PhoenixWlanDialogListener(this));
            wlanReconnectDialog = builder.create();
        }
        // The window layout is set before show() on every click, not only when the dialog is first
        // built.
        WindowUtils.setWindowLayout(wlanReconnectDialog.getWindow(), this, 2);
        wlanReconnectDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wlanReconnectDialog != null && wlanReconnectDialog.isShowing()) {
            wlanReconnectDialog.dismiss();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Unregistering here stops bus events from reaching a destroyed activity; nulling the
        // callbacks cuts the references from any command still in flight.
        EventBus.unregister(phoenixEventListener);
        wlanSwitchCallback = null;
        cmdSendCallback = null;
    }

    /**
     * With no device entity nothing happens beyond a log line, and the activity stays open.
     */
    public static void openSettingGuide(PhoenixWlanManageActivity spkWlanActivity) {
        if (spkWlanActivity.deviceEntity == null) {
            Logger2.warn(true, TAG, "mDeviceEntity == null");
        } else {
            // The device's help entry is looked up by product id; if found, its setup guide opens,
            // otherwise the app's main activity is started by class name. Both use SINGLE_TOP and
            // CLEAR_TOP.
            MainHelpEntity mainHelpEntity = HandDevicesManager.getInstance()
                .getDeviceById(spkWlanActivity.deviceEntity.getProdId());
            if (mainHelpEntity != null) {
                StartDeviceSettingGuideActivityIntent speakerSetting =
                    new StartDeviceSettingGuideActivityIntent(spkWlanActivity);
                speakerSetting.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                speakerSetting.putDeviceExtras(mainHelpEntity);
                spkWlanActivity.startActivity(speakerSetting);
            } else {
                Intent mIntent = StringUtils2.flaggedIntent(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.setClassName(spkWlanActivity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
                spkWlanActivity.startActivity(mIntent);
            }
            // This screen and the one beneath it on LiveActivityStack are closed only when a
            // previous activity exists; otherwise this screen stays open under the newly started
            // one.
            Activity secondActivity = LiveActivityStack.getInstance().getPreviousActivity();
            if (secondActivity == null) {
                Logger2.warn(false, TAG, "getSecondActivity get null");
                return;
            }
            spkWlanActivity.finish();
            LiveActivityStack.getInstance().finishActivity(secondActivity);
            secondActivity.finish();
        }
    }

    /**
     * Only user presses count; programmatic setSwitchChecked calls from handleResponse or
     * WlanSwitchCallback are ignored, which stops a reply from re-sending a command.
     */
    public static void onSwitchToggled(PhoenixWlanManageActivity spkWlanActivity, CompoundButton buttonView,
        boolean isChecked) {
        if (buttonView == null || !buttonView.isPressed()) {
            return;
        }
        // Replaces any earlier pending request, so only the latest toggle's result is resolved.
        spkWlanActivity.wlanSwitchCallback = new WlanSwitchCallback(spkWlanActivity, isChecked);
        if (spkWlanActivity.loadingDialog == null) {
            spkWlanActivity.loadingDialog = new LoadDialog(spkWlanActivity);
        }
        spkWlanActivity.loadingDialog.show();
        // Removing the timeout first restarts the 3000 ms window on each toggle instead of queuing
        // one timeout per tap.
        spkWlanActivity.handler.removeCallbacks(spkWlanActivity.loadingTimeout);
        spkWlanActivity.handler.postDelayed(spkWlanActivity.loadingTimeout, 3000);
        // The requested state goes out as 1 for on and 0 for off; for example, turning the switch
        // off sends wlanSwitch = 0.
        int offInt = isChecked ? 1 : 0;
        String paramsJson = spkWlanActivity.buildIntJson("wlanSwitch", offInt);
        spkWlanActivity.sendPackage("smartspeaker", paramsJson, (byte) 0,
            (byte) 2, spkWlanActivity.cmdSendCallback);
    }

    /**
     * Carries the state the user asked for and applies or reverts it once the speaker answers with
     * an error code.
     */
    public static class WlanSwitchCallback implements BaseResultCallback {
        /**
         * Weak so a late reply cannot keep a closed activity alive; a cleared reference drops the
         * result.
         */
        public WeakReference<PhoenixWlanManageActivity> activityRef;

        public boolean switchOn;

        public WlanSwitchCallback(PhoenixWlanManageActivity activity, boolean isOn) {
            activityRef = new WeakReference<>(activity);
            switchOn = isOn;
        }

        @Override
        public void onResult(final int resultCode, String s, Object o) {
            Logger2.info(true, TAG, "WlanSwitchCallback status = ", resultCode);
            if (activityRef == null) {
                return;
            }
            final PhoenixWlanManageActivity targetActivity = activityRef.get();
            if (targetActivity == null) {
                return;
            }
            // The reply may arrive off the main thread, so the dialog and switch are updated on
            // the UI thread.
            targetActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (targetActivity.loadingDialog != null) {
                        targetActivity.loadingDialog.dismiss();
                        targetActivity.loadingDialog = null;
                    }
                    // 0 and -111 both count as a successful switch change
                    if (resultCode == 0 || resultCode == -111) {
                        targetActivity.wlanSwitchView.setSwitchChecked(switchOn);
                        Logger2.info(true, TAG, "Changed successfully");
                    } else {
                        // Any other code restores the opposite of the request; for example, asking
                        // for on and getting code 5 sets the switch back to off.
                        targetActivity.wlanSwitchView.setSwitchChecked(!switchOn);
                        Logger2.warn(true, TAG, "Changed Failure");
                    }
                }
            });
        }
    }
}
