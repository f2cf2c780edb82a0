package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DeviceImageLoader;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;

/**
 * 蓝牙设备配网引导: a BLE device found by the scan is shown with its icon and name; once the user
 * ticks that the device is ready, next starts adding it (HandDeviceAddActivity, with the same
 * "addScanDeviceInfoKey" device info).
 */
public class DeviceBleGuideActivity extends BaseActivity {
    public static final String TAG = DeviceBleGuideActivity.class.getSimpleName();

    public AddBleDeviceInfo deviceInfo;

    public HwAppBar appBar;

    public CheckBox completeCheckBox;

    public HwButton nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable info = new SafeIntent(getIntent()).getSerializableExtra("addScanDeviceInfoKey");
        if (!(info instanceof AddBleDeviceInfo)) {
            AppLogger.error(true, TAG, new Object[]{"no ble device info"});
            finish();
            return;
        }
        deviceInfo = (AddBleDeviceInfo) info;
        setContentView(R.layout.device_ble_guide_layout);
        appBar = findViewById(R.id.hand_device_title);
        appBar.setTitle(R.string.homecommon_sdk_add_device_config_guide);
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
        String deviceName = deviceInfo.getDeviceNameSpreading();
        TextView titleView = findViewById(R.id.hand_device_text);
        titleView.setText(getString(R.string.add_device_guide_pre_title, deviceName == null ? "" : deviceName));
        ImageView iconView = findViewById(R.id.add_device_hand_icon);
        DeviceImageLoader.loadSquareImage(iconView,
            DeviceImageLoader.getDeviceIconUrlByRegion(deviceInfo.getProductId(), null, "iconB.png"),
            R.drawable.ic_equipment);
        completeCheckBox = findViewById(R.id.complete_check);
        findViewById(R.id.complete_check_text).setOnClickListener(view -> completeCheckBox.toggle());
        nextButton = findViewById(R.id.hand_device_btn_next);
        nextButton.setOnClickListener(view -> onNextClicked());
    }

    /**
     * Next works only after the completion checkbox is ticked, as on the device setting guide.
     */
    public final void onNextClicked() {
        if (!completeCheckBox.isChecked()) {
            ToastUtil.showToast(R.string.homecommon_sdk_add_device_check_guide_complete);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", deviceInfo);
        intent.putExtras(bundle);
        intent.setClassName(getPackageName(), HandDeviceAddActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
