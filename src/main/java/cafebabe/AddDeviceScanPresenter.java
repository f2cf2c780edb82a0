/*
 * Drives the add-device scan screen: it starts and stops discovery, passes discovery results to
 * the activity, and, when a device is chosen, picks the next screen from the device's source type
 * and product attributes. Discovery starts when message 21 reaches ScanHandler, which hands
 * DeviceScanCallback to the discovery manager. That callback reports results, failure and
 * completion back to the activity and records the active scan source type. stopScan uses that
 * recorded type, drops pending handler messages and resets mIsScanning. A chosen device reaches
 * processDiscoveredDevice, including through the event-bus click action.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;
import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;
import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerWifiSettingActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.io.Serializable;
import java.util.List;

public class AddDeviceScanPresenter {
    /**
     * Screen that owns this presenter, used as the Context for every launch and finished by many
     * routing branches. When the constructor receives null, this and every other field stay unset
     * and no listener is registered.
     */
    public AddDeviceScanActivity mActivity;
    public com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback mDeviceScanCallback;
    public WifiManager mWifiManager;
    /**
     * This class only ever assigns false to it, in stopScan and onDeviceDiscoveryFinished.
     */
    public boolean mIsScanning = false;
    public ScanHandler mScanHandler;
    /**
     * Set from onScanTypeChanged and passed to stopDiscovery by stopScan, so it is null until the
     * first scan-type callback arrives.
     */
    public String mScanSourceType;
    /**
     * Registered in the constructor for the scan-type-changed and discovered-device-click actions;
     * an event that is null or has an empty name is logged and ignored.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                AppLogger.warn(true, "av2", new Object[]{"eventBus catch null action"});
                return;
            }
            String action = event.name;
            int index = -1;
            int hashCode = action.hashCode();
            // The hash comparison only narrows the candidates and equals() confirms the exact
            // action; any other action leaves index at -1, so nothing happens.
            if (hashCode != -1290474963) {
                if (hashCode == 436908460 && action.equals("scantype_changed")) {
                    index = 0;
                }
            } else if (action.equals("action_click_discovered_device")) {
                index = 1;
            }
            // A scan-type change restarts the activity's normal scan flow, and a click routes the
            // device carried in the event intent.
            if (index == 0) {
                AddDeviceScanPresenter.this.mActivity.normalScanProcess();
            } else if (index == 1) {
                AppLogger.info(true, "av2", new Object[]{"handle ACTION_CLICK_DISCOVERED_DEVICE"});
                Serializable safeSerializableExtra = SharedHelpers.getSafeSerializableExtra(event.intent, "mps_router_obj");
                // The extra is routed only when it is an AddDeviceInfo or a subclass of it; a
                // missing extra or any other type is dropped without logging.
                if (safeSerializableExtra instanceof AddDeviceInfo) {
                    processDiscoveredDevice((AddDeviceInfo) safeSerializableExtra);
                }
            }
        }
    };

    /**
     * Receives discovery results for this presenter, which is passed to the base class as the
     * owner; each callback returns without effect when the owner is null.
     */
    public final class DeviceScanCallback extends BaseScanCallback {
        public final String mTag = DeviceScanCallback.class.getSimpleName();

        public DeviceScanCallback(AddDeviceScanPresenter presenter) {
            super(presenter);
        }

        @Override
        public void onDeviceDiscoveryFailure(Object owner, Object error) {
            if (((AddDeviceScanPresenter) owner) != null) {
                AddDeviceScanPresenter.this.mActivity.onDeviceDiscoveryFailure();
            }
        }

        @Override
        public void onDeviceDiscoveryFinished(Object owner) {
            AddDeviceScanPresenter presenter = (AddDeviceScanPresenter) owner;
            AppLogger.info(true, this.mTag, new Object[]{"mDeviceScanCallback: onDeviceDiscoveryFinished"});
            if (presenter != null) {
                presenter.mIsScanning = false;
                // The finish notification is skipped while the activity is finishing, but the
                // scanning flag is cleared in either case.
                if (!AddDeviceScanPresenter.this.mActivity.isFinishing()) {
                    AddDeviceScanPresenter.this.mActivity.deviceDiscoveryFinished();
                }
            }
        }

        @Override
        public void onDeviceDiscovered(Object owner, List list) {
            AddDeviceScanPresenter presenter = (AddDeviceScanPresenter) owner;
            AppLogger.warnPlain(this.mTag, new Object[]{"Device Scan the end time"});
            AppLogger.info(true, this.mTag, new Object[]{"mDeviceScanCallback: onDeviceDiscovered"});
            if (presenter == null || list == null) {
                return;
            }
            // Each BLE device whose product has no cached profile triggers a profile request
            // first; the whole list, including null and non-BLE entries, is then passed unchanged
            // to the activity.
            for (AddDeviceInfo addDeviceInfo : (List<AddDeviceInfo>) list) {
                if (addDeviceInfo != null && AddDeviceScanPresenter.isBleDevice(presenter, addDeviceInfo.getSourceType())
                        && !DeviceProfileManager.hasDeviceProfile(addDeviceInfo.getProductId())) {
                    DeviceConfigManager.requestDeviceProfile(addDeviceInfo.getProductId());
                }
            }
            AddDeviceScanPresenter.this.mActivity.updateDeviceList(list);
        }

        @Override
        public void onScanTypeChanged(Object owner, String scanSourceType) {
            AddDeviceScanPresenter presenter = (AddDeviceScanPresenter) owner;
            if (presenter != null) {
                // Recorded so that a later stopScan stops discovery for this source type.
                presenter.mScanSourceType = scanSourceType;
            }
        }
    }

    /**
     * Starts discovery with the presenter's scan callback on message 21 and ignores every other
     * message, as well as a null owner or message. Because stopScan removes all pending messages,
     * a delayed start posted before the stop never runs.
     */
    public static class ScanHandler extends WeakHandler {
        public ScanHandler(AddDeviceScanPresenter presenter) {
            super(presenter);
        }

        @Override
        public void handleMessage(Object owner, Message message) {
            AddDeviceScanPresenter presenter = (AddDeviceScanPresenter) owner;
            if (presenter == null || message == null) {
                return;
            }
            if (message.what == 21) {
                AiLifeDeviceManager.getInstance().startDiscovery(5, 2000, 8000, 255, presenter.mDeviceScanCallback);
            }
        }
    }

    public AddDeviceScanPresenter(AddDeviceScanActivity addDeviceScanActivity) {
        if (addDeviceScanActivity == null) {
            return;
        }
        this.mActivity = addDeviceScanActivity;
        // Kept for getRouterSsid, which looks up an MBB device's SSID by its MAC.
        this.mWifiManager = (WifiManager) addDeviceScanActivity.getApplicationContext().getSystemService("wifi");
        this.mDeviceScanCallback = new DeviceScanCallback(this);
        this.mScanHandler = new ScanHandler(this);
        // Registration comes last, after the callback and handler exist, so an event delivered
        // right away finds them set.
        EventBus.register(this.mEventListener, 2, "scantype_changed", "action_click_discovered_device");
    }

    /**
     * Device type id "061" marks an MBB device here; addDeviceInfo must be non-null.
     */
    public final boolean isMbbDevice(AddDeviceInfo addDeviceInfo) {
        return TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "061");
    }

    /**
     * True when Wi-Fi is unavailable or switched off, unless the product works without Wi-Fi.
     * Example: with Wi-Fi off and a product flagged as having no Wi-Fi the result is false, so the
     * flow goes on instead of asking to open Wi-Fi.
     */
    public final boolean needOpenWifi(AddDeviceInfo addDeviceInfo) {
        return (AutoScanDeviceService.isWifiUnavailable(this.mActivity.getApplicationContext())
                || !WifiHelper.isWifiEnabled(this.mActivity.getApplicationContext()))
                && !DeviceUtils.isDeviceWithoutWifi(addDeviceInfo.getProductId());
    }

    /**
     * Only the source type decides the result; the presenter argument is not read.
     */
    public static boolean isBleDevice(AddDeviceScanPresenter presenter, String sourceType) {
        return TextUtils.equals("ble_device", sourceType);
    }

    /**
     * Checks run in a fixed order and the first match wins: home vision, then a banner product of
     * type "A0A", then source-type and product checks interleaved. Product checks such as
     * no-router and BLE speaker sit between the source-type checks. So a BLE speaker reported as
     * "softap" takes the speaker branch, while the same product reported as "coap" takes the coap
     * branch. A source type that matches no branch does nothing.
     */
    public void processDiscoveredDevice(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null) {
            return;
        }
        // Home vision devices skip all source-type handling, and the bind type is stored as "scan"
        // after binding has started.
        if (ProductUtils.isHomeVisionDevice(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getProductId())) {
            AppLogger.info(true, "av2", new Object[]{"The current device is home vision"});
            AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
            HomeVisionUtil.startBind(this.mActivity, null, addDeviceInfo);
            DataBaseApi.setInternalStorage("homevision_bind_type", "scan");
            return;
        }
        String sourceType = addDeviceInfo.getSourceType();
        AppLogger.info(true, "av2", new Object[]{"on click sourceType:", sourceType, " productId:", addDeviceInfo.getProductId()});
        // Banner products of type "A0A" open NFC registration with the product id, and the device
        // SN is passed as the last SN; scanning is not stopped on this path.
        if (BannerUtil.isProductIdInBanner(addDeviceInfo.getProductId()) && TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "A0A")) {
            String productId = addDeviceInfo.getProductId();
            String deviceSn = addDeviceInfo.getDeviceSn();
            Intent intent = SharedHelpers.createIntentWithExtras("proId", productId, "startType", "jumpFromNfc");
            intent.putExtra("deviceLastSn", deviceSn);
            intent.setClassName(this.mActivity.getPackageName(), NfcDeviceRegisterActivity.class.getName());
            this.mActivity.startActivity(intent);
        } else if (TextUtils.equals("coap", sourceType)) {
            stopScan();
            AppLogger.info(true, "av2", new Object[]{"device strategy: ", Integer.valueOf(addDeviceInfo.getStrategy())});
            // Strategy 1 goes straight to hand-add with the product id, and any other strategy
            // value uses the regular hand-add entry.
            if (addDeviceInfo.getStrategy() == 1) {
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                AddDeviceNavigator.moveToHandDeviceAddDirectly(this.mActivity, addDeviceInfo, addDeviceInfo.getProductId(), null, null);
            } else {
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                AddDeviceNavigator.moveToHandDeviceAdd(this.mActivity, addDeviceInfo);
            }
        } else if (DeviceUtils.isDeviceNoRouter(addDeviceInfo.getProductId())) {
            AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
            AddDeviceNavigator.moveToHandDeviceAddDirectly(this.mActivity, addDeviceInfo, addDeviceInfo.getProductId(), null, null);
        } else if (TextUtils.equals("inbox_router", sourceType)) {
            // Router-like inbox devices go to the router HiLink scan: MBB routers by type first,
            // then router type "001", MBB type "061" or a repeater as judged by isHuaweiRepeater.
            // Any other inbox device uses hand-add.
            CoapIpHelper.reset();
            stopScan();
            if (ProductUtils.isRouterMbbDeviceByType(addDeviceInfo.getDeviceTypeId())) {
                startRouterHilinkScan(addDeviceInfo);
            } else if (isRouterDevice(addDeviceInfo) || isMbbDevice(addDeviceInfo) || isHuaweiRepeater(addDeviceInfo)) {
                startRouterHilinkScan(addDeviceInfo);
            } else {
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                AddDeviceNavigator.moveToHandDeviceAdd(this.mActivity, addDeviceInfo);
            }
        } else if (TextUtils.equals("wifiap", sourceType) || TextUtils.equals("hilink_cascade", sourceType)) {
            CoapIpHelper.reset();
            stopScan();
            // Routers and repeaters go to the guide or loading screen. MBB devices connect next
            // with the SSID from getRouterSsid, even when needOpenWifi would be true, because
            // their check comes first. Only after that is Wi-Fi required and the health eco
            // privacy statement shown; all other devices go to device Wi-Fi setting.
            if (isRouterDevice(addDeviceInfo) || isHuaweiRepeater(addDeviceInfo)) {
                AppLogger.info(true, "av2", new Object[]{"moveToLoadingOrGuideActivity"});
                moveToLoadingOrGuideActivity(addDeviceInfo);
            } else if (isMbbDevice(addDeviceInfo)) {
                DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
                MbbDeviceHelper.connectMbbDevice(this.mActivity, addDeviceInfo, getRouterSsid(addDeviceInfo));
            } else if (needOpenWifi(addDeviceInfo)) {
                AddDeviceNavigator.moveToOpenWifi(this.mActivity);
                this.mActivity.finish();
            } else if (DeviceNameHelper.isHealthEcoDevice(addDeviceInfo.getProductId())) {
                CustomDialog healthDevicePrivacyStatement = this.mActivity.getHealthDevicePrivacyStatement();
                // A new dialog is built when none is cached; otherwise the cached dialog is shown
                // again unless it is already showing.
                if (healthDevicePrivacyStatement == null) {
                    // The confirm listener gets this presenter and the device, and the dialog is
                    // cached on the activity only after it has been shown.
                    CustomDialog dialog = PrivacyDialogHelper.createStatementDialog(
                            this.mActivity.getString(R.string.deviceadd_ui_sdk_service_statement),
                            this.mActivity.getString(R.string.deviceadd_ui_sdk_show_privace_statement),
                            this.mActivity.getString(com.huawei.smarthome.deviceadd.R.string.user_permission_ok),
                            this.mActivity, new HealthPrivacyConfirmListener(this, addDeviceInfo));
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                        this.mActivity.setHealthDevicePrivacyStatement(dialog);
                    }
                } else if (!healthDevicePrivacyStatement.isShowing()) {
                    healthDevicePrivacyStatement.show();
                }
            } else {
                moveToWifiSetting(this.mActivity, addDeviceInfo);
            }
        } else if (DeviceUtils.isBleSpeakerDevice(addDeviceInfo.getProductId())) {
            // Speakers that need overseas Wi-Fi setup open that screen with the device info, and
            // other speakers use the regular device Wi-Fi setting; scanning is not stopped on
            // either path.
            if (DecisionBroadcastSender.isNeedOverseaWifiSetting(addDeviceInfo)) {
                Context context = this.mActivity;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo);
                intent.putExtras(bundle);
                intent.setFlags(805306368);
                intent.setClassName(context.getPackageName(), AddOverseaSpeakerWifiSettingActivity.class.getName());
                context.startActivity(intent);
            } else {
                moveToWifiSetting(this.mActivity, addDeviceInfo);
            }
        } else if (DeviceUtils.isUnregisterRouter(sourceType)) {
            CoapIpHelper.reset();
            stopScan();
            // Outdoor CPE is detected by device id, and such devices are flagged as needing
            // registration before the public login.
            if (ApScanSupport.isOutdoorCpe(addDeviceInfo.getDeviceId())) {
                AppLogger.info(true, "av2", new Object[]{"connectOutdoorCpe, productId:", addDeviceInfo.getProductId()});
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                OutdoorCpeControlManager.setIsNeedRegisterFlag(true);
                AddDeviceNavigator.moveToPublicLogin(this.mActivity, addDeviceInfo);
            } else {
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                boolean enableCloudOverseaLocalManager = HomeMbbDeviceControlManager.isEnableCloudOverseaLocalManager();
                // When the cloud-oversea local manager is enabled or the product is a local
                // router, the device id is overwritten with "local_router" before the login screen
                // receives the info.
                if (enableCloudOverseaLocalManager || SecurityHelper.isLocalRouterProduct(addDeviceInfo.getProductId())) {
                    addDeviceInfo.setDeviceId("local_router");
                    HomeMbbDeviceControlManager.setMoveToHilinkMainActivityAfterHomeMbbLogin(true);
                }
                AddDeviceNavigator.moveToPublicLogin(this.mActivity, addDeviceInfo);
                boolean isHomeMbbDevice = enableCloudOverseaLocalManager
                        && HomeMbbDeviceControlManager.isHomeMbbDeviceByType(addDeviceInfo.getDeviceTypeId());
                boolean isLocalRouter = !TextUtils.isEmpty(addDeviceInfo.getDeviceId())
                        && "local_router".equals(addDeviceInfo.getDeviceId());
                // The screen closes when the user is not logged in to HiLink, for a home MBB type
                // while the local manager is enabled, or for the "local_router" id. Example: with
                // the manager off and a local router product, the id was overwritten above, so
                // isLocalRouter is true and the screen closes even when the user is logged in.
                if (!DataBaseApi.getHilinkLoginState() || isHomeMbbDevice || isLocalRouter) {
                    this.mActivity.finish();
                }
            }
        } else if (TextUtils.equals("softap", sourceType)) {
            // SoftAP setup needs the phone's Wi-Fi first. If it cannot be used, the user is sent
            // to turn it on and this screen closes; otherwise scanning stops before device Wi-Fi
            // setting opens.
            if (needOpenWifi(addDeviceInfo)) {
                AddDeviceNavigator.moveToOpenWifi(this.mActivity);
                this.mActivity.finish();
            } else {
                stopScan();
                AddDeviceScanActivity activity = this.mActivity;
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                if (activity != null) {
                    AddDeviceNavigator.moveToDeviceWifiSetting(activity, addDeviceInfo, null);
                }
            }
        } else if (TextUtils.equals("third_device", sourceType)) {
            stopScan();
            AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
            AddDeviceNavigator.moveToThirdDeviceOauth(this.mActivity, addDeviceInfo);
        } else if (TextUtils.equals("unknown", sourceType)) {
            // Unknown devices are handed to the activity, and scanning is not stopped here.
            this.mActivity.doUnknownDevice();
        } else if (TextUtils.equals("ble_device", sourceType)) {
            // This path needs AddBleDeviceInfo for the MAC, so any other type with this source
            // type is logged and dropped.
            if (!(addDeviceInfo instanceof AddBleDeviceInfo)) {
                AppLogger.error(true, "av2", new Object[]{"deviceInfo instanceof AddBleDeviceInfo is false"});
                return;
            }
            addDeviceInfo.toString();
            BluetoothDeviceManager.getInstance();
            if (ProductUtils.isInterconnectDevice(addDeviceInfo.getProductId())) {
                AddBleDeviceInfo addBleDeviceInfo = (AddBleDeviceInfo) addDeviceInfo;
                if (this.mActivity == null) {
                    AppLogger.warn(true, "av2", new Object[]{"moveToInterconnectDeviceActivity mActivity is null"});
                    return;
                }
                AppLogger.info(true, "av2", new Object[]{"moveToInterconnectDeviceActivity mac ", SecurityHelper.maskSensitive(addBleDeviceInfo.getMac())});
                boolean bleDeviceExistByScanOrBond = DeviceDiscoveryManager.getInstance().isBleDeviceExistByScanOrBond(addBleDeviceInfo.getMac());
                // The direct-connect decision also uses whether the MAC is already known from
                // scanning or bonding. On success the device is connected and this screen closes;
                // otherwise hand-add opens with add type "scanAdd".
                if (BluetoothDeviceManager.getInstance().canConnectDirectly(addBleDeviceInfo, bleDeviceExistByScanOrBond)) {
                    BluetoothDeviceManager.getInstance().connectDevice(addBleDeviceInfo);
                    this.mActivity.finish();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addScanDeviceInfoKey", addBleDeviceInfo);
                bundle.putSerializable("addType", "scanAdd");
                intent.putExtras(bundle);
                intent.setFlags(805306368);
                intent.setClassName(this.mActivity.getPackageName(), HandDeviceAddActivity.class.getName());
                this.mActivity.startActivity(intent);
            } else if (ProductUtils.isHiLinkBleDevice(addDeviceInfo.getProductId())) {
                stopScan();
                AddDeviceScanActivity activity = this.mActivity;
                AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
                if (activity != null) {
                    AddDeviceNavigator.moveToDeviceWifiSetting(activity, addDeviceInfo, null);
                }
            } else {
                AddDeviceNavigator.moveToBleGuide(this.mActivity, (AddBleDeviceInfo) addDeviceInfo);
            }
        }
    }

    /**
     * Drops pending handler messages first so that a queued start cannot restart discovery, then
     * stops discovery for the recorded source type, stops the activity's radar and clears the
     * scanning flag.
     */
    public void stopScan() {
        SecurityHelper.maskSensitive(this.mScanSourceType);
        this.mScanHandler.removeCallbacksAndMessages(null);
        AiLifeDeviceManager.getInstance().stopDiscovery(this.mScanSourceType);
        this.mActivity.stopRadar();
        this.mIsScanning = false;
    }

    /**
     * Launches the router HiLink scan with a reduced copy of the device: a plain AddDeviceInfo
     * holding only type code, type id, factory id, MAC, product id and name spreading, even when
     * the input is a router subclass. The scan activity is then finished.
     */
    public final void startRouterHilinkScan(AddDeviceInfo addDeviceInfo) {
        AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
        Context context = this.mActivity;
        if (context == null || addDeviceInfo == null) {
            AppLogger.warn(true, AddDeviceNavigator.logTag, new Object[]{"context or addDeviceInfo is null."});
        } else {
            AddDeviceInfo addDeviceInfo2 = new AddDeviceInfo();
            addDeviceInfo2.setDeviceTypeCode(addDeviceInfo.getDeviceTypeCode());
            addDeviceInfo2.setDeviceTypeId(addDeviceInfo.getDeviceTypeId());
            addDeviceInfo2.setFactoryId(addDeviceInfo.getFactoryId());
            addDeviceInfo2.setMac(addDeviceInfo.getMac());
            addDeviceInfo2.setProductId(addDeviceInfo.getProductId());
            addDeviceInfo.getProductId();
            addDeviceInfo2.setDeviceNameSpreading(addDeviceInfo.getDeviceNameSpreading());
            if (addDeviceInfo instanceof AddRouterDeviceInfo) {
                AddRouterDeviceInfo addRouterDeviceInfo = (AddRouterDeviceInfo) addDeviceInfo;
                List<String> macs = addRouterDeviceInfo.getMacs();
                if (macs != null) {
                    addRouterDeviceInfo.setMacs(macs);
                    macs.size();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo2);
            Intent createRouterIntent = ActivityLauncher.createRouterIntent("router_hilink_device_scan");
            createRouterIntent.putExtras(bundle);
            SafeActivityStarter.instance.startActivitySafely(context, createRouterIntent);
        }
        this.mActivity.finish();
    }

    /**
     * The type is tested by casting, and router subclasses supply their own router SSID. Otherwise
     * the SSID is the device's own for "unconfig_router" sources and empty for the rest. An MBB
     * device with a MAC replaces it with the SSID that WifiHelper finds for that MAC as BSSID.
     */
    private String getRouterSsid(AddDeviceInfo addDeviceInfo) {
        try {
            return ((AddRouterDeviceInfo) addDeviceInfo).getRouterSsid();
        } catch (ClassCastException exception) {
            addDeviceInfo.getSourceType();
            addDeviceInfo.getDeviceTypeId();
            String ssid = TextUtils.equals(addDeviceInfo.getSourceType(), "unconfig_router") ? addDeviceInfo.getSsid() : "";
            if (isMbbDevice(addDeviceInfo) && addDeviceInfo.getMac() != null) {
                ssid = WifiHelper.findSsidByBssid(this.mWifiManager, addDeviceInfo.getMac());
            }
            return ssid;
        }
    }

    /**
     * Device type id "001" marks a router in this class; addDeviceInfo must be non-null.
     */
    public final boolean isRouterDevice(AddDeviceInfo addDeviceInfo) {
        return TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "001");
    }

    /**
     * Accepts null, unlike isRouterDevice and isMbbDevice, and checks both the type id and the
     * factory id.
     */
    public final boolean isHuaweiRepeater(AddDeviceInfo addDeviceInfo) {
        return addDeviceInfo != null && DeviceUtils.isHuaweiRepeter(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId());
    }

    /**
     * Reports the add action, then opens device Wi-Fi setting with no extra argument.
     */
    public final void moveToWifiSetting(Context context, AddDeviceInfo addDeviceInfo) {
        AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
        AddDeviceNavigator.moveToDeviceWifiSetting(context, addDeviceInfo, null);
    }

    /**
     * An already-configured router goes to the router guide with only its product id, and
     * otherwise the WLAN-switch loading screen gets the full device info. The scan screen is
     * finished in both cases.
     */
    private void moveToLoadingOrGuideActivity(AddDeviceInfo addDeviceInfo) {
        AppLogger.info(true, "av2", new Object[]{"moveToLoadingOrGuideActivity method"});
        AddDeviceNavigator.reportAddDeviceAction(addDeviceInfo);
        if (SpecialProductChecker.isConnectRouterConfigured(this.mActivity, addDeviceInfo)) {
            AppLogger.info(true, "av2", new Object[]{"AddDeviceHelpUtils isConnectRouterConfigured"});
            Intent createRouterIntent = ActivityLauncher.createRouterIntent("router_guide");
            createRouterIntent.putExtra("key_device_product_id", addDeviceInfo.getProductId());
            createRouterIntent.addFlags(805306368);
            SafeActivityStarter.instance.startActivitySafely((Context) this.mActivity, createRouterIntent);
        } else {
            Context context = this.mActivity;
            if (context != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo);
                intent.putExtras(bundle);
                intent.setClassName(context.getPackageName(), AddDeviceSwitchWlanLoadingActivity.class.getName());
                context.startActivity(intent);
            } else {
                AppLogger.warn(true, AddDeviceNavigator.logTag, new Object[]{"context is null."});
            }
        }
        this.mActivity.finish();
    }
}
