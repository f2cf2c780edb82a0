/*
 * Static navigation helpers for adding a device. Each check their inputs, pack an AddDeviceInfo or
 * a model built from it into an Intent, and open the next screen: hand-add, Wi-Fi setting, BLE
 * guide, PIN verification, NFC registration, third-party OAuth or public login. moveByStrategy and
 * moveToDeviceWifiSetting can hand over to moveToHandDeviceAddDirectly, which picks a screen from
 * the product's PIN type or a given start type. Other helpers turn on Wi-Fi and Bluetooth, build
 * the permission prompt, open the FAQ page and report a scan add action. A null context or null
 * device info makes most methods return without navigating.
 */
package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginAddEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceOpenWifiActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanGuide;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceWifiSettingActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddThirdDeviceOauthActivity;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceBleGuideActivity;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceVerifyActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceListActivity;
import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;

public class AddDeviceNavigator {
    /**
     * Log tag for every message here; it is the simple name of SpecialProductChecker, not of this
     * class.
     */
    public static final String logTag = SpecialProductChecker.class.getSimpleName();

    /**
     * Sends a scan-mode add request: the record built from the device info gets addMode "scan" and
     * a blank discover mode before it is reported. A null info is only logged.
     */
    public static void reportAddDeviceAction(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo != null) {
            addDeviceInfo.getProductId();
            AddLogRecord buildAddDeviceInfo = BiReporter.buildAddDeviceInfo(addDeviceInfo, null);
            buildAddDeviceInfo.addMode = "scan";
            buildAddDeviceInfo.discoverMode = "";
            BiReporter.reportAddDeviceRequest(buildAddDeviceInfo);
        } else {
            AppLogger.error(true, logTag, " reportAddDevActionAuto info is null!");
        }
    }

    /**
     * Does nothing if either argument is null; otherwise the hand-add screen gets the info under
     * "addScanDeviceInfoKey" and isOuth set to true.
     */
    public static void moveToHandDeviceAdd(Context context, AddDeviceInfo addDeviceInfo) {
        if (!(context == null || addDeviceInfo == null)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo);
            intent.putExtras(bundle);
            intent.putExtra("isOuth", true);
            // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP (0x10000000 |
            // 0x20000000).
            intent.setFlags(805306368);
            SharedHelpers.startClassActivity(HandDeviceAddActivity.class, intent, context.getPackageName(), context, intent);
        }
    }

    public static void moveByStrategy(Context context, AddDeviceInfo addDeviceInfo) {
        if (!(context == null || addDeviceInfo == null)) {
            AppLogger.info(true, logTag, new Object[]{"device strategy: ", Integer.valueOf(addDeviceInfo.getStrategy())});
            // Strategy 1 goes straight to moveToHandDeviceAddDirectly with the info's own product
            // id and no start type, so the PIN-type route is taken; any other strategy goes
            // through moveToHandDeviceAdd.
            if (addDeviceInfo.getStrategy() == 1) {
                moveToHandDeviceAddDirectly(context, addDeviceInfo, addDeviceInfo.getProductId(), null, null);
            } else {
                moveToHandDeviceAdd(context, addDeviceInfo);
            }
        }
    }

    public static void moveToHandDeviceList(Context context) {
        if (context == null) {
            AppLogger.warn(true, logTag, new Object[]{"context is null."});
        } else if (HandDevicesManager.isDeviceListEmpty()) {
            AppLogger.warn(true, logTag, new Object[]{"device list in database is empty"});
            ToastUtil.showToast(context, R.string.msg_cloud_login_fail);
        } else {
            Intent intent = new Intent();
            // 536870912 is FLAG_ACTIVITY_SINGLE_TOP alone (0x20000000), without the new-task flag
            // used elsewhere here.
            intent.setFlags(536870912);
            SharedHelpers.startClassActivity(HandDeviceListActivity.class, intent, context.getPackageName(), context, intent);
        }
    }

    public static void moveToOpenWifi(Context context) {
        if (context == null) {
            AppLogger.warn(true, logTag, new Object[]{"context is null."});
            return;
        }
        Intent intent = new Intent();
        SharedHelpers.startClassActivity(AddDeviceOpenWifiActivity.class, intent, context.getPackageName(), context, intent);
    }

    /**
     * Opens the Wi-Fi setting screen with the device info and, when given, the Wi-Fi info under
     * "wifiInfoKey".
     */
    public static void moveToDeviceWifiSetting(Context context, AddDeviceInfo addDeviceInfo, Serializable serializable) {
        if (context == null || addDeviceInfo == null) {
            AppLogger.error(true, logTag, "move to device outh activity fail, input param is null.");
            return;
        }
        // Products for which isCrossingWifiSetting is true skip the Wi-Fi screen and go to the
        // direct add flow.
        if (DeviceUtils.isCrossingWifiSetting(addDeviceInfo.getProductId())) {
            AppLogger.info(true, logTag, new Object[]{"moveToNextActivityCrossWifiSetting in prodid is ", addDeviceInfo.getProductId()});
            moveToHandDeviceAddDirectly(context, addDeviceInfo, addDeviceInfo.getProductId(), null, null);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo);
        if (serializable != null) {
            bundle.putSerializable("wifiInfoKey", serializable);
        }
        intent.putExtras(bundle);
        intent.setFlags(805306368);
        SharedHelpers.startClassActivity(AddDeviceWifiSettingActivity.class, intent, context.getPackageName(), context, intent);
    }

    /**
     * Returns false when no WifiManager is available, otherwise its current enabled state.
     */
    public static boolean isWifiEnabled() {
        WifiManager wifiManager = AppContextHelper.getWifiManager();
        if (wifiManager == null) {
            AppLogger.warn(false, logTag, new Object[]{"checkWifiStatus activity is null"});
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    public static void moveToBleGuide(Context context, AddBleDeviceInfo addBleDeviceInfo) {
        if (context == null || addBleDeviceInfo == null) {
            AppLogger.warn(true, logTag, new Object[]{"context or addDeviceInfo is null."});
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", addBleDeviceInfo);
        intent.putExtras(bundle);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
        intent.setFlags(268435456);
        SharedHelpers.startClassActivity(DeviceBleGuideActivity.class, intent, context.getPackageName(), context, intent);
    }

    /**
     * Below API 28 the adapter is turned on directly; enabled stays false when there is no
     * BluetoothManager or adapter. From API 28 on, the system request-enable screen is started for
     * result with code 1234 from the current activity, and nothing is started if no activity is
     * current.
     */
    public static void enableBluetooth(Context context) {
        if (context == null) {
            AppLogger.warn(false, logTag, new Object[]{"startBtForAddDevice context is null"});
            return;
        }
        boolean enabled = false;
        if (Build.VERSION.SDK_INT < 28) {
            Object systemService = context.getSystemService("bluetooth");
            if (systemService instanceof BluetoothManager) {
                BluetoothAdapter adapter = ((BluetoothManager) systemService).getAdapter();
                if (adapter != null) {
                    enabled = adapter.enable();
                }
            }
            AppLogger.info(true, logTag, new Object[]{"startBtForAddDevice enabled Bluetooth ret is ", Boolean.valueOf(enabled)});
            return;
        }
        Intent actionIntent = SharedHelpers.actionIntent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        if (LiveActivityStack.getInstance().getCurrentActivity() != null) {
            LiveActivityStack.getInstance().getCurrentActivity().startActivityForResult(actionIntent, 1234);
        }
        AppLogger.info(true, logTag, new Object[]{"startBtForAddDevice at API 28"});
    }

    /**
     * Asks for Wi-Fi to be turned on and logs whether setWifiEnabled accepted it. With no
     * WifiManager it logs false.
     */
    public static void enableWifi() {
        boolean enabled = false;
        WifiManager wifiManager = AppContextHelper.getWifiManager();
        if (wifiManager != null) {
            enabled = wifiManager.setWifiEnabled(true);
        }
        AppLogger.info(true, logTag, new Object[]{"the wifi state is ", Boolean.valueOf(enabled)});
    }

    /**
     * Builds the Wi-Fi and Bluetooth permission prompt from the permission_goto_setting layout.
     * Only the reason title shows, because the message view is set to GONE (8). The Open and
     * Cancel buttons are wired to the given listeners. Returns null when any argument or the
     * inflater is null.
     */
    public static BaseDialogFragment buildPermissionDialog(FragmentActivity fragmentActivity, PromptDialogParams.ButtonClickListener buttonClickListener, PromptDialogParams.CancelListener cancelListener) {
        if (fragmentActivity == null || buttonClickListener == null || cancelListener == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(fragmentActivity);
        if (inflater == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.permission_goto_setting, null);
        ((HwTextView) view.findViewById(R.id.title)).setText(R.string.app_permission_wifi_and_bt_reason);
        ((HwTextView) view.findViewById(R.id.message)).setVisibility(8);
        PromptDialogParams dialogParams = new PromptDialogParams();
        dialogParams.contentView = view;
        dialogParams.okText = fragmentActivity.getString(R.string.IDS_device_common_open);
        dialogParams.setNegativeText(fragmentActivity.getString(R.string.IDS_device_common_cancel));
        dialogParams.confirmListener = buttonClickListener;
        dialogParams.cancelListener = cancelListener;
        return DialogHelper2.createDialog(dialogParams);
    }

    public static void openFaqPage(Context context) {
        if (context == null) {
            AppLogger.warn(true, logTag, new Object[]{"context is null."});
            return;
        }
        Intent intent = new Intent();
        // Global regions open the general FAQ at its no-device-found helper. Other regions open
        // the FAQ detail screen with the scan-device error code and issue types. The second issue
        // type is a fixed prefix plus the localized add_device_scan text.
        if (CustCommUtil.isGlobalRegion()) {
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.about.FaqActivity");
            intent.putExtra("goto_help", "no_device_found_helper");
        } else {
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.local.faq.ui.FaqDetailActivity");
            intent.putExtra("whereToDetail", "scanDevice");
            intent.putExtra("faqErrorCode", "s0001000001");
            intent.putExtra("1stIssueType", "app");
            intent.putExtra("2stIssueType", "HL-20000021_" + context.getResources().getString(R.string.add_device_scan));
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing without a context and product id. The current SSID (empty when there is none),
     * a password value and the product id always go into the intent. The device info and its
     * no-Wi-Fi-config flag are added only when info is given.
     */
    public static void moveToHandDeviceAddDirectly(Context context, AddDeviceInfo addDeviceInfo, String productId, String startType, String deviceLastSn) {
        if (context != null && productId != null) {
            Intent intent = new Intent();
            intent.setFlags(536870912);
            String ssid = NetworkUtils.getCurrentSsid(context);
            intent.putExtra("wifiname", TextUtils.isEmpty(ssid) ? "" : DeviceInfoUtil2.formatSsid(ssid, ""));
            intent.putExtra("wifipwd", SecurityHelper.getSecureValue(6));
            intent.putExtra("proId", productId);
            if (addDeviceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("addScanDeviceInfoKey", addDeviceInfo);
                intent.putExtras(bundle);
                intent.putExtra("isDeviceNoWifiConfig", DeviceUtils.isCrossingWifiSetting(addDeviceInfo.getProductId()));
            }
            // With no start type, the product's PIN type picks the screen. Type 2 adds the preset
            // PIN and opens hand-add. Type 1 opens PIN verification: DeviceVerifyActivity below
            // API 24, the QR scan guide from API 24 on. Any other type opens hand-add with no PIN.
            if (TextUtils.isEmpty(startType)) {
                int devicePinType = DeviceUtils.getDevicePinType(productId);
                AppLogger.info(true, logTag, new Object[]{"device PIN type: ", Integer.valueOf(devicePinType)});
                String devicePin = "";
                boolean needsVerify = false;
                if (devicePinType == 2) {
                    devicePin = SecurityHelper.getPresetDevicePin();
                    AppLogger.info(true, logTag, new Object[]{"preset devicePin: ", SecurityHelper.maskString(devicePin)});
                } else if (devicePinType == 1) {
                    AppLogger.info(true, logTag, new Object[]{"input devicePin"});
                    needsVerify = true;
                }
                // Only a non-empty preset PIN is passed on, so type 2 with no stored preset PIN
                // still opens hand-add, just without the pinCode extra.
                if (!TextUtils.isEmpty(devicePin)) {
                    intent.putExtra("pinCode", devicePin);
                }
                if (needsVerify) {
                    if (Build.VERSION.SDK_INT < 24) {
                        intent.setClassName(context, DeviceVerifyActivity.class.getName());
                    } else {
                        intent.setClassName(context, AddDeviceQrCodeScanGuide.class.getName());
                    }
                    context.startActivity(intent);
                } else {
                    AppLogger.info(true, logTag, new Object[]{"moveToHandDeviceAddActivityDirectly."});
                    SharedHelpers.startClassActivity(HandDeviceAddActivity.class, intent, context.getPackageName(), context, intent);
                }
                return;
            }
            // A non-empty start type skips the PIN lookup and opens NFC registration with the
            // start type, the last serial number and the guide flag.
            intent.putExtra("deviceLastSn", deviceLastSn);
            intent.putExtra("startType", startType);
            AppLogger.info(true, logTag, new Object[]{"moveToHandDeviceAddActivityDirectly"});
            intent.putExtra("is_from_guide_activity", true);
            SharedHelpers.startClassActivity(NfcDeviceRegisterActivity.class, intent, context.getPackageName(), context, intent);
        }
    }

    /**
     * Default route: the Wi-Fi setting flow with no Wi-Fi info, which can still jump to the direct
     * add for crossing-Wi-Fi products.
     */
    public static void moveToDeviceAddDefault(Context context, AddDeviceInfo addDeviceInfo) {
        if (context != null && addDeviceInfo != null) {
            moveToDeviceWifiSetting(context, addDeviceInfo, null);
        }
    }

    public static void moveToThirdDeviceOauth(Context context, AddDeviceInfo addDeviceInfo) {
        if (context == null || addDeviceInfo == null) {
            AppLogger.warn(true, logTag, new Object[]{"context or addDeviceInfo is null."});
            return;
        }
        // The OAuth screen gets only the product id, identifier and package name, copied into a
        // plugin add model.
        DevicePluginAddEntityModel devicePluginAddEntityModel = new DevicePluginAddEntityModel();
        devicePluginAddEntityModel.setProductId(addDeviceInfo.getProductId());
        devicePluginAddEntityModel.setIdentifier(addDeviceInfo.getIdentifier());
        devicePluginAddEntityModel.setPkgName(addDeviceInfo.getPkgname());
        Bundle bundle = new Bundle();
        bundle.putSerializable("sendThirdDeviceInfoKey", devicePluginAddEntityModel);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setFlags(268435456);
        SharedHelpers.startClassActivity(AddThirdDeviceOauthActivity.class, intent, context.getPackageName(), context, intent);
    }

    /**
     * Opens the public login route with the registration and local-manager flags, the device info
     * as JSON, and a device table's JSON under "transfer_device_info_flag". If no table can be
     * found, it logs an error and does not launch.
     */
    public static void moveToPublicLogin(Context context, AddDeviceInfo addDeviceInfo) {
        if (context != null && addDeviceInfo != null) {
            Intent intent = ActivityLauncher.createRouterIntent("public_login");
            intent.putExtra("isNeedRegister", OutdoorCpeControlManager.isNeedRegister());
            intent.putExtra("isEnableLocalManager", HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager());
            DeviceInfoTable deviceInfoTable = null;
            // A device id other than "local_router" gets a table built from the locally scanned
            // model, wrapped as an online local device, and the screen is asked to move to main
            // afterwards.
            if (!TextUtils.isEmpty(addDeviceInfo.getDeviceId()) && !"local_router".equals(addDeviceInfo.getDeviceId())) {
                DeviceInfoResponseEntityModel deviceInfoModel = ApScanSupport.getLocalModel();
                AiLifeDeviceEntity hiLinkDeviceEntity = HomeMbbDeviceControlManager.getHiLinkDeviceEntity(deviceInfoModel, true, "online");
                Device device = new Device();
                device.setIsLocal(true);
                device.setDeviceInfo(deviceInfoModel);
                hiLinkDeviceEntity.setDevice(device);
                DeviceInfoTable localDeviceTable = new DeviceInfoTable();
                localDeviceTable.setDeviceInfo(JSON.toJSONString(hiLinkDeviceEntity));
                // The id is rewritten before the info is serialized below, so the launched screen
                // sees "local_router"; the caller's object keeps that change too.
                addDeviceInfo.setDeviceId("local_router");
                intent.putExtra("isMoveToMain", true);
                deviceInfoTable = localDeviceTable;
            } else {
                // An empty id or "local_router" uses the stored home MBB table, which may be null,
                // and that manager's own move-to-main setting.
                deviceInfoTable = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
                intent.putExtra("isMoveToMain", HomeMbbDeviceControlManager.isMoveToHilinkMainActivityAfterHomeMbbLogin());
            }
            intent.putExtra("addScanDeviceInfoKey", JSON.toJSONString(addDeviceInfo));
            if (deviceInfoTable == null) {
                deviceInfoTable = ApScanSupport.getExistingTable();
            }
            if (deviceInfoTable == null) {
                AppLogger.error(true, logTag, new Object[]{"deviceinfo null"});
                return;
            }
            intent.putExtra("transfer_device_info_flag", deviceInfoTable.getDeviceInfo());
            intent.setFlags(268435456);
            ActivityLauncher.startActivity(context, intent, null);
        }
    }
}
