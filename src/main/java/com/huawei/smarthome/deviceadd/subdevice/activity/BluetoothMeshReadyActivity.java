/*
 * Shows the entry screen before a code is scanned or typed, reading the same device extras plus
 * two flags for scan and manual-input support. Scanning is forced off below Android N, and without
 * scan support the main button's label switches to the input tip. The screen closes with RESULT_OK
 * and passes the outcome up in two cases. One is when a screen it started returns success or
 * cancel. The other is when the pin screen broadcasts its result on EventBus. The listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.ReadyAppBarListener;
import cafebabe.ReadyButtonClickListener;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;

public class BluetoothMeshReadyActivity extends BaseActivity {
    public static final String TAG = BluetoothMeshReadyActivity.class.getSimpleName();
    public HwButton qrButton;
    /**
     * Both support flags start true and are overwritten from extras whose defaults are also true,
     * so only an explicit false disables either mode.
     */
    public boolean supportScan = true;
    public boolean supportInput = true;
    public Context context;
    public RelativeLayout rootView;
    public String subDeviceName;
    public String productId;
    public AiLifeDeviceEntity deviceEntity;
    public int discoveryMultipleDevice;
    public int devicePin;
    public String serviceId;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRootViewPaddingInPadLand(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_qrcode_scan_ready);
        this.context = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.subDeviceName = safeIntent.getStringExtra("subDeviceName");
            this.productId = safeIntent.getStringExtra("proId");
            Serializable serializableExtra = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                this.deviceEntity = (AiLifeDeviceEntity) serializableExtra;
            }
            this.discoveryMultipleDevice = safeIntent.getIntExtra("discoveryMultipleDevice", 0);
            this.devicePin = safeIntent.getIntExtra("devicePin", 0);
            this.serviceId = safeIntent.getStringExtra("serviceId");
            this.supportScan = safeIntent.getBooleanExtra("isSupportScan", true);
            this.supportInput = safeIntent.getBooleanExtra("isSupportInput", true);
            // Listens for the pin screen's cancel broadcast, so this screen closes even when the
            // pin screen was not its direct child.
            EventBus.register(eventListener, 2, "action_add_sub_device_pin_result");
        }
        if (this.context == null) {
            return;
        }
        this.rootView = (RelativeLayout) findViewById(R.id.margin_view);
        updateRootViewPaddingInPadLand(rootView);
        this.qrButton = findViewById(R.id.add_device_qr_code_btn);

        // On systems older than Android N, scanning is off whatever the extra said.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.supportScan = false;
        }
        // Only the label changes here; what a press does is left to ReadyButtonClickListener.
        if (!supportScan) {
            this.qrButton.setText(R.string.deviceadd_ui_sdk_qr_input_tip);
        }
        this.qrButton.setOnClickListener(new ReadyButtonClickListener(this));
        HwAppBar hwAppBar = this.findViewById(R.id.hand_device_title);
        hwAppBar.setTitle(R.string.homecommon_sdk_add_device_ar_code);
        hwAppBar.setAppBarListener(new ReadyAppBarListener(this));
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy(), so no pin-result event reaches a screen that is
        // being torn down.
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result or a non-OK code leaves the screen open.
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        String result = data.getStringExtra("result_flag");
        // Only success and cancel are passed up, wrapped in a fresh intent that carries just the
        // flag; other flags keep this screen open.
        if (TextUtils.equals(result, "success") || TextUtils.equals(result, "cancel")) {
            Intent intent = new Intent();
            intent.putExtra("result_flag", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            handleEvent(event2);
        }
    };

    private void handleEvent(EventBus.Event2 event) {
        if (event == null) {
            return;
        }
        String action = event.name;
        if (action == null) {
            Logger2.warn(true, TAG, "action is null");
            return;
        }
        // i stays -1 unless the action equals the pin-result name; any other event is only logged.
        int i = -1;
        if (action.hashCode() == 531900778 && action.equals("action_add_sub_device_pin_result")) {
            i = 0;
        }
        if (i == 0) {
            // The event's intent becomes this screen's result unchanged, for example one carrying
            // result_flag "cancel" from the pin screen.
            Intent intent = event.intent;
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Logger2.warn(true, TAG, "handleEventBus error action");
        }
    }
}
