/*
 * Shows a settings menu with a back arrow and four entries, and each entry opens another activity
 * in this package by explicit class name. The device id comes from the launching intent's
 * "deviceId" extra and is read once in onCreate. Only the voice screen receives it; the other
 * three screens start with no extras.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceUtils3;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 功能页面
 */
public class FunctionActivity extends BiBaseActivity implements View.OnClickListener {
    public static final String TAG = FunctionActivity.class.getSimpleName();
    public StatusBarHelper helper;
    /**
     * Stays null when the activity is started without an intent or without the "deviceId" extra,
     * and in that case the voice screen receives a null extra under the same key.
     */
    public String deviceId;

    @Override
    public String getPageName() {
        return "features";
    }

    @Override
    public void onClick(View view) {
        // A null view cannot be matched to any id, so the click is ignored.
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.rl_warning) {
            Intent intent = new Intent();
            // Pairing getPackageName() with the class name targets the activity inside this app
            // only.
            intent.setClassName(getPackageName(), WarningActivity.class.getName());
            startActivity(intent);
        } else if (view.getId() == R.id.rl_voice) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The id goes into a Bundle under the same "deviceId" key this screen reads, so the
            // voice screen can read it the same way.
            bundle.putString("deviceId", deviceId);
            intent.putExtras(bundle);
            intent.setClassName(getPackageName(), VoiceActivity.class.getName());
            startActivity(intent);
        } else if (view.getId() == R.id.rl_ring) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), DoorRingActivity.class.getName());
            startActivity(intent);
        } else if (view.getId() == R.id.rl_night_lamp) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), NightLampActivity.class.getName());
            startActivity(intent);
        }
    }

    @Override
    public void setTranslucentWindows() {
        // The status bar uses a near-opaque light grey, with alpha 243 and channels 242, to match
        // this page's header.
        DeviceUtils3.setStatusBarColor(this, Color.argb(243, 242, 242, 242), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate, the same order the other screens
        // in this package use.
        helper = new StatusBarHelper();
        helper.setup(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);

        if (getIntent() != null) {
            // The extra is read through SafeIntent rather than the raw intent.
            deviceId = new SafeIntent(getIntent()).getStringExtra("deviceId");
        }

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(getString(R.string.seven_config));

        ImageView ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(this);

        ImageView ivRight = findViewById(R.id.right);
        // This page has no action in the title bar's right slot, so that icon is hidden.
        ivRight.setVisibility(View.GONE);

        RelativeLayout rlWarning = findViewById(R.id.rl_warning);
        rlWarning.setOnClickListener(this);

        RelativeLayout rlVoice = findViewById(R.id.rl_voice);
        rlVoice.setOnClickListener(this);

        RelativeLayout rlRing = findViewById(R.id.rl_ring);
        rlRing.setOnClickListener(this);

        RelativeLayout rlNightLamp = findViewById(R.id.rl_night_lamp);
        rlNightLamp.setOnClickListener(this);
    }
}
