/*
 * Shows the device reset instructions in the Wi-Fi switch add-device flow and hands off through
 * its button and app bar. onCreate keeps the device info from the intent, sets up the title, sizes
 * and margins, and attaches listeners that receive this activity. A configuration change reapplies
 * the button width and app bar margin.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cafebabe.ClickListenerWrapper;
import cafebabe.ResetGuideAppBarListener;
import cafebabe.ResetGuideClickListener;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 【设备添加】—通过Wlan切换的复位说明页面
 */
public class AddDeviceSwitchWlanResetGuideActivity extends BaseActivity {
    /**
     * Stays null when the intent or its "addScanDeviceInfoKey" extra is missing, or when the extra
     * is not an AddDeviceInfo.
     */
    public AddDeviceInfo addDeviceInfo;
    public HwAppBar appBar;
    public HwButton nextButton;

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateButtonWidth(R.id.switch_wlan_reset_guide_btn_next);
        updateViewMargin(appBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Object mObject = SharedHelpers.getSafeSerializableExtra(intent, "addScanDeviceInfoKey");
            if (mObject instanceof AddDeviceInfo) {
                addDeviceInfo = (AddDeviceInfo) mObject;
            }
        }
        setContentView(R.layout.activity_add_device_switch_wlan_reset_guide);
        nextButton = (HwButton) findViewById(R.id.switch_wlan_reset_guide_btn_next);
        appBar = (HwAppBar) findViewById(R.id.device_switch_wlan_reset_guide_title);
        appBar.setTitle(R.string.IDS_main_router_menu_title);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_appbar_title));
        updateButtonWidth(R.id.switch_wlan_reset_guide_btn_next);
        updateViewMargin(appBar);
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
        // The click listener is wrapped by ClickListenerWrapper before being attached.
        nextButton.setOnClickListener(ClickListenerWrapper.wrap(new ResetGuideClickListener(this)));
        appBar.setAppBarListener(new ResetGuideAppBarListener(this));
    }

    /**
     * Only delegates to the base class, with no extra cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
