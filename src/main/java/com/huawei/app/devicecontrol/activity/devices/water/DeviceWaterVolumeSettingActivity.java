/*
 * Shows a screen where three water volume presets (small, middle, big) can be viewed and changed,
 * then hands the values back to the caller. onCreate reads the presets, step and device
 * identifiers from the launching intent and fills the three rows. Tapping a row opens a bottom
 * wheel dialog limited to that row's range. The back arrow and the back key both go through
 * finishWithResult, which returns the three fields under the same keys they were read from.
 * onDestroy reports a usage statistic from the recorded start time.
 */
package com.huawei.app.devicecontrol.activity.devices.water;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.WaterVolumeOkClickListener;
import cafebabe.StatusBarHelper;
import cafebabe.StringJoinUtil;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.app.devicecontrol.view.device.NumberWheelView;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceWaterVolumeSettingActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceWaterVolumeSettingActivity.class.getSimpleName();

    public long startTimeMillis;
    public StatusBarHelper statusBarHelper;
    public String productId;
    public String deviceSn;
    public String deviceModel;
    public TextView titleView;
    public TextView samllVolumeText;
    public TextView middleVolumeText;
    public TextView bigVolumeText;

    public AlertDialog volumeDialog;
    public View dialogView;
    public TextView dialogTitle;
    public NumberWheelView volumeWheel;
    public TextView cancelButton;
    public TextView okButton;

    public int smallVolume;
    public int middleVolume;
    public int bigVolume;
    public int volumeStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the window setup takes effect
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.apply(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_water_volume_setting);

        // Kept so onDestroy can pass the time the screen opened to the statistics report.
        startTimeMillis = System.currentTimeMillis();

        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            // Defaults apply per key when it is absent, for example 150 for the small preset;
            // volumeStep defaults to 10.
            smallVolume = safeIntent.getIntExtra("key_volume_small", 150);
            middleVolume = safeIntent.getIntExtra("key_volume_middle", 250);
            bigVolume = safeIntent.getIntExtra("key_volume_big", 350);
            volumeStep = safeIntent.getIntExtra("key_volume_step", 10);
            productId = safeIntent.getStringExtra("device_product_id");
            deviceSn = safeIntent.getStringExtra("device_sn");
            deviceModel = safeIntent.getStringExtra("device_model");
        }

        titleView = findViewById(R.id.tv_title_name);
        samllVolumeText = findViewById(R.id.tv_waterVolSet_small);
        middleVolumeText = findViewById(R.id.tv_waterVolSet_middle);
        bigVolumeText = findViewById(R.id.tv_waterVolSet_big);

        ((ImageView) findViewById(R.id.iv_title_back)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_waterVolSet_small)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_waterVolSet_middle)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_waterVolSet_big)).setOnClickListener(this);

        titleView.setText(R.string.water_bioler_title_volume_setting);
        String unitStr = getString(R.string.water_bioler_volume_unit);
        // Each row shows the number joined with the unit string, for example 150 and the unit for
        // the small row.
        samllVolumeText.setText(StringJoinUtil.join(new Object[]{Integer.valueOf(smallVolume), unitStr}));
        middleVolumeText.setText(StringJoinUtil.join(new Object[]{Integer.valueOf(middleVolume), unitStr}));
        bigVolumeText.setText(StringJoinUtil.join(new Object[]{Integer.valueOf(bigVolume), unitStr}));

        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.water_startup_title_action_bar));
    }

    @Override
    public void onDestroy() {
        // Sends the start time, product, serial and model under the "waterDispenserSize" label.
        BiBaseActivity.reportDeviceStatistic(startTimeMillis, productId, deviceSn, "waterDispenserSize",
            deviceModel);

        // The dialog is dismissed before the activity goes so its window does not outlive it.
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default back handling finishes the activity, so the caller
        // still gets the current presets.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored so the getId calls below cannot throw.
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.iv_title_back) {
            finishWithResult();
        } else if (view.getId() == R.id.rl_waterVolSet_small) {
            // The row ranges do not overlap: small 50–150, middle 160–250, big 260–400, with the
            // row's current value passed as the selection.
            showVolumeDialog(view, 50, 150, smallVolume);
        } else if (view.getId() == R.id.rl_waterVolSet_middle) {
            showVolumeDialog(view, 160, 250, middleVolume);
        } else if (view.getId() == R.id.rl_waterVolSet_big) {
            showVolumeDialog(view, 260, 400, bigVolume);
        }
    }

    /**
     * The dialog view and the dialog are built on first use and reused for every row; the title,
     * wheel data and button listeners are refreshed on each call.
     */
    public final void showVolumeDialog(View view, int minVol, int maxVol, int selectedVol) {
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_water_jrysb_volume_setting, null);
            dialogTitle = dialogView.findViewById(R.id.tv_dialogWaterVolSet_title);
            volumeWheel = dialogView.findViewById(R.id.wv_dialogWaterVolSet_wheel);
            cancelButton = dialogView.findViewById(R.id.tv_dialogWaterVolSet_cancel);
            okButton = dialogView.findViewById(R.id.tv_dialogWaterVolSet_ok);
        }

        // The shared title template is filled in with the size name of the tapped row, formatted
        // with an English locale.
        if (view.getId() == R.id.rl_waterVolSet_small) {
            dialogTitle.setText(String.format(Locale.ENGLISH, getString(R.string.water_bioler_capacity_setting),
                getString(R.string.water_bioler_volume_small)));
        } else if (view.getId() == R.id.rl_waterVolSet_middle) {
            dialogTitle.setText(String.format(Locale.ENGLISH, getString(R.string.water_bioler_capacity_setting),
                getString(R.string.water_bioler_volume_middle)));
        } else if (view.getId() == R.id.rl_waterVolSet_big) {
            dialogTitle.setText(String.format(Locale.ENGLISH, getString(R.string.water_bioler_capacity_setting),
                getString(R.string.water_bioler_volume_big)));
        }

        // Assumes volumeStep is positive, since zero makes this division throw. Example: 50 to 150
        // with step 10 gives room for 11 entries.
        ArrayList<String> volumeList = new ArrayList<String>((maxVol - minVol) / volumeStep + 1);
        // Counts up from minVol by volumeStep while at or below maxVol, so 50..150 step 10 yields
        // "50", "60", … "150". If the span is not a multiple of the step, maxVol is left out:
        // 260..400 step 30 stops at 380.
        for (; minVol <= maxVol; minVol += volumeStep) {
            volumeList.add(String.valueOf(minVol));
        }
        volumeWheel.setUnitText(getString(R.string.water_bioler_volume_unit));
        volumeWheel.setDataList(volumeList, String.valueOf(selectedVol));

        if (volumeDialog == null) {
            volumeDialog = new AlertDialog.Builder(this, R.style.Custom_Dialog_Style).create();
            volumeDialog.setCanceledOnTouchOutside(false);
        }

        // show() is skipped while the activity is finishing so the dialog is not attached to a
        // window that is going away.
        if (!isFinishing()) {
            volumeDialog.show();
        }
        // Set after show(), so it replaces the content the AlertDialog puts in place when it is
        // first shown.
        volumeDialog.setContentView(dialogView);

        Window window = volumeDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Places the dialog at the bottom across the full width. The 16 dp margin lifts it
            // from the bottom edge and pads it on both sides.
            attrs.gravity = Gravity.BOTTOM;
            attrs.width = LayoutParams.MATCH_PARENT;
            attrs.height = LayoutParams.WRAP_CONTENT;

            int margin = DeviceLayoutUtils.dpToPxWithContext(this, 16.0F);
            attrs.y = margin;
            window.setAttributes(attrs);

            window.getDecorView().setPadding(margin, 0, margin, 0);
        }

        // The row id is captured for the OK listener, so confirming acts on the row that opened
        // this instance of the dialog.
        final int viewId = view.getId();
        // Listeners are bound again on every call because the buttons are shared across all three
        // rows.
        cancelButton.setOnClickListener(cancelView -> volumeDialog.dismiss());
        okButton.setOnClickListener(new WaterVolumeOkClickListener(this, viewId));
        // On pads, or pad-style full windows, the dialog window layout is adjusted again after the
        // settings above.
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWindowLayout(volumeDialog.getWindow(), this, 2);
        }
    }

    /**
     * The result carries whatever the three preset fields hold at this moment. It uses the same
     * keys onCreate reads, so the caller can read them back directly.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("key_volume_small", smallVolume);
        intent.putExtra("key_volume_middle", middleVolume);
        intent.putExtra("key_volume_big", bigVolume);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
