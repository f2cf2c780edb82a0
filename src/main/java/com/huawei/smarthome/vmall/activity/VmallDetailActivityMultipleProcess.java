/*
 * Detail activity variant for region "ZH" that runs a process check before the inherited creation
 * logic.
 */
package com.huawei.smarthome.vmall.activity;

import android.os.Bundle;

import cafebabe.ProcessKiller;

import com.huawei.smarthome.activity.VmallDetailActivity;

public class VmallDetailActivityMultipleProcess extends VmallDetailActivity {
    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate, so the check comes before all inherited setup.
        ProcessKiller.checkProcess(this);
        super.onCreate(savedInstanceState);
    }
}
