/*
 * Drives adding a Bluetooth accessory or eyewear device. The flow runs from scanning or a known
 * MAC, through connection, a device-info query and registration, to the hand-off to the next
 * screen. Each step is a numbered message on accessoryHandler, and connector callbacks feed back
 * through reportBtStatus and handleQueryResult, which post the next message. Timeout messages (5
 * for connection, 11 for registration) are cancelled when their step finishes, and the
 * connectFailed and scanCancelled flags stop late callbacks from advancing the flow or updating
 * the page. The mac, productId and version fields are shared state, filled in along the way and
 * read by registration and by the intent handed to HandDeviceAddActivity.
 */
package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

import java.util.List;

/**
 * 配件扫描连接管理控制类
 */
public class AccessoryAddController {
    /**
     * Delay in milliseconds for message 5, the connection timeout that startAccessoryFlow posts
     * next to message 1; if message 3 has not cancelled it within 30 s, the connection-failure
     * branch runs.
     */
    private static final int CONNECT_DELAY_MS = 30000;
    /**
     * Delay for message 11, the registration timeout posted by message 7 just before
     * startBtRegister; onRegisterSuccess and the register-failure branch both cancel it.
     */
    private static final int REGISTER_DELAY = 20000;
    /**
     * Status that reportBtStatus treats like 10, turning it into message 4, the connection-failure
     * branch.
     */
    private static final int CONNECT_BT_ALREADY_BIND = 9;

    /**
     * 配件添加flow的消息处理
     */
    public static class AccessoryMessageHandler extends WeakHandler<AccessoryAddController> {
        public AccessoryMessageHandler(AccessoryAddController target) {
            super(target);
        }

        @Override
        public void handleMessage(AccessoryAddController accessoryAddController, Message msg) {
            AccessoryAddController controller = accessoryAddController;
            if (controller == null || msg == null) {
                AppLogger.error(true, "jv2", "parameter is null!");
                return;
            }
            int index = msg.what;
            AppLogger.info(true, "jv2", "AccessoryHandler msg ", Integer.valueOf(index));
            switch (index) {
                case 1:
                    // 开始连接
                    AppLogger.info(true, "jv2", "startConnectAccessoryDevice: in");
                    // Cleared at each new attempt so that this attempt's connection success is
                    // handled again; messages 4 and 5 set it back to true.
                    controller.connectFailed = false;
                    if (controller.activity != null) {
                        controller.activity.showProgressTip(R.string.homecommon_sdk_add_device_connect_tip);
                        // Only the manual flow shows the 30 percent step here; both flows move to
                        // 60 on message 3.
                        if (TextUtils.equals(controller.addMode, "manualAdd")) {
                            controller.activity.updateInterconnectRatio(30);
                        }
                        controller.activity.showSendInfoAnimation();
                    }
                    controller.startBtConnect(controller.mac);
                    break;
                case 3:
                    // 连接成功
                    controller.updatePlaintextMac(false, "");
                    // A success that arrives after a failure or timeout has already run is
                    // dropped, so the query and registration never start from an attempt that was
                    // already reported as failed.
                    if (!controller.connectFailed) {
                        AppLogger.info(true, "jv2", "connectAccessoryDeviceSuccess: in");
                        // Stops the 30 s timeout so it cannot report a failure once the device is
                        // connected.
                        controller.cancelMessage(5);
                        if (controller.activity != null) {
                            controller.activity.updateInterconnectRatio(60);
                        } else {
                            AppLogger.warn(true, "jv2", "connectAccessoryDeviceSuccess: activity is null");
                        }
                        // Next step: the device-info query, whose result reaches
                        // handleQueryResult, which then posts message 7 or 9.
                        controller.queryBtInfo(controller.mac);
                    }
                    break;
                case 4:
                case 5:
                    // 连接失败
                    controller.updatePlaintextMac(false, "");
                    // Marks the attempt as failed so a later message 3 for it is ignored.
                    controller.connectFailed = true;
                    AppLogger.warn(true, "jv2", "connectAccessoryDeviceFailure: in");
                    controller.cancelMessage(5);
                    // A device that BluetoothDeviceManager already reports as bound counts as
                    // added. onRegisterSuccess(true) passes registerFail as true, so
                    // buildDeviceIntent uses the MAC as the device id instead of a cloud id.
                    if (BluetoothDeviceManager.getInstance().isBound(controller.mac)) {
                        // 已经绑定过，调用注册成功接口
                        controller.onRegisterSuccess(true);
                    } else if (controller.activity != null) {
                        String reasonMsg = controller.activity.getString(R.string.homecommon_sdk_add_device_bind_failure);
                        controller.activity.showInterConnectFailure(reasonMsg);
                    }
                    break;
                case 7:
                    // 注册
                    if (controller.activity != null) {
                        controller.activity.showProgressTip(R.string.homecommon_sdk_add_device_register_tip);
                    }
                    // 启动超时定时器
                    controller.sendDelayedMessage(11, REGISTER_DELAY);
                    controller.startBtRegister();
                    break;
                case 9:
                    // Reached from handleQueryResult when it skips cloud registration;
                    // registerFail false means buildDeviceIntent needs registerCallbackEntity with
                    // a device id, or it returns null.
                    controller.onRegisterSuccess(false);
                    break;
                case 10:
                case 11:
                    // 注册失败或超时
                    AppLogger.warn(true, "jv2", "registerAccessoryDeviceFailure: in");
                    // Cancels the 20 s timer so message 11 cannot run this branch a second time
                    // after a reported failure.
                    controller.cancelMessage(11);
                    if (BluetoothDeviceManager.getInstance().isBound(controller.mac)) {
                        // 已经绑定过，调用注册成功接口
                        controller.onRegisterSuccess(true);
                    } else if (controller.activity != null) {
                        String reasonMsg = controller.activity.getString(R.string.deviceadd_sdk_device_register_fail);
                        controller.activity.showInterConnectFailure(reasonMsg);
                    }
                    break;
                case 12:
                    // 开始扫描
                    if (controller.activity != null) {
                        controller.activity.showProgressTip(R.string.homecommon_sdk_add_device_scan_device_tip_description);
                        controller.activity.showScanAnimation();
                    }
                    // Cleared so that callbacks from this new scan reach the page again.
                    controller.scanCancelled = false;
                    // The scan-add constructor leaves scanCallback null, so it is created here on
                    // the first scan; the manual constructor has already set one.
                    if (controller.scanCallback == null) {
                        controller.scanCallback = new AccessoryScanCallback(controller);
                    }
                    AiLifeDeviceManager.getInstance().startScan(0, 0, 8000, 2, controller.scanCallback);
                    break;
                case 13:
                    controller.stopAccessoryFlow();
                    break;
                case 14:
                    AppLogger.warn(true, "jv2", "scanAccessoryDeviceFailure: in");
                    // scanCancelled is set after stopping, because stopAccessoryFlow resets it to
                    // false, so scan callbacks that arrive late do not update the UI.
                    controller.stopAccessoryFlow();
                    controller.scanCancelled = true;
                    if (controller.activity != null) {
                        String reasonMsg = controller.activity.getString(R.string.homecommon_sdk_add_device_bind_failure);
                        controller.activity.showProcessFailure(reasonMsg, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes scan results to the page unless the scan was cancelled, and stores the id from
     * onSuccess in the static scannedDeviceId, which stopAccessoryFlow later disconnects.
     */
    public static final class AccessoryScanCallback extends BaseScanCallback<AccessoryAddController> {

        public AccessoryScanCallback(AccessoryAddController controller) {
            super(controller);
        }

        @Override
        public void onDeviceDiscovered(AccessoryAddController controller, List results) {
            if (controller == null || results == null) {
                return;
            }
            AppLogger.info(true, "jv2", "accessoryScanCallback: onDeviceDiscovered");
            // scanCancelled is set by message 14, so results that arrive after a scan failure are
            // not shown.
            if (controller.activity != null && !controller.scanCancelled) {
                controller.activity.onAccessoryDevicesFound(results);
            }
        }

        @Override
        public void onSuccess(AccessoryAddController controller, String info) {
            // Static field, so the id stored last by any controller's scan is the one that
            // stopAccessoryFlow disconnects.
            scannedDeviceId = info;
        }

        @Override
        public void onDiscoveryFinished(AccessoryAddController controller) {
            if (controller == null) {
                return;
            }
            AppLogger.info(true, "jv2", "accessoryScanCallback: onDeviceDiscoveryFinished");
            // The end of discovery and a scan failure both lead to stopAccessoryRegister on the
            // page, unless the scan was already cancelled.
            if (controller.activity != null && !controller.scanCancelled) {
                controller.activity.stopAccessoryRegister();
            }
        }

        @Override
        public void onFailure(AccessoryAddController controller, Object modelList) {
            if (controller == null) {
                return;
            }
            AppLogger.error(true, "jv2", "accessoryScanCallback: onFailure");
            if (controller.activity != null && !controller.scanCancelled) {
                controller.activity.stopAccessoryRegister();
            }
        }
    }

    /**
     * Page that receives progress tips, animations, failures and the final intent; each use of it
     * in this class checks it for null first.
     */
    public HandDeviceAddActivity activity;
    /**
     * Application context, set only when activity is non-null; used for strings and package names.
     */
    public Context appContext;

    /**
     * "scanAdd" or "manualAdd", set by the constructors; read only when the connection step
     * starts.
     */
    public String addMode;

    public boolean scanCancelled;

    public BaseScanCallback<AccessoryAddController> scanCallback;

    /**
     * 保存注册成功的实体类
     */
    public BleDeviceRegisterCallbackEntity registerCallbackEntity;

    /**
     * Stays null only when the manual constructor returns early on an empty productId;
     * sendDelayedMessage then logs an error and no step runs.
     */
    public AccessoryMessageHandler accessoryHandler;

    public String productId;

    /**
     * Plaintext Bluetooth MAC of the device. It is used for connecting, querying, registration and
     * closing the socket, as the device-id fallback, and as the interconnectMac extra.
     */
    public String mac;

    /**
     * Filled by handleQueryResult; an empty string when the device reported none, and likewise for
     * hardwareVersion and sn.
     */
    public String firmwareVersion;

    public String hardwareVersion;

    public String sn;

    /**
     * When empty, startBtRegister uses the model from the device-list table instead.
     */
    public String model;

    /**
     * Sent on registration only when ProductUtils.isSupportSubProductId accepts the productId.
     */
    public String subProductId;

    public String deviceTypeId;

    public boolean connectFailed;

    /**
     * Chosen in startBtRegister; buildDeviceIntent falls back to the "not set" string when it is
     * empty.
     */
    public String deviceName;

    public static String scannedDeviceId;

    /**
     * 智能扫码添加flow
     *
     * @param activity 当前页面activity
     * @param info     扫码获取的设备信息
     */
    public AccessoryAddController(HandDeviceAddActivity activity, AddBleDeviceInfo info) {
        // A null info leaves productId, mac and the type ids null; the connection and query steps
        // then run with those nulls.
        if (info != null) {
            productId = info.getProductId();
            subProductId = info.getSubProductId();
            mac = info.getMac();
            deviceTypeId = info.getDeviceTypeId();
        }
        // Unlike the manual flow, no scan callback is created here; message 12 creates one on
        // demand.
        addMode = "scanAdd";
        this.activity = activity;
        if (this.activity != null) {
            appContext = this.activity.getApplicationContext();
        }
        accessoryHandler = new AccessoryMessageHandler(this);
        initAccessoryListener();
    }

    /**
     * 手动添加flow
     *
     * @param activity 当前页面activity
     * @param proId    要添加的设备productId
     */
    public AccessoryAddController(HandDeviceAddActivity activity, String proId) {
        // Returning here leaves accessoryHandler, activity and appContext null, so later calls to
        // sendDelayedMessage only log an error.
        if (TextUtils.isEmpty(proId)) {
            AppLogger.warn(true, "jv2", "productId is abnormal");
            return;
        }
        productId = proId;
        addMode = "manualAdd";
        scanCallback = new AccessoryScanCallback(this);
        this.activity = activity;
        if (this.activity != null) {
            appContext = this.activity.getApplicationContext();
        }
        // deviceTypeId comes from the local device-list table, or is an empty string when the
        // product has no row; it feeds logging and the add-log record.
        MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceListTable == null) {
            AppLogger.warn(true, "jv2", "deviceListTable is null");
            deviceTypeId = "";
        } else {
            deviceTypeId = deviceListTable.getDeviceTypeId();
        }
        accessoryHandler = new AccessoryMessageHandler(this);
        initAccessoryListener();
    }

    /**
     * flow中断
     */
    public void stopAccessoryFlow() {
        scanCancelled = false;
        // Disconnects the device id left by the latest scan's onSuccess, then drops any pending
        // scan-failure message 14.
        AiLifeDeviceManager.getInstance().disconnectDevice(scannedDeviceId);
        cancelMessage(14);
    }

    public final void initAccessoryListener() {
        // For accessories this only makes sure the AccessoryManager instance exists, and only when
        // an application context is available; other product types just log.
        if (ProductUtils.isAccessory(productId)) {
            if (appContext == null) {
                AppLogger.warn(true, "jv2", "initAccessoryListener context is null");
            } else {
                // 初始化配件连接实例
                AccessoryManager.getInstance();
            }
        } else {
            AppLogger.warn(true, "jv2", "initListener other type");
        }
    }

    /**
     * Connects according to product type. Accessories use AccessoryManager's connector with an
     * IndexForwarder as listener, eyewear uses CompGoerApi with a CompGoerConnectCallback, and
     * other types only log, which leaves the 30 s timeout to end the attempt.
     */
    private void startBtConnect(String plaintextMac) {
        // An invalid MAC fails at once with message 4 instead of waiting for the timeout.
        if (BluetoothDeviceManager.getInstance().isInvalidMac(plaintextMac)) {
            sendDelayedMessage(4, 0);
            AppLogger.warn(true, "jv2", "startAccessoryBtConnect mac decrypted failed");
            return;
        }

        AppLogger.info(true, "jv2", "startAccessoryBtConnect: productId ",
                productId, ", mac ", SecurityHelper.maskSensitive(plaintextMac), ", deviceTypeId ", deviceTypeId);

        if (ProductUtils.isAccessory(productId)) {
            AccessoryManager accessoryManager = AccessoryManager.getInstance();
            IndexListener listener = new IndexForwarder(this);
            // An address that BluetoothAdapter rejects is reported to the listener as index 11.
            if (!BluetoothAdapter.checkBluetoothAddress(plaintextMac)) {
                listener.onIndexChanged(11);
                return;
            }
            if (TextUtils.isEmpty(plaintextMac)) {
                listener.onIndexChanged(11);
                return;
            }
            if (!BluetoothAdapter.checkBluetoothAddress(plaintextMac)) {
                listener.onIndexChanged(11);
                return;
            }
            AccessoryConnector connector = accessoryManager.connector;
            if (TextUtils.isEmpty(plaintextMac)) {
                return;
            }
            // The connector is configured (static connectType and protocolType, a per-instance
            // timeout and the target MAC) before the adapter is checked, so these values stay set
            // even when the attempt stops further down.
            AccessoryConnector.connectType = 1;
            connector.connectTimeout = 2000;
            AccessoryConnector.protocolType = 2;
            connector.deviceMac = plaintextMac;
            if (!BluetoothAdapter.checkBluetoothAddress(plaintextMac)) {
                listener.onIndexChanged(11);
                return;
            }
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // With no adapter nothing is reported, so only timeout message 5 ends the attempt.
            if (defaultAdapter == null) {
                return;
            }
            if (!defaultAdapter.isEnabled()) {
                // A disabled adapter is reported as index 9.
                listener.onIndexChanged(9);
                return;
            }
            // The listener is attached before any message goes to the connector's handler, so the
            // handler's results reach this controller.
            connector.connectHandler.indexListener = listener;
            Message message = new Message();
            message.obj = plaintextMac;
            BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(plaintextMac);
            int bondState = remoteDevice.getBondState();
            // Unpaired: pairing is requested and isPairing is set, but no message is posted to the
            // connector here.
            if (bondState == BluetoothDevice.BOND_NONE) {
                connector.isPairing = true;
                AppLogger.debug("bluetoothState", "\u672a\u914d\u5bf9");
                AppLogger.debug("\u914d\u5bf9\u4e2d..", "" + remoteDevice.createBond());
            }
            // Already paired: message 1, with the MAC as obj, is posted to the connector at once.
            if (bondState == BluetoothDevice.BOND_BONDED) {
                AppLogger.debug("bluetoothState", "\u5df2\u914d\u5bf9");
                message.what = 1;
                connector.connectHandler.sendMessageDelayed(message, 0L);
            }
            // Pairing in progress: message 2, with the MAC as obj, is posted instead.
            if (bondState == BluetoothDevice.BOND_BONDING) {
                connector.isPairing = true;
                AppLogger.debug("bluetoothState", "\u914d\u5bf9\u4e2d");
                message.what = 2;
                connector.connectHandler.sendMessage(message);
            }
        } else if (ProductUtils.isEyeWear(productId)) {
            CompGoerApi compGoerApi = CompGoerApi.getInstance();
            CompGoerConnectCallback connectCallback = new CompGoerConnectCallback(this);
            AppLogger.info("CompGoerApi", "connSppSocket start");
            // A MAC that NotificationUtils rejects returns without any report, leaving the 30 s
            // timeout to end the attempt.
            if (!NotificationUtils.isValidMac(plaintextMac)) {
                return;
            }
            // Pending events are cleared before both the already-connected shortcut and a new
            // connection.
            compGoerApi.pendingEvents.clear();
            // Already connected to this MAC: status 3 is reported directly, which becomes message
            // 3 and skips a new SPP connection.
            if (compGoerApi.isConnectedTo(plaintextMac)) {
                AppLogger.info("CompGoerApi", "connSppSocket connected!");
                reportBtStatus(connectCallback.controller, 3);
                return;
            }
            compGoerApi.listener = connectCallback;
            // Retry settings are reset for this attempt (totalTimes 3, timeoutSeconds 6,
            // connectedTimes back to 0), and the callback is installed before connectSpp, so the
            // callback receives this attempt's results.
            compGoerApi.totalTimes = 3;
            compGoerApi.timeoutSeconds = 6;
            compGoerApi.connectedTimes = 0;
            compGoerApi.connecting = true;
            compGoerApi.connectSpp(plaintextMac);
        } else {
            AppLogger.warn(true, "jv2", "other type productId");
        }
    }

    /**
     * An empty productId or MAC fails with message 4, the same branch as a failed connection, so a
     * query that cannot start does not hang until a timeout.
     */
    private void queryBtInfo(String plaintextMac) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "jv2", "queryAccessoryBtInfo but productId is empty");
            sendDelayedMessage(4, 0);
            return;
        }

        if (TextUtils.isEmpty(plaintextMac)) {
            AppLogger.warn(true, "jv2", "queryAccessoryBtInfo but plaintext is empty");
            sendDelayedMessage(4, 0);
            return;
        }
        AppLogger.info(true, "jv2", "queryDeviceInfo: ", deviceTypeId);

        if (ProductUtils.isAccessory(productId)) {
            AccessoryManager accessoryManager = AccessoryManager.getInstance();
            // The accessory's answer is handled as the eyewear's: all null is a timeout, else handleQueryResult.
            DeviceInfoCallback queryCallback = new GoerInfoCallback(this);
            if (!BluetoothAdapter.checkBluetoothAddress(plaintextMac)) {
                return;
            }
            AppLogger.info("accessory.CompAccessoryApi", new String[]{"queryDeviceInfo setQueryInfoSuccess "});
            // The shared query state is marked successful and its info string is emptied before
            // each query, so text from an earlier query is not carried into this one.
            AccessoryQueryState.SingletonHolder.INSTANCE.setQueryInfoSuccess(true);
            AccessoryQueryState.SingletonHolder.INSTANCE.queryInfo = "";
            accessoryManager.connector.queryDeviceInfo(plaintextMac,
                    new AccessoryInfoCallback(accessoryManager, queryCallback, plaintextMac));
        } else if (ProductUtils.isEyeWear(productId)) {
            CompGoerApi compGoerApi = CompGoerApi.getInstance();
            GoerInfoCallback infoCallback = new GoerInfoCallback(this);
            if (!NotificationUtils.isValidMac(plaintextMac)) {
                return;
            }
            // Eyewear answers are routed by setting the GoerInfoCallback as compGoerApi.connector
            // before the version request goes out through ProtocolAPI.
            compGoerApi.connector = infoCallback;
            ProtocolAPI.getInstance().getDeviceVersion(new GoerVersionListener(compGoerApi));
        } else {
            AppLogger.warn(true, "jv2", "queryDeviceInfo other type");
        }
    }

    /**
     * Builds the registration request from the queried fields and the device-list table, then
     * sends it to the core service or over HTTP; any missing input becomes message 10, the
     * register-failure branch.
     */
    private void startBtRegister() {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "jv2", "homeId or productId is empty");
            sendDelayedMessage(10, 0);
            return;
        }

        String productIdTem = productId;
        String fmVersion = firmwareVersion;
        String hmVersion = hardwareVersion;
        String snNo = sn;
        String plaintextMac = mac;

        BleDeviceRegister appDevicesInfo = null;
        // An invalid MAC or a product with no table row leaves appDevicesInfo null, which ends in
        // message 10 below.
        if (BluetoothDeviceManager.getInstance().isInvalidMac(plaintextMac)) {
            AppLogger.warn(true, "jv2", "plaintextMac is empty");
        } else {
            MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(productIdTem);
            if (deviceListTable == null) {
                AppLogger.warn(true, "jv2", "deviceListTable is null");
            } else {
                BleDeviceRegister.DeviceInfo device = new BleDeviceRegister.DeviceInfo();
                device.setSn(snNo);
                // The model from the device query wins; the table's model is used when that field
                // is empty.
                if (TextUtils.isEmpty(model)) {
                    device.setModel(deviceListTable.getDeviceModel());
                } else {
                    device.setModel(model);
                }
                device.setDeviceType(deviceListTable.getDeviceTypeId());
                device.setManufacturer(deviceListTable.getManufacturerId());
                device.setProductId(productIdTem);
                if (ProductUtils.isSupportSubProductId(productIdTem)) {
                    device.setSubProductId(subProductId);
                }
                device.setHiLinkVersion("1.0");
                device.setHardwareVersion(hmVersion);
                device.setMac(plaintextMac);
                device.setFirmwareVersion(fmVersion);
                device.setSoftwareVersion("");
                device.setProtType(ListUtils.getProtType("4"));
                appDevicesInfo = new BleDeviceRegister();
                appDevicesInfo.setDeviceInfo(device);
                // The name depends on whether this MAC is already registered over Bluetooth; an
                // empty result falls back to the "not set" string when a context is available.
                deviceName = DeviceNameHelper.getRegisterDeviceName(AccessoryBluetoothManager.isBluetoothRegistered(mac), mac,
                    deviceListTable);

                if (TextUtils.isEmpty(deviceName) && appContext != null) {
                    deviceName = appContext.getString(R.string.add_device_settings_device_name_not_set);
                }
                appDevicesInfo.setDeviceName(deviceName);
            }
        }
        if (appDevicesInfo == null) {
            AppLogger.warn(true, "jv2", "registerInfo is null");
            sendDelayedMessage(10, 0);
            return;
        }
        // 异步请求结果
        AppLogger.info(true, "jv2", "startAccessoryBtRegister");
        // The core-service path passes the current home id; otherwise the HTTP register call is
        // used. Both callbacks receive this controller.
        if (ProductUtils.isEnableAiLifeCoreService()) {
            AiLifeDeviceManager.getInstance().registerDevice(appDevicesInfo, DataBaseApi.getCurrentHomeId(),
                "Interconnect", new BleRegisterCallback(this));
        } else {
            HttpRequestManager.getInstance().register(appDevicesInfo, new RegisterFallbackCallback(this));
        }
    }

    /**
     * 注册成功后的回调
     *
     * @param registerFail 注册是否失败
     */
    public final void onRegisterSuccess(boolean registerFail) {
        AppLogger.info(true, "jv2", "registerAccessoryDeviceSuccess");

        // Stops the 20 s register timeout so it cannot run the failure branch after success.
        cancelMessage(11);
        if (CustCommUtil.isChinaRegion()) {
            if (activity != null) {
                if (!registerFail) {
                    activity.showProgressTip(R.string.homecommon_sdk_add_device_bind_success);
                    activity.showNetConfigCompleteAnimation();
                    refreshDeviceAfterRegister();
                } else {
                    // 直接下载插件
                    downloadPluginIfNeeded(mac, productId);
                }
                // A null intent leaves the page without a next step; the case is only logged.
                Intent newIntent = buildDeviceIntent(registerFail);
                if (newIntent != null) {
                    activity.onRegisterSuccess(newIntent);
                } else {
                    AppLogger.error(true, "jv2", "registerAccessoryDeviceSuccess next intent is null");
                }
            }
        } else if (CustCommUtil.isOverseaRegion()) {
            AppLogger.info(true, "jv2", "handleAccessoryOverseaCloudRegister");
            if (AccountLoginManager.isHmsLoggedIn() && ProductUtils.isAccessory(productId)) {
                // 海外注册成功
                if (activity != null) {
                    if (!registerFail) {
                        activity.showProgressTip(R.string.homecommon_sdk_add_device_bind_success);
                        activity.showNetConfigCompleteAnimation();
                        refreshDeviceAfterRegister();
                    } else {
                        // 直接下载插件
                        downloadPluginIfNeeded(mac, productId);
                    }
                    Intent newIntent = buildDeviceIntent(registerFail);
                    if (newIntent != null) {
                        activity.onRegisterSuccess(newIntent);
                    } else {
                        AppLogger.warn(true, "jv2", "registerAccessoryDeviceSuccess next intent is null");
                    }
                } else {
                    AppLogger.warn(true, "jv2", "processCloudRegisterSuccess is null");
                }
            } else {
                // 直接下载插件
                downloadPluginIfNeeded(mac, productId);
                if (activity != null) {
                    activity.showProgressTip(R.string.homecommon_sdk_add_device_bind_success);
                    activity.showNetConfigCompleteAnimation();
                    saveDeviceInfo();
                    preloadPlugin();
                    Intent intent = new Intent();
                    intent.addFlags(603979776);
                    if (appContext != null) {
                        intent.setClassName(appContext.getPackageName(),
                            "com.huawei.smarthome.activity.MainActivity");
                    }
                    activity.onRegisterSuccess(intent);
                } else {
                    AppLogger.warn(true, "jv2", "processLocalRegisterSuccess is null");
                }
            }
        } else if (CustCommUtil.isGlobalRegion()) {
            // The global region ignores registerFail and does not request a plugin download.
            if (activity != null) {
                activity.showProgressTip(R.string.homecommon_sdk_add_device_bind_success);
                activity.showNetConfigCompleteAnimation();
                saveDeviceInfo();
                preloadPlugin();
                Intent intent = new Intent();
                intent.addFlags(603979776);
                if (appContext != null) {
                    intent.setClassName(appContext.getPackageName(),
                        "com.huawei.smarthome.commoversea.ui.OverseaMainActivity");
                }
                activity.onRegisterSuccess(intent);
            }
        } else {
            AppLogger.error(true, "jv2", "registerAccessoryDeviceSuccess other region");
        }
    }

    /**
     * Refreshes the current home's devices from the cloud, and stops with a warning when there is
     * no current home id.
     */
    public final void refreshDeviceAfterRegister() {
        String homeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, "jv2", "registerAccessorySuccess homeID is empty");
            return;
        }
        AppLogger.info(true, "jv2", "try refresh device");
        DeviceCacheApiImpl.INSTANCE.refreshDevices(homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, @Nullable Object obj) {
                // Any non-zero code counts as failure and only records FAIL. On success the plugin
                // is preloaded, SUCCESS is recorded, and the download uses the cloud device id
                // when a registration entity exists, otherwise the MAC.
                if (errorCode != 0) {
                    AppLogger.warn(true, "jv2", "registerAccessorySuccess refresh fail");
                    uploadAddLog(AccessoryAddController.this, "FAIL");
                } else {
                    AppLogger.info(true, "jv2", "refresh device form cloud success");
                    preloadPlugin();
                    uploadAddLog(AccessoryAddController.this, "SUCCESS");
                    if (registerCallbackEntity != null) {
                        downloadPluginIfNeeded(registerCallbackEntity.getDeviceId(), productId);
                    } else {
                        downloadPluginIfNeeded(mac, productId);
                    }
                }
            }
        }, true);
    }

    /**
     * Static so that the refresh callback can pass the outer controller. It reads the controller's
     * product, type, model and serial fields, and takes the user id from internal storage under
     * "last_id".
     */
    public static void uploadAddLog(AccessoryAddController controller, String status) {
        AddLogRecord record = new AddLogRecord();
        record.userId = DataBaseApi.getInternalStorage("last_id");
        record.productId = controller.productId;
        record.deviceType = controller.deviceTypeId;
        record.deviceModel = controller.model;
        record.deviceSn = controller.sn;
        record.causeCode = status;
        BiReporter.reportAddDeviceResult(record);
    }

    /**
     * Sends the queried fields to BluetoothDeviceManager.syncDeviceInfo; an invalid MAC posts
     * message 10 instead.
     */
    public final void saveDeviceInfo() {
        String plaintextMac = mac;
        if (BluetoothDeviceManager.getInstance().isInvalidMac(plaintextMac)) {
            AppLogger.warn(true, "jv2", "refreshAccessoryOverseaCommonSuccess isInvalidMac");
            sendDelayedMessage(10, 0);
            return;
        }
        DeviceInfoEntity entity = new DeviceInfoEntity();
        entity.setProductId(productId);
        entity.setMac(plaintextMac);
        entity.setFirmwareVersion(firmwareVersion);
        entity.setHardwareVersion(hardwareVersion);
        entity.setSn(sn);
        entity.setModel(model);
        // 再调用BT的同步设备信息接口
        BluetoothDeviceManager.getInstance().syncDeviceInfo(entity, true);
    }

    /**
     * Skipped when mac is empty; the preload itself is keyed by productId.
     */
    public final void preloadPlugin() {
        if (TextUtils.isEmpty(mac)) {
            AppLogger.warn(true, "jv2", "refresh device form cloud: plaintextMac is empty");
            return;
        }
        LocalPluginUtil.preloadPlugin(productId);
    }

    /**
     * 获取到结果后组装返回给addflow的intent
     *
     * @param registerFail 注册是否失败
     * @return 要跳转到的intent
     */
    public final Intent buildDeviceIntent(boolean registerFail) {
        MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceListTable == null) {
            AppLogger.warn(true, "jv2", "deviceListTable is null");
            return null;
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = appContext.getString(R.string.add_device_settings_device_name_not_set);
        }

        Intent intent = new Intent();
        String deviceId = "";
        if (registerFail) {
            deviceId = mac;
        } else {
            if (registerCallbackEntity == null) {
                AppLogger.warn(true, "jv2", "register entity is null");
                return null;
            }
            deviceId = registerCallbackEntity.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                AppLogger.warn(true, "jv2", "deviceId is empty");
                return null;
            }
        }
        intent.addFlags(603979776);
        intent.setClassName(appContext.getPackageName(), AddDeviceInfoSettingActivity.class.getName());
        intent.putExtra("displayname", deviceName);
        intent.putExtra("proId", productId);
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("registerFail", registerFail);
        intent.putExtra("interconnectMac", mac);
        return intent;
    }

    /**
     * Removes a pending message with the same what before posting, so each what posted through
     * here has at most one pending copy and a repost restarts its delay; posting 5 again with
     * 30000 restarts the 30 s count.
     */
    public final void sendDelayedMessage(int what, int delay) {
        if (accessoryHandler != null) {
            if (accessoryHandler.hasMessages(what)) {
                accessoryHandler.removeMessages(what);
            }
            accessoryHandler.sendEmptyMessageDelayed(what, delay);
        } else {
            AppLogger.error(true, "jv2", "mAccessoryHandler is null");
        }
    }

    /**
     * Removes pending messages with that what; nothing happens when none is pending or the handler
     * is null.
     */
    public final void cancelMessage(int what) {
        if (accessoryHandler != null && accessoryHandler.hasMessages(what)) {
            accessoryHandler.removeMessages(what);
        }
    }

    /**
     * 启动配件连接flow
     */
    public void startAccessoryFlow() {
        updatePlaintextMac(true, mac);
        cancelMessage(14);
        sendDelayedMessage(1, 0);
        sendDelayedMessage(5, CONNECT_DELAY_MS);
    }

    /**
     * Connector index values go through the same status mapping as the eyewear connect statuses.
     */
    public static void handleIndexChanged(AccessoryAddController controller, int status) {
        reportBtStatus(controller, status);
    }

    /**
     * Maps device statuses to messages: 2 posts 2, which the handler ignores; 3 posts 3
     * (connected); 9 and 10 post 4 (failure). Any other value, such as 11, posts nothing.
     */
    public static void reportBtStatus(AccessoryAddController controller, int status) {
        AppLogger.info(true, "jv2", "bluetooth device reported status: ", Integer.valueOf(status));
        switch (status) {
            case 2:
                controller.sendDelayedMessage(2, 0);
                break;
            case 3:
                controller.sendDelayedMessage(3, 0);
                break;
            case CONNECT_BT_ALREADY_BIND:
            case 10:
                controller.sendDelayedMessage(4, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the queried values, with empty strings for missing ones, closes the link, then picks
     * the next step by region. The global region posts 9, which skips cloud registration. Overseas
     * posts 7 only when isHmsLoggedIn is true and the product is an accessory, otherwise 9. Any
     * other region posts 7. Example: overseas, not logged in, eyewear gives 9, then
     * onRegisterSuccess(false).
     */
    public static void handleQueryResult(AccessoryAddController controller, String firmwareV, String hardwareV, String snV) {
        AccessoryRequestHolder requestHolder = AccessoryRequestHolder.Holder.INSTANCE;
        // The holder's "queryCallback" entry is removed so it cannot be answered a second time.
        if (requestHolder.deviceInfoCallbacks.containsKey("queryCallback")) {
            requestHolder.deviceInfoCallbacks.remove("queryCallback");
        }

        if (TextUtils.isEmpty(firmwareV)) {
            AppLogger.warn(true, "jv2", "handleAccessoryQueryResult firmware is empty");
            controller.firmwareVersion = "";
        } else {
            controller.firmwareVersion = firmwareV;
        }
        if (TextUtils.isEmpty(hardwareV)) {
            AppLogger.warn(true, "jv2", "handleAccessoryQueryResult hardware is empty");
            controller.hardwareVersion = "";
        } else {
            controller.hardwareVersion = hardwareV;
        }
        if (TextUtils.isEmpty(snV)) {
            AppLogger.warn(true, "jv2", "handleAccessoryQueryResult sn is empty");
            controller.sn = "";
        } else {
            controller.sn = snV;
        }
        // The Bluetooth link is closed before registration starts; registration itself goes
        // through the core service or HTTP.
        controller.closeSppSocket();

        if (CustCommUtil.isGlobalRegion()) {
            controller.sendDelayedMessage(9, 0);
        } else if (CustCommUtil.isOverseaRegion()) {
            if (AccountLoginManager.isHmsLoggedIn() && ProductUtils.isAccessory(controller.productId)) {
                controller.sendDelayedMessage(7, 0);
            } else {
                controller.sendDelayedMessage(9, 0);
            }
        } else {
            controller.sendDelayedMessage(7, 0);
        }
    }

    public final void closeSppSocket() {
        String plaintextMac = mac;
        if (BluetoothDeviceManager.getInstance().isInvalidMac(plaintextMac)) {
            return;
        }
        AppLogger.info(true, "jv2", "close spp socket: ",
                SecurityHelper.maskSensitive(plaintextMac), ", ", deviceTypeId);

        // Accessories disconnect through AccessoryManager. Eyewear disconnects the SPP client
        // service when one exists and drops the CompGoerApi listener, so later connection events
        // no longer reach this controller's callback.
        if (ProductUtils.isAccessory(productId)) {
            AccessoryManager.getInstance().disconnect(plaintextMac);
        } else if (ProductUtils.isEyeWear(productId)) {
            CompGoerApi compGoerApi = CompGoerApi.getInstance();
            AppLogger.info("CompGoerApi", "closeSppSocket");
            if (SPPClientManager.sppClientService != null) {
                SPPClientManager.sppClientService.disconnect();
            }
            if (compGoerApi.listener != null) {
                compGoerApi.listener = null;
            }
        } else {
            AppLogger.warn(true, "jv2", "other type");
        }
    }

    /**
     * Sets the enabled flag first, then stores the MAC; an invalid MAC is stored as an empty
     * string.
     */
    public void updatePlaintextMac(boolean enabled, String plaintextMac) {
        BluetoothDeviceManager.getInstance().enabled = enabled;
        BluetoothDeviceManager deviceManager = BluetoothDeviceManager.getInstance();
        if (deviceManager.isInvalidMac(plaintextMac)) {
            deviceManager.plaintextMac = "";
        } else {
            deviceManager.plaintextMac = plaintextMac;
        }
    }

    /**
     * Only products that GetDeviceInfoUtils.isPluginDevice accepts dispatch a "download_plugin"
     * event; the device id is the cloud id or the MAC, depending on the caller.
     */
    public final void downloadPluginIfNeeded(String deviceId, String productId) {
        if (GetDeviceInfoUtils.isPluginDevice(productId)) {
            AppLogger.info(true, "jv2", "plugin device try to download plugin");
            EventBus.dispatch(new EventBus.Event2("download_plugin", deviceId));
        }
    }
}
