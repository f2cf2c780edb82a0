/*
 * Collects a pin for a sub-device being added, and handles the failure screen's outcome. onCreate
 * copies the launch extras into fields, passes three of them to a SubDevicePinController, and
 * subscribes that controller's listener to bind, add and status events. onDestroy unsubscribes the
 * listener and cancels the controller's countdown timer. onFailure, the DeviceAddCallback method,
 * forwards the same extras to the failure screen. The failure screen's result then does one of
 * three things: it retries discovery with the typed pin, it passes a cancel on to earlier screens,
 * or it only resets the timeout handler.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import cafebabe.DeviceAddCallback;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.PinAppBarListener;
import cafebabe.PinButtonClickListener;
import cafebabe.PinTextWatcher;
import cafebabe.StringUtils2;
import cafebabe.SubDevicePinController;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;

/**
 * 输入pin页面
 *
 */
public class BluetoothMeshPinActivity extends BaseActivity implements DeviceAddCallback {
    public static final String TAG = BluetoothMeshPinActivity.class.getSimpleName();
    public HwButton pinButton;
    public EditText pinEditText;
    /**
     * Set to this activity in onCreate; onFailure uses it for the package name when addressing the
     * failure screen.
     */
    public Context Context;
    /**
     * Built on every onCreate before the intent check, so onDestroy and onActivityResult can reach
     * it even when the launch intent was null.
     */
    public SubDevicePinController subDevicePinController;
    /**
     * This and devicePin default to 0 when the extra is absent and are only handed on to the
     * failure screen.
     */
    public int discoveryMultipleDevice;
    public int devicePin;
    public String serviceId;
    public LinearLayout marginView;
    public String subDeviceName;
    public AiLifeDeviceEntity deviceEntity;
    public String productId;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the pad-landscape padding after a rotation or size change, as onCreate does
        // once at start.
        updateRootViewPaddingInPadLand(marginView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_qrcode_pin);
        subDevicePinController = new SubDevicePinController(this, this);
        this.Context = this;
        Intent intent = getIntent();
        if (intent == null) {
            // finish() does not end onCreate; the view setup below still runs.
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.productId = safeIntent.getStringExtra("proId");
            this.subDeviceName = safeIntent.getStringExtra("subDeviceName");
            // Kept only when the extra really is an AiLifeDeviceEntity; otherwise deviceEntity
            // stays null.
            Serializable serializableExtra = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                this.deviceEntity = (AiLifeDeviceEntity) serializableExtra;
            }
            this.discoveryMultipleDevice = safeIntent.getIntExtra("discoveryMultipleDevice", 0);
            this.devicePin = safeIntent.getIntExtra("devicePin", 0);
            this.serviceId = safeIntent.getStringExtra("serviceId");
            // The controller gets its data before its listener is registered, so events arriving
            // after registration find the fields filled.
            subDevicePinController.deviceEntity = deviceEntity;
            subDevicePinController.productId = productId;
            subDevicePinController.serviceId = serviceId;
            EventBus.register(subDevicePinController.eventListener, 0, "bind_Device", "device_Added",
                "device_Status");
        }
        this.marginView = (LinearLayout) findViewById(R.id.margin_view);
        updateRootViewPaddingInPadLand(marginView);
        this.pinEditText = findViewById(R.id.add_device_qr_code_pin_edit);
        pinEditText.addTextChangedListener(new PinTextWatcher(this));
        this.pinButton = findViewById(R.id.add_device_qr_code_pin_btn);
        pinButton.setOnClickListener(new PinButtonClickListener(this));
        // The pin button starts both unclickable and disabled; nothing in this class turns it back
        // on.
        this.pinButton.setClickable(false);
        this.pinButton.setEnabled(false);
        HwAppBar hwAppBar = this.findViewById(R.id.hand_device_title);
        hwAppBar.setTitle(R.string.homecommon_sdk_add_device_ar_code_pin);
        hwAppBar.setAppBarListener(new PinAppBarListener(this));
        this.pinEditText.addTextChangedListener(new PinTextWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(subDevicePinController.eventListener);
        subDevicePinController.countDownTimer.cancel();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onFailure() {
        // Repeats every extra read in onCreate, so the failure screen starts with the same context
        // this screen had; request code 1.
        Intent intent = new Intent();
        intent.putExtra("proId", productId);
        intent.putExtra("subDeviceName", subDeviceName);
        intent.putExtra("hiLinkDeviceEntity", deviceEntity);
        intent.putExtra("discoveryMultipleDevice", discoveryMultipleDevice);
        intent.putExtra("devicePin", devicePin);
        intent.putExtra("serviceId", serviceId);
        intent.setClassName(Context.getPackageName(), BluetoothMeshFailureActivity.class.getName());
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // A missing target is only logged and the user stays on this screen.
            Logger2.error(true, TAG, "activity not found error");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or empty result only resets the timeout handler; the countdown timer is not
        // touched.
        if (resultCode != RESULT_OK || data == null) {
            if (subDevicePinController != null && subDevicePinController.timeoutHandler != null) {
                subDevicePinController.timeoutHandler.reset();
            }
            return;
        }
        String result = data.getStringExtra("result_flag");
        // Retry cancels the timer before start() so the countdown begins again from its full
        // length, then resumes the search and resends the text currently in the pin field.
        if (TextUtils.equals(result, "retry")) {
            if (subDevicePinController != null) {
                CountDownTimer countDownTimer = subDevicePinController.countDownTimer;
                SubDevicePinController.TimeoutHandler timeoutHandler = subDevicePinController.timeoutHandler;
                if (countDownTimer != null && timeoutHandler != null) {
                    countDownTimer.cancel();
                    timeoutHandler.reset();
                    countDownTimer.start();
                    subDevicePinController.restartSearch();
                    BridgeDeviceManager.discoverSwitchSubclass(subDevicePinController.bridgeId,
                        1, productId, pinEditText.getText().toString());
                }
            }
        } else if (TextUtils.equals(result, "cancel")) {
            // Cancel is both broadcast as the pin-result event, which the ready screen listens
            // for, and set as this screen's own result before closing.
            Intent resultIntent = StringUtils2.extraIntent("result_flag", result);
            EventBus.dispatch(new EventBus.Event2("action_add_sub_device_pin_result", resultIntent));
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            // Any other flag, including a missing one, is treated like a canceled result.
            if (subDevicePinController != null && subDevicePinController.timeoutHandler != null) {
                subDevicePinController.timeoutHandler.reset();
            }
        }
    }
}
