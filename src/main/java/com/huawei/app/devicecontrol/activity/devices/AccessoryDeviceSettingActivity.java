/*
 * Adapts the device settings screen for Bluetooth accessory devices. On creation it copies any
 * firmware version and model from the launch intent into the device info. It then hides settings
 * rows that do not apply and locks the name row when the device cannot be renamed. Renaming goes
 * through submitDeviceName, which hands the work to the parent unless the extended Bluetooth
 * feature is on and the device's MAC is valid and supports renaming. getDeviceDisplayName prefers
 * a name passed in the intent over the stored one.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.ApScanSupport;
import cafebabe.BluetoothDeviceManager;
import cafebabe.BluetoothExUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceNameRunnable;
import cafebabe.DeviceUiHelper;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 蓝牙附属设备设置页面类
 */
public class AccessoryDeviceSettingActivity extends DeviceSettingActivity {
    public static final String TAG3 = AccessoryDeviceSettingActivity.class.getSimpleName();

    /**
     * The accessory path runs only when every check passes. A null activity or null deviceEntity
     * just returns, while a disabled feature, missing device info or a MAC that fails a check
     * sends the rename to the parent implementation.
     */
    @Override
    public void submitDeviceName(DeviceSettingActivity activity) {
        if (activity == null) {
            return;
        }
        if (!BluetoothExUtils.isFeatureEnabled()) {
            super.submitDeviceName(activity);
            return;
        }
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG3, "deviceEntiy is null!");
            return;
        }

        DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
        if (deviceInfo == null) {
            AppLogger.warn(true, TAG3, "deviceInfo is null!");
            super.submitDeviceName(activity);
            return;
        }

        String mac = deviceInfo.getMac();
        // The MAC must be valid and must support renaming. For example, a valid MAC without rename
        // support still goes to the parent.
        if (!BluetoothExUtils.isValidMac(mac) || !BluetoothExUtils.isSupportRename(mac)) {
            super.submitDeviceName(activity);
            return;
        }

        final String deviceId = deviceEntity.getDeviceId();
        String prodId = deviceEntity.getProdId();
        // The loading dialog is shown before either branch, so both the save and the Bluetooth
        // write start with it visible.
        DeviceUiHelper.showLoadDialog(loadDialog);
        // In the global region the name is only passed to saveDeviceName. Elsewhere it is written
        // directly to the Bluetooth device looked up by this MAC.
        if (CustCommUtil.isGlobalRegion()) {
            AppLogger.info(true, TAG3, "OverseaRegion!");
            saveDeviceName(newDeviceName);
        } else {
            AppLogger.info(true, TAG3, "OverseaCloudRegion or ChinaRegion!");
            boolean isWriteName = BluetoothExUtils.renameDeviceName(
                BluetoothDeviceManager.getInstance().getDevice(mac), newDeviceName);
            if (isWriteName) {
                // On a successful write, a DeviceNameRunnable for this device is posted to the
                // main thread 500 ms later, and the local database name is updated straight away.
                // A failed write reports -1 to handleModifyNameResult.
                new Handler(Looper.getMainLooper()).postDelayed(new DeviceNameRunnable(this, deviceId), 500);
                DeviceInfoManager.modifyLocalDeviceName(newDeviceName, prodId, deviceId);
            } else {
                handleModifyNameResult(-1);
            }
        }
    }

    @Override
    public String getDeviceInfoActivityName() {
        return DeviceInfoActivity.class.getName();
    }

    /**
     * A non-empty "device_new_name" extra wins. Otherwise the entity's stored name is used, or an
     * empty string when there is no intent or no entity.
     */
    @Override
    public String getDeviceDisplayName() {
        Intent intent = getIntent();
        if (intent == null) {
            return "";
        }
        String deviceNewName = intent.getStringExtra("device_new_name");
        if (!TextUtils.isEmpty(deviceNewName)) {
            return deviceNewName;
        }
        return deviceEntity != null ? deviceEntity.getDeviceName() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Values from the intent override the stored firmware version and model only when they are
        // non-empty, so a missing extra keeps the existing value.
        if (intent != null && deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity != null) {
                SafeIntent safeIntent = new SafeIntent(intent);
                String newFirmwareVersion = safeIntent.getStringExtra("FirmwareVersion");
                String newDeviceModel = safeIntent.getStringExtra("deviceModel");
                AppLogger.info(true, TAG3, "newDeviceModel=", newDeviceModel, ",newFirmwareVersion=", newFirmwareVersion);
                if (!TextUtils.isEmpty(newFirmwareVersion)) {
                    deviceInfoEntity.setFirmwareVersion(newFirmwareVersion);
                }
                if (!TextUtils.isEmpty(newDeviceModel)) {
                    deviceInfoEntity.setModel(newDeviceModel);
                }
            }
        }

        if (deviceEntity == null) {
            AppLogger.warn(true, TAG3, "mDeviceEntity == null");
        } else {
            String deviceId = deviceEntity.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                AppLogger.warn(true, TAG3, "mDeviceEntity.getDeviceId() isEmpty");
            } else {
                // Once the entity has a non-empty ID, the delete, location, settings title and
                // legal rows are hidden.
                if (deleteDeviceItem != null) {
                    deleteDeviceItem.setVisibility(View.GONE);
                }
                if (deviceLocationItem != null) {
                    deviceLocationItem.setVisibility(View.GONE);
                }
                if (deviceSettingsTitleLayout != null) {
                    deviceSettingsTitleLayout.setVisibility(View.GONE);
                }
                if (legalItem != null) {
                    legalItem.setVisibility(View.GONE);
                }

                if (deviceNameItem != null) {
                    // An ID containing ':' shows the name row without its arrow and disables it,
                    // so the name cannot be edited. Without ':', the same lock applies only to a
                    // connected accessory MAC that does not support renaming; otherwise the row
                    // keeps the parent's state.
                    if (deviceId.contains(":")) {
                        deviceNameItem.setVisibility(View.VISIBLE);
                        deviceNameItem.setArrowImageViewVisibility(View.GONE);
                        deviceNameItem.setEnabled(false);
                    } else {
                        String mac;
                        if (deviceEntity == null) {
                            AppLogger.warn(true, TAG3, "getMac deviceEntiy is null!");
                            mac = "";
                        } else {
                            // The MAC comes from the device info and falls back to an empty
                            // string, which is then passed to the accessory check.
                            DeviceInfoEntity macDeviceInfo = deviceEntity.getDeviceInfo();
                            if (macDeviceInfo != null) {
                                mac = macDeviceInfo.getMac();
                            } else {
                                AppLogger.warn(true, TAG3, "getMac deviceInfo is null!");
                                mac = "";
                            }
                        }
                        if (BluetoothExUtils.isAccessoryMac(mac)
                            && AccessoryBluetoothManager.isBluetoothConnected(mac)
                            && !BluetoothExUtils.isSupportRename(mac)) {
                            deviceNameItem.setVisibility(View.VISIBLE);
                            deviceNameItem.setArrowImageViewVisibility(View.GONE);
                            deviceNameItem.setEnabled(false);
                        }
                    }
                }

                // The shortcut row starts hidden for IDs containing ':' and visible otherwise.
                // Tablets, foldables, devices accepted by ApScanSupport and the global region then
                // hide it, and no later check shows it again. For example, an ID without ':' on a
                // phone outside the global region stays visible.
                if (createShortcutItem != null) {
                    boolean containMac = deviceId.contains(":");
                    createShortcutItem.setVisibility(containMac ? View.GONE : View.VISIBLE);
                    if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isFoldScreenDevice()
                        || ApScanSupport.isSupported(deviceEntity)) {
                        createShortcutItem.setVisibility(View.GONE);
                    }
                    if (CustCommUtil.isGlobalRegion()) {
                        createShortcutItem.setVisibility(View.GONE);
                    }
                }
                // The info row appears only when AccessoryBluetoothManager has device info for
                // this ID.
                if (deviceInfoItem != null) {
                    deviceInfoItem.setVisibility(
                        AccessoryBluetoothManager.hasDeviceInfo(deviceEntity.getDeviceId()) ? View.VISIBLE : View.GONE);
                }
                if (CustCommUtil.isGlobalRegion()) {
                    if (globalSettingsLayout != null) {
                        globalSettingsLayout.setVisibility(View.GONE);
                    }
                    if (logoutItem != null) {
                        logoutItem.setVisibility(View.GONE);
                    }
                }
            }
        }
        // This runs on every path, even when the entity or ID is missing, and after all visibility
        // changes, so it sees the final set of rows.
        hideFirstVisibleLine();
    }
}
