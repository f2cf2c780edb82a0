/*
 * Runs a timed scan for sub-devices of one product and lets the user pick one to hand on to
 * BluetoothMeshReadyActivity. onCreate reads the launch extras through initData, builds the list
 * and views, starts product-id discovery, a 60-second countdown timer and the radar animation, and
 * registers for device_Data_Changed events. Timer ticks, timer end, events and discovery callbacks
 * reach the screen only as numbered messages to UiHandler. That handler updates the countdown,
 * swaps to the result view, appends found devices or starts MAC discovery. currentMac and
 * selectedItem are shared by the click handler, restartDiscovery and message 1008 to track which
 * MAC discovery is running.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.DeviceImageLoader;
import cafebabe.MeshDeviceClickListener;
import cafebabe.MeshSubclassDeviceAppBarListener;
import cafebabe.WindowUtils;
import cafebabe.SubDeviceListItem;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.subdevice.adapter.SubclassDeviceListAdapter;
import com.huawei.smarthome.deviceadd.subdevice.entity.DeviceMacEntity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.view.RadarImageView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 查找具体设备页面
 *
 */
public class BluetoothMeshSubclassDeviceActivity extends BaseActivity
    implements SubclassDeviceListAdapter.ItemOnClickListener {
    /**
     * Log tag passed to every Logger2 call in this class.
     */
    public static final String B = BluetoothMeshSubclassDeviceActivity.class.getSimpleName();

    public Intent intent;
    public String proId;
    public String subDeviceName;
    public String iconPath;
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Read from the launch intent with 0 as default, and copied unchanged into the intent for the
     * ready screen.
     */
    public int discoveryMultiple;
    public int devicePin;
    public String serviceId;
    public SubclassDeviceListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Filled only by handleDeviceChanged; its size is the count shown when the scan ends.
     */
    public List<SubDeviceListItem> deviceList;
    public BaseResultCallback prodIdCallback;
    public BaseResultCallback macCallback;
    public UiHandler handler;
    public LinearLayout radarLayout;
    public RadarImageView radarView;
    public TextView tipsText;
    public TextView timeText;
    public TextView scanningText;
    public RelativeLayout scanResultLayout;
    public TextView scanNumText;
    public TextView notifyText;
    /**
     * Number of items added so far, used to give every item after the first a numbered suffix.
     */
    public int foundCount = 0;
    /**
     * Item clicked last; message 1008 reads it to start MAC discovery once the previous one has
     * stopped.
     */
    public SubDeviceListItem selectedItem;
    /**
     * MAC whose discovery is running, or null when none is, so the next click or restartDiscovery
     * knows whether to stop one first.
     */
    public String currentMac;

    /**
     * Turns messages from the timer, event listener and discovery callbacks into screen and
     * discovery updates on the activity passed in.
     */
    public static class UiHandler extends ObjectHandler {
        /**
         * Seconds left on screen; it is shown and then decremented, so the first tick shows 60 and
         * each later tick one less.
         */
        public int countdown = 60;
        public UiHandler(BluetoothMeshSubclassDeviceActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            BluetoothMeshSubclassDeviceActivity activity = (BluetoothMeshSubclassDeviceActivity)object;
            if (msg == null || activity == null) {
                Logger2.warn(true, B, " handleMessage parameter error");
                return;
            }
            switch (msg.what) {
                case 1001:
                    // Sent after each result on prodIdCallback.
                    DeviceManager.getInstance().clearControlSid();
                    break;
                case 1002:
                    activity.timeText.setText(activity.getString(
                        R.string.bridge_device_add_subclass_scanning_time, countdown));
                    countdown--;
                    break;
                // Sent when the timer finishes: hides the radar and scan texts and shows how many
                // devices were found.
                case 1003:
                    activity.radarView.stopScan();
                    activity.radarLayout.setVisibility(View.GONE);
                    activity.scanningText.setVisibility(View.GONE);
                    activity.tipsText.setVisibility(View.GONE);
                    activity.timeText.setVisibility(View.GONE);
                    activity.scanResultLayout.setVisibility(View.VISIBLE);
                    activity.scanNumText.setText(activity.getString(
                        R.string.homecommon_sdk_bridge_sub_bridge_scan_result, activity.deviceList.size()));
                    break;
                case 1007:
                    handleDeviceChanged(activity, msg);
                    break;
                case 1008:
                    // Sent after a MAC discovery stop reports back on macCallback; the new
                    // discovery uses prodIdCallback, so its result leads to 1001, not another
                    // 1008.
                    SubDeviceListItem selectedItem = activity.selectedItem;
                    BridgeDeviceManager.discoverMacSubclass(activity.prodIdCallback, selectedItem.deviceMac);
                    activity.currentMac = selectedItem.deviceMac;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs for 60 s with a 1 s interval, driving messages 1002 and 1003.
     */
    public CountDownTimer scanTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            handler.sendEmptyMessage(1002);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(1003);
        }
    };

    /**
     * Lets code holding only an activity reference call the instance restartDiscovery.
     */
    public static void restartDiscovery(BluetoothMeshSubclassDeviceActivity activity) {
        activity.restartDiscovery();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_device_scan_subclass_device);
        intent = getIntent();
        // Must run before the adapter is built, because the adapter is given the deviceList that
        // initData creates.
        initData();

        recyclerView = findViewById(R.id.add_device_scan_subclass_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubclassDeviceListAdapter(deviceList);
        /* 设置设备列表适配器事件监听 */
        adapter.setItemOnClickListener(this);
        recyclerView.setAdapter(adapter);

        radarLayout = findViewById(R.id.scan_radar_layout);
        radarView = findViewById(R.id.scan_radar);
        tipsText = findViewById(R.id.add_device_scan_subclass_tips);
        // Pads and phones get different tip strings, formatted with the app's locale.
        String tipsStr = WindowUtils.isPad() ? getString(R.string.scanning_tips_all_pad)
            : getString(R.string.scanning_tips_all_phone);
        tipsStr = String.format(LanguageUtil.getLocale(), tipsStr);
        tipsText.setText(tipsStr);

        timeText = findViewById(R.id.add_device_scan_subclass_time);
        scanningText = findViewById(R.id.add_device_scan_subclass_scanning_tv);
        scanResultLayout = findViewById(R.id.add_device_scan_subclass_scan_result);
        scanNumText = findViewById(R.id.add_device_scan_subclass_scan_num_tv);
        notifyText = findViewById(R.id.add_device_scan_subclass_notify_tv);
        notifyText.setOnClickListener(new MeshDeviceClickListener(this));
        HwAppBar hwAppBar = findViewById(R.id.hand_device_title);
        String title = getString(R.string.add_device_guide_pre_title, subDeviceName);
        hwAppBar.setTitle(title);
        hwAppBar.setAppBarListener(new MeshSubclassDeviceAppBarListener(this));
        BridgeDeviceManager.discoverProdIdSubclass(prodIdCallback, 1, proId);
        scanTimer.start();
        // Unregistered in onDestroy; events arriving meanwhile are turned into message 1007.
        EventBus.register(eventListener, 0, "device_Data_Changed");
        // Only FrameLayout parameters are resized to 160 dp square; other layout types keep their
        // size.
        if (timeText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timeText.getLayoutParams();
            params.width = WindowUtils.dpToPxWithContext(this, 160.0f);
            params.height = WindowUtils.dpToPxWithContext(this, 160.0f);
        }
        radarView.startScan(135);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling stop the listener and timer from posting more messages once
        // the activity is gone.
        EventBus.unregister(eventListener);
        scanTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any running MAC discovery and restarts discovery by product id.
        restartDiscovery();
    }

    /**
     * Called from onCreate and onNewIntent; a null intent finishes the activity and returns at
     * once. Each call creates a new handler, new callbacks and an empty device list.
     */
    public final void initData() {
        if (intent == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        this.proId = safeIntent.getStringExtra("proId");
        this.subDeviceName = safeIntent.getStringExtra("subDeviceName");
        Object object = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
        if (object instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity)object;
        }
        this.discoveryMultiple = safeIntent.getIntExtra("discoveryMultipleDevice", 0);
        this.devicePin = safeIntent.getIntExtra("devicePin", 0);
        this.serviceId = safeIntent.getStringExtra("serviceId");
        handler = new UiHandler(this);
        prodIdCallback = new ProdIdDiscoveryCallback();
        macCallback = new MacDiscoveryCallback();
        deviceList = new ArrayList<>(10);
        // With no product id iconPath is left unset, so items get whatever value it already had.
        if (!TextUtils.isEmpty(proId)) {
            iconPath = DeviceImageLoader.getDeviceIconUrlByRegion(proId, null, "iconB.png");
        }
    }

    /**
     * Hands the event intent to the handler as message 1007, where handleDeviceChanged reads it.
     */
    public EventBus.EventListener eventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            // Events without a name or an intent are dropped.
            if (event == null || TextUtils.isEmpty(event.name) || event.intent == null) {
                return;
            }
            String eventName = event.name;
            if (!TextUtils.isEmpty(eventName) && "device_Data_Changed".equals(eventName)) {
                Message message = handler.obtainMessage(1007);
                message.obj = event.intent;
                message.sendToTarget();
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent so initData reads its extras.
        this.intent = intent;
        initData();
    }

    /**
     * The stop uses prodIdCallback, so its result sends 1001 rather than starting a new MAC
     * discovery. Discovery by product id then restarts, passing 0 where onCreate passes 1.
     */
    public final void restartDiscovery() {
        if (currentMac != null) {
            BridgeDeviceManager.discoverStopSubclass(prodIdCallback, this.currentMac);
            currentMac = null;
        }
        BridgeDeviceManager.discoverProdIdSubclass(prodIdCallback, 0, proId);
    }

    /**
     * Every result, whatever its code, only posts message 1001.
     */
    public class ProdIdDiscoveryCallback implements BaseResultCallback {
        @Override
        public void onResult(int resultCode, String triggerMode, Object object) {
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * Every result posts 1008, which starts MAC discovery for selectedItem; onItemClick uses this
     * callback only when stopping a running MAC discovery.
     */
    public class MacDiscoveryCallback implements BaseResultCallback {
        @Override
        public void onResult(int resultCode, String triggerMode, Object object) {
            handler.sendEmptyMessage(1008);
        }
    }

    @Override
    public void onItemClick(SubDeviceListItem subclassDeviceListItem) {
        if (subclassDeviceListItem == null) {
            Logger2.error(true, B, "subclassDeviceListItem is null");
        } else {
            // With a discovery running, it is stopped first and the new one is started from
            // message 1008. With none, the clicked item's discovery starts at once.
            selectedItem = subclassDeviceListItem;
            if (currentMac != null) {
                BridgeDeviceManager.discoverStopSubclass(macCallback, currentMac);
                currentMac = null;
            } else {
                BridgeDeviceManager.discoverMacSubclass(prodIdCallback, subclassDeviceListItem.deviceMac);
                currentMac = subclassDeviceListItem.deviceMac;
            }
            // Carries the same extras this screen was launched with to the ready screen.
            Intent intent = new Intent();
            intent.putExtra("proId", proId);
            intent.putExtra("subDeviceName", subDeviceName);
            intent.putExtra("hiLinkDeviceEntity", deviceEntity);
            intent.putExtra("discoveryMultipleDevice", discoveryMultiple);
            intent.putExtra("devicePin", devicePin);
            intent.putExtra("serviceId", serviceId);
            intent.setClassName(getPackageName(), BluetoothMeshReadyActivity.class.getName());
            try {
                // Request code 1; onActivityResult does not check it.
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                Logger2.error(true, B, "activity not found error");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, a result code other than RESULT_OK, or a flag other than success
        // or cancel leaves this screen open.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            String resultFlag = data.getStringExtra("result_flag");
            if (TextUtils.equals(resultFlag, "success")
                || TextUtils.equals(resultFlag, "cancel")) {
                // Passes the same flag back to this screen's caller before finishing.
                Intent intent = new Intent();
                intent.putExtra("result_flag", resultFlag);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Each service with a scanned MAC adds one item named after the sub-device and shown with the
     * shared icon. Entities without services, and intents without an AiLifeDeviceEntity under
     * entity_key, add nothing.
     */
    public static void handleDeviceChanged(BluetoothMeshSubclassDeviceActivity activity, Message message) {
        if (message == null) {
            Logger2.error(true, B, " handleDeviceChangedMsg parameter error");
            return;
        }
        Serializable entityData = null;
        if (message.obj instanceof Intent) {
            entityData = StringUtils2.getSafeSerializableExtra((Intent) message.obj, "entity_key");
        }
        if (!(entityData instanceof AiLifeDeviceEntity)) {
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) entityData;
        List<ServiceEntity> services = entity.getServices();
        if (services == null) {
            return;
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity == null) {
                continue;
            }
            DeviceMacEntity deviceMacEntity = new DeviceMacEntity();
            // The MAC comes from parsing the service's data as JSON.
            deviceMacEntity.parseJsonData(serviceEntity.getData());
            if (deviceMacEntity.getScanDeviceMac() == null) {
                // A service without a scanned MAC is skipped, and the services after it in the
                // same entity are still handled.
                continue;
            }
            SubDeviceListItem item = new SubDeviceListItem();
            // The first item found gets the plain name; later ones get the name, "(" and then
            // appendIntString with foundCount and ")", so they are told apart.
            if (activity.foundCount > 0) {
                StringBuilder stringBuilder = new StringBuilder(24);
                stringBuilder.append(activity.subDeviceName).append("(");
                item.deviceName = StringUtils2.appendIntString(stringBuilder, activity.foundCount, ")");
            } else {
                item.deviceName = activity.subDeviceName;
            }
            activity.foundCount++;
            item.iconUrl = activity.iconPath;
            item.deviceMac = deviceMacEntity.getScanDeviceMac();
            activity.deviceList.add(item);
            // The adapter is given the list again after each added item.
            activity.adapter.setDeviceList(activity.deviceList);
        }
    }
}
