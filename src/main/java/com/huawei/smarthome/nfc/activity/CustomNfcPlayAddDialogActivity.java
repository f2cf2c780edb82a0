/*
 * Shows a dialog for the device named by the deviceId intent extra, with an NFC icon, a waiting
 * tip and two buttons whose clicks go to CustomNfcPlayDialogClickListener and
 * CustomNfcPlayAddClickListener. startNfcSmartPlay branches on whether the device is in the local
 * database. If it is not, the method queues a JumpMainRunnable through BootAction and opens
 * FaWaitingActivity with the id. If it is, openNfcSmartPlayActivity converts the stored device,
 * opens NfcSmartPlayActivity and then finishes this dialog. onCreate sets deviceId, and both paths
 * read it.
 */
package com.huawei.smarthome.nfc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.CustomNfcPlayDialogClickListener;
import cafebabe.CustomNfcPlayAddClickListener;
import cafebabe.JumpMainRunnable;
import cafebabe.DeviceEntityConverter;
import cafebabe.Logger2;
import cafebabe.BlurOutlineHelper;

import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.common.ui.base.BaseEmuiDialogActivity;

/**
 * Custom nfc play add dialog activity
 *
 */
public class CustomNfcPlayAddDialogActivity extends BaseEmuiDialogActivity {
    public static final String TAG = CustomNfcPlayAddDialogActivity.class.getSimpleName();
    public View rootView;
    public LinearLayout connectLayout;
    /**
     * Null when the launching intent is missing or lacks the deviceId extra.
     */
    public String deviceId;

    /**
     * 启动NFC智能玩法
     *
     * @param context 上下文
     */
    public static void startNfcSmartPlay(CustomNfcPlayAddDialogActivity context) {
        // A null activity is rejected with a NullPointerException before any lookup.
        if (context == null) {
            throw new NullPointerException();
        }
        Logger2.log(true, TAG, new Object[]{"startNfcSmartPlay"});
        // A device not yet in the local database goes to the waiting screen instead. BootAction is
        // enabled before the task is queued, and the intent names its target class by string and
        // carries the id as exec_id.
        if (DataBaseApiBase.getSingleDevice(context.deviceId) == null) {
            Intent intent = new Intent();
            BootAction.enable();
            BootAction.postTask(2, new JumpMainRunnable(context));
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.activity.FaWaitingActivity");
            intent.putExtra("exec_id", context.deviceId);
            intent.putExtra("flagProfileFlag", false);
            context.startActivity(intent);
        } else {
            context.openNfcSmartPlayActivity(context, context.deviceId);
        }
    }

    @Override
    public int getDialogContentView() {
        return R.layout.custom_nfc_device_add_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.log(false, TAG, new Object[]{"onCreate()"});
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            deviceId = safeIntent.getStringExtra("deviceId");
        }
        rootView = dialogFindViewById(R.id.nfc_device_add_root);
        connectLayout = (LinearLayout) dialogFindViewById(R.id.connect_layout);
        ImageView image = (ImageView) dialogFindViewById(R.id.device_icon);
        image.setImageResource(R.drawable.ic_nfc);
        LinearLayout ratioLayout = (LinearLayout) dialogFindViewById(R.id.ratio_layout);
        // Reuses the shared add-device layout: the ratio section is hidden, and the waiting
        // section is shown with the add-play tip.
        ratioLayout.setVisibility(View.GONE);
        BlurOutlineHelper.setWindowBlur(mEmuiAlertDialog.getWindow(), connectLayout, R.drawable.background_dialog);
        LinearLayout waitingLayout = (LinearLayout) dialogFindViewById(R.id.connect_waiting_layout);
        TextView waiting = (TextView) dialogFindViewById(R.id.device_add_waiting);
        waitingLayout.setVisibility(View.VISIBLE);
        waiting.setVisibility(View.VISIBLE);
        waiting.setText(R.string.add_device_custom_nfc_add_play_tips);
        // The layout's cancel and reconnect buttons are relabelled as the cancel and add-play
        // actions.
        Button connectCancel = (Button) dialogFindViewById(R.id.connect_cancel_btn);
        connectCancel.setText(R.string.add_device_custom_nfc_cancel);
        connectCancel.setOnClickListener(new CustomNfcPlayDialogClickListener(this));
        Button connectReconnect = (Button) dialogFindViewById(R.id.connect_reconnect_btn);
        connectReconnect.setText(R.string.add_device_custom_nfc_add_play);
        connectReconnect.setOnClickListener(new CustomNfcPlayAddClickListener(this));
    }

    /**
     * Looks the device up again and converts it. If the conversion returns null, nothing is
     * started and the passed activity stays open. On success, the passed activity is finished
     * after the new one starts.
     */
    public final void openNfcSmartPlayActivity(Activity context, String deviceId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity");
        AiLifeDeviceEntity cloudEntity = DeviceEntityConverter.convert(DataBaseApiBase.getSingleDevice(deviceId));
        if (cloudEntity == null) {
            return;
        }
        intent.putExtra("cloudEntity", cloudEntity);
        intent.putExtra("deepLink", true);
        context.startActivity(intent);
        context.finish();
    }
}
