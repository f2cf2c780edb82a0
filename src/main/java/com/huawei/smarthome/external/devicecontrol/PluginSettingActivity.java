package com.huawei.smarthome.external.devicecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.DeviceController;
import cafebabe.Logger2;
import cafebabe.PluginDeleteCallback;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;

/**
 * Settings page of a device that a plugin controls: shows the device (the AiLifeDeviceEntity in
 * the "otherDevice" extra, as the device settings page takes it) and deletes it. The delete result
 * comes back through PluginDeleteCallback as handler message 1 (deleted: the page closes with
 * RESULT_OK) or 2 (failed: a toast says so).
 */
public class PluginSettingActivity extends BaseActivity {
    public static final String TAG = PluginSettingActivity.class.getSimpleName();

    private static final int MSG_DELETE_SUCCESS = 1;

    private static final int MSG_DELETE_FAIL = 2;

    public Handler handler;

    public AiLifeDeviceEntity deviceEntity;

    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Serializable device = intent == null ? null : new SafeIntent(intent).getSerializableExtra("otherDevice");
        if (!(device instanceof AiLifeDeviceEntity)) {
            Logger2.warn(true, TAG, "no device");
            finish();
            return;
        }
        deviceEntity = (AiLifeDeviceEntity) device;
        handler = new Handler(Looper.getMainLooper(), this::handleDeleteResult);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView nameView = new TextView(this);
        nameView.setText(deviceEntity.getDeviceName());
        content.addView(nameView);
        deleteButton = new Button(this);
        deleteButton.setText(R.string.delete_device);
        deleteButton.setOnClickListener(view -> deletePluginDevice());
        content.addView(deleteButton);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Deletes the device; the button stays disabled until the result arrives.
     */
    public void deletePluginDevice() {
        String deviceId = deviceEntity.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            handler.sendEmptyMessage(MSG_DELETE_FAIL);
            return;
        }
        deleteButton.setEnabled(false);
        DeviceController.getInstance().deleteDevice(deviceId, new PluginDeleteCallback(this));
    }

    private boolean handleDeleteResult(Message msg) {
        if (msg.what == MSG_DELETE_SUCCESS) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        if (msg.what == MSG_DELETE_FAIL) {
            deleteButton.setEnabled(true);
            ToastUtil.showShort(this, R.string.hw_otherdevices_setting_delete_device_fail);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
