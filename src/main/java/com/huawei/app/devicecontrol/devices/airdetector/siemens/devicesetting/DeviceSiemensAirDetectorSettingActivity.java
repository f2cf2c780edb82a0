/*
 * Device settings page for the air detector, built on the shared DeviceSettingActivity. The base
 * class supplies deviceEntity and three empty containers, and this page inflates a head, a middle
 * and a tail layout into them, then hides the base title. It wires rows to screen sleep, device
 * info and troubleshooting. It shows the cube's name with the room prefix removed. For one product
 * id it switches between two sets of rows, depending on whether a cube entity is found for the
 * device.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AirDetectorDataConverter;
import cafebabe.OpenDeviceInfoClickListener;
import cafebabe.OpenDockScreenSleepClickListener;
import cafebabe.OpenScreenSleepClickListener;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 空气检测仪设置页面
 *
 */
public class DeviceSiemensAirDetectorSettingActivity extends DeviceSettingActivity {
    public static final String TAG = DeviceSiemensAirDetectorSettingActivity.class.getSimpleName();

    public RelativeLayout cubeDetectLayout;
    public TextView cubeDetectText;
    public SettingItemView cubeNameItem;
    public SettingItemView cubeInfoItem;
    public SettingItemView cubeUpdateItem;
    public RelativeLayout dockDetectLayout;
    public TextView dockDetectText;
    public SettingItemView dockScreenSleepItem;
    public View dockDividerView;
    public SettingItemView dockTroubleshootingItem;
    public View cubeOrDockDividerView;
    public SettingItemView troubleshootingItem;
    public SettingItemView screenSleepItem;

    public AiLifeDeviceEntity cubeEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads deviceEntity, so without a device the page closes at once.
        if (deviceEntity == null) {
            finish();
            return;
        }

        // 将要显示的子页面添加到预留布局中
        View headView =
            LayoutInflater.from(this).inflate(R.layout.activity_device_siemens_air_detector_setting_head, null);
        expandFirstItemContainer.addView(headView);
        View middleView =
            LayoutInflater.from(this).inflate(R.layout.activity_device_siemens_air_detector_setting_middle, null);
        expandBeforeDeleteContainer.addView(middleView);
        View tailView =
            LayoutInflater.from(this).inflate(R.layout.activity_device_siemens_air_detector_setting_tail, null);
        expandContainer.addView(tailView);

        // 隐藏掉原来页面的正文标题
        deviceSettingsTitleLayout.setVisibility(View.GONE);

        // 获取到界面上的相关控件
        cubeDetectLayout = findViewById(R.id.rl_otherdevice_setting_device_detect_cube);
        cubeDetectText = findViewById(R.id.tv_otherdevice_setting_device_detect_cube);
        cubeNameItem = findViewById(R.id.hw_otherdevice_setting_device_name_cube);
        cubeInfoItem = findViewById(R.id.hw_otherdevice_setting_device_cube_info);
        cubeUpdateItem = findViewById(R.id.hw_otherdevice_setting_device_data_update_cube_in_dock);
        dockDetectLayout = findViewById(R.id.rl_otherdevice_setting_device_detect_dock);
        dockDetectText = findViewById(R.id.tv_otherdevice_setting_device_detect_dock);
        dockScreenSleepItem = findViewById(R.id.hw_otherdevice_setting_device_screen_sleep_cube_in_dock);
        dockDividerView = findViewById(R.id.hw_otherdevice_setting_device_divider_cube_in_dock);
        dockTroubleshootingItem =
            findViewById(R.id.hw_otherdevice_setting_device_troubleshooting_cube_in_dock);
        cubeOrDockDividerView = findViewById(R.id.hw_otherdevice_setting_device_divider_cube_or_dock);
        troubleshootingItem = findViewById(R.id.hw_otherdevice_setting_device_troubleshooting);
        screenSleepItem = findViewById(R.id.hw_otherdevice_setting_device_screen_sleep);

        // 设置各个项目的点击事件
        cubeInfoItem.setOnClickListener(new OpenDeviceInfoClickListener(this));
        // The docked and undocked screen-sleep rows use separate listeners; both troubleshooting
        // rows go through openTroubleshooting.
        screenSleepItem.setOnClickListener(new OpenScreenSleepClickListener(this));
        dockScreenSleepItem.setOnClickListener(new OpenDockScreenSleepClickListener(this));
        troubleshootingItem.setOnClickListener(view -> openTroubleshooting(this));
        dockTroubleshootingItem.setOnClickListener(view -> openTroubleshooting(this));

        // 获取立方体设备并显示其名称
        cubeEntity = AirDetectorDataConverter
            .getCubeEntity(deviceEntity);
        if (cubeEntity != null) {
            String deviceName = cubeEntity.getDeviceName();
            String roomName = deviceEntity.getRoomName();
            // Strips a leading room name and the one character after it. With room "Bedroom" and
            // name "Bedroom Sensor", it starts at min(8, 14) = 8 and gives "Sensor". With a name
            // equal to "Bedroom" it starts at min(8, 7) = 7 and gives "", so the row shows the red
            // tip and the "not set" hint.
            if (deviceName != null && roomName != null && deviceName.startsWith(roomName)) {
                deviceName = deviceName.substring(Math.min(roomName.length() + 1, deviceName.length()),
                    deviceName.length());
            }
            if (!TextUtils.isEmpty(deviceName)) {
                cubeNameItem.setRedTipInVisible();
                cubeNameItem.setItemValue(deviceName);
            } else {
                cubeNameItem.setRedTipVisible();
                cubeNameItem.setItemHintValue(R.string.hw_otherdevices_setting_not_set);
            }
        }

        // Without device info the product id cannot be checked, and all rows keep the visibility
        // set in the layouts.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        // Only for this product id does the page choose between the two row groups; for other
        // devices the layout defaults stay.
        if (SharedHelpers.isSameProductId(
            deviceEntity, "108M")) {
            if (AirDetectorDataConverter
                .getCubeEntity(deviceEntity) != null) {
                // With a cube, the separate cube and dock sections (name, info, update, dock
                // screen sleep, dock troubleshooting) are shown, and the single troubleshooting
                // and screen-sleep rows are hidden.
                cubeDetectLayout.setVisibility(View.VISIBLE);
                cubeDetectText.setVisibility(View.VISIBLE);
                cubeNameItem.setVisibility(View.VISIBLE);
                cubeInfoItem.setVisibility(View.VISIBLE);
                cubeUpdateItem.setVisibility(View.VISIBLE);
                dockDetectLayout.setVisibility(View.VISIBLE);
                dockDetectText.setVisibility(View.VISIBLE);
                dockScreenSleepItem.setVisibility(View.VISIBLE);
                dockDividerView.setVisibility(View.VISIBLE);
                dockTroubleshootingItem.setVisibility(View.VISIBLE);
                cubeOrDockDividerView.setVisibility(View.GONE);
                troubleshootingItem.setVisibility(View.GONE);
                screenSleepItem.setVisibility(View.GONE);
            } else {
                // Without a cube, the two sections are hidden, and only the single troubleshooting
                // and screen-sleep rows with their divider are shown.
                cubeDetectLayout.setVisibility(View.GONE);
                cubeDetectText.setVisibility(View.GONE);
                cubeNameItem.setVisibility(View.GONE);
                cubeInfoItem.setVisibility(View.GONE);
                cubeUpdateItem.setVisibility(View.GONE);
                dockDetectLayout.setVisibility(View.GONE);
                dockDetectText.setVisibility(View.GONE);
                dockScreenSleepItem.setVisibility(View.GONE);
                dockDividerView.setVisibility(View.GONE);
                dockTroubleshootingItem.setVisibility(View.GONE);
                cubeOrDockDividerView.setVisibility(View.VISIBLE);
                troubleshootingItem.setVisibility(View.VISIBLE);
                screenSleepItem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the troubleshooting page. It works out again whether a cube exists and passes the
     * answer as the "isDockHasCube" extra, which selects the HTML page shown there.
     */
    public static void openTroubleshooting(DeviceSiemensAirDetectorSettingActivity activity) {
        Intent troubleshootingIntent = new Intent();
        troubleshootingIntent.setClassName(activity.getPackageName(),
            DeviceSiemensAirDetectorTrubleshootingActivity.class.getName());
        boolean isDockHasCube = AirDetectorDataConverter
            .getCubeEntity(activity.deviceEntity) != null;
        troubleshootingIntent.putExtra("isDockHasCube", isDockHasCube);
        activity.startActivity(troubleshootingIntent);
    }
}
