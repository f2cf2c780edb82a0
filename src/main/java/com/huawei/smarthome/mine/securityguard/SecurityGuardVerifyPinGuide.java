package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanGuide;

/**
 * 安心卫士Pin码引导界面
 *
 */
public class SecurityGuardVerifyPinGuide extends AddDeviceQrCodeScanGuide {
    @Override
    public void openDeviceVerify() {
        startActivityByClassName(SecurityGuardDeviceVerifyActivity.class.getName());
    }

    @Override
    public void openQrScanActivity() {
        startActivityByClassName(SecurityGuardQrCodeScanActivity.class.getName());
    }

    /**
     * One intent is reused for both targets; each call only changes its class name, so any extras
     * already in intent go along to either activity.
     */
    public final void startActivityByClassName(String className) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClassName(getPackageName(), className);
        startActivity(intent);
    }
}
