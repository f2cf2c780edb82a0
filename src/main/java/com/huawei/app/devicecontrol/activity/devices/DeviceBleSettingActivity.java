/*
 * Extends the generic device settings screen for Bluetooth devices. onCreate adds an extra section
 * to the inherited expandContainer, hides the network info row and sets up device-name and
 * program-mode rows with their click listeners. It then builds the settings page URL from internal
 * storage, or else from the cloud H5 host plus either the product id or the product profile URI.
 * It sends a HEAD request for that URL whose result goes to H5UrlCallback. For two product ids it
 * also builds and probes a program page URL, and openH5Page starts DeviceBleH5Activity with a URL
 * and the device entity.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.BleSettingClickListener;
import cafebabe.DeviceNameClickListener;
import cafebabe.H5UrlCallback;
import cafebabe.HomeAppUtils;
import cafebabe.ProgramPageCallback;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.UriInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

public class DeviceBleSettingActivity extends DeviceSettingActivity {
    public static final String TAG7 = DeviceBleSettingActivity.class.getSimpleName();
    // H5扩展
    public TextView titleText;
    public SettingItemView deviceNameItem2;
    public SettingItemView programModeItem;
    public LinearLayout moreInfoLayout;
    public String productId;
    /**
     * Settings page URL filled in by onCreate and checked with a HEAD request.
     */
    public String h5Url = "";
    /**
     * Non-empty only for the two product ids handled at the end of onCreate.
     */
    public String programUrl = "";

    @Override
    public String getDeviceInfoActivityName() {
        return BleDeviceInfoActivity.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deviceEntity is inherited from the base class. productId stays null when the entity or
        // its info is missing, and the default URL is then the host alone.
        if (deviceEntity != null) {
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity != null) {
                productId = deviceInfoEntity.getProductId();
            }
        }

        // Inflated without a parent and attached only when expandContainer exists. Its rows are
        // looked up from this view in either case.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_ble_setting, null);
        if (expandContainer != null) {
            expandContainer.addView(view);
        }
        deviceNameItem2 = view.findViewById(R.id.hw_ble_device_setting_device_name);
        titleText = view.findViewById(R.id.tv_settings_title_device_text);
        moreInfoLayout = view.findViewById(R.id.ll_ble_setting_all_more_other_info);
        titleText.setText(getResources().getString(R.string.IDS_device_base_ble_device_info));
        if (netInfoItem != null) {
            netInfoItem.setVisibility(View.GONE);
        }
        deviceNameItem2.setItemName(R.string.IDS_device_ble_more_setting_device);
        deviceNameItem2.setOnClickListener(new DeviceNameClickListener(this));
        deviceNameItem2.setSettingItemLineVisible(View.GONE);

        programModeItem = view.findViewById(R.id.hw_ble_device_setting_program_mode);
        programModeItem.setItemName(R.string.device_setting_program_mode);
        programModeItem.setOnClickListener(new BleSettingClickListener(this));
        programModeItem.setSettingItemLineVisible(View.GONE);

        // A non-empty stored "key_h5_url" overrides both derived forms below.
        String tempUrl = DataBaseApi.getInternalStorage("key_h5_url");
        if (!TextUtils.isEmpty(tempUrl)) {
            h5Url = tempUrl;
        } else {
            // By default the URL is host + productId + "/template/1.0/static/settings.html", so
            // host "H/" and id "P" give "H/P/template/1.0/static/settings.html". If the product
            // profile has a non-empty URI, the part after the host becomes that URI +
            // "static/settings.html" instead, with no separator added between them. The profile is
            // looked up only when productId is non-empty.
            StringBuilder urlBuilder = new StringBuilder(128);
            urlBuilder.append(IotHostManager.getInstance().getCloudUrlH5());
            StringBuilder subAddress = new StringBuilder(64);
            DeviceProfileConfig deviceProfileConfig = null;
            String baseUrl = "/template/1.0/static/settings.html";
            if (!TextUtils.isEmpty(productId)) {
                subAddress.append(productId);
                subAddress.append(baseUrl);
                deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
            }
            if (deviceProfileConfig != null) {
                UriInfo uriInfo = deviceProfileConfig.getUriInfo();
                if (uriInfo != null) {
                    String deviceUri = uriInfo.getUri();
                    if (!TextUtils.isEmpty(deviceUri)) {
                        subAddress = new StringBuilder(64);
                        subAddress.append(deviceUri).append("static/settings.html");
                    }
                }
            }
            urlBuilder.append(subAddress.toString());
            h5Url = urlBuilder.toString();
        }

        final String settingUrl = h5Url;
        if (!TextUtils.isEmpty(settingUrl)) {
            // H5UrlCallback receives the HEAD request result together with this activity.
            HomeAppUtils.sendHeadRequest(settingUrl, new H5UrlCallback(this));
        }

        // The program page always uses the cloud host template path and ignores the stored URL and
        // the profile URI.
        if (TextUtils.equals(productId, "108O") || TextUtils.equals(productId, "118L")) {
            StringBuilder builder = new StringBuilder(128);
            builder.append(IotHostManager.getInstance().getCloudUrlH5());
            builder.append(productId);
            builder.append("/template/1.0/static/program.html");
            programUrl = builder.toString();
            HomeAppUtils.sendHeadRequest(programUrl, new ProgramPageCallback(this));
        }
    }

    public static void openH5Page(DeviceBleSettingActivity activity, String url) {
        // "extr_ble_url" and "otherDevice" are the extras DeviceBleH5Activity.onCreate reads.
        Intent intent = SharedHelpers.extraIntent("extr_ble_url", url);
        intent.putExtra("otherDevice", activity.deviceEntity);
        intent.setClassName(activity.getPackageName(), DeviceBleH5Activity.class.getName());
        activity.startActivity(intent);
    }
}
