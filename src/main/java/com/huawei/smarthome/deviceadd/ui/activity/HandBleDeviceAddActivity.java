/*
 * Runs a hand-triggered Bluetooth LE scan for one product id, shows a radar animation while it
 * runs, and then shows either the matching devices or a set of numbered troubleshooting tips.
 * startScan resets all list state, seeds scannedDevices from the launching intent, starts
 * BleScanManager with the presenter's callback and posts a 15-second message to ScanHandler. When
 * that message arrives, updateDeviceLists filters scannedDevices into two lists kept in step:
 * adapterItems for the rows and deviceInfoList for the devices. Tapping a row resolves to the
 * device at the same index and opens a Wi-Fi setting, BLE guide or interconnect screen. onPause
 * and onDestroy stop the scan and clear the lists, and onResume and onActivityResult start a fresh
 * scan.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppBarClickListener;
import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.BleScanManager;
import cafebabe.BluetoothDeviceManager;
import cafebabe.BluetoothExUtils;
import cafebabe.CancelButtonClickListener;
import cafebabe.DecisionBroadcastSender;
import cafebabe.DeviceDiscoveryManager;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceItemBindListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListAdapter;
import cafebabe.ImageLoader;
import cafebabe.AppLogger;
import cafebabe.NextButtonClickListener;
import cafebabe.NormalListItem;
import cafebabe.RestDevicesClickListener;
import cafebabe.RestartButtonClickListener;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.HandDeviceFindPresenter;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerWifiSettingActivity;
import com.huawei.smarthome.deviceadd.view.RadarImageView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Screen state lives in public fields so the static helpers and the listener classes built in
 * onCreate can reach it. Scanning, result and failure are not separate screens; each is a set of
 * visibility changes on the same layout.
 */
public class HandBleDeviceAddActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Used as the log tag here and by the nested ScanHandler, which logs through the outer class's
     * constant.
     */
    public static final String TAG = HandBleDeviceAddActivity.class.getSimpleName();
    public Context appContext;
    public String productId;
    public RelativeLayout scanLayout;
    public RelativeLayout resultLayout;
    public TextView scanStatusText;
    public TextView scanTipsText;
    public TextView connectTipText;
    public TextView powerTipText;

    public RelativeLayout successLayout;
    public RadarImageView radarView;
    /**
     * The default of 129 holds only when onCreate cannot read both layout params; otherwise it is
     * recomputed there in dp and passed to radarView.startScan on every scan start.
     */
    public int radarSize = 129;
    public HwButton nextButton;
    public ImageView handIconView;
    /**
     * Read from the intent extra of the same name and defaulting to 0. The value 5 picks the
     * loading animation, the list-or-success result layout, the Bluetooth failure tips and last
     * scan argument 2; any other value takes the plain branches.
     */
    public int bleScanType;
    public LinearLayout errorLayout;
    public LinearLayout noDevicesMessageLayout;
    public TextView lastCheckText;
    public TextView headsetTitleText;

    public DeviceListAdapter listAdapter;
    /**
     * Backs listAdapter directly, so changes made here show after notifyDataSetChanged. Row i must
     * describe deviceInfoList entry i, because a tap position is used as an index into
     * deviceInfoList.
     */
    public List<NormalListItem> adapterItems;
    /**
     * Parallel to adapterItems, index for index. Header and divider rows get placeholder entries
     * from getFakeDeviceInfo so the indexes stay aligned.
     */
    public List<AddDeviceInfo> deviceInfoList;
    /**
     * The raw input that updateDeviceLists filters when the timeout fires. startScan clears it and
     * may seed it with a device from the intent.
     */
    public List<AddDeviceInfo> scannedDevices;
    /**
     * Holds the last scanned record that matched productId and was not routed to the bonded group.
     */
    public AddDeviceInfo selectedDevice;
    public FrameLayout loadingAnimLayout;
    public ListView deviceListView;
    public HwButton cancelButton;
    public HwButton restartButton;
    public HwAppBar appBar;
    public HandDeviceFindPresenter findPresenter;
    /**
     * Carries message 2, posted 15000 ms after each startScan, which ends the scan and builds the
     * result.
     */
    public ScanHandler uiHandler;
    public DeviceListAdapter.RouterBindListener adapterCallback;
    /**
     * Set only when startScan actually starts BleScanManager. stopScan checks it, so a second stop
     * call does nothing.
     */
    public boolean scanStarted;
    public TextView fourthTipText;
    public TextView thirdTipText;
    public TextView restDevicesText;
    public RelativeLayout failedLayout;
    public RelativeLayout scanStatusLayout;
    public ScrollView scrollView;
    public LinearLayout searchingResultLayout;
    /**
     * Filled only in the interconnect flow, with matching records whose discover type is
     * "bluetooth_bonded". They are listed under their own title after the available devices.
     */
    public List<AddDeviceInfo> bondedDevices;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_device_add);
        loadingAnimLayout = findViewById(R.id.add_device_loading_anim);
        searchingResultLayout = findViewById(R.id.ll_hand_device_searching_result);
        deviceListView = findViewById(R.id.add_ble_device_listview);
        HwScrollbarView scrollbarView = findViewById(R.id.scrollbar);
        HwScrollbarHelper.bindListView(deviceListView,scrollbarView);
        radarView = findViewById(R.id.scan_radar);
        scanTipsText = findViewById(R.id.scan_tips);
        // Pads and phones get different wording. The string is passed through String.format with
        // no arguments under the app's locale.
        String scanString = DeviceLayoutUtils.isPadDevice() ? getString(R.string.scanning_tips_all_pad) : getString(R.string.scanning_tips_all_phone);
        String text = String.format(LanguageUtil.getLocale(), scanString);
        scanTipsText.setText(text);
        scanStatusText = findViewById(R.id.hand_device_text);
        scanLayout = findViewById(R.id.add_device_scan_Fl);
        resultLayout = findViewById(R.id.hand_device_result_layout);
        nextButton = findViewById(R.id.hand_device_btn_next);
        errorLayout = findViewById(R.id.hand_device_error);
        cancelButton = findViewById(R.id.hand_device_btn_cancel);
        restartButton = findViewById(R.id.hand_device_btn_restart);
        handIconView = findViewById(R.id.add_device_hand_icon);
        successLayout = findViewById(R.id.hand_add_success_rl);
        failedLayout = findViewById(R.id.hand_device_failed_rl);
        noDevicesMessageLayout = findViewById(R.id.find_nodevices_message);
        headsetTitleText = findViewById(R.id.find_no_devices_tip_check_title);
        powerTipText = findViewById(R.id.tv_find_nodevices_tip_one_for_power);
        // Each troubleshooting line receives its ordinal (1, 2, 3) as a format argument.
        // showScanFailedTips may later overwrite these texts for some product types.
        powerTipText.setText(String.format(LanguageUtil.getLocale(),
            getString(R.string.bluetooth_scan_fail_check_1),1));
        connectTipText = findViewById(R.id.tv_find_nodevice_tip_two_for_connect);
        connectTipText.setText(String.format(LanguageUtil.getLocale(),
            getString(R.string.scan_fail_please_check_2),2));
        thirdTipText = findViewById(R.id.find_nodevices_check3);
        thirdTipText.setText(String.format(LanguageUtil.getLocale(),
            getString(R.string.scan_fail_please_check_3),3));
        fourthTipText = findViewById(R.id.find_no_devices_tip_check_fourth);
        // Hidden by default; only the interconnect branch of showScanFailedTips shows it and fills
        // in a fourth tip.
        fourthTipText.setVisibility(View.GONE);
        lastCheckText = findViewById(R.id.find_nodevices_last);
        restDevicesText = findViewById(R.id.rest_devices);
        appBar = findViewById(R.id.hand_device_title);
        scanStatusLayout = findViewById(R.id.hand_device_add_status_layout);
        scrollView = findViewById(R.id.hand_device_scrollView);
        HwScrollbarView scrollbar = findViewById(R.id.scroll_bar);
        HwScrollbarHelper.bindScrollView(scrollView,scrollbar);
        // Applied again on every configuration change, so later changes to these margins must stay
        // idempotent.
        updateLayoutMargins();

        ViewGroup.LayoutParams addLayoutParam = scanLayout.getLayoutParams();
        ViewGroup.LayoutParams radarLayoutParam = radarView.getLayoutParams();
        // Sizes the scan area and radar from the smaller of half the screen height and the screen
        // width. For example, on a 1080 x 2340 px screen, min(1170, 1080) = 1080, so the scan area
        // is 864 px square and the radar 756 px.
        if (addLayoutParam != null && radarLayoutParam != null) {
            float minLength = Math.min((int) (ScreenUtils.getScreenHeight() * 0.5f), ScreenUtils.getScreenWidth());
            int deviceSize = (int) (minLength * 0.8f);
            int radarLength = (int) (minLength * 0.7f);
            addLayoutParam.width = deviceSize;
            addLayoutParam.height = deviceSize;
            radarLayoutParam.width = radarLength;
            radarLayoutParam.height = radarLength;
            // 雷达大小
            radarSize = DeviceLayoutUtils.pxToDp(AppContextHelper.getAppContext(), (int) (radarLength * 0.5f));
            scanLayout.setLayoutParams(addLayoutParam);
            radarView.setLayoutParams(radarLayoutParam);
        }
        appContext = this;
        Intent intent = getIntent();
        // Only proId, which becomes productId, and bleScanType are kept from the extras. Without
        // an intent, productId is "", and updateDeviceLists then returns false at once, so every
        // scan ends in the failure tips.
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            productId = safeIntent.getStringExtra("proId");
            String productName = safeIntent.getStringExtra("name");
            String deviceIcon = safeIntent.getStringExtra("deviceIcon");
            bleScanType = safeIntent.getIntExtra("bleScanType", 0);
        }
        else {
            productId = "";
        }
        AppLogger.info(true, TAG, "choose productId is ", productId);
        appBar.setTitle(getString(R.string.add_device_choice_title_name));
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_appbar_title));
        // The handler and presenter must exist before startScan runs. startScan dereferences
        // uiHandler, and it refuses to scan when findPresenter.activity is null.
        uiHandler = new ScanHandler(this);
        findPresenter = new HandDeviceFindPresenter(appContext);
        findPresenter.activity = this;
        scannedDevices = new ArrayList<>();
        adapterItems = new ArrayList<>();
        deviceInfoList = new ArrayList<>();
        bondedDevices = new ArrayList<>();
        adapterItems.clear();
        deviceInfoList.clear();
        // The adapter is built over the same adapterItems instance, so the static helpers mutate
        // that list in place and only call notifyDataSetChanged.
        listAdapter = new DeviceListAdapter(this, adapterItems);
        adapterCallback = new DeviceItemBindListener(this);
        listAdapter.bindListener = adapterCallback;
        deviceListView.setAdapter(listAdapter);
        BiReporter.setProductId(productId);
        // The first scan starts here, and onResume calls startScan again right after. This is
        // tolerated because startScan cancels pending handler messages and stops any running scan
        // before starting anew.
        startScan();
        // Each listener receives this activity, and the tap listener routes through onItemClick to
        // onDeviceItemClick.
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        cancelButton.setOnClickListener(new CancelButtonClickListener(this));
        restartButton.setOnClickListener(new RestartButtonClickListener(this));
        restDevicesText.setOnClickListener(new RestDevicesClickListener(this));
        deviceListView.setOnItemClickListener(this);
        appBar.setAppBarListener(new AppBarClickListener(this));
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        View requireView = findViewById(R.id.hand_device_margin_view);
        updateRootViewMarginDefault(requireView);
    }

    /**
     * Its constructor passes the activity to WeakHandler, which hands it back as the object
     * argument of handleMessage. A null object makes the message a no-op.
     */
    public static class ScanHandler extends WeakHandler
    {
        public ScanHandler(HandBleDeviceAddActivity handBleDeviceAddActivity)
        {
            super(handBleDeviceAddActivity);
        }

        @Override
        public void handleMessage(Object object, Message msg)
        {
            HandBleDeviceAddActivity scanActivity = (HandBleDeviceAddActivity) object;
            if (scanActivity == null || msg == null) {
                return;
            }
            AppLogger.info(true, TAG, "endScanAnimation");
            // Only message 2, the scan timeout, is acted on. It marks the presenter finished
            // before the lists are built, so the presenter sees the scan as over.
            if (msg.what == 2) {
                if (scanActivity.findPresenter != null) {
                    scanActivity.findPresenter.scanFinished = true;
                }
                // Either way showNoDevicesState runs first and stops the radar. A non-empty result
                // then replaces its texts with the result layout, and an empty one adds the
                // failure tips.
                boolean isContainDevice = updateDeviceLists(scanActivity);
                if (isContainDevice) {
                    scanActivity.showNoDevicesState();
                    scanActivity.showScanResult();
                    return;
                }
                scanActivity.showNoDevicesState();
                scanActivity.showScanFailedTips();
            } else {
                String str = TAG;
            }
        }
    }

    /**
     * The clear is posted to the UI thread, so it runs after the current UI work. Callers clear
     * deviceInfoList themselves, synchronously, right after.
     */
    public final void clearDeviceInfoList()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                adapterItems.clear();
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets every view to the scanning look. isShowLoadingAnim uses INVISIBLE rather than GONE
     * when false, so the layout keeps its space.
     */
    public void showScanningState(boolean isShowLoadingAnim)
    {
        successLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        scanStatusText.setVisibility(View.VISIBLE);
        radarView.startScan(radarSize);
        if (isShowLoadingAnim) {
            loadingAnimLayout.setVisibility(View.VISIBLE);
        } else {
            loadingAnimLayout.setVisibility(View.INVISIBLE);
        }
        searchingResultLayout.setVisibility(View.INVISIBLE);
        scanStatusText.setText(getResources().getText(R.string.add_device_scaning));
        scanTipsText.setText(getResources().getText(R.string.scaning_ble_device_tip));
        scanTipsText.setVisibility(View.VISIBLE);
        scanLayout.setVisibility(View.VISIBLE);
        handIconView.setVisibility(View.GONE);
        // Next stays disabled and hidden until showScanResult enables it.
        nextButton.setEnabled(false);
        nextButton.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDevicesMessageLayout.setVisibility(View.GONE);
    }

    /**
     * Static entry point for outside code that needs the same path as a list tap; position is an
     * index into deviceInfoList.
     */
    public static void selectItemAt(HandBleDeviceAddActivity scanActivity, int position)
    {
        scanActivity.onDeviceItemClick(position);
    }

    /**
     * Builds an intent from SharedHelpers.flaggedIntent with the given flag value. It picks the
     * main screen class by name, depending on CustCommUtil.isGlobalRegion.
     */
    public static void startMainActivity(HandBleDeviceAddActivity activity)
    {
        Intent intent = SharedHelpers.flaggedIntent(603979776);
        if (CustCommUtil.isGlobalRegion()) {
            intent.setClassName(activity.appContext.getPackageName(), "com.huawei.smarthome.commoversea.ui.OverseaMainActivity");
        }
        else {
            intent.setClassName(activity.appContext.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        }
        activity.startActivity(intent);
    }

    /**
     * Turns scannedDevices into list rows and returns whether anything was found. False means an
     * empty productId, no scanned records, or no usable match after filtering. True means at least
     * one available row or one bonded device.
     */
    public static boolean updateDeviceLists(HandBleDeviceAddActivity activity)
    {
        AppLogger.info(true, TAG, "isContainDevice in");
        if (TextUtils.isEmpty(activity.productId)) {
            return false;
        }
        List<AddDeviceInfo> addDeviceInfo = activity.scannedDevices;
        if (addDeviceInfo == null || addDeviceInfo.isEmpty()) {
            return false;
        }
        AppLogger.info(true, TAG, "device.size=", addDeviceInfo.size());
        // The interconnect flow covers interconnect products and the car-mount case tested by
        // ProductUtils. It rebuilds the lists from scratch and may add header, divider and bonded
        // sections.
        boolean interConnectFlow = ProductUtils.isInterconnectDevice(activity.productId)
            || ProductUtils.isDingDingPaiSmartCarMount(activity.productId);
        // Clears the lists so a rebuild cannot stack duplicate headers on rows from an earlier
        // call. The adapter is told at once, so the list goes blank before refilling.
        if (interConnectFlow) {
            activity.bondedDevices.clear();
            activity.adapterItems.clear();
            activity.listAdapter.notifyDataSetChanged();
            activity.deviceInfoList.clear();
        }
        for (int i = 0; i < activity.scannedDevices.size(); i++) {
            AddDeviceInfo iModel = activity.scannedDevices.get(i);
            if (iModel == null) {
                AppLogger.error(true, TAG, "isContainDevice mAddDeviceInfo is null");
            }
            else if (iModel.getSourceType() == null || !iModel.getSourceType().equals("ble_device")) {
                AppLogger.error(true, TAG, "isContainDevice ssid is not bleDevice");
            }
            else {
                String interconnectDiscoverType = "";
                // Only AddBleDeviceInfo records carry a discover type. Other records keep "" and
                // can never be sorted into the bonded group.
                if (iModel instanceof AddBleDeviceInfo) {
                    AddBleDeviceInfo addBleDeviceInfo = (AddBleDeviceInfo) iModel;
                    interconnectDiscoverType = addBleDeviceInfo.getInterconnectDiscoverType();
                }
                // In the interconnect flow, a matching record discovered as "bluetooth_bonded" is
                // held back and listed later under the bonded title. Every other record with the
                // matching productId becomes an available row.
                if (interConnectFlow && TextUtils.equals(interconnectDiscoverType, "bluetooth_bonded")
                    && TextUtils.equals(iModel.getProductId(), activity.productId)) {
                    activity.bondedDevices.add(iModel);
                    AppLogger.info(true, TAG, "discover mac: ", SecurityHelper.maskSensitive(iModel.getMac()), ", productId ",
                        iModel.getProductId());
                }
                else if (TextUtils.equals(iModel.getProductId(), activity.productId)) {
                    activity.selectedDevice = iModel;
                    NormalListItem vs = new NormalListItem();
                    vs.resourceIdLeft = DeviceImageLoader.getDeviceIconUrlByRegion(iModel.getProductId(),
                        iModel.getSubProductId(), "iconB.png");

                    // Deduplicates by MAC against the devices already accepted, ignoring case. A
                    // repeat of an accepted MAC builds a row item but never adds it.
                    if (activity.isMacUnique(activity.selectedDevice.getMac())) {
                        AddDeviceInfo addDeviceInfo1 = activity.selectedDevice;
                        String mac = "";
                        // BLE speakers are labelled by their serial number; other devices use the
                        // MAC with its colons removed, e.g. "AA:BB:CC:DD:EE:FF" becomes
                        // "AABBCCDDEEFF".
                        if (DeviceUtils.isBleSpeakerDevice(addDeviceInfo1.getProductId())) {
                            mac = addDeviceInfo1.getDeviceSn();
                        }
                        else {
                            mac = addDeviceInfo1.getMac();
                            if (mac != null) {
                                mac = mac.replace(":", "");
                            }
                        }
                        // Strings longer than 4 characters go through SharedHelpers.suffixFrom
                        // with 4. The label is the spread device name followed by " (", that value
                        // and ")". If the identifier is empty, content is left unset.
                        if (!TextUtils.isEmpty(mac)) {
                            if (mac.length() > 4) {
                                mac = SharedHelpers.suffixFrom(mac, 4);
                            }
                            vs.content = SharedHelpers.appendThreeStringsReturn(
                                new StringBuilder(addDeviceInfo1.getDeviceNameSpreading()), " (", mac, ")");
                        }
                        if (iModel instanceof AddBleDeviceInfo) {
                            AddBleDeviceInfo addBleDeviceInfo1 = (AddBleDeviceInfo) iModel;
                            String deviceSn = addBleDeviceInfo1.getDeviceSn();
                            // For BLE type 3, the label shows the full serial number instead, as
                            // "name (SN)". An empty serial keeps the earlier label and only logs
                            // an error.
                            if (addBleDeviceInfo1.getBleType() == 3) {
                                if (!TextUtils.isEmpty(deviceSn)) {
                                    vs.content = activity.selectedDevice.getDeviceNameSpreading() + " "
                                        + "(" + addBleDeviceInfo1.getDeviceSn() + ")";
                                }
                                else {
                                    AppLogger.error(true, TAG, "deviceSn is empty");
                                }
                            }
                        }
                        vs.resourceIdRight = R.drawable.icon_back_big;
                        vs.viewType = 2;
                        // The row and its device are appended together, which keeps adapterItems
                        // and deviceInfoList aligned by index.
                        activity.adapterItems.add(vs);
                        activity.listAdapter.notifyDataSetChanged();
                        activity.deviceInfoList.add(activity.selectedDevice);
                    }
                }
            }
        }
        if (activity.adapterItems.isEmpty() && activity.bondedDevices.isEmpty()) {
            return false;
        }
        if (interConnectFlow) {
            // With no bonded devices, no titles are added and the list holds only available rows.
            if (activity.bondedDevices.isEmpty()) {
                AppLogger.info(true, TAG, "addAvailableAndPairedDeviceTitle no bonded device");
                return true;
            }
            // With both groups, e.g. available A, B and bonded C, rows become [title 5, A, B,
            // divider 4, title 6, C]. deviceInfoList gets placeholders at indexes 0, 3 and 4, so a
            // tap on C at index 5 still finds C.
            if (!activity.adapterItems.isEmpty()) {
                AppLogger.info(true, TAG, "addAvailableAndPairedDeviceTitle");
                NormalListItem availableDeviceTitle = new NormalListItem();
                availableDeviceTitle.viewType = 5;
                activity.adapterItems.add(0, availableDeviceTitle);
                activity.listAdapter.notifyDataSetChanged();
                activity.deviceInfoList.add(0, activity.getFakeDeviceInfo());
                NormalListItem divider = new NormalListItem();
                divider.viewType = 4;
                activity.adapterItems.add(divider);
                activity.deviceInfoList.add(activity.getFakeDeviceInfo());
            }
            // The bonded title is added even when there are no available rows; the list then
            // starts with it.
            AppLogger.info(true, TAG, "addAvailableAndPairedDeviceTitle: add TYPE_INTERCONNECT_BONDED_TITLE");
            NormalListItem bondedDeviceTitle = new NormalListItem();
            bondedDeviceTitle.viewType = 6;
            activity.adapterItems.add(bondedDeviceTitle);
            activity.deviceInfoList.add(activity.getFakeDeviceInfo());
            for (AddDeviceInfo addDeviceInfo1 : activity.bondedDevices) {
                if (addDeviceInfo1 != null && (addDeviceInfo1 instanceof AddBleDeviceInfo)
                    && TextUtils.equals(activity.productId, addDeviceInfo1.getProductId())) {
                    String mac = addDeviceInfo1.getMac();
                    if (TextUtils.isEmpty(mac)) {
                        AppLogger.error(true, TAG, "addBondedDevice mac is empty");
                    } else if (!activity.isMacUnique(mac)) {
                        AppLogger.error(true, TAG, "addBondedDevice mac is not unique");
                    } else {
                        mac = mac.replace(":", "");
                        // Here a 4-character string is already enough, unlike the available-row
                        // branch, which shortens only when longer than 4. Shorter strings are
                        // logged as invalid and skipped.
                        if (!TextUtils.isEmpty(mac) && mac.length() >= 4) {
                            mac = SharedHelpers.suffixFrom(mac, 4);
                            NormalListItem bondVs = new NormalListItem();
                            bondVs.resourceIdLeft = DeviceImageLoader.getDeviceIconUrlByRegion(
                                addDeviceInfo1.getProductId(),
                                addDeviceInfo1.getSubProductId(),
                                "iconB.png");
                            // BluetoothExUtils.getDisplayName receives the original MAC, colons
                            // included, along with the default "name (short id)" label built here.
                            bondVs.content = BluetoothExUtils.getDisplayName(addDeviceInfo1.getMac(),
                                addDeviceInfo1.getDeviceNameSpreading() + " (" + mac + ")");
                            bondVs.resourceIdRight = R.drawable.icon_back_big;
                            bondVs.viewType = 2;
                            AppLogger.info(true, TAG, "addBondedDevice: add bonded ", SecurityHelper.maskSensitive(mac));
                            activity.adapterItems.add(bondVs);
                            activity.listAdapter.notifyDataSetChanged();
                            activity.deviceInfoList.add(addDeviceInfo1);
                            // Each listed bonded device is also saved through
                            // BluetoothDeviceManager while the list is built, before any tap.
                            BluetoothDeviceManager.getInstance().saveDeviceInfo(addDeviceInfo1);
                        } else {
                            AppLogger.error(true, TAG, "addBondedDevice mac is invalid");
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Static entry point used from outside to restart the whole scan cycle, including the
     * 15-second timeout.
     */
    public static void triggerStartScan(HandBleDeviceAddActivity activity)
    {
        activity.startScan();
    }

    /**
     * Holds the activity through a WeakReference, so a slow image load does not keep a finished
     * activity in memory.
     */
    public static class ImageLoadCallback implements ImageLoader.LoadCallback
    {
        public WeakReference<HandBleDeviceAddActivity> activityRef;

        public ImageLoadCallback(HandBleDeviceAddActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String url, Bitmap bitmap)
        {
            final HandBleDeviceAddActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The view is touched only on the UI thread, and the reference is read again there
            // because the activity may be gone by then.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    final HandBleDeviceAddActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    if (activity.handIconView == null) {
                        return;
                    }
                    if (bitmap == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = activity.handIconView.getLayoutParams();
                    if (layoutParams == null) {
                        activity.handIconView.setImageBitmap(bitmap);
                        return;
                    }
                    int bitmapWith = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // Near-square bitmaps (height at least width minus 5 dp) are shown square at
                    // the current height. For example, 200 x 190 px at density 3 gives 190 >= 185,
                    // so width takes the height. A wide 300 x 100 px bitmap instead gets a height
                    // of 126 dp.
                    if (bitmapHeight >=
                        (bitmapWith - DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 5.0f))) {
                        // 位图的高与宽差不多相等时，宽度与高度保持一致
                        layoutParams.width = layoutParams.height;
                    }
                    else {
                        layoutParams.height = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(),
                            126.0f);
                    }
                    activity.handIconView.setLayoutParams(layoutParams);
                    activity.handIconView.setImageBitmap(bitmap);
                }
            });
        }

        /**
         * Nothing is changed on failure, so the hand icon keeps whatever image it had.
         */
        @Override
        public void onFailure(String url)
        {
        }
    }

    /**
     * Placeholder device for header and divider rows. Its device type id "bluetooth_bonded" makes
     * onDeviceItemClick ignore taps on those rows.
     */
    public final AddDeviceInfo getFakeDeviceInfo()
    {
        AddDeviceInfo fakeDeviceInfo = new AddDeviceInfo();
        fakeDeviceInfo.setDeviceTypeId("bluetooth_bonded");
        return fakeDeviceInfo;
    }

    /**
     * Returns false only for a null list or a case-insensitive MAC match with an entry already in
     * deviceInfoList. A null mac therefore always counts as unique, and placeholders match nothing
     * unless mac equals their MAC.
     */
    public final boolean isMacUnique(String mac)
    {
        if (deviceInfoList == null) {
            return false;
        }
        if (deviceInfoList.size() > 0) {
            for (AddDeviceInfo addDeviceInfo : deviceInfoList) {
                if ((addDeviceInfo != null) && (mac != null) && (mac.equalsIgnoreCase(addDeviceInfo.getMac()))) {
                    // 不唯一
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The position comes straight from the ListView and indexes deviceInfoList. Empty lists,
     * out-of-range positions, null entries and placeholder rows all return without navigating.
     */
    public final void onDeviceItemClick(int position)
    {
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            AppLogger.error(true, TAG, "list is empty");
            return;
        }
        if (position < 0 || position >= deviceInfoList.size()) {
            AppLogger.error(true, TAG, "position is invalid");
            return;
        }
        AddDeviceInfo addDeviceInfo = deviceInfoList.get(position);
        if (addDeviceInfo == null) {
            return;
        }
        String pdtType = addDeviceInfo.getDeviceTypeId();
        if (TextUtils.equals(pdtType, "bluetooth_bonded")) {
            return;
        }
        // BLE speakers go to Wi-Fi setup; every other device goes through
        // moveToDeviceBleGuideActivity, which accepts only AddBleDeviceInfo.
        if (DeviceUtils.isBleSpeakerDevice(addDeviceInfo.getProductId())) {
            moveToWifiSettingActivity(appContext, addDeviceInfo);
        }
        else {
            moveToDeviceBleGuideActivity(appContext, addDeviceInfo);
        }
    }

    /**
     * Runs on the UI thread for both outcomes: it stops the radar, swaps in the no-devices texts
     * and shows the hand icon. showScanResult then hides these texts when devices were found.
     */
    public void showNoDevicesState()
    {
        runOnUiThread(new Runnable() {
            public void run()
            {
                radarView.stopScan();
                scanStatusText.setText(getResources().getText(R.string.find_nodevices_status));
                scanTipsText.setText(getResources().getString(R.string.find_nodevices_tips));
                handIconView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Takes effect only on a pad in landscape. It switches the status block between centred in its
     * parent and pinned to the top; removing the other rule first keeps the two from conflicting.
     */
    public final void moveScanStatusTextToCenter(boolean isCenter)
    {
        if (!DeviceLayoutUtils.isPadLandscape(HandBleDeviceAddActivity.this)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = scanStatusLayout.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            if (isCenter) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            scanStatusLayout.setLayoutParams(params);
        }
    }

    public void showScanFailedTips()
    {
        // Drops any timeout still queued, so the failure view cannot be built a second time by the
        // same scan.
        if (uiHandler != null) {
            uiHandler.removeMessages(2);
        }
        if (DeviceLayoutUtils.isPadLandscape(HandBleDeviceAddActivity.this)) {
            moveScanStatusTextToCenter(false);
        }
        //蓝牙设备发现失败逻辑
        if (bleScanType == 5) {
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            noDevicesMessageLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.VISIBLE);
            // Interconnect products, except those matched by ProductUtils.isCm530Speaker, get up
            // to four numbered headset-style tips and no last check line.
            if (ProductUtils.isInterconnectDevice(productId) && !ProductUtils.isCm530Speaker(productId)) {
                AppLogger.info(true, TAG, "setInterconnectTextView");
                lastCheckText.setVisibility(View.GONE);
                headsetTitleText.setText(getString(R.string.deviceadd_ui_sdk_headset_tips_title));
                String tips1Str = String.format(LanguageUtil.getLocale(),
                    getString(R.string.deviceadd_ui_sdk_headset_tips_one), 1);
                String tips3Str = "";
                String tips4Str;
                powerTipText.setText(tips1Str);

                // Accessories and eyewear each replace tip 2. Other product types keep the second
                // tip set in onCreate.
                if (ProductUtils.isAccessory(productId)) {
                    String tips2Str = String.format(LanguageUtil.getLocale(),
                        getString(R.string.deviceadd_ui_sdk_headset_tips_two), 2);
                    connectTipText.setText(tips2Str);
                } else if (ProductUtils.isEyeWear(productId)) {
                    String tips2Str = String.format(LanguageUtil.getLocale(),
                        getString(R.string.deviceadd_ui_sdk_eye_wear_tips_two), 2);
                    connectTipText.setText(tips2Str);
                } else {
                    AppLogger.error(false, TAG, "other device type");
                }
                if (DeviceLayoutUtils.isPadDevice()) {
                    tips3Str = getString(R.string.deviceadd_ui_sdk_headset_third_tips_pad);
                } else {
                    tips3Str = getString(R.string.deviceadd_ui_sdk_headset_third_tips_phone);
                }
                String tips3Show = String.format(LanguageUtil.getLocale(), tips3Str, 3);
                if (DeviceLayoutUtils.isPadDevice()) {
                    tips4Str = getString(R.string.deviceadd_ui_sdk_headset_fourth_tips_pad);
                } else {
                    tips4Str = getString(R.string.deviceadd_ui_sdk_headset_fourth_tips_phone);
                }
                thirdTipText.setText(tips3Show);
                fourthTipText.setVisibility(View.VISIBLE);
                String tips4Show = String.format(LanguageUtil.getLocale(), tips4Str, 4);
                fourthTipText.setText(tips4Show);
            } else {
                String tips2Str = String.format(LanguageUtil.getLocale(),
                    getString(R.string.bluetooth_scan_fail_check_2), 2);
                connectTipText.setText(tips2Str);
                thirdTipText.setVisibility(View.GONE);
                String tips3Str = String.format(LanguageUtil.getLocale(),
                    getString(R.string.bluetooth_scan_fail_check_3), 3);
                lastCheckText.setText(tips3Str);
            }
        }
    }

    public void showScanResult()
    {
        // Cancels the pending timeout so a result shown early is not replaced by a second pass
        // through the handler.
        if (uiHandler != null) {
            uiHandler.removeMessages(2);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                resetLayoutMargins(HandBleDeviceAddActivity.this);
                listAdapter.notifyDataSetChanged();
                if (bleScanType == 5) {
                    //蓝牙设备发现成功逻辑
                    if (adapterItems.size() == 1) {
                        searchingResultLayout.setVisibility(View.INVISIBLE);
                        scanStatusText.setVisibility(View.GONE);
                        scanTipsText.setVisibility(View.GONE);
                        scanLayout.setVisibility(View.GONE);
                        nextButton.setEnabled(true);
                        nextButton.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        noDevicesMessageLayout.setVisibility(View.GONE);
                        successLayout.setVisibility(View.VISIBLE);
                        loadProductIcon(HandBleDeviceAddActivity.this);
                    } else {
                        searchingResultLayout.setVisibility(View.VISIBLE);
                        scanStatusText.setVisibility(View.GONE);
                        scanTipsText.setVisibility(View.GONE);
                        scanLayout.setVisibility(View.GONE);
                        nextButton.setEnabled(true);
                        nextButton.setVisibility(View.INVISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        noDevicesMessageLayout.setVisibility(View.GONE);
                        successLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //普通设备刷新视图
                    scanStatusText.setVisibility(View.GONE);
                    scanTipsText.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    nextButton.setEnabled(true);
                    nextButton.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    noDevicesMessageLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    loadProductIcon(HandBleDeviceAddActivity.this);
                }
            }
        });
    }

    /**
     * The sub product id comes from the first deviceInfoList entry, or stays "" when the list is
     * empty. The icon URL is built with "iconD.png", and the bitmap goes to ImageLoadCallback.
     */
    public static void loadProductIcon(HandBleDeviceAddActivity activity)
    {
        String subProductId = "";
        if (activity.deviceInfoList != null && activity.deviceInfoList.size() > 0) {
            AddDeviceInfo deviceInfo = activity.deviceInfoList.get(0);
            subProductId = deviceInfo != null ? deviceInfo.getSubProductId() : null;
        }
        String deviceIconUrl = DeviceImageLoader.getDeviceIconUrlByRegion(activity.productId, subProductId,
            "iconD.png");
        ImageLoader.loadImage(deviceIconUrl, new ImageLoadCallback(activity));
    }

    /**
     * Any return from a launched screen restarts the scan, whatever the request or result codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        startScan();
    }

    /**
     * Only AddBleDeviceInfo can continue. Interconnect products try BluetoothDeviceManager first,
     * and other BLE devices open DeviceBleGuideActivity with the device under
     * "addScanDeviceInfoKey".
     */
    public final void moveToDeviceBleGuideActivity(Context context, AddDeviceInfo addDeviceInfo)
    {
        if (!(addDeviceInfo instanceof AddBleDeviceInfo)) {
            AppLogger.error(true, TAG, "moveToDeviceBleGuideActivity none ble device");
            return;
        }
        AddBleDeviceInfo addBleDeviceInfo = (AddBleDeviceInfo) addDeviceInfo;
        if (ProductUtils.isInterconnectDevice(addBleDeviceInfo.getProductId())) {
            AppLogger.info(true, TAG, "moveToInterConnectDeviceActivity mac ",
                SecurityHelper.maskSensitive(addBleDeviceInfo.getMac()));
            // The bonded state is looked up by MAC through DeviceDiscoveryManager and handed to
            // handleInterconnectDevice.
            boolean isPaired = DeviceDiscoveryManager.getInstance().isBondedDevice(addBleDeviceInfo.getMac());
            // When the manager handles the device, it is saved and this screen finishes. Otherwise
            // HandDeviceAddActivity opens with the device and addType "scanAdd".
            if (BluetoothDeviceManager.getInstance().handleInterconnectDevice(addBleDeviceInfo, isPaired)) {
                BluetoothDeviceManager.getInstance().saveDeviceInfo(addBleDeviceInfo);
                finish();
            } else {
                Intent connectIntent = new Intent();
                Bundle connectBundle = new Bundle();
                connectBundle.putSerializable("addScanDeviceInfoKey", addBleDeviceInfo);
                connectBundle.putSerializable("addType", "scanAdd");
                connectIntent.putExtras(connectBundle);
                connectIntent.setClassName(appContext.getPackageName(), HandDeviceAddActivity.class.getName());
                connectIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(connectIntent);
            }
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addScanDeviceInfoKey", addBleDeviceInfo);
            intent.putExtras(bundle);
            intent.setClassName(context.getPackageName(), DeviceBleGuideActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the device under "addScanDeviceInfoKey". DecisionBroadcastSender.isOverseaSpeaker
     * chooses between the overseas and regular Wi-Fi setting screens.
     */
    public final void moveToWifiSettingActivity(Context context, AddDeviceInfo deviceInfo)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", deviceInfo);
        intent.putExtras(bundle);
        if (DecisionBroadcastSender.isOverseaSpeaker(deviceInfo)) {
            intent.setClassName(context.getPackageName(), AddOverseaSpeakerWifiSettingActivity.class.getName());
        } else {
            intent.setClassName(context.getPackageName(), AddDeviceWifiSettingActivity.class.getName());
        }
        context.startActivity(intent);
    }

    /**
     * The list has no header views, so the raw position already matches the deviceInfoList index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        onDeviceItemClick(position);
    }

    /**
     * Clears every list and stops both the BLE scan and the radar animation after the base
     * teardown.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        clearDeviceInfoList();
        deviceInfoList.clear();
        bondedDevices.clear();
        stopScan();
        radarView.stopScan();
    }

    /**
     * Leaving the screen discards every result and stops scanning. onResume then starts from an
     * empty state with a new 15-second timeout.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        clearDeviceInfoList();
        deviceInfoList.clear();
        bondedDevices.clear();
        stopScan();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On a pad in landscape, adds 16 dp of space between the two panes. resetLayoutMargins
        // removes it again once results are shown.
        if (DeviceLayoutUtils.isPadLandscape(HandBleDeviceAddActivity.this)) {
            ViewGroup.LayoutParams layoutParams = resultLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMarginEnd(DeviceLayoutUtils.dpToPx(16.0f));
                resultLayout.setLayoutParams(params);
            }
            ViewGroup.LayoutParams layoutParams1 = scanLayout.getLayoutParams();
            if (layoutParams1 instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams1;
                params.setMarginStart(DeviceLayoutUtils.dpToPx(16.0f));
                scanLayout.setLayoutParams(params);
            }
        }
        startScan();
    }

    @Override
    public String getSupportRegion()
    {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Order matters: reset the finished flag, lay out and show the scanning UI, cancel old
     * messages, schedule the timeout, clear lists, seed from the intent, stop the previous scan,
     * then start a new one.
     */
    public final void startScan()
    {
        if (findPresenter != null) {
            findPresenter.scanFinished = false;
        }
        if (DeviceLayoutUtils.isPadLandscape(HandBleDeviceAddActivity.this)) {
            moveScanStatusTextToCenter(true);
        } else {
            moveScanStatusTextToCenter(false);
        }
        if (bleScanType == 5) {
            showScanningState(true);
        } else {
            showScanningState(false);
        }
        // A null token removes every pending callback and message, so a timeout from the previous
        // run cannot end this one early.
        uiHandler.removeCallbacksAndMessages(null);
        ProductUtils.isEyeWear(productId);
        // 扫描超时后结束扫描动画
        uiHandler.sendEmptyMessageDelayed(2, 15000);
        if (scannedDevices != null) {
            scannedDevices.clear();
            clearDeviceInfoList();
            deviceInfoList.clear();
            bondedDevices.clear();
        }
        else {
            scannedDevices = new ArrayList<>();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A device passed under "addScanDeviceInfoKey" counts as already scanned. It can
            // therefore appear in the result even if the BLE scan finds nothing.
            Serializable serializable = SharedHelpers.getSafeSerializableExtra(intent, "addScanDeviceInfoKey");
            AddDeviceInfo separateDevice = serializable instanceof AddDeviceInfo ? (AddDeviceInfo) serializable : null;
            if (separateDevice != null) {
                separateDevice.toString();
                scannedDevices.add(separateDevice);
            }
        }
        // Stopping first keeps a restart from leaving an earlier scan registered with the same
        // callback.
        stopScan();
        if (findPresenter != null) {
            scanStarted = true;
            int bleScanType = this.bleScanType;
            ProductUtils.isEyeWear(productId);
            if (findPresenter.activity == null) {
                AppLogger.error(true, "HandDeviceFindPresenter", "the scan view cannot be null");
            } else if (bleScanType == 5) {
                BleScanManager.getInstance().startScan(5, 2000, 14000, 2, findPresenter.callback);
            } else {
                BleScanManager.getInstance().startScan(5, 2000, 14000, 5, findPresenter.callback);
            }
        }
    }

    /**
     * Stops only a scan this class started, and clears the flag first, so repeated calls from
     * onPause and onDestroy stop it once.
     */
    public final void stopScan()
    {
        if (scanStarted && findPresenter != null) {
            scanStarted = false;
            BleScanManager.getInstance().stopScan(findPresenter.callback);
        }
    }

    /**
     * Reapplies button widths and the margins and padding of the list, app bar, success layout,
     * status block, scroll view and error block.
     */
    public final void updateLayoutMargins()
    {
        updateButtonWidth(R.id.hand_device_btn_next);
        updateButtonWidth(R.id.hand_device_btn_cancel);
        updateButtonWidth(R.id.hand_device_btn_restart);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.add_ble_device_listview), 12, 2);
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.applyDefaultMargins(successLayout);
        updateViewHorizontalMargins(scanStatusLayout);
        DeviceLayoutUtils.applyDefaultMargins(scrollView);
        updateViewMargin(errorLayout,12, 12, 24, 24);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // On a pad in landscape, the scan area takes the left half of the width after 96 dp is
        // removed, e.g. (2560 - 192) x 0.5 = 1184 px at density 2. The result pane fills the space
        // to its right.
        if (DeviceLayoutUtils.isPadLandscape(HandBleDeviceAddActivity.this)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.hand_device_title);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = (int) ((screenWidth - DeviceLayoutUtils.dpToPxWithContext(this, 96.0f)) * 0.5f);
            layoutParams.setMarginStart(DeviceLayoutUtils.dpToPxWithContext(this, 16.0f));
            scanLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.hand_device_title);
            layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.add_device_scan_Fl);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.setMarginEnd(DeviceLayoutUtils.dpToPxWithContext(this, 16.0f));
            resultLayout.setLayoutParams(layoutParams1);
            ViewGroup.LayoutParams retLayoutParam = restartButton.getLayoutParams();
            ViewGroup.LayoutParams canLayoutParam = cancelButton.getLayoutParams();
            if (retLayoutParam instanceof LinearLayout.LayoutParams
                && canLayoutParam instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams cancel = (LinearLayout.LayoutParams) canLayoutParam;
                // The cancel and restart buttons are stacked vertically, each one grid span wide,
                // with 16 dp between them.
                float buttonWidth = DeviceLayoutUtils.getSpanWidthPx(this, 4, 1);
                errorLayout.setOrientation(LinearLayout.VERTICAL);
                cancel.width = DeviceLayoutUtils.dpToPxWithContext(this, buttonWidth);
                cancel.setMarginStart(0);
                updateButtonWidth(R.id.hand_device_btn_next);
                cancelButton.setLayoutParams(cancel);
                LinearLayout.LayoutParams restartParam = (LinearLayout.LayoutParams) retLayoutParam;
                restartParam.width = DeviceLayoutUtils.dpToPxWithContext(this, buttonWidth);
                restartParam.topMargin = DeviceLayoutUtils.dpToPxWithContext(this, 16.0f);
                restartParam.setMarginStart(cancel.getMarginStart());
                restartButton.setLayoutParams(restartParam);
            }
        }
        // Runs after any landscape changes so the shared margins are applied in every orientation.
        updateLayoutMargins();
    }

    /**
     * Called when results appear. It zeroes the 16 dp pane margins that onResume added on a pad in
     * landscape, and does nothing on other layouts.
     */
    public static void resetLayoutMargins(HandBleDeviceAddActivity activity)
    {
        if (DeviceLayoutUtils.isPadLandscape(activity)) {
            ViewGroup.LayoutParams layoutParams = activity.resultLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMarginEnd(0);
                activity.resultLayout.setLayoutParams(params);
            }
            ViewGroup.LayoutParams layoutParams1 = activity.scanLayout.getLayoutParams();
            if (layoutParams1 instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams1;
                params.setMarginStart(0);
                activity.scanLayout.setLayoutParams(params);
            }
        }
    }
}
