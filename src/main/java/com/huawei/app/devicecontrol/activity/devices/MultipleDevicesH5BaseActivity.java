/*
 * Hosts a web page in an OnDrawWebView for controlling several devices at once, and relays native
 * device, room and network events to that page as named callbacks. onCreate builds the page URL,
 * creates the JsonSink bridge with a UiMessageHandler, gives each device in the bridge's device
 * list a DeviceEventListener registered with BackgroundWorker, and subscribes eventListener to
 * EventBus. onDestroy undoes those registrations in the same order. Events reach the page either
 * through bridge.evaluate(buildCallback(...)) or through StringUtils2.putJsonResult with a
 * callback name. SoftInputResizer keeps the web view height in step with the visible window frame.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cafebabe.EventBus;
import cafebabe.JsonSink;
import cafebabe.WeakHandler;
import cafebabe.StringUtils2;
import cafebabe.BackgroundWorker;
import cafebabe.Logger2;
import cafebabe.DeviceChangeCallback;
import cafebabe.NetworkUtils2;
import cafebabe.LogMasker;
import cafebabe.ConnectionModeManager;
import cafebabe.WindowUtils;
import cafebabe.DestroyableBridge;
import cafebabe.AppContext2;
import cafebabe.StatusBarHelper;
import cafebabe.MultipleDevicesBackClickListener;
import cafebabe.ActivityCleaner;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import cafebabe.ScreenUtils;

public class MultipleDevicesH5BaseActivity extends BaseActivity {
    public static final String TAG = MultipleDevicesH5BaseActivity.class.getSimpleName();

    /**
     * When true, onBackPressed sends a "goBack" callback to the page instead of navigating
     * natively.
     */
    public boolean goBackPending;
    /**
     * Read from the "roomId" extra, defaulting to 0; it also stays 0 when the activity has no
     * intent.
     */
    public long roomId;
    public View loadingView;
    /**
     * Null until the first message with what == -1 inflates it; it is inflated only once.
     */
    public View noNetworkView;
    public OnDrawWebView webView;
    public String systemUrl;
    /**
     * Assigned near the end of onCreate, so it stays null if onCreate returns early because
     * systemUrl is missing.
     */
    public JsonSink bridge;
    public FrameLayout titleContainer;
    public FrameLayout tipContainer;
    public StatusBarHelper statusBarHelper;
    /**
     * Holds the value from LogMasker.convertToDip, while the title margin in onCreate uses the raw
     * pixel height.
     */
    public int statusBarHeight;
    /**
     * Keeps every listener registered in onCreate so that onDestroy can unregister each one.
     */
    public ArrayList<DeviceEventListener> deviceListeners = new ArrayList<>(0);

    /**
     * Maps an Integer in message.obj to a toast; a result of 0 or a payload that is not an Integer
     * shows nothing. For example, -2 gives device_control_fail, -41 gives device_is_controling,
     * -42 gives device_is_upgrading, and any other nonzero value such as -5 gives the modify-name
     * failure string.
     */
    public static void showControlResult(final MultipleDevicesH5BaseActivity activity, final Message message) {
        Object payload = message.obj;
        if (payload instanceof Integer) {
            int result = ((Integer) payload).intValue();
            if (result != 0) {
                if (result == -2) {
                    ToastUtil.showToast(AppContext2.getAppContext(), R.string.device_control_fail);
                } else if (result == -3) {
                    // For -3, the message depends on DataBaseApi.getNetworkInitState(): the
                    // initial-network string while it is false, and the cloud login failure once
                    // it is true.
                    if (!DataBaseApi.getNetworkInitState()) {
                        ToastUtil.showToast(AppContext2.getAppContext(), R.string.device_control_initial_network);
                    } else {
                        ToastUtil.showToast(AppContext2.getAppContext(), R.string.msg_cloud_login_fail);
                    }
                } else if (result != -41) {
                    if (result != -42) {
                        ToastUtil.showToast(AppContext2.getAppContext(), R.string.hw_otherdevices_setting_modify_name_fail);
                    } else {
                        ToastUtil.showToast(AppContext2.getAppContext(), R.string.device_is_upgrading);
                    }
                } else {
                    ToastUtil.showToast(AppContext2.getAppContext(), R.string.device_is_controling);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the cleanup runs with the activity already finishing.
        ActivityCleaner.cleanUp(this);
    }

    @Override
    public void onBackPressed() {
        if (!this.goBackPending) {
            OnDrawWebView onDrawWebView = this.webView;
            // A visibility of 0 means VISIBLE, so web history is used only while the page is
            // shown; after the no-network tip hides it, back leaves the activity.
            if (onDrawWebView.canGoBack() && onDrawWebView.getVisibility() == 0) {
                onDrawWebView.goBack();
                return;
            }
            // Timers are paused before finishing so the page stops running while the activity
            // closes.
            onDrawWebView.pauseTimers();
            finish();
            return;
        }
        // The page handles the back press itself; the activity stays open unless the page reacts.
        JsonSink jsonBridge = this.bridge;
        jsonBridge.evaluate(jsonBridge.buildCallback("goBack", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate and setContentView; applyTo runs
        // only on large screens.
        StatusBarHelper statusBarHelper2 = new StatusBarHelper();
        this.statusBarHelper = statusBarHelper2;
        statusBarHelper2.setup(this, true, true, false);
        if (WindowUtils.isLargeScreen(this)) {
            this.statusBarHelper.applyTo((Context) this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_devices_h5_base);
        this.webView = findViewById(R.id.multiple_devices_h5_base_webView);
        this.loadingView = findViewById(R.id.multiple_devices_h5_base_loading_progress);
        this.titleContainer = (FrameLayout) findViewById(R.id.multiple_devices_h5_base_title);
        this.tipContainer = (FrameLayout) findViewById(R.id.multiple_devices_h5_base_tip_layout);
        // When the height is positive, the raw pixel height becomes the title container's top
        // margin so the title sits below the status bar. This only happens when its layout params
        // are RelativeLayout.LayoutParams, and the other margins are kept.
        int statusBarHeight2 = ScreenUtils.getStatusBarHeight(this);
        if (statusBarHeight2 > 0) {
            this.statusBarHeight = LogMasker.convertToDip(this, statusBarHeight2);
            ViewGroup.LayoutParams rflp = this.titleContainer.getLayoutParams();
            if (rflp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rflp;
                layoutParams.setMargins(layoutParams.leftMargin, statusBarHeight2, layoutParams.rightMargin, layoutParams.bottomMargin);
                this.titleContainer.setLayoutParams(layoutParams);
            }
        }
        this.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.water_bg_color));
        Intent intent = getIntent();
        if (intent != null) {
            // systemUrl is required: without it the activity logs, finishes and returns. The
            // bridge, the listeners, the EventBus subscription and the resizer are then never
            // created.
            SafeIntent safeIntent = new SafeIntent(intent);
            this.systemUrl = safeIntent.getStringExtra("systemUrl");
            if (this.systemUrl == null) {
                Logger2.error(true, TAG, "mSystemUrl is null");
                finish();
                return;
            }
            this.roomId = safeIntent.getLongExtra("roomId", 0);
        }
        // The stored "key_h5_url" is used as-is only in debug mode and only when it is non-empty.
        // Otherwise the URL is the cloud H5 base followed by systemUrl; for example, base "B" and
        // systemUrl "/x" give "B/x".
        String finalUrl = DataBaseApi.getInternalStorage("key_h5_url");
        if (!(NetworkUtils2.isDebugMode(this) && !TextUtils.isEmpty(finalUrl))) {
            finalUrl = IotHostManager.getInstance().getCloudUrlH5() + this.systemUrl;
        } else {
            Logger2.error(true, TAG, "is not real url");
        }
        // The handler passed here receives the what-coded UI messages. The device list used for
        // listener registration comes from this bridge.
        this.bridge = new JsonSink(this, this.webView, finalUrl, new UiMessageHandler(this));
        List<AiLifeDeviceEntity> deviceList = this.bridge.getDeviceList();
        if (deviceList != null) {
            for (AiLifeDeviceEntity device : deviceList) {
                // Devices that are null or have a null product id get no listener. Each listener
                // is added to deviceListeners before it is registered under "DEVICE" and the
                // device id.
                if (device != null && device.getProdId() != null) {
                    DeviceEventListener deviceEventListener = new DeviceEventListener();
                    this.deviceListeners.add(deviceEventListener);
                    BackgroundWorker.getInstance().registerListener("DEVICE", device.getDeviceId(), deviceEventListener);
                }
            }
        }
        // Subscribes to seven event names. eventListener is initialised as a field, so it already
        // exists when this line runs.
        EventBus.register(this.eventListener, 2, "roomDeleted", "roomNameUpdated", "deviceMoved", "deviceNameUpdated", "device_Added", "bind_Device", "batch_DeviceDataChanged");
        // No reference is kept; the resizer stays alive through the layout listener it attaches to
        // the content view.
        new SoftInputResizer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that finished early in onCreate before the bridge was
        // created.
        DestroyableBridge destroyableBridge = this.bridge;
        if (destroyableBridge != null) {
            destroyableBridge.destroy();
        }
        Iterator<DeviceEventListener> it = this.deviceListeners.iterator();
        while (it.hasNext()) {
            BackgroundWorker.getInstance().unregisterListener(it.next());
        }
        EventBus.unregister(this.eventListener);
        StatusBarHelper helper = this.statusBarHelper;
        if (helper != null) {
            helper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.resumeTimers();
        JsonSink jsonBridge = this.bridge;
        // Timers resume first, then the page is told through an "onResume" callback with an empty
        // argument.
        jsonBridge.evaluate(jsonBridge.buildCallback("onResume", ""));
    }

    /**
     * A WeakHandler bound to the activity. handleMessage acts only when the target is a
     * MultipleDevicesH5BaseActivity and the message is non-null; unknown what values are ignored.
     */
    public static class UiMessageHandler extends WeakHandler {
        public UiMessageHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object target, Message msg) {
            Activity activity = (Activity) target;
            if (msg != null && activity instanceof MultipleDevicesH5BaseActivity) {
                MultipleDevicesH5BaseActivity multipleDevicesH5BaseActivity = (MultipleDevicesH5BaseActivity) activity;
                if (msg.what == 8) {
                    // A visibility of 8 means GONE: this hides the loading indicator.
                    multipleDevicesH5BaseActivity.loadingView.setVisibility(8);
                } else if (msg.what == 9) {
                    // Shows the loading indicator and adds a new title whose back button uses
                    // MultipleDevicesBackClickListener. Each such message adds one more title view
                    // to the container.
                    multipleDevicesH5BaseActivity.loadingView.setVisibility(0);
                    NewCustomTitle.Builder builder = new NewCustomTitle.Builder(multipleDevicesH5BaseActivity);
                    builder.style = NewCustomTitle.Style.EMUI_TEEN;
                    NewCustomTitle title = builder.build();
                    title.setBackClickListener(new MultipleDevicesBackClickListener(multipleDevicesH5BaseActivity));
                    title.setTitleSetting(8);
                    multipleDevicesH5BaseActivity.titleContainer.addView(title);
                } else if (msg.what == -1) {
                    // Shows the no-network tip, hides the loading indicator and the web view, and
                    // makes the title visible so the user can still go back.
                    if (multipleDevicesH5BaseActivity.noNetworkView == null) {
                        multipleDevicesH5BaseActivity.noNetworkView = multipleDevicesH5BaseActivity.getLayoutInflater().inflate(R.layout.no_network_h5, null);
                        multipleDevicesH5BaseActivity.tipContainer.addView(multipleDevicesH5BaseActivity.noNetworkView);
                    }
                    if (multipleDevicesH5BaseActivity.loadingView != null) {
                        multipleDevicesH5BaseActivity.loadingView.setVisibility(8);
                    }
                    multipleDevicesH5BaseActivity.webView.setVisibility(8);
                    multipleDevicesH5BaseActivity.titleContainer.setVisibility(0);
                } else if (msg.what == 10) {
                    MultipleDevicesH5BaseActivity.showControlResult(multipleDevicesH5BaseActivity, msg);
                }
            }
        }
    }

    /**
     * Resizes the web view to the visible window frame, e.g. when the soft keyboard is shown.
     */
    public static class SoftInputResizer {
        /**
         * Changes the web view height to follow the visible window frame.
         */
        public MultipleDevicesH5BaseActivity activity;
        /**
         * Starts at 0, so the first layout pass always sets the height.
         */
        public int lastBottom;
        public View contentView;

        public SoftInputResizer(MultipleDevicesH5BaseActivity activity2) {
            this.activity = activity2;
            // Uses the first child of android.R.id.content, which is the root of the inflated
            // layout. If it is null, no listener is attached and nothing is resized.
            this.contentView = ((FrameLayout) activity2.findViewById(android.R.id.content)).getChildAt(0);
            View view = this.contentView;
            if (view != null) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SoftInputResizer.this.resize();
                    }
                });
            }
        }

        private void resize() {
            Rect r = new Rect();
            this.contentView.getWindowVisibleDisplayFrame(r);
            int bottom = r.bottom;
            // requestLayout triggers another global layout pass. Acting only when bottom changes
            // stops a repeating loop of layout requests.
            if (bottom != this.lastBottom) {
                MultipleDevicesH5BaseActivity multipleDevicesH5BaseActivity = this.activity;
                // The height becomes the frame's bottom coordinate; for example, if the keyboard
                // moves bottom from 2340 to 1400, the web view becomes 1400 px tall.
                multipleDevicesH5BaseActivity.webView.getLayoutParams().height = bottom;
                this.activity.webView.requestLayout();
                this.lastBottom = bottom;
            }
        }
    }

    /**
     * An inner class, so it reaches the enclosing activity's bridge. One instance is created per
     * device registered in onCreate.
     */
    public class DeviceEventListener implements DeviceChangeCallback {
        public DeviceEventListener() {
        }

        @Override
        public void onDeviceRemoved(AiLifeDeviceEntity device) {
            // Sends {"deviceId","status"} to deviceStateChangedCallback. The status is "deleted"
            // when isDeleted() is true, and otherwise the device's own status.
            if (device != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceId", (Object) device.getDeviceId());
                if (device.isDeleted()) {
                    jsonObject.put("status", (Object) "deleted");
                    LogMasker.maskId(device.getDeviceId());
                } else {
                    jsonObject.put("status", (Object) device.getStatus());
                }
                StringUtils2.putJsonResult(jsonObject, MultipleDevicesH5BaseActivity.this.bridge, "deviceStateChangedCallback");
            }
        }

        @Override
        public void onDeviceUpdated(AiLifeDeviceEntity device) {
            if (device != null) {
                // Sends one deviceEventCallback per non-null service. The JSON is built by
                // concatenation with data inserted unquoted, so data must already be JSON text.
                // For example, sid s1, device d1 and data {"on":1} give
                // {"sid":"s1","deviceId":"d1","data":{"on":1}}.
                List<ServiceEntity> services = device.getServices();
                if (services != null && !services.isEmpty()) {
                    for (ServiceEntity service : services) {
                        if (service != null) {
                            JsonSink jsonSink = MultipleDevicesH5BaseActivity.this.bridge;
                            jsonSink.evaluate(jsonSink.buildCallback("deviceEventCallback", "{\"sid\":\"" + service.getServiceId() + "\",\"deviceId\":\"" + device.getDeviceId() + "\",\"data\":" + service.getData() + "}"));
                        }
                    }
                }
            }
        }

        @Override
        public void onRefresh() {
            if (MultipleDevicesH5BaseActivity.this.bridge != null) {
                // The connection mode is sent as a decimal string in an "onNetworkChanged"
                // callback; nothing is sent while the bridge is null.
                int commType = ConnectionModeManager.getInstance().getConnectionMode();
                JsonSink jsonBridge = MultipleDevicesH5BaseActivity.this.bridge;
                jsonBridge.evaluate(jsonBridge.buildCallback("onNetworkChanged", commType + ""));
            }
        }
    }

    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            String batchData;
            // Events with no name are dropped. The payload is read from the "entity_key" extra and
            // stays null when the event carries no intent.
            if (event == null || TextUtils.isEmpty(event.name)) {
                return;
            }
            Serializable serializable = null;
            if (event.intent != null) {
                serializable = StringUtils2.getSafeSerializableExtra(event.intent, "entity_key");
            }
            String name = event.name;
            if (TextUtils.isEmpty(name)) {
                Logger2.warn(true, MultipleDevicesH5BaseActivity.TAG, "eventbus, action = ", name);
                return;
            }
            // A batch payload must be a non-empty String. It is wrapped as {"SERVICE": data} and
            // sent to batchDeviceDataCallback.
            if (TextUtils.equals(name, "batch_DeviceDataChanged")) {
                if (serializable instanceof String) {
                    batchData = (String) serializable;
                } else {
                    batchData = null;
                }
                if (TextUtils.isEmpty(batchData)) {
                    Logger2.warn(true, MultipleDevicesH5BaseActivity.TAG, "bathDeviceData is empty");
                    return;
                }
                JSONObject json = StringUtils2.newJsonPair("SERVICE", batchData);
                StringUtils2.putJsonResult(json, MultipleDevicesH5BaseActivity.this.bridge, "batchDeviceDataCallback");
            } else {
                // Every other event needs an AiLifeDeviceEntity payload; without one it is logged
                // and dropped.
                AiLifeDeviceEntity changeEntity = serializable instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) serializable : null;
                if (TextUtils.isEmpty(name) || changeEntity == null) {
                    Logger2.warn(true, MultipleDevicesH5BaseActivity.TAG, "onEvent action empty or changeEntity null");
                    return;
                }
                // Converts the event name to a type code. Unmatched names keep -1 and send
                // nothing.
                int eventType = -1;
                switch (name) {
                    case "roomDeleted":
                        eventType = 0;
                        break;
                    case "deviceMoved":
                        eventType = 1;
                        break;
                    case "roomNameUpdated":
                        eventType = 2;
                        break;
                    case "device_Added":
                        eventType = 3;
                        break;
                    case "bind_Device":
                        eventType = 4;
                        break;
                    case "deviceNameUpdated":
                        eventType = 5;
                        break;
                    default:
                        break;
                }
                // Room events need a device id. A null room id becomes 0 and a null room name
                // becomes "", so device d1 with neither gives
                // {"deviceId":"d1","roomId":0,"roomName":""}.
                if (eventType == 0 || eventType == 1 || eventType == 2) {
                    String deviceId = changeEntity.getDeviceId();
                    if (deviceId != null) {
                        Long finalRoomId = changeEntity.getRoomId();
                        String finalRoomName = changeEntity.getRoomName();
                        if (finalRoomName == null) {
                            finalRoomName = "";
                        }
                        long id = 0;
                        if (finalRoomId != null) {
                            id = finalRoomId.longValue();
                        }
                        JSONObject json2 = StringUtils2.newJsonPair("deviceId", deviceId);
                        json2.put("roomId", (Object) Long.valueOf(id));
                        json2.put("roomName", (Object) finalRoomName);
                        StringUtils2.putJsonResult(json2, MultipleDevicesH5BaseActivity.this.bridge, "deviceRoomChangedCallback");
                    }
                } else if (eventType == 3 || eventType == 4) {
                    JSONObject json3 = new JSONObject();
                    json3.put("deviceId", (Object) changeEntity.getDeviceId());
                    json3.put("productId", (Object) changeEntity.getProdId());
                    json3.put("status", (Object) "added");
                    StringUtils2.putJsonResult(json3, MultipleDevicesH5BaseActivity.this.bridge, "deviceStateChangedCallback");
                } else if (eventType == 5) {
                    // Name updates need a device id and send the entity's current device name to
                    // deviceNameChangedCallback.
                    String deviceId2 = changeEntity.getDeviceId();
                    if (deviceId2 != null) {
                        JSONObject json4 = StringUtils2.newJsonPair("deviceId", deviceId2);
                        json4.put("deviceName", (Object) changeEntity.getDeviceName());
                        StringUtils2.putJsonResult(json4, MultipleDevicesH5BaseActivity.this.bridge, "deviceNameChangedCallback");
                    }
                }
            }
        }
    };
}
