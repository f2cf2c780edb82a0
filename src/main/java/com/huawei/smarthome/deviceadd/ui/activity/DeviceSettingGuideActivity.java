/*
 * Shows a help page for manually adding a device in a WebView. Once the user ticks the completion
 * box and taps next, the add is routed to one of several flows: login, repeater scan, Bluetooth,
 * NFC through a wallet app, Wi-Fi setup, or adding through a gateway. The intent extras read in
 * onCreate fill the public fields that onNextButtonClicked and startAddFlow use to pick the flow.
 * The gateway path runs as messages on ActivityMessageHandler: updateBridgeDeviceList looks up
 * gateway ids in a static map built under DEVICE_LIST_LOCK, the handler filters online gateways,
 * onBridgeSelected starts the bind, and EventBus events or a timeout end it. Dialog builders and
 * dialogs are created lazily, kept in fields for reuse and dismissed in onDestroy.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.LiveActivityStack;
import cafebabe.AddBridgeNowClickListener;
import cafebabe.AddDeviceNavigator;
import cafebabe.AiLifeDeviceApi;
import cafebabe.ApScanSupport;
import cafebabe.AppBarBackListener;
import cafebabe.AppContextHelper;
import cafebabe.BaseWebViewClient;
import cafebabe.BindFailCancelClickListener;
import cafebabe.BluetoothDeviceManager;
import cafebabe.CertificateUtil2;
import cafebabe.ClickListenerWrapper;
import cafebabe.CompleteCheckChangeListener;
import cafebabe.CompleteCheckClickListener;
import cafebabe.CryptoUtil;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceIconCache;
import cafebabe.DeviceInfoUtil2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceSettingGuideCallback;
import cafebabe.DeviceSettingGuideClickListener;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.GuideAppSettingsClickListener;
import cafebabe.HealthDeviceChecker;
import cafebabe.LocaleTagUtil;
import cafebabe.LocationCancelClickListener;
import cafebabe.LocationPermissionCancelListener;
import cafebabe.LocationSettingClickListener;
import cafebabe.Logger;
import cafebabe.NeedAddCancelClickListener;
import cafebabe.NextButtonClickListener;
import cafebabe.NfcWalletQueryTask;
import cafebabe.OfflineConfirmClickListener;
import cafebabe.AppPermissionManager;
import cafebabe.PermissionPromptTask;
import cafebabe.PrivacyDialogHelper;
import cafebabe.PrivacyDialogManager;
import cafebabe.PrivacySignHelper;
import cafebabe.PrivacyStatementClickListener;
import cafebabe.RebindClickListener;
import cafebabe.BaseResultCallback;
import cafebabe.ScanDialogState;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.ThreadHelper;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshReadyActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshSubclassDeviceActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.SpeakerAddSubDeviceActivity;
import com.huawei.smarthome.deviceadd.subdevice.adapter.OnlineBridgeListAdapter;
import com.huawei.smarthome.deviceadd.subdevice.view.CustomDividerItemDecoration;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.utils.HandAddNfcDeviceHelper;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 手动添加，引导界面，引导用户将待添加设备调至绑定模式
 *
 */
public class DeviceSettingGuideActivity extends BaseSmarthomeWebviewActivity implements
    OnlineBridgeListAdapter.OnBridgeSelectedListener {
    public static final String TAG = DeviceSettingGuideActivity.class.getSimpleName();

    /**
     * Timeout for a gateway bind: onBridgeSelected posts BIND_BRIDGE_FAILED after 60 * 1000 =
     * 60000 ms. Any bind, added or online event for this product removes that message before it
     * fires.
     */
    private static final int BIND_DELAY_TIME = 60 * 1000;

    /**
     * Settle delay before success is reported. Each matching event removes a pending BIND_SUCCEED
     * and reposts it 3000 ms later. Events at 0, 1 and 2 s therefore give a single success at 5 s.
     */
    private static final int SCAN_BLE_INTERVAL = 3000;

    /**
     * Codes 0 to 3 are posted to ActivityMessageHandler by this class itself. Codes 1001 to 1005
     * come from EventBus events, the bind timeout or the discovery callback, so the two ranges do
     * not collide.
     */
    private static final int GET_LAST_DEV_INFO_SUCCEED = 0;

    private static final int GET_LAST_DEV_INFO_FAILED = 1;

    private static final int SHOW_ONLINE_BRIDGES = 2;

    private static final int BIND_SUCCEED = 3;

    /**
     * Sent by sendActivityMessage with the event intent as the message object. BIND_DEVICE_EVENT
     * and DEVICE_ADDED_EVENT share one branch in handleMessage.
     */
    private static final int BIND_DEVICE_EVENT = 1001;

    private static final int DEVICE_ADDED_EVENT = 1002;

    private static final int BIND_BRIDGE_FAILED = 1003;

    /**
     * Posted by BridgeResultCallback for every discovery result, whatever its code. handleMessage
     * acts on it before checking the activity reference, so it runs even when that reference is
     * null.
     */
    private static final int CLEAR_CONTROL_SID = 1004;

    private static final int DEVICE_STATUS_EVENT = 1005;

    /**
     * The bleScanType value that selects the Bluetooth speaker path in startAddFlow. onCreate
     * forces it for every product that DeviceUtils.isBleSpeakerDevice accepts, overriding the
     * intent extra.
     */
    private static final int BLUETOOTH_SPEAKER = 5;

    /**
     * Request code for the gateway sub-device screens started by startSubDeviceActivity.
     * onActivityResult has no branch for it, so their results reach only the final log line.
     */
    private static final int REQUEST_TO_ADD_DEV = 1;

    /**
     * Used with the system enable-Bluetooth request on API 28 and later. onActivityResult moves on
     * to startHandBleAddActivity only for RESULT_OK with location enabled.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1234;

    /**
     * Request code for the runtime location request. onRequestPermissionsResult either resumes
     * startAddFlow or offers a go-to-settings prompt.
     */
    private static final int REQUEST_BLE_LOCATION_PERMISSION = 2000;

    /**
     * onActivityResult acts on this code only together with RESULT_CANCELED. It then rechecks the
     * location permission and resumes startAddFlow only if the permission is now granted.
     */
    private static final int REQUEST_LOCATION_PERMISSION_SETTING = 2001;

    /**
     * On return from this request, if location is now on, the runtime location permission is asked
     * for next; otherwise only a warning is logged.
     */
    private static final int REQUEST_LOCATION_SERVICE = 2002;

    /**
     * Request code for the privacy terms screen, whose outcome arrives as RESULT_AGREE or
     * RESULT_DISAGREE. A result for this code with a null data intent is dropped before anything
     * else runs.
     */
    private static final int REQUEST_PRIVACY_TERMS = 5007;

    private static final int RESULT_AGREE = 5008;

    private static final int RESULT_DISAGREE = 5009;

    /**
     * 需要先开启蓝牙的配网方式
     */
    public static final String[] BLE_REGISTER_TYPES = new String[]{"bleRegister", "bleRegisterAccessory",
        "bleRegisterEyeWear", "bleMesh", "bleConfig", "hiLinkBleRegister", "hiLinkBleConfig", "hiCarBleRegister"};
    /**
     * Guards building and reading the static gateway map. getBridgeProIdList holds it while
     * calling buildDeviceProIdMap, which takes it again; this works because Java monitors are
     * reentrant.
     */
    public static final Object DEVICE_LIST_LOCK = new Object();

    /**
     * Static, so every instance shares it. Maps a product id to the ids of gateway entries from
     * DataBaseApi.getDeviceList whose prodIdList names that product. Filled by putDeviceIdToMap.
     */
    public static HashMap<String, ArrayList<String>> deviceProIdMap;

    /**
     * The result of the last getBridgeProIdList call, published here because
     * ActivityMessageHandler reads it from this field rather than from the message.
     */
    public static ArrayList<String> bridgeProIds;

    /**
     * Replaced only when no matching gateway is found in the current home. It then holds the
     * device list table entry for each non-empty id in bridgeProIds.
     */
    public static ArrayList<MainHelpEntity> bridgeDeviceEntities;

    /**
     * Size of the device list when the map was last built. getBridgeProIdList compares the current
     * size against it to decide whether to rebuild.
     */
    public static int deviceCount = 0;

    public TextView completeCheckText;

    public CheckBox completeCheckBox;

    public String deviceName = "";

    /**
     * Only forwarded to AddDeviceNavigator.moveToHandDeviceAddDirectly when the device joins
     * without Wi-Fi.
     */
    public String startType = "";

    /**
     * Product id of the device being added. It keys the gateway map, must prefix a valid help path
     * in isHelpUrl, and is compared with the product id in events to detect a finished bind.
     */
    public String proId = "";

    /**
     * Relative help path from the intent. onCreate appends it to the cloud root to form helpUrl,
     * and isHelpUrl must accept it before the page loads.
     */
    public String helpDesc = "";

    /**
     * 产品型号id
     */
    public String deviceTypeId = "";

    public String manufacturerId = "";
    public String deviceType = "";

    public String deviceLastSn = "";

    /**
     * Passed on unchanged to the Wi-Fi setting screen and the Bluetooth add screen.
     */
    public String slaveDeviceProId = "";

    /**
     * Forwarded only to AddDeviceWifiSettingActivity.
     */
    public String pinCode = "";

    /**
     * Created in onCreate only when the intent is null or helpUrl is non-empty. Every gateway
     * step, bind event and timeout goes through it.
     */
    public ActivityMessageHandler handler;

    /**
     * Each dialog field below is paired with its builder. The builder is made on first use and
     * reused, the dialog is created from it once, and it is shown only when not already showing.
     */
    public CustomDialog.Builder wifiGuideBuilder;

    public CustomDialog wifiGuideDialog;

    public CustomDialog.Builder offlineBuilder;

    public CustomDialog offlineDialog;

    public CustomDialog.Builder bridgeBindingBuilder;

    public CustomDialog bridgeBindingDialog;

    public CustomDialog.Builder onlineBridgeBuilder;

    public CustomDialog onlineBridgeDialog;

    public CustomDialog.Builder bridgeRebindBuilder;

    public CustomDialog bridgeRebindDialog;

    /**
     * The cloud root from SharedHelpers.appendCloudRoot followed by helpDesc. startAddFlow loads a
     * help2 variant of it for products 113B, 113C and 113D.
     */
    public String helpUrl = "";

    public WebView wvHelp;

    public ProgressWebChromeClient wvClient;

    public ProgressBar progressBar;

    public HelpWebViewClient viewClient;

    /**
     * Forwarded to AddDeviceWifiSettingActivity and handed to CryptoUtil.clearSensitiveInfo in
     * onDestroy.
     */
    public String wifiPwd;

    public Context context;

    public BaseResultCallback resultCallback;

    /**
     * From the deviceOffline extra, default false. When true, onNextButtonClicked runs the Wi-Fi
     * and network checks before anything else.
     */
    public boolean deviceOffline;

    public HwButton nextButton;

    public LinearLayout nextLayout;

    public LinearLayout completeCheckLayout;

    public LinearLayout webViewContainer;

    /**
     * Mirrors the next button's enabled state through setNextButtonEnabled. While false,
     * onNextButtonClicked only shows a toast asking the user to finish the guide.
     */
    public boolean isChecked = false;

    /**
     * 定位弹窗
     */
    public CustomDialog locationDialog;

    /**
     * 蓝牙扫描类型
     */
    public int bleScanType;

    /**
     * 配网方式
     */
    public String netConfigType;

    public CustomDialog privacyDialog;

    public CustomDialog.Builder locationBuilder;

    /**
     * 已选择在线网关，正在等待子设备绑定
     */
    public boolean isBindingBridge;

    /**
     * Read from the gateway entry in onCreate, but only when its profile has a non-empty service
     * list; otherwise it stays 0. A value of 1 sends startAddFlow down the gateway path.
     */
    public int discoveryMultipleDevice;

    /**
     * From the devicePin extra, default 0; a value of 1 also sends startAddFlow down the gateway
     * path. For example, devicePin 1 with discoveryMultipleDevice 0 leads onBridgeSelected to
     * BluetoothMeshReadyActivity, unless the gateway is bridge type.
     */
    public int devicePin;

    public CustomDialog.Builder needAddBuilder;

    public CustomDialog needAddDialog;

    /**
     * 网关支持的服务id，discovery或bluetoothnode
     */
    public String serviceId;
    public HwAppBar appBar;

    public String deviceIcon = "";
    public String deviceIcon1 = "";
    /**
     * Checked in onRequestPermissionsResult: while it is non-null, the location settings prompt is
     * not built again.
     */
    public BaseDialogFragment mDialog;

    /**
     * 判断设备是否是纯蓝牙入网
     */
    public boolean isWithoutWifi = false;

    /**
     * 查找网关时处理设备事件
     */
    public boolean isEventListening = false;

    // 监听设备绑定、添加和状态事件
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        // Does no work of its own beyond the checks. Each accepted event becomes a handler
        // message, so matching against proId and any dialog work happen in handleMessage. Events
        // with no name or no intent are ignored.
        @Override
        public void onEvent(EventBus.Event2 event) {
            // 仅在查找网关时处理
            if (!isEventListening) {
                return;
            }
            if (event == null || TextUtils.isEmpty(event.name)) {
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            String action = event.name;
            Logger.info(true, TAG, "action ", action);
            // Only the three names registered in onCreate can arrive here. Each is turned into a
            // handler code carrying the event intent as the message object.
            switch (action) {
                // 绑定设备
                case "bind_Device":
                    sendActivityMessage(BIND_DEVICE_EVENT, intent);
                    break;
                // 设备激活成功
                case "device_Added":
                    sendActivityMessage(DEVICE_ADDED_EVENT, intent);
                    break;
                // 设备变成在线
                case "device_Status":
                    sendActivityMessage(DEVICE_STATUS_EVENT, intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 供监听类调用，开始添加流程
     */
    public static void launchAddFlow(DeviceSettingGuideActivity activity) {
        // Trampoline for listener classes that hold only an activity reference. It does not repeat
        // the completion-box, network or permission checks.
        activity.startAddFlow();
    }

    /**
     * 供消息处理调用，开始设备添加
     */
    public static void launchDeviceAdd(DeviceSettingGuideActivity activity) {
        activity.startDeviceAdd();
    }

    /**
     * 下一步按钮点击处理
     */
    public static void onNextButtonClicked(DeviceSettingGuideActivity activity) {
        // The checks run in a fixed order, and each one that fails shows a prompt or toast and
        // stops. The order is: completion box, the offline network checks, location service,
        // location permission, then the privacy terms for smart speakers on custom builds. Only
        // when every check passes does startAddFlow run.
        if (!activity.isChecked) {
            ToastUtil.showToast(R.string.homecommon_sdk_add_device_check_guide_complete);
        } else if (!ProductUtils.isHomeVisionDevice(activity.deviceType, activity.proId)
            && !ProductUtils.isHiCarRegisterDevice(activity.proId)) {
            boolean isBlocked;
            String type = activity.deviceType;
            if (activity.deviceOffline) {
                // An offline device with scan type 2 and a device type that is neither 001 nor 061
                // gets the Wi-Fi guide dialog and stops here. Its OK button opens
                // WifiConnectActivity through DialogButtonListener.
                if (DataBaseApi.getScanType() == 2 && !"001".equals(type) && !"061".equals(type)) {
                    if (activity.wifiGuideBuilder == null) {
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                        dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                        dialogBuilder.setTitle(R.string.add_device_home_wifi_guide_apply);
                        dialogBuilder.setMessage(R.string.add_device_hilink5G);
                        dialogBuilder.cancelable = true;
                        int okId = R.string.IDS_common_ok;
                        dialogBuilder.setPositiveButton(okId, new DialogButtonListener(okId, activity));
                        int cancelId = R.string.IDS_common_cancel;
                        dialogBuilder.setNegativeButton(cancelId, new DialogButtonListener(cancelId, activity));
                        activity.wifiGuideBuilder = dialogBuilder;
                    }
                    if (activity.wifiGuideDialog == null) {
                        activity.wifiGuideDialog = activity.wifiGuideBuilder.create();
                    }
                    if (!activity.wifiGuideDialog.isShowing()) {
                        activity.wifiGuideDialog.show();
                    }
                    isBlocked = true;
                } else {
                    // Any other offline device is blocked if ScanDialogState showed a network tip
                    // or reports the network as not ready.
                    isBlocked = ScanDialogState.showNetworkTipIfNeeded(activity)
                        || !ScanDialogState.isNetworkReady(activity);
                }
            } else {
                isBlocked = false;
            }
            if (!isBlocked) {
                // With location service off, a dialog offers the location settings.
                // LocationSettingClickListener and LocationCancelClickListener handle its two
                // buttons, and the flow does not continue from here.
                if (!DeviceInfoUtil2.isLocationEnable(activity.getApplicationContext(), null)) {
                    if (activity.locationBuilder == null) {
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                        dialogBuilder.cancelable = false;
                        dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                        dialogBuilder.setMessage(R.string.add_device_location_setting_dialog_msg);
                        dialogBuilder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
                            new LocationCancelClickListener(activity));
                        dialogBuilder.setPositiveButton(R.string.add_device_location_setting,
                            new LocationSettingClickListener(activity));
                        activity.locationBuilder = dialogBuilder;
                    }
                    if (activity.locationDialog == null) {
                        activity.locationDialog = activity.locationBuilder.create();
                    }
                    if (activity.locationDialog != null && !activity.locationDialog.isShowing()) {
                        DeviceLayoutUtils.setDialogWindow(activity.locationDialog.getWindow(),
                            activity.locationDialog.getContext(), 2);
                        activity.locationDialog.show();
                    }
                } else if (!AppPermissionManager.getInstance().isLocationPermissionGranted()) {
                    // The answer comes back in onRequestPermissionsResult, which calls
                    // startAddFlow when every permission is granted.
                    activity.requestLocationPermission();
                } else if (ProductUtils.isSmartSpeaker(activity.deviceTypeId, activity.manufacturerId)
                    && CustCommUtil.isCustomVersion()) {
                    // checkTermsStatus is reached only when some activity is on top of the stack.
                    // DeviceSettingGuideCallback takes the flow on from there, so startAddFlow is
                    // not called directly in this branch.
                    if (LiveActivityStack.getInstance().getCurrentActivity() == null) {
                        Logger.warn(true, TAG, "currentActivity is null");
                    } else {
                        // The privacy manager is a shared singleton; activity and device type must
                        // be set before checkTermsStatus runs.
                        PrivacyDialogManager.INSTANCE.activity = activity;
                        PrivacyDialogManager.setTermsType(activity.deviceType);
                        PrivacyDialogManager.INSTANCE.checkTermsStatus(new DeviceSettingGuideCallback(activity));
                    }
                } else {
                    activity.startAddFlow();
                }
            }
        } else {
            // Devices accepted by isHomeVisionDevice or isHiCarRegisterDevice skip all checks,
            // including the completion box, whose button onCreate relabels. The user is sent to
            // the main activity and this screen finishes.
            Intent intent = new Intent();
            intent.setClassName(activity.context, "com.huawei.smarthome.activity.MainActivity");
            activity.context.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * 处理网关查找和绑定消息
     */
    public static class ActivityMessageHandler extends WeakHandler {
        /**
         * Filled by GET_LAST_DEV_INFO_SUCCEED and read by the SHOW_ONLINE_BRIDGES message that
         * case posts. The two cases share their data through this field, not through the message.
         */
        public ArrayList<AiLifeDeviceEntity> onlineDevices;

        /**
         * The activity passed here is what WeakHandler hands back as ref to handleMessage.
         */
        public ActivityMessageHandler(DeviceSettingGuideActivity activity) {
            super(activity);
        }

        /**
         * Dispatch order matters. CLEAR_CONTROL_SID is handled first, without the activity; any
         * code not in the list below is dropped next; only then must the activity reference be
         * non-null.
         */
        @Override
        public void handleMessage(Object ref, Message msg) {
            DeviceSettingGuideActivity activity = (DeviceSettingGuideActivity) ref;
            if (msg == null) {
                Logger.warn(true, TAG, "message is null!");
                return;
            }
            Logger.info(true, TAG, "handle message ", msg.what);
            int msgWhat = msg.what;
            if (msgWhat == CLEAR_CONTROL_SID) {
                DeviceManager.getInstance().clearControlSid();
                return;
            }
            // Only these codes are acted on; any other code returns silently.
            if (!(msgWhat == GET_LAST_DEV_INFO_SUCCEED || msgWhat == GET_LAST_DEV_INFO_FAILED
                || msgWhat == SHOW_ONLINE_BRIDGES || msgWhat == BIND_SUCCEED || msgWhat == BIND_DEVICE_EVENT
                || msgWhat == DEVICE_ADDED_EVENT || msgWhat == BIND_BRIDGE_FAILED
                || msgWhat == DEVICE_STATUS_EVENT)) {
                return;
            }
            if (activity == null) {
                Logger.warn(true, TAG, "activity is null!");
                return;
            }
            switch (msg.what) {
                case GET_LAST_DEV_INFO_SUCCEED:
                    // Collects the devices in the current home whose product id is one of the
                    // bridge ids for this product. bridgeProIds holds the device ids of
                    // deviceProIdMap, which are catalogue product ids.
                    ArrayList<String> bridgeProIds1 = DeviceSettingGuideActivity.bridgeProIds;
                    ArrayList<AiLifeDeviceEntity> deviceInfusions = new ArrayList<>();
                    // A null or empty gateway id list yields no candidates and falls through to
                    // the need-add dialog below.
                    if (bridgeProIds1 != null && !bridgeProIds1.isEmpty()) {
                        // Candidates come from the local device table for the stored last_id and
                        // the current home.
                        String lastId = DataBaseApi.getInternalStorage("last_id");
                        String homeId = DataBaseApi.getCurrentHomeId();
                        ArrayList<DeviceInfoTable> deviceInfo = DataBaseApi.getDeviceInfo(lastId, homeId);
                        List<AiLifeDeviceEntity> deviceInfoList = AiLifeDeviceApi.parseToAiLifeDeviceEntities(deviceInfo);

                        if (deviceInfoList != null) {
                            for (AiLifeDeviceEntity info : deviceInfoList) {
                                if (info == null) {
                                    continue;
                                }
                                DeviceInfoEntity infos = info.getDeviceInfo();
                                if (infos == null) {
                                    continue;
                                }
                                String prodId = infos.getProductId();
                                if (TextUtils.isEmpty(prodId)) {
                                    continue;
                                }

                                // The break means a device is added once, even if its product id
                                // appears more than once in the list.
                                for (String bridgeProId : bridgeProIds1) {
                                    if (TextUtils.equals(prodId, bridgeProId)) {
                                        deviceInfusions.add(info);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // No gateway of a fitting kind in this home. The catalogue entries for the
                    // gateway ids are recorded and the user is offered to add one;
                    // AddBridgeNowClickListener and NeedAddCancelClickListener handle the buttons.
                    if (deviceInfusions.isEmpty()) {
                        if (bridgeProIds1 != null) {
                            DeviceSettingGuideActivity.bridgeDeviceEntities = new ArrayList<>();
                            for (String deviceId : bridgeProIds1) {
                                if (TextUtils.isEmpty(deviceId)) {
                                    continue;
                                }
                                MainHelpEntity table = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
                                DeviceSettingGuideActivity.bridgeDeviceEntities.add(table);
                            }
                        }
                        if (activity.needAddBuilder == null) {
                            String message = activity.getResources()
                                .getString(R.string.homecommon_sdk_bridge_sub_bridge_need_add);
                            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                            dialogBuilder.cancelable = true;
                            dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                            dialogBuilder.message = message;
                            dialogBuilder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
                                new NeedAddCancelClickListener(activity));
                            dialogBuilder.setPositiveButton(R.string.IDS_plugin_setting_add_it_now,
                                new AddBridgeNowClickListener(activity));
                            activity.needAddBuilder = dialogBuilder;
                        }
                        if (activity.needAddDialog == null) {
                            activity.needAddDialog =
                                activity.needAddBuilder.create();
                        }
                        if (activity.needAddDialog != null && !activity.needAddDialog.isShowing()) {
                            activity.needAddDialog.show();
                        }
                        return;
                    }
                    // Only gateways whose status equals online are offered. For example, three
                    // matches with one online give a one-item list; three offline give the offline
                    // dialog.
                    onlineDevices = new ArrayList<>();
                    for (AiLifeDeviceEntity aiLifeDeviceEntity : deviceInfusions) {
                        if (aiLifeDeviceEntity == null) {
                            continue;
                        }
                        if (TextUtils.equals("online", aiLifeDeviceEntity.getStatus())) {
                            onlineDevices.add(aiLifeDeviceEntity);
                        }
                    }
                    // Gateways exist but none is online, so an info dialog is shown and the
                    // gateway flow stops here.
                    if (onlineDevices.isEmpty()) {
                        Logger.info(true, TAG, "showBridgeDeviceOfflineDialog");
                        if (activity.offlineBuilder == null) {
                            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                            dialogBuilder.cancelable = true;
                            dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                            dialogBuilder.setMessage(R.string.homecommon_sdk_bridge_sub_bridge_offline);
                            dialogBuilder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_i_know,
                                new OfflineConfirmClickListener(activity));
                            activity.offlineBuilder = dialogBuilder;
                        }
                        if (activity.offlineDialog == null) {
                            activity.offlineDialog = activity.offlineBuilder.create();
                        }
                        if (activity.offlineDialog != null && !activity.offlineDialog.isShowing()) {
                            activity.offlineDialog.show();
                        }
                        return;
                    }
                    // isBindingBridge is set before the list is shown, so DEVICE_STATUS_EVENT
                    // messages are acted on from now until success or timeout clears it.
                    Message msgShowOnlineBridges = obtainMessage(SHOW_ONLINE_BRIDGES);
                    activity.isBindingBridge = true;
                    msgShowOnlineBridges.sendToTarget();
                    break;
                case GET_LAST_DEV_INFO_FAILED:
                    // This product has no gateway ids, so it is added directly through
                    // startDeviceAdd without a gateway.
                    DeviceSettingGuideActivity.launchDeviceAdd(activity);
                    break;
                case SHOW_ONLINE_BRIDGES:
                    /**
                     * 在线网关的选择
                     */
                    OnlineBridgeListAdapter onlineBridgeListAdapter = new OnlineBridgeListAdapter(onlineDevices);
                    // Taps in the list are reported to onBridgeSelected on the activity.
                    onlineBridgeListAdapter.onBridgeSelectedListener = activity;
                    RecyclerView onlineBridgeList = new RecyclerView(activity.context);
                    onlineBridgeList.setLayoutManager(new LinearLayoutManager(activity.context));
                    onlineBridgeList.addItemDecoration(
                        new CustomDividerItemDecoration(activity.context,
                            1, R.drawable.choose_bridge_adapter_bg));
                    onlineBridgeList.setAdapter(onlineBridgeListAdapter);
                    // The builder is built once, with this RecyclerView as its custom view, and is
                    // reused together with its dialog on later rounds. The negative button goes to
                    // DeviceSettingGuideClickListener.
                    if (activity.onlineBridgeBuilder == null) {
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                        dialogBuilder.cancelable = false;
                        dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                        activity.onlineBridgeBuilder = dialogBuilder;
                        dialogBuilder
                            .setTitle(R.string.homecommon_sdk_bridge_sub_bridge_online_bridge);
                        activity.onlineBridgeBuilder.customView = onlineBridgeList;
                        activity.onlineBridgeBuilder
                            .setNegativeButton(R.string.add_device_dialog_btn_cancle,
                                new DeviceSettingGuideClickListener(activity));
                    }
                    if (activity.onlineBridgeDialog == null) {
                        activity.onlineBridgeDialog = activity.onlineBridgeBuilder.create();
                    }
                    if (activity.onlineBridgeDialog != null && !activity.onlineBridgeDialog.isShowing()) {
                        activity.onlineBridgeDialog.show();
                    }
                    break;
                case BIND_DEVICE_EVENT:
                case DEVICE_ADDED_EVENT:
                    // Both events carry the device entity under entity_key. A payload that is not
                    // an Intent, or an entity that does not convert or has no device info, ends
                    // the message with no effect.
                    Object payload = msg.obj;
                    if (!(payload instanceof Intent)) {
                        Logger.error(true, TAG, "addDeviceSuccess parameter error");
                        return;
                    }
                    SafeIntent safeIntent = new SafeIntent((Intent) payload);
                    Serializable serAiEntity = safeIntent.getSerializableExtra("entity_key");
                    AiLifeDeviceEntity aiLifeDeviceEntity = ObjectConvertUtil.convertToGenerics(
                        serAiEntity, AiLifeDeviceEntity.class);
                    if (aiLifeDeviceEntity == null) {
                        return;
                    }
                    DeviceInfoEntity deviceInfo1 = aiLifeDeviceEntity.getDeviceInfo();
                    if (deviceInfo1 == null) {
                        return;
                    }
                    // A bind or add event for this product cancels the 60 s timeout and any
                    // pending success, then schedules success 3 s later. Product 164B never
                    // triggers success through this branch.
                    if (TextUtils.equals(deviceInfo1.getProductId(), activity.proId) && !TextUtils
                        .equals(activity.proId, "164B")) {
                        activity.handler.removeMessages(BIND_BRIDGE_FAILED);
                        activity.handler.removeMessages(BIND_SUCCEED);
                        activity.handler.sendEmptyMessageDelayed(BIND_SUCCEED, SCAN_BLE_INTERVAL);
                    }
                    break;
                case BIND_BRIDGE_FAILED:
                    // Timeout reached. The binding state is cleared, the waiting dialog closes,
                    // and discovery is called with 0, which the code below notes as stopping it.
                    // The user can then cancel or retry from the rebind dialog.
                    activity.handler.removeMessages(BIND_BRIDGE_FAILED);
                    activity.isBindingBridge = false;
                    if (activity.bridgeBindingDialog != null) {
                        activity.bridgeBindingDialog.dismiss();
                    }
                    // 停止子设备发现
                    BridgeDeviceManager.discoverSubclass(activity.resultCallback, 0, activity.proId);
                    if (activity.bridgeRebindBuilder == null) {
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                        dialogBuilder.cancelable = true;
                        dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                        dialogBuilder.setMessage(R.string.homecommon_sdk_bridge_sub_bridge_bind_fail);

                        dialogBuilder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
                            new BindFailCancelClickListener(activity));
                        dialogBuilder
                            .setPositiveButton(R.string.homecommon_sdk_bridge_sub_rebind,
                                new RebindClickListener(activity));
                        activity.bridgeRebindBuilder = dialogBuilder;
                    }
                    if (activity.bridgeRebindDialog == null) {
                        activity.bridgeRebindDialog =
                            activity.bridgeRebindBuilder.create();
                    }
                    if (activity.bridgeRebindDialog != null
                        && !activity.bridgeRebindDialog.isShowing()) {
                        activity.bridgeRebindDialog.show();
                    }
                    break;
                case BIND_SUCCEED:
                    // Success clears the binding state and closes the waiting dialog. It then
                    // opens the main activity with CLEAR_TOP and SINGLE_TOP, so an existing
                    // instance in the task is reused and the screens above it close.
                    activity.isBindingBridge = false;
                    if (activity.bridgeBindingDialog != null) {
                        activity.bridgeBindingDialog.dismiss();
                    }
                    ToastUtil.showShortToast(activity.context, R.string.add_device_success_title);
                    Intent mainIntent = new Intent();
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mainIntent.setClassName(activity.context, "com.huawei.smarthome.activity.MainActivity");
                    activity.startActivity(mainIntent);
                    break;
                case DEVICE_STATUS_EVENT:
                    // Status changes count only while a gateway bind is waiting. The product id is
                    // looked up from the notified device id, and a match with proId other than
                    // 164B uses the same 3 s debounce as the bind events.
                    if (activity.isBindingBridge) {
                        Object object = msg.obj;
                        if (!(object instanceof Intent)) {
                            Logger.error(true, TAG, " disposeBridgeSubclassOnlineMsg parameter error");
                            return;
                        }
                        final Serializable serializableExtra =
                            SharedHelpers.getSafeSerializableExtra((Intent) object, "entity_key");
                        if (serializableExtra instanceof AiLifeDeviceEntity) {
                            final AiLifeDeviceEntity aiLifeEntity1 = (AiLifeDeviceEntity) serializableExtra;
                            if (!TextUtils.equals(aiLifeEntity1.getStatus(), "online")) {
                                break;
                            }
                            final String deviceIdNotify = aiLifeEntity1.getDeviceId();
                            if (deviceIdNotify == null) {
                                break;
                            }
                            final String productId = DeviceGroupChecker.getProdIdByDeviceId(deviceIdNotify);
                            if (TextUtils.equals(productId, activity.proId)
                                && !TextUtils.equals(activity.proId, "164B")) {
                                activity.handler.removeMessages(BIND_BRIDGE_FAILED);
                                activity.handler.removeMessages(BIND_SUCCEED);
                                activity.handler.sendEmptyMessageDelayed(BIND_SUCCEED,
                                    SCAN_BLE_INTERVAL);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callable from the page as hilink.changeTitle, and from onCreate for 113L. It swaps the
     * method-1 and method-2 wording in the title, or appends the pair when neither is present. The
     * title is set through runOnUiThread because interface calls from the page arrive on a WebView
     * background thread.
     */
    @JavascriptInterface
    public void changeTitle() {
        String strTips1 = getResources().getString(R.string.bridge_device_add_method_1);
        String strTips2 = getResources().getString(R.string.bridge_device_add_method_2);
        String s1 = appBar.getTitle() + "";
        final String title;
        if (s1.contains(strTips1)) {
            title = s1.replace(strTips1, strTips2);
        } else if (s1.contains(strTips2)) {
            title = s1.replace(strTips2, strTips1);
        } else {
            title = SharedHelpers.concatPair(s1, strTips1);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appBar.setTitle(title);
            }
        });
    }

    /**
     * Keeps isChecked and the button state together. Called with the checkbox state by the
     * completion listeners, with true for device type 061, and with false initially for the rest.
     */
    public final void setNextButtonEnabled(boolean shouldNextBtnCanClick) {
        this.isChecked = shouldNextBtnCanClick;
        nextButton.setEnabled(shouldNextBtnCanClick);
    }

    /**
     * Page-facing query that returns the locale tag from LocaleTagUtil synchronously.
     */
    @JavascriptInterface
    public String getAppGlobalLanguageSync() {
        return LocaleTagUtil.getCurrentLocaleTag();
    }

    @JavascriptInterface
    @Override
    public String getAppLanguageSync() {
        return LocaleTagUtil.getDisplayLanguageTag();
    }

    /**
     * Works on the relative help path, not on the full helpUrl. The trimmed value must start with
     * proId and end in /help.html. For example, with proId 113L, "113L/help.html" passes but
     * "a/113L/help.html" and an empty proId fail.
     */
    public final boolean isHelpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.trim();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (TextUtils.isEmpty(proId)) {
            return false;
        }

        return url.endsWith("/help.html") && url.startsWith(proId);
    }

    @JavascriptInterface
    public boolean isDarkMode() {
        // Lets the page pick its colour scheme from the app's dark mode state.
        return DarkModeUtils2.isDarkMode2();
    }

    @Override
    public void onNetworkRetry() {
        // Both views are removed and the WebView is added back before the reload, so the page
        // shows once it loads.
        webViewContainer.removeView(wvHelp);
        webViewContainer.removeView(noNetworkView);
        if (wvHelp.getParent() == null) {
            webViewContainer.addView(wvHelp);
        }
        progressBar.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.VISIBLE);
        if (isHomeMbbDevice()) {
            completeCheckLayout.setVisibility(View.GONE);
            setNextButtonEnabled(true);
        } else {
            completeCheckLayout.setVisibility(View.VISIBLE);
        }
        WebSettings settings = wvHelp.getSettings();
        boolean netWorkState = NetworkUtil.getConnectedType() == -1;
        // When NetworkUtil.getConnectedType() returns -1, cached copies are preferred over the
        // network; otherwise the default cache policy is restored.
        if (netWorkState) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // Only a help path that isHelpUrl accepts is reloaded; otherwise the WebView stays empty
        // after the retry.
        if (isHelpUrl(helpDesc)) {
            wvHelp.loadUrl(helpUrl);
        }
    }

    /**
     * 根据产品ID查找可接入的网关
     */
    public final void updateBridgeDeviceList() {
        // Publishes the ids to the static bridgeProIds before posting, because handleMessage reads
        // them from there. Event listening is switched on only when gateway ids exist, and off
        // when there are none.
        ArrayList<String> bridgeProIdList = getBridgeProIdList();
        bridgeProIds = bridgeProIdList;
        if (bridgeProIdList == null || bridgeProIdList.isEmpty()) {
            isEventListening = false;
            handler.obtainMessage(GET_LAST_DEV_INFO_FAILED).sendToTarget();
        } else {
            isEventListening = true;
            handler.obtainMessage(GET_LAST_DEV_INFO_SUCCEED).sendToTarget();
        }
    }

    /**
     * Rebuilds the map when it is null or empty, or when the device list is non-empty and its size
     * differs from deviceCount. For example, with deviceCount 5, a list of 6 triggers a rebuild,
     * while a list of 0 keeps the old map.
     */
    public final ArrayList<String> getBridgeProIdList() {
        synchronized (DEVICE_LIST_LOCK) {
            if (deviceProIdMap == null || deviceProIdMap.isEmpty()) {
                deviceProIdMap = buildDeviceProIdMap();
            } else {
                int size = DataBaseApi.getDeviceList().size();
                if (size != 0 && size != deviceCount) {
                    deviceProIdMap = buildDeviceProIdMap();
                }
            }
            // A product with no gateway entry gives null, which updateBridgeDeviceList treats the
            // same as an empty list.
            return deviceProIdMap.get(proId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A privacy-terms result with no data intent is dropped before super runs.
        if (data == null && requestCode == REQUEST_PRIVACY_TERMS) {
            Logger.warn(true, TAG, "data is null");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Location enablement is read once after super and reused by the Bluetooth and location
        // service branches below.
        boolean isOpenDevice = DeviceInfoUtil2.isLocationEnable(getApplicationContext(), null);
        Logger.info(true, TAG, "activity result, requestCode = ", requestCode, ", resultCode = ",
            resultCode, ", isLocationEnable ", isOpenDevice);
        if (requestCode == REQUEST_ENABLE_BLUETOOTH
            && resultCode == Activity.RESULT_OK && isOpenDevice) {
            startHandBleAddActivity();
        } else if (requestCode == REQUEST_LOCATION_SERVICE) {
            if (isOpenDevice) {
                requestLocationPermission();
            } else {
                Logger.warn(true, TAG, "location service turn off");
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_LOCATION_PERMISSION_SETTING) {
            if (AppPermissionManager.getInstance().isLocationPermissionGranted()) {
                startAddFlow();
            } else {
                Logger.warn(true, TAG, "location permission is not granted");
            }
        } else if (requestCode == REQUEST_PRIVACY_TERMS) {
            // The terms type and the experience plan flag come back as extras on data, which the
            // first check has already ensured is non-null. A missing terms type ends handling.
            String termsType = data.getStringExtra("terms_type");
            String threeinoneUserExperience = data.getStringExtra("threeinone_user_experience");
            if (TextUtils.isEmpty(termsType)) {
                Logger.warn(true, TAG, "termsType is null");
                return;
            }
            // Agreeing posts the speaker update event for speaker terms, and the experience plan
            // event only for the value true. It stores the flag, or empty when absent, signs the
            // record asynchronously and resumes startAddFlow. Disagreeing closes the screen.
            if (resultCode == RESULT_AGREE) {
                if (TextUtils.equals(termsType, "terms_speaker")) {
                    SharedHelpers.postNewEvent("trigger_speaker_auto_update");
                }
                if (!TextUtils.isEmpty(threeinoneUserExperience)
                    && TextUtils.equals(threeinoneUserExperience, "true")) {
                    SharedHelpers.postNewEvent("trigger_user_experience_plan");
                }
                if (!TextUtils.isEmpty(threeinoneUserExperience)) {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus",
                        threeinoneUserExperience);
                } else {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus", "");
                }
                PrivacySignHelper.signRecordAsync(termsType, null);
                startAddFlow();
            } else if (resultCode == RESULT_DISAGREE) {
                finish();
            } else {
                Logger.info(true, TAG, "resultCode = ", resultCode);
            }
        } else {
            Logger.warn(false, TAG, "requestCode = ", requestCode,
                ", resultCode = ", resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the button widths, margins and padding set in onCreate, then refreshes every
        // dialog this screen or ScanDialogState may show so that each fits the new configuration.
        super.onConfigurationChanged(newConfig);
        this.updateButtonWidth(R.id.hand_device_btn_next);
        DeviceLayoutUtils.applyPadding8(appBar);
        updateViewMargin(this.progressBar, 24, 24);
        adjustLayoutForScreen();
        if (nextLayout.getVisibility() != View.VISIBLE) {
            this.updateButtonWidth(R.id.check_network);
        }
        completeCheckLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        updateDialog(wifiGuideDialog);
        updateDialog(bridgeBindingDialog);
        updateDialog(bridgeRebindDialog);
        updateDialog(needAddDialog);
        updateDialog(locationDialog);
        updateDialog(privacyDialog);
        ScanDialogState.refresh(ScanDialogState.wifiDialog);
        ScanDialogState.refresh(ScanDialogState.locationDialog);
        ScanDialogState.refresh(ScanDialogState.bluetoothDialog);
        ScanDialogState.refresh(ScanDialogState.networkDialog);
    }

    /**
     * onCreate生命周期方法
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(true, TAG, "onCreate!");
        context = DeviceSettingGuideActivity.this;
        Intent intent = getIntent();
        // Without an intent no extra is read and the fields keep their empty defaults. The handler
        // and event listener are still created, by the condition further down.
        if (intent != null) {
            StartDeviceSettingGuideActivityIntent data = new StartDeviceSettingGuideActivityIntent(intent);
            startType = data.getStringExtra("startType");
            deviceName = data.getStringExtra("name");
            proId = data.getStringExtra("proId");
            deviceLastSn = data.getStringExtra("deviceLastSn");
            pinCode = data.getStringExtra("pinCode");
            deviceTypeId = data.getStringExtra("deviceTypeId");
            manufacturerId = data.getStringExtra("manufacturerId");
            slaveDeviceProId = data.getStringExtra("slaveDeviceProId");
            helpDesc = data.getStringExtra("helpDesc");
            deviceOffline = data.getBooleanExtra("deviceOffline", false);
            deviceIcon = data.getStringExtra("deviceIcon");
            deviceIcon1 = data.getStringExtra("deviceIcon1");
            deviceType = data.getStringExtra("deviceType");
            bleScanType = data.getIntExtra("bleScanType", 0);
            netConfigType = data.getStringExtra("netConfigType");
            // 蓝牙音箱使用蓝牙扫描类型
            if (DeviceUtils.isBleSpeakerDevice(proId)) {
                bleScanType = BLUETOOTH_SPEAKER;
            }
            wifiPwd = data.getStringExtra("wifiPwd");
            devicePin = data.getIntExtra("devicePin", 0);
            // Searches the profile of this product's gateway for the first service whose id is
            // discovery or bluetoothnode; the earlier one in list order wins.
            // discoveryMultipleDevice is taken from the same entry.
            MainHelpEntity bridges = DataBaseApi.getBridgeByProdId(proId);
            if (bridges != null && !TextUtils.isEmpty(bridges.getDeviceId())) {
                DeviceProfileConfig profile = DeviceProfileManager.getDeviceProfile(bridges.getDeviceId());
                if (profile != null) {
                    List<ServiceInfo> serviceInfos = profile.getServices();
                    if (serviceInfos != null && !serviceInfos.isEmpty()) {
                        for (int i = 0; i < serviceInfos.size(); i++) {
                            ServiceInfo info = serviceInfos.get(i);
                            if (info == null) {
                                continue;
                            }
                            String curServiceId = info.getServiceId();
                            if (TextUtils.isEmpty(curServiceId)) {
                                continue;
                            }
                            if (TextUtils.equals(curServiceId, "discovery")
                                || TextUtils.equals(curServiceId, "bluetoothnode")) {
                                serviceId = curServiceId;
                                break;
                            }
                        }
                        discoveryMultipleDevice = bridges.getDiscMultiDevice();
                    }
                }
            }
            // Decides later, in startDeviceAdd, between adding directly and going through the
            // Wi-Fi setting screen.
            isWithoutWifi = DeviceUtils.isCrossingWifiSetting(proId);
            final StringBuilder stringBuilder = new StringBuilder();
            SharedHelpers.appendCloudRoot(stringBuilder);
            helpUrl = stringBuilder.append(helpDesc).toString();
            // When helpUrl is non-empty, the product icon iconD.png is requested ahead of time
            // through DeviceIconCache.
            if (!TextUtils.isEmpty(helpUrl)) {
                DeviceIconCache.loadIcon(proId, null, "iconD.png");
            }
        }
        // 帮助地址为空时不注册子设备添加的监听
        if (intent == null || !TextUtils.isEmpty(helpUrl)) {
            // 添加子设备
            resultCallback = new BridgeResultCallback();
            handler = new ActivityMessageHandler(DeviceSettingGuideActivity.this);

            // 监听设备绑定、添加和状态事件
            EventBus.register(eventListener, 0, "bind_Device", "device_Added",
                "device_Status");
        }
        setContentView(R.layout.device_setting_guide_layout_new);
        appBar = findViewById(R.id.hand_device_title);
        appBar.setTitle(R.string.homecommon_sdk_add_device_config_guide);
        webViewContainer = findViewById(R.id.help_webView_grad);
        progressBar = findViewById(R.id.hand_device_pb);
        nextButton = findViewById(R.id.hand_device_btn_next);
        nextLayout = findViewById(R.id.hand_device_next_layout);
        if (ProductUtils.isHomeVisionDevice(deviceType, proId)
            || ProductUtils.isHiCarRegisterDevice(proId)) {
            nextButton.setText(R.string.hw_common_ui_custom_dialog_btn_i_know);
        }
        completeCheckLayout = findViewById(R.id.ll_complete_check);
        adjustLayoutForScreen();
        completeCheckBox = findViewById(R.id.complete_check);
        completeCheckText = findViewById(R.id.complete_check_text);
        completeCheckLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // If the WebView cannot be inflated, the screen finishes. All WebView setup is then
        // skipped, including the help page load and the relabels and title change for the 113
        // products.
        boolean isWebViewInflated = true;
        try {
            this.wvHelp = findViewById(R.id.hand_device_help);
        } catch (InflateException e) {
            Logger.error(true, TAG, "Error inflating class android.webkit.WebView");
            finish();
            isWebViewInflated = false;
        }
        if (isWebViewInflated) {
            this.viewClient = new HelpWebViewClient(helpUrl);
            this.wvClient = new ProgressWebChromeClient();
            ViewHelper.setWebContentsDebuggingEnabled(true);
            this.wvHelp.setWebViewClient(this.viewClient);
            this.wvHelp.setWebChromeClient(this.wvClient);
            WebSettings webSettings = this.wvHelp.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setSupportZoom(true);
            webSettings.setTextZoom(100);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            // JavaScript is on for the help page, and this activity is exposed to it as hilink, so
            // its methods marked JavascriptInterface can be called from script. Any interface
            // registered under the three names removed below is taken off the page.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(false);
            this.wvHelp.addJavascriptInterface(this, "hilink");
            this.wvHelp.removeJavascriptInterface("searchBoxJavaBridge_");
            this.wvHelp.removeJavascriptInterface("accessibility");
            this.wvHelp.removeJavascriptInterface("accessibilityTraversal");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, mixed content follows the compatibility mode.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.wvHelp.setVerticalScrollbarOverlay(true);
            }

            // The page loads only when isHelpUrl accepts helpDesc. What actually loads is helpUrl,
            // which has the cloud root in front.
            if (!TextUtils.isEmpty(helpDesc) && isHelpUrl(helpDesc)) {
                this.wvHelp.loadUrl(helpUrl);
            }
            // Products 113B, 113C, 113D and 113L show next-step wording on the button. 113L also
            // has its title reworded through changeTitle.
            if (TextUtils.equals("113B", proId) || TextUtils.equals("113C", proId)
                || TextUtils.equals("113D", proId) || TextUtils.equals("113L", proId)) {
                nextButton.setText(R.string.add_device_next_step);
            }
            if (TextUtils.equals(proId, "113L")) {
                changeTitle();
            }
        }

        DeviceLayoutUtils.applyPadding8(appBar);
        updateViewMargin(this.progressBar, 24, 24);
        adjustLayoutForScreen();

        // 特殊逻辑,路由器等不需要完成界面操作勾选框，默认next可点击
        if (isHomeMbbDevice()) {
            completeCheckBox.setVisibility(View.GONE);
            completeCheckText.setVisibility(View.GONE);
            setNextButtonEnabled(true);
        } else {
            setNextButtonEnabled(false);
        }
        // Run after the visibility choice above so that the width matches the final layout.
        this.updateButtonWidth(R.id.hand_device_btn_next);

        updateRootViewMarginDefault(findViewById(R.id.margin_view));

        // The checkbox and the whole check row both feed setNextButtonEnabled through their
        // listeners. The next button goes to NextButtonClickListener, wrapped by
        // ClickListenerWrapper.
        completeCheckBox.setOnCheckedChangeListener(new CompleteCheckChangeListener(this));

        completeCheckLayout.setOnClickListener(new CompleteCheckClickListener(this));

        this.nextButton.setOnClickListener(
            ClickListenerWrapper.wrap(new NextButtonClickListener(this)));

        // toolbar左侧图标按钮监听控件
        appBar.setAppBarListener(new AppBarBackListener(this));
    }

    /**
     * onDestroy生命周期方法
     */
    @Override
    public void onDestroy() {
        // The WebView is cleared and destroyed before its container is emptied.
        this.wvHelp.removeAllViews();
        this.wvHelp.destroy();
        this.webViewContainer.removeAllViews();

        // 注销事件监听
        EventBus.unregister(eventListener);
        // Cancels the 60 s bind timeout, so BIND_BRIDGE_FAILED cannot open the rebind dialog after
        // this screen is gone.
        handler.removeMessages(BIND_BRIDGE_FAILED);

        // Each dialog is passed to dismissCustomDialog, including those that may never have been
        // created, and super runs last.
        CryptoUtil.clearSensitiveInfo(wifiPwd);
        dismissCustomDialog(bridgeBindingDialog);
        dismissCustomDialog(onlineBridgeDialog);
        dismissCustomDialog(needAddDialog);
        dismissCustomDialog(bridgeRebindDialog);
        dismissCustomDialog(locationDialog);
        dismissCustomDialog(wifiGuideDialog);
        dismissCustomDialog(offlineDialog);
        dismissCustomDialog(privacyDialog);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLE_LOCATION_PERMISSION) {
            // When every result is granted, startAddFlow resumes directly.
            if (AppPermissionManager.getInstance().isAllGranted(grantResults)) {
                startAddFlow();
            } else {
                Logger.warn(true, TAG, "not all right permission are granted");
                // If the system would still show a rationale for both location permissions,
                // nothing else happens. Otherwise, as after a denial with do not ask again, a
                // prompt leads to the app settings page.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat
                    .shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Logger.warn(true, TAG, "not all right permission are granted, do nothing");
                } else {
                    if (mDialog != null) {
                        Logger.warn(true, TAG, "showLocationPermissionPrompt mDialog isShowing");
                        return;
                    }
                    LayoutInflater inflater = LayoutInflater.from(this);
                    if (inflater == null) {
                        return;
                    }
                    View gotoSettingView = inflater.inflate(R.layout.permission_goto_setting, null);
                    ((HwTextView) gotoSettingView.findViewById(R.id.title))
                        .setText(getResources().getString(R.string.app_permission_location_title));
                    ((HwTextView) gotoSettingView.findViewById(R.id.message))
                        .setText(getResources().getString(R.string.app_permission_location_reason));
                    PromptDialogParams dialogParams = new PromptDialogParams();
                    dialogParams.contentView = gotoSettingView;
                    dialogParams.cancelable = false;
                    dialogParams.okText =
                        getResources().getString(R.string.add_device_open_location_permission);
                    dialogParams.setNegativeButtonText(
                        getResources().getString(R.string.hw_common_ui_custom_dialog_btn_cancle));
                    PromptDialogParams.ButtonClickListener onPositiveButtonClick = new GuideAppSettingsClickListener(this);
                    PromptDialogParams.CancelListener onCancelButtonClick = new LocationPermissionCancelListener(this);
                    dialogParams.confirmListener = onPositiveButtonClick;
                    dialogParams.cancelListener = onCancelButtonClick;
                    // The prompt is posted on handler with the built parameters instead of being
                    // shown inline. GuideAppSettingsClickListener and
                    // LocationPermissionCancelListener handle its buttons.
                    handler.post(new PermissionPromptTask(this, dialogParams));
                }
            }
        }
    }

    /**
     * 设备id和产品ID的映射表
     */
    public final HashMap<String, ArrayList<String>> buildDeviceProIdMap() {
        // Adds to the existing map without clearing it first. A device list entry counts as a
        // gateway when isBridgeTypeDevice accepts it or its device type id is 020. Entries with no
        // device id or no prodIdList are skipped.
        synchronized (DEVICE_LIST_LOCK) {
            if (deviceProIdMap == null) {
                deviceProIdMap = new HashMap<>();
            }
            ArrayList<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
            // Records the full list size, null entries included, which getBridgeProIdList later
            // compares against.
            deviceCount = deviceList.size();
            for (MainHelpEntity helpEntity : deviceList) {
                if (helpEntity == null) {
                    continue;
                }
                if (!isBridgeTypeDevice(helpEntity) && !TextUtils.equals(helpEntity.getDeviceTypeId(), "020")) {
                    continue;
                }
                String deviceId = helpEntity.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    continue;
                }

                List<String> prodIdList = helpEntity.getProdIdList();
                if (prodIdList == null) {
                    continue;
                }
                putDeviceIdToMap(prodIdList, deviceId);
            }
            return deviceProIdMap;
        }
    }

    /**
     * Branches are tried in order, and most end the method. The order is: device type 061 login;
     * repeater scan; a Bluetooth prompt when Bluetooth is off and the device needs it; NFC through
     * the wallet; HiLink BLE direct add; the gateway path for pin or multi-discovery devices; the
     * speaker path; and finally the gateway lookup, which falls back to startDeviceAdd when no
     * gateway ids exist.
     */
    public final void startAddFlow() {
        boolean isMbb = isHomeMbbDevice();
        if (isMbb) {
            Intent loginIntent = ActivityLauncher.createRouterIntent("public_login");
            loginIntent.putExtra("proId", proId);
            loginIntent.putExtra("name", deviceName);
            loginIntent.putExtra("isMoveToMain", HomeMbbDeviceControlManager.isMoveToHilinkMainActivityAfterHomeMbbLogin());
            loginIntent.putExtra("isNeedRegister", OutdoorCpeControlManager.isNeedRegister());
            loginIntent.putExtra("isEnableLocalManager", HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager());
            // A device id containing local-card- takes its device info from ApScanSupport; any
            // other takes it from HomeMbbDeviceControlManager. Without device info, the login
            // screen is not opened.
            DeviceInfoTable device = !TextUtils.isEmpty(HomeMbbDeviceControlManager.getDeviceId())
                && HomeMbbDeviceControlManager.getDeviceId().contains("local-card-")
                ? ApScanSupport.getLocalCardDeviceInfo()
                : HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
            if (device == null) {
                Logger.error(true, TAG, "deviceinfo null");
                return;
            }
            // 将序列化后的DeviceInfoTable放入flag并启动登录界面
            loginIntent.putExtra("transfer_device_info_flag", device.getDeviceInfo());
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SafeActivityStarter.instance.startActivitySafely((Context) this, loginIntent);
            return;
        }

        if (DeviceUtils.isHuaweiRepeter(deviceType, manufacturerId)) {
            Logger.info(true, TAG, "config wifi extender: goto AddDeviceScanActivity");
            Intent intent = new Intent();
            intent.putExtra("from_guide_setting_activity", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, AddDeviceScanActivity.class);
            startActivity(intent);
            return;
        }
        // 特殊逻辑，需要开启蓝牙功能才能进行设备添加
        if (!AppContextHelper.isBluetoothEnabled()) {
            if (bleScanType == BLUETOOTH_SPEAKER) {
                startBluetoothEnable();
                return;
            }
            if (!TextUtils.isEmpty(netConfigType)) {
                for (String tempStr : BLE_REGISTER_TYPES) {
                    if (netConfigType.contains(tempStr)) {
                        startBluetoothEnable();
                        return;
                    }
                }
            }
        }

        // For these three products the page is reloaded with every occurrence of help in helpUrl
        // replaced by help2, for example help.html becomes help2.html. Checking then continues to
        // the branches below.
        boolean isHaoEn = TextUtils.equals("113B", proId) || TextUtils.equals("113C", proId)
            || TextUtils.equals("113D", proId);
        if (isHaoEn) {
            wvHelp.loadUrl(helpUrl.replace("help", "help2"));
        }

        // NFC wallet adds always end here. A wallet version code up to 900093000 gets a too-low
        // notice; otherwise the query runs on a worker thread behind a progress dialog. Nothing
        // happens when NFC is unavailable or proId is empty.
        if (TextUtils.equals(netConfigType, "nfcAiPassRegister")) {
            Logger.info(true, TAG, "start hand add NFC by wallet");
            HandAddNfcDeviceHelper nfcHelper = new HandAddNfcDeviceHelper(this);
            String nfcProId = proId;
            if (nfcHelper.isNfcAvailable() && !TextUtils.isEmpty(nfcProId)) {
                long walletVersion = SecurityHelper.getVersionCodeOfPackage(nfcHelper.mContext, "com.huawei.wallet");
                if (walletVersion <= 900093000L) {
                    Logger.warn(true, "HandAddNfcDeviceHelper", "wallet version is too low. ", walletVersion);
                    nfcHelper.showConfirmDialog(R.string.wallet_version_too_low, false, "");
                } else {
                    nfcHelper.showProgressDialog(R.string.search_nfc_from_wallet);
                    ThreadHelper.getInstance().executeInWorkerThread(new NfcWalletQueryTask(nfcHelper, nfcProId));
                }
            }
            return;
        }
        if (ProductUtils.isHiLinkBleDevice(proId)) {
            Logger.info(true, TAG, "start to hand add HiLink Ble device.");
            startDeviceAdd();
            return;
        }

        // For example, discoveryMultipleDevice 0 with devicePin 1 takes the gateway path, and
        // onBridgeSelected later chooses the mesh screen.
        final boolean isBle = discoveryMultipleDevice == 1 || devicePin == 1;
        // 需要通过网关添加的子设备
        if (isBle) {
            updateBridgeDeviceList();
            return;
        }

        if (bleScanType == BLUETOOTH_SPEAKER) {
            // Interconnect speakers go to HandBleDeviceAddActivity with the product id and a
            // manualAdd add type in a bundle. Other speakers go through startHandBleAddActivity.
            BluetoothDeviceManager.getInstance();
            if (ProductUtils.isInterconnectDevice(proId)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("proId", proId);
                bundle.putSerializable("addType", "manualAdd");
                intent.putExtra("name", deviceName);
                intent.putExtra("deviceIcon", deviceIcon);
                intent.putExtra("bleScanType", bleScanType);
                intent.putExtras(bundle);
                intent.setClassName(getPackageName(), HandBleDeviceAddActivity.class.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else {
                startHandBleAddActivity();
            }
        } else {
            updateBridgeDeviceList();
        }
    }

    /**
     * True only for device type 061. Such devices skip the completion checkbox, keep next enabled
     * and open the login screen in startAddFlow.
     */
    public final boolean isHomeMbbDevice() {
        return "061".equals(deviceType);
    }

    public final void requestLocationPermission() {
        // Runtime permissions start at API 23, so older versions return here and the flow does not
        // continue from this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        };
        requestPermissions(permissions, REQUEST_BLE_LOCATION_PERMISSION);
    }

    /**
     * Below API 28 the adapter is enabled directly, and the Bluetooth add screen opens only if
     * both that call and location report success. From API 28 the system enable request is started
     * from the top activity with REQUEST_ENABLE_BLUETOOTH, and onActivityResult continues the
     * flow. Cancel only logs.
     */
    public final void startBluetoothEnable() {
        PromptDialogParams dialogParams = new PromptDialogParams(null,
            getString(R.string.app_permission_bt_reason));
        dialogParams.okText = getString(R.string.IDS_device_common_open);
        PromptDialogParams.ButtonClickListener onPositiveButtonClick = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                Logger.info(true, TAG, "listener enable bluetooth function");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
                    boolean isEnabled = adapter != null && adapter.enable();
                    boolean isLocationEnable = DeviceInfoUtil2.isLocationEnable(
                        DeviceSettingGuideActivity.this.getApplicationContext(), null);
                    if (isEnabled && isLocationEnable) {
                        startHandBleAddActivity();
                    }
                } else {
                    Intent intent = SharedHelpers.createIntent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    if (LiveActivityStack.getInstance().getCurrentActivity() != null) {
                        Logger.info(true, TAG, "not less than android9.0, start activity for enable blue");
                        LiveActivityStack.getInstance().getCurrentActivity()
                            .startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
                    }
                }
            }
        };
        PromptDialogParams.CancelListener onCancelButtonClick = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                Logger.info(true, TAG, "listener not enable bluetooth function");
            }
        };
        dialogParams.confirmListener = onPositiveButtonClick;
        dialogParams.cancelListener = onCancelButtonClick;
        DialogHelper2.showDialog(this, dialogParams);
    }

    /**
     * 开始设备添加
     */
    public final void startDeviceAdd() {
        // Health devices that need a privacy statement get its dialog first, and
        // PrivacyStatementClickListener decides what follows. Otherwise, devices joining without
        // Wi-Fi go straight to the direct add screen, and all others to Wi-Fi setup.
        Logger.info(true, TAG,
            " start device add activity, productId: ", proId, " is without wifi: ", isWithoutWifi);
        // 需要先提示隐私声明的设备
        if (HealthDeviceChecker.isPrivacyStatementRequired(proId)) {
            CustomDialog dialog = PrivacyDialogHelper.createStatementDialog(
                getString(R.string.deviceadd_ui_sdk_service_statement),
                getString(R.string.deviceadd_ui_sdk_show_privace_statement),
                getString(com.huawei.smarthome.deviceadd.R.string.user_permission_ok),
                this, new PrivacyStatementClickListener(this));
            privacyDialog = dialog;
            if (dialog != null && !dialog.isShowing()) {
                privacyDialog.show();
            }
            return;
        }

        if (isWithoutWifi) {
            AddDeviceNavigator.moveToHandDeviceAddDirectly(context, null, proId, startType,
                    deviceLastSn);
        } else {
            startWifiSettingActivity();
        }
    }

    /**
     * 跳转到wifi配网界面
     */
    public final void startWifiSettingActivity() {
        // Starts a Wi-Fi scan before opening the Wi-Fi setting screen with the device data and the
        // Wi-Fi password, then closes this screen.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifi.startScan();
            wifi.getScanResults();
        }
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), AddDeviceWifiSettingActivity.class.getName());
        intent.putExtra("proId", proId);
        intent.putExtra("slaveDeviceProId", slaveDeviceProId);
        intent.putExtra("deviceLastSn", deviceLastSn);
        intent.putExtra("name", deviceName);
        intent.putExtra("pinCode", pinCode);
        intent.putExtra("wifipwd", wifiPwd);
        startActivity(intent);
        finish();
    }

    /**
     * 启动intent跳转到蓝牙添加界面
     */
    public final void startHandBleAddActivity() {
        // Also starts a Wi-Fi scan first, but unlike startWifiSettingActivity it leaves this
        // screen open. SINGLE_TOP reuses the add screen if it is already on top.
        Logger.info(true, TAG, " startIntentToHandBleDeviceAddActivity enter");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifi.startScan();
            wifi.getScanResults();
        }
        Intent intent = new Intent(this, HandBleDeviceAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("proId", proId);
        intent.putExtra("slaveDeviceProId", slaveDeviceProId);
        intent.putExtra("name", deviceName);
        intent.putExtra("deviceIcon", deviceIcon);
        intent.putExtra("deviceIcon1", deviceIcon1);
        intent.putExtra("bleScanType", bleScanType);
        startActivity(intent);
    }

    public final void adjustLayoutForScreen() {
        // Tablets, or a full tablet window, get spaced margins; other screens get adaptive
        // margins. Both use the same arguments for the WebView container and the check row.
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isPadFullWindow(context)) {
            DeviceLayoutUtils.setSpacedMargins(webViewContainer, 12, 2);
            DeviceLayoutUtils.setSpacedMargins(completeCheckLayout, 12, 2);
        } else {
            DeviceLayoutUtils.setAdaptiveMargins(webViewContainer, 12, 2);
            DeviceLayoutUtils.setAdaptiveMargins(completeCheckLayout, 12, 2);
        }
    }

    /**
     * Wraps the event intent as the message object, which the BIND, ADDED and STATUS branches of
     * handleMessage expect.
     */
    public final void sendActivityMessage(int what, Intent intent) {
        Message message = handler.obtainMessage(what);
        message.obj = intent;
        message.sendToTarget();
    }

    @Override
    public String getSupportRegion() {
        // The three region tags are joined with a pipe into a single string.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * wifi引导弹窗按钮点击监听
     */
    public static class DialogButtonListener implements DialogInterface.OnClickListener {
        /**
         * The string resource id of the button this listener serves, compared against OK and
         * Cancel in onClick. Any other id only logs a warning.
         */
        public int buttonId;

        public SoftReference<DeviceSettingGuideActivity> activityRef;

        public DialogButtonListener(int buttonId, DeviceSettingGuideActivity activity) {
            this.buttonId = buttonId;
            // Held softly, so a collected activity makes onClick do nothing.
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceSettingGuideActivity activity = activityRef.get();
            if (activity != null && activity.wifiGuideDialog != null) {
                if (buttonId == R.string.IDS_common_ok) {
                    Intent intent = new Intent(activity, WifiConnectActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    activity.wifiGuideDialog.dismiss();
                } else if (buttonId == R.string.IDS_common_cancel) {
                    activity.wifiGuideDialog.dismiss();
                } else {
                    Logger.warn(true, TAG, "DialogClickListener : button id is invalid.");
                }
            }
        }
    }

    /**
     * 帮助页面的WebViewClient
     */
    public class HelpWebViewClient extends BaseWebViewClient {
        /**
         * Set to helpUrl at construction and updated on every page start, so
         * shouldOverrideUrlLoading can tell when the same URL is requested again.
         */
        public String currentUrl;

        public HelpWebViewClient(String url) {
            this.currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                // After each load, every image on the page is stretched to 100% width with
                // automatic height so it fits the screen.
                view.loadUrl("javascript:function showNormalSize(){var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}}showNormalSize();");
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.currentUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors on sub-resources are ignored. Only a main-frame error, or one with no
            // request, swaps the page for the no-network view and hides the next and check rows
            // until onNetworkRetry.
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            Logger.error(true, TAG, "onReceivedError");
            DeviceSettingGuideActivity.this.wvHelp.loadUrl("about:blank");
            webViewContainer.removeView(wvHelp);
            webViewContainer.removeView(noNetworkView);
            webViewContainer.addView(noNetworkView);
            nextLayout.setVisibility(View.GONE);
            completeCheckLayout.setVisibility(View.GONE);
            updateButtonWidth(R.id.check_network);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.warn(true, TAG, "onReceivedSslError");
            // Certificate errors are handed to CertificateUtil2 together with the handler; a null
            // error is only logged, and the handler is left untouched.
            if (error != null) {
                CertificateUtil2.verifyWebViewCertificate(handler, error,
                    DeviceSettingGuideActivity.this);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request == null) {
                return false;
            }
            // url相同时重新加载
            if (request.getUrl() != null && view != null
                && TextUtils.equals(this.currentUrl, request.getUrl().toString())) {
                view.reload();
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * 网页加载进度条变化监听
     */
    public class ProgressWebChromeClient extends WebChromeClient {
        public ProgressWebChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden and reset to 0. Values from 0 to 99 update it, and anything
            // else is ignored.
            if (newProgress == 100) {
                DeviceSettingGuideActivity.this.progressBar.setVisibility(View.GONE);
                DeviceSettingGuideActivity.this.progressBar.setProgress(0);
                return;
            }
            if (newProgress >= 0 && newProgress < 100) {
                DeviceSettingGuideActivity.this.progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * 子设备发现结果回调
     */
    public class BridgeResultCallback implements BaseResultCallback {
        public BridgeResultCallback() {
        }

        @Override
        public void onResult(int code, String message, Object data) {
            Logger.info(true, TAG, "errorCode ", code);
            handler.sendEmptyMessage(CLEAR_CONTROL_SID);
        }
    }

    /**
     * 点击在线的bridge返回拿到的数据进行处理
     */
    @Override
    public void onBridgeSelected(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // The chosen gateway is looked up in the device list table by its product id. A
        // bridge-type gateway opens the speaker sub-device screen; otherwise devicePin and
        // discoveryMultipleDevice pick the screen or the in-place bind below.
        if (aiLifeDeviceEntity == null) {
            return;
        }
        if (onlineBridgeDialog != null && onlineBridgeDialog.isShowing()) {
            onlineBridgeDialog.dismiss();
        }
        MainHelpEntity devListEntity = DeviceListManager
            .getDeviceListTableByDeviceId(aiLifeDeviceEntity.getProdId());
        if (isBridgeTypeDevice(devListEntity)) {
            startSubDeviceActivity(SpeakerAddSubDeviceActivity.class, aiLifeDeviceEntity);
            return;
        }
        // Both equal to 1 opens the mesh subclass screen; devicePin 1 alone opens the mesh ready
        // screen.
        if (discoveryMultipleDevice == 1 && devicePin == 1) {
            startSubDeviceActivity(BluetoothMeshSubclassDeviceActivity.class, aiLifeDeviceEntity);
        } else if (devicePin == 1) {
            startSubDeviceActivity(BluetoothMeshReadyActivity.class, aiLifeDeviceEntity);
        } else {
            // In-place bind: the device info and gateway are recorded and the 60 s timeout is
            // armed before discovery starts with 1. Bind events then end it through BIND_SUCCEED,
            // or the timeout ends it through BIND_BRIDGE_FAILED.
            DeviceManager.getInstance().setDeviceInfo(aiLifeDeviceEntity);
            BridgeDeviceManager.setBridge(aiLifeDeviceEntity);
            handler.sendEmptyMessageDelayed(BIND_BRIDGE_FAILED, BIND_DELAY_TIME);
            if (bridgeBindingBuilder == null) {
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
                dialogBuilder.cancelable = false;
                dialogBuilder.style = CustomDialog.Style.CIRCLE;
                bridgeBindingBuilder = dialogBuilder;
            }
            // The 113 products get their own binding message; the message is set on every call
            // because the builder is reused.
            boolean isHaoEn = TextUtils.equals("113B", proId) || TextUtils.equals("113C", proId)
                || TextUtils.equals("113D", proId) || TextUtils.equals("113L", proId);
            if (isHaoEn) {
                bridgeBindingBuilder.setMessage(R.string.bridge_sub_bridge_haoen_binding);
            } else {
                bridgeBindingBuilder.setMessage(R.string.homecommon_sdk_bridge_sub_bridge_binding);
            }
            if (bridgeBindingDialog == null) {
                bridgeBindingDialog = bridgeBindingBuilder.create();
            }
            if (!bridgeBindingDialog.isShowing()) {
                bridgeBindingDialog.show();
            }
            BridgeDeviceManager.discoverSubclass(resultCallback, 1, proId);
        }
    }

    /**
     * 是否为网关类设备
     *
     * @param devListEntity 设备列表实体
     * @return true or false
     */
    public final boolean isBridgeTypeDevice(MainHelpEntity devListEntity) {
        // A gateway entry here means device type id 00A with a non-empty product id list; null
        // gives false.
        if (devListEntity == null) {
            return false;
        }
        return TextUtils.equals(devListEntity.getDeviceTypeId(), "00A")
            && devListEntity.getProdIdList() != null && !devListEntity.getProdIdList().isEmpty();
    }

    /**
     * Records the gateway with BridgeDeviceManager before launching, and passes the pin, service
     * id, product, name, gateway entity and multi-discovery flag. A missing activity is only
     * logged.
     */
    public final void startSubDeviceActivity(Class<?> cls, AiLifeDeviceEntity aiLifeDeviceEntity) {
        BridgeDeviceManager.setBridge(aiLifeDeviceEntity);
        Intent intent = new Intent();
        intent.putExtra("devicePin", devicePin);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("proId", proId);
        intent.putExtra("subDeviceName", deviceName);
        intent.putExtra("hiLinkDeviceEntity", aiLifeDeviceEntity);
        intent.putExtra("discoveryMultipleDevice", discoveryMultipleDevice);
        intent.setClassName(getPackageName(), cls.getName());
        try {
            startActivityForResult(intent, REQUEST_TO_ADD_DEV);
        } catch (ActivityNotFoundException exp) {
            Logger.error(true, TAG, "activity not found error");
        }
    }

    /**
     * Builds the product to gateway index in place. For example, gateway D1 with products A and B
     * gives A:[D1] and B:[D1]; then D2 with A gives A:[D1,D2]. A repeated id is not added twice,
     * and empty product ids are skipped.
     */
    public final void putDeviceIdToMap(List<String> prodIdList, String deviceId) {
        for (String prodId : prodIdList) {
            if (TextUtils.isEmpty(prodId)) {
                continue;
            }
            ArrayList<String> deviceIds = deviceProIdMap.get(prodId);
            if (deviceIds == null) {
                deviceIds = SharedHelpers.singletonList(deviceId);
                deviceProIdMap.put(prodId, deviceIds);
            } else if (!deviceIds.contains(deviceId)) {
                deviceIds.add(deviceId);
                deviceProIdMap.put(prodId, deviceIds);
            }
        }
    }

    /**
     * 关闭对话框
     *
     * @param activity 当前界面
     * @param dialog 对话框
     */
    public static void dismissDialogInterface(DeviceSettingGuideActivity activity, DialogInterface dialog) {
        // Null-safe helper for listener classes; it dismisses whatever dialog they were given.
        if (dialog != null) {
            Logger.info(true, TAG, "dismissDialogInterface");
            dialog.dismiss();
        }
    }
}
