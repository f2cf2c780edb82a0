/*
 * Lists the sub-device types that BridgeDeviceManager reports as supported for the "113E" key,
 * each with a locale-chosen name and an icon URL. While open, the page listens for "device_Status"
 * events for the current device through EventBus and unregisters in onDestroy. Item taps and the
 * back arrow go to listener classes that receive this activity. When a started flow returns
 * RESULT_OK with data, the page shows a success count where there is one and closes.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.BackClickListener;
import cafebabe.DeviceControlUtils;
import cafebabe.DeviceStatusCallback;
import cafebabe.EventBus;
import cafebabe.StatusBarHelper;
import cafebabe.SubDeviceAdapter;
import cafebabe.SubDeviceItemClickListener;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;

/**
 * 添加子设备页面
 */
public class SevenAddSubDeviceActivity extends BiBaseActivity {
    public static final String TAG = SevenAddSubDeviceActivity.class.getSimpleName();
    public StatusBarHelper helper;
    public ListView deviceList;
    public LinearLayout emptyView;
    public EventBus.EventListener deviceStatusCallback;
    public ArrayList<MainHelpEntity> supportedDevices;
    public ArrayList<SubDeviceAdapter.DeviceItem> deviceItems;

    @Override
    public String getPageName() {
        return "choose_add_child_device";
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A null result intent is ignored entirely, so even RESULT_OK without data leaves this
        // page open.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        SafeIntent safeIntent = new SafeIntent(data);
        if (resultCode == Activity.RESULT_OK) {
            // The toast needs both "result_flag" equal to "success" and a count above 0, but any
            // RESULT_OK with data closes the page.
            if (TextUtils.equals(safeIntent.getStringExtra("result_flag"), "success")) {
                int deviceCount = safeIntent.getIntExtra("count", 0);
                if (deviceCount > 0) {
                    ToastUtil.showMessage(getString(R.string.bridge_device_add_success_count, deviceCount));
                }
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        helper = new StatusBarHelper();
        helper.setup(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_add_sub_layout);

        supportedDevices = BridgeDeviceManager.getBridgeSubclassSupportableDevices("113E");
        // With no supported types, the list is hidden and the empty view shown; the empty view is
        // shown only if the list view was found.
        if (supportedDevices == null || supportedDevices.isEmpty()) {
            if (deviceList == null) {
                deviceList = findViewById(R.id.list);
            }
            if (deviceList != null) {
                deviceList.setVisibility(View.GONE);
                if (emptyView == null) {
                    emptyView = findViewById(R.id.empty);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // The list is presized to the number of supported types, one DeviceItem per entry.
            deviceItems = new ArrayList<>(supportedDevices.size());
            int length = supportedDevices.size();
            for (MainHelpEntity shsDisplayProductInfo : supportedDevices) {
                SubDeviceAdapter.DeviceItem item = new SubDeviceAdapter.DeviceItem();
                // An English locale uses the English product name, and every other locale uses the
                // default name.
                if (DeviceControlUtils.isEnglishLocale()) {
                    item.name = shsDisplayProductInfo.getDeviceNameEn();
                } else {
                    item.name = shsDisplayProductInfo.getDeviceName();
                }
                // The icon URL is the cloud root path followed directly by the icon value, with no
                // separator added.
                StringBuilder mIconUrl = new StringBuilder(IotHostManager.getInstance().getCloudUrlRootPath());
                mIconUrl.append(shsDisplayProductInfo.getIcon());
                item.iconUrl = mIconUrl.toString();
                deviceItems.add(item);
            }
        }

        // The callback is tied to the device id DeviceManager reports when the page opens.
        deviceStatusCallback = new DeviceStatusCallback(this, DeviceManager.getInstance().getDeviceId());
        EventBus.register(deviceStatusCallback, 0, "device_Status");

        // The list is looked up again here, so the adapter and item listener are attached in both
        // branches.
        deviceList = findViewById(R.id.list);
        SubDeviceAdapter adapter = new SubDeviceAdapter(this, deviceItems);
        deviceList.setAdapter(adapter);
        deviceList.setOnItemClickListener(new SubDeviceItemClickListener(this));
        TextView textView = findViewById(R.id.title);
        textView.setText(R.string.add_sub_device);
        ImageView rightImageView = findViewById(R.id.right);
        rightImageView.setVisibility(View.GONE);
        ImageView backImageView = findViewById(R.id.back);
        backImageView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the callback does not outlive the page.
        EventBus.unregister(deviceStatusCallback);
        super.onDestroy();
    }

    @Override
    public void setTranslucentWindows() {
        DeviceControlUtils.setStatusBarColor(this,
            ContextCompat.getColor(this, R.color.seven_record_tab_background), true);
    }
}
