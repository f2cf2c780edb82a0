/*
 * onCreate sets up the title bar and the list. It then either asks BridgeDeviceManager for the
 * gateway's registered children or goes straight to the empty state. Both outcomes of the request
 * are posted through runOnUiThread to showDevices, which is the only place the list and the empty
 * view change. Any error code, and any payload that is not a List, is treated as having no
 * devices.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BackClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.BaseResultCallback;

import com.huawei.app.devicecontrol.adapter.securitygateway.SevenSubDeviceAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 子设备列表页面: the child devices registered to the current gateway, each with its icon and
 * online state. The gateway page passes "has_sub_devices" false when it knows there are none; the
 * empty view is then shown without a request. The title's right icon opens the add page.
 */
public class SevenSubDeviceActivity extends BiBaseActivity implements View.OnClickListener {
    public static final String TAG = SevenSubDeviceActivity.class.getSimpleName();

    public RecyclerView deviceList;

    public View emptyView;

    @Override
    public String getPageName() {
        return "child_device";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_sub_device);
        TextView title = findViewById(R.id.title);
        title.setText(R.string.sub_device);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));
        ImageView addView = findViewById(R.id.right);
        // A click on the right icon reaches onClick, which opens the add page.
        addView.setOnClickListener(this);

        deviceList = findViewById(R.id.list);
        deviceList.setLayoutManager(new RecycleViewLinearLayoutManager(this));
        emptyView = findViewById(R.id.empty);

        // A missing extra defaults to true, so the list is fetched unless the caller explicitly
        // passes false.
        if (new SafeIntent(getIntent()).getBooleanExtra("has_sub_devices", true)) {
            // The gateway is the device whose id DeviceManager currently holds.
            BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false, DeviceManager.getInstance().getDeviceId(),
                new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String message, @Nullable Object object) {
                        // Only a zero code with a List payload shows devices. Any other code or
                        // payload type falls back to an empty list, so the page ends in the empty
                        // state and not in a half-set one.
                        if (errorCode == 0 && object instanceof List) {
                            runOnUiThread(() -> showDevices((List<?>) object));
                        } else {
                            runOnUiThread(() -> showDevices(new ArrayList<>(0)));
                        }
                    }
                }, 1);
        } else {
            showDevices(new ArrayList<>(0));
        }
    }

    /**
     * One row per device with device info; the empty view replaces the list when there is none.
     */
    public void showDevices(List<?> devices) {
        // The capacity is the raw count. Entries that are not AiLifeDeviceEntity, or that lack
        // device info, are skipped, so items can be shorter than devices.
        ArrayList<SevenSubDeviceAdapter.SubDeviceItem> items = new ArrayList<>(devices.size());
        for (Object device : devices) {
            if (!(device instanceof AiLifeDeviceEntity) || ((AiLifeDeviceEntity) device).getDeviceInfo() == null) {
                continue;
            }
            AiLifeDeviceEntity entity = (AiLifeDeviceEntity) device;
            SevenSubDeviceAdapter.SubDeviceItem item = new SevenSubDeviceAdapter.SubDeviceItem();
            item.device = entity;
            // Only the exact status "offline" gets the offline label; any other value, including
            // null, is shown as online.
            item.statusText = getString("offline".equals(entity.getStatus())
                ? R.string.IDS_plugin_devicelist_remote_state_outline
                : R.string.IDS_plugin_devicelist_remote_state_online);
            // The icon URL comes from the product id of the device info, which was checked for
            // null above.
            item.imageUrl = DeviceImageLoader.getDeviceTypeIconUrl(entity.getDeviceInfo().getProductId());
            items.add(item);
        }
        // A new adapter is built on each call, so a later result replaces the whole list.
        deviceList.setAdapter(new SevenSubDeviceAdapter(this, items));
        // The list and the empty view are kept mutually exclusive. For example, two children where
        // one lacks device info give one row, with the list shown and the empty view hidden.
        deviceList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The null and id checks keep any view other than the right icon from opening the add
        // page.
        if (view != null && view.getId() == R.id.right) {
            Intent intent = new Intent();
            // Explicit component inside this app's own package.
            intent.setClassName(getPackageName(), SevenAddSubDeviceActivity.class.getName());
            startActivity(intent);
        }
    }
}
