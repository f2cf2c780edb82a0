/*
 * InformationActivity variant that picks its screen orientation. onCreate sets
 * keepDefaultOrientation from the "from" extra or from an unfinished device setup, then calls the
 * parent onCreate. setMyRequestedOrientation reads that flag and either defers to the inherited
 * behaviour or passes 4 to AppContextHelper.safeSetOrientation. Without an intent the flag stays
 * false.
 */
package com.huawei.smarthome.about;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

public class InformationActivitySingleProcess extends InformationActivity {
    public boolean keepDefaultOrientation;

    @Override
    public void setMyRequestedOrientation() {
        if (this.keepDefaultOrientation) {
            super.setMyRequestedOrientation();
        } else {
            AppContextHelper.safeSetOrientation(this, 4);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent == null) {
            super.onCreate(bundle);
            return;
        }
        // FaqActivity sets "from" to true only when it starts this variant from a privacy link.
        this.keepDefaultOrientation = new SafeIntent(intent).getBooleanExtra("from", false);
        // A device that has not finished setup also keeps the default orientation.
        boolean notProvisioned = Settings.Global.getInt(getContentResolver(), "device_provisioned", 0) != 1;
        this.keepDefaultOrientation = this.keepDefaultOrientation || notProvisioned;
        super.onCreate(bundle);
    }
}
