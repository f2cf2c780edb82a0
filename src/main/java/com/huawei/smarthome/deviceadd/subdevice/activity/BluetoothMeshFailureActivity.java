/*
 * Shows the failure screen after adding a Bluetooth subdevice fails and returns the add parameters
 * to the caller, so it can try again or close. onCreate copies subDeviceName, proId, the device
 * entity, both flags and serviceId from the intent, then picks the retry label from the two flags.
 * Either button sends the values back in a RESULT_OK intent. The width of the retry/cancel row is
 * recalculated on create and on each configuration change.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.Logger;
import cafebabe.MeshFailureAppBarListener;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.Locale;

/**
 * 添加蓝牙子设备失败界面
 *
 */
public class BluetoothMeshFailureActivity extends BaseActivity {
    public static final String LOG_TAG = BluetoothMeshFailureActivity.class.getSimpleName();

    public Context context;

    public LinearLayout retryCancelLayout;

    public HwButton retryButton;

    public HwButton cancelButton;

    public String subDeviceName;

    public String proId;

    public AiLifeDeviceEntity deviceEntity;

    /**
     * Read from discoveryMultipleDevice, 0 when absent; together with devicePin it picks the retry
     * label.
     */
    public int discoveryMultiple;

    /**
     * 0 when absent.
     */
    public int devicePin;

    /**
     * Sent back only with retry.
     */
    public String serviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        Intent intent = getIntent();
        // Without an intent the activity finishes and every extra keeps its default: null strings,
        // a null entity and 0 flags.
        if (intent == null) {
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            subDeviceName = safeIntent.getStringExtra("subDeviceName");
            proId = safeIntent.getStringExtra("proId");
            Serializable hiLinkDeviceEntityObj = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
            if (hiLinkDeviceEntityObj instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity)hiLinkDeviceEntityObj;
            }
            discoveryMultiple = safeIntent.getIntExtra("discoveryMultipleDevice", 0);
            devicePin = safeIntent.getIntExtra("devicePin", 0);
            serviceId = safeIntent.getStringExtra("serviceId");
        }
        setContentView(R.layout.activity_add_subclass_device_failure);

        retryCancelLayout = findViewById(R.id.add_subclass_device_agreement_btn);
        retryButton = findViewById(R.id.add_subclass_device_retry_btn);
        // Both discoveryMultiple and devicePin set to 1 gives the rebind label, devicePin alone
        // gives retry, and anything else keeps the layout's retry.
        if (discoveryMultiple == 1 && devicePin == 1) {
            retryButton.setText(R.string.homecommon_sdk_bridge_sub_rebind);
        } else if (devicePin == 1) {
            retryButton.setText(R.string.CS_retry);
        }
        cancelButton = findViewById(R.id.add_subclass_device_cancel_btn);
        TextView errMsgView = findViewById(R.id.add_subclass_device_err_msg1);
        // The message string is filled with the numbers 1, 2 and 3, formatted in the English
        // locale.
        errMsgView.setText(String.format(Locale.ENGLISH,
            getString(R.string.bridge_device_add_subclass_err_msg1_new), 1, 2, 3));
        adjustRetryCancelWidth();
        HwAppBar titleView = findViewById(R.id.hand_device_title);
        titleView.setTitle(R.string.add_device_failure_title);
        titleView.setAppBarListener(new MeshFailureAppBarListener(this));
        // Cancel returns the same extras as retry, except serviceId, so the caller can restore its
        // state either way; "result_flag" tells the caller which button was chosen.
        cancelButton.setOnClickListener((view) -> {
            Intent closeIntent = new Intent();
            closeIntent.putExtra("result_flag", "cancel");
            closeIntent.putExtra("subDeviceName", subDeviceName);
            closeIntent.putExtra("proId", proId);
            closeIntent.putExtra("hiLinkDeviceEntity", deviceEntity);
            closeIntent.putExtra("discoveryMultipleDevice", discoveryMultiple);
            closeIntent.putExtra("devicePin", devicePin);
            // Both buttons report RESULT_OK, so the caller has to read result_flag to tell cancel
            // from retry.
            setResult(RESULT_OK, closeIntent);

            finish();
        });
        retryButton.setOnClickListener((view) -> {
            Intent retryIntent = new Intent();
            retryIntent.putExtra("result_flag", "retry");
            retryIntent.putExtra("serviceId", serviceId);
            retryIntent.putExtra("subDeviceName", subDeviceName);
            retryIntent.putExtra("proId", proId);
            retryIntent.putExtra("hiLinkDeviceEntity", deviceEntity);
            retryIntent.putExtra("discoveryMultipleDevice", discoveryMultiple);
            retryIntent.putExtra("devicePin", devicePin);
            setResult(RESULT_OK, retryIntent);

            finish();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs again so the button row follows a rotation or window size change.
        adjustRetryCancelWidth();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Sets the retry/cancel row to MATCH_PARENT normally, and on a pad in full window to 75
     * percent of the screen width after the 32 dp gap is subtracted. For example, 1600 px wide
     * with 32 dp giving 64 px makes (1600 - 64) * 0.75 = 1152 px. A missing layout, layout params
     * or display metrics leaves the width unchanged.
     */
    public final void adjustRetryCancelWidth() {
        if (retryCancelLayout == null) {
            Logger.e(true, LOG_TAG, "mLinearLayoutRetryCancel == null");
            return;
        }
        ViewGroup.LayoutParams retryCancelLayoutParams = retryCancelLayout.getLayoutParams();
        if (retryCancelLayoutParams == null) {
            return;
        }
        DisplayMetrics displayMetrics = WindowUtils.getRealDisplayMetrics(this);
        if (displayMetrics == null) {
            Logger.e(true, LOG_TAG, "displayMetrics == null");
            return;
        }

        // 平板全屏时按屏宽比例设置宽度
        if (WindowUtils.isPadFullWindow(this)) {
            float contentWidth = displayMetrics.widthPixels - WindowUtils.dpToPxWithContext(this, 32.0f);
            retryCancelLayoutParams.width = (int) (contentWidth * 0.75f);
        } else {
            retryCancelLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Setting the params again applies the new width.
        retryCancelLayout.setLayoutParams(retryCancelLayoutParams);
    }
}
