/*
 * Single-process variant that decides, before the parent's setup runs, whether it was opened from
 * the launch flow: through the "from" extra or because the device is not yet provisioned. It uses
 * that flag to choose the screen orientation.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

public class InformationSingleProcessActivity extends InformationActivity {
    public boolean fromIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent innerIntent = getIntent();
        if (innerIntent == null) {
            super.onCreate(savedInstanceState);
            return;
        }
        fromIntent = new SafeIntent(innerIntent).getBooleanExtra("from", false);
        // DEVICE_PROVISIONED not equal to 1, or missing, counts as launch flow.
        boolean isDeviceNotProvisioned = (Settings.Global.getInt(
                this.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) != 1);
        fromIntent = fromIntent || isDeviceNotProvisioned;
        // fromIntent is set before the parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMyRequestedOrientation() {
        if (fromIntent) {
            super.setMyRequestedOrientation();
            return;
        }
        // Outside the launch flow, the screen rotates with the device sensor.
        AppContextHelper.safeSetOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
