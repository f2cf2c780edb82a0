/*
 * Shows the sub-device types that one gateway can accept, and keeps that gateway's Bluetooth idle
 * value (btIdle) up to date. onCreate reads the gateway from the launch intent under
 * "sendBridgeDeviceInfoKey" and registers it with BridgeDeviceManager. It then asks that manager
 * for the supported types by device-info product ID and hands them to AddSubDeviceAdapter, while
 * BridgeItemClickListener handles item taps. btIdle is parsed from the gateway's "BTIdle" service
 * at creation, and a "device_Data_Changed" event for the same gateway, routed through the event
 * bus and the handler, parses it again. A successful result from a started page closes this one.
 */
package com.huawei.app.devicecontrol.activity.devices.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.AddSubDeviceAdapter;
import cafebabe.ActivityCallbackManager;
import cafebabe.BridgeItemClickListener;
import cafebabe.BtIdleResultCallback;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceController;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.bridge.DeviceBtIdleEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 该界面用来显示网关支持接入的子设备类型列表。
 */
public class DeviceBridgeAddSubDeviceListActivity extends BaseActivity {
    public static final String TAG = DeviceBridgeAddSubDeviceListActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate and passed to the adapter.
     */
    public Context context;

    public ListView deviceListView;

    public TextView titleText;

    public ImageView titleBack;

    // 网关设备
    public AiLifeDeviceEntity bridgeDevice;

    // 设备ID
    public String deviceId;

    // 产品ID
    public String prodId;

    // 网关支持的子设备类型
    public ArrayList<MainHelpEntity> supportableDevices;

    /**
     * Built only in onCreate, and only when there is no intent or the intent carries the gateway
     * extra; otherwise it stays null.
     */
    public AddSubDeviceAdapter adapter;

    /**
     * Created in onCreate before the event listener is registered, so handleDeviceDataUpdate has a
     * handler to post to by the time an event can arrive.
     */
    public AddSubDeviceHandler handler;

    // 蓝牙闲时蓝牙设备配置
    public int btIdle = -1;

    /**
     * Shared listener for the back arrow; non-null views go to the static onControlClick together
     * with this activity.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                onControlClick(DeviceBridgeAddSubDeviceListActivity.this, view);
            }
        }
    };

    /**
     * Events without a name or without an intent are dropped, and the rest go to
     * handleDeviceDataUpdate, which acts only on "device_Data_Changed".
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
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            handleDeviceDataUpdate(type, intent);
        }
    };

    /**
     * 静态内部类
     */
    public static class AddSubDeviceHandler extends ObjectHandler {
        /**
         * 设备数据变化
         */
        public static final int MSG_DEVICE_DATA_CHANGED = 1000;

        /**
         * 构造方法
         *
         * @param reference 对应activity
         */
        public AddSubDeviceHandler(DeviceBridgeAddSubDeviceListActivity reference) {
            super(reference);
        }

        /**
         * 处理消息
         */
        @Override
        public void handleMessage(Object reference, Message msg) {
            // The reference is the activity given to the constructor; a null message or activity
            // is logged and ignored.
            DeviceBridgeAddSubDeviceListActivity activity = (DeviceBridgeAddSubDeviceListActivity) reference;
            if (msg == null || activity == null) {
                Logger2.logWarn(true, TAG, new Object[] {" handleMessage param error"});
                return;
            }
            switch (msg.what) {
                // device_Data_Changed事件处理
                case MSG_DEVICE_DATA_CHANGED:
                    handleDeviceChangedMsg(activity, msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the handler for MSG_DEVICE_DATA_CHANGED. It takes the device from the message's
     * Intent under "entity_key" and reparses btIdle only when that device ID matches the
     * gateway's. Other devices, a non-Intent obj, and entities without services leave btIdle
     * unchanged, and a null activity throws.
     */
    public static void handleDeviceChangedMsg(DeviceBridgeAddSubDeviceListActivity activity, Message msg) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (msg == null) {
            Logger2.logDebug(true, TAG, new Object[] {" handleDeviceChangedMsg parameter error"});
            return;
        }
        Serializable device = null;
        if (msg.obj instanceof Intent) {
            device = StringUtils2.getSafeSerializableExtra((Intent) msg.obj, "entity_key");
        }
        if (device instanceof AiLifeDeviceEntity) {
            AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) device;
            if (activity.bridgeDevice == null || !TextUtils.equals(activity.bridgeDevice.getDeviceId(), deviceEntity.getDeviceId())) {
                return;
            }
            List<ServiceEntity> services = deviceEntity.getServices();
            if (services != null) {
                // 蓝牙闲时蓝牙设备配置
                activity.parseBtIdle(services);
            }
        }
    }

    /**
     * Wraps the event intent in a MSG_DEVICE_DATA_CHANGED message, so the work runs in the handler
     * and not in the bus callback; other event names are ignored.
     */
    private void handleDeviceDataUpdate(String type, Intent intent) {
        if ("device_Data_Changed".equals(type)) {
            Message message = handler.obtainMessage(AddSubDeviceHandler.MSG_DEVICE_DATA_CHANGED);
            message.obj = intent;
            message.sendToTarget();
        }
    }

    /**
     * 蓝牙闲时蓝牙
     *
     * @param services services
     */
    public final void parseBtIdle(List<ServiceEntity> services) {
        // Checks every service, and for each one with ID "BTIdle" parses its data into a
        // DeviceBtIdleEntity and stores the value, so the last match wins. Example: services [A,
        // BTIdle=1, BTIdle=0] leave btIdle at 0. With no match, btIdle keeps its previous value,
        // which is -1 at start.
        Logger2.logInfo(true, TAG, new Object[] {"parseBtIdle"});
        if (services == null || services.isEmpty()) {
            Logger2.logWarn(true, TAG, new Object[] {"parseBtIdle services is empty"}); return;
        }
        for (ServiceEntity entity : services) {
            if (entity == null || !TextUtils.equals(entity.getServiceId(), "BTIdle")) {
                continue;
            }
            DeviceBtIdleEntity btIdleEntity = new DeviceBtIdleEntity();
            btIdleEntity.parseJsonData(entity.getData());
            btIdle = btIdleEntity.getBtIdle();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the close-exit animation when this page leaves, with no enter animation for the
        // page beneath.
        overridePendingTransition(0, R.anim.animation_close_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK that carries data closes this page, whatever the request code, so a
        // finished add flow also leaves the type list.
        if (data == null || resultCode != RESULT_OK) {
            Logger2.logWarn(true, TAG, new Object[] {"onActivityResult: intent is null or resultCode != RESULT_OK"});
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new StatusBarHelper().applyStatusBar(this, true, true, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_sub_device_list);
        // In dark mode with the magic window enabled and not on a landscape pad, the window draws
        // its own system bar backgrounds over a stable layout; otherwise the display mode follows
        // the dark-mode state.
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
        context = this;
        titleText = findViewById(R.id.common_title_text);
        titleBack = findViewById(R.id.common_title_back);
        deviceListView = findViewById(R.id.bridge_device_list);
        // new一个Handler，用来处理UI相关数据
        handler = new AddSubDeviceHandler(this);
        // The list is set up when there is no intent or when the extra is present; an intent
        // without the extra leaves the title text and the adapter unset.
        Intent intent = getIntent();
        Serializable deviceEntity = null;
        if (intent != null) {
            deviceEntity = StringUtils2.getSafeSerializableExtra(intent, "sendBridgeDeviceInfoKey");
            if (deviceEntity instanceof AiLifeDeviceEntity) {
                bridgeDevice = (AiLifeDeviceEntity) deviceEntity;
                // 设置网关支持接入的设备类型
                BridgeDeviceManager.setBridge(bridgeDevice);
                deviceId = bridgeDevice.getDeviceId();
                prodId = bridgeDevice.getProdId();
                // The supported types are looked up by the device-info product ID, not by prodId;
                // without device info the list stays null and the adapter receives null.
                DeviceInfoEntity deviceInfo = bridgeDevice.getDeviceInfo();
                if (deviceInfo != null) {
                    // 获取可接入的子设备列表
                    supportableDevices = BridgeDeviceManager.getBridgeSubclassSupportableDevices(deviceInfo.getProductId());
                }
                // 蓝牙闲时蓝牙
                parseBtIdle(bridgeDevice.getServices());
            }
        }
        // intent中没有网关设备时不初始化列表
        if (intent == null || deviceEntity != null) {
            // 标题名为: 添加子设备
            titleText.setText(getResources().getText(R.string.bridge_device_add_device));
            // 显示网关支持的子设备类型
            adapter = new AddSubDeviceAdapter(context, supportableDevices);
            deviceListView.setAdapter(adapter);
        }
        // 返回箭头的监听操作
        titleBack.setOnClickListener(clickListener);
        // Item taps are handled by BridgeItemClickListener, which is given this activity.
        deviceListView.setOnItemClickListener(new BridgeItemClickListener(this));
        // 订阅网关事件
        EventBus.register(eventListener, 0, "device_Data_Changed");
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no further device events are posted for this
        // page.
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Each resume requests the gateway's "BTIdle" property through DeviceController, with a
        // BtIdleResultCallback bound to this activity.
        super.onResume();
        // 蓝牙闲时蓝牙
        DeviceController.getInstance().getDevicePropertyFromMqtt(bridgeDevice, new BtIdleResultCallback(this), "BTIdle", false);
    }

    /**
     * Only the back arrow (common_title_back) closes the page; any other view ID is logged. A null
     * activity throws.
     */
    public static void onControlClick(DeviceBridgeAddSubDeviceListActivity activity, View view) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (view.getId() == R.id.common_title_back) {
            activity.finish();
        } else {
            Logger2.logWarn(true, TAG, new Object[] {"controlClick empty view"});
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }
}
