/*
 * Adapts the device info screen for BLE devices. In the global region it closes at once. Otherwise
 * it hides the serial number row, reuses the MAC row to show the SN and shows the firmware
 * version. The version row is hidden for product ID "110Z", and also for device info product IDs
 * "108R" and "108Q", whose MAC row is relabelled as the serial number.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * BLE设备详情Activity
 **/
public class BleDeviceInfoActivity extends DeviceInfoActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen closes before any views are changed.
        if (CustCommUtil.isGlobalRegion()) {
            finish();
            return;
        }
        if (deviceEntity != null) {
            serialNumberItem.setVisibility(View.GONE);
            macItem.setItemName(getString(R.string.device_detail_info_mac_or_sn));
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            if (deviceInfo != null) {
                String snCode = deviceInfo.getSn();
                macItem.setItemValue(snCode);
                solidVersionItem.showCurrentVersion(deviceInfo.getFirmwareVersion());
                if (TextUtils.equals(deviceEntity.getProdId(), "110Z")) {
                    solidVersionItem.setVisibility(View.GONE);
                }
                // This label replaces the MAC-or-SN label set above, so the row shows the same SN
                // value under the serial number name.
                if (TextUtils.equals(deviceInfo.getProductId(), "108R")
                    || TextUtils.equals(deviceInfo.getProductId(), "108Q")) {
                    macItem.setItemName(getResources().getString(R.string.device_detail_info_serial_number));
                    macItem.setVisibility(View.VISIBLE);
                    solidVersionItem.setVisibility(View.GONE);
                }
            }
        }
    }
}
