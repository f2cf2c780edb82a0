/*
 * Wi-Fi setup step for an oversea speaker, built on the generic Wi-Fi setting page. It shows the
 * product icon, pre-fills a saved password for the chosen SSID, and sends the SSID and password on
 * to AddOverseaSpeakerVerifyActivity. The pending flag on BleRegisterManager is reset both when
 * this page exits and when the user presses back.
 */
package com.huawei.smarthome.deviceadd.ui.activity.oversea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cafebabe.BleRegisterManager;
import cafebabe.CryptoTextUtil;
import cafebabe.DeviceIconFactory;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceWifiSettingActivity;

/**
 * 配网
 *
 */
public class AddOverseaSpeakerWifiSettingActivity extends AddDeviceWifiSettingActivity {
    public static final String TAG = AddOverseaSpeakerWifiSettingActivity.class.getSimpleName();

    @Override
    public String getSupportRegion() {
        return "OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView deviceImg = findViewById(R.id.device_info_img);
        DeviceIconFactory.loadIcon(deviceImg, productId, R.drawable.ic_router_equi);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void goToAddDevice(String ssid, String password) {
        Intent intent = buildDeviceIntent(ssid, password);
        // Sends the user on to the speaker verify page, not the generic add step.
        intent.setClassName(getPackageName(), AddOverseaSpeakerVerifyActivity.class.getName());
        startActivitySafely(intent);
    }

    @Override
    public void fillPasswordFromDatabase(String ssid) {
        // Saved passwords are stored per network under the key "wifi-" plus the SSID.
        String pwd = DataBaseApi.getInternalStorage("wifi-" + ssid);
        if (!TextUtils.isEmpty(pwd)) {
            String clearPwd;
            // Global and oversea builds try CryptoTextUtil first. If that yields nothing, they
            // fall back to AES. A value AES can read is re-encrypted with CryptoTextUtil and
            // saved, so the next read succeeds on the first path.
            if (CustCommUtil.isGlobalRegion() || CustCommUtil.isOverseaVersion()) {
                clearPwd = CryptoTextUtil.decrypt(pwd);
                if (TextUtils.isEmpty(clearPwd)) {
                    clearPwd = AesCryptUtils.aesDecrypt(pwd);
                    if (!TextUtils.isEmpty(clearPwd)) {
                        String encryptPwd = CryptoTextUtil.encrypt(clearPwd);
                        DataBaseApi.setInternalStorage("wifi-" + ssid, encryptPwd);
                    }
                }
            } else {
                // Other regions read the stored value with AES only and never rewrite it.
                clearPwd = AesCryptUtils.aesDecrypt(pwd);
            }
            // If every decryption attempt fails, the empty result is still passed to the password
            // field.
            setPasswordText(clearPwd);
        }
    }

    @Override
    public void exit() {
        // Clears the BLE pending flag before closing, as onBackPressed does.
        BleRegisterManager.getInstance().setPending(false);
        AddOverseaSpeakerWifiSettingActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        BleRegisterManager.getInstance().setPending(false);
        super.onBackPressed();
    }
}
