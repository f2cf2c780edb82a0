/*
 * Shows the sub-devices of a bridge in a RecyclerView, where devices is one flat list that mixes
 * String category headers with AiLifeDeviceEntity rows. Both kinds share one item layout, and
 * onBindViewHolder picks the category or item container by view type. For a device row it then
 * fills the icon, name, click listener and a status line built from the online state, battery
 * value, switch service data and DeviceContentUtil text. Two paths refresh a single row by device
 * id through findDevicePosition: the DeviceDataManager callback when device data changes, and
 * AdapterHandler message 1, which records in switchStates whether the battery is shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceContentUtil;
import cafebabe.DeviceDataManager;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceItemClickListener;
import cafebabe.DeviceStatusTask;
import cafebabe.JsonUtil;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.SharedHelpers;
import cafebabe.TaskExecutor;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.custom.BatteryStateView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BatteryEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网关下子设备适配器
 *
 */
public class DeviceBridgeSubDeviceListAdapter extends RecyclerView.Adapter {
    private static final String TAG = DeviceBridgeSubDeviceListAdapter.class.getSimpleName();

    /**
     * 是否显示电量
     */
    public Map<String, Boolean> switchStates = new HashMap<>(10);

    /**
     * Holds per-device values read during binding, such as the "battery" value; its callback, set
     * in the constructor, redraws the row of a changed device.
     */
    public DeviceDataManager dataManager;

    public Context context;

    /**
     * Entries that are AiLifeDeviceEntity are device rows (view type 1); any other entry is view
     * type 0, and only String entries get a category header drawn.
     */
    public List<Object> devices;

    /**
     * Maps a product id to an icon path that binding appends to the cloud root; a null or empty
     * map means no icon is set at all.
     */
    public Map<String, String> iconUrlMap;

    /**
     * The holder most recently made by onCreateViewHolder, overwritten on every creation.
     */
    public SubDeviceViewHolder lastViewHolder;

    public Handler handler = new AdapterHandler(this);

    public DeviceBridgeSubDeviceListAdapter(Context context) {
        this.dataManager = new DeviceDataManager();
        this.context = context;
        // An empty id is ignored, and an id with no device row (position -1) triggers no redraw.
        this.dataManager.callback = new DeviceDataManager.DeviceDataCallback() {
            @Override
            public void onDeviceChanged(String deviceId) {
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                int position = findDevicePosition(deviceId);
                if (position != -1) {
                    notifyItemChanged(position);
                }
            }
        };
        this.iconUrlMap = HomeDataBaseApi.getDeviceTypeIdIconMap();
    }

    /**
     * 设备项返回1，分类标题返回0
     */
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and a null list fall through to 0, the header type.
        if (devices != null && position < devices.size() && position >= 0) {
            Object object = devices.get(position);
            if (object instanceof AiLifeDeviceEntity) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; binding hides whichever of the category and
        // item containers the row does not use.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.device_bridge_sub_item_layout, parent, false);
        lastViewHolder = new SubDeviceViewHolder(view);
        return lastViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubDeviceViewHolder subDeviceViewHolder = (SubDeviceViewHolder) holder;
        if (subDeviceViewHolder == null) {
            Logger.warn(true, TAG, "onBindViewHolder holder null");
            return;
        }
        // Both branches below depend on this bounds check, so a stale position after the list
        // shrinks draws nothing.
        if (devices == null || position >= devices.size() || position < 0) {
            return;
        }
        if (subDeviceViewHolder.getItemViewType() == 1) {
            if (devices == null || position >= devices.size() || position < 0) {
                return;
            }
            Object object = devices.get(position);
            if (object instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity device = (AiLifeDeviceEntity) object;
                boolean isShowBatteryState = false;
                int switchState = 1;
                // Stays empty when the device has no device info, so the icon lookup below finds
                // no path and the default image is shown.
                String product_id = "";
                String content = null;
                String deviceType = null;
                if (device.getDeviceInfo() != null) {
                    product_id = device.getDeviceInfo().getProductId();
                    // The whole device is serialised to JSON and passed with its type to the click
                    // listener.
                    content = JSON.toJSONString(device);
                    deviceType = device.getDeviceInfo().getDeviceType();
                }

                // switchStates is filled only by AdapterHandler message 1. Until a device has an
                // entry, its battery stays hidden and a DeviceStatusTask is queued on every bind
                // of that row.
                if (!switchStates.containsKey(device.getDeviceId())) {
                    TaskExecutor.execute(new DeviceStatusTask(this, device));
                } else {
                    isShowBatteryState = switchStates.get(device.getDeviceId());
                }
                ((SubDeviceViewHolder) holder).itemContainer.setVisibility(View.VISIBLE);
                ((SubDeviceViewHolder) holder).categoryContainer.setVisibility(View.GONE);
                ((SubDeviceViewHolder) holder).batteryText.setVisibility(isShowBatteryState ? View.VISIBLE : View.GONE);
                ((SubDeviceViewHolder) holder).batteryView.setVisibility(isShowBatteryState ? View.VISIBLE : View.GONE);

                String iconUrl = null;
                ImageView iconView = ((SubDeviceViewHolder) holder).iconView;
                // When no path is stored for the product, the bare cloud root is used as a marker
                // meaning "use the default drawable". Otherwise the path is appended to the root,
                // so a path "a/b.png" gives the root followed by "a/b.png".
                if (iconUrlMap != null && !iconUrlMap.isEmpty()) {
                    if (TextUtils.isEmpty(iconUrlMap.get(product_id))) {
                        iconUrl = IotHostManager.getInstance().getCloudUrlRootPath();
                    } else {
                        StringBuilder iconSb = new StringBuilder();
                        SharedHelpers.appendCloudRoot(iconSb);
                        iconUrl = iconSb.append(iconUrlMap.get(product_id)).toString();
                    }
                }

                // The URL is kept in the view tag so rebinding a recycled row with the same URL
                // skips reloading; a null URL leaves whatever image is already there.
                if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(iconView.getTag())) {
                    iconView.setTag(iconUrl);
                    if (TextUtils.equals(iconUrl, IotHostManager.getInstance().getCloudUrlRootPath())) {
                        DeviceImageLoader.setImageResource(iconView, R.drawable.devices_img_default);
                    } else {
                        DeviceImageLoader.loadSquareImage(iconView, iconUrl, DeviceImageLoader.DEFAULT_ICON_RES_ID);
                    }
                }

                // 设置名称
                TextView textView = ((SubDeviceViewHolder) holder).idText;
                if (textView != null) {
                    String name = device.getDeviceName();
                    textView.setText(device.getDeviceName());
                }

                String deviceId = device.getDeviceId();
                ((SubDeviceViewHolder) holder).newText.setVisibility(View.GONE);

                // 设置点击事件
                ((SubDeviceViewHolder) holder).itemView
                        .setOnClickListener(new DeviceItemClickListener(this, device, deviceType, content));

                // 设置状态
                if (TextUtils.equals(device.getStatus(), "offline")) {
                    ((SubDeviceViewHolder) holder).batteryView.setVisibility(View.GONE);
                    ((SubDeviceViewHolder) holder).batteryText.setVisibility(View.GONE);
                    ((SubDeviceViewHolder) holder).messageText.setText(R.string.IDS_plugin_devicelist_remote_state_outline);
                } else {
                    // The level is read as a percentage: a level of 75 gives a battery fill of
                    // 0.75 and the text "75%". A missing or unparsable value leaves the previous
                    // drawing.
                    if (isShowBatteryState) {
                        ((SubDeviceViewHolder) holder).batteryView.setVisibility(View.VISIBLE);
                        ((SubDeviceViewHolder) holder).batteryText.setVisibility(View.VISIBLE);
                        String value = dataManager.getDeviceValue(device.getDeviceId(), "battery");
                        BatteryEntity batteryEntity = JsonUtils.fromJson(value, BatteryEntity.class);
                        if (batteryEntity != null) {
                            ((SubDeviceViewHolder) holder).batteryView.setBatteryState(
                                    batteryEntity.getLevel() / 100f);
                            ((SubDeviceViewHolder) holder).batteryText.setText(batteryEntity.getLevel() + "%");
                        }
                    }
                    // The first switch or binarySwitch service whose data parses decides
                    // switchState from its "on" field; with no such service it stays 1, meaning
                    // on.
                    List<ServiceEntity> serviceList = device.getServices();
                    if (serviceList != null && !serviceList.isEmpty()) {
                        for (ServiceEntity entity : serviceList) {
                            if (entity != null) {
                                if ("switch".equals(entity.getServiceId())
                                        || "binarySwitch".equals(entity.getServiceId())) {
                                    JSONObject data = JsonUtil.parseJsonObject(entity.getData());
                                    if (data != null) {
                                        switchState = data.getIntValue("on");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // An off switch overrides any status text; otherwise the text from
                    // DeviceContentUtil is shown, falling back to standby when it is empty or
                    // holds the abnormal-report marker.
                    if (switchState == 0) {
                        ((SubDeviceViewHolder) holder).messageText.setText(R.string.device_card_switch_off);
                    } else {
                        Map<String,String> deviceContent = DeviceContentUtil.getDeviceContent(device);
                        if (deviceContent != null) {
                            String statusTextInfo = deviceContent.get("text");
                            if (!TextUtils.isEmpty(statusTextInfo) && !statusTextInfo.contains("DeviceDataReportAbnormal")){
                                ((SubDeviceViewHolder) holder).messageText
                                    .setText(statusTextInfo);
                            }else{
                                ((SubDeviceViewHolder) holder).messageText.setText(R.string.device_list_item_standby);
                            }
                        } else {
                            ((SubDeviceViewHolder) holder).messageText.setText(R.string.device_list_item_standby);
                        }
                    }
                }
            }
        } else {
            // View type 0 rows: only String entries set the header text, other entries leave the
            // holder as it was.
            if (devices == null || position >= devices.size() || position < 0) {
                return;
            }
            Object object = devices.get(position);
            if (object instanceof String) {
                String category = (String) object;
                ((SubDeviceViewHolder) holder).itemContainer.setVisibility(View.GONE);
                ((SubDeviceViewHolder) holder).categoryContainer.setVisibility(View.VISIBLE);
                ((SubDeviceViewHolder) holder).categoryText.setText(category);
            }
        }
    }

    /**
     * Linear scan returning the first index whose device id matches, or -1 for a null or empty
     * list or no match; String headers are skipped.
     */
    public int findDevicePosition(String deviceId) {
        if (devices == null || devices.isEmpty()) {
            return -1;
        }
        int size = devices.size();
        for (int index = 0; index < size; index++) {
            AiLifeDeviceEntity deviceEntity = null;
            if (index >= 0 && devices != null && index < devices.size()) {
                Object object = devices.get(index);
                if (object instanceof AiLifeDeviceEntity) {
                    deviceEntity = (AiLifeDeviceEntity) object;
                }
            }
            if (deviceEntity != null && TextUtils.equals(deviceId, deviceEntity.getDeviceId())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 子设备列表项
     */
    public class SubDeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * One holder type serves both the header and the device layout parts; the fields used
         * depend on the view type.
         */
        public LinearLayout categoryContainer;

        public TextView categoryText;

        public ImageView iconView;

        public TextView batteryText;

        public BatteryStateView batteryView;

        public TextView messageText;

        public TextView idText;

        public TextView newText;

        public LinearLayout itemContainer;

        /**
         * Every view comes from the shared sub-item layout, so any view id missing from that
         * layout leaves its field null.
         */
        public SubDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryContainer = itemView.findViewById(R.id.device_bridge_sub_category_container);
            batteryView = itemView.findViewById(R.id.device_battery_state_view);
            categoryText = itemView.findViewById(R.id.device_bridge_sub_category);
            iconView = itemView.findViewById(R.id.device_icon);
            batteryText = itemView.findViewById(R.id.device_battery_state);
            messageText = itemView.findViewById(R.id.device_msg);
            idText = itemView.findViewById(R.id.device_id);
            newText = itemView.findViewById(R.id.device_new);
            itemContainer = itemView.findViewById(R.id.device_bridge_sub_item_container);
        }
    }

    /**
     * Receives device-status results and turns them into a switchStates entry plus a redraw of the
     * matching row.
     */
    public static class AdapterHandler extends WeakHandler {
        public AdapterHandler(DeviceBridgeSubDeviceListAdapter ref) {
            super(ref);
        }

        /**
         * The adapter arrives as the object argument; a null adapter means the message is dropped.
         */
        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceBridgeSubDeviceListAdapter adapter = (DeviceBridgeSubDeviceListAdapter) object;
            if (adapter == null) {
                return;
            }
            // 1: 设备电量显示状态的查询结果
            if (msg.what == 1) {
                // msg.obj is converted to the device id; arg1 equal to 1 means show the battery,
                // any other value hides it.
                String deviceId = JsonUtils.fromJson(msg.obj, String.class);
                if (deviceId != null) {
                    boolean isShow = msg.arg1 == 1;
                    adapter.switchStates.put(deviceId, isShow);
                    int position = adapter.findDevicePosition(deviceId);
                    if (position != -1) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }
}
