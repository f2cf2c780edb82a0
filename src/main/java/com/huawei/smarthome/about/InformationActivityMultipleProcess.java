/*
 * Registers itself with ProcessKiller before running the inherited InformationActivity creation;
 * otherwise it behaves as InformationActivity.
 */
package com.huawei.smarthome.about;

import android.os.Bundle;

import cafebabe.ProcessKiller;

public class InformationActivityMultipleProcess extends InformationActivity {
    @Override
    public void onCreate(Bundle bundle) {
        ProcessKiller.addActivity(this);
        super.onCreate(bundle);
    }
}
