/*
 * Verification step for an oversea speaker, reusing the generic device verify screen. It hides the
 * QR code parts, shows a tappable speak-notify view and focuses a four-digit PIN field. It
 * connects to the speaker over BLE with the AddDeviceInfo carried in the intent. A successful
 * connect (code 0) triggers the notify-speak request. The entered code, prefixed with "0000", is
 * then forwarded to HandDeviceAddActivity.
 */
package com.huawei.smarthome.deviceadd.ui.activity.oversea;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cafebabe.BleRegisterManager;
import cafebabe.LocaleUtil;
import cafebabe.Logger;
import cafebabe.NotifySpeakCallback;
import cafebabe.SharedHelpers;
import cafebabe.SpeakNotifyClickListener;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.SpeakPinEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceVerifyActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import java.io.Serializable;

/**
 * 海外新增音箱页面
 *
 */
public class AddOverseaSpeakerVerifyActivity extends DeviceVerifyActivity {
    public static final String TAG = AddOverseaSpeakerVerifyActivity.class.getSimpleName();
    public NotifySpeakCallback sendListener = new NotifySpeakCallback() {
    };
    public TextView speakNotifyView;
    /**
     * Only error code 0 leads to the speak request; any other result is logged and nothing more
     * happens.
     */
    public BaseCallback<String> connectCallback = new BaseCallback<String>() {
        @Override
        public void onResult(int errorCode, String errorMessage, String data) {
            Logger.logInfo(true, TAG, "connect result code: ", errorCode);
            if (errorCode == 0) {
                sendNotifySpeak();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.qr_code_layout_cardview).setVisibility(View.GONE);
        // INVISIBLE keeps the scan image's space in the layout, unlike the GONE views around it.
        findViewById(R.id.qr_scan_image).setVisibility(View.INVISIBLE);
        findViewById(R.id.input_verify_code_tip).setVisibility(View.GONE);
        findViewById(R.id.find_tag).setVisibility(View.GONE);
        findViewById(R.id.operational_guidance).setVisibility(View.GONE);

        speakNotifyView = findViewById(R.id.device_notify_speak);
        speakNotifyView.setVisibility(View.VISIBLE);
        speakNotifyView.setOnClickListener(new SpeakNotifyClickListener(this));

        // 软键盘模式
        Window window = getWindow();
        if (window != null) {
            // Keeps the soft keyboard open so the PIN can be typed right away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // 获得焦点
        if (pinInput != null) {
            // pinInput is inherited and may be null; the hint and the length filter both use
            // getPinLength, so they stay in step.
            pinInput.setHint(String.format(LocaleUtil.getLocale(),
                getString(R.string.deviceadd_ui_sdk_input_speak_verify_code), getPinLength()));
            pinInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(getPinLength())});
            pinInput.setFocusable(true);
            pinInput.setFocusableInTouchMode(true);
            pinInput.requestFocus();
        }

        // 连接设备
        Intent scanIntent = intent == null ? getIntent() : intent;
        // Uses the inherited intent field if it is set, and otherwise the launch intent.
        if (scanIntent != null) {
            Serializable dataCarrier = SharedHelpers.getSafeSerializableExtra(scanIntent, "addScanDeviceInfoKey");
            // The connection starts only when the extra is an AddDeviceInfo; a missing or
            // other-typed extra leaves the device unconnected.
            if (dataCarrier instanceof AddDeviceInfo) {
                connectOverseaSpeakerDevice((AddDeviceInfo) dataCarrier, connectCallback);
            }
        }
    }

    @Override
    public int getPinLength() {
        // Sets the PIN hint text, the input length cap and thus the length of the code passed to
        // goToNextStep.
        return 4;
    }

    private void connectOverseaSpeakerDevice(AddDeviceInfo deviceInfo, BaseCallback<String> connectCallback) {
        Logger.logInfo(true, TAG, "connectOverseaSpeakerDevice.");
        BleRegisterManager.getInstance().connectSpeaker(deviceInfo, connectCallback);
    }

    public final void sendNotifySpeak() {
        SpeakPinEntity entity = new SpeakPinEntity();
        // The request carries both the app language and the current locale from CustCommUtil.
        entity.setLanguage(LocaleUtil.language);
        entity.setLocale(CustCommUtil.getCurrentLocale(getApplicationContext()));
        BleRegisterManager.getInstance().sendNotifySpeak(entity, sendListener);
    }

    @Override
    public void goToNextStep(String verificationCode) {
        // The four-digit entry is padded to eight characters, e.g. "1234" becomes "00001234". It
        // travels on the same intent that already holds the scan extras.
        intent.putExtra("pinCode", "0000" + verificationCode);
        hideKeyboard();
        intent.setClassName(getPackageName(), HandDeviceAddActivity.class.getName());
        startActivity(intent);
        // Finishing removes the verify page, so back from the next page does not return here.
        finish();
    }

    @Override
    public String getSupportRegion() {
        return "OVERSEA|FOREIGNCLOUD";
    }
}
