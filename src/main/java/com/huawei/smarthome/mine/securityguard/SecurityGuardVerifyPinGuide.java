package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanGuide;

/**
 * 安心卫士Pin码引导界面
 *
 */
public class SecurityGuardVerifyPinGuide extends AddDeviceQrCodeScanGuide {
    @Override
    public void openDeviceVerifyActivity() {
        startActivityByClassName(SecurityGuardDeviceVerifyActivity.class.getName());
    }

    @Override
    public void openQrScanActivity() {
        startActivityByClassName(SecurityGuardQrCodeScanActivity.class.getName());
    }

    /**
     * One intent is reused for both targets; each call only changes its class name, so any extras
     * already in mIntent go along to either activity.
     */
    public final void startActivityByClassName(String className) {
        if (mIntent == null) {
            mIntent = new Intent();
        }
        mIntent.setClassName(getPackageName(), className);
        startActivity(mIntent);
    }
}
