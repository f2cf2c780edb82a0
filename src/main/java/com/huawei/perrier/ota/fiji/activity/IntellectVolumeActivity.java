/*
 * Builds the intelligent volume screen, sets up the back area and the toggle button, sizes the
 * column, and then asks the device for the current setting. Incoming results go through
 * updateVolumeSwitch, which moves the switch refresh onto the UI thread. Column width is
 * recomputed after configuration changes.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.VolumeCloseListener;
import cafebabe.VolumeButtonClickListener;
import cafebabe.IntellectVolumeQueryCallback;
import cafebabe.VolumeUpdateRunnable;
import cafebabe.NpsManager;

import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * Screen for the intelligent volume switch. The switch state comes from the device through
 * IntellectVolumeQueryCallback.
 */
public class IntellectVolumeActivity extends BaseActivity {
    public String logTag = "IntellectVolumeActivity";

    public HwSwitch volumeSwitch;

    public View volumeButton;

    public boolean intellectVolumeEnabled;

    public ColumnLinearLayout columnLayout;

    public View volumeItem;

    /**
     * runOnUiThread runs the refresh at once when called on the main thread and posts it
     * otherwise, so the device callback can call this from any thread.
     */
    public static void updateVolumeSwitch(IntellectVolumeActivity intellectVolumeActivity) {
        intellectVolumeActivity.runOnUiThread(new VolumeUpdateRunnable(intellectVolumeActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsManager.setStatusBar(this, getResources().getColor(com.huawei.perrier.R.color.fiji_color_subbg), true);
        setContentView(com.huawei.perrier.R.layout.activity_intellect_volume);
        findViewById(com.huawei.perrier.R.id.reback_layout).setOnClickListener(new VolumeCloseListener(this));
        volumeSwitch = findViewById(com.huawei.perrier.R.id.intellect_volume_switch);
        volumeButton = findViewById(com.huawei.perrier.R.id.intellect_volume_button);
        volumeItem = findViewById(com.huawei.perrier.R.id.intellect_volume_item);
        volumeButton.setOnClickListener(new VolumeButtonClickListener(this));
        columnLayout = findViewById(com.huawei.perrier.R.id.column_layout);
        columnLayout.setColumnWidth(this, getWindow());
        // The query is sent last, after every view field is assigned, so a fast reply finds the
        // views ready.
        ProtocolAPI.getInstance().getIntellectVolume(new IntellectVolumeQueryCallback(this));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the column width matched to the window after rotation or resizing.
        columnLayout.setColumnWidth(this, getWindow());
    }
}
