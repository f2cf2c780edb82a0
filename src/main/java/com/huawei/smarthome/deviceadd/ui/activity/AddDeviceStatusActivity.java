/*
 * Waits for WLAN to be on, then moves to the device scan screen. onCreate registers a receiver for
 * WLAN state changes. It then posts ENABLED_WIFI at once if WLAN is already on, or else schedules
 * TIME_OUT after 6 seconds. WifiStatusHandler handles both messages: ENABLED_WIFI unregisters the
 * receiver, starts AddDeviceScanActivity and finishes; TIME_OUT re-checks WLAN and either does the
 * same or swaps the loading views for a no-network message. onDestroy unregisters the receiver and
 * drops pending messages.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;
import cafebabe.BroadcastUtil;
import cafebabe.Logger;
import cafebabe.ObjectHandler;
import cafebabe.StringUtils2;
import cafebabe.AppBarListener;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 描述：检查WLAN开关状态的界面
 *
 */
public class AddDeviceStatusActivity extends BaseActivity {
    public static final String TAG = AddDeviceStatusActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before TIME_OUT re-checks WLAN.
     */
    private static final int WIFI_STATE_STATUS_TIME_OUT = 6000;
    /**
     * ENABLED_WIFI and TIME_OUT are the only message codes the handler acts on.
     */
    private static final int ENABLED_WIFI = 1001;
    private static final int TIME_OUT = 1006;

    public Handler handler;
    public Context context;
    public TextView statusText;

    public ImageView wifiIcon;
    public FrameLayout loadingProgressBar;

    public TextView loadingText;
    public RelativeLayout marginView;
    public HwAppBar appBar;

    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(true, TAG, new Object[]{"broadcast is:", System.currentTimeMillis()});
            // A null field means the receiver has already been unregistered, so a broadcast
            // delivered late is ignored.
            if (wifiStateReceiver == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A missing state extra defaults to disabled, so only an explicit enabled state
                // goes on. The pending timeout is then removed, so the no-network message cannot
                // appear after success.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    handler.removeMessages(TIME_OUT);
                    handler.sendEmptyMessage(ENABLED_WIFI);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_status);
        context = this;
        handler = new WifiStatusHandler(this);
        IntentFilter actionFilter = StringUtils2.actionFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The receiver is registered before the first check, so WLAN switching on right after that
        // check is still caught. If both paths send ENABLED_WIFI, the handler's removeMessages
        // drops the queued duplicate.
        BroadcastUtil.registerSystemReceiver(context, wifiStateReceiver, actionFilter);
        WifiManager wifiManager = AppContext2.getWifiManager();
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            handler.sendEmptyMessage(ENABLED_WIFI);
        } else {
            handler.sendEmptyMessageDelayed(TIME_OUT, WIFI_STATE_STATUS_TIME_OUT);
        }
        loadingProgressBar = findViewById(R.id.add_device_loading_progress_bar);
        ImageView circleScale = findViewById(R.id.circle_scale);
        circleScale.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scan_hilink_device));
        statusText = findViewById(R.id.unfinished_check);
        wifiIcon = findViewById(R.id.icon_wifi);
        loadingText = findViewById(R.id.add_device_scan_loading_text);
        if (CustCommUtil.isDomesticRegion()) {
            loadingText.setText(R.string.add_device_loading_wifi_status);
        } else {
            loadingText.setText(R.string.add_device_loading_wifi_status_oversea);
        }
        marginView = findViewById(R.id.margin_view);
        updateViewMargin(marginView);
        appBar = findViewById(R.id.device_status_title);
        appBar.setTitle(R.string.add_device_choice_title_name);
        appBar.setTitleColor(ContextCompat.getColor(context, R.color.emui_appbar_title));
        appBar.setAppBarListener(new AppBarListener(this));
        updateRootViewMarginDefault(marginView);
    }

    /**
     * Handles the two message codes for the activity passed to ObjectHandler. The activity
     * argument is cast back, and the message is skipped when either it or msg is null.
     */
    public static class WifiStatusHandler extends ObjectHandler {
        public WifiStatusHandler(AddDeviceStatusActivity addDeviceStatusActivity) {
            super(addDeviceStatusActivity);
        }

        @Override
        public void handleMessage(Object activity, Message msg) {
            AddDeviceStatusActivity addDeviceStatusActivity = (AddDeviceStatusActivity) activity;
            if (addDeviceStatusActivity == null || msg == null) {
                return;
            }
            int msgWhat = msg.what;
            switch (msgWhat) {
                case TIME_OUT:
                    // After the 6 s wait, WLAN is checked once more, so a switch-on that sent no
                    // broadcast still goes on. Otherwise the loading text and progress bar are
                    // hidden, and the WLAN icon and no-network text are shown.
                    WifiManager wifiManager = AppContext2.getWifiManager();
                    if (wifiManager != null && wifiManager.isWifiEnabled()) {
                        addDeviceStatusActivity.handler.sendEmptyMessage(ENABLED_WIFI);
                    } else {
                        String text = addDeviceStatusActivity.getString(R.string.add_device_no_network);
                        addDeviceStatusActivity.loadingText.setVisibility(View.GONE);
                        if (addDeviceStatusActivity.loadingProgressBar != null) {
                            View progressBar = addDeviceStatusActivity.loadingProgressBar;
                            addDeviceStatusActivity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                        }
                        addDeviceStatusActivity.wifiIcon.setVisibility(View.VISIBLE);
                        addDeviceStatusActivity.statusText.setText(text);
                    }
                    break;
                case ENABLED_WIFI:
                    // Queued duplicates of this message are removed, and the receiver is
                    // unregistered and set to null. Later broadcasts then cannot send another
                    // ENABLED_WIFI, and onDestroy does not unregister it again.
                    addDeviceStatusActivity.handler.removeMessages(ENABLED_WIFI);
                    if (addDeviceStatusActivity.wifiStateReceiver != null) {
                        BroadcastUtil.unregisterSystemReceiver(addDeviceStatusActivity.context,
                            addDeviceStatusActivity.wifiStateReceiver);
                        addDeviceStatusActivity.wifiStateReceiver = null;
                    }
                    Intent intent = new Intent();
                    intent.setClassName(addDeviceStatusActivity.getPackageName(), AddDeviceScanActivity.class.getName());
                    addDeviceStatusActivity.startActivity(intent);
                    addDeviceStatusActivity.finish();
                    break;
                default:
                    // 其他不需要处理
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the dialog and the margin are refreshed; the WLAN check in progress and its pending
        // messages carry on.
        updateDialog(null);
        updateViewMargin(marginView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiStateReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(context, wifiStateReceiver);
            wifiStateReceiver = null;
        }
        // Pending messages are removed so that a scheduled TIME_OUT cannot update views, and a
        // queued ENABLED_WIFI cannot start the scan screen, after destruction.
        if (handler != null) {
            handler.removeMessages(ENABLED_WIFI);
            handler.removeMessages(TIME_OUT);
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }
}
