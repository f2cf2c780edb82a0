/*
 * Builds an Intent aimed at the device setting guide activity and loads it with a device's
 * details. The context constructor picks the multiple-process guide when the live activity stack
 * reports that multiple process is not opened, and the single-process guide otherwise.
 * putDeviceExtras copies MainHelpEntity fields into extras and returns the same intent so calls
 * can be chained.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.Intent;

import cafebabe.LiveActivityStack;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

/**
 * 启动设备配网引导页面的Intent，并携带设备信息
 *
 */
public class StartDeviceSettingGuideActivityIntent extends Intent {
    /**
     * Set only by the context constructor; the copy constructor leaves it null.
     */
    public Context context;

    /**
     * StartDeviceSettingGuideActivityIntent
     *
     * @param intent Intent
     *
     */
    public StartDeviceSettingGuideActivityIntent(Intent intent) {
        // Copies the given intent's action, data, component and extras.
        super(intent);
    }

    /**
     * StartDeviceSettingGuideActivityIntent
     *
     * @param context Context
     *
     */
    public StartDeviceSettingGuideActivityIntent(Context context) {
        this.context = context;
        // With a null context, no component is set, so the intent has no target class.
        if (context != null) {
            if (!LiveActivityStack.getInstance().isMultipleProcessOpened(this.context)) {
                this.setClassName(this.context.getPackageName(), DeviceSettingGuideActivityMultipleProcess.class.getName());
            } else {
                this.setClassName(this.context.getPackageName(), DeviceSettingGuideActivitySingleProcess.class.getName());
            }
        }
    }

    /**
     * putDeviceExtras
     *
     * @param mainEntity MainHelpEntity
     * @return StartDeviceSettingGuideActivityIntent
     *
     */
    public StartDeviceSettingGuideActivityIntent putDeviceExtras(MainHelpEntity mainEntity) {
        // A null entity adds no extras, but the intent is still returned for chaining.
        if (mainEntity != null) {
            this.putExtra("name", GetDeviceInfoUtils.getDeviceNameSpreading(mainEntity));
            this.putExtra("proId", mainEntity.getDeviceId());
            this.putExtra("deviceTypeId",mainEntity.getDeviceTypeId());
            this.putExtra("slaveDeviceProId", mainEntity.getSlaveDevice());
            this.putExtra("helpDesc", mainEntity.getHelpDesc());
            this.putExtra("deviceIcon", mainEntity.getDeviceIcon());
            this.putExtra("deviceIcon1", mainEntity.getDeviceIcon1());
            // The device type id is stored a second time, under the "deviceType" key.
            this.putExtra("deviceType", mainEntity.getDeviceTypeId());
            this.putExtra("manufacturerId", mainEntity.getManufacturerId());
            if (mainEntity.getBtDevInfo() != null) {
                // Scan type 5 is set when Bluetooth device info exists, or when the device id is a
                // BLE speaker; if both hold, the same value is written twice.
                this.putExtra("bleScanType", 5);
            }
            if (DeviceUtils.isBleSpeakerDevice(mainEntity.getDeviceId())) {
                this.putExtra("bleScanType", 5);
            }
            this.putExtra("devicePin", mainEntity.getDevicePin());
            this.putExtra("netConfigType", mainEntity.getNetConfigType());
        }
        return this;
    }
}
