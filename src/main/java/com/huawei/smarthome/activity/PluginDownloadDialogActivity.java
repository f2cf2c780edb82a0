/*
 * Shows a dialog asking whether to open a device's plugin, for a device id passed in the launching
 * intent. onCreate reads the device id and push flag into mDeviceId and mIsFromPush, looks the
 * device up in the database and closes at once if it is not found; otherwise it shows a message
 * naming the device. downloadPlugin repeats the lookup and starts MainActivity with the device
 * entity and, for push launches, an extra push entity. downloadCancel just closes the dialog.
 */
package com.huawei.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.LiveActivityStack;
import cafebabe.AppContext2;
import cafebabe.AppLogger;
import cafebabe.LogMasker;
import cafebabe.NavigationHelper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import cafebabe.AiLifeDeviceApi;
import cafebabe.ScreenUtils;

/**
 * Customized Dialog box for pushing plugins and downloading plugins
 *
 */
public class PluginDownloadDialogActivity extends BaseActivity {
    public static final String TAG = PluginDownloadDialogActivity.class.getSimpleName();

    /**
     * Stays empty when the intent has no devId extra, and that empty id is then used for the
     * database lookups.
     */
    public String mDeviceId = "";
    public boolean mIsFromPush;

    /**
     * Closes the dialog without downloading
     *
     */
    public void downloadCancel(View view) {
        finish();
        // Passing 0 for both animations closes the dialog with no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the main page for the device's plugin
     *
     */
    public void downloadPlugin(View view) {
        Intent intentPlugin;
        // The lookup is repeated at click time rather than reusing the onCreate result; if parsing
        // yields null, the error is logged and the dialog stays open.
        String lastIdStr = DataBaseApi.getInternalStorage("last_id");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(lastIdStr, currentHomeId, mDeviceId);
        AiLifeDeviceEntity aiLifeDeviceTable = AiLifeDeviceApi.parseDeviceInfoTable(deviceInfoTable);
        if (aiLifeDeviceTable == null) {
            AppLogger.error(true, TAG, "Did not find the corresponding data in the database", "mDeviceId = ",
                LogMasker.maskSensitive(mDeviceId));
            return;
        }
        intentPlugin = new Intent(this, MainActivity.class);
        intentPlugin.putExtra("isFromPushEntity", aiLifeDeviceTable);

        if (mIsFromPush) {
            PushPluginEntity pushPluginEntity = new PushPluginEntity();
            // The device id is AES-encrypted before it goes into the push entity, while the device
            // entity above is attached as parsed.
            pushPluginEntity.setDeviceId(AesCryptUtils.aesEncrypt(mDeviceId));
            pushPluginEntity.setIsFromPush(mIsFromPush);
            pushPluginEntity.setPluginActivity("com.alcidae.video.plugin.c314.VoipCallActivity");
            intentPlugin.putExtra("pushPluginEntity", pushPluginEntity);
        }

        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and removes the
        // activities above it, instead of stacking a new copy.
        intentPlugin.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentPlugin);
        // The transition is suppressed only when the activity stack asks to skip animation; the
        // dialog finishes either way.
        if (LiveActivityStack.getInstance().shouldSkipAnimation()) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_download_dialog);
        LinearLayout mLlDialog = findViewById(R.id.ll_dialog);
        ViewGroup.LayoutParams layoutParams = mLlDialog.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
            int bottom;
            // The bottom margin equals the navigation bar height while the bar is shown, which
            // keeps the dialog above it; when the bar is hidden the margin is 0, and the other
            // margins are kept.
            if (NavigationHelper.getInstance().isNavigationBarHidden()) {
                bottom = 0;
            } else {
                bottom = ScreenUtils.getNavigationBarHeight();
            }
            linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin, linearParams.rightMargin, bottom);
        }
        Intent intent = getIntent();
        SafeIntent safeIntent = new SafeIntent(intent);

        if (safeIntent.hasExtra("devId")) {
            mDeviceId = safeIntent.getStringExtra("devId");
        }

        if (safeIntent.hasExtra("isFromPush")) {
            mIsFromPush = safeIntent.getBooleanExtra("isFromPush", false);
        }

        String lastIdStr = DataBaseApi.getInternalStorage("last_id");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(lastIdStr, currentHomeId, mDeviceId);

        // Without a matching device there is no name for the message, so the dialog closes before
        // any text is set.
        if (deviceInfoTable == null) {
            AppLogger.error(true, TAG, "deviceInfoTable == null");
            finish();

            return;
        }

        TextView agreementMessage = findViewById(R.id.dialog_agreemessage);
        String deviceName = deviceInfoTable.getDeviceName();

        // isAlarmSimilarVoip defaults to false, which picks the standard tip string; both strings
        // take the device name as their argument.
        if (safeIntent.getBooleanExtra("isAlarmSimilarVoip", false)) {
            agreementMessage.setText(
                AppContext2.getFormattedString(R.string.push_new_message_plugin_download_tips, deviceName));
        } else {
            agreementMessage.setText(AppContext2
                .getFormattedString(R.string.push_message_plugin_download_tips, deviceName));
        }
    }
}
