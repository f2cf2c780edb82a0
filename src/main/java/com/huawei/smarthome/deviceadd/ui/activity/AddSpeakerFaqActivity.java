package com.huawei.smarthome.deviceadd.ui.activity;

import android.os.Bundle;

import cafebabe.AppLogger;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerFaqActivity;

/**
 * The speaker add FAQ of the domestic region (HandDeviceAddActivity's help link after a failed
 * speaker registration): the same tips and buttons as the oversea page, which go back to the scan
 * page or to the domestic main page.
 */
public class AddSpeakerFaqActivity extends AddOverseaSpeakerFaqActivity {
    public static final String TAG = AddSpeakerFaqActivity.class.getSimpleName();

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeIntent intent = new SafeIntent(getIntent());
        AppLogger.info(true, TAG, new Object[]{"speaker add failed, product ", intent.getStringExtra("productId"),
            ", code ", intent.getStringExtra("help_error_code")});
    }

    @Override
    public String getMainPageName() {
        return "com.huawei.smarthome.activity.MainActivity";
    }
}
