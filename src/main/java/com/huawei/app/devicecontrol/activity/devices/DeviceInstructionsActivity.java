/*
 * Opens a device's user guide in the base WebView screen, using the guide URL and device
 * identifiers from the intent. When the screen is destroyed, it reports a device statistic that
 * includes the start time recorded in onCreate.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.base.WebViewBaseActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Device Instruction
 */
public class DeviceInstructionsActivity extends WebViewBaseActivity {
    public StatusBarHelper statHelper;
    public String productId;
    public String deviceModel;
    public String deviceSn;
    public String page;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitleName(getString(R.string.water_bioler_instruction_device));
        // Kept so onDestroy can pass it to reportDeviceStatistic along with the identifiers read
        // below.
        startTime = System.currentTimeMillis();
        if (getIntent() != null) {
            SafeIntent intent = new SafeIntent(getIntent());
            String instructionUrl = intent.getStringExtra("key_user_guide_url");
            // An empty or missing URL leaves the base class's URL unchanged.
            if (!TextUtils.isEmpty(instructionUrl)) {
                setUrl(instructionUrl);
            }
            productId = intent.getStringExtra("device_product_id");
            deviceSn = intent.getStringExtra("device_sn");
            page = intent.getStringExtra("page");
            deviceModel = intent.getStringExtra("device_model");
        }
        statHelper = new StatusBarHelper();
        statHelper.apply(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        BiBaseActivity.reportDeviceStatistic(startTime, productId, deviceSn, page, deviceModel);
        super.onDestroy();
    }
}
