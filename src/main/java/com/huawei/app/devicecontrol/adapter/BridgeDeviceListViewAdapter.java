/*
 * Binds bridge sub-devices to rows that show an icon, a name, a new label, a battery gauge and
 * status text, and gives each row its own click listener. Rows are refreshed by position: both the
 * state manager's callback and DeviceStateHandler map a device id to its index with indexOfDevice
 * and then call notifyItemChanged. switchStates is filled only by DeviceStateHandler. A row whose
 * id is missing from it hides its battery views and submits a BatteryLoadTask on every bind until
 * an entry arrives. The item count reads the list given to setDevices, so no rows appear before
 * that call.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BatteryLoadTask;
import cafebabe.DeviceContentUtil;
import cafebabe.BridgeSubDeviceStateManager;
import cafebabe.DeviceImageLoader;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;
import cafebabe.BridgeSubDeviceClickListener;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.custom.BatteryStateView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BatteryEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 网桥设备列表适配器
 *
 */
public class BridgeDeviceListViewAdapter extends RecyclerView.Adapter {
    private static final String BRIDGE_DEVICE_LIST_ADAPTER_TAG = "BridgeDeviceListViewAdapter";
    /**
     * Shared by reference with stateManager through setDevices; null means zero rows.
     */
    public List<AiLifeDeviceEntity> devices;
    /**
     * Maps a product id to an icon path that is appended to the cloud root; when the map is null
     * or empty, icons are left untouched.
     */
    public Map<String, String> productUrls;
    /**
     * Per device id, whether the battery views are shown; only DeviceStateHandler writes it,
     * storing true when arg1 == 1.
     */
    public Map<String, Boolean> switchStates = new HashMap<>(10);
    public Handler handler = new DeviceStateHandler(this);
    /**
     * Holds the holder created most recently in onCreateViewHolder; onBindViewHolder works on its
     * own parameter instead.
     */
    public DeviceViewHolder viewHolder;
    public Context context;
    public BridgeSubDeviceStateManager stateManager = new BridgeSubDeviceStateManager();
    /**
     * Ids compared in onBindViewHolder to set the new label; when null, the label is hidden on
     * every row.
     */
    public List<String> newDeviceIds;

    /**
     * 构造方法，上下文
     *
     * @param context 上下文
     */
    public BridgeDeviceListViewAdapter(Context context) {
        this.context = context;
        // Each change the state manager reports redraws only that device's row; empty ids and ids
        // not in the list are ignored.
        stateManager.callback = new BridgeSubDeviceStateManager.DeviceDataCallback() {
            @Override
            public void onDataChanged(String deviceId) {
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                int index = indexOfDevice(deviceId);
                if (index != -1) {
                    notifyItemChanged(index);
                }
            }
        };
    }

    /**
     * Replaces the list without notifying RecyclerView, so any refresh call is left to the caller;
     * the same list is handed to stateManager.
     */
    public void setDevices(List<AiLifeDeviceEntity> devices) {
        this.devices = devices;
        stateManager.setDeviceList(devices);
    }

    /**
     * 获取设备在列表中的位置
     *
     * @param deviceId 设备id
     * @return 设备在列表中的位置，如果没有找到返回-1
     */
    public int indexOfDevice(String deviceId) {
        // Linear scan that returns the first match; null entries are skipped, and TextUtils.equals
        // lets a null id match a device whose id is null.
        if (devices == null || devices.isEmpty()) {
            return -1;
        }
        int size = devices.size();
        for (int i = 0; i < size; i++) {
            AiLifeDeviceEntity device = devices.get(i);
            if (device != null && TextUtils.equals(deviceId, device.getDeviceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据设备列表中位置获取设备
     *
     * @param index 位置
     * @return 设备
     */
    public AiLifeDeviceEntity getDevice(int index) {
        if (index < 0 || devices == null || index >= devices.size()) {
            return null;
        }
        return devices.get(index);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.bridge_device_item_layout, parent, false);
        DeviceViewHolder deviceViewHolder = new DeviceViewHolder(view);
        viewHolder = deviceViewHolder;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        if (viewHolder == null) {
            Logger2.warn(true,BRIDGE_DEVICE_LIST_ADAPTER_TAG, "onBindViewHolder holder null");
            return;
        }
        boolean isSwitchesOpen = true;
        if (devices == null || position >= devices.size() || position < 0) {
            return;
        }
        AiLifeDeviceEntity device = devices.get(position);
        if (device == null) {
            return;
        }
        String productId = "";
        String jsonContent = null;
        String deviceType = null;
        if (device.getDeviceInfo() != null) {
            productId = device.getDeviceInfo().getProductId();
            jsonContent = JSON.toJSONString(device);
            deviceType = device.getDeviceInfo().getDeviceType();
        }
        // A device with no recorded switch state hides its battery views and schedules a
        // BatteryLoadTask; each bind repeats this until DeviceStateHandler stores a state for the
        // id.
        if (!switchStates.containsKey(device.getDeviceId())) {
            BatteryLoadTask task = new BatteryLoadTask(this, device);
            BackgroundTaskExecutor.execute(task);
            isSwitchesOpen = false;
        } else {
            isSwitchesOpen = switchStates.get(device.getDeviceId());
        }

        viewHolder.batteryText.setVisibility(isSwitchesOpen ? View.VISIBLE : View.GONE);
        viewHolder.batteryView.setVisibility(isSwitchesOpen ? View.VISIBLE : View.GONE);

        ImageView deviceIcon = viewHolder.icon;
        String iconUrl = null;
        // With no URL map, iconUrl stays null and the icon keeps what it already shows. A missing
        // entry for the product falls back to the bare cloud root, which later selects the default
        // drawable; otherwise the entry is appended to the cloud root.
        if (productUrls != null && !productUrls.isEmpty()) {
            if (TextUtils.isEmpty(productUrls.get(productId))) {
                iconUrl = IotHostManager.getInstance().getCloudUrlRootPath();
            } else {
                StringBuilder builder = new StringBuilder();
                StringUtils2.appendCloudRoot(builder);
                builder.append(productUrls.get(productId));
                iconUrl = builder.toString();
            }
        }
        // The URL is kept as the view tag, so rebinding a row with the same URL skips reloading
        // the image.
        if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(deviceIcon.getTag())) {
            deviceIcon.setTag(iconUrl);
            if (TextUtils.equals(iconUrl, IotHostManager.getInstance().getCloudUrlRootPath())) {
                DeviceImageLoader.setImageResource(deviceIcon, R.drawable.devices_img_default);
            } else {
                DeviceImageLoader.loadSquareImage(deviceIcon, iconUrl, DeviceImageLoader.DEFAULT_ICON);
            }
        }

        if (viewHolder.nameView != null) {
            viewHolder.nameView.setText(device.getDeviceName());
        }

        // 设置是否为新设备的标签
        String deviceId = device.getDeviceId();
        // The label is shown when newDeviceIds is set and does not contain this id, and hidden
        // when the list is null or contains the id.
        if (newDeviceIds != null && !newDeviceIds.contains(deviceId)) {
            viewHolder.newView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newView.setVisibility(View.GONE);
        }

        // The listener receives the device type and the fastjson text of the device; both are null
        // when the device has no device info.
        viewHolder.itemView.setOnClickListener(new BridgeSubDeviceClickListener(this, device, deviceType, jsonContent));
        // An offline device hides the battery whatever switchStates holds and shows the offline
        // text.
        if (TextUtils.equals(device.getStatus(), "offline")) {
            viewHolder.batteryView.setVisibility(View.GONE);
            viewHolder.batteryText.setVisibility(View.GONE);
            viewHolder.messageView.setText(R.string.IDS_plugin_devicelist_remote_state_outline);
        } else {
            if (isSwitchesOpen) {
                viewHolder.batteryView.setVisibility(View.VISIBLE);
                viewHolder.batteryText.setVisibility(View.VISIBLE);
                // The battery service data from stateManager is converted to a BatteryEntity; a
                // level of 75 gives a gauge fraction of 0.75f and the text 75%. When the
                // conversion gives null, the gauge and text keep their previous values.
                BatteryEntity entity = ObjectConvertUtil.convertToGenerics(stateManager.getServiceData(device.getDeviceId(),"battery"), BatteryEntity.class);
                if (entity != null) {
                    viewHolder.batteryView.setBatteryState(entity.getLevel() / 100.0f);
                    viewHolder.batteryText.setText(entity.getLevel() + "%");
                }
            }
            List<ServiceEntity> serviceEntityList = device.getServices();
            // on defaults to 1, so a device with no switch or binarySwitch service, or whose data
            // fails to parse, is treated as on. The first such service that parses decides, so
            // data with on set to 0 shows the switch-off text.
            int on = 1;
            if (serviceEntityList != null && !serviceEntityList.isEmpty()) {
                for (ServiceEntity entity : serviceEntityList) {
                    if (entity == null) {
                        continue;
                    }
                    if ("switch".equals(entity.getServiceId()) ||
                            "binarySwitch".equals(entity.getServiceId())) {
                        JSONObject jsonObject = JsonUtils.parseObject(entity.getData());
                        if (jsonObject != null) {
                            on = jsonObject.getIntValue("on");
                            break;
                        }
                    }
                }
            }
            if (on == 0) {
                // 开关关的情况下,显示关闭
                viewHolder.messageView.setText(R.string.device_card_switch_off);
            } else {
                // Status text comes from the text entry of DeviceContentUtil's map and falls back
                // to the standby string when the map or the entry is empty.
                Map<String, String> status = DeviceContentUtil.getDeviceContent(device);
                if (status != null) {
                    String content = status.get("text");
                    if (!TextUtils.isEmpty(content)) {
                        viewHolder.messageView.setText(content);
                    } else {
                        viewHolder.messageView.setText(R.string.device_list_item_standby);
                    }
                } else {
                    viewHolder.messageView.setText(R.string.device_list_item_standby);
                }
            }
        }
    }

    /**
     * Looks up the six row views once per inflated item so that each bind can reuse them.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView messageView;
        public TextView newView;
        public BatteryStateView batteryView;
        public TextView batteryText;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.device_icon);
            nameView = itemView.findViewById(R.id.device_id);
            messageView = itemView.findViewById(R.id.device_msg);
            newView = itemView.findViewById(R.id.device_new);
            batteryView = itemView.findViewById(R.id.device_battery_state_view);
            batteryText = itemView.findViewById(R.id.device_battery_state);
        }
    }

    /**
     * Applies switch states posted as messages: what 1 carries the device id in obj and the state
     * in arg1, where 1 means shown.
     */
    public static class DeviceStateHandler extends ObjectHandler {
        public DeviceStateHandler(BridgeDeviceListViewAdapter adapter) {
            super(adapter);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            BridgeDeviceListViewAdapter adapter = (BridgeDeviceListViewAdapter) object;
            // A null adapter drops the message.
            if (adapter == null) {
                return;
            }

            if (message.what == 1) {
                String deviceId = ObjectConvertUtil.convertToGenerics(message.obj, String.class);
                if (deviceId != null) {
                    // The state is stored before the refresh, so the rebind of that row reads it
                    // and stops scheduling battery loads.
                    adapter.switchStates.put(deviceId, message.arg1 == 1);
                    int index = adapter.indexOfDevice(deviceId);
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }
}
