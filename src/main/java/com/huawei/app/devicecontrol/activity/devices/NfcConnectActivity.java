/*
 * Forwards an incoming launch intent to the router app's launcher with an extra launch action,
 * then closes itself.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

import cafebabe.SafeActivityStarter;
import cafebabe.Logger;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

public class NfcConnectActivity extends BaseActivity {
    public static final String TAG = NfcConnectActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // The copy keeps the original extras and data. The class name makes it explicit,
                // and clearing the selector leaves that component as the target.
                Intent intentRouter = new Intent(intent);
                intentRouter.setClassName("com.huawei.router", "com.huawei.router.launcher.LauncherActivity"); // 硬编码：包名/启动页
                intentRouter.putExtra("launch_action", "mbb_nfc_connect"); // 硬编码：扩展字段
                intentRouter.setSelector(null);
                SafeActivityStarter.INSTANCE.startActivitySafely((Context) this, intentRouter);
            } catch (ClassCastException | IllegalArgumentException | BadParcelableException e) {
                Logger.warn(true, TAG, "copy intent extras failed");
            }
        }
        finish();
    }
}
