/*
 * Shows a gateway on two pages: a function page with entries for sub-devices and scenes, and a
 * sub-device page listing the gateway's children grouped by device type. The gateway arrives as
 * JSON under "transfer_device_info_flag", and when it has no scene service the sub-device page
 * opens directly. The child list is fetched through DeviceController.getSubclassDevices in
 * onCreate and onResume, after bind, add or status events, and when request 100 returns OK. Each
 * result is stored in subDevices and drawn by the handler's UPDATE_LIST step, and a status event
 * reporting this gateway offline closes the page.
 */
package com.huawei.app.devicecontrol.activity.devices.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityCallbackManager;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceController;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceTypeManager;
import cafebabe.EventBus;
import cafebabe.HomeManageUtils;
import cafebabe.JsonUtil3;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5PartFunctionActivity;
import com.huawei.app.devicecontrol.adapter.DeviceBridgeSubDeviceListAdapter;
import com.huawei.app.devicecontrol.view.custom.BatteryStateView;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙闲时设备的子设备展示页面。
 *
 */
public class DeviceBridgeSubDeviceListActivity extends BaseActivity {
    public static final String TAG = DeviceBridgeSubDeviceListActivity.class.getSimpleName();

    public TextView titleText;

    public LinearLayout titleBack;

    public LinearLayout titleFunc;

    public RecyclerView deviceList;

    public RelativeLayout emptyView;

    /**
     * Parsed in initHiLinkDeviceEntity; while it is null, list fetches and the add-button path do
     * nothing.
     */
    public AiLifeDeviceEntity bridgeDevice;

    public DeviceBridgeSubDeviceListAdapter adapter;

    public SubDeviceHandler handler;

    /**
     * Written by the fetch callback and then read by the UPDATE_LIST step; null or empty shows the
     * empty view.
     */
    public List<AiLifeDeviceEntity> subDevices;

    public LinearLayout functionPage;

    public LinearLayout subDevicePage;

    public RelativeLayout subDeviceEntry;

    public RelativeLayout sceneEntry;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                onControlClick(DeviceBridgeSubDeviceListActivity.this, view);
            }
        }
    };

    /**
     * Mirrors the page last chosen by showSubDevicePage; onBackPressed reads it.
     */
    public boolean isSubDevicePage = false;

    /**
     * The offline check runs first, so a "device_Status" event reporting this gateway offline
     * closes the page instead of refreshing it. Any other status event, and every bind or add
     * event, triggers a forced refetch.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String type = event.name;
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // 设备状态变更事件
            if ("device_Status".equals(type) && isBridgeDeviceOffLine(event.intent)) {
                handler.sendEmptyMessage(SubDeviceHandler.MSG_BRIDGE_OFF_LINE);
                return;
            }
            if ("bind_Device".equals(type) || "device_Added".equals(type) || "device_Status".equals(type)) {
                handler.sendEmptyMessage(SubDeviceHandler.MSG_REFRESH_BRIDGE_SUB_DEVICE_LIST);
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.animation_close_exit);
    }

    /**
     * Holds the list-update, forced-refresh and offline-close steps for the activity it was built
     * with, so callbacks and events only post message codes.
     */
    public static class SubDeviceHandler extends ObjectHandler {

        /**
         * 子设备列表获取完成，更新界面
         */
        public static final int UPDATE_LIST = 1000;

        /**
         * 设备添加和属性改变刷新
         */
        public static final int MSG_REFRESH_BRIDGE_SUB_DEVICE_LIST = 1001;

        /**
         * 网关离线
         */
        public static final int MSG_BRIDGE_OFF_LINE = 1002;

        /**
         * 构造方法
         *
         * @param objectReference 对应activity
         */
        public SubDeviceHandler(DeviceBridgeSubDeviceListActivity objectReference) {
            super(objectReference);
        }

        @Override
        public void handleMessage(Object reference, Message msg) {
            DeviceBridgeSubDeviceListActivity activity = (DeviceBridgeSubDeviceListActivity) reference;
            // A null message or activity is logged and ignored.
            if (msg == null || activity == null) {
                Logger2.logWarn(true, TAG, new Object[] {" handleMessage parameter error"});
                return;
            }
            switch (msg.what) {
                case UPDATE_LIST:
                    List<AiLifeDeviceEntity> subData = activity.subDevices;
                    if (subData == null || subData.isEmpty()) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.deviceList.setVisibility(View.GONE);
                    } else {
                        // The adapter gets two forms of the data: the grouped list with type
                        // headers for display, and the flat list for its data manager.
                        activity.adapter.devices = groupByDeviceType(subData);
                        activity.adapter.dataManager.setDevices(subData);
                        activity.adapter.notifyDataSetChanged();
                        activity.emptyView.setVisibility(View.GONE);
                        activity.deviceList.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_REFRESH_BRIDGE_SUB_DEVICE_LIST:
                    // Refetches with isNeedRefresh true; the result comes back through
                    // UPDATE_LIST.
                    refreshSubDeviceList(activity, true);
                    break;
                case MSG_BRIDGE_OFF_LINE:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }

        /**
         * 按设备类型分组，每组前插入类型名，类型名为空的设备放在最后
         */
        private static List<Object> groupByDeviceType(List<AiLifeDeviceEntity> devices) {
            // Returns a mixed list of String headers and devices. Devices with no MainHelpEntity
            // or with a null type name are dropped, and group order follows HashMap iteration, not
            // input order. Example: A and C of type "Light", B of type "Sensor", D of type "" and
            // E without help data give "Light", A, C and "Sensor", B in either order, then D with
            // no header; E is left out.
            if (devices == null || devices.isEmpty()) {
                return new ArrayList<>();
            }
            Map<String, List<AiLifeDeviceEntity>> groups = new HashMap<>();
            for (AiLifeDeviceEntity device : devices) {
                if (device == null) {
                    continue;
                }
                MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(device.getProdId());
                if (mainHelpEntity == null) {
                    continue;
                }
                String typeName = DeviceTypeManager.getInstance()
                        .getTypeName(mainHelpEntity.getCategory(), mainHelpEntity.getDeviceTypeId());
                if (typeName == null) {
                    continue;
                }
                List<AiLifeDeviceEntity> group = groups.get(typeName);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(typeName, group);
                }
                group.add(device);
            }
            // The capacity is the input size, but the result can be longer because headers are
            // added.
            List<Object> items = new ArrayList<>(devices.size());
            List<AiLifeDeviceEntity> ungrouped = null;
            for (Map.Entry<String, List<AiLifeDeviceEntity>> entry : groups.entrySet()) {
                if (entry == null) {
                    continue;
                }
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    ungrouped = entry.getValue();
                    continue;
                }
                items.add(key);
                List<AiLifeDeviceEntity> value = entry.getValue();
                if (value != null && !value.isEmpty()) {
                    items.addAll(value);
                }
            }
            if (ungrouped != null) {
                items.addAll(ungrouped);
            }
            return items;
        }
    }

    /**
     * Reads the device from "entity_key" and is true only when it is this gateway and its status
     * is "offline"; without a bridgeDevice it is false.
     */
    private boolean isBridgeDeviceOffLine(Intent intent) {
        if (intent == null) {
            return false;
        }
        Serializable device = StringUtils2.getSafeSerializableExtra(intent, "entity_key");
        if (device instanceof AiLifeDeviceEntity) {
            AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) device;
            if (bridgeDevice != null && TextUtils.equals(bridgeDevice.getDeviceId(), deviceEntity.getDeviceId()) && TextUtils.equals(deviceEntity.getStatus(), "offline")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static entry used by the handler; a null activity throws.
     */
    public static void refreshSubDeviceList(DeviceBridgeSubDeviceListActivity activity, boolean isNeedRefresh) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        activity.initSubDeviceList(isNeedRefresh);
    }

    /**
     * isNeedRefresh goes straight to getSubclassDevices: onCreate and onResume pass false, while
     * events and request 100 pass true. The callback only writes subDevices and posts UPDATE_LIST;
     * it never touches views itself.
     */
    public final void initSubDeviceList(boolean isNeedRefresh) {
        if (bridgeDevice == null) {
            Logger2.logWarn(true, TAG, new Object[] {"initSubDeviceList mDeviceEntity is Empty"});
            return;
        }
        DeviceController.getSubclassDevices(isNeedRefresh, bridgeDevice.getDeviceId(), new BaseResultCallback() {
            /**
             * 获取子设备列表结果
             *
             * @param errorCode    错误码
             * @param description 描述信息
             * @param body     返回的信息
             */
            @Override
            public void onResult(int errorCode, String description, @Nullable Object body) {
                // A failed request keeps the current list; an unparsable body is handled like an
                // empty list when shown.
                if (errorCode != 0) {
                    Logger2.logWarn(true, TAG, new Object[] {"getSubclassDevices failed"});
                    return;
                }
                subDevices = DeviceStatistic.parseList(body, AiLifeDeviceEntity.class);
                handler.sendEmptyMessage(SubDeviceHandler.UPDATE_LIST);
            }
        }, 1);
    }

    public static void onControlClick(DeviceBridgeSubDeviceListActivity activity, View view) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        // Back goes through onBackPressed, so the sub-device page can return to the function page
        // first.
        if (view.getId() == R.id.activity_speaker_list_new_title_back) {
            activity.onBackPressed();
        } else if (view.getId() == R.id.activity_speaker_list_new_title_func) {
            if (activity.bridgeDevice == null) {
                Logger2.logWarn(true, TAG, new Object[] {"controlClick bridgeDevice is null"});
                return;
            }
            // The add page opens only when the gateway's home is found and the role there is not
            // "family"; otherwise the tap does nothing.
            HomeInfoEntity currentHome = HomeManageUtils.toEntity(HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"), activity.bridgeDevice.getHomeId()));
            if (currentHome != null && !TextUtils.equals(currentHome.getRole(), "family")) {
                Bundle bundle = new Bundle();
                // DeviceBridgeAddSubDeviceListActivity reads the gateway from this same
                // "sendBridgeDeviceInfoKey" extra.
                bundle.putSerializable("sendBridgeDeviceInfoKey", activity.bridgeDevice);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClassName(activity, DeviceBridgeAddSubDeviceListActivity.class.getName());
                activity.startActivity(intent);
                // 系统打开动画
                activity.overridePendingTransition(R.anim.animation_open_enter, 0);
            }
        } else if (view.getId() == R.id.activity_speaker_list_function_sub_device) {
            // The sub-device entry switches pages inside this activity instead of starting a new
            // one.
            activity.showSubDevicePage(true);
        } else if (view.getId() == R.id.activity_speaker_list_function_scene) {
            Intent intent = new Intent();
            intent.setClass(activity, DeviceH5PartFunctionActivity.class);
            // The scene page receives the gateway as JSON together with the "scene" function
            // directory.
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(activity.bridgeDevice));
            intent.putExtra("function_directory", "scene");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // 系统打开动画
            activity.overridePendingTransition(R.anim.animation_open_enter, 0);
        } else {
            Logger2.logWarn(true, TAG, new Object[] {"controlClick empty view"});
        }
    }

    /**
     * The add button (titleFunc) is visible only on the sub-device page, and the title changes
     * with the page.
     */
    public final void showSubDevicePage(boolean show) {
        isSubDevicePage = show;
        if (show) {
            titleText.setText(getString(R.string.sub_device));
            functionPage.setVisibility(View.GONE);
            subDevicePage.setVisibility(View.VISIBLE);
            titleFunc.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(getString(R.string.speaker_bt_idle_bridge));
            functionPage.setVisibility(View.VISIBLE);
            subDevicePage.setVisibility(View.GONE);
            titleFunc.setVisibility(View.GONE);
        }
    }

    /**
     * True when any non-null service has the ID "sceneManage" or "sceneControl"; false with no
     * gateway or no services. This decides whether the function page is used at all.
     */
    public final boolean hasSceneService() {
        if (bridgeDevice == null) {
            return false;
        }
        List<ServiceEntity> serviceList = bridgeDevice.getServices();
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }
        for (ServiceEntity service : serviceList) {
            if (service == null) {
                continue;
            }
            if (TextUtils.equals(service.getServiceId(), "sceneManage") ||
                    TextUtils.equals(service.getServiceId(), "sceneControl")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK refreshes: the list is fetched at once and again
        // 5000 ms later through the handler.
        if (requestCode != 100 || resultCode != RESULT_OK) {
            return;
        }
        initSubDeviceList(true);
        // 延迟再次刷新页面
        handler.sendEmptyMessageDelayed(SubDeviceHandler.MSG_REFRESH_BRIDGE_SUB_DEVICE_LIST, 5000);
    }

    @Override
    public void onBackPressed() {
        // From the sub-device page, back returns to the function page only when a scene service
        // exists, because otherwise the function page is never shown; in every other case the
        // activity closes.
        if (isSubDevicePage && hasSceneService()) {
            showSubDevicePage(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new StatusBarHelper().applyStatusBar(this, true, true, false);
        super.onCreate(savedInstanceState);
        // 系统打开动画
        overridePendingTransition(R.anim.animation_open_enter, 0);
        setContentView(R.layout.activity_device_bridge_sub_device_list);
        // Same window setup as the add page: in dark mode with the magic window enabled and not on
        // a landscape pad, the window draws its own system bars; otherwise the display mode
        // follows dark mode.
        if (!WindowUtils.isPadLandscape(this) && DarkModeUtils2.isDarkMode2() && WindowUtils.isMagicWindowEnabled()) {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            ActivityCallbackManager.getInstance().applyDisplayMode(this, !DarkModeUtils2.isDarkMode2());
        }
        // new一个Handler，用来处理UI相关数据
        handler = new SubDeviceHandler(this);
        titleText = findViewById(R.id.speaker_ui_new_title_name);
        titleBack = findViewById(R.id.activity_speaker_list_new_title_back);
        titleFunc = findViewById(R.id.activity_speaker_list_new_title_func);
        deviceList = findViewById(R.id.activity_speaker_list);
        emptyView = findViewById(R.id.activity_speaker_list_empty);
        functionPage = findViewById(R.id.activity_speaker_list_function_page);
        subDevicePage = findViewById(R.id.activity_speaker_list_sub_device_page);
        subDeviceEntry = findViewById(R.id.activity_speaker_list_function_sub_device);
        sceneEntry = findViewById(R.id.activity_speaker_list_function_scene);
        // All four clickable views share clickListener, which dispatches by view ID in
        // onControlClick.
        titleBack.setOnClickListener(clickListener);
        titleFunc.setOnClickListener(clickListener);
        subDeviceEntry.setOnClickListener(clickListener);
        sceneEntry.setOnClickListener(clickListener);
        // 初始化 HiLinkDeviceEntity
        initHiLinkDeviceEntity();
        titleText.setText(getString(R.string.speaker_bt_idle_bridge));
        // 设置RecyclerView
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's data is filled in later by the UPDATE_LIST step.
        adapter = new DeviceBridgeSubDeviceListAdapter(this);
        deviceList.setAdapter(adapter);
        // 订阅网关事件
        EventBus.register(eventListener, 0, "bind_Device", "device_Added", "device_Status");
        // Relies on bridgeDevice from initHiLinkDeviceEntity above: without scene services the
        // sub-device page is shown from the start.
        showSubDevicePage(!hasSceneService());
        // 获取子设备列表
        initSubDeviceList(false);
    }

    @Override
    public void onDestroy() {
        // Recycles the battery bitmap held by the adapter's last view holder and clears the field,
        // so the view no longer refers to it; each link in that chain may be null.
        if (adapter != null) {
            DeviceBridgeSubDeviceListAdapter.SubDeviceViewHolder holder = adapter.lastViewHolder;
            if (holder != null) {
                BatteryStateView batteryView = holder.batteryView;
                if (batteryView != null) {
                    Bitmap bitmap = batteryView.batteryBitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                        batteryView.batteryBitmap = null;
                    }
                }
            }
        }
        // Stops event delivery before super.onDestroy.
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the list without forcing a refresh.
        initSubDeviceList(false);
    }

    /**
     * Reads the extras through SafeIntent. If the JSON extra is missing, bridgeDevice stays null
     * and the page stays open; if it parses to null or lacks device info, the page finishes.
     */
    private void initHiLinkDeviceEntity() {
        Logger2.logInfo(true, TAG, new Object[] {"getIntentData"});
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.logInfo(true, TAG, new Object[] {"intent is null"});
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Bundle bundle = safeIntent.getExtras();
        if (bundle == null) {
            return;
        }
        String deviceText = bundle.getString("transfer_device_info_flag");
        if (deviceText != null) {
            bridgeDevice = JsonUtil3.parseObject(deviceText, AiLifeDeviceEntity.class);
            if (bridgeDevice == null || bridgeDevice.getDeviceInfo() == null) {
                Logger2.logWarn(true, TAG, new Object[] {"mDeviceEntity is empty"}); finish();
            }
        }
    }
}
