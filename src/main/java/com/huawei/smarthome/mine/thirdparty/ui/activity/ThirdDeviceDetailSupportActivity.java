/*
 * Configures a web page screen on top of ThirdBaseWebActivity. It handles no URLs itself and takes
 * its title from a string resource. It reports "ZH" as its supported region, opts out of
 * secure-screen mode and reports data initialisation as successful.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.net.Uri;

import com.huawei.smarthome.R;

/**
 * 三方设备详情支持页面
 */
public class ThirdDeviceDetailSupportActivity extends ThirdBaseWebActivity {
    @Override
    public boolean handleUrl(Uri url) {
        return false;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.smarthome_third_part_device_detail_support);
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public boolean isSecureScreen() {
        return false;
    }

    @Override
    public boolean initData() {
        return true;
    }
}
