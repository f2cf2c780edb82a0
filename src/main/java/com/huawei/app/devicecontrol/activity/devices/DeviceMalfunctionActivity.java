/*
 * Shows the fault details for one device. The device entity arrives in the intent as JSON and the
 * error code as a string. The code is looked up in the device profile's "faultDetection" service,
 * whose "code", "suggestion" and "phone" characteristics supply the reason, advice and phone text.
 * For two device-type and manufacturer pairs, those texts are then replaced with bundled strings.
 * The device name and the three texts feed a MalfunctionListAdapter, which onConfigurationChanged
 * reattaches after padding the header again.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cafebabe.CloseClickListener;
import cafebabe.DeviceIconFactory;
import cafebabe.ErrorItemClickListener;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.MalfunctionListAdapter;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.List;

/**
 * Device Malfunction Code
 */
public class DeviceMalfunctionActivity extends BaseActivity {
    public static final String TAG = DeviceMalfunctionActivity.class.getSimpleName();
    public AiLifeDeviceEntity deviceEntity;
    public String productId;
    /**
     * Stays 0 when the extra is missing or not numeric. A value of 0 also skips the suggestion and
     * phone lookups.
     */
    public int errorCode = 0;
    /**
     * The reason, suggestion and phone stay null if the profile lookup finds nothing for them.
     */
    public String reason;
    public String suggestion;
    public ImageView backView;
    public ImageView deviceImage;
    public String phone;
    public String deviceName;
    public ListView errorListView;
    public MalfunctionListAdapter errorAdapter;
    public RelativeLayout topLayout;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The header is padded again and the same adapter is set again, so the list rebuilds its
        // rows for the new configuration.
        WindowUtils.applyCompactPadding(topLayout);
        if (this.errorListView != null && this.errorAdapter != null) {
            this.errorListView.setAdapter(this.errorAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_malfunction);
        Intent intent = getIntent();
        // A missing intent or empty device JSON ends the screen before any view is looked up.
        if (intent == null) {
            finish();
            return;
        }
        String deviceInfoString = intent.getStringExtra("transfer_device_info_flag");
        if (TextUtils.isEmpty(deviceInfoString)) {
            finish();
            return;
        }
        deviceEntity = JsonUtils.fromJson(deviceInfoString, AiLifeDeviceEntity.class);
        // If parsing gives null or the entity has no device info, productId and deviceName stay
        // null, and the profile lookup below is made with a null id.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            deviceName = deviceEntity.getDeviceName();
        }
        String errorCodeTmp = intent.getStringExtra("extra_device_errorcode_id");
        if (!TextUtils.isEmpty(errorCodeTmp)) {
            // "12" becomes 12; a string such as "E1" throws, is logged, and leaves errorCode at 0.
            try {
                errorCode = Integer.parseInt(errorCodeTmp);
            } catch (NumberFormatException numberFormatException) {
                Logger.error(true, TAG, " NumberFormatException");
            }
        }

        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        // finish() here, and in the empty-service branch below, does not end onCreate, so the
        // views and adapter are still set up afterwards.
        if (deviceProfileConfig == null) {
            Logger.warn(true, TAG, " deviceProfileConfig == null");
            finish();
        } else {
            List<ServiceInfo> serviceInfoList = deviceProfileConfig.getServices();
            if (serviceInfoList != null && !serviceInfoList.isEmpty()) {
                for (ServiceInfo serviceInfo : serviceInfoList) {
                    // Only the service whose id is "faultDetection" is read; every other service
                    // is skipped.
                    if (!TextUtils.equals("faultDetection", serviceInfo.getServiceId())) {
                        continue;
                    }
                    List<CharacteristicInfo> characteristicInfoList = serviceInfo.getCharacteristics();
                    if (characteristicInfoList != null && !characteristicInfoList.isEmpty()) {
                        for (CharacteristicInfo characteristicInfo : characteristicInfoList) {
                            // The reason is the Chinese description of the first "code" enum whose
                            // value equals errorCode. This lookup also runs when errorCode is 0,
                            // so a profile enum with value 0 can supply a reason.
                            if (TextUtils.equals(characteristicInfo.getCharacteristicName(),
                                "code")) {
                                List<EnumInfo> enumInfoList = characteristicInfo.getEnumList();
                                if (enumInfoList != null && !enumInfoList.isEmpty()) {
                                    for (EnumInfo enumInfo : enumInfoList) {
                                        if (errorCode == enumInfo.getEnumValue()) {
                                            reason = enumInfo.getChineseDesc();
                                            break;
                                        }
                                    }
                                }
                            }
                            // The suggestion uses the same value match, but is skipped when
                            // errorCode is 0.
                            if (TextUtils.equals(characteristicInfo.getCharacteristicName(),
                                "suggestion")) {
                                List<EnumInfo> enumInfoList = characteristicInfo.getEnumList();
                                if (enumInfoList != null && !enumInfoList.isEmpty()
                                    && errorCode != 0) {
                                    for (EnumInfo enumInfo : enumInfoList) {
                                        if (errorCode == enumInfo.getEnumValue()) {
                                            suggestion = enumInfo.getChineseDesc();
                                            break;
                                        }
                                    }
                                }
                            }
                            // The phone is the first enum entry's description whatever its value,
                            // and is set only when errorCode is not 0.
                            if (TextUtils.equals(characteristicInfo.getCharacteristicName(),
                                "phone")) {
                                List<EnumInfo> enumInfoList = characteristicInfo.getEnumList();
                                if (enumInfoList != null && !enumInfoList.isEmpty()
                                    && errorCode != 0) {
                                    for (EnumInfo enumInfo : enumInfoList) {
                                        phone = enumInfo.getChineseDesc();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Logger.warn(true, TAG, " serviceInfoList == null");
                finish();
            }
        }
        backView = (ImageView) findViewById(R.id.coolplay_img_back);
        deviceImage = (ImageView) findViewById(R.id.iv_device);
        errorListView = (ListView) findViewById(R.id.error_item_list);
        topLayout = (RelativeLayout) findViewById(R.id.rl_Top);
        // The icon is loaded by product id, with the router drawable as the default.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            String deviceProId = deviceEntity.getDeviceInfo().getProductId();
            DeviceIconFactory.loadIcon(deviceImage, deviceProId, R.drawable.ic_router_equi);
        }

        // The vendor-specific replacement runs only when the profile supplied all three texts.
        // Otherwise the adapter gets whatever was found, nulls included.
        if (reason != null && suggestion != null && phone != null) {
            if (deviceEntity == null) {
                finish();
            } else {
                String devType;
                String manu;
                if (deviceEntity.getDeviceInfo() != null) {
                    manu = deviceEntity.getDeviceInfo().getManu();
                    devType = deviceEntity.getDeviceInfo().getDeviceType();
                } else {
                    devType = "";
                    manu = "";
                }
                // An empty device type, including a missing device info, ends the screen without
                // replacing the texts.
                if (TextUtils.isEmpty(devType)) {
                    finish();
                } else {
                    switch (devType) {
                        // Type "024" with manufacturer "02D" (case ignored) replaces the phone
                        // text. Error codes 1 to 4 pick the G1 to G4 strings; any other code, 0
                        // included, picks the "no" strings.
                        case "024":
                            if ("02D".equalsIgnoreCase(manu)) {
                                phone = getString(R.string.IDS_plugin_device_suggestion_phone2);
                                switch (errorCode) {
                                    case 1:
                                        reason = getString(R.string.IDS_plugin_device_reason_G1);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_G1);
                                        break;
                                    case 2:
                                        reason = getString(R.string.IDS_plugin_device_reason_G2);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_G2);
                                        break;
                                    case 3:
                                        reason = getString(R.string.IDS_plugin_device_reason_G3);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_G3);
                                        break;
                                    case 4:
                                        reason = getString(R.string.IDS_plugin_device_reason_G4);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_G4);
                                        break;
                                    default:
                                        reason = getString(R.string.IDS_plugin_device_reason_no);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_no);
                                        break;
                                }
                            }
                            break;
                        // Type "031" with manufacturer "030" fills the phone format string with a
                        // fixed number. Error codes 1 to 5 pick the sweeprobot1 to sweeprobot5
                        // strings; other codes pick the "no" strings.
                        case "031":
                            if ("030".equalsIgnoreCase(manu)) {
                                phone = getString(R.string.IDS_plugin_device_suggestion_phone_kewosi,
                                    "400-000-0000");
                                switch (errorCode) {
                                    case 1:
                                        reason = getString(R.string.IDS_plugin_device_reason_sweeprobot1);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_sweeprobot1);
                                        break;
                                    case 2:
                                        reason = getString(R.string.IDS_plugin_device_reason_sweeprobot2);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_sweeprobot2);
                                        break;
                                    case 3:
                                        reason = getString(R.string.IDS_plugin_device_reason_sweeprobot3);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_sweeprobot3);
                                        break;
                                    case 4:
                                        reason = getString(R.string.IDS_plugin_device_reason_sweeprobot4);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_sweeprobot4);
                                        break;
                                    case 5:
                                        reason = getString(R.string.IDS_plugin_device_reason_sweeprobot5);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_sweeprobot5);
                                        break;
                                    default:
                                        reason = getString(R.string.IDS_plugin_device_reason_no);
                                        suggestion = getString(R.string.IDS_plugin_device_suggestion_no);
                                        break;
                                }
                            }
                            break;
                        // Any other device type keeps the texts taken from the profile.
                        default:
                            break;
                    }
                }
            }
            // In onCreate, the header padding is applied only in this branch, while
            // onConfigurationChanged always applies it.
            WindowUtils.applyCompactPadding(topLayout);
        }

        // The adapter receives the current values, any of which may still be null.
        errorAdapter = new MalfunctionListAdapter(this, deviceName, reason, suggestion, phone);
        errorListView.setAdapter(errorAdapter);
        errorListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The back icon closes the screen through CloseClickListener, and list item taps go to
        // ErrorItemClickListener.
        backView.setOnClickListener(new CloseClickListener(this));
        errorListView.setOnItemClickListener(new ErrorItemClickListener(this));
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }
}
