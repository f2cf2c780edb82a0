/*
 * Shows the failure screen when the phone did not reach a device's target WLAN, and lets the user
 * open system Wi-Fi settings or a reset guide. onCreate works out the target SSID: from the router
 * info passed in the intent, or by looking it up from the device MAC. If that fails, it queues an
 * error that ends the activity. Later "connecttion_changed" events compare the current SSID with
 * the target. A match with the expected connect type posts a guide event; any other case rewrites
 * the help text through FailureHandler. onDestroy clears those queued messages and the dialog.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.SafeActivityStarter;
import cafebabe.AppContextHelper;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;
import cafebabe.WifiHelper;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class AddDeviceSwitchWlanFailureActivity extends BaseActivity implements EventBus.EventListener2 {
    public static final String TAG = AddDeviceSwitchWlanFailureActivity.class.getSimpleName();
    /**
     * Created in onCreate before any message is sent, and used for all screen updates so they pass
     * through FailureHandler.
     */
    public Handler mHandler;
    public HwButton mWlanButton;
    public WifiManager mWifiManager;
    public HwAppBar mAppBar;
    public TextView mWifiNameView;
    public AddDeviceInfo mAddDeviceInfo;
    public Context mContext;
    /**
     * Stays null unless showErrorDialog has run; onConfigurationChanged and onDestroy pass or
     * check it as it is.
     */
    public CustomDialog mDialog;
    public TextView mHelpMessageView;
    /**
     * Target SSID without quotes; it is wrapped in quotes before each comparison with
     * WifiInfo.getSSID(). It can be null or empty when no SSID was found.
     */
    public String mConnectSsid;

    /**
     * Holds the activity through WeakHandler, so a queued message does not keep the activity
     * alive. It also checks for a null activity before acting.
     */
    public static class FailureHandler extends WeakHandler<AddDeviceSwitchWlanFailureActivity> {
        public FailureHandler(AddDeviceSwitchWlanFailureActivity addDeviceSwitchWlanFailureActivity) {
            super(addDeviceSwitchWlanFailureActivity);
        }

        @Override // cafebabe.WeakHandler
        public void handleMessage(AddDeviceSwitchWlanFailureActivity addDeviceSwitchWlanFailureActivity, Message message) {
            AddDeviceSwitchWlanFailureActivity activity = addDeviceSwitchWlanFailureActivity;
            if (activity != null && message != null) {
                switch (message.what) {
                    case 1002:
                        String tag = AddDeviceSwitchWlanFailureActivity.TAG;
                        // Schedules the help-text refresh (1004) to run 20000 ms later instead of
                        // at once.
                        sendEmptyMessageDelayed(1004, 20000);
                        return;
                    case 1003:
                        // Shows a dialog that can't be cancelled; its OK button finishes the
                        // activity, so this ends the screen.
                        AddDeviceSwitchWlanFailureActivity.showErrorDialog(activity, activity.getString(R.string.add_router_get_info_err));
                        return;
                    case 1004:
                        SpannableString spannableString;
                        // With no connection info or no SSID, the tip is formatted with an empty
                        // network name and the screen still switches to the failure text.
                        if (activity.mWifiManager.getConnectionInfo() == null || activity.mWifiManager.getConnectionInfo().getSSID() == null) {
                            spannableString = new SpannableString(String.format(LanguageUtil.getLocale(), activity.getString(R.string.smarthome_switch_wlan_failure_err_tip), ""));
                        } else {
                            StringBuilder ssidBuilder = SharedHelpers.newBuilderFrom("\"");
                            ssidBuilder.append(activity.mConnectSsid);
                            ssidBuilder.append("\"");
                            // WifiInfo reports UTF-8 SSIDs in double quotes. So mConnectSsid
                            // "MyHome" is compared as "\"MyHome\"". If the phone is already on
                            // that network, the branch returns and leaves the text unchanged.
                            if (!activity.mWifiManager.getConnectionInfo().getSSID().equals(ssidBuilder.toString())) {
                                spannableString = new SpannableString(String.format(LanguageUtil.getLocale(), activity.getString(R.string.smarthome_switch_wlan_failure_err_tip), activity.mWifiManager.getConnectionInfo().getSSID()));
                            } else {
                                return;
                            }
                        }
                        SpannableString spannableString2 = new SpannableString(String.format(LanguageUtil.getLocale(), activity.getString(R.string.switch_wlan_failure_err_reset_tip)));
                        // The whole reset sentence becomes one clickable span that opens the reset
                        // guide. LinkMovementMethod below is needed for the text view to pass taps
                        // to the span.
                        spannableString2.setSpan(activity.new ResetGuideSpan(), 0, spannableString2.length(), 17);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append((CharSequence) spannableString);
                        spannableStringBuilder.append((CharSequence) spannableString2);
                        activity.mHelpMessageView.setText(spannableStringBuilder);
                        activity.mHelpMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The button keeps opening Wi-Fi settings; only its label changes along
                        // with the failure text.
                        activity.mWlanButton.setText(R.string.switch_wlan_failure_err_button_text);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Layout-dependent sizes are set again after rotation or a size change, including any open
        // error dialog.
        updateButtonWidth(R.id.switch_wlan_failure_button);
        updateViewMargin(this.mAppBar);
        updateDialog(this.mDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_device_switch_wlan_failure);
        Context baseContext = getBaseContext();
        this.mContext = baseContext;
        // Uses the application context for the Wi-Fi service, so the manager does not hold on to
        // this activity.
        this.mWifiManager = (WifiManager) baseContext.getApplicationContext().getSystemService("wifi");
        this.mHandler = new FailureHandler(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the extra through a helper and keeps it only if it is an AddDeviceInfo; any
            // other type leaves mAddDeviceInfo null and takes the error branch.
            Serializable safeSerializableExtra = SharedHelpers.getSafeSerializableExtra(intent, "addScanDeviceInfoKey");
            if (safeSerializableExtra instanceof AddDeviceInfo) {
                this.mAddDeviceInfo = (AddDeviceInfo) safeSerializableExtra;
            }
            AddDeviceInfo addDeviceInfo = this.mAddDeviceInfo;
            if (addDeviceInfo != null) {
                if (addDeviceInfo instanceof AddRouterDeviceInfo) {
                    // Router devices carry their own target SSID.
                    this.mConnectSsid = ((AddRouterDeviceInfo) addDeviceInfo).getRouterSsid();
                } else {
                    String tag = TAG;
                    Object[] logArgs = {"AddRouterDeviceInfo switch fail"};
                    AppLogger.warn(true, tag, logArgs);
                    // Other devices have no stored SSID, so it is looked up from the device MAC
                    // used as the BSSID; this can give an empty result.
                    this.mConnectSsid = WifiHelper.findSsidByBssid(this.mWifiManager, this.mAddDeviceInfo.getMac());
                }
                if (TextUtils.isEmpty(this.mConnectSsid)) {
                    // The error is queued, not shown at once, so onCreate still finishes building
                    // the views below before the dialog appears.
                    this.mHandler.sendEmptyMessage(1003);
                    String tag = TAG;
                    Object[] logArgs = {"mConnectSsid is null !"};
                    AppLogger.error(true, tag, logArgs);
                }
            } else {
                this.mHandler.sendEmptyMessage(1003);
                String tag = TAG;
                Object[] logArgs = {"mAddDeviceInfo is null !"};
                AppLogger.error(true, tag, logArgs);
            }
        } else {
            this.mHandler.sendEmptyMessage(1003);
            String tag = TAG;
            Object[] logArgs = {"intent is null !"};
            AppLogger.error(true, tag, logArgs);
        }
        // Registered even on the error paths; onDestroy removes the registration in every case.
        EventBus.register(this, 0, "connecttion_changed");
        TextView textView = (TextView) findViewById(R.id.switch_wlan_failure_help_message);
        this.mHelpMessageView = textView;
        textView.setText(R.string.switch_wlan_failure_tip);
        HwButton hwButton = (HwButton) findViewById(R.id.switch_wlan_failure_button);
        this.mWlanButton = hwButton;
        hwButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AddDeviceSwitchWlanFailureActivity.openWlanSettings(AddDeviceSwitchWlanFailureActivity.this);
            }
        });
        TextView textView2 = (TextView) findViewById(R.id.switch_wlan_failure_help_wifi_name);
        this.mWifiNameView = textView2;
        // Formats the target name into the label. It may show null or empty if no SSID was found,
        // since the error dialog comes later.
        textView2.setText(getString(R.string.switch_wlan_failure_wifi_name, this.mConnectSsid));
        updateButtonWidth(R.id.switch_wlan_failure_button);
        HwAppBar hwAppBar = (HwAppBar) findViewById(R.id.device_switch_wlan_failure_title);
        this.mAppBar = hwAppBar;
        hwAppBar.setTitle(R.string.switch_wlan_failure_tiile);
        this.mAppBar.setTitleColor(ContextCompat.getColor(this.mContext, R.color.emui_appbar_title));
        updateViewMargin(this.mAppBar);
        this.mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                // The cancel arrow in the app bar simply closes this screen.
                AddDeviceSwitchWlanFailureActivity.this.finish();
            }
        });
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown and removes every message code the handler acts on. This
        // stops queued or delayed work from touching views or showing dialogs on a destroyed
        // activity.
        EventBus.unregister(this);
        this.mHandler.removeMessages(1002);
        this.mHandler.removeMessages(1003);
        this.mHandler.removeMessages(1004);
        CustomDialog customDialog = this.mDialog;
        if (customDialog != null) {
            // A dialog still showing when its activity is destroyed would leak its window.
            customDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        // Pipe-separated list of regions where this screen is offered, read by the base activity.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override // cafebabe.EventBus.EventListener2
    public void onEvent(EventBus.Event2 event) {
        if (event == null) {
            return;
        }
        // The event name keeps its double-t spelling; it must match the string registered in
        // onCreate.
        if ("connecttion_changed".equals(event.name)) {
            boolean hasSsid = false;
            // The connect type is read before the Wi-Fi manager null check, but it is only used
            // once the SSID has also been checked.
            int connectType = DataBaseApi.getConnectType();
            if (this.mWifiManager == null) {
                return;
            }
            WifiInfo connectionInfo = this.mWifiManager.getConnectionInfo();
            if (connectionInfo != null && connectionInfo.getSSID() != null) {
                hasSsid = true;
            }
            StringBuilder ssidBuilder = SharedHelpers.newBuilderFrom("\"");
            ssidBuilder.append(this.mConnectSsid);
            ssidBuilder.append("\"");
            // Short-circuit evaluation keeps getSSID() from being called on null info. An absent
            // SSID counts as not the target.
            boolean isTargetSsid = hasSsid && connectionInfo.getSSID().equals(ssidBuilder.toString());
            // Success needs both connect type 2 and the target SSID. Any other mix, such as the
            // right SSID with a different type, sends the failure text update at once.
            if (connectType != 2 || !isTargetSsid) {
                this.mHandler.sendEmptyMessage(1004);
            } else {
                // On success this screen does not navigate itself; it posts an event for other
                // listeners to act on.
                SharedHelpers.postNewEvent("wlan_loading_to_hilink_guide");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the stored guiding flag is exactly "true", leaving the foreground closes this
        // screen so it is not returned to. Any other value, including null, keeps it.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("is_hilink_guiding"), "true")) {
            finish();
        }
    }

    public static void showErrorDialog(AddDeviceSwitchWlanFailureActivity addDeviceSwitchWlanFailureActivity, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(addDeviceSwitchWlanFailureActivity);
        builder.setTitle(R.string.IDS_plugin_update_prompt_title);
        builder.setMessage(message);
        // Back and outside taps can't dismiss the dialog; OK is the only way out, and it finishes
        // the activity.
        builder.cancelable = false;
        builder.setPositiveButton(R.string.IDS_common_ok, (dialogInterface, which) -> addDeviceSwitchWlanFailureActivity.finish());
        // Stored on the activity so onDestroy can dismiss it and onConfigurationChanged can update
        // it.
        addDeviceSwitchWlanFailureActivity.mDialog = builder.create();
        addDeviceSwitchWlanFailureActivity.mDialog.show();
    }

    public static void openWlanSettings(AddDeviceSwitchWlanFailureActivity addDeviceSwitchWlanFailureActivity) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // mContext is the base context, not an Activity, and starting an activity from a
        // non-activity context needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeActivityStarter.INSTANCE.startActivityDirect(addDeviceSwitchWlanFailureActivity.mContext, intent);
    }

    public static void startResetGuide(AddDeviceSwitchWlanFailureActivity addDeviceSwitchWlanFailureActivity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Passes on the same device info under the same key that onCreate reads, so the guide gets
        // the device from this screen.
        bundle.putSerializable("addScanDeviceInfoKey", addDeviceSwitchWlanFailureActivity.mAddDeviceInfo);
        intent.putExtras(bundle);
        intent.setClass(addDeviceSwitchWlanFailureActivity, AddDeviceSwitchWlanResetGuideActivity.class);
        addDeviceSwitchWlanFailureActivity.startActivity(intent);
        // Finishes after starting the guide, so Back from the guide does not return to this
        // failure screen.
        addDeviceSwitchWlanFailureActivity.finish();
    }

    /**
     * Inner class so each click reaches the activity that owns the text view.
     */
    public class ResetGuideSpan extends ClickableSpan {
        private ResetGuideSpan() {
        }

        @Override // android.text.style.ClickableSpan
        public void onClick(View view) {
            AddDeviceSwitchWlanFailureActivity.startResetGuide(AddDeviceSwitchWlanFailureActivity.this);
        }

        @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
        public void updateDrawState(TextPaint textPaint) {
            if (textPaint == null) {
                return;
            }
            // Colors the link with the app's scan-button color and drops the default underline, so
            // it reads as a styled action.
            textPaint.setColor(ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.add_device_scan_btn));
            textPaint.setUnderlineText(false);
        }
    }
}
