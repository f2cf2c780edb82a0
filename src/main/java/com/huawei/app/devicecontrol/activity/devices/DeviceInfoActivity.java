/*
 * Shows one device's detail page: manufacturer, MAC, serial, model, WAN and DNS data, uptime,
 * mobile-network identifiers for some device types, and a firmware version row with upgrade
 * controls. onCreate takes the device from the launch intent, binds the rows, requests device info
 * and builds the single tracked upgradeItem from the device's OTA service. Upgrade news from the
 * broadcast receiver, EventBus events and online/offline changes becomes intents with state,
 * result and content extras. These are posted to the handler or passed to handleUpgradeIntent,
 * which updates upgradeItem and the version row. onDestroy unregisters the receiver and listener
 * and clears the handler.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cafebabe.SafeActivityStarter;
import cafebabe.DeviceInfoAppBarListener;
import cafebabe.AppBuildHelper;
import cafebabe.AppContextHelper;
import cafebabe.ApplyDeviceInfoTask;
import cafebabe.BroadcastSender;
import cafebabe.CloudServiceControl;
import cafebabe.DeviceCacheManager2;
import cafebabe.DeviceInfoHandler;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DnsListTask;
import cafebabe.DnsSingleTask;
import cafebabe.EventBus;
import cafebabe.HiLinkClient;
import cafebabe.HomeAppUtils;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.ModelHolder;
import cafebabe.NetworkUtils;
import cafebabe.ProductVersionParser;
import cafebabe.RequestManager;
import cafebabe.DeviceResponseCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.ShowErrorTask;
import cafebabe.ShowLoadFailureTask;
import cafebabe.StatusBarHelper;
import cafebabe.UpgradeCallback;
import cafebabe.DeviceInfoUpgradeCallback;
import cafebabe.UpgradeReport;
import cafebabe.UpgradeStateUpdater;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.DeviceDetailItemView;
import com.huawei.app.devicecontrol.view.DeviceSolidVersionItemView;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.hilink.entity.entity.builder.json.monitoring.MutilInternerInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusOutputEntityListModel;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;
import com.huawei.smarthome.homeservice.service.UpgradeDeviceService;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.LocalStateManager;

/**
 * 设备信息界面
 *
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceInfoActivity.class.getSimpleName();

    /**
     * Initial capacity of deviceVersionMap; the map still grows past it if more device ids arrive.
     */
    private static final int DEFAULT_COUNT = 10;

    /**
     * Message code that pollTask sends to the handler once a second while the uptime counter is
     * being refreshed.
     */
    private static final int MONITORING_REPORT = 10001;

    /**
     * Sent one second after onCreate; it is removed once a version check finishes, either in
     * onGetVersionsDone2 or in the last-upgrade path of handleUpgradeIntent.
     */
    private static final int REFRESH_UPGRADE = 2;

    /**
     * Message code whose obj is an Intent carrying state, result and content extras; the broadcast
     * receiver, the EventBus listener and the online-status handler all post with this code.
     */
    private static final int REFRESH_UPGRADE_DOWNLOAD = 1;

    /**
     * Only queried and removed in this class; while such a message is pending, a state-1 version
     * report takes the last-upgrade path instead of calling onGetVersionsDone2.
     */
    private static final int REFRESH_UPGRADE_LAST = 4;

    /**
     * 设备升级进度超时消息类型
     */
    private static final int PROGRESS_TIMEOUT = 3;

    /**
     * Written into networkType by updateNetworkInfo; only this value lets the ESN and MEID rows
     * become visible.
     */
    private static final int NETWORK_FAMILY_CDMA = 1;

    /**
     * Default network family written by updateNetworkInfo whenever the product family or the
     * network type code does not select the CDMA family.
     */
    private static final int NETWORK_FAMILY_OTHER = 2;

    /**
     * Set to this activity in onCreate and used for dialogs, toasts, intents and receiver
     * registration.
     */
    public Context context;

    public DeviceDetailItemView outAddressItem;

    public SettingItemView netPortSetting;

    public DeviceDetailItemView dnsServerItem;

    public DeviceSolidVersionItemView solidVersionItem;

    /**
     * Created in onCreate unless already set; the refresh, timeout, polling and upgrade-status
     * messages all go through it, and onDestroy removes all of its callbacks and messages.
     */
    public DeviceInfoHandler handler;

    /**
     * The only upgrade entry this screen tracks; it stays null until the device's services include
     * an OTA service, and findUpgradeItem returns it only for a matching device id.
     */
    public DeviceUpgradeItem upgradeItem;

    /**
     * Read by handleUpgradeIntent, refreshVersionInfo and onGetVersionsDone2; when its progress is
     * -1 the stored last-upgrade record is cleared.
     */
    public DeviceUpgradeItem lastUpgradeItem;

    /**
     * Holds at most one open dialog; dismissDialogs closes and nulls it before any new dialog is
     * built, so dialogs never stack.
     */
    public CustomDialog dialog;

    /**
     * Maps a device id to the last version name already handled for a state-1 report, so a
     * repeated report of the same pair is dropped.
     */
    public Map<String, String> deviceVersionMap = new HashMap<>(
        DEFAULT_COUNT);

    /**
     * Warning banner shown while a camera product from the plugin list is downloading and hidden
     * again after a successful upgrade.
     */
    public RelativeLayout upgradeWarningLayout;

    // 为true时进入页面即开始升级
    public boolean isSpecialVersion;

    // 来自intent的升级告警标志
    public boolean isShowUpgradeWarning;

    // 待升级的设备项
    public List<DeviceUpgradeItem> upgradeItems = new CopyOnWriteArrayList<>();

    /**
     * Incremented for each new state-1 version report that does not take the last-upgrade path.
     */
    public AtomicInteger upgradeCounter = new AtomicInteger(0);

    // 用于网关与子设备升级冲突检查的设备项
    public List<DeviceUpgradeItem> childDeviceItems = new CopyOnWriteArrayList<>();

    public HwAppBar appBar;

    /**
     * Base top margin of the app bar, captured on the first layout pass so that later passes add
     * 16 to the original value instead of stacking offsets.
     */
    private Integer appBarBaseTopMargin;

    public DeviceDetailItemView dnsServerAssistantItem;

    public DeviceDetailItemView outAddressAssistantItem;

    public ImageView dnsServerLine;

    public ImageView dnsServerAssistantLine;

    public ImageView outAddressLine;

    public ImageView lineSolid;

    /**
     * The device shown; taken from the intent and possibly replaced by the cached database copy in
     * onCreate.
     */
    public AiLifeDeviceEntity deviceEntity;

    public DeviceDetailItemView factoryItem;

    public ImageView factoryLine;

    public ImageView outAddressAssistantLine;

    public DeviceDetailItemView macItem;

    public ImageView macLine;

    public ImageView wanIpLine;

    public ImageView wanIpSimLine;

    public DeviceDetailItemView wanIpItem;

    public DeviceDetailItemView wanIpSimItem;

    public DeviceDetailItemView serialNumberItem;

    public ImageView serialNumberLine;

    public DeviceDetailItemView typeItem;

    public ImageView typeLine;

    public ImageView imsiLine;

    public ImageView msisdnLine;

    public ImageView ssisdnLine;

    public ImageView esisdnLine;

    public ImageView esnLine;

    public ImageView meidLine;

    public ImageView wanIpv6Line;

    public ImageView wanIpv6SimLine;

    /**
     * Home used when refreshing the device's cloud services after a successful upgrade; falls back
     * to the current home when the device carries none.
     */
    public String homeId;

    /**
     * 设备SETTING 信息封装
     */
    public List<DeviceSettingRow> settingRows;

    public DeviceDetailItemView onlineTimeItem;

    public DeviceDetailItemView imsiItem;

    public DeviceDetailItemView msisdnItem;

    public DeviceDetailItemView ssisdnItem;

    public DeviceDetailItemView esisdnItem;

    public DeviceDetailItemView esnItem;

    public DeviceDetailItemView meidItem;

    public DeviceDetailItemView wanIpv6Item;

    public DeviceDetailItemView wanIpv6SimItem;

    /**
     * Holds the status bar helper created at the start of onCreate and released in onDestroy.
     */
    public ModelHolder uiHelper;

    public boolean isHomeVision;

    public ImageView onlineTimeLine;

    /**
     * onCreate sets this to false; the model and version masking branches run only when it and
     * isHomeVision are both true.
     */
    public boolean needsMasking;

    /**
     * 上线时间
     */
    public int upTime = 0;

    /**
     * Set when the global module switch reports dual-pass support; it selects the primary/backup
     * line request instead of the single monitoring-status request.
     */
    public boolean supportsDoublePass;

    /**
     * Either NETWORK_FAMILY_CDMA or NETWORK_FAMILY_OTHER after updateNetworkInfo runs; 0 before
     * that.
     */
    public int networkType;

    /**
     * Read by updateNetworkInfo in dual mode to take the network type from monitoring data rather
     * than the product family.
     */
    public MonitoringStatusEntityModel monitoringStatus;

    /**
     * Registered for two event names in onCreate and unregistered in onDestroy.
     */
    public EventBus.EventListener2 deviceEventListener = new DeviceEventListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate, so window flags are applied
        // before the base activity builds its window.
        uiHelper = new ModelHolder();
        uiHelper.statusBarHelper = new StatusBarHelper();
        uiHelper.statusBarHelper.setup(this, true, true, false);

        if (DeviceLayoutUtils.isPadLandscape(this)) {
            uiHelper.statusBarHelper.adaptPad(this);
        }
        super.onCreate(savedInstanceState);
        Intent launchIntent = getIntent();
        // With no launch intent the screen returns before any layout or handler exists, so later
        // steps that use views must not run.
        if (launchIntent == null) {
            AppLogger.error(true, TAG, "intent onCreate is null");
            return;
        }
        setContentView(R.layout.activity_hw_other_devices_info);
        context = this;
        if (handler == null) {
            handler = new DeviceInfoHandler(this);
        }
        SafeIntent safeIntent = new SafeIntent(launchIntent);
        isSpecialVersion = safeIntent.getBooleanExtra("isSpecialVersion", false);
        isShowUpgradeWarning = safeIntent.getBooleanExtra("isShowUpgradeWarning", false);
        AppLogger.info(true, TAG, "isSpecialVersion = ", isSpecialVersion, "isShowUpgradeWarning = ", isShowUpgradeWarning);
        // Only an AiLifeDeviceEntity extra is accepted; anything else leaves deviceEntity null and
        // the method returns after showing an empty layout.
        Serializable otherDevice = safeIntent.getSerializableExtra("otherDevice");
        if (otherDevice instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) otherDevice;
        }
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "mDeviceEntity is null");
            return;
        }
        String deviceInfo = null;
        // The stored record is looked up by the last user id, home id and device id, and is used
        // only when its device id matches the one from the intent.
        if (!TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(
                DataBaseApi.getInternalStorage("last_id"),
                deviceEntity.getHomeId(), deviceEntity.getDeviceId());
            if (deviceInfoTable != null
                && TextUtils.equals(deviceEntity.getDeviceId(), deviceInfoTable.getDeviceId())) {
                deviceInfo = deviceInfoTable.getDeviceInfo();
            }
        }
        // The cached JSON replaces the intent entity unless the product id is one the capability
        // checker marks special, in which case the intent copy is kept.
        if (!TextUtils.isEmpty(deviceInfo) && !DeviceCapabilityChecker.isSpecialProductId(deviceEntity.getProdId())) {
            deviceEntity = JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        }
        homeId = deviceEntity.getHomeId();
        // A device without a home id uses the current home so the cloud refresh after upgrade
        // still has a home to query.
        if (TextUtils.isEmpty(homeId)) {
            homeId = DataBaseApi.getCurrentHomeId();
        }
        AppBuildHelper.checkBuildType();
        needsMasking = false;
        isHomeVision = ProductUtils.isHomeVisionDevice(deviceEntity);
        // The app bar is bound before changeAbStatusBar and updateLayoutMargins, both of which
        // need it.
        appBar = (HwAppBar) findViewById(R.id.device_info_appbar_rl);
        appBar.setAppBarListener(new DeviceInfoAppBarListener(this));
        factoryItem = findViewById(R.id.hw_other_device_detail_info_factory);
        macItem = findViewById(R.id.hw_other_device_detail_info_mac);
        serialNumberItem = findViewById(R.id.hw_other_device_detail_info_serial_number);
        typeItem = findViewById(R.id.hw_other_device_detail_info_type);
        outAddressItem = findViewById(R.id.out_address);
        outAddressAssistantItem = findViewById(R.id.out_address_assistant);
        dnsServerItem = findViewById(R.id.dns_server);
        dnsServerAssistantItem = findViewById(R.id.dns_server_assistant);
        onlineTimeItem = findViewById(R.id.online_time);
        imsiItem = findViewById(R.id.imsi_texiview);
        msisdnItem = findViewById(R.id.devinfcontent_msisdncon);
        ssisdnItem = findViewById(R.id.devinfcontent_ssisdncon);
        esisdnItem = findViewById(R.id.devinfcontent_esisdncon);
        esnItem = findViewById(R.id.devinfcontent_esncon);
        meidItem = findViewById(R.id.devinfcontent_meidcon);
        wanIpItem = findViewById(R.id.devinfcontent_wanipaddresscon);
        wanIpSimItem = findViewById(R.id.devinfcontent_wanipaddresscon_sim);
        wanIpv6Item = findViewById(R.id.devinfcontent_wanipv6addresscon);
        wanIpv6SimItem = findViewById(R.id.devinfcontent_wanipv6addresscon_sim);
        wanIpv6SimLine = findViewById(R.id.wanipv6addresscon_line_sim);
        imsiLine = findViewById(R.id.imsi_line);
        msisdnLine = findViewById(R.id.msisdncon_line);
        ssisdnLine = findViewById(R.id.ssisdncon_line);
        esisdnLine = findViewById(R.id.esisdncon_line);
        esnLine = findViewById(R.id.esncon_line);
        meidLine = findViewById(R.id.meidcon_line);
        wanIpLine = findViewById(R.id.wanipaddresscon_line);
        wanIpSimLine = findViewById(R.id.wanipaddresscon_line_sim);
        wanIpv6Line = findViewById(R.id.wanipv6addresscon_line);
        lineSolid = findViewById(R.id.solid_version_line);
        factoryLine = findViewById(R.id.device_factory_line);
        macLine = findViewById(R.id.device_mac_line);
        serialNumberLine = findViewById(R.id.device_serial_number_line);
        typeLine = findViewById(R.id.device_type_line);
        outAddressLine = findViewById(R.id.out_address_line);
        outAddressAssistantLine = findViewById(R.id.out_address_line_assistant);
        dnsServerLine = findViewById(R.id.dns_server_line);
        dnsServerAssistantLine = findViewById(R.id.dns_server_line_assistant);
        onlineTimeLine = findViewById(R.id.online_time_line);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        netPortSetting = findViewById(R.id.device_net_port_layout);
        solidVersionItem = findViewById(R.id.hw_otherdevice_setting_solid_version);
        upgradeWarningLayout = findViewById(R.id.device_upgrade_warning);
        // This one-second message is cancelled when the first version check completes; the loading
        // dialog below is dismissed at the same point.
        handler.sendEmptyMessageDelayed(REFRESH_UPGRADE, 1000L);
        String msg = getString(R.string.IDS_common_loading_label);
        // Any earlier dialog is closed first so the loading dialog is the only one held in the
        // dialog field.
        dismissDialogs();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.message = msg;
        builder.style = CustomDialog.Style.PROGRESS;
        builder.cancelable = false;
        try {
            dialog = builder.create();
            dialog.show();
        } catch (WindowManager.BadTokenException exception) {
            AppLogger.error(true, TAG, "showProgressDialog() Exception");
        }
        solidVersionItem.setOnClickListener(this);
        // 点击升级的监听事件
        solidVersionItem.setUpgradeClickListener(new UpgradeClickListener());
        if (deviceEntity != null) {
            solidVersionItem.setProductId(deviceEntity.getProdId());
        }

        // The receiver listens for the same action that this screen broadcasts after a successful
        // upgrade.
        IntentFilter filter = SharedHelpers.actionFilter("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
        // 通知设备代下载的广播，拿到百分比
        BroadcastSender.registerReceiver(context, upgradeStatusReceiver, filter);

        // 监听设备下载状态通知等
        EventBus.register(deviceEventListener, 1, "device_Data_Changed",
            "device_Status");
        // 拿到设备的升级信息
        if (upgradeItem == null && deviceEntity != null) {
            // Builds upgradeItem from the device's OTA service, if the device has one.
            loadUpgradeItemFromServices();
        }
        // With an upgrade item the screen fetches upgradeable devices in the background; a
        // special-version launch starts the upgrade service at once and shows the progress bar at
        // 0.
        if (upgradeItem != null) {
            upgradeItems.add(upgradeItem);
            DeviceInfoUpgradeCallback callback2 = new DeviceInfoUpgradeCallback(this);
            AppLogger.info(true, TAG, "getUpgradeDevicesAsync() ------ ");
            DeviceUpgradeHelper.getUpgradeDevicesHiLink(true, getApplicationContext(), callback2, "");
            if (isSpecialVersion) {
                AppLogger.info(true, TAG, "start upgrade");
                startUpgradeService(upgradeItem);
                refreshDownloadProgress(0, upgradeItem.getDeviceId(), upgradeItem.getBootTime());
            }
        }
        // Rows are listed in the order refreshSettingRows scans them, so the first visible entry
        // here is the one whose divider gets hidden.
        settingRows = new ArrayList<>(50);
        settingRows.add(new DeviceSettingRow(wanIpv6Item, wanIpv6Line));
        settingRows.add(new DeviceSettingRow(wanIpv6SimItem, wanIpv6SimLine));
        settingRows.add(new DeviceSettingRow(wanIpItem, wanIpLine));
        settingRows.add(new DeviceSettingRow(wanIpSimItem, wanIpSimLine));
        settingRows.add(new DeviceSettingRow(esisdnItem, esisdnLine));
        settingRows.add(new DeviceSettingRow(ssisdnItem, ssisdnLine));
        settingRows.add(new DeviceSettingRow(msisdnItem, msisdnLine));
        settingRows.add(new DeviceSettingRow(imsiItem, imsiLine));
        settingRows.add(new DeviceSettingRow(meidItem, meidLine));
        settingRows.add(new DeviceSettingRow(esnItem, esnLine));
        settingRows.add(new DeviceSettingRow(onlineTimeItem, onlineTimeLine));
        settingRows.add(new DeviceSettingRow(dnsServerAssistantItem, dnsServerAssistantLine));
        settingRows.add(new DeviceSettingRow(dnsServerItem, dnsServerLine));
        settingRows.add(new DeviceSettingRow(outAddressAssistantItem, outAddressAssistantLine));
        settingRows.add(new DeviceSettingRow(outAddressItem, outAddressLine));
        settingRows.add(new DeviceSettingRow(solidVersionItem, lineSolid));
        settingRows.add(new DeviceSettingRow(typeItem, typeLine));
        settingRows.add(new DeviceSettingRow(serialNumberItem, serialNumberLine));
        settingRows.add(new DeviceSettingRow(macItem, macLine));
        settingRows.add(new DeviceSettingRow(factoryItem, factoryLine));
        // Runs after settingRows is filled because it adjusts each row's divider margin.
        updateLayoutMargins();
        GlobalModuleSwitchEntityModel moduleSwitch = LocalStateManager.getModuleSwitch();
        if (moduleSwitch != null && moduleSwitch.isSupportDoublePass()) {
            supportsDoublePass = true;
        }
        // 设备相关的信息
        if (deviceEntity != null) {
            // Manufacturer is looked up from the product id, while MAC, serial number and model
            // come straight from the stored device info.
            DeviceInfoEntity deviceInfo1 = deviceEntity.getDeviceInfo();
            if (deviceInfo1 != null) {
                factoryItem.setItemValue(
                    GetDeviceInfoUtils.getManufacturerNameByProductId(deviceInfo1.getProductId()));
                macItem.setItemValue(deviceInfo1.getMac());
                serialNumberItem.setItemValue(deviceInfo1.getSn());
                typeItem.setItemValue(deviceInfo1.getModel());
                // 发送获取设备信息的请求
                if ("001".equals(deviceInfo1.getDeviceType())) {
                    requestDeviceInfo(false);
                    HomeAppUtils.getEntityByKey("device-info");
                } else if ("061".equals(deviceInfo1.getDeviceType())) {
                    // For this type, IMSI, MSISDN and WAN IP rows end up visible; the SSISDN and
                    // ESISDN rows are shown and then hidden again a few lines below, so they stay
                    // gone.
                    imsiItem.setVisibility(View.VISIBLE);
                    msisdnItem.setVisibility(View.VISIBLE);
                    ssisdnItem.setVisibility(View.VISIBLE);
                    esisdnItem.setVisibility(View.VISIBLE);
                    wanIpItem.setVisibility(View.VISIBLE);
                    imsiLine.setVisibility(View.VISIBLE);
                    msisdnLine.setVisibility(View.VISIBLE);
                    ssisdnLine.setVisibility(View.VISIBLE);
                    esisdnLine.setVisibility(View.VISIBLE);
                    wanIpLine.setVisibility(View.VISIBLE);

                    HomeAppUtils.getEntityByKey("monitoring-status");
                    HomeAppUtils.getEntityByKey("module-switch");
                    msisdnItem.setVisibility(View.VISIBLE);
                    msisdnLine.setVisibility(View.VISIBLE);
                    ssisdnItem.setVisibility(View.GONE);
                    ssisdnLine.setVisibility(View.GONE);
                    esisdnItem.setVisibility(View.GONE);
                    esisdnLine.setVisibility(View.GONE);
                    // Network details are requested only when the device is not reported offline;
                    // an offline device keeps the values already stored.
                    if (!"offline".equalsIgnoreCase(deviceEntity.getStatus())) {
                        requestDeviceInfo(true);
                    }
                    hideUnsupportedItems();
                } else if (DeviceUtils.isHuaweiRepeter(deviceInfo1.getDeviceType(), deviceInfo1.getManu())) {
                    // 华为扩展器类型华为设备
                    hideUnsupportedItems();
                    requestDeviceInfo(false);
                } else {
                    hideUnsupportedItems();
                }
                // These two product ids, and any device with a third-party id, never show the MAC
                // row; third-party devices also lose the firmware version row.
                if (TextUtils.equals(deviceInfo1.getProductId(), "108R")
                    || TextUtils.equals(deviceInfo1.getProductId(), "108Q")) {
                    macItem.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(deviceEntity.getThirdPartyId())) {
                    macItem.setVisibility(View.GONE);
                    solidVersionItem.setVisibility(View.GONE);
                }
            }
            // The model text is masked only when masking is enabled and the device is a
            // home-vision device.
            if (needsMasking && isHomeVision) {
                String maskedValue = Logger2.maskModel(typeItem.getItemValue());
                typeItem.setItemValue(maskedValue);
            }
        } else {
            if (DeviceUtils.isHuaweiWiFiExTender()) {
                // 华为扩展器类型华为设备
                hideUnsupportedItems();
            }
            if (CustCommUtil.isGlobalRegion() || CustCommUtil.isOverseaRegion()) {
                macItem.setVisibility(View.GONE);
                requestDeviceInfo(false);
            }
        }
        // Called last so divider lines match the row visibility decided by all the branches above.
        refreshSettingRows();
    }

    /**
     * Hides only the main out-address, DNS and online-time rows and their lines; the assistant
     * rows keep their own visibility.
     */
    public final void hideUnsupportedItems() {
        outAddressItem.setVisibility(View.GONE);
        dnsServerItem.setVisibility(View.GONE);
        onlineTimeItem.setVisibility(View.GONE);
        outAddressLine.setVisibility(View.GONE);
        dnsServerLine.setVisibility(View.GONE);
        onlineTimeLine.setVisibility(View.GONE);
    }

    /**
     * 请求设备信息
     *
     * @param shouldRefresh 为true时刷新网络信息
     */
    public final void requestDeviceInfo(boolean shouldRefresh) {
        // The boolean is kept in the listener and decides whether the response fills network
        // identifiers or uptime, serial number and monitoring data.
        RequestManager.getInstance().getDeviceInfo(new DeviceInfoResponseListener(shouldRefresh));
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the screen's close animation.
        overridePendingTransition(R.anim.no_animation, R.anim.animation_close_exit);
    }

    public final void loadUpgradeItemFromServices() {
        // Picks the first service whose type is devOta or whose id is update, builds upgradeItem
        // from it and stops; with no services upgradeItem stays as it was.
        if (deviceEntity == null) {
            return;
        }
        List<ServiceEntity> services = deviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            return;
        }
        DeviceInfoEntity deviceInfo1;
        for (ServiceEntity service : services) {
            if (service != null && (TextUtils.equals(service.getServiceType(), "devOta")
                || TextUtils.equals(service.getServiceId(), "update"))) {
                deviceInfo1 = deviceEntity.getDeviceInfo();
                // Without device info the item gets type "000" and empty version and product id,
                // so those setters are skipped.
                String deviceType = deviceInfo1 != null
                    ? deviceInfo1.getDeviceType() : "000";
                String deviceId1 = deviceEntity.getDeviceId();
                String deviceName = deviceEntity.getDeviceName();
                upgradeItem = new DeviceUpgradeItem(deviceId1, deviceType, deviceName);
                String versionName = deviceInfo1 != null
                    ? deviceInfo1.getFirmwareVersion() : "";
                if (!TextUtils.isEmpty(versionName)) {
                    upgradeItem.setVersionName(versionName);
                    upgradeItem.setRawVersionName(versionName);
                }
                String serviceId = service.getServiceId();
                if (!TextUtils.isEmpty(serviceId)) {
                    upgradeItem.setServiceId(serviceId);
                }
                String prodId = deviceInfo1 != null
                    ? deviceInfo1.getProductId() : "";
                if (!TextUtils.isEmpty(prodId)) {
                    upgradeItem.setProductId(prodId);
                }
                String gatewayId = deviceEntity.getGatewayId();
                if (!TextUtils.isEmpty(gatewayId)) {
                    upgradeItem.setGatewayId(gatewayId);
                }
                // Online state is set only when a status string exists; any value other than
                // "online", ignoring case, marks the item offline.
                if (!TextUtils.isEmpty(deviceEntity.getStatus())) {
                    String onLineStatus = "online";
                    upgradeItem.setIsOnline(onLineStatus.equalsIgnoreCase(deviceEntity.getStatus()));
                }
                // Progress is copied only when it is between 1 and 100; for example data with
                // progress 45 sets 45, while 0 or 150 leaves the item's default.
                CharacteristicsEntity characteristic = JsonUtil3
                    .parseObject(service.getData(), CharacteristicsEntity.class);
                if (characteristic != null && characteristic.getProgress() > 0
                    && characteristic.getProgress() <= 100) {
                    upgradeItem.setUpgradeProgress(characteristic.getProgress());
                }
                break;
            }
        }
    }

    // 点击升级的监听事件
    public class UpgradeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Nothing happens when the device has no upgrade item, since there is nothing to
            // upgrade.
            if (upgradeItem != null) {
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtil.showToast(context,
                        getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }
                if (DeviceUpgradeHelper.hasSameGatewayUpgrading(upgradeItem, childDeviceItems)) {
                    showUpgradeDialog(DeviceInfoActivity.this,
                        context.getString(R.string.gateway_and_child_device_not_upgrade));
                    return;
                }
                if (DeviceUpgradeHelper.isBatteryLow(deviceEntity)) {
                    showUpgradeDialog(DeviceInfoActivity.this,
                        context.getString(R.string.low_battery_cannot_upgrade));
                    return;
                }
                // 网络正常，提示弹框升级
                showChangeLogDialog(upgradeItem);
            }
        }
    }

    /**
     * 处理外部传递进来的升级状态
     *
     * @param dataIntent dataIntent
     */
    public void handleUpgradeIntent(Intent dataIntent) {
        // Reads state, result, content, errorCode and bootTime, each defaulting to -1 when absent;
        // state 1 is a version report, 4 a download progress and 5 an end of upgrade, any other
        // value is ignored.
        Intent intent = dataIntent;
        if (intent == null) {
            AppLogger.error(true, TAG, "dataIntent is null");
            return;
        }
        int state = intent.getIntExtra("state", -1);
        int result = intent.getIntExtra("result", -1);
        String content = intent.getStringExtra("content");
        int errorCode = intent.getIntExtra("errorCode", -1);
        int bootTime = intent.getIntExtra("bootTime", -1);
        String uuid = intent.getStringExtra("uuid");
        // The uuid is logged in masked form and only when present.
        if (uuid != null) {
            AppLogger.warn(true, TAG, "checkUpdateDeviceStatus: state = ", state,
                ", result = ", result, ", errorCode = ", errorCode, ", uuid = ",
                SecurityHelper.maskSensitive(uuid));
        }
        switch (state) {
            // For state 1 the content is DevNewVersionInfo JSON; a report is dropped when the same
            // device id already maps to the same non-empty version name.
            case 1:  // 新版本信息
                DevNewVersionInfo newVersionInfo = JsonUtil3.parseObject(content,
                    DevNewVersionInfo.class);
                if (newVersionInfo != null) {
                    String deviceId = newVersionInfo.getDeviceId();
                    String verName = newVersionInfo.getVerName();
                    // deviceVersionMap保存已处理的版本号和deviceId，重复进入时处理过一次就不再处理
                    if (deviceVersionMap.containsKey(deviceId)
                        && !TextUtils.isEmpty(verName)
                        && verName.equals(deviceVersionMap.get(deviceId))) {
                        AppLogger.warn(true, TAG, "----report data dataChanged(version)"
                            + "ws ---- return repeat deviceId");
                    } else {
                        AppLogger.warn(true, TAG, "----report data dataChanged(version)"
                            + "ws ---- return not repeat deviceId");
                        deviceVersionMap.put(deviceId, verName);
                        // Result 1 and result 2 both refresh the version info; other results skip
                        // the refresh but still run the completion step below.
                        if (result == 1) {
                            AppLogger.error(true, TAG, "-- RESULT_CHECK_NEW_VERSION_FAILED --");
                            refreshVersionInfo(newVersionInfo);
                        } else if (result == 2) {
                            newVersionInfo.getVerName();
                            refreshVersionInfo(newVersionInfo);
                        }
                        // A pending REFRESH_UPGRADE_LAST means this report answers the
                        // last-upgrade check, so the dialog and pending refresh are cleared and
                        // the version row shows the result directly.
                        if (handler.hasMessages(REFRESH_UPGRADE_LAST)) {
                            handler.removeMessages(REFRESH_UPGRADE_LAST);
                            newVersionInfo.getVerName();
                            dismissDialogs();
                            if (handler.hasMessages(REFRESH_UPGRADE)) {
                                handler.removeMessages(REFRESH_UPGRADE);
                            }
                            if (lastUpgradeItem != null && lastUpgradeItem.getUpgradeProgress() == -1) {
                                DataBaseApi.setInternalStorage("KEY_DEVICE_LAST_UPGRADE_ID", "");
                            }
                            // 刷新一次版本信息
                            solidVersionItem.showUpgradeResult(false, newVersionInfo.getVerName());
                        } else {
                            upgradeItems.size();
                            upgradeCounter.incrementAndGet();
                            onGetVersionsDone2();
                        }
                    }
                }
                break;
            // For state 4 the result extra carries the progress percentage and content carries the
            // device id.
            case 4:  // 设备下载进度
                final int progress = result;
                refreshDownloadProgress(progress, content, bootTime);
                break;
            case 5:   // 设备升级结束
                // Only result 6 counts as success; the stored last-upgrade record is cleared
                // either way.
                boolean isSuccess = result == 6;
                // 清除上次升级的设备记录
                DataBaseApi.setInternalStorage("KEY_DEVICE_LAST_UPGRADE_ID", "");
                // 升级成功时错误码重置为0
                int errorCodeHandle = isSuccess ? 0 : errorCode;
                AppLogger.info(true, TAG, " errorCode = ", errorCodeHandle);
                final DeviceUpgradeItem item = findUpgradeItem(content);
                if (item != null) {
                    item.setIsUpgrading(false);
                    item.setHasNewVersion(!isSuccess);
                    item.setUpgradeProgress(errorCodeHandle);
                    // On success the device's firmware version takes the item's version name,
                    // which refreshVersionInfo set to the new version.
                    if (isSuccess) {
                        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                            deviceEntity.getDeviceInfo().setFirmwareVersion(item.getVersionName());
                        }
                    }
                    // The report marks hasNewVersion 1 on failure and 0 on success and carries
                    // both the raw and the new version names.
                    UpgradeReport report = new UpgradeReport();
                    report.finished = true;
                    report.uuid = uuid;
                    report.productId = item.getProductId();
                    report.deviceId = item.getDeviceId();
                    report.hasNewVersion = isSuccess ? 0 : 1;
                    report.errorCode = errorCodeHandle;
                    report.rawVersionName = item.getRawVersionName();
                    report.versionName = item.getVersionName();
                    DeviceCacheManager2.reportUpgradeResult(report);
                    AppLogger.info(true, TAG, "refreshItemDownloaded() -- remove Messages(PROGRESS_TIMEOUT)");
                    // The progress timeout is keyed by device id, so only this device's pending
                    // timeout is removed.
                    handler.removeMessages(PROGRESS_TIMEOUT, item.getDeviceId());
                    if (solidVersionItem != null) {
                        // A success refreshes the device's cloud services with an UpgradeCallback;
                        // a failure shows the result on the version row at once.
                        if (isSuccess) {
                            UpgradeCallback callback = new UpgradeCallback(this);
                            if (deviceEntity == null) {
                                AppLogger.error(true, TAG, "mDeviceEntity == null");
                            } else {
                                CloudServiceControl.getInstance().refreshDeviceService(true,
                                    homeId, deviceEntity.getDeviceId(), callback, 3);
                            }
                        } else {
                            solidVersionItem.showUpgradeResult(false, item.getVersionName());
                        }
                    }
                }
                // After success the camera warning banner is hidden and a toast is shown for 5000
                // ms before the result is broadcast.
                if (isSuccess) {
                    // 升级完成后隐藏摄像头产品的升级告警
                    if (upgradeWarningLayout != null
                        && PluginApi.getInstance().getDophigoCameraProductList().contains(deviceEntity.getProdId())) {
                        upgradeWarningLayout.setVisibility(View.GONE);
                    }
                    // 弹toast
                    ToastUtil.showToastForDuration(context, getResources().getString(R.string.update_upgrade_success),
                        5000);
                    // 广播升级成功
                    Intent statusIntent = new Intent();
                    statusIntent.setAction("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
                    statusIntent.putExtra("result", 6);
                    BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), statusIntent);
                } else {
                    // Failure toasts are shown only for the 116V product; codes 2001 to 2005 each
                    // pick their own message and any other code shows the generic failure text.
                    if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
                        && SharedHelpers.isSameProductId(deviceEntity, "116V")) {
                        if (errorCode == 2001) {
                            // 弹出不在充电座升级的toast
                            ToastUtil.showToastById(this, R.string.hw_common_device_not_on_charging_stand);
                        } else if (errorCode == 2002) {
                            // 弹出电量过低的toast
                            String percent = "50";
                            ToastUtil.showToast(this, getString(R.string.sweep_device_low_battery, percent));
                        } else if (errorCode == 2003) {
                            // 设备网络异常
                            ToastUtil.showToastById(this, R.string.hw_common_device_network_anomalies);
                        } else if (errorCode == 2004) {
                            // 设备版本已经是最新版本，不用升级了
                            ToastUtil.showToastById(this, R.string.hw_common_device_newest_version);
                        } else if (errorCode == 2005) {
                            // 服务端版本数据出错
                            ToastUtil.showToastById(this, R.string.hw_common_device_version_abnormal);
                        } else {
                            // 升级失败
                            ToastUtil.showToastById(this, R.string.hw_common_device_upgrade_failed);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设备刷新服务列表的事件监听接口
     *
     */
    public class DeviceEventListener implements EventBus.EventListener2 {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            Intent eventIntent = event.intent;
            if (eventIntent == null) {
                return;
            }
            Serializable entity1 = eventIntent.getSerializableExtra("entity_key");
            AiLifeDeviceEntity entity;
            if (entity1 instanceof AiLifeDeviceEntity) {
                entity = (AiLifeDeviceEntity) entity1;
            } else {
                entity = null;
            }
            if (entity == null) {
                AppLogger.error(false, TAG, "entity is NULL");
                return;
            }
            switch (eventName) {
                case "device_Data_Changed":
                    // A data-change event without services changes nothing.
                    List<ServiceEntity> services = entity.getServices();
                    if (services == null || services.isEmpty()) {
                        break;
                    }
                    for (ServiceEntity serviceEntity : services) {
                        // Only services whose id is devOta or update are read; note this checks
                        // the service id, while loadUpgradeItemFromServices matches devOta by
                        // service type.
                        if (serviceEntity == null || !TextUtils.equals("devOta", serviceEntity.getServiceId())
                            && !TextUtils.equals("update", serviceEntity.getServiceId())) {
                            continue;
                        }
                        String jsonData = serviceEntity.getData();
                        if (jsonData == null) {
                            continue;
                        }
                        JSONObject data = JsonUtil3.parseJsonObject(jsonData);
                        if (data == null) {
                            continue;
                        }
                        // Progress is -1 when the JSON has no progress field, which sends the
                        // event to the version branch below.
                        int percent = JsonUtil3.getInt(data, "progress", -1);
                        String version = data.getString("version");
                        String introduction = data.getString("introduction");
                        DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                        String deviceJsonStr = entity.getDeviceId();
                        DeviceUpgradeItem upgradeItem = findUpgradeItem(deviceJsonStr);
                        AppLogger.warn(true, TAG, " ----handleDataChangedEvent : version = ",
                            version, ", progress = ", percent, " serviceId = ",
                            serviceEntity.getServiceId());
                        // Positive progress becomes intents: up to 100 is a state-4 progress,
                        // above 100 is a state-5 failure with that value as error code. Example:
                        // 37 posts progress 37, while 1003 on a non-speaker posts a failure with
                        // error code 1003.
                        if (percent > 0) {   // 设备正在下载
                            int bootTime = JsonUtil3.getInt(data, "bootTime", -1);
                            // A smart speaker reporting exactly 1000 is treated as finished
                            // instead of failed, and notifyUpgradeSuccess decides the outcome.
                            if (upgradeItem == null
                                || !ProductUtils.isSmartSpeaker(upgradeItem.getProductId())
                                || percent != 1000) {
                                AppLogger.info(true, TAG,
                                    " ----notifyDeviceUpgradeProgress: , devId = ",
                                    CommonLibUtil.processString(deviceJsonStr),
                                    " progress", percent);
                                if (percent > 0) {
                                    Intent progressIntent = SharedHelpers.extraIntent("content", deviceJsonStr);
                                    if (percent <= 100) {
                                        if (bootTime > 0) {
                                            progressIntent.putExtra("bootTime", bootTime);
                                        }
                                        progressIntent.putExtra("result", percent);
                                        int state = 4;
                                        progressIntent.putExtra("state", state);
                                        handler.obtainMessage(REFRESH_UPGRADE_DOWNLOAD, progressIntent).sendToTarget();
                                    } else {
                                        // 设备升级错误
                                        final int resultCode = 5;
                                        progressIntent.putExtra("result", resultCode);
                                        progressIntent.putExtra("state", resultCode);
                                        progressIntent.putExtra("errorCode", percent);
                                        handler.obtainMessage(REFRESH_UPGRADE_DOWNLOAD, progressIntent).sendToTarget();
                                    }
                                }
                            } else {
                                notifyUpgradeSuccess(upgradeItem, deviceInfo);
                            }
                        } else {
                            // Progress 0 while the item is upgrading and already at 100 means the
                            // install finished, except for smart speakers, which are handled by
                            // the 1000 case above.
                            if (percent == 0) {
                                if (upgradeItem != null && upgradeItem.isUpgrading()) {
                                    if (upgradeItem.getUpgradeProgress() == 100
                                        && !ProductUtils.isSmartSpeaker(upgradeItem.getProductId())) {
                                        // 设备升级成功
                                        notifyUpgradeSuccess(upgradeItem, deviceInfo);
                                    }
                                }
                            }
                            // A version is announced only when the item exists and is not
                            // upgrading, so a version report during a download does not reset the
                            // progress row.
                            if (version != null) {
                                // 物理设备不在升级状态，通知新版本
                                if (upgradeItem != null && !upgradeItem.isUpgrading()) {
                                    String prodId = upgradeItem.getProductId();
                                    if (!TextUtils.isEmpty(version)) {
                                        DevNewVersionInfo newVersionInfo = new DevNewVersionInfo();
                                        if (version.trim().length() > 0) {
                                            AppLogger.warn(true, TAG, "----notifyDeviceNewVersion"
                                                + " ------ deviceId = ",
                                                CommonLibUtil.processString(deviceJsonStr));
                                            newVersionInfo.setDeviceId(deviceJsonStr);
                                            newVersionInfo.setVerName(version);
                                            newVersionInfo.setIsHasNewVersion(true);
                                            // The parser's version and introduction replace the
                                            // raw values; if the parsed version is empty the
                                            // report says there is no new version.
                                            HashMap<String, Object> log = (HashMap<String, Object>)
                                                ProductVersionParser.parse(prodId,
                                                    version, introduction);
                                            String newVersion = JsonUtils.toStringValue(log.get("version"));
                                            newVersionInfo.setVerName(newVersion);
                                            String changeLog = JsonUtils.toStringValue(
                                                log.get("introduction"));
                                            newVersionInfo.setChangeLog(changeLog);
                                            if (TextUtils.isEmpty(newVersionInfo.getVerName())) {
                                                newVersionInfo.setIsHasNewVersion(false);
                                            }
                                            AppLogger.warn(true, TAG,
                                                "----notifyDeviceNewVersion introduction = ",
                                                introduction);
                                            // Posted as a state-1 report with result 2, which
                                            // refreshes the version info in handleUpgradeIntent.
                                            String strNewVer = JSON.toJSONString(newVersionInfo);
                                            final Intent intent = new Intent();
                                            int state = 1;
                                            intent.putExtra("state", state);
                                            final int resultCode = 2;
                                            intent.putExtra("result", resultCode);
                                            intent.putExtra("content", strNewVer);
                                            handler.obtainMessage(REFRESH_UPGRADE_DOWNLOAD, intent).sendToTarget();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "device_Status":
                    handleDeviceStatusEvent(entity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理设备上下线事件
     *
     * @param entity entity
     */
    private void handleDeviceStatusEvent(AiLifeDeviceEntity entity) {
        // A status event without a status or device id is ignored; events for other devices find
        // no upgrade item and also stop here.
        String deviceId = entity.getDeviceId();
        String status = entity.getStatus();
        if (status == null || deviceId == null) {
            return;
        }
        DeviceUpgradeItem upgradeItem = findUpgradeItem(deviceId);
        AppLogger.info(true, TAG, " ---- deviceStatus(): status = ", status);
        if (TextUtils.equals(status, "online")) {
            if (upgradeItem == null) {
                return;
            }
            // 设备下载成功后离线再上线检测结果
            if (upgradeItem.isUpgrading() && upgradeItem.getUpgradeProgress() == 100) {
                Intent data = SharedHelpers.extraIntent("content", deviceId);
                DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                if (deviceInfo != null) {
                    data.putExtra("version", deviceInfo.getFirmwareVersion());
                }
                final int resultCode = 6;
                data.putExtra("result", resultCode);
                final int state = 5;
                data.putExtra("state", state);
                handler.obtainMessage(REFRESH_UPGRADE_DOWNLOAD, data).sendToTarget();
            } else {
                AppLogger.info(true, TAG, " ----deviceStatus(online after offline)");
                // In any other online case the item is marked online and the version row is
                // redrawn on the handler's thread.
                upgradeItem.setIsOnline(true);
                if (solidVersionItem != null) {
                    handler.post(new DeviceOnlineTask(upgradeItem, this));
                }
            }
        } else if ("offline".equalsIgnoreCase(status)) {
            // 处理设备下线刷新服务列表
            if (upgradeItem == null || upgradeItem.isUpgrading()) { // 下载时有可能离线,此时忽略离线,等待上线
                AppLogger.info(true, TAG, " ----deviceStatus(offline during upgrade)");
                return;
            }
            AppLogger.info(true, TAG, " ----deviceStatus(normal offline)");
            // A normal offline marks the item offline, cancels its progress timeout and redraws
            // the version row on the handler's thread.
            upgradeItem.setIsOnline(false);
            if (handler.hasMessages(PROGRESS_TIMEOUT, upgradeItem.getDeviceId())) {
                handler.removeMessages(PROGRESS_TIMEOUT,
                    upgradeItem.getDeviceId());
            }
            if (solidVersionItem != null) {
                handler.post(new UpgradeStateUpdater(upgradeItem, solidVersionItem));
            }
        } else {
            AppLogger.info(false, TAG, "unexpected status");
        }
    }

    /**
     * 弹窗关闭监听
     *
     */
    public static class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // 仅关闭弹窗
        }
    }

    /**
     * Redraws the version row after the device comes online; the activity is held through a
     * SoftReference and the task does nothing once it has been cleared.
     */
    public static class DeviceOnlineTask implements Runnable {
        public DeviceUpgradeItem upgradeItem;

        public SoftReference<DeviceInfoActivity> activityRef;

        public DeviceOnlineTask(DeviceUpgradeItem item, DeviceInfoActivity activity) {
            this.upgradeItem = item;
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void run() {
            DeviceInfoActivity activity = activityRef.get();
            if (activity == null) {
                AppLogger.warn(false, TAG, "activity is null return");
                return;
            }
            int progress = upgradeItem.getUpgradeProgress();
            // When not upgrading, the row offers an upgrade if a new version exists and otherwise
            // shows the current version.
            if (!upgradeItem.isUpgrading()) {
                String appVerName = upgradeItem.getVersionName();
                AppBuildHelper.checkBuildType();
                ProductUtils.isHomeVisionDevice(activity.deviceEntity);
                if (upgradeItem.isHasNewVersion()) {
                    AppLogger.info(true, TAG, "handleDeviceOnline(), has new version verName = ", appVerName);
                    String verName = upgradeItem.getRawVersionName();
                    activity.solidVersionItem.showUpgradeAvailable(verName, appVerName);
                } else {
                    AppLogger.info(true, TAG, "handleDeviceOnline(), no new version verName = ", appVerName);
                    activity.solidVersionItem.showCurrentVersion(appVerName);
                }
            } else {
                // When upgrading, progress outside 0 to 100, such as an error code, only logs;
                // valid progress redraws the bar using the activity's own upgradeItem.
                if (progress < 0 || progress > 100) {
                    AppLogger.info(false, TAG, "unexpected status");
                } else {
                    AppLogger.info(true, TAG,
                        "handleDeviceOnline() ------ being upgraded -->  refreshItemDownloadProgress");
                    activity.refreshDownloadProgress(activity.upgradeItem.getUpgradeProgress(),
                        activity.upgradeItem.getDeviceId(), -1);
                }
            }
            // The task drops its item reference after the first run.
            upgradeItem = null;
        }
    }

    @Override
    public boolean isDefaultFontSize() {
        // Keeps this screen at the default font size regardless of the system setting.
        return true;
    }

    @Override
    public String getSupportRegion() {
        // The regions, separated by |, in which this screen is available.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onClick(View view) {
        // The version row opens the firmware info screen with the device; the repeated-click check
        // stops double launches.
        if (view == null) {
            return;
        }
        Intent intent = null;
        if (view.getId() == R.id.hw_otherdevice_setting_solid_version) {
            if (ViewHelper.isRepeatedClick()) {
                return;
            }
            intent = new Intent();
            intent.putExtra("otherDevice", deviceEntity);
            intent.setClassName(context.getPackageName(), DeviceFirmwareInfoActivity.class.getName());
            startActivity(intent);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
            if (deviceEntity != null) {
                String role = deviceEntity.getRole();
                // The up-to-date toast is shown only to the owner and only when an upgrade item
                // exists and reports no new version.
                if (upgradeItem != null && !upgradeItem.isHasNewVersion()
                    && TextUtils.equals(role, "owner")) {
                    ToastUtil.showToast(AppContextHelper.getAppContext(),
                        getString(R.string.IDS_plugin_examine_inspection_fireware_isnew));
                }
            }
            return;
        }

        // The network port row opens the port settings screen by class name through the activity
        // starter.
        if (view.getId() == R.id.device_net_port_layout) {
            intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.huawei.mw.plugin.settings.activity.NetPortRatioActivity");
            SafeActivityStarter.instance.startBaseActivity(this, intent);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
        }
    }

    /**
     * Returns upgradeItem only when its device id equals the argument; if no item exists yet and
     * the id is this screen's device, it first tries to build one from the services.
     */
    public DeviceUpgradeItem findUpgradeItem(String deviceId) {
        if (upgradeItem == null) {
            // Example: with no item and the screen's own device id, loadUpgradeItemFromServices
            // runs and the new item is returned; any other id returns null without building
            // anything.
            if (deviceEntity != null && TextUtils.equals(deviceId, deviceEntity.getDeviceId())) {
                loadUpgradeItemFromServices();
            }
            if (upgradeItem != null && TextUtils.equals(upgradeItem.getDeviceId(), deviceId)) {
                return upgradeItem;
            }
            return null;
        }
        if (TextUtils.equals(upgradeItem.getDeviceId(), deviceId)) {
            return upgradeItem;
        }
        return null;
    }

    public final void refreshDownloadProgress(final int progress,
                                              final String deviceId, final int bootTime) {
        AppLogger.info(true, TAG, "refreshItemDownloadProgress() ------ progress = ", progress);
        // Progress is applied only for this screen's device; unknown device ids change nothing.
        DeviceUpgradeItem upItem = findUpgradeItem(deviceId);
        if (upItem == null || upgradeItem == null) {
            return;
        }
        // 判断是否是摄像头产品
        if (upgradeWarningLayout != null && progress > 0
            && PluginApi.getInstance().getDophigoCameraProductList().contains(deviceEntity.getProdId())) {
            upgradeWarningLayout.setVisibility(View.VISIBLE);
        }
        // An error code left as progress by an ended upgrade is reset when a new upgrade starts.
        if (!upgradeItem.isUpgrading() && upgradeItem.getUpgradeProgress() > 100) {
            upgradeItem.setUpgradeProgress(0);
        }
        // Receiving progress marks the item as upgrading with a new version, which the status
        // handlers use to tell downloads from normal offline periods.
        upgradeItem.setHasNewVersion(true);
        upgradeItem.setIsUpgrading(true);
        if (handler.hasMessages(PROGRESS_TIMEOUT, upgradeItem.getDeviceId())) {
            handler.removeMessages(PROGRESS_TIMEOUT, upgradeItem.getDeviceId());
        }
        if (upgradeItem.getUpgradeProgress() >= 0 && upgradeItem.getUpgradeProgress() <= 100) {
            DeviceUpgradeItem item = upgradeItem;
            if (item != null) {
                // 先清除上次设置的超时检查，再重新设置超时检测
                if (handler.hasMessages(PROGRESS_TIMEOUT, item.getDeviceId())) {
                    handler.removeMessages(PROGRESS_TIMEOUT, item.getDeviceId());
                }
                // 最小的超时时间为20s
                long timeoutMillis = bootTime > 20 ? bootTime * 1000L : 20 * 1000L;
                if (timeoutMillis >= 20 * 1000L) {
                    handler.sendMessageDelayed(handler.obtainMessage(PROGRESS_TIMEOUT,
                        item.getDeviceId()), timeoutMillis);
                }
                AppLogger.info(true, TAG, "refreshDeviceProgressTimeout() done, upProgress = ",
                    item.getUpgradeProgress(), ", timeoutMillis = ", timeoutMillis);
            }
        }
        // Progress never goes backwards: with 40 stored, a report of 30 returns here and leaves
        // the row unchanged, though the timeout above has already been restarted.
        if (solidVersionItem == null || upgradeItem.getUpgradeProgress() > progress) {
            return;
        }
        upgradeItem.setUpgradeProgress(progress);
        // At 100 the bar is replaced by a disabled button with the reset text while the device
        // installs; below 100 the bar shows the percentage.
        if (progress == 100) {
            solidVersionItem.progressLayout.setVisibility(View.GONE);
            solidVersionItem.upgradeButton.setVisibility(View.VISIBLE);
            solidVersionItem.doneLayout.setVisibility(View.GONE);
            solidVersionItem.arrowView.setVisibility(View.GONE);
            solidVersionItem.upgradeButton.setText(
                solidVersionItem.getResources().getString(R.string.update_device_upgrade_reset));
            solidVersionItem.upgradeButton.setEnabled(false);
        } else {
            solidVersionItem.doneLayout.setVisibility(View.GONE);
            solidVersionItem.upgradeButton.setVisibility(View.GONE);
            solidVersionItem.arrowView.setVisibility(View.GONE);
            solidVersionItem.progressLayout.setVisibility(View.VISIBLE);
            solidVersionItem.setProgress(progress);
        }
        // Progress 0 skips the version text, so the first redraw after confirming an upgrade only
        // shows the bar.
        if (progress == 0) {
            return;
        }
        String appVerName = upgradeItem.getVersionName();
        AppLogger.info(true, TAG, "refreshItemDownloadProgress() ------ versionName = ", appVerName);
        // The new-version label is skipped when no version name is known or the screen was opened
        // for a special-version upgrade.
        if (TextUtils.isEmpty(appVerName) || isSpecialVersion) {
            return;
        }
        String verName = upgradeItem.getRawVersionName();
        if (needsMasking && isHomeVision) {
            verName = Logger2.maskVersion(verName);
            appVerName = Logger2.maskVersion(appVerName);
        }
        solidVersionItem.setNewVersion(verName, appVerName);
    }

    /**
     * 开启服务更新设备升级（后台升级）
     *
     * @param upItem upItem
     */
    public final void startUpgradeService(DeviceUpgradeItem upItem) {
        // Starts the upgrade service with an explicit class and action, passing the item as an
        // extra; the service does the download.
        final Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), UpgradeDeviceService.class.getName());
        intent.setAction("action_download_device_new_version");
        intent.putExtra("EXTRA_UPGRADE_DEVICE_ITEM",
            upItem);
        startService(intent);
    }

    @Override
    public void onDestroy() {
        // 离开页面，不继续定时获取网络监听
        upTime = 0;
        dismissDialogs();
        // The receiver is nulled after unregistering so a second call skips unregistering.
        if (upgradeStatusReceiver != null) {
            BroadcastSender.unregisterReceiver(context, upgradeStatusReceiver);
            upgradeStatusReceiver = null;
        }
        if (handler != null) {
            // 释放handler
            handler.removeCallbacksAndMessages(null);
        }
        ToastUtil.cancelToast();
        EventBus.unregister(deviceEventListener);
        if (uiHelper.statusBarHelper != null) {
            uiHelper.statusBarHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed after rotation or resizing; the stored base margin keeps the app
        // bar offset from growing.
        updateLayoutMargins();
    }

    /**
     * 调整边距
     */
    public final void updateLayoutMargins() {
        // Example: a base top margin of 8 becomes 24 on every call, not 24 then 40, because the
        // base is read only once.
        if (appBar == null) {
            AppLogger.warn(true, TAG, "params is null");
            return;
        }
        ViewGroup.LayoutParams appBarParams = appBar.getLayoutParams();
        if (appBarParams instanceof LinearLayout.LayoutParams) {
            if (appBarBaseTopMargin == null) {
                appBarBaseTopMargin = ((LinearLayout.LayoutParams) appBarParams).topMargin;
            }
            ((LinearLayout.LayoutParams) appBarParams).topMargin = appBarBaseTopMargin + 16;
            appBar.setLayoutParams(appBarParams);
        }

        updateViewMargin(upgradeWarningLayout);

        if (settingRows == null || settingRows.isEmpty()) {
            AppLogger.error(true, TAG, "updateViewMargin mDeviceInfoSettingList is null or isEmpty");
            return;
        }

        // Divider margins are reset to 0; the loop stops at the first row missing its view or
        // line, leaving later rows unchanged.
        for (DeviceSettingRow row : settingRows) {
            if (row == null || row.rowView == null
                || row.rowLine == null) {
                break;
            }
            DeviceLayoutUtils.setMarginsAdjusted(row.rowLine, 0);
        }
        // The firmware version row gets a margin of 12, set after the divider loop.
        DeviceLayoutUtils.setMarginsAdjusted(solidVersionItem, 12);
    }

    /**
     * 接收设备升级状态广播
     */
    public BroadcastReceiver upgradeStatusReceiver = new BroadcastReceiver() {
        // Forwards matching broadcasts to the handler as REFRESH_UPGRADE_DOWNLOAD messages so they
        // are processed in order with the other upgrade messages.
        @Override
        public void onReceive(Context contexts, Intent intent) {
            if (intent == null) {
                AppLogger.error(true, TAG, "intent mBroadcastReceiver is null");
                return;
            }
            String action = intent.getAction();
            AppLogger.info(true, TAG, "onReceive: action = ", action);
            if ("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER".equals(action)) {
                handler.obtainMessage(REFRESH_UPGRADE_DOWNLOAD, intent).sendToTarget();
            }
        }
    };

    /**
     * Fills the mobile-network rows from the response; networkType starts from the product family
     * and, in dual mode with monitoring data, is replaced by a mapping of the extended network
     * type.
     */
    public static void updateNetworkInfo(DeviceInfoActivity activity, DeviceInfoResponseEntityModel response) {
        // 网络类型
        if ("CDMA".equals(response.getProductFamily())) {
            activity.networkType = NETWORK_FAMILY_CDMA;
        } else {
            activity.networkType = NETWORK_FAMILY_OTHER;
        }
        String productFamily = response.getProductFamily();
        //0:单模,1:双模
        int netMode = response.getMultiMode() == 0 ? 0 : 1;
        int multiMode = response.getMultiMode();
        // Example: multiMode 1 and extended type 25 give CDMA, extended type 2 gives OTHER, and -1
        // falls back to the single-mode code, where 12 gives CDMA. Unlisted codes keep the
        // product-family value.
        if (netMode == 1 && activity.monitoringStatus != null) {
            AppLogger.warn(false, TAG, "NET_MODE_DUAL_MODE");
            switch (activity.monitoringStatus.getCurrentNetworkTypeEx()) {
                case -1:
                    // 无服务 ，查看单模接口返回的值
                    AppLogger.warn(false, TAG, "error mMonitoringStatusEntityModel.currentNetworkType");
                    switch (activity.monitoringStatus.getCurrentNetworkType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 17:
                        case 18:
                        case 19:
                            activity.networkType = NETWORK_FAMILY_OTHER;
                            break;
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            activity.networkType = NETWORK_FAMILY_CDMA;
                            break;
                        default:
                            AppLogger.warn(false, TAG, "error net mode");
                            break;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 101:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                    activity.networkType = NETWORK_FAMILY_OTHER;
                    break;
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                    activity.networkType = NETWORK_FAMILY_CDMA;
                    break;
                default:
                    AppLogger.warn(false, TAG, "error net mode");
                    break;
            }
        }
        //IMSI
        activity.imsiItem.setItemValue(response.getImsi());
        if (TextUtils.isEmpty(activity.imsiItem.getItemValue()) && null != activity.deviceEntity
            && null != activity.deviceEntity.getDevice()
            && null != activity.deviceEntity.getDevice().getDeviceInfo()) {
            activity.imsiItem.setItemValue(activity.deviceEntity.getDevice().getDeviceInfo().getImsi());
        }

        // SSISDN and ESISDN values are trimmed and set only when present; their rows stay hidden
        // for the 061 type anyway.
        if (response.getMsisdn() != null) {
            activity.msisdnItem.setItemValue(response.getMsisdn().trim());
        }
        if (TextUtils.isEmpty(activity.msisdnItem.getItemValue()) && null != activity.deviceEntity
            && null != activity.deviceEntity.getDevice()
            && null != activity.deviceEntity.getDevice().getDeviceInfo()) {
            activity.msisdnItem.setItemValue(activity.deviceEntity.getDevice().getDeviceInfo().getMsisdn());
        }

        if (response.getEmmSisdn() != null) {
            activity.ssisdnItem.setItemValue(response.getEmmSisdn().trim());
        }

        if (response.getSbmSisdn() != null) {
            activity.esisdnItem.setItemValue(response.getSbmSisdn().trim());
        }
        // ESN is shown only for the CDMA family with a non-empty ESN; MEID appears only when the
        // ESN starts with "80", and all four views are hidden otherwise.
        if (activity.networkType == NETWORK_FAMILY_CDMA && !TextUtils.isEmpty(response.getEsn())) {
            activity.esnItem.setItemValue(response.getEsn());
            activity.esnItem.setVisibility(View.VISIBLE);
            activity.esnLine.setVisibility(View.VISIBLE);
            // ESN以"80"开头时显示MEID
            if (response.getEsn().charAt(0) == '8' && response.getEsn().charAt(1) == '0') {
                activity.meidItem.setItemValue(response.getMeid());
                activity.meidItem.setVisibility(View.VISIBLE);
                activity.meidLine.setVisibility(View.VISIBLE);
            } else {
                activity.meidItem.setVisibility(View.GONE);
                activity.meidLine.setVisibility(View.GONE);
            }
        } else {
            activity.esnItem.setVisibility(View.GONE);
            activity.esnLine.setVisibility(View.GONE);
            activity.meidItem.setVisibility(View.GONE);
            activity.meidLine.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the device-info reply; the flag chooses between filling network identifiers and
     * filling uptime, serial and monitoring data.
     */
    public class DeviceInfoResponseListener implements DeviceResponseCallback {
        public boolean mIsGetNetworkInfo;

        public DeviceInfoResponseListener(boolean isGetNetworkInfo) {
            this.mIsGetNetworkInfo = isGetNetworkInfo;
        }

        @Override
        public void onResponse(BaseEntityModel model) {
            if (model == null) {
                return;
            }
            // A reply of the wrong type or with a non-zero error code shows the load failure on
            // the UI thread.
            if (!(model instanceof DeviceInfoResponseEntityModel)) {
                AppLogger.error(false, TAG,
                    "response == null || response not DeviceInfoResponseEntityModel");
                showLoadFailure(DeviceInfoActivity.this);
                return;
            }
            if (model.getErrorCode() == 0) {
                final DeviceInfoResponseEntityModel response = (DeviceInfoResponseEntityModel) model;
                // Global and overseas builds also apply the general device info on the UI thread.
                if (CustCommUtil.isGlobalRegion() || CustCommUtil.isOverseaRegion()) {
                    applyDeviceInfo(DeviceInfoActivity.this, response);
                }
                // The network-info request ends here after refreshing dividers, so uptime polling
                // and monitoring requests run only for the plain request.
                if (mIsGetNetworkInfo) {
                    runOnUiThread(() -> {
                        updateNetworkInfo(DeviceInfoActivity.this, response);
                        refreshSettingRows();
                    });
                    return;
                }

                // upTime is stored before the UI update so the UI lambda and pollTask read the new
                // value.
                upTime = response.getUpTime();
                final String sn = response.getSerialNumber();
                runOnUiThread(() -> {
                    String runningTime = CommonLibUtil.formatRunningTime(DeviceInfoActivity.this, upTime);
                    onlineTimeItem.setItemValue(runningTime);
                    serialNumberItem.setItemValue(sn);
                });
                // Removing the task before posting keeps a single polling loop even when several
                // responses arrive.
                if (upTime != 0 && handler != null) {
                    handler.removeCallbacks(pollTask);
                    handler.post(pollTask);
                }
                // Dual-pass gateways that are not Wi-Fi extenders fetch the primary and backup
                // line list; all others fetch a single monitoring status.
                if (supportsDoublePass && !DeviceUtils.isHuaweiWiFiExTender()) {
                    // 支持双PASS，且不是WiFi扩展器
                    MonitoringListResponseListener listener = new MonitoringListResponseListener();
                    RequestManager requestManager = RequestManager.instance;
                    MutilInternerInfoBuilder builder = new MutilInternerInfoBuilder();
                    HiLinkClient.instance.hilinkGet(builder, listener);
                } else {
                    RequestManager.getInstance().getMonitoringStatus(new MonitoringStatusResponseListener());
                }
            } else {
                showLoadFailure(DeviceInfoActivity.this);
            }
        }
    }

    /**
     * 在UI线程应用设备信息
     *
     * @param activity activity
     * @param response response
     */
    public static void applyDeviceInfo(DeviceInfoActivity activity, final DeviceInfoResponseEntityModel response) {
        // Posts the device-info task to the UI thread, since responses may arrive on another
        // thread.
        activity.runOnUiThread(new ApplyDeviceInfoTask(activity, response));
    }

    /**
     * 展示请求数据失败
     */
    public static void showLoadFailure(DeviceInfoActivity activity) {
        // Posts the failure display to the UI thread.
        activity.runOnUiThread(new ShowLoadFailureTask(activity));
    }

    /**
     * 调用SDK的获取监听信息（主备线路列表）
     *
     */
    public class MonitoringListResponseListener implements DeviceResponseCallback {
        /**
         * Fills the primary rows from entries with wanline 0 and the assistant rows from entries
         * with wanline 1; other wanline values are skipped.
         */
        @Override
        public void onResponse(BaseEntityModel model) {
            if (model == null) {
                return;
            }
            // An empty list changes nothing, while a wrong type or a non-zero error code shows the
            // monitoring error.
            if (model instanceof MonitoringStatusOutputEntityListModel
                && model.getErrorCode() == 0) {
                MonitoringStatusOutputEntityListModel list = (MonitoringStatusOutputEntityListModel) model;
                if (list.getList() == null || list.getList().isEmpty()) {
                    return;
                }
                for (final MonitoringStatusEntityModel status : list.getList()) {
                    if (status != null && status.wanline == 0) {
                        runOnUiThread(() -> {
                            outAddressItem.setItemName(getString(R.string.device_info_ip_master));
                            outAddressItem.setItemValue(getDisplayTextOrUnknown(DeviceInfoActivity.this,
                                status.getExternalIpAddress()));
                            dnsServerItem.setItemName(getString(R.string.device_info_dns_master));

                        });
                        // setDnsServers posts its own UI task, so it is called outside the UI
                        // lambda.
                        setDnsServers(DeviceInfoActivity.this, dnsServerItem, status);
                    } else if (status != null && status.wanline == 1) {
                        // 主备线路都存在
                        runOnUiThread(() -> {
                            outAddressAssistantItem.setItemName(getString(R.string.device_info_ip_assistant));
                            dnsServerAssistantItem.setItemName(getString(R.string.device_info_dns_assistant));
                            outAddressAssistantItem.setVisibility(View.VISIBLE);
                            dnsServerAssistantItem.setVisibility(View.VISIBLE);
                            outAddressAssistantLine.setVisibility(View.VISIBLE);
                            dnsServerAssistantLine.setVisibility(View.VISIBLE);
                            outAddressAssistantItem.setItemValue(getDisplayTextOrUnknown(DeviceInfoActivity.this,
                                status.getExternalIpAddress()));
                            refreshSettingRows();
                        });
                        setDnsServers(DeviceInfoActivity.this, dnsServerAssistantItem, status);
                    } else {
                        String tag = DeviceInfoActivity.TAG;
                    }
                }
            } else {
                showMonitoringError(DeviceInfoActivity.this);
            }
        }
    }

    /**
     * 调用SDK的获取监听信息
     *
     */
    public class MonitoringStatusResponseListener implements DeviceResponseCallback {
        /**
         * Handles the single-line monitoring reply by setting the out address and DNS rows; a
         * wrong type or error code shows the monitoring error.
         */
        @Override
        public void onResponse(BaseEntityModel model) {
            if (model == null) {
                return;
            }
            if (!(model instanceof MonitoringStatusEntityModel)) {
                AppLogger.error(false, TAG, "-----getMonitoringStatus() response == null-----");
                showMonitoringError(DeviceInfoActivity.this);
                return;
            }
            if (model.getErrorCode() == 0) {
                final MonitoringStatusEntityModel status = (MonitoringStatusEntityModel) model;
                runOnUiThread(() -> outAddressItem.setItemValue(getDisplayTextOrUnknown(DeviceInfoActivity.this,
                    status.getExternalIpAddress())));
                setDnsServers(DeviceInfoActivity.this, dnsServerItem, status);
            } else {
                showMonitoringError(DeviceInfoActivity.this);
                String tag = DeviceInfoActivity.TAG;
                model.getErrorCode();
            }
        }
    }

    /**
     * 显示dns
     */
    public static void setDnsServers(DeviceInfoActivity activity, final DeviceDetailItemView item,
                                     final MonitoringStatusEntityModel status) {
        // A DNS value containing a comma is split into a list, so one comma gives two entries; a
        // null or comma-free value goes to the single-value task.
        if (status.getDnsServers() != null && status.getDnsServers().contains(",")) {
            final String[] dnsServers = status.getDnsServers().split(",");
            activity.runOnUiThread(new DnsListTask(activity, dnsServers, item));
        } else {
            activity.runOnUiThread(new DnsSingleTask(activity, item, status));
        }
    }

    /**
     * 显示未知
     */
    public static String getDisplayTextOrUnknown(DeviceInfoActivity activity, String value) {
        // Empty or null values show the unknown label instead of a blank row.
        return TextUtils.isEmpty(value) ? activity.getString(R.string.IDS_common_unknown) : value;
    }

    /**
     * 展示监听数据错误
     */
    public static void showMonitoringError(DeviceInfoActivity activity) {
        // Posts the monitoring error display to the UI thread.
        activity.runOnUiThread(new ShowErrorTask(activity));
    }

    /**
     * 开始轮询监听信息
     */
    public Runnable pollTask = new Runnable() {
        // Sends MONITORING_REPORT and reposts itself one second later; the loop ends only when the
        // handler's callbacks are removed.
        @Override
        public void run() {
            if (handler != null) {
                handler.sendEmptyMessage(MONITORING_REPORT);
                handler.postDelayed(pollTask, 1000L);
            } else {
                AppLogger.error(true, TAG, " mHandler = null !");
            }
        }
    };

    /**
     * 通知版本升级完成
     *
     * @param upItem     upItem
     * @param deviceInfo deviceInfo
     */
    public final void notifyUpgradeSuccess(final DeviceUpgradeItem upItem, final DeviceInfoEntity deviceInfo) {
        // Acts only for an upgrading item at 100 percent; the result compares the device's
        // reported firmware with the raw version from before the upgrade.
        if (upItem != null && upItem.isUpgrading() && upItem.getUpgradeProgress() == 100) {
            String appVerName = null;
            if (deviceInfo != null) {
                appVerName = deviceInfo.getFirmwareVersion();
            }
            AppLogger.warn(true, TAG, " ------notifyDeviceUpdateSuccess------deviceId = ",
                CommonLibUtil.processString(upItem.getDeviceId()));
            final Intent intent = new Intent();
            intent.putExtra("content", upItem.getDeviceId());
            intent.putExtra("version", appVerName);
            // Example: raw version 1.0 with the device reporting 1.0 gives result 5, a failure;
            // reporting 1.1 gives 6, a success. The intent is handled directly on the calling
            // thread.
            final int result = TextUtils.equals(upItem.getRawVersionName(), appVerName) ? 5 : 6;
            intent.putExtra("result", result);
            final int state = 5;
            intent.putExtra("state", state);
            handleUpgradeIntent(intent);
        }
    }

    /**
     * 弹窗显示新版本提示
     *
     * @param upItem upItem
     */
    private void showChangeLogDialog(final DeviceUpgradeItem upItem) {
        if (upItem == null) {
            AppLogger.warn(true, TAG, "showChangeLogDialog: DevUpgradeItem is null");
            return;
        }
        // For device type 00A the change log is JSON and is flattened into "key.value " pairs,
        // leaving out the version, date and size keys.
        String logText = upItem.getChangeLogText();
        if ("00A".equals(upItem.getDeviceType())) {
            if (TextUtils.isEmpty(logText)) {
                AppLogger.warn(true, TAG, "getSpeakerChangeLog: changeLogText is null or empty");
                logText = "";
            } else {
                JSONObject jsonObject = JsonUtil3.parseJsonObject(logText);
                if (jsonObject == null || jsonObject.isEmpty()) {
                    AppLogger.warn(true, TAG, "getSpeakerChangeLog: jsonObject is null");
                } else {
                    // Example: a log with keys 1, 2 and version becomes "1.value 2.value " in the
                    // JSON object's key order, with the version entry skipped.
                    StringBuilder strBuild = new StringBuilder(16);
                    for (String key : jsonObject.keySet()) {
                        if ("version".equals(key)
                            || "date".equals(key)
                            || "size".equals(key)) {
                            continue;
                        }
                        strBuild.append(key).append(".")
                            .append(jsonObject.get(key)).append(" ");
                    }
                    logText = strBuild.toString();
                }
            }
        }
        // Confirming starts the upgrade through UpgradeConfirmListener; cancelling uses the empty
        // listener and the dialog cannot be dismissed by touching outside it.
        dismissDialogs();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.title = context.getString(R.string.update);
        builder.message = logText;
        builder.cancelable = false;
        builder.setPositiveButton(R.string.IDS_common_ok,
            new UpgradeConfirmListener(upItem, this));
        builder.setNegativeButton(R.string.IDS_common_cancel, new DismissDialogListener());
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 弹出不能升级的提示框
     *
     * @param activity activity
     * @param message  message
     */
    public static void showUpgradeDialog(DeviceInfoActivity activity, String message) {
        // Shows a blocking message with a single OK button; any open dialog is closed first.
        activity.dismissDialogs();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity.context);
        builder.title = activity.context.getString(R.string.update);
        builder.message = message;
        builder.cancelable = false;
        builder.setNegativeButton(R.string.IDS_common_ok, new DismissDialogListener());
        activity.dialog = builder.create();
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.show();
    }

    /**
     * 确认升级监听
     *
     */
    public static class UpgradeConfirmListener implements DialogInterface.OnClickListener {
        /**
         * Starts the upgrade when the change-log dialog is confirmed; the activity is held through
         * a SoftReference and nothing happens once it is gone.
         */
        public DeviceUpgradeItem upgradeItem;

        public SoftReference<DeviceInfoActivity> activityRef;

        /**
         * 构造函数
         *
         * @param item     item
         * @param activity activity
         */
        public UpgradeConfirmListener(DeviceUpgradeItem item, DeviceInfoActivity activity) {
            this.upgradeItem = item;
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            DeviceInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            } else {
                // The item is saved as the last-upgrade record before the service starts, and the
                // row then shows progress 0 with the item's boot time for the timeout.
                DataBaseApi.setInternalStorage("KEY_DEVICE_LAST_UPGRADE_ID", JSON.toJSONString(upgradeItem));
                startUpgradeViaActivity(activity, upgradeItem);
                activity.refreshDownloadProgress(0,
                    upgradeItem.getDeviceId(), upgradeItem.getBootTime());
                // The reference is cleared after the first click.
                upgradeItem = null;
            }
        }
    }

    /**
     * 开启服务更新设备升级（后台升级）
     *
     * @param upItem upItem
     */
    public static void startUpgradeViaActivity(DeviceInfoActivity activity, DeviceUpgradeItem upItem) {
        // Delegates to the activity so callers holding only a static context can start the
        // service.
        activity.startUpgradeService(upItem);
    }

    /**
     * 弹窗关闭
     *
     */
    public final void dismissDialogs() {
        // Both dialog fields are nulled after dismissal so a later call does not dismiss them
        // twice.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (changeLogDialog != null) {
            changeLogDialog.dismiss();
            changeLogDialog = null;
        }
    }

    /**
     * Closed together with the main dialog by dismissDialogs.
     */
    public CustomDialog changeLogDialog;

    /**
     * Applies a version report to upgradeItem and, when the ids match, to lastUpgradeItem; reports
     * for other devices only touch lastUpgradeItem.
     */
    public final void refreshVersionInfo(DevNewVersionInfo newVersionInfo) {
        if (newVersionInfo == null) {
            return;
        }
        final DeviceUpgradeItem upItem = findUpgradeItem(newVersionInfo.getDeviceId());
        if (upItem != null && upgradeItem != null) {
            upgradeItem.setHasNewVersion(newVersionInfo.getIsHasNewVersion());
            upgradeItem.setChangeLogText(newVersionInfo.getChangeLog());
            // With a new version the current name moves to the raw name and the new one becomes
            // the version name: 1.0 plus new 1.1 gives raw 1.0 and version 1.1. Without one the
            // raw name is restored.
            if (newVersionInfo.getIsHasNewVersion()) {
                if (!TextUtils.isEmpty(upgradeItem.getVersionName())) {
                    upgradeItem.setRawVersionName(upgradeItem.getVersionName());
                }
                String newVersionInfoName = "";
                if (newVersionInfo.getVerName() != null) {
                    newVersionInfoName = newVersionInfo.getVerName();
                }
                upgradeItem.setVersionName(newVersionInfoName);
            } else {
                if (!TextUtils.isEmpty(upgradeItem.getRawVersionName())) {
                    upgradeItem.setVersionName(upgradeItem.getRawVersionName());
                }
            }
            String upgProgress = newVersionInfo.getUpgradeProgress();
            String intValueOfNegative = String.valueOf(-1);
            AppLogger.info(true, TAG, "refreshDataItemCheckVer() upgProgress = ", upgProgress,
                ", while -1 not available");
            // An empty or "-1" progress marks the item as not upgrading with progress -1; any
            // other value marks it upgrading, even if parsing fails.
            if (!TextUtils.isEmpty(upgProgress) && !intValueOfNegative.equals(upgProgress)) {
                try {
                    upgradeItem.setUpgradeProgress(Integer.parseInt(upgProgress));
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG, "refreshDataItemCheckVer NumberFormatException");
                }
                // 判断版本升级为升级中
                upgradeItem.setIsUpgrading(true);
            } else {
                // 判断版本升级为没有升级
                upgradeItem.setUpgradeProgress(-1);
                upgradeItem.setIsUpgrading(false);
            }
        }
        // The last-upgrade item takes any non-empty progress, including "-1", which later clears
        // the stored record.
        if (lastUpgradeItem != null && TextUtils.equals(newVersionInfo.getDeviceId(),
            lastUpgradeItem.getDeviceId())) {
            AppLogger.info(true, TAG, "refreshDataItemCheckVer() ------ handle last item ");
            String upgradeProgress = newVersionInfo.getUpgradeProgress();
            if (!TextUtils.isEmpty(upgradeProgress)) {
                try {
                    lastUpgradeItem.setUpgradeProgress(Integer.parseInt(upgradeProgress));
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG, "refreshDataItemCheckVer NumberFormatException");
                }
            }
        }
    }

    /**
     * 版本检查完成后刷新升级状态
     */
    public void onGetVersionsDone2() {
        // Closes the loading dialog, cancels the pending refresh, clears a finished last-upgrade
        // record and redraws the version row for the current item.
        AppLogger.info(true, TAG, "onGetVersionsDone() ---- enter");
        dismissDialogs();
        if (handler.hasMessages(REFRESH_UPGRADE)) {
            handler.removeMessages(REFRESH_UPGRADE);
        }
        if (lastUpgradeItem != null && lastUpgradeItem.getUpgradeProgress() == -1) {
            AppLogger.info(true, TAG, "handle last item to blank ");
            String emptyId = "";
            // 清除上次升级的设备记录
            DataBaseApi.setInternalStorage("KEY_DEVICE_LAST_UPGRADE_ID", emptyId);
        }
        if (upgradeItem != null) {
            AppLogger.info(true, TAG, "handle current ");
            refreshItemCheckVersion(upgradeItem);
        }
    }

    /**
     * 校验检查升级状态
     *
     * @param upItem upItem
     */
    private void refreshItemCheckVersion(DeviceUpgradeItem upItem) {
        // Rendering depends on upgradeItem's state; the argument is only used for its progress and
        // the null check.
        DeviceUpgradeItem oItem = upItem;
        if (oItem == null) {
            AppLogger.error(true, TAG, "refreshItemCheckVersion() ------ return upItem == null ");
            return;
        }
        if (solidVersionItem == null) {
            AppLogger.warn(false, TAG, "solid version view is null return");
            return;
        }
        int upProgress = oItem.getUpgradeProgress();
        // The upgrade button is offered only to the owner while the device is online and a new
        // version exists; otherwise the row shows the current version.
        if (!upgradeItem.isUpgrading()) {
            String appVerName = upgradeItem.getVersionName();
            if (needsMasking && isHomeVision) {
                appVerName = Logger2.maskVersion(appVerName);
            }
            String role = "";
            if (deviceEntity != null) {
                role = deviceEntity.getRole();
            }
            if (upgradeItem.isHasNewVersion() && upgradeItem.isOnline() && TextUtils.equals(role, "owner")) {
                AppLogger.info(true, TAG,
                    "refreshItemCheckVersion() ------no being upgraded, has new version verName = ", appVerName);
                String verName = upgradeItem.getRawVersionName();
                if (needsMasking && isHomeVision) {
                    verName = Logger2.maskVersion(verName);
                }
                solidVersionItem.showUpgradeAvailable(verName, appVerName);
            } else {
                AppLogger.info(true, TAG,
                    "refreshItemCheckVersion() ------ no being upgraded, no new version verName = ", appVerName);
                solidVersionItem.showCurrentVersion(appVerName);
            }
        } else if (upProgress >= 0 && upProgress <= 100 && upgradeItem.isOnline()) {
            AppLogger.info(true, TAG, "refreshItemCheckVersion() ------ upgrading --> "
                + " refreshItemDownloadProgress", ", upItem.bootTime: ", upgradeItem.getBootTime());
            refreshDownloadProgress(upgradeItem.getUpgradeProgress(), upgradeItem.getDeviceId(),
                upgradeItem.getBootTime());
        }
    }

    /**
     * 设置项及其分割线
     */
    public static class DeviceSettingRow {

        /**
         * The row view whose visibility decides whether rowLine is shown.
         */
        public View rowView;

        public ImageView rowLine;

        public DeviceSettingRow(View view, ImageView imageView) {
            rowView = view;
            rowLine = imageView;
        }
    }

    /**
     * 刷新应该显示或者隐藏item的分割线
     */
    public final void refreshSettingRows() {
        // The first pass makes each divider follow its row's visibility; rows without a line are
        // skipped.
        if (settingRows != null && !settingRows.isEmpty()) {
            for (DeviceSettingRow row : settingRows) {
                if (row == null || row.rowLine == null) {
                    continue;
                }
                boolean visible = row.rowView != null
                    && row.rowView.getVisibility() == View.VISIBLE;
                if (visible) {
                    row.rowLine.setVisibility(View.VISIBLE);
                } else {
                    row.rowLine.setVisibility(View.GONE);
                }
            }
        }

        // 隐藏第一个可见项的分割线
        if (settingRows != null && !settingRows.isEmpty()) {
            // The second pass hides the divider of the first visible row in list order and stops
            // there; for example with both wanIpv6 rows gone and wanIpItem visible, wanIpLine is
            // hidden.
            for (DeviceSettingRow row : settingRows) {
                if (row == null) {
                    continue;
                }
                boolean visible = row.rowView != null
                    && row.rowView.getVisibility() == View.VISIBLE;
                if (visible && row.rowLine != null) {
                    row.rowLine.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

}
