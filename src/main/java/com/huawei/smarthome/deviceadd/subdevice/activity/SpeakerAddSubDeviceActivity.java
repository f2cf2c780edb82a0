/*
 * Runs a one-minute scan for sub-devices of a bridge device passed in the launch intent, lists
 * what the bridge reports, and asks the bridge to bind the rows the user checks. onCreate starts
 * discovery, a 60-second timer and an event subscription. Results arrive as "device_Data_Changed"
 * events, which handleEvent forwards to UiHandler so that parsing runs in handleMessage.
 * handleDeviceChangedMessage reads the bridge's "devList", "addDevice" and "BTIdle" services to
 * fill the list, tally bind results and store a busy state. The public fields are shared state
 * that the static helpers and the handler read and write, so initData must run before the timer,
 * callbacks or handler are used.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;
import cafebabe.WeakHandler;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.DeviceController;
import cafebabe.AppLogger;
import cafebabe.DeviceImageLoader;
import cafebabe.ListUtils;
import cafebabe.DeviceTypeManager;
import cafebabe.SubDeviceListItem;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.bridge.DeviceBtIdleEntity;
import com.huawei.smarthome.common.entity.servicetype.bridge.DeviceDiscoveryEntity;
import com.huawei.smarthome.common.entity.servicetype.bridge.DeviceDiscoveryListEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.subdevice.adapter.DiscoverySubDeviceListAdapter;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 中枢扫描子设备弹出页.
 *
 */
public class SpeakerAddSubDeviceActivity extends BaseActivity
    implements DiscoverySubDeviceListAdapter.OnItemCheckedListener, DiscoverySubDeviceListAdapter.OnSelectChangedListener {
    public static final String TAG = SpeakerAddSubDeviceActivity.class.getSimpleName();

    /**
     * 刷新添加按钮状态.
     */
    private static final int MSG_UPDATE_CATEGORY_LIST = 1008;

    /**
     * Dispatches the activity's messages by msg.what; the activity arrives as the owner argument
     * and each case works on its public fields. countdownSeconds is the next value the scan label
     * shows, and a rescan in controlClick resets it to 60.
     */
    public static class UiHandler extends WeakHandler {
        // 倒计时
        public int countdownSeconds = 60;

        public UiHandler(SpeakerAddSubDeviceActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Object owner, Message msg) {
            SpeakerAddSubDeviceActivity activity = (SpeakerAddSubDeviceActivity) owner;
            // A missing owner or message is logged and dropped, so the cases below need no null
            // check of their own for the activity.
            if (msg == null || activity == null) {
                AppLogger.warn(true, TAG, new Object[] {" handleMessage parameter error"});
                return;
            }
            switch (msg.what) {
                // Posted by DiscoverCallback whenever a discover request, start or stop, reports
                // back; the only effect is clearing DeviceManager's control sid.
                case MSG_SCANNED_DEVICE:
                    DeviceManager.getInstance().clearControlSid();
                    break;
                // Shows the current value, then lowers it, so successive ticks of scanTimer read
                // 60, 59, 58 and so on.
                case MSG_UPDATE_TIME:
                    activity.scanTimeText.setText(activity.getString(R.string
                        .bridge_device_add_subclass_scanning_time, countdownSeconds));
                    countdownSeconds--;
                    break;
                // Reached when scanTimer finishes and also right after an add request is sent, so
                // the scan is stopped before binding starts.
                case MSG_COUNT_DOWN_FINISH:
                    SpeakerAddSubDeviceActivity.onScanFinished(activity); // 倒计时结束，停止扫描并刷新结果
                    break;
                // obj carries the event Intent that handleEvent placed there.
                case MSG_RECEIVE_PARSE_RESULT_INFO:
                    SpeakerAddSubDeviceActivity.handleDeviceChangedMessage(activity, msg);
                    break;
                // Shows the circular, non-cancelable binding dialog and arms a timeout of 65
                // seconds per device in the request; with 3 devices MSG_FAIL_BIND_SUB_DEVICE fires
                // after 195000 ms unless it is removed first.
                case MSG_SHOW_ADD_DEVICE_PROGRESS_DIALOG:
                    if (activity.dialogBuilder == null) {
                        activity.dialogBuilder = new CustomDialog.Builder(activity);
                        activity.dialogBuilder.cancelable = false;
                        activity.dialogBuilder.style = CustomDialog.Style.CIRCLE;
                    }
                    // The builder is created once, but this "1 of N" text is set on every show.
                    // Later progress goes through bindingText in the add-result handling.
                    activity.dialogBuilder.message = String.format(Locale.ROOT, activity.getString(
                            com.huawei.smarthome.homecommon.R.string.bridge_add_sub_binding_tip), String.valueOf(1),
                        String.valueOf(activity.discoveredDevices.size()));
                    // Also writes the text into bindingText when the builder already holds that
                    // view, because progressDialog is created only once and then reused for later
                    // requests.
                    if (activity.dialogBuilder.bindingText != null) {
                        activity.dialogBuilder.bindingText.setText(activity.dialogBuilder.message);
                    }
                    // Created lazily once and kept for every later add attempt in this activity.
                    if (activity.progressDialog == null) {
                        activity.progressDialog = activity.dialogBuilder.create();
                    }
                    if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }
                    // 通过延迟消息结束弹窗
                    activity.handler.sendEmptyMessageDelayed(MSG_FAIL_BIND_SUB_DEVICE,
                        activity.discoveredDevices.size() * DELAY_UPDATE_ACTIVITY);
                    break;
                // Posted by AddDeviceCallback when the add request itself returns a nonzero code:
                // the timeout is cancelled and the dialog closed, but the activity stays open so
                // the user can try again.
                case MSG_SEND_BIND_SUB_DEVICE_FAIL:
                    AppLogger.info(true, TAG, new Object[] {"MSG_SEND_BIND_SUB_DEVICE_FAIL"});
                    ToastUtil.showToastById(R.string.IDS_common_modify_failed);
                    activity.handler.removeMessages(MSG_FAIL_BIND_SUB_DEVICE);
                    activity.dismissProgressDialog();
                    break;
                // Binding timeout: finishBinding reports what was bound so far; with zero
                // successes it only shows a failure toast and keeps the screen.
                case MSG_FAIL_BIND_SUB_DEVICE:
                    AppLogger.info(true, TAG, new Object[] {"MSG_FAIL_BIND_SUB_DEVICE"});
                    activity.finishBinding();
                    break;
                // Posted after checks change or a scan ends so the OK button and the title count
                // are recomputed.
                case MSG_UPDATE_CATEGORY_LIST:
                    AppLogger.info(true, TAG, new Object[] {"MSG_REFRESH_ADD_BUTTON_STATUS"});
                    activity.refreshAddButtonStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Intent
     */
    public Intent launchIntent;

    /**
     * Bridge device from the launch intent; its id is compared with incoming event entities and it
     * is the target of the addDevice request. Stays null on first launch if the extra is missing
     * or of another type, and then every event is ignored.
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * Created in initData; scanTimer, both callbacks and the static helpers post through it, so it
     * has to exist before scanTimer.start().
     */
    public UiHandler handler;

    public TextView scanTimeText;
    public TextView checkTitleNameText;
    public TextView scanStatusText;

    public LinearLayout rediscoverLayout;
    public ImageView rediscoverImage;
    public TextView rediscoverText;

    public RelativeLayout listContainer;
    public RelativeLayout emptyContainer;
    public LinearLayout okContainer;
    public LinearLayout selectAllContainer;
    public ImageView selectAllImage;
    public TextView selectAllText;
    /**
     * Rows shown by deviceAdapter; appended by devList events, cleared on rescan, and kept unique
     * by deviceSn.
     */
    public ArrayList<SubDeviceListItem> subDeviceList;
    public DiscoverySubDeviceListAdapter deviceAdapter;

    /**
     * 只显示该产品Id的子设备.
     */
    public String productFilterId;
    /**
     * Per product id, how many earlier rows of that product exist, used as a name suffix: 0 for
     * the first row, 1 for the second, and so on.
     */
    public Map<String, Integer> productCountMap;
    /**
     * Devices sent in the latest addDevice request; result events mark entries with
     * CODE_ADD_DEVICE_SUCCESS, and its size is the total used in progress text and completion
     * checks.
     */
    public List<DeviceDiscoveryEntity> discoveredDevices;
    /**
     * Serial numbers the latest request's results reported as failed; an sn later reported as
     * success leaves the list.
     */
    public List<String> failedSnList;
    /**
     * Kept so the binding dialog can be reused and its bindingText reached for progress updates.
     */
    public CustomDialog.Builder dialogBuilder;
    public CustomDialog progressDialog;

    /**
     * Per-device binding timeout, multiplied by the number of devices in a request.
     */
    private static final long DELAY_UPDATE_ACTIVITY = 65 * 1000;
    /**
     * Scan length for scanTimer, which ticks every TIME_INTERVAL; it matches countdownSeconds
     * starting at 60.
     */
    private static final long DELAY_TIME = 60 * 1000;
    private static final long TIME_INTERVAL = 1000;
    /**
     * Message codes handled in UiHandler.handleMessage.
     */
    private static final int MSG_UPDATE_TIME = 1002;
    private static final int MSG_COUNT_DOWN_FINISH = 1003;
    private static final int MSG_SCANNED_DEVICE = 1001;
    private static final int MSG_RECEIVE_PARSE_RESULT_INFO = 1004;
    private static final int MSG_SHOW_ADD_DEVICE_PROGRESS_DIALOG = 1005;
    private static final int MSG_SEND_BIND_SUB_DEVICE_FAIL = 1006;
    private static final int MSG_FAIL_BIND_SUB_DEVICE = 1007;
    /**
     * Error code a result entry must carry to count as bound; any other value counts as failed.
     */
    private static final int CODE_ADD_DEVICE_SUCCESS = 1;

    /**
     * Both the discovery start and stop requests report through this callback.
     */
    public BaseResultCallback discoverCallback;
    /**
     * Reports only request-level failure; per-device outcomes arrive later as addDevice service
     * events.
     */
    public BaseResultCallback addDeviceCallback;

    /**
     * Routes the screen's button clicks to the static controlClick, which tells the views apart by
     * id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                controlClick(SpeakerAddSubDeviceActivity.this, view);
            }
        }
    };

    /**
     * Each tick posts MSG_UPDATE_TIME and the end posts MSG_COUNT_DOWN_FINISH, so the label update
     * and the scan stop both run in the handler.
     */
    public CountDownTimer scanTimer = new CountDownTimer(DELAY_TIME, TIME_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            handler.sendEmptyMessage(MSG_UPDATE_TIME);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
        }
    };

    /**
     * When true, the next select-all click checks every row; updateSelectAllState sets it false
     * when no row is null or unchecked, an empty list included.
     */
    public boolean allSelected;
    /**
     * Last BTIdle value from the bridge; values 1 and 2 block the OK button and pick a tip in
     * showBusyToast.
     */
    public int busyState;

    /**
     * Builds the screen in its scanning state with OK disabled, then starts discovery, the
     * 60-second timer and the event subscription that delivers results.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speaker_add_sub_device);
        launchIntent = getIntent();
        // Must come before the adapter and scanTimer.start(): it creates subDeviceList, the
        // handler and the callbacks they use.
        initData();

        checkTitleNameText = findViewById(R.id.activity_speaker_add_sub_device_check_title_name);
        scanTimeText = findViewById(R.id.activity_speaker_add_sub_device_scan_time);
        scanStatusText = findViewById(R.id.activity_speaker_add_sub_device_scan_status);

        rediscoverLayout = findViewById(R.id.activity_sub_device_check_select_re_discover);
        rediscoverImage = findViewById(R.id.activity_sub_device_check_select_re_discover_image);
        rediscoverText = findViewById(R.id.activity_sub_device_check_select_re_discover_text);
        rediscoverLayout.setOnClickListener(clickListener);

        listContainer = findViewById(R.id.activity_speaker_add_sub_device_list_container);
        emptyContainer = findViewById(R.id.activity_speaker_add_sub_device_empty_container);

        okContainer = findViewById(R.id.activity_speaker_add_sub_device_check_title_ok_container);

        selectAllImage = findViewById(R.id.activity_speaker_add_sub_device_check_select_all_image);
        selectAllText = findViewById(R.id.activity_speaker_add_sub_device_check_select_all_name);
        okContainer.setOnClickListener(clickListener);
        // 0.38 alpha is the disabled look used across this screen; OK stays off until
        // refreshAddButtonStatus finds a checked row.
        okContainer.setAlpha(0.38f);
        okContainer.setEnabled(false);
        LinearLayout softKeyBack = findViewById(R.id.activity_speaker_add_sub_device_check_back);
        softKeyBack.setOnClickListener(clickListener);
        selectAllContainer = findViewById(R.id.activity_speaker_add_sub_device_check_select_all);
        selectAllContainer.setOnClickListener(clickListener);
        HwButton emptyReScan = findViewById(R.id.activity_speaker_add_sub_device_empty_rescan);
        emptyReScan.setOnClickListener(clickListener);

        RecyclerView recycler = findViewById(R.id.activity_speaker_add_sub_device_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // 设置和刷新recyclerview数据
        deviceAdapter = new DiscoverySubDeviceListAdapter(subDeviceList);
        // With addButton true, row taps toggle the checkbox in onItemChecked instead of adding the
        // device directly.
        deviceAdapter.addButton = true;
        deviceAdapter.onItemCheckedListener = this;
        deviceAdapter.onSelectChangedListener = this;
        recycler.setAdapter(deviceAdapter);

        // The list area shows while scanning even with no rows; the empty view only appears when a
        // scan ends with none.
        updateListVisibility(true);
        setScanningState(true);
        // 当列表数据为空时，必须禁用，当列表数据不为空时，必须启用，而且和已选个数以及总个数无关
        updateSelectAllEnabled();

        // 扫描中枢子设备
        BridgeDeviceManager.discoverSubDevice(discoverCallback, 1);
        // Flag 1 starts discovery; stopSubDeviceDiscovery sends 0.
        scanTimer.start();
        // 监听设备与服务数据的更新通知
        EventBus.register(deviceChangeListener, 0, "device_Data_Changed");
    }

    /**
     * Closes the dialog, stops event delivery and the timer, and drops a pending bind timeout so
     * finishBinding is not run after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        EventBus.unregister(deviceChangeListener);
        scanTimer.cancel();
        if (handler != null) {
            handler.removeMessages(MSG_FAIL_BIND_SUB_DEVICE);
        }
    }

    /**
     * A new launch intent reruns initData, which replaces the bridge, the filter, the handler, the
     * callbacks, the lists and the count map.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchIntent = intent;
        initData();
    }

    /**
     * Stops bridge discovery when leaving by the system back action; the on-screen back button
     * does the same in controlClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSubDeviceDiscovery();
    }

    /**
     * Reads the bridge entity and optional product filter from launchIntent and resets the shared
     * state to new, empty collections. A null intent finishes the activity; an entity extra that
     * is missing or of another type leaves deviceEntity and the manager's bridge untouched.
     */
    public final void initData() {
        if (launchIntent == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(launchIntent);
        Serializable serializable = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
        if (serializable instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) serializable;
            BridgeDeviceManager.setBridge(deviceEntity);
        }

        // A null or empty proId turns off product filtering in handleDeviceChangedMessage.
        productFilterId = safeIntent.getStringExtra("proId");
        handler = new UiHandler(this);
        discoverCallback = new DiscoverCallback();
        addDeviceCallback = new AddDeviceCallback();
        subDeviceList = new ArrayList<>(10);
        failedSnList = new ArrayList<>(10);
        productCountMap = new HashMap<>(10);
        discoveredDevices = new ArrayList<>(10);
        // The select-all control starts by offering to check everything.
        allSelected = true;
    }

    /**
     * Handles clicks by view id: rescan, add the checked rows, back, and the select-all toggle;
     * any other id is only logged.
     */
    public static void controlClick(SpeakerAddSubDeviceActivity activity, View view) {
        // Rescan clears rows, counts and selection UI, then restarts the timer and discovery only
        // when both the timer and the handler exist.
        if (view.getId() == R.id.activity_sub_device_check_select_re_discover
            || view.getId() == R.id.activity_speaker_add_sub_device_empty_rescan) {
            activity.setScanningState(true);
            activity.updateListVisibility(true);
            activity.subDeviceList.clear();
            activity.productCountMap.clear();
            activity.updateSelectAllEnabled();
            // Hands the now empty list to the adapter so old rows disappear at once.
            activity.deviceAdapter.addSubclassDeviceList(activity.subDeviceList);
            activity.refreshAddButtonStatus();
            // The timer is cancelled before it restarts and countdownSeconds goes back to 60, so
            // the label counts down from the top again.
            if (activity.scanTimer != null && activity.handler != null) {
                activity.scanTimer.cancel();
                activity.handler.countdownSeconds = 60;
                activity.scanTimer.start();
                BridgeDeviceManager.discoverSubDevice(activity.discoverCallback, 1);
            }
            activity.scanStatusText.setText(activity.getString(R.string.scaning));
        } else if (view.getId() == R.id.activity_speaker_add_sub_device_check_title_ok_container) {
            // While the bridge reports busy state 1 or 2, the add request is refused and a tip is
            // shown.
            if (activity.busyState == 1 || activity.busyState == 2) {
                activity.showBusyToast();
                return;
            }
            if (activity.subDeviceList == null) {
                AppLogger.warn(true, TAG, new Object[] {"addDevices mScanSubclassList is null"});
                return;
            }
            // Each request starts fresh failure tracking and a new discoveredDevices list, which
            // countBoundDevices and the progress text then measure.
            activity.failedSnList.clear();
            activity.discoveredDevices = new ArrayList<>(activity.subDeviceList.size());
            for (SubDeviceListItem item : activity.subDeviceList) {
                // Added or unchecked rows are skipped and only productId and sn go into the
                // request; rows A checked, B added, C unchecked send only A.
                if (item == null || item.isAdded) {
                    continue;
                }
                if (!item.isChecked) {
                    continue;
                }
                DeviceDiscoveryEntity discoveredItem = new DeviceDiscoveryEntity();
                discoveredItem.setProductId(item.productId);
                discoveredItem.setSn(item.deviceSn);
                activity.discoveredDevices.add(discoveredItem);
            }
            // With nothing to add, no request is sent and no dialog shown.
            if (activity.discoveredDevices.isEmpty()) {
                AppLogger.info(true, TAG, new Object[] {"addDevices add device list isEmpty"});
                return;
            }
            // The bridge gets the list under devList through its addDevice property.
            Map<String, Object> params = ListUtils.newHashMap();
            params.put("devList", activity.discoveredDevices);
            DeviceController.getInstance().modifyDeviceProperty2(activity.deviceEntity,
                "addDevice", params, activity.addDeviceCallback);
            // Shows the progress dialog and its timeout, then ends the scan at once so no new rows
            // arrive while binding.
            activity.handler.sendEmptyMessage(MSG_SHOW_ADD_DEVICE_PROGRESS_DIALOG);
            activity.handler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
        } else if (view.getId() == R.id.activity_speaker_add_sub_device_check_back) {
            // Discovery is stopped before leaving, as in onBackPressed.
            activity.stopSubDeviceDiscovery();
            activity.finish();
        } else if (view.getId() == R.id.activity_speaker_add_sub_device_check_select_all) {
            // 先设置列表全选或者取消全选，再切换全选状态，最后adapter全面更新
            for (SubDeviceListItem item : activity.subDeviceList) {
                if (item != null) {
                    // Each row takes the current flag first and the flag flips after; from true,
                    // every row gets checked and the control then offers deselect all.
                    item.isChecked = activity.allSelected;
                }
            }
            activity.allSelected = !activity.allSelected;
            activity.updateSelectAllText();
            activity.refreshAddButtonStatus();
            // Redraws every row from the updated list.
            activity.deviceAdapter.addSubclassDeviceList(activity.subDeviceList);
        } else {
            AppLogger.warn(true, TAG, new Object[] {"controlClick empty view"});
        }
    }

    /**
     * Ends a scan: stops discovery and the scanning look, then either shows the row count and
     * refreshes OK, or switches to the empty view with OK disabled.
     */
    public static void onScanFinished(SpeakerAddSubDeviceActivity activity) {
        activity.stopSubDeviceDiscovery();
        activity.setScanningState(false);
        if (activity.subDeviceList != null && !activity.subDeviceList.isEmpty()) {
            activity.scanStatusText.setText(
                activity.getString(R.string.homecommon_sdk_bridge_sub_bridge_scan_result,
                    activity.subDeviceList.size()));
            // The OK button state is refreshed through the handler rather than inline.
            activity.handler.sendEmptyMessage(MSG_UPDATE_CATEGORY_LIST);
            activity.deviceAdapter.addButton = true;
            activity.deviceAdapter.notifyDataSetChanged();
        } else {
            activity.scanStatusText.setText(activity.getString(R.string.find_nodevices_status));
            activity.updateListVisibility(false);
            activity.okContainer.setAlpha(0.38f);
            activity.okContainer.setEnabled(false);
        }
    }

    /**
     * Parses one device_Data_Changed intent. Only an entity whose id equals the bridge's id is
     * used; each of its services is handled by id: devList adds rows, addDevice tallies bind
     * results and decides whether to finish, BTIdle stores the busy state.
     */
    public static void handleDeviceChangedMessage(SpeakerAddSubDeviceActivity activity, Message msg) {
        if (msg == null) {
            AppLogger.error(true, TAG, new Object[] {" handleDeviceChangedMessage parameter error"});
            return;
        }
        String deviceId = "";
        // Anything other than an Intent carrying an AiLifeDeviceEntity under entity_key is
        // ignored.
        if (msg.obj instanceof Intent) {
            Intent intent = (Intent) msg.obj;
            Serializable serializable = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
            if (serializable instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity entity = (AiLifeDeviceEntity) serializable;
                AiLifeDeviceEntity deviceInfoEntity = activity.deviceEntity;
                // Without a bridge entity no event can be matched.
                if (deviceInfoEntity == null) {
                    return;
                }
                deviceId = deviceInfoEntity.getDeviceId();
                if (TextUtils.equals(deviceId, entity.getDeviceId())) {
                    List<ServiceEntity> serviceEntityList = entity.getServices();
                    if (serviceEntityList != null) {
                        AppLogger.info(true, TAG, new Object[] {"parseService"});
                        if (!serviceEntityList.isEmpty()) {
                            for (ServiceEntity serviceEntity : serviceEntityList) {
                                if (serviceEntity == null) {
                                    continue;
                                }
                                AppLogger.info(true, TAG, new Object[] {"serviceEntity = ", serviceEntity});
                                // devList: each reported device becomes a row unless it is
                                // filtered out, malformed, already listed, or has no help entity
                                // in DeviceListManager.
                                if (TextUtils.equals(serviceEntity.getServiceId(), "devList")) {
                                    String data = serviceEntity.getData();
                                    DeviceDiscoveryListEntity listEntity = new DeviceDiscoveryListEntity();
                                    listEntity.parseJsonData(data);
                                    List<DeviceDiscoveryEntity> discoveredDeviceList
                                        = listEntity.getDeviceList();
                                    for (DeviceDiscoveryEntity discoveredDevice : discoveredDeviceList) {
                                        if (discoveredDevice == null) {
                                            continue;
                                        }
                                        String productId = discoveredDevice.getProductId();
                                        // With a product filter set, devices of other products are
                                        // dropped.
                                        if (!TextUtils.isEmpty(activity.productFilterId)
                                            && !TextUtils.equals(activity.productFilterId, productId)) {
                                            continue;
                                        }
                                        String deviceSn = discoveredDevice.getSn();
                                        // A row needs an sn and a product id of exactly four
                                        // characters.
                                        if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(productId)
                                            || productId.length() != 4) {
                                            continue;
                                        }
                                        // A repeated sn is skipped, whether it came in an earlier
                                        // event or earlier in this one, because rows are matched
                                        // by sn.
                                        boolean isFindOne = false;
                                        for (SubDeviceListItem item : activity.subDeviceList) {
                                            if (item != null && TextUtils.equals(item.deviceSn, deviceSn)) {
                                                isFindOne = true;
                                                break;
                                            }
                                        }
                                        if (isFindOne) {
                                            continue;
                                        }
                                        // The counter for a product is bumped before the
                                        // help-entity lookup, so it advances even when that lookup
                                        // fails and the device is skipped. Three devices of one
                                        // product get counts 0, 1 and 2.
                                        if (activity.productCountMap.containsKey(productId)) {
                                            activity.productCountMap.put(productId,
                                                activity.productCountMap.get(productId)
                                                    + 1);
                                        } else {
                                            activity.productCountMap.put(productId, 0);
                                        }

                                        SubDeviceListItem item = new SubDeviceListItem();
                                        MainHelpEntity mainHelpEntity
                                            = DeviceListManager.getMainHelpEntity(productId);
                                        if (mainHelpEntity == null) {
                                            continue;
                                        }
                                        String name = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity);
                                        // Count 0 keeps the plain name; later rows get a suffix,
                                        // giving Name, Name(1), Name(2).
                                        int count = activity.productCountMap.get(productId);
                                        if (count != 0) {
                                            name = new StringBuilder(24).append(name).append("(").append(count)
                                                .append(")")
                                                .toString();
                                        }
                                        item.subDeviceName = name;
                                        item.productId = productId;
                                        String category = mainHelpEntity.getCategory();
                                        String typeId = mainHelpEntity.getDeviceTypeId();
                                        // iotId is the type name resolved from the help entity's
                                        // category and device type id.
                                        item.iotId =
                                            DeviceTypeManager.getInstance().getTypeName(category, typeId);
                                        // The icon URL is built from the product id and the
                                        // iconB.png file name.
                                        item.subDeviceIcon =
                                            DeviceImageLoader.getDeviceIconUrlByRegion(productId, null,
                                                "iconB.png");
                                        item.deviceSn = deviceSn;

                                        activity.subDeviceList.add(item);
                                    }
                                    // Select-all is re-enabled only when it was off, which happens
                                    // once the list goes from empty to filled.
                                    if (!activity.selectAllContainer.isEnabled()) {
                                        activity.updateSelectAllEnabled();
                                    }
                                    // The adapter receives the whole list after each devList
                                    // service, not just the new rows.
                                    activity.deviceAdapter.addSubclassDeviceList(activity.subDeviceList);
                                } else if (TextUtils.equals(serviceEntity.getServiceId(), "addDevice")) {
                                    // addDevice: results are matched by sn against
                                    // discoveredDevices; a success marks the entry, and a later
                                    // failure report for the same sn does not clear that mark.
                                    String deviceAddResultData = serviceEntity.getData();
                                    DeviceDiscoveryListEntity addDeviceListEntity
                                        = new DeviceDiscoveryListEntity();
                                    addDeviceListEntity.parseJsonData(deviceAddResultData);
                                    List<DeviceDiscoveryEntity> addDeviceList
                                        = addDeviceListEntity.getDeviceList();
                                    // A missing or empty result list is skipped and progress stays
                                    // as it was.
                                    if (addDeviceList == null || addDeviceList.isEmpty()) {
                                        continue;
                                    }
                                    for (DeviceDiscoveryEntity addDevice : addDeviceList) {
                                        if (addDevice == null) {
                                            continue;
                                        }
                                        for (DeviceDiscoveryEntity discoveredDevice
                                            : activity.discoveredDevices) {
                                            if (discoveredDevice != null
                                                && TextUtils.equals(discoveredDevice.getSn(), addDevice.getSn())
                                                && addDevice.getErrorCode() == CODE_ADD_DEVICE_SUCCESS) {
                                                discoveredDevice.setErrorCode(CODE_ADD_DEVICE_SUCCESS);
                                            }
                                        }
                                    }
                                    // Bound count across the whole request, taken after this
                                    // event's marks.
                                    int addDeviceCount = activity.countBoundDevices();

                                    // failedSnList gains sn values reported as failed and loses
                                    // those later reported as success, so each sn is counted at
                                    // most once.
                                    for (DeviceDiscoveryEntity addDevice : addDeviceList) {
                                        if (addDevice == null) {
                                            continue;
                                        }
                                        String addDeviceResultSn = addDevice.getSn();
                                        if (activity.failedSnList.contains(addDeviceResultSn)
                                            && addDevice.getErrorCode() == CODE_ADD_DEVICE_SUCCESS) {
                                            activity.failedSnList.remove(addDeviceResultSn);
                                        } else if (!activity.failedSnList.contains(addDeviceResultSn)
                                            && addDevice.getErrorCode() != CODE_ADD_DEVICE_SUCCESS) {
                                            activity.failedSnList.add(addDeviceResultSn);
                                        } else {
                                            AppLogger.info(true, TAG, new Object[] {
                                                "getAddDeviceFailCount else sn = ",
                                                CommonLibUtil.processString(addDeviceResultSn)
                                            });
                                        }
                                    }
                                    // Three outcomes: all devices bound finishes with RESULT_OK;
                                    // bound plus failed reaching the total ends via finishBinding;
                                    // otherwise the dialog shows the next device number. With 3
                                    // devices, 1 bound and 0 failed shows 2 of 3, while 1 bound
                                    // and 2 failed ends binding.
                                    int failCount = activity.failedSnList.size();
                                    int totalCount = activity.discoveredDevices.size();
                                    if (addDeviceCount == totalCount) {
                                        activity.dismissProgressDialog();
                                        int successCount = activity.countBoundDevices();
                                        // With an empty request both counts are 0, so the dialog
                                        // closes and nothing else happens.
                                        if (successCount > 0) {
                                            ToastUtil.showToast(activity.getResources().getQuantityString(
                                                R.plurals.bridge_add_sub_finish_binding_tip, successCount,
                                                successCount));
                                            activity.handler.removeMessages(MSG_FAIL_BIND_SUB_DEVICE);
                                            activity.setResult(Activity.RESULT_OK, new Intent());
                                            activity.finish();
                                        }
                                    } else if (failCount + addDeviceCount >= totalCount) {
                                        // The timeout is cancelled first because finishBinding
                                        // runs here instead.
                                        activity.handler.removeMessages(MSG_FAIL_BIND_SUB_DEVICE);
                                        activity.finishBinding();
                                    } else {
                                        if (addDeviceCount < totalCount) {
                                            // The next device number is the bound count plus one,
                                            // formatted with Locale.ROOT.
                                            String bindTip = String.format(Locale.ROOT, activity.getString(
                                                    com.huawei.smarthome.homecommon.R.string.bridge_add_sub_binding_tip), String.valueOf(addDeviceCount + 1),
                                                String.valueOf(totalCount));
                                            // The text is only changed while the dialog is showing
                                            // and its bindingText view is known.
                                            if (activity.dialogBuilder != null && activity.progressDialog != null
                                                && activity.progressDialog.isShowing()
                                                && activity.dialogBuilder.bindingText != null
                                                && bindTip != null) {
                                                activity.dialogBuilder.bindingText.setText(bindTip);
                                            }
                                        } else {
                                            AppLogger.warn(true, TAG,
                                                new Object[] {"parseAddDeviceResultInfo addDeviceCount = ",
                                                    addDeviceCount, ", totalCount = ", totalCount});
                                        }
                                    }
                                } else if (TextUtils.equals(serviceEntity.getServiceId(), "BTIdle")) {
                                    // BTIdle: stores the bridge's busy value and, if it is 1 or 2,
                                    // shows a tip at once and closes any open progress dialog.
                                    String btIdleData = serviceEntity.getData();
                                    AppLogger.info(true, TAG, new Object[] {"parseBtIdle"});
                                    DeviceBtIdleEntity deviceBtIdleEntity = new DeviceBtIdleEntity();
                                    deviceBtIdleEntity.parseJsonData(btIdleData);
                                    activity.busyState = deviceBtIdleEntity.getBtIdle();
                                    activity.showBusyToast();
                                } else {
                                    AppLogger.warn(true, TAG, new Object[] {"serviceEntity.getServiceId() = ",
                                        serviceEntity.getServiceId()});
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends flag 0 to end discovery; its reply still posts MSG_SCANNED_DEVICE through
     * discoverCallback.
     */
    public final void stopSubDeviceDiscovery() {
        BridgeDeviceManager.discoverSubDevice(discoverCallback, 0);
    }

    /**
     * Row tap from the adapter. With addButton false it sends an add request for that single
     * device, like the OK button; otherwise it toggles the row's check and refreshes the OK button
     * and select-all label.
     */
    @Override
    public void onItemChecked(SubDeviceListItem subclassDeviceListItem) {
        if (subclassDeviceListItem == null) {
            AppLogger.error(true, TAG, new Object[] {"subclassDeviceListItem is null"});
            return;
        }
        if (!deviceAdapter.addButton) {
            // 点击直接添加子设备
            failedSnList.clear();
            // Replaces discoveredDevices so progress and result counting refer to this one device
            // only.
            discoveredDevices = ListUtils.newArrayList();
            DeviceDiscoveryEntity discoveredItem = new DeviceDiscoveryEntity();
            discoveredItem.setProductId(subclassDeviceListItem.productId);
            discoveredItem.setSn(subclassDeviceListItem.deviceSn);
            discoveredDevices.add(discoveredItem);
            Map<String, Object> params = ListUtils.newHashMap();
            params.put("devList", discoveredDevices);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity,
                "addDevice", params, addDeviceCallback);
            // Same order as the OK button: dialog with timeout, then stop scanning.
            handler.sendEmptyMessage(MSG_SHOW_ADD_DEVICE_PROGRESS_DIALOG);
            handler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
            return;
        }
        // 点击勾选框,子设备状态切换,勾选/非勾选
        subclassDeviceListItem.isChecked = !subclassDeviceListItem.isChecked;
        // The OK button refresh goes through the handler, while the adapter redraw and select-all
        // label update happen inline.
        handler.sendEmptyMessage(MSG_UPDATE_CATEGORY_LIST);
        deviceAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Selection change reported by the adapter: recompute the select-all label and the OK button.
     */
    @Override
    public void onSelectStateChanged() {
        updateSelectAllState();
        handler.sendEmptyMessage(MSG_UPDATE_CATEGORY_LIST);
    }

    /**
     * Sets allSelected true as soon as one row is null or unchecked, so the control offers select
     * all; it stays false when every row is checked or the list is empty.
     */
    public final void updateSelectAllState() {
        allSelected = false;
        for (SubDeviceListItem deviceListItem : subDeviceList) {
            if (deviceListItem == null || !deviceListItem.isChecked) {
                allSelected = true;
                break;
            }
        }
        updateSelectAllText();
    }

    /**
     * Enables OK and shows the count when at least one checked row is not yet added; otherwise
     * disables OK and shows the not-chosen title. Four rows with 3 checked, 1 of them already
     * added, gives a count of 2.
     */
    public final void refreshAddButtonStatus() {
        if (subDeviceList == null || subDeviceList.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[] {"refreshAddButtonStatus mScanSubclassList is null"});
            okContainer.setAlpha(0.38f);
            okContainer.setEnabled(false);
            return;
        }
        int selectedCount = 0;
        for (SubDeviceListItem subDeviceListItem : subDeviceList) {
            if (subDeviceListItem != null && !subDeviceListItem.isAdded && subDeviceListItem.isChecked) {
                selectedCount++;
            }
        }
        if (selectedCount > 0) {
            okContainer.setAlpha(1.0f);
            okContainer.setEnabled(true);
            checkTitleNameText.setText(getResources().getQuantityString(R.plurals.shared_select_device_items,
                selectedCount, selectedCount));
        } else {
            okContainer.setAlpha(0.38f);
            okContainer.setEnabled(false);
            checkTitleNameText.setText(getResources().getString(R.string.hw_otherdevices_setting_not_choose));
        }
    }

    /**
     * true shows select all and false shows deselect all, matching what the next click does.
     */
    public final void updateSelectAllText() {
        if (allSelected) {
            selectAllText.setText(R.string.ifttt_select_all);
            selectAllImage.setImageResource(R.drawable.public_bottom_select_all);
        } else {
            selectAllText.setText(R.string.IDS_common_all_deselect);
            selectAllImage.setImageResource(R.drawable.public_bottom_unselect_all);
        }
    }

    /**
     * Enabled state follows only whether subDeviceList has rows; the image is dimmed to 0.38 when
     * it is empty.
     */
    public final void updateSelectAllEnabled() {
        boolean isEmpty = (subDeviceList == null || subDeviceList.isEmpty());
        selectAllContainer.setEnabled(!isEmpty);
        selectAllText.setEnabled(!isEmpty);
        selectAllImage.setAlpha(isEmpty ? 0.38f : 1f);
    }

    /**
     * true shows the list and the OK button; false shows the empty view with its rescan button and
     * hides OK.
     */
    public final void updateListVisibility(boolean execute) {
        if (execute) {
            listContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            okContainer.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            okContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Counts entries of the current request marked with CODE_ADD_DEVICE_SUCCESS; null entries are
     * skipped and an empty request gives 0.
     */
    public final int countBoundDevices() {
        int count = 0;
        for (DeviceDiscoveryEntity discoveredDevice : discoveredDevices) {
            if (discoveredDevice != null && discoveredDevice.getErrorCode() == CODE_ADD_DEVICE_SUCCESS) {
                count++;
            }
        }
        return count;
    }

    /**
     * Ends binding: closes the dialog, then with no success shows a failure toast and keeps the
     * screen, otherwise toasts the bound count and finishes with RESULT_OK.
     */
    public final void finishBinding() {
        dismissProgressDialog();
        int count = countBoundDevices();
        if (count == 0) {
            ToastUtil.showToastById(R.string.smarthome_family_add_user_fail);
        } else {
            ToastUtil.showToast(getResources().getQuantityString(R.plurals.bridge_add_sub_finish_binding_tip,
                count, count));
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already closed.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only busy values 1 and 2 act, each with its own tip and by closing the dialog; any other
     * value shows nothing.
     */
    public final void showBusyToast() {
        if (busyState == 1) {
            ToastUtil.showToastById(R.string.bridge_add_sub_tip_stop_audio);
            dismissProgressDialog();
        } else if (busyState == 2) {
            ToastUtil.showToastById(R.string.bridge_add_sub_tip_stop_call);
            dismissProgressDialog();
        }
    }

    /**
     * While scanning, rescan is disabled and dimmed and the countdown label is shown; after the
     * scan it is the reverse.
     */
    public final void setScanningState(boolean scanning) {
        rediscoverLayout.setEnabled(!scanning);
        rediscoverText.setEnabled(!scanning);
        rediscoverImage.setAlpha(scanning ? 0.38f : 1f);
        scanTimeText.setVisibility(scanning ? View.VISIBLE : View.GONE);
    }

    /**
     * Ignores the error code and payload; every reply only posts MSG_SCANNED_DEVICE.
     */
    public class DiscoverCallback implements BaseResultCallback {
        public DiscoverCallback() {
        }

        @Override
        public void onResult(int errorCode, String msg, Object obj) {
            handler.sendEmptyMessage(MSG_SCANNED_DEVICE);
        }
    }

    /**
     * Acts only on a nonzero code; success is left to the addDevice service event that follows.
     */
    public class AddDeviceCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String msg, Object obj) {
            if (errorCode != 0) {
                AppLogger.warn(true, TAG, new Object[] {"AddSubDeviceCallback msg = ",
                    CommonLibUtil.processString(msg)});
                handler.sendEmptyMessage(MSG_SEND_BIND_SUB_DEVICE_FAIL);
            }
        }
    }

    /**
     * Drops events with no name or intent before handing the rest to handleEvent.
     */
    public EventBus.EventListener2 deviceChangeListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            if (TextUtils.isEmpty(event.name)) {
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            handleEvent(intent, event.name);
        }
    };

    /**
     * Only device_Data_Changed events pass; the intent becomes the message obj, so the parsing in
     * handleDeviceChangedMessage runs on the handler.
     */
    private void handleEvent(Intent eventIntent, String action) {
        if (TextUtils.isEmpty(action) || !"device_Data_Changed".equals(action)) {
            return;
        }
        Message message = handler.obtainMessage(MSG_RECEIVE_PARSE_RESULT_INFO);
        message.obj = eventIntent;
        message.sendToTarget();
    }
}
