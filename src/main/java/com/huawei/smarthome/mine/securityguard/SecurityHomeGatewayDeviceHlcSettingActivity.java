/*
 * Shows the settings for one child device. The device id and name come from intent extras, the
 * name becomes the app bar title, and the vibrate switch row is bound to HlcSwitchClickListener.
 * The current switch state is then requested from CloudAssetManager, and the reply goes to an
 * HlcSwitchStatusCallback that holds this activity. Finally, margins are applied to the bar, the
 * switch row and the loading view.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cafebabe.CloudAssetManager;
import cafebabe.HlcSettingAppBarListener;
import cafebabe.HlcSwitchClickListener;
import cafebabe.HlcSwitchStatusCallback;
import cafebabe.Logger2;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

/**
 * 智能中心子设备详情
 */
public class SecurityHomeGatewayDeviceHlcSettingActivity extends BaseActivity {
    public static final String TAG = SecurityHomeGatewayDeviceHlcSettingActivity.class.getSimpleName();

    public AssetEntity mAssetEntity;

    public View mLoadingView;

    public HwSwitch mVibrateSwitch;

    public String mDeviceId;

    public String mDeviceName;

    public int mSettingMode = 1;

    public View mVibrateSettingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_home_gateway_hlc_setting);
        Intent intent = getIntent();
        // With no intent, the id and name stay null, so the title is null and the status request
        // is sent with a null id.
        if (intent == null) {
            Logger2.error(true, TAG, new Object[]{"intent is null, finish"});
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            mDeviceId = safeIntent.getStringExtra("deviceId");
            safeIntent.getStringExtra("homeCenterDeviceId");
            mDeviceName = safeIntent.getStringExtra("deviceName");
        }
        HwAppBar hwAppBar = findViewById(R.id.activity_security_home_gateway_hlc_setting_app_bar);
        hwAppBar.setTitle(mDeviceName);
        hwAppBar.setAppBarListener(new HlcSettingAppBarListener(this));
        mLoadingView = findViewById(R.id.load_hlc_settings);
        mVibrateSettingView = findViewById(R.id.activity_security_home_gateway_hlc_setting_btn_vibrate);
        TextView textView = mVibrateSettingView.findViewById(R.id.text);
        textView.setText(R.string.security_home_gateway_hlc_name);
        mVibrateSwitch = mVibrateSettingView.findViewById(R.id.switch_widget);
        mVibrateSwitch.setOnClickListener(new HlcSwitchClickListener(this));
        // 3 is passed as the retry argument, and the callback receives this activity so it can
        // update the switch and loading views.
        CloudAssetManager.getInstance().getHldSwitchStatusWithRetry(3, mDeviceId, new HlcSwitchStatusCallback(this));
        // BaseActivity's updateViewMargin is applied in turn to the app bar, the vibrate row and
        // the loading view.
        updateViewMargin(R.id.activity_security_home_gateway_hlc_setting_app_bar);
        updateViewMargin(R.id.activity_security_home_gateway_hlc_setting_btn_vibrate);
        updateViewMargin(R.id.load_hlc_settings);
    }
}
