package com.huawei.smarthome.nfc.activity;

import android.net.Uri;

import com.huawei.smarthome.R;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdBaseWebActivity;

/**
 * Web page shown without the secure-screen flag. It supports only the "ZH" region and lets every URI load
 * without override.
 */
public class NfcH5recommendActivity extends ThirdBaseWebActivity {
    @Override
    public boolean initData() {
        // Always reports data as ready, so the base page goes on loading.
        return true;
    }

    @Override
    public boolean isSecureScreen() {
        return false;
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public boolean handleUrl(Uri uri) {
        return false;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.smarthome_third_part_device_detail_support);
    }
}
