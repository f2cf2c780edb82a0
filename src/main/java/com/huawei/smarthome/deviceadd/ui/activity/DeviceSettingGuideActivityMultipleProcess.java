package com.huawei.smarthome.deviceadd.ui.activity;

import android.os.Bundle;

import cafebabe.ProcessKiller;

/**
 * The device setting guide run in its own process. It is tracked so the process can be closed
 * with its activities.
 */
public class DeviceSettingGuideActivityMultipleProcess extends DeviceSettingGuideActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the activity is tracked even when the base set-up
        // fails.
        ProcessKiller.addActivity(this);
        super.onCreate(savedInstanceState);
    }
}
