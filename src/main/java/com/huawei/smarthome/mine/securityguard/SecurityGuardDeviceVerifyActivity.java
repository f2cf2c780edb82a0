/*
 * Verification-code page for protecting one device, built on the generic DeviceVerifyActivity.
 * updateHelpIcon looks the device up in the database by its DEVICE_ID extra; for a home-vision
 * device it changes the hint and hides the QR image and input tip. goToNextStep shows a loading
 * dialog and then either turns on the security service for a security-center device or requests
 * sensitive protection with the entered PIN. Results come back on the UI thread. onDestroy sends a
 * CENTER_OPEN false event unless the security-service path was taken.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.EventBus;
import cafebabe.DeviceEntityConverter;
import cafebabe.Logger2;
import cafebabe.SecurityGuardUtils;
import cafebabe.TrustCircleHelper;
import cafebabe.TurnOnSecurityCallback;
import cafebabe.VerifyResultRunnable;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceVerifyActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class SecurityGuardDeviceVerifyActivity extends DeviceVerifyActivity {
    public static final String TAG = SecurityGuardDeviceVerifyActivity.class.getSimpleName();
    public CustomDialog loadingDialog = null;
    /**
     * Set to true only on the security-center path. onDestroy reads it to decide whether to send
     * the false event.
     */
    public boolean securityServiceEnabled = false;

    @Override
    public void updateHelpIcon() {
        boolean visible = false;
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the current intent. goToNextStep instead reads launchIntent through
            // getExtraDeviceId.
            String deviceId = intent.getStringExtra("DEVICE_ID");
            if (!TextUtils.isEmpty(deviceId)) {
                AiLifeDeviceEntity device = null;
                DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceId);
                if (table != null) {
                    device = DeviceEntityConverter.convert(table);
                }
                if (device != null) {
                    visible = ProductUtils.isHomeVisionDevice(device);
                }
            }
        }
        // When the device is unknown or not a home-vision device, the layout is left as the parent
        // set it up.
        if (visible) {
            TextView textView = findViewById(R.id.find_tag);
            textView.setText(R.string.security_tv_pin_code_tips);

            ImageView imageView = findViewById(R.id.qr_code_layout);
            TextView textView1 = findViewById(R.id.input_verify_code_tip);

            imageView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(loadingDialog);
    }

    @Override
    public void goToNextStep(String pinCode) {
        Logger2.info(false, TAG, "confirm verify code");
        String msg = getString(R.string.security_guard_add_device_loading_text);
        // The dialog is built once and reused, so a second confirm reshows the same non-cancelable
        // dialog.
        if (loadingDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.message = msg;
            builder.style = CustomDialog.Style.PROGRESS;
            loadingDialog = builder.create();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Stays false when the id is empty or the database has no row for it, so such devices fall
        // back to openSensitiveProtected.
        boolean isCenter = false;
        String deviceId = getExtraDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            AiLifeDeviceEntity device = null;
            DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceId);
            if (table != null) {
                device = DeviceEntityConverter.convert(table);
            }
            if (device != null) {
                isCenter = SecurityGuardUtils.isSecurityCenterDevice(device);
            }
        }
        if (isCenter) {
            // Set before the request is sent, so it stays true even if turning on the service
            // fails.
            securityServiceEnabled  = true;
            Logger2.info(true, TAG, "turnOnSecurityService");
            TrustCircleHelper.turnOnSecurityService(this, getExtraDeviceId(), pinCode,
                    new TurnOnSecurityCallback(this));
        } else {
            SecurityGuardUtils.openSensitiveProtected(getExtraDeviceId(), pinCode, verifyCallback);
        }

    }

    public final String getExtraDeviceId() {
        // Gives "" when launchIntent is null, which skips the database lookup in goToNextStep.
        return launchIntent != null ? launchIntent.getStringExtra("DEVICE_ID") : "";
    }

    public BaseCallback<String> verifyCallback = new BaseCallback<String>() {
        @Override
        public void onResult(int resultCode, String resultMsg, String info) {
            // Only the result code is handed to VerifyResultRunnable, and it runs on the UI
            // thread.
            runOnUiThread(new VerifyResultRunnable(SecurityGuardDeviceVerifyActivity.this, resultCode));
        }
    };

    @Override
    public void onDestroy() {
        // Leaving by any route other than the security-center path announces that the center was
        // not opened.
        if (!securityServiceEnabled) {
            EventBus.dispatch(new EventBus.Event("CENTER_OPEN", Boolean.valueOf(false)));
        }
        super.onDestroy();
    }
}
