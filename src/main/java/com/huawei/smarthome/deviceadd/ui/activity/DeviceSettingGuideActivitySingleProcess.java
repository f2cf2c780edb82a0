package com.huawei.smarthome.deviceadd.ui.activity;

/**
 * The device setting guide run in the main process, used while the separate add-device process
 * is already open. Its behaviour is DeviceSettingGuideActivity's.
 */
public class DeviceSettingGuideActivitySingleProcess extends DeviceSettingGuideActivity {
}
