/*
 * Shows the BLE sensor control screen in sensor-driven landscape with animation off, and switches
 * to portrait before the BLE settings screen opens.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.pm.ActivityInfo;

/**
 * ble控制传感器页面的横向显示
 */
public class DeviceBleControlHorizontalMainActivity extends DeviceBleControlMainActivity {
    /**
     * 请求横屏显示
     */
    @Override
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * 设置设备设置竖屏
     *
     * @return 设置页面
     */
    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        // Portrait is requested when the settings class is looked up; onResume restores landscape
        // on return.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return DeviceBleSettingActivity.class;
    }

    /**
     * 不启用动画
     *
     * @return false
     */
    @Override
    public boolean isAnimationEnabled() {
        return false;
    }
}
