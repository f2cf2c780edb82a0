/*
 * Shows a bridge device's name, product image, online state and number of registered sub devices,
 * and opens the sub-device detail screen when either sub-device row is tapped. Base-class hooks
 * build the view, bind widgets in initView and fill them in init. onResume requests the sub-device
 * list with BridgeDeviceCallback each time the screen comes back. Clicks and list results both
 * reach the UI through ActionHandler: message 0 starts DeviceBridgeDetailActivity, and message 1
 * carries the list that switches between the count row and the add row.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.BridgeDeviceCallback;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceStatistic;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.util.List;

/**
 * 桥接设备控制界面
 */
public class DeviceBridgeControlActivity extends BaseDeviceActivity {
    public static final String TAG = DeviceBridgeControlActivity.class.getSimpleName();
    public View contentView;
    public TextView deviceNameView;
    public TextView sonDeviceCountView;
    public TextView onlineStateView;
    public ImageView deviceImageView;
    public ImageView logoView;
    public RelativeLayout sonDeviceLayout;
    public RelativeLayout addSonDeviceLayout;
    public ActionHandler handler;

    @Override
    public boolean isH5Style() {
        return true;
    }

    @Override
    public View createContentView() {
        // Inflated on the first call only, so repeated calls return the same view.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_device_bridge_control, null);
        }
        return contentView;
    }

    @Override
    public void init() {
        // The click listeners from initView read this field when tapped, so it only has to exist
        // before the first tap.
        handler = new ActionHandler(this);
        setDeviceNameVisibility(View.INVISIBLE);
        // Built by plain concatenation, so getCloudUrlH5 has to end with its own separator.
        String deviceImageUrl = IotHostManager.getInstance().getCloudUrlH5() + deviceEntity.getProdId()
                + "/iconD.png";
        DeviceImageLoader.loadImage(deviceImageView, deviceImageUrl);
        // The logo stays visible for one product id only; every other product hides it.
        if (!TextUtils.equals(deviceEntity.getProdId(), "123J")) {
            logoView.setVisibility(View.INVISIBLE);
        }
        deviceNameView.setText(deviceEntity.getDeviceName());
        // Only the exact status online shows online; any other value, including null, shows
        // offline.
        if (TextUtils.equals("online", deviceEntity.getStatus())) {
            onlineStateView.setText(R.string.control_online);
        } else {
            onlineStateView.setText(R.string.control_offline);
        }
    }

    @Override
    public void initView() {
        deviceNameView = (TextView) findViewById(R.id.deviceName);
        sonDeviceCountView = (TextView) findViewById(R.id.sonDeviceCount);
        onlineStateView = (TextView) findViewById(R.id.onlineState);
        deviceImageView = (ImageView) findViewById(R.id.deviceImage);
        logoView = (ImageView) findViewById(R.id.logo);
        sonDeviceLayout = (RelativeLayout) findViewById(R.id.sonDeviceRelativeLayout);
        addSonDeviceLayout = (RelativeLayout) findViewById(R.id.addSonDeviceRelativeLayout);
        // Both rows send message 0, so the count row and the add row open the same detail screen.
        sonDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转子设备列表页面
                handler.sendEmptyMessage(0);
            }
        });
        addSonDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转子设备列表页面
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // No service entity is created for any serviceId.
        return null;
    }

    @Override
    public void onDeviceNameChanged(String newDeviceName) {
        if (deviceNameView != null) {
            deviceNameView.setText(newDeviceName);
        }
    }

    @Override
    public void refreshServiceView(String modelId, BaseServiceTypeEntity entity) {
    }

    @Override
    public void onDeviceRefresh() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the count is refreshed after returning from the detail
        // screen.
        BridgeDeviceManager.getBridgeSubclassRegisteredDevices(true, deviceEntity.getDeviceId(),
                new BridgeDeviceCallback(this), 1);
    }

    public static class ActionHandler extends WeakHandler {
        public ActionHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object activity, Message msg) {
            // The instanceof test also rejects null, so such a message does nothing.
            if (!(activity instanceof DeviceBridgeControlActivity)) {
                return;
            }
            DeviceBridgeControlActivity deviceControl = (DeviceBridgeControlActivity) activity;
            // Any what value other than 0 or 1 is ignored.
            switch (msg.what) {
                case 0: {
                    Intent intent = new Intent();
                    intent.setClass(deviceControl, DeviceBridgeDetailActivity.class);
                    intent.putExtra("device_id", deviceControl.deviceEntity.getDeviceId());
                    // The whole device entity travels as a fastjson string alongside its id; the
                    // wallpaper flag is 0 and the shortcut flag false.
                    intent.putExtra("transfer_device_info_flag",
                            JSON.toJSON(deviceControl.deviceEntity).toString());
                    AppContextHelper.getInstance();
                    intent.putExtra("transfer_HomeWallpaper_info_flag", 0);
                    intent.putExtra("device_from_short_cut_or_not", false);
                    deviceControl.startActivity(intent);
                    break;
                }
                case 1: {
                    // A null or empty list from castList counts as no sub devices and shows the
                    // add row instead of the count row.
                    List<AiLifeDeviceEntity> sonDeviceList = DeviceStatistic.castList(msg.obj,
                            AiLifeDeviceEntity.class);
                    if (sonDeviceList == null || sonDeviceList.isEmpty()) {
                        deviceControl.sonDeviceLayout.setVisibility(View.GONE);
                        deviceControl.addSonDeviceLayout.setVisibility(View.VISIBLE);
                    } else {
                        deviceControl.addSonDeviceLayout.setVisibility(View.GONE);
                        deviceControl.sonDeviceLayout.setVisibility(View.VISIBLE);
                        // The list size fills the seven_device_count format, e.g. three sub
                        // devices pass 3.
                        String deviceText = deviceControl.getResources().getString(R.string.seven_device_count,
                                sonDeviceList.size());
                        deviceControl.sonDeviceCountView.setText(deviceText);
                    }
                    break;
                }
            }
        }
    }
}
