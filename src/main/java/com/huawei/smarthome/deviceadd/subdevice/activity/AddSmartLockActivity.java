/*
 * Opening screen for adding a smart lock through a gateway. onCreate parses a device entity from
 * the JSON extra "transfer_device_info_flag" and registers it as the current bridge and in the
 * DeviceManager singleton along with its product id. It then loads gateway and lock images whose
 * URLs are the cloud root, the product id and a fixed file name, such as ".../icon_GW.png". The
 * next listener leads on to the countdown screen, while back returns to the main activity.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import cafebabe.DeviceImageLoader;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.SmartLockBackListener;
import cafebabe.SmartLockNextListener;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

public class AddSmartLockActivity extends BaseActivity {
    public static final String CLASS_TAG = AddSmartLockActivity.class.getSimpleName();

    public NewTitleView titleView;

    public ImageView gatewayImage;

    public ImageView lockImage;

    public Button nextButton;

    public DeviceManager deviceManager;

    public AiLifeDeviceEntity deviceEntity;

    public String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.logWarn(true, CLASS_TAG, new Object[]{"intent is null"});
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The entity is registered only when the extra exists and parses. Without it the
                // screen still shows, but productId stays null for the image URLs.
                String transferDeviceInfo = bundle.getString("transfer_device_info_flag");
                if (transferDeviceInfo != null) {
                    deviceEntity = JsonUtil3.fromJson(transferDeviceInfo, AiLifeDeviceEntity.class);
                    if (deviceEntity != null) {
                        BridgeDeviceManager.setBridge(deviceEntity);
                        deviceManager = DeviceManager.getInstance();
                        deviceManager.setHilinkDeviceInfo(deviceEntity);
                        // The product id is stored only when the entity carries device info.
                        if (deviceEntity.getDeviceInfo() != null) {
                            productId = deviceEntity.getDeviceInfo().getProductId();
                            deviceManager.setProductId(productId);
                        }
                    }
                }
            }
        }
        setContentView(R.layout.add_smart_lock_layout);
        titleView = findViewById(R.id.hw_add_smart_lock_title);
        titleView.setBackClickListener(new SmartLockBackListener(this));
        gatewayImage = findViewById(R.id.add_smart_lock_gateway_image);
        lockImage = findViewById(R.id.add_smart_lock_lock_image);
        nextButton = findViewById(R.id.add_smart_lock_btn_next);
        nextButton.setOnClickListener(new SmartLockNextListener(this));
        StringBuilder gatewayImageUrl = new StringBuilder();
        SharedHelpers.appendCloudRoot(gatewayImageUrl);
        DeviceImageLoader.loadSquareImage(gatewayImage,
                SharedHelpers.appendThreeStringsReturn(gatewayImageUrl, productId, "/icon_GW.png"),
                DeviceImageLoader.defaultIconResId);
        StringBuilder lockImageUrl = new StringBuilder();
        SharedHelpers.appendCloudRoot(lockImageUrl);
        DeviceImageLoader.loadSquareImage(lockImage,
                SharedHelpers.appendThreeStringsReturn(lockImageUrl, productId, "/iconB.png"),
                DeviceImageLoader.defaultIconResId);
    }

    /**
     * super is not called, so this screen is not finished here. Launching MainActivity with
     * CLEAR_TOP and SINGLE_TOP reuses an existing MainActivity in the task and removes the
     * activities above it, including this one.
     */
    @Override
    public void onBackPressed() {
        Intent in = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        startActivity(in);
    }

    /**
     * Static helper that does the same main-screen return as the back key for the given activity.
     */
    public static void navigateToMain(AddSmartLockActivity addSmartLockActivity) {
        Intent in = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClassName(addSmartLockActivity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        addSmartLockActivity.startActivity(in);
    }

    /**
     * Opens the countdown screen with NEW_TASK and SINGLE_TOP, then finishes this screen so back
     * does not return to it.
     */
    public static void navigateToCountdown(AddSmartLockActivity addSmartLockActivity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClassName(addSmartLockActivity.getPackageName(), AddSmartLockCountdownActivity.class.getName());
        addSmartLockActivity.startActivity(intent);
        addSmartLockActivity.finish();
    }
}
