/*
 * Exposes one Java object to a WebView's JavaScript so an H5 device page can drive Bluetooth LE
 * and classic connections, read, write and subscribe to GATT characteristics, keep key/value
 * storage per user and product, call cloud rule and device-data services, and steer the hosting
 * screen through EventBus events. Calls arrive through JavascriptInterface methods. Some methods
 * return a status code directly; others reply later by turning the page's callback name and a
 * result into a JavaScript call loaded into mWebView. init wires the scan, GATT and adapter-state
 * callback objects into a BleBluetoothManager, and the register-style methods add JS listener
 * builders to those callbacks. GATT operations go through AiLifeProxy when mHilinkDeviceEntity is
 * set and its cached status reads connected, and through the local manager otherwise. The host
 * must call bindWeb and the device setters before the page calls in, since many methods read
 * mWebView, mDeviceInfo, mProdId and mUserId.
 */
package com.huawei.smarthome.ble.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.EventBus;
import cafebabe.WeakHandler;
import cafebabe.DeviceHelper;
import cafebabe.ApkFileHelper;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.BiReporter;
import cafebabe.DownloadConfig;
import cafebabe.DeviceSyncManager2;
import cafebabe.DownloadStateListener;
import cafebabe.JsonUtil3;
import cafebabe.DeviceController;
import cafebabe.DeviceNameHelper;
import cafebabe.AppLogger;
import cafebabe.DefaultDownloadOptions;
import cafebabe.SecurityHelper;
import cafebabe.LocaleTagUtil;
import cafebabe.CloudServiceControl;
import cafebabe.NearbyLog;
import cafebabe.HttpRequestManager;
import cafebabe.DarkModeUtils2;
import cafebabe.FaDeepLinkCache;
import cafebabe.AppPermissionManager;
import cafebabe.DeviceAbilityJumper;
import cafebabe.NearbyBinder;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkRequestCallback;
import cafebabe.NearbyAdapterCallback;
import cafebabe.CloudConfigManager;
import cafebabe.AppContextHelper;
import cafebabe.LocalStateManager;
import cafebabe.NotificationUtils;
import cafebabe.ViewHelper;
import cafebabe.AiLifeDeviceApi;
import cafebabe.LightStrapManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.nearbysdk.NearbyAdapter;
import com.huawei.smarthome.ble.R;
import com.huawei.smarthome.ble.jscallback.JsBleAdapterChangeCallback;
import com.huawei.smarthome.ble.jscallback.JsBleScanCallback;
import com.huawei.smarthome.ble.jscallback.JsGattCallback;
import com.huawei.smarthome.ble.jsentity.BaseErrcode;
import com.huawei.smarthome.ble.jsentity.DevStatisticsDataBuilder;
import com.huawei.smarthome.ble.jsentity.JsAdapterStateChangeBuilder;
import com.huawei.smarthome.ble.jsentity.JsAdapterStateChangeInfo;
import com.huawei.smarthome.ble.jsentity.JsBleBaseBuilder;
import com.huawei.smarthome.ble.jsentity.JsBleDevice;
import com.huawei.smarthome.ble.jsentity.JsBleOnFindDevicesBuilder;
import com.huawei.smarthome.ble.jsentity.JsBleRegisteredDeviceInfo;
import com.huawei.smarthome.ble.jsentity.JsBleUpgradeInfo;
import com.huawei.smarthome.ble.jsentity.JsCharacteristicValueChangeBuilder;
import com.huawei.smarthome.ble.jsentity.JsCharacteristicValueChangeInfo;
import com.huawei.smarthome.ble.jsentity.JsConnectionStateChangeBuilder;
import com.huawei.smarthome.ble.jsentity.JsConnectionStateChangeInfo;
import com.huawei.smarthome.ble.jsentity.JsNetworkInfo;
import com.huawei.smarthome.ble.jsentity.JsNetworkInfoBuilder;
import com.huawei.smarthome.ble.jsentity.JsReadCharacteristicBuilder;
import com.huawei.smarthome.ble.jsentity.JsReadCharacteristicInfo;
import com.huawei.smarthome.ble.jsentity.JsRequestMtuBuilder;
import com.huawei.smarthome.ble.jsentity.JsServicesDiscoveredStatusBuilder;
import com.huawei.smarthome.ble.jsentity.JsSystemInfo;
import com.huawei.smarthome.ble.jsentity.JsSystemInfoBuilder;
import com.huawei.smarthome.ble.jsentity.JsWriteCharacteristicBuilder;
import com.huawei.smarthome.ble.utils.BleJsUtils;
import com.huawei.smarthome.ble.utils.SystemUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.entity.model.FaDeepLinkEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceBaseInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceStateEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceScalarDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetRulesDataEntity;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.hilink.entity.entity.YaoKongYunConfigEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.HiCarDeviceInfoManager;
import com.huawei.smarthome.httpclient.net.out.DownloadData;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.eclipse.californium.elements.util.Bytes;

public class BleJsManager implements BleJsApi, BleJsSystemInfoApi, BleSmarthomeApi, BleJsStorageSyncApi, BleHealthKitApi {
    /**
     * Bounds in milliseconds for the pause in writeBLECharacteristicValueIsDelayTime; a pause
     * whose absolute value falls outside 1 to 200 is skipped, not clamped.
     */
    public static final int SLEEP_MIN = 1;

    public static final int SLEEP_MAX = 200;

    /**
     * Fixed pause in milliseconds taken before every write in writeBLECharacteristicValue.
     */
    public static final int SLEEP_DEFAULT = 100;

    public static final int RETRY_COUNT = 3;

    public static final int ERROR_CODE = -1;

    /**
     * Fallback page number and page size for getDevHistory when offset or limit does not parse as
     * a long.
     */
    public static final long DEFAULT_PAGE_NUMBER = 0L;

    public static final long DEFAULT_PAGE_SIZE = 10L;

    /**
     * Download timeout handed to DownloadConfig in downloadFile.
     */
    public static final int DOWNLOAD_TIMEOUT = 10000;

    /**
     * Icon type for the after-sales product picture unless a product-specific stereo icon name
     * replaces it.
     */
    public static final String ONLINE_ICON = "iconB";

    public static final String TITLE_STYLE = "titleStyle";

    /**
     * Names of the JavaScript functions that onPause and onResume call in the page, with empty
     * data.
     */
    public static final String ON_PAUSE = "onPause";

    public static final String ON_RESUME = "onResume";

    public static final String TAG = BleJsManager.class.getSimpleName();

    /**
     * Value the page receives from getApiLevel.
     */
    public static final int API_LEVEL = 3;

    // 通过蓝牙上报健康数据
    public static final int BLE_NOTIFY_TYPE = 1;

    /**
     * Colour string that modifyTitleBar forwards without checking it through Color.parseColor.
     */
    public static final String COLOR_BLACK = "0";

    /**
     * Protocol type written into every BleDeviceRegister built by creatBleDeviceRegister.
     */
    public static final int BLE_HILINK_DEVICE_PROTOCOL_TYPE = 4;

    /**
     * Return values of getBluetoothConnectionStatus: 0 and 1 map the cached status strings "0" and
     * "1", and -1 covers an empty device id or any other status text.
     */
    public static final int BLE_STATUS_DISCONNECTED = 0;

    public static final int BLE_STATUS_CONNECTED = 1;

    public static final int BLE_STATUS_INVALID = -1;

    public static final String EMPTY_STRING = "";

    /**
     * Strings that switchLightStrap returns to the page: "1" only when the switch call itself
     * returned true, "0" in every other case.
     */
    public static final String LIGHT_STRAP_SET_OK = "1";

    public static final String LIGHT_STRAP_SET_FAIL = "0";

    /**
     * Status the light-strap service must report before switchLightStrap makes the switch call.
     */
    public static final int LIGHT_STRAP_ON = 2;

    /**
     * A2DP priority set on a device before createBrConnection connects it.
     */
    public static final int PRIORITY_HIGHEST = 100;

    /**
     * Default name under which this object is exposed to JavaScript; only the exact name
     * "blehilink" replaces it.
     */
    public static final String BLE_OBJECT = "hilink";

    public static final int B_FILE_UNIT = 1024;

    public static final int KB_FILE_UNIT = 1024;

    /**
     * Storage limit per user and product used by isFull, in units of stored value length:
     * MAX_COUNT × KB_FILE_UNIT × B_FILE_UNIT = 10 × 1024 × 1024 = 10485760.
     */
    public static final int MAX_FILE_SIZE = 10485760;

    public static final int MAX_COUNT = 10;

    public static final int STRING_BUILDER_SIZE = 16;

    /**
     * overrideBackPressed gives back-press control to the page only when the context's class name
     * equals exactly this string.
     */
    public static final String OVERRIDE_BACK_PRESS_ACTIVITY_NAME =
            "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlMainActivity";

    /**
     * Upper bound on the local name used as the MAC in the four-argument registerBleDevice; longer
     * names are cut.
     */
    public static final int LENGTH_MAX = 32;

    /**
     * Status code that the network failure callbacks turn into -2 before reporting it to the page.
     */
    public static final int REQUEST_FAIL_CODE = 0;

    /**
     * Created in init; backs the storage methods and the downloaded-file key, all keyed by mUserId
     * and mProdId.
     */
    public BleDataManager mBleDataManager;

    /**
     * 蓝牙连接状态
     */
    public String mBleStatus = EMPTY_STRING;

    /**
     * GATT callback shared with mBleManager; JS listener builders for connection state, discovered
     * services, value changes, reads, writes and MTU are added to it.
     */
    public JsGattCallback mGattCallback;

    /**
     * Scan callback shared with mBleManager; it holds the device-found listeners and scan results
     * until stopBluetoothDevicesDiscovery clears them.
     */
    public JsBleScanCallback mScanCallback;

    public JsBleAdapterChangeCallback mAdapterChangeCallback;

    /**
     * Created in init together with the three callbacks; it stays null when the two-argument
     * constructor skips init, and many Bluetooth methods dereference it without a check.
     */
    public BleBluetoothManager mBleManager;

    /**
     * 设备信息
     */
    public JsBleRegisteredDeviceInfo mDeviceInfo;

    /**
     * Used for system services and resources, and, when it is an Activity, for dialogs, permission
     * requests and back-press handling.
     */
    public Context mContext;

    /**
     * Set by bindWeb; the JavaScript results built in this class are loaded into this view, so
     * bindWeb must run before the page can receive replies.
     */
    public WebView mWebView;

    /**
     * 自定义的代表JS传到Native的设备信息
     */
    public JsBleDevice mJsDevice;

    /**
     * Set by setHilinkDeviceEntity; when present, the GATT methods check its cached connection
     * status to choose between AiLifeProxy and the local manager.
     */
    public AiLifeDeviceEntity mHilinkDeviceEntity;

    /**
     * Target of the message sent by onClickAfterSalesService; it must be set through
     * setDeviceHandler before that call.
     */
    public WeakHandler<Activity> mDeviceHandler;

    /**
     * Location-setting dialog. It is checked before another is shown so only one is open at a
     * time, and it is cleared when dismissed through the cancel button.
     */
    public CustomDialog mDialog;

    /**
     * Arguments of a discovery request held back while location permission is requested;
     * startBluetoothDevicesDiscoveryAgain replays them.
     */
    public String[] mDiscoveryUuidArray;

    public boolean mIsDiscoveryAuto;

    public int mDiscoveryTime;

    /**
     * Native listener told the outcome of registerDevice; set through
     * setOnListenRegisterBleDeviceCallback.
     */
    public RegisterBleDeviceCallback mBleRegisterDeviceCallback;

    /**
     * 产品Id
     */
    public String mProdId;

    /**
     * 次产品Id
     */
    public String mSubProductId;

    /**
     * UserId
     */
    public String mUserId;

    /**
     * Handle sub thread task to main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Filled and cleared by mNearbyAdapterCallback.
     */
    public NearbyAdapter mNearbyAdapter = null;

    /**
     * Device hash read when the adapter arrives; getHmsCapabilityTypeId wraps it for the page.
     */
    public byte[] mDeviceHashByte = null;

    public NearbyAdapterCallback mNearbyAdapterCallback = new NearbyAdapterCallback() {
        @Override
        public void onAdapterGet(NearbyAdapter adapter) {
            // A null adapter only clears the reference; mDeviceHashByte keeps whatever hash an
            // earlier call stored.
            if (adapter != null) {
                mNearbyAdapter = adapter;
                byte[] deviceHash = null;
                NearbyLog.log("NearbyServiceJar", "Nearby Adapter get Device hash");
                NearbyBinder nearbyBinder = NearbyAdapter.f;
                if (nearbyBinder != null) {
                    // A RemoteException leaves deviceHash null, so the stored hash becomes null
                    // and getHmsCapabilityTypeId then returns an empty string.
                    try {
                        deviceHash = nearbyBinder.getDeviceHash();
                    } catch (RemoteException exception) {
                        exception.getLocalizedMessage();
                    }
                }
                mDeviceHashByte = deviceHash;
            } else {
                mNearbyAdapter = null;
            }
        }

        @Override
        public void onBinderDied() {
            // Only the adapter reference is dropped; the stored device hash stays.
            mNearbyAdapter = null;
        }
    };

    public BleJsManager(Context context) {
        this(context, true);
    }

    /**
     * Passing false skips init, which leaves mBleManager, mBleDataManager and the three callbacks
     * null; Bluetooth and storage methods then fail on first use.
     */
    public BleJsManager(Context context, boolean isInitInjectCallback) {
        mContext = context;
        if (isInitInjectCallback) {
            init(context);
        }
    }

    private void addJavascriptInterface(@NonNull WebView webView, String objectName) {
        // Null, empty or any other name exposes the object as "hilink".
        if (TextUtils.equals(objectName, "blehilink")) {
            webView.addJavascriptInterface(this, "blehilink");
        } else {
            webView.addJavascriptInterface(this, BLE_OBJECT);
        }
        // JavaScript must be enabled on the view for the page to reach the injected object.
        webView.getSettings().setJavaScriptEnabled(true);
        ViewHelper.setWebContentsDebuggingEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * bindWeb
     *
     * @param webView webView
     * @param hotaObject hotaObject
     */
    public void bindWeb(WebView webView, String hotaObject) {
        // The view is stored before injection so that replies to later JS calls have a target.
        mWebView = webView;
        addJavascriptInterface(webView, hotaObject);
    }

    public void bindWeb(WebView webView) {
        // An empty object name selects the default "hilink" name in addJavascriptInterface.
        bindWeb(webView, "");
    }

    private BleDeviceRegister creatBleDeviceRegister(String modelId, String mac, String sn,
        String bleVersion, String hardVersion) {
        // Model, type and manufacturer come from the locally stored device-list entry for the
        // product; an unknown product gives null and no register body.
        MainHelpEntity deviceInfo = DeviceListManager.getDeviceListTableByDeviceId(modelId);
        if (deviceInfo != null) {
            BleDeviceRegister.DeviceInfo bleDeviceInfo = new BleDeviceRegister.DeviceInfo();
            bleDeviceInfo.setSn(sn);
            bleDeviceInfo.setModel(deviceInfo.getDeviceModel());
            bleDeviceInfo.setDeviceType(deviceInfo.getDeviceTypeId());
            bleDeviceInfo.setManufacturer(deviceInfo.getManufacturerId());
            bleDeviceInfo.setProductId(modelId);
            // The sub-product id stored by setCurrentUnregisteredDevice is attached only for
            // products that support it.
            if (ProductUtils.isSupportSubProductId(modelId)) {
                bleDeviceInfo.setSubProductId(mSubProductId);
            }

            // The HiLink version and protocol type are fixed and the software version is always
            // empty; the firmware version is the BLE version sent by the page.
            bleDeviceInfo.setHiLinkVersion("1.0");
            bleDeviceInfo.setHardwareVersion(hardVersion);
            bleDeviceInfo.setMac(mac);
            bleDeviceInfo.setFirmwareVersion(bleVersion);
            bleDeviceInfo.setSoftwareVersion("");
            bleDeviceInfo.setProtType(BLE_HILINK_DEVICE_PROTOCOL_TYPE);

            BleDeviceRegister bleDeviceRegister = new BleDeviceRegister();
            bleDeviceRegister.setDeviceInfo(bleDeviceInfo);
            return bleDeviceRegister;
        } else {
            return null;
        }
    }

    /**
     * 蓝牙配网 注册通知Device Activity 配网结果
     *
     * @param registerCallback 注册回调
     */
    public void setOnListenRegisterBleDeviceCallback(RegisterBleDeviceCallback registerCallback) {
        mBleRegisterDeviceCallback = registerCallback;
    }

    @JavascriptInterface
    public void changeTitleStyle(int style) {
        // The title style reaches the hosting screen only as an EventBus event; nothing is
        // returned to the page.
        Bundle bundle = SharedHelpers.intBundle(TITLE_STYLE, style);
        EventBus.dispatch(new EventBus.Event2("device_ble_change_title_style", bundle));
    }

    @Override
    @JavascriptInterface
    public void checkBleHota(String deviceId, String versionNum, String callback) {
        AppLogger.info(true, TAG, new Object[]{"checkBleHota deviceId = ", SecurityHelper.maskSensitive(deviceId),
            " versionNum = ", versionNum, " callback = ", callback});
        // HOTA checks go to the singleton HOTA manager, which is given mWebView to reply to the
        // page.
        BleBluetoothHotaManager.getInstance(mContext).checkBleHota(deviceId, versionNum, callback, mWebView);
    }

    @JavascriptInterface
    public void clearBleRegInfo(String proid, String mac, String callback) {
        BleJsUtils.clearBleRegInfo(this, proid, mac, callback);
    }

    @Override
    @JavascriptInterface
    public int clearStorageSync() {
        // Returns 0 only when at least one row was deleted, so clearing storage that is already
        // empty reports 90001.
        long flag = mBleDataManager.delete(mUserId, mProdId);
        if (flag > 0L) {
            return 0;
        }
        return 90001;
    }

    @Override
    @JavascriptInterface
    public int closeBLEConnection(String deviceId) {
        SecurityHelper.maskSensitive(deviceId);
        // The local GATT link is dropped every time and its JS listeners removed. The proxy
        // connection is dropped too when the cached status reads connected. The method always
        // returns 0.
        mBleManager.disconnect(mContext);
        if (mGattCallback != null) {
            mGattCallback.removeAllJsScanListener();
        }
        if (null != mHilinkDeviceEntity) {
            // The proxy path is taken only when the cached status is "1"; the event subscription
            // is removed before the proxy disconnect.
            if (getBluetoothConnectionStatus(mHilinkDeviceEntity.getDeviceId()) == BLE_STATUS_CONNECTED) {
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy != null) {
                    mBleManager.unsubscribleBleEvent(deviceId);
                    proxy.disconnectBle("HilinkSvcBleConnect", deviceId);
                }
            }
        }
        return 0;
    }

    @Override
    @JavascriptInterface
    public int closeBluetoothAdapter() {
        return mBleManager.closeBluetoothAdapter(mContext);
    }

    /**
     * commErrCode
     *
     * @param errCode  errcode
     * @param callback callback
     */
    public void commErrCode(int errCode, String callback) {
        String errStr = BleJsUtils.commErrCode(errCode, "errcode", callback);
        loadUrl(errStr);
    }

    /**
     * commErrCodeH5
     *
     * @param errCode  errcode
     * @param callback callback
     */
    public void commErrCodeH5(int errCode, String callback) {
        String errStr = BleJsUtils.commErrCodeH5(errCode, "errcode", callback);
        loadUrl(errStr);
    }

    @JavascriptInterface
    public void connectBle(String deviceClientId, String productId, String resultCallback) {
        BleJsUtils.connectBle(this, deviceClientId, productId, resultCallback);
    }

    @Override
    @JavascriptInterface
    public void controlRuleActive(String ruleId, String status, final String resultCallback) {
        if (TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(status) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" controlRuleActive() params is empty"});
            return;
        }
        DeviceController.getInstance().setRuleActive(ruleId, status, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                commErrCode(resultCode, resultCallback);
            }
        });
    }

    @Override
    @JavascriptInterface
    public int createBLEConnection(String deviceId) {
        SecurityHelper.maskSensitive(deviceId);
        // On success the cached status is cleared both here and in the deep-link cache, so the
        // next getBluetoothConnectionStatus reads the cache again; registered GATT listeners are
        // dropped as well.
        if (mBleManager.connect(mContext, deviceId)) {
            if (null != mHilinkDeviceEntity) {
                FaDeepLinkCache.updateBleStatus(mHilinkDeviceEntity.getDeviceId(), EMPTY_STRING);
                mBleStatus = EMPTY_STRING;
            }
            if (mGattCallback != null) {
                mGattCallback.removeAllJsScanListener();
            }
            return 0;
        } else {
            return 90009;
        }
    }

    @Override
    @JavascriptInterface
    public int createBleConnection(String deviceId, int priority) {
        SecurityHelper.maskSensitive(deviceId);
        // Priorities outside 0 to 2, for example -1 or 3, fall back to createBLEConnection; within
        // range the cached status is left as it is.
        if (priority < 0 || priority > 2) {
            return createBLEConnection(deviceId);
        } else if (mBleManager.connect(mContext, deviceId, priority)) {
            if (mGattCallback != null) {
                mGattCallback.removeAllJsScanListener();
            }
            return 0;
        }
        return 90009;
    }

    @Override
    @JavascriptInterface
    public void createBrConnection(String deviceId) {
        BluetoothDevice connectDevice = mBleManager.getRemoteDevice(mContext, deviceId);
        if (connectDevice == null) {
            AppLogger.warn(true, TAG, new Object[]{"createBrConnection device is null."});
            return;
        }
        // The A2DP priority is raised before the connect call.
        mBleManager.setA2dpPriority(connectDevice, PRIORITY_HIGHEST);
        try {
            // BluetoothA2dp.connect is not part of the public SDK, so it is looked up by
            // reflection; each failure is only logged and the page gets no result.
            Method connect = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
            BluetoothA2dp bluetoothA2dp = mBleManager.getBluetoothA2dp();
            // Nothing is invoked while the manager holds no A2DP proxy.
            if (bluetoothA2dp != null) {
                connect.invoke(bluetoothA2dp, connectDevice);
            }
        } catch (NoSuchMethodException exception) {
            AppLogger.warn(true, TAG, new Object[]{"NoSuchMethodException"});
        } catch (IllegalAccessException exception) {
            AppLogger.warn(true, TAG, new Object[]{"IllegalAccessException"});
        } catch (InvocationTargetException exception) {
            AppLogger.warn(true, TAG, new Object[]{"InvocationTargetException"});
        }
    }

    @Override
    @JavascriptInterface
    public void createBrDeviceBond(String deviceId) {
        // Classic devices are bonded with a null PIN code.
        createDeviceBond(deviceId, null);
    }

    @JavascriptInterface
    public void createDeviceBond(String deviceId, String pinCode) {
        BluetoothDevice connectDevice = mBleManager.getRemoteDevice(mContext, deviceId);
        BleJsUtils.createDeviceBond(pinCode, connectDevice);
    }

    @Override
    @JavascriptInterface
    public void createRule(String jsonString, final String resultCallback) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" createRule() jsonString or resultCallback is empty"});
            return;
        }
        // Rule JSON that does not parse is reported to the page as error 12.
        RuleInfoEntity ruleInfoEntity = DeviceSyncManager2.parseRule(jsonString);
        if (ruleInfoEntity == null) {
            commErrCode(12, resultCallback);
            return;
        }
        // The rule author is the home of the current registered device, found through the "0"
        // shortcut of getCurrentDeviceId, so mDeviceInfo must be set.
        ruleInfoEntity.setAuthor(DeviceHelper.getHomeIdFor(getCurrentDeviceId("0")));
        DeviceController.getInstance().createRule(ruleInfoEntity, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"createRule() errorCode = ", resultCode});
                commErrCode(resultCode, resultCallback);
            }
        });
    }

    @JavascriptInterface
    public void deleteDeviceFromCloud(String proId, String callback) {
        BleJsUtils.deleteDeviceFromCloud(this, proId, callback);
    }

    @Override
    @JavascriptInterface
    public void deleteSingleRule(String ruleId, final String resultCallback) {
        if (TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" deleteSingleRule() ruleId  or resultCallback is empty"});
            return;
        }

        DeviceController.getInstance().deleteRule(ruleId, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"deleteSingleRule() errorCode = ", resultCode});
                commErrCode(resultCode, resultCallback);
            }
        });
    }

    @JavascriptInterface
    public void disconnectBle(String deviceId, String serviceId, String callback) {
        BleJsUtils.disconnectBle(this, deviceId, serviceId, callback);
    }

    @JavascriptInterface
    public void downloadFile(String url, String fileName, String callback) {
        try {
            // Downloads go to the app's internal files directory, resolved to its canonical path
            // so isFileInFolder compares like with like.
            String downloadPath = mContext.getFilesDir().getCanonicalPath();
            // A name that resolves outside that directory is reported as a failed upgrade file
            // before any network request.
            if (!isFileInFolder(downloadPath, fileName)) {
                AppLogger.error(true, TAG, new Object[]{"download fileName is invalid"});
                upDataUpgradeInfo(callback, false);
                return;
            }
            ApkFileHelper instance = ApkFileHelper.getInstance(new DownloadConfig(
                downloadPath, DOWNLOAD_TIMEOUT, new DefaultDownloadOptions()));
            // The listener keeps the client and the name so the file can be deleted after its
            // contents are stored or after an error.
            instance.download(url, fileName, false, new MyDownloadListener(instance, fileName, callback));
        } catch (IOException ioException) {
            // If the canonical path cannot be resolved, the page gets no callback.
            AppLogger.error(true, TAG, new Object[]{"download path getCanonicalPath error"});
        }
    }

    @Override
    @JavascriptInterface
    public void downloadHotaFile(String url, String fileName, String callback) {
        AppLogger.info(true, TAG, new Object[]{"downHotaFile url = ", SecurityHelper.maskSensitive(url),
            " fileName = ", SecurityHelper.maskSensitive(fileName), " callback = ", callback});
        BleBluetoothHotaManager.getInstance(mContext).downloadHotaFileList(url, fileName, callback, mWebView);
    }

    private boolean isFileInFolder(String folderPath, String fileName) throws IOException {
        // An empty or null name is rejected, which also rules out the directory itself.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        String targetPath = new File(folderPath, fileName).getCanonicalPath();
        // The separator is appended so a sibling folder sharing the prefix does not match.
        // Example: folder /data/files with name "a/../b.bin" resolves to /data/files/b.bin and
        // passes; "../b.bin" resolves to /data/b.bin and fails; "../files2/x" resolves to
        // /data/files2/x and fails.
        return targetPath.startsWith(folderPath + File.separator);
    }

    private void downloadFileDone(ApkFileHelper downloadClient, DownloadData data, String fileName, String resultCallback) {
        // A null download result ends here without calling back the page.
        if (data == null) {
            return;
        }

        // The full path of the downloaded file is the download directory followed by the name.
        StringBuilder path = new StringBuilder(data.path);
        path.append(File.separator).append(fileName);
        byte[] type = BleJsUtils.toByteArray(path.toString());
        // The bytes are stored as an upper-case hex string, so the stored size is that string's
        // length.
        String fileKeyTemp = SecurityHelper.toUpperHex(type);
        long flag = storageValueInDb(fileKeyTemp);
        // The file is deleted once its hex form has been written, whether or not the database
        // write succeeded.
        downloadClient.deleteFile(fileName, downloadClient.mDownloadPath);
        // Success means the insert or update did not return -1; on success the page receives the
        // storage key through upDataUpgradeInfo.
        upDataUpgradeInfo(resultCallback, flag != -1L);
    }

    /**
     * finishDeviceActivity
     */
    @JavascriptInterface
    public void finishDeviceActivity() {
        SharedHelpers.postNewEvent("device_ble_setting_activity_finish");
    }

    @JavascriptInterface
    public String getAppLanguageSync() {
        return LocaleTagUtil.getDisplayLanguageTag();
    }

    @Override
    @JavascriptInterface
    public int getApiLevel() {
        return API_LEVEL;
    }

    /**
     * 获取当前手机的主题
     *
     * @return int
     */
    @Override
    @JavascriptInterface
    public int getDarkMode() {
        int darkMode = DarkModeUtils2.getNightMode2();
        AppLogger.info(true, TAG, new Object[]{"getDarkMode():", darkMode});
        return darkMode;
    }

    @JavascriptInterface
    public void getBleDeviceProperty(String deviceId, String serviceType, String serviceId, String callback) {
        BleJsUtils.getBleDeviceProperty(this, deviceId, serviceType, serviceId, callback);
    }

    @Override
    @JavascriptInterface
    public void getBluetoothAdapterState(String resultCallback) {
        BleJsUtils.getBluetoothAdapterState(mContext, mWebView, mBleManager, resultCallback);
    }

    @JavascriptInterface
    public int getBluetoothConnectionStatus(String deviceClientId) {
        // An empty id is invalid before any cache is read.
        if (TextUtils.isEmpty(deviceClientId)) {
            return BLE_STATUS_INVALID;
        }
        // mBleStatus caches the status string. Only when it is empty is the deep-link cache entry
        // for this id read, and that entry's status is then cleared, so each cached status is read
        // once. While mBleStatus is set it answers for any id until createBLEConnection clears it.
        if (TextUtils.isEmpty(mBleStatus)) {
            FaDeepLinkEntity entry = FaDeepLinkCache.getEntry(deviceClientId);
            mBleStatus = (entry == null ? EMPTY_STRING : entry.getBleStatus());
            FaDeepLinkCache.updateBleStatus(deviceClientId, EMPTY_STRING);
        }
        // Example: an entry status of "1" gives 1 and "0" gives 0; a missing entry or any other
        // text gives -1.
        if (TextUtils.equals(mBleStatus, "1")) {
            return BLE_STATUS_CONNECTED;
        } else if (TextUtils.equals(mBleStatus, "0")) {
            return BLE_STATUS_DISCONNECTED;
        } else {
            return BLE_STATUS_INVALID;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    @JavascriptInterface
    public void getBluetoothDevices(String callback) {
        BleJsUtils.getBluetoothDevices(mWebView, mScanCallback, callback);
    }

    @Override
    @JavascriptInterface
    public int getBoundState(String deviceAddress) {
        // Returns the platform bond state (BOND_NONE, BOND_BONDING or BOND_BONDED) of the device
        // at this address, or 90001 when no device object is obtained.
        BluetoothDevice connectDevice = mBleManager.getRemoteDevice(mContext, deviceAddress);
        if (connectDevice == null) {
            AppLogger.warn(true, TAG, new Object[]{"getBoundState device is null."});
            return 90001;
        }

        return connectDevice.getBondState();
    }

    @Override
    @JavascriptInterface
    public int getConnectedBluetoothDevices(String callback, String type) {
        return 0;
    }

    @Override
    @JavascriptInterface
    public int getConnectionState(int profile) {
        // Returns BluetoothAdapter.getProfileConnectionState for the profile, or 90001 when no
        // adapter is available.
        BluetoothAdapter adapter = mBleManager.getBluetoothAdapter(mContext);
        if (adapter == null) {
            AppLogger.warn(true, TAG, new Object[]{"getConnectionState adapter is null."});
            return 90001;
        }
        return adapter.getProfileConnectionState(profile);
    }

    @Override
    @JavascriptInterface
    public void getCurrentRegisteredDevice(String callback) {
        // A blank info object is created on first use so the page always gets a reply.
        if (mDeviceInfo == null) {
            mDeviceInfo = new JsBleRegisteredDeviceInfo();
        }

        // The error code reflects the HiLink id already stored and is decided before the entity's
        // id is copied in below; an empty id gives 90005.
        if (TextUtils.isEmpty(mDeviceInfo.getHilinkDevId())) {
            mDeviceInfo.setErrCode(90005);
        } else {
            mDeviceInfo.setErrCode(0);
        }

        // With mHilinkDeviceEntity set, its id and role overwrite the stored ones, and with device
        // info also its name, the entity itself and a MAC-shaped device id.
        if (null != mHilinkDeviceEntity) {
            mDeviceInfo.setHilinkDevId(mHilinkDeviceEntity.getDeviceId());
            mDeviceInfo.setRole(mHilinkDeviceEntity.getRole());
            DeviceInfoEntity deviceInfoEntity = mHilinkDeviceEntity.getDeviceInfo();
            if (deviceInfoEntity != null) {
                // A valid MAC is preferred over the SN. Upper-casing uses Locale.ENGLISH so locale
                // rules cannot change the letters. If neither value is MAC-shaped, the previous
                // device id stays.
                if (!TextUtils.isEmpty(deviceInfoEntity.getMac()) && BleJsUtils.isValidMac(
                    deviceInfoEntity.getMac())) {
                    mDeviceInfo.setDeviceId(deviceInfoEntity.getMac().toUpperCase(Locale.ENGLISH));
                } else if (!TextUtils.isEmpty(deviceInfoEntity.getSn()) && BleJsUtils.isValidMac(
                    deviceInfoEntity.getSn())) {
                    // Mac地址无效时，使用格式为Mac地址的sn码
                    mDeviceInfo.setDeviceId(deviceInfoEntity.getSn().toUpperCase(Locale.ENGLISH));
                }
                mDeviceInfo.setDeviceName(mHilinkDeviceEntity.getDeviceName());
                mDeviceInfo.setHilinkDeviceEntity(mHilinkDeviceEntity);
            }
        }
        // The info object is serialised into a call to the page's callback and loaded into
        // mWebView.
        JsBleBaseBuilder jsBleBaseBuilderInfo = new JsBleBaseBuilder<>(mWebView);
        jsBleBaseBuilderInfo.setNativeInfo(mDeviceInfo);
        jsBleBaseBuilderInfo.setJsCallbackFuncName(callback);
        String jsCallBackFunRet = jsBleBaseBuilderInfo.getJsFuncDataUrl();
        jsBleBaseBuilderInfo.loadJsFunc(jsCallBackFunRet);
    }

    @Override
    @JavascriptInterface
    public void getCurrentUnregisteredDevice(String callback) {
        JsBleBaseBuilder jsBleBaseBuilderInfo = new JsBleBaseBuilder<>(mWebView);
        // Sends what setCurrentUnregisteredDevice stored, which stays null until that method has
        // run with device info.
        jsBleBaseBuilderInfo.setNativeInfo(mJsDevice);
        jsBleBaseBuilderInfo.setJsCallbackFuncName(callback);
        String jsCallBackFunRet = jsBleBaseBuilderInfo.getJsFuncDataUrl();
        jsBleBaseBuilderInfo.loadJsFunc(jsCallBackFunRet);
    }

    /**
     * 获取设备历史上报数据
     *
     * @param deviceClientId deviceClientId
     * @param offset         offset
     * @param limit          limit
     * @param beginTime      beginTime
     * @param endTime        endTime
     * @param serviceId      serviceId
     * @param character      character
     * @param resultCallback resultCallback
     */
    @JavascriptInterface
    public void getDevHistory(String deviceClientId, String offset, String limit, String beginTime,
        String endTime, String serviceId, String character, final String resultCallback) {
        SecurityHelper.maskSensitive(deviceClientId);

        // Both values start at their defaults and are parsed in order. Offset "2" with limit "x"
        // gives page 2 of size 10; offset "x" leaves both defaults, because the limit is then
        // never parsed.
        long pageNo = DEFAULT_PAGE_NUMBER;
        long pageSize = DEFAULT_PAGE_SIZE;

        try {
            pageNo = Long.parseLong(offset);
            pageSize = Long.parseLong(limit);
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[]{"NumberFormatException"});
        }

        final GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
        getDeviceHistoryDataEntity.setPageNo(pageNo);
        getDeviceHistoryDataEntity.setPageSize(pageSize);
        getDeviceHistoryDataEntity.setStartTime(beginTime);
        getDeviceHistoryDataEntity.setEndTime(endTime);
        getDeviceHistoryDataEntity.setServiceId(serviceId);
        getDeviceHistoryDataEntity.setCharacter(character);
        // A client id of "0" means the current registered device.
        final String deviceId = getCurrentDeviceId(deviceClientId);
        final String homeId = DeviceHelper.getHomeIdFor(deviceId);
        HttpRequestManager.getInstance().getDeviceHistory(homeId, deviceId, getDeviceHistoryDataEntity,
            new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object responseObject) {
                    // Only a String response is forwarded; anything else is reported as error 12.
                    if (responseObject instanceof String) {
                        String response = responseObject.toString();
                        String jsRef = getLoadUrl(resultCallback, response);
                        loadUrl(jsRef);
                    } else {
                        commErrCodeH5(12, resultCallback);
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, Object responseObject) {
                    // A failure status of 0 is reported as -2; other statuses pass through
                    // unchanged.
                    final int errorCode = statusCode == REQUEST_FAIL_CODE ? -2 : statusCode;
                    commErrCodeH5(errorCode, resultCallback);
                }
            });
    }

    /**
     * 获取设备全部属性
     *
     * @param deviceClientId deviceClientId
     * @param referrer       referrer
     * @param resultCallback resultCallback
     */
    @JavascriptInterface
    public void getDevInfoAll(String deviceClientId, String referrer, final String resultCallback) {
        SecurityHelper.maskSensitive(deviceClientId);
        // Empty ids are rejected with error 12 before any cloud request.
        if (TextUtils.isEmpty(deviceClientId)) {
            commErrCodeH5(12, resultCallback);
            return;
        }
        String devId = getCurrentDeviceId(deviceClientId);
        String homeId = DeviceHelper.getHomeIdFor(devId);
        CloudServiceControl.getInstance().getDeviceInfo(true, homeId, devId,
            new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object data) {
                    // A non-zero code is forwarded; a device entity is corrected for the current
                    // product and sent; any other data gives error 12.
                    if (errorCode != 0) {
                        commErrCodeH5(errorCode, resultCallback);
                    } else if (data instanceof AiLifeDeviceEntity) {
                        String correctedDeviceInfoAll = BleJsUtils.correctResponse(data, mProdId);
                        getDeviceInfoSuccess(correctedDeviceInfoAll, resultCallback);
                    } else {
                        commErrCodeH5(12, resultCallback);
                    }
                }
            }, 1);
    }

    @JavascriptInterface
    public void getDevScalarData(String deviceClientId, String serviceId, String character,
        final String resultCallback) {
        // 获取设备标量数据
        final GetDeviceScalarDataEntity getDeviceScalarDataEntity = new GetDeviceScalarDataEntity();
        getDeviceScalarDataEntity.setServiceId(serviceId);
        getDeviceScalarDataEntity.setCharacter(character);
        AiLifeDeviceApi.getDeviceScalarData(deviceClientId, getDeviceScalarDataEntity, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"getDevScalarData onResult errorCode = ", resultCode});
                // A failed result forwards its code; success without data gives error 12;
                // otherwise the data's string form goes to the page.
                if (resultCode != 0) {
                    commErrCode(resultCode, resultCallback);
                    return;
                }

                if (data != null) {
                    String jsRef = getLoadUrl(resultCallback, data.toString());
                    loadUrl(jsRef);
                } else {
                    commErrCode(12, resultCallback);
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void getDevStatisticsData(String deviceClientId, String serviceId, String character,
        long startTime, long endTime, String period, final String resultCallback) {
        // 获取设备统计数据
        final GetDeviceStatisticsDataEntity deviceScalarDataEntity = new GetDeviceStatisticsDataEntity();
        deviceScalarDataEntity.setServiceId(serviceId);
        deviceScalarDataEntity.setCharacter(character);
        deviceScalarDataEntity.setStartTime(startTime);
        deviceScalarDataEntity.setEndTime(endTime);
        deviceScalarDataEntity.setAccuracy(period);

        AiLifeDeviceApi.getDeviceStatisticsData(deviceClientId, deviceScalarDataEntity, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                // The result code is not checked here: any non-null data is forwarded as the
                // page's result, and null data becomes an error string with code 12.
                if (data != null) {
                    setDevStatisticDataBack(data.toString(), resultCallback);
                } else {
                    setDevStatisticDataBack(toErrCodeStr(12, ""), resultCallback);
                }
            }
        });
    }

    /**
     * 获取健康数据
     *
     * @param jsonData     必选 JS->Native入参
     * @param callbackName 必选 id
     */
    @Override
    @JavascriptInterface
    public void getHealthData(String jsonData, String callbackName) {
        JSONObject jsonObj = JsonUtil3.toJsonObject(jsonData);
        // JSON that does not parse, or an empty callback name, ends the call with no reply.
        if (jsonObj == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        // The collector entity is derived from the request, the registered device info and the
        // context; only its id is passed on for the read.
        String collectorId = BleJsUtils.getDataCollectorEntity(jsonObj, mDeviceInfo, mContext).getCollectorId();
        BleJsUtils.getHealthData(jsonObj, collectorId, callbackName, mWebView, mContext);
    }

    @JavascriptInterface
    public String getAbility(String proId, String key) {
        // Abilities are looked up by product id alone.
        return DeviceAbilityJumper.getDeviceAbilities(proId);
    }

    /**
     * 第三方能力Id
     *
     * @param key 能力类型
     */
    @JavascriptInterface
    public String getHmsCapabilityTypeId(int key) {
        // Only key 1 gives a value; any other key, or a missing device hash, gives an empty
        // string.
        if (key == 1) {
            if (mDeviceHashByte != null) {
                // 类型1 + 哈希长度 + 设备哈希
                byte[] lengthByte = new byte[]{0x01, (byte) (mDeviceHashByte.length)};
                byte[] tlvByte = Bytes.concatenate(lengthByte, mDeviceHashByte);
                return NotificationUtils.bytesToHexString(tlvByte);
            }
            return EMPTY_STRING;
        } else {
            return EMPTY_STRING;
        }
    }

    private String getCurrentDeviceId(String deviceClientId) {
        String deviceId;
        // The id "0" stands for the current registered device and needs mDeviceInfo to be set; any
        // other id is used as given.
        if (TextUtils.equals(deviceClientId, "0")) {
            deviceId = mDeviceInfo.getHilinkDevId();
        } else {
            deviceId = deviceClientId;
        }
        return deviceId;
    }

    @Override
    @JavascriptInterface
    public void getNetworkState(String callback) {
        // A new JsNetworkInfo goes to the builder, which turns it into a call to the page's
        // callback.
        JsNetworkInfoBuilder networkStateBuilder = new JsNetworkInfoBuilder(mWebView);
        networkStateBuilder.setNativeInfo(new JsNetworkInfo());
        networkStateBuilder.setJsCallbackFuncName(callback);

        String jsCallBackFunRet = networkStateBuilder.getJsFuncDataUrl();
        networkStateBuilder.loadJsFunc(jsCallBackFunRet);
    }

    private String getLoadUrl(String callback, String response) {
        // String results in this class go through this helper to become a JavaScript call to the
        // named callback.
        return BleJsUtils.getLoadUrl(callback, response);
    }

    @JavascriptInterface
    public int getPadLandscape() {
        // Returns -1 on devices that are not pads, 1 on a pad in portrait and 0 on a pad in
        // landscape.
        if (!DeviceLayoutUtils.isPadDevice()) {
            return -1;
        } else {
            return !DeviceLayoutUtils.isPadLandscape(mContext) ? 1 : 0;
        }
    }

    @Override
    @JavascriptInterface
    public void getRules(String jsonString, final String resultCallback) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" getRules() jsonString or resultCallback is empty"});
            return;
        }
        // Parameters that do not parse fall back to an empty request entity rather than an error.
        GetRulesDataEntity param = JsonUtil3.parseObject(jsonString, GetRulesDataEntity.class);
        if (param == null) {
            param = new GetRulesDataEntity();
        }

        DeviceSyncManager2.getRules(param, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"getRules() errorCode = ", resultCode});
                if (resultCode == 0) {
                    // A successful result whose data is not a String is sent as an empty string.
                    String result = (data instanceof String) ? (String) data : "";
                    String jsRef = getLoadUrl(resultCallback, result);
                    loadUrl(jsRef);
                } else {
                    commErrCode(resultCode, resultCallback);
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void getSingleRule(String ruleId, final String resultCallback) {
        if (TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" getSingleRule() ruleId or resultCallback is empty"});
            return;
        }

        CloudServiceControl.getInstance().getRule(ruleId, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"getSingleRule() errorCode = ", resultCode});
                // A reply with data needs both code 0 and a rule entity, which is sent as fastjson
                // text; code 0 with other data goes through the error path as code 0.
                if (resultCode == 0 && data instanceof RuleInfoEntity) {
                    String result = JSON.toJSONString(data);
                    String jsRef = getLoadUrl(resultCallback, result);
                    loadUrl(jsRef);
                } else {
                    AppLogger.warn(true, TAG, new Object[]{"getSingleRule() failed"});
                    commErrCode(resultCode, resultCallback);
                }
            }
        }, 3);
    }

    @JavascriptInterface
    public void getStatusBarHeight(String callback) {
        BleJsUtils.getStatusBarHeight(callback, mWebView, mContext);
    }

    @Override
    @JavascriptInterface
    public String getStorageSync(String key) {
        AppLogger.info(true, TAG, new Object[]{"getStorageSync key = ", SecurityHelper.maskSensitive(key)});
        AppLogger.info(true, TAG, new Object[]{"getStorageSync mUserId = ", SecurityHelper.maskSensitive(mUserId),
            " mProdId = ", mProdId});
        String value = null;
        // Rows are keyed by user, product and key, so pages of different products never see each
        // other's values; a missing row returns null to the page.
        BleDataTable table = mBleDataManager.get(mUserId, mProdId, key);
        if (table != null) {
            value = table.getValue();
        } else {
            AppLogger.warn(true, TAG, new Object[]{"getStorageSync table is null"});
        }

        AppLogger.info(true, TAG, new Object[]{"value = ", SecurityHelper.maskSensitive(value)});
        return value;
    }

    @Override
    @JavascriptInterface
    public void getSystemInfoSync(String callback) {
        JsSystemInfoBuilder systemInfoBuilder = new JsSystemInfoBuilder(mContext, mWebView);
        systemInfoBuilder.setNativeInfo(new JsSystemInfo());
        systemInfoBuilder.setJsCallbackFuncName(callback);

        String jsCallBackFunRet = systemInfoBuilder.getJsFuncDataUrl();
        systemInfoBuilder.loadJsFunc(jsCallBackFunRet);
    }

    @JavascriptInterface
    public void getThirdAccessToken(String accesstoken, String callback) {
        BleJsUtils.getThirdAccessToken(mProdId, accesstoken, this, callback);
    }

    @JavascriptInterface
    public void getThirdHmsCode(String hmscode) {
        BleJsUtils.getThirdHmsCode(mContext, mProdId, this, hmscode);
    }

    @JavascriptInterface
    public void getThirdUserLoginInfo(String thirdappid, String resultCallback) {
        BleJsUtils.getThirdUserLoginInfo(thirdappid, this, resultCallback);
    }

    @Override
    @JavascriptInterface
    public void getUserInfo(String resultCallback) {
        // An empty callback name ends the call with no reply.
        if (TextUtils.isEmpty(resultCallback)) {
            return;
        }
        BleJsUtils.getUserInfo(resultCallback, mWebView, mContext);
    }

    /**
     * gotoVmall
     *
     * @param medium 商品链接后缀
     */
    @Override
    @JavascriptInterface
    public void gotoVmall(String medium) {
        if (TextUtils.isEmpty(medium)) {
            AppLogger.warn(true, TAG, new Object[]{"suffix is empty."});
            return;
        }
        // The target is the configured domain_ailife_murl_vmall URL with the page's suffix
        // appended; a missing URL or suffix only logs.
        String vmallUrl = DomainConfig.getInstance().getProperty("domain_ailife_murl_vmall");
        if (TextUtils.isEmpty(vmallUrl)) {
            AppLogger.warn(true, TAG, new Object[]{"targetUrl is empty."});
            return;
        }
        String targetUrl = vmallUrl.concat(medium);
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(mContext, targetUrl);
    }

    @JavascriptInterface
    public void goToAbility(String suffix) {
        DeviceAbilityJumper.gotoDeviceAbility(mProdId, suffix);
    }

    @JavascriptInterface
    public void h5ConsoleLogPrint(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
    }

    @TargetApi(21)
    @Override
    @JavascriptInterface
    public boolean isNeedUpgrade(String deviceClientId, String version) {
        return BleJsUtils.isNeedUpgrade(deviceClientId, version);
    }

    @JavascriptInterface
    public boolean isScreenSpreaded() {
        // True for an expanded foldable, or for a pad held in portrait; && binds tighter than ||,
        // so each pair is tested on its own.
        return DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isFoldScreenExpanded(mContext)
            || DeviceLayoutUtils.isPadDevice() && !DeviceLayoutUtils.isPadLandscape(mContext);
    }

    @TargetApi(21)
    @Override
    @JavascriptInterface
    public boolean isShareDevice(String deviceClientId) {
        return BleJsUtils.isSharedDevice(deviceClientId);
    }

    /**
     * 跳转到设备设置页或蓝牙升级页
     *
     * @param toPageName      toPageName
     * @param resultCallbackF resultCallbackF
     */
    @JavascriptInterface
    public void jumpTo(String toPageName, String resultCallbackF) {
        // Null arguments are answered with error 12.
        if (toPageName == null || resultCallbackF == null) {
            commErrCodeH5(12, resultCallbackF);
            return;
        }
        // Only the two known page names are dispatched, each as an EventBus event of the same
        // name, and answered with 0; any other name is answered with 12.
        switch (toPageName) {
            case "com.huawei.smarthome.deviceSettingActivity":
                EventBus.dispatch(new EventBus.Event2("com.huawei.smarthome.deviceSettingActivity"));
                commErrCodeH5(0, resultCallbackF);
                break;
            case "com.huawei.smarthome.deviceBleUpgradeActivity":
                EventBus.dispatch(new EventBus.Event2("com.huawei.smarthome.deviceBleUpgradeActivity"));
                commErrCodeH5(0, resultCallbackF);
                break;
            default:
                commErrCodeH5(12, resultCallbackF);
                break;
        }
    }

    /**
     * jumpToSharePage
     */
    @JavascriptInterface
    public void jumpToSharePage(String deviceClientId, boolean isShare, String resultCallback) {
        CommonLibUtil.processString(deviceClientId);
        // Without a callback nothing happens. With one, an empty id gives 12; otherwise the share
        // screen is opened and 0 is returned.
        if (TextUtils.isEmpty(resultCallback)) {
            return;
        }
        if (TextUtils.isEmpty(deviceClientId)) {
            commErrCodeH5(12, resultCallback);
            return;
        }
        BleJsUtils.jumpToShareActivity(deviceClientId, isShare, mProdId);
        commErrCodeH5(0, resultCallback);
    }

    /**
     * loadUrl
     * 向H5页面传递Native信息
     *
     * @param url url
     */
    public void loadUrl(String url) {
        BleJsUtils.loadUrl(url, mWebView, mContext);
    }

    @JavascriptInterface
    public void modifyBleDeviceProperty(String deviceId, String productId, String propertyName, String value) {
        BleJsUtils.modifyBleDeviceProperty(this, deviceId, productId, propertyName, value);
    }

    /**
     * 修改标题栏的样式(支持修改颜色与背景)
     *
     * @param isWhite 是否修改字体颜色为white(false为默认black)
     * @param color   是否修改Title 背景颜色(值为颜色Code,默认不修改颜色)
     * @param callback callback
     */
    @JavascriptInterface
    public void modifyTitleBar(boolean isWhite, String color, String callback) {
        // A null colour or callback ends the call without any event.
        if ((color == null) || (callback == null)) {
            return;
        }

        try {
            // Any colour other than "0" must pass Color.parseColor, which throws
            // IllegalArgumentException for unknown strings; in that case no event is sent and the
            // page gets no reply.
            if (!TextUtils.equals(color, COLOR_BLACK)) {
                Color.parseColor(color);
            }
            Bundle bundle = new Bundle();
            // The white flag and the colour reach the title bar through the BLE_MODIFY_TITLE_BAR
            // event.
            bundle.putBoolean("isWhite", isWhite);
            bundle.putString("color", color);
            EventBus.dispatch(new EventBus.Event2("BLE_MODIFY_TITLE_BAR", bundle));
        } catch (IllegalArgumentException iae) {
            AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
        }
    }

    /**
     * moveToMainActivity
     */
    @JavascriptInterface
    public void moveToMainActivity() {
        SharedHelpers.postNewEvent("device_ble_setting_activity_finish_to_main");
    }

    @Override
    @JavascriptInterface
    public int notifyBLECharacteristicValueChange(String deviceId, String serviceId, String characteristicId,
        boolean state) {
        // A characteristic the manager does not know is built from the UUID string with the notify
        // property, so the local path still has an object to work on.
        BluetoothGattCharacteristic gattCharac = mBleManager.getGattCharacteristic(serviceId, characteristicId);
        if (gattCharac == null) {
            gattCharac = new BluetoothGattCharacteristic(ParcelUuid.fromString(characteristicId).getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        }
        boolean ret = false;
        // The proxy route is taken only when mHilinkDeviceEntity is set and its cached status
        // reads connected. It subscribes to events first, then opens notification whatever the
        // state argument says. A null proxy on that route leaves ret false, so the result is
        // 90001.
        if (null != mHilinkDeviceEntity) {
            if (getBluetoothConnectionStatus(mHilinkDeviceEntity.getDeviceId()) == BLE_STATUS_CONNECTED) {
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy != null) {
                    mBleManager.subscribleBleEvent(deviceId);
                    ret = proxy.notifyBleCharacteristicValueChange(deviceId, serviceId, characteristicId,
                        ApiConstants.NotifyType.OPEN_NOTIFY);
                }
            } else {
                // On the local route the state argument turns notification on or off for the
                // characteristic.
                ret = mBleManager.setCharacteristicNotification(mContext, gattCharac, state);
            }
        } else {
            ret = mBleManager.setCharacteristicNotification(mContext, gattCharac, state);
        }

        if (ret) {
            return 0;
        } else {
            return 90001;
        }
    }

    /**
     * registerOnBLECharacteristicValueChange
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void onBLECharacteristicValueChange(String resultCallback) {
        // Each register call adds one more builder; earlier ones are removed only by the
        // remove-all calls in the connect and close methods and in reset.
        if (mGattCallback != null) {
            JsCharacteristicValueChangeInfo jcvci = new JsCharacteristicValueChangeInfo();
            JsCharacteristicValueChangeBuilder changeBuilder = new JsCharacteristicValueChangeBuilder(mWebView);
            changeBuilder.setNativeInfo(jcvci);
            changeBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(changeBuilder);
        }
    }

    /**
     * registerOnBLEConnectionStateChange
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void onBLEConnectionStateChange(String resultCallback) {
        if (mGattCallback != null) {
            JsConnectionStateChangeInfo jcsci = new JsConnectionStateChangeInfo();
            JsConnectionStateChangeBuilder changeInfoBuilder = new JsConnectionStateChangeBuilder(mWebView);
            changeInfoBuilder.setNativeInfo(jcsci);
            changeInfoBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(changeInfoBuilder);
        }
    }

    /**
     * registerOnBLEServicesDiscovered
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void onBLEServicesDiscovered(String resultCallback) {
        if (mGattCallback != null) {
            JsServicesDiscoveredStatusBuilder ssdpInfoBuilder = new JsServicesDiscoveredStatusBuilder(mWebView);
            ssdpInfoBuilder.setNativeInfo(new BaseErrcode());
            ssdpInfoBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(ssdpInfoBuilder);
        }
    }

    /**
     * registerOnBluetoothAdapterStateChange
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void onBluetoothAdapterStateChange(String resultCallback) {
        // Adapter-state listeners are cleared only by reset.
        if (mAdapterChangeCallback != null) {
            JsAdapterStateChangeInfo jascInfo = new JsAdapterStateChangeInfo();
            JsAdapterStateChangeBuilder adapterStateChangeBuilder = new JsAdapterStateChangeBuilder(mWebView);
            adapterStateChangeBuilder.setNativeInfo(jascInfo);
            adapterStateChangeBuilder.setJsCallbackFuncName(resultCallback);
            mAdapterChangeCallback.addJsAdapterStateListener(adapterStateChangeBuilder);
        }
    }

    /**
     * registerOnBluetoothDeviceFound
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void onBluetoothDeviceFound(String resultCallback) {
        // Device-found listeners are dropped by stopBluetoothDevicesDiscovery and by reset.
        if (mScanCallback != null) {
            JsBleOnFindDevicesBuilder findDevInfoBuilder = new JsBleOnFindDevicesBuilder(mWebView);
            findDevInfoBuilder.setJsCallbackFuncName(resultCallback);
            mScanCallback.addJsScanListener(findDevInfoBuilder);
        }
    }

    /**
     * onClickAfterSalesService
     */
    @JavascriptInterface
    public void onClickAfterSalesService() {
        AppLogger.info(true, TAG, new Object[]{"onClickAfterSalesService"});
        Message msgAfterSalesService = Message.obtain();
        // The after-sales request goes as message code 49 to mDeviceHandler, which must have been
        // set.
        msgAfterSalesService.what = 49;
        mDeviceHandler.sendMessage(msgAfterSalesService);
    }

    /**
     * 活动被停止时通知网页
     */
    public void onPause() {
        // Calls the page's onPause function with empty data when the hosting activity pauses.
        String jsRef = getLoadUrl(ON_PAUSE, "");
        loadUrl(jsRef);
    }

    /**
     * 活动被重启时通知网页
     */
    public void onResume() {
        String jsRef = getLoadUrl(ON_RESUME, "");
        loadUrl(jsRef);
    }

    @Override
    @JavascriptInterface
    public int openBluetoothAdapter() {
        return mBleManager.openBluetoothAdapter(mContext);
    }

    @Override
    @JavascriptInterface
    public void overrideBackPressed(boolean status, String resultCallback) {
        // A null callback ends the call after a log line; a context that is not an Activity ends
        // it with no reply.
        if (resultCallback == null) {
            AppLogger.warn(true, TAG, new Object[]{"overrideBackPressed resultCallback null"});
            return;
        }

        if (!(mContext instanceof Activity)) {
            return;
        }

        // Back-press control is given only inside the named activity: there the page gets 0 and
        // the status goes out in an event; anywhere else it gets 12.
        if (TextUtils.equals(((Activity) mContext).getClass().getName(), OVERRIDE_BACK_PRESS_ACTIVITY_NAME)) {
            commErrCodeH5(0, resultCallback);
            EventBus.dispatch(new EventBus.Event2("device_ble_activity_back", status));
        } else {
            commErrCodeH5(12, resultCallback);
        }
    }

    /**
     * 快应用订阅 二级页面 返回键事件
     */
    @JavascriptInterface
    public void overrideBackPressed() {
        // This overload takes no arguments and only posts the event.
        SharedHelpers.postNewEvent("ble_device_inner_h5_is_h5_back");
    }

    @Override
    @JavascriptInterface
    public int readBLECharacteristicValue(String deviceId, String serviceId, String characteristicId, String callback) {
        // Unknown characteristics are built from the UUID with the read property, as in the other
        // GATT methods.
        BluetoothGattCharacteristic gattCharac = mBleManager.getGattCharacteristic(serviceId, characteristicId);
        if (gattCharac == null) {
            gattCharac = new BluetoothGattCharacteristic(ParcelUuid.fromString(characteristicId).getUuid(),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        }
        // The read listener is registered before the read is issued, tagged with the
        // characteristic's UUID and given the GATT callback, so it is in place when the value
        // arrives.
        if (mGattCallback != null) {
            JsReadCharacteristicBuilder builder = new JsReadCharacteristicBuilder(mWebView);
            JsReadCharacteristicInfo linfo = new JsReadCharacteristicInfo();
            builder.setJsCallbackFuncName(callback);
            builder.setNativeInfo(linfo);
            builder.setUuid(gattCharac.getUuid().toString());
            builder.setBinderCallback(mGattCallback);
            mGattCallback.addJsGattListener(builder);
        }
        boolean ret = false;
        // On the proxy route ret becomes true as soon as the request is passed to a proxy; the
        // local route uses the manager's own result.
        if (null != mHilinkDeviceEntity) {
            if (getBluetoothConnectionStatus(mHilinkDeviceEntity.getDeviceId()) == BLE_STATUS_CONNECTED) {
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy != null) {
                    proxy.readBleCharacteristicValue(deviceId, serviceId, characteristicId);
                    ret = true;
                }
            } else {
                ret = mBleManager.readCharacteristic(mContext, gattCharac);
            }
        } else {
            ret = mBleManager.readCharacteristic(mContext, gattCharac);
        }

        if (ret) {
            return 0;
        } else {
            return 90001;
        }
    }

    /**
     * 蓝牙配网 注册设备调用接口
     *
     * @param sn             sn
     * @param bleVersion     蓝牙固件版本
     * @param hardVersion    硬件版本
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void registerBleDevice(String sn, String bleVersion, String hardVersion, String resultCallback) {
        JsBleDevice jsDevice = mJsDevice;
        if (jsDevice == null) {
            AppLogger.warn(true, TAG, new Object[]{"mJsDevice is null"});
            JsBleRegisteredDeviceInfo info = new JsBleRegisteredDeviceInfo();
            reportRegisterResult(info, 90005, resultCallback);
            return;
        }
        // The unregistered device's local name is passed on as the MAC. A name longer than 32
        // characters is cut to its first 31: a 40-character name keeps characters 0 to 30.
        String mac = jsDevice.getLocalName();
        if (mac != null && mac.length() > LENGTH_MAX) {
            mac = mac.substring(0, LENGTH_MAX - 1);
        }
        // sn becomes the device id reported back on success; the product comes from mProdId.
        BleDeviceRegister registerInfo = creatBleDeviceRegister(mProdId, mac, sn, bleVersion, hardVersion);
        registerDevice(sn, registerInfo, resultCallback);
    }

    /**
     * 蓝牙配网 注册设备调用接口
     *
     * @param sn              sn
     * @param mac             蓝牙广播Mac（配网携带）
     * @param bleVersion      蓝牙固件版本
     * @param hardwareVersion 硬件版本
     * @param resultCallback  resultCallback
     */
    @Override
    @JavascriptInterface
    public void registerBleDevice(String sn, String mac, String bleVersion,
        String hardwareVersion, String resultCallback) {
        AppLogger.info(true, TAG, new Object[]{"registerBleDevice with mac."});
        // Same flow as the four-argument overload, except that the MAC comes from the page as
        // given, with no length check.
        BleDeviceRegister info = creatBleDeviceRegister(mProdId, mac, sn, bleVersion, hardwareVersion);
        registerDevice(sn, info, resultCallback);
    }

    /**
     * registerRequestMtu
     *
     * @param resultCallback resultCallback
     */
    @Override
    @JavascriptInterface
    public void registerRequestMtu(String resultCallback) {
        if (mGattCallback != null) {
            JsRequestMtuBuilder mtuBuilder = new JsRequestMtuBuilder(mWebView);
            mtuBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(mtuBuilder);
        }
    }

    @Override
    @JavascriptInterface
    public int removeStorageSync(String key) {
        // Returns 0 only when a row for this key was deleted; a key that was never stored gives
        // 90001.
        long result = mBleDataManager.delete(mUserId, mProdId, key);
        if (result > 0L) {
            return 0;
        } else {
            return 90001;
        }
    }

    @Override
    @JavascriptInterface
    public void reportDeviceProfileImpermanency(String deviceId, String status, final String resultCallback) {
        AppLogger.info(true, TAG, new Object[]{"reportDeviceProfileImpermanency"});
        String homeId = DeviceHelper.getHomeIdFor(deviceId);
        // The status JSON is parsed into a device-state entity and posted for the device's home.
        DeviceStateEntity deviceState = JsonUtil3.parseObject(status, DeviceStateEntity.class);
        HttpRequestManager.getInstance().postDeviceState(homeId, deviceId, deviceState, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object responseObject) {
                AppLogger.info(true, TAG, new Object[]{"postDeviceStateToCloud onRequestSuccess"});
                String response = responseObject.toString();
                // Both outcomes reply with an error-code string built from the status code and the
                // original status text; on failure a status of 0 becomes -2.
                String errCodeStr = toErrCodeStr(statusCode, status);
                setDevStatisticDataBack(errCodeStr, resultCallback);
            }

            @Override
            public void onRequestFailure(int statusCode, Object responseObject) {
                AppLogger.info(true, TAG, new Object[]{"postDeviceStateToCloud onRequestFailure statusCode:", statusCode});
                String response = responseObject.toString();
                final int errorCode = statusCode == REQUEST_FAIL_CODE ? -2 : statusCode;
                String errCodeStr = toErrCodeStr(errorCode, status);
                setDevStatisticDataBack(errCodeStr, resultCallback);
            }
        });
    }

    /**
     * BI埋点
     *
     * @param biPointId biPointId
     * @param map       map
     */
    @JavascriptInterface
    public void reportH5SingleDevBiInfo(String biPointId, String map) {
        if (TextUtils.isEmpty(biPointId)) {
            AppLogger.warn(true, TAG, new Object[]{"biKey is empty"});
            return;
        }

        // Get device info
        String identify = "";
        String deviceModel = "";
        String productId = "";

        // Device details go into the report only when mHilinkDeviceEntity has device info;
        // otherwise the report carries empty strings.
        if ((mHilinkDeviceEntity != null) && (mHilinkDeviceEntity.getDeviceInfo() != null)) {
            DeviceInfoEntity deviceInfoEntity = mHilinkDeviceEntity.getDeviceInfo();

            // Get mac/sn
            if (!TextUtils.isEmpty(deviceInfoEntity.getMac()) && BleJsUtils.isValidMac(deviceInfoEntity.getMac())) {
                identify = deviceInfoEntity.getMac();
            } else {
                identify = deviceInfoEntity.getSn();
            }
            deviceModel = deviceInfoEntity.getModel();
            productId = deviceInfoEntity.getProductId();
        }

        BiReporter.reportSingleDevBiInfo(biPointId, map, identify, deviceModel, productId);
    }

    @Override
    @JavascriptInterface
    public int requestConnectionPriority(int priority) {
        // Without a manager the page gets 90001.
        if (mBleManager != null) {
            return mBleManager.requestConnectionPriority(priority);
        }
        return 90001;
    }

    @TargetApi(21)
    @Override
    @JavascriptInterface
    public boolean requestMtu(int mtu) {
        if (mBleManager != null) {
            return mBleManager.requestMtu(mtu);
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void requestThirdPartConfig(String paramJson, final String resultCallback) {
        // Parameters that do not parse end the call with no reply. The URL is the domain followed
        // by the path.
        YaoKongYunConfigEntity param = JsonUtil3.parseObject(paramJson, YaoKongYunConfigEntity.class);
        if (param == null) {
            return;
        }
        StringBuilder builder = new StringBuilder(16);
        String path = param.getPath();
        builder.append(param.getDomain());
        builder.append(path);
        // Only GET and POST are handled, compared case-sensitively; any other method sends nothing
        // and gets no reply.
        if (TextUtils.equals(param.getMethod(), "GET")) {
            getHttpBuild(param, builder, resultCallback);
        } else if (TextUtils.equals(param.getMethod(), "POST")) {
            String serviceType = EMPTY_STRING;
            // The service type sent with the POST is chosen by the path's ending; a path matching
            // none of the four endings is posted with an empty type.
            if (path.endsWith("GetCityStation")) {
                serviceType = "airburg_GetCityStation";
            } else if (path.endsWith("GetCityStationPm25")) {
                serviceType = "airburg_GetCityStationPm25";
            } else if (path.endsWith("Get7DaysPm25")) {
                serviceType = "airburg_Get7DaysPm25";
            } else if (path.endsWith("ota-query-service")) {
                serviceType = "reportSiemensDeviceData";
            }
            HttpRequestManager.getInstance().post(builder.toString(), param.getParam(),
                new MyResponseCallback(resultCallback), serviceType);
        }
    }

    private void getHttpBuild(YaoKongYunConfigEntity param, StringBuilder builder, String resultCallback) {
        if (param == null) {
            return;
        }
        // The parameter text is parsed into a JSON object; null means nothing is requested and the
        // page gets no reply.
        JSONObject jsonObject = CloudConfigManager.INSTANCE.parseParam(param.getParam());
        if (jsonObject == null) {
            AppLogger.warn(true, BleJsManager.TAG,
                    new Object[]{"requestThirdPartConfig jsonData is null"});
            return;
        }
        Iterator iterator = jsonObject.keySet().iterator();
        String key = "";
        String value = "";
        boolean last = false;
        int current = 0;
        // Pairs are appended after a "?" in key-set order, and every pair but the last gets the
        // "&" delimiter. Example: {a:1, b:2} yields domain+path+"?a=1&b=2". An empty object adds
        // no "?" and requests the bare URL.
        final int dataSize = jsonObject.size();
        if (dataSize > 0) {
            builder.append("?");
            while (iterator.hasNext()) {
                current++;
                last = current >= dataSize;
                key = (String) iterator.next();
                value = jsonObject.getString(key);
                if (last) {
                    SharedHelpers.append(builder, key, "=", value);
                } else {
                    SharedHelpers.appendWithDelimiter(builder, key, "=", value, "&");
                }
            }
        }
        HttpRequestManager.getInstance().get(builder.toString(), new MyResponseCallback(resultCallback));
    }

    public class MyResponseCallback implements NetworkRequestCallback {
        public String mJsCallback;

        public MyResponseCallback(String jsCallback) {
            this.mJsCallback = jsCallback;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object responseObject) {
            // Only HTTP 200 with a String body is forwarded; any other success leaves the page
            // without a reply.
            if (statusCode == 200 && (responseObject instanceof String)) {
                String response = responseObject.toString();
                setDevStatisticDataBack(response, mJsCallback);
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Object responseObject) {
            // A null body on failure also leaves the page without a reply; otherwise a status of 0
            // is reported as -2.
            if (responseObject != null) {
                final String errStr = responseObject.toString();
                final int errorCode = statusCode == REQUEST_FAIL_CODE ? -2 : statusCode;
                String errCodeStr = toErrCodeStr(errorCode, errStr);
                setDevStatisticDataBack(errCodeStr, mJsCallback);
            }
        }
    }

    /**
     * reset
     */
    public void reset(Context context) {
        // Clears the JS listeners held by all three callbacks, then resets the manager.
        if (mScanCallback != null) {
            mScanCallback.removeAllJsScanListener();
        }
        if (mGattCallback != null) {
            mGattCallback.removeAllJsScanListener();
        }
        if (mAdapterChangeCallback != null) {
            mAdapterChangeCallback.removeAllListener();
        }

        mBleManager.reset(context);
        NearbyAdapter.a();
    }

    @Override
    @JavascriptInterface
    public void saveHealthData(String jsonData, String callbackName) {
        JSONObject jsonObj = JsonUtil3.toJsonObject(jsonData);
        if (jsonObj == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        BleJsUtils.saveHealthData(jsonObj, BleJsUtils.getDataCollectorEntity(jsonObj, mDeviceInfo, mContext),
            callbackName, mWebView, mContext);
    }

    @Override
    @JavascriptInterface
    public void saveMultipleHealthData(String jsonData, String callbackName) {
        JSONObject jsonObj = JsonUtil3.toJsonObject(jsonData);
        if (jsonObj == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        BleJsUtils.saveMultipleHealthData(jsonObj, BleJsUtils.getDataCollectorEntity(jsonObj, mDeviceInfo, mContext),
            callbackName, mWebView, mContext);
    }

    /**
     * 设置当前已注册的设备
     *
     * @param deviceEntity 设备实体
     */
    public void setCurrentRegisteredDevice(@NonNull AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return;
        }
        // Nothing changes unless the entity has device info with an SN. The SN, upper-cased,
        // becomes the device id the page sees, and the product id follows the entity.
        if (deviceEntity.getDeviceInfo() != null && deviceEntity.getDeviceInfo().getSn() != null) {
            JsBleRegisteredDeviceInfo registeredInfo = new JsBleRegisteredDeviceInfo();
            registeredInfo.setHilinkDevId(deviceEntity.getDeviceId());
            registeredInfo.setDeviceId(deviceEntity.getDeviceInfo().getSn().toUpperCase(Locale.ENGLISH));
            registeredInfo.setRole(deviceEntity.getRole());

            registeredInfo.setHilinkDeviceEntity(deviceEntity);
            mDeviceInfo = registeredInfo;
            // 产品Id
            mProdId = deviceEntity.getDeviceInfo().getProductId();
        }
    }

    /**
     * setCurrentUnregisteredDevice
     *
     * @param modelId    产品Id
     * @param deviceInfo 未注册设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void setCurrentUnregisteredDevice(String modelId, AddBleDeviceInfo deviceInfo) {
        // The product id is stored even when no device info is given.
        mProdId = modelId;
        if (deviceInfo != null) {
            mSubProductId = deviceInfo.getSubProductId();
            mJsDevice = new JsBleDevice();
            mJsDevice.setLocalName(deviceInfo.getLocalName());
            SecurityHelper.maskSensitive(deviceInfo.getDeviceId());
            mJsDevice.setDeviceId(deviceInfo.getDeviceId());
            mJsDevice.setRssi(deviceInfo.getRssi());
            // Advertised service UUID strings become ParcelUuid objects; a null or empty array
            // yields null.
            ParcelUuid[] parcelUuids = getParcelUuid(deviceInfo.getAdvertiseServiceUuids());
            mJsDevice.setAdvertiseServiceUuids(parcelUuids);

            if (deviceInfo.getAdvertiseDatas() != null) {
                SecurityHelper.toUpperHex(deviceInfo.getAdvertiseDatas());
                // Advertise data reaches the page as an upper-case hex string.
                mJsDevice.setAdvertiseData(SecurityHelper.toUpperHex(deviceInfo.getAdvertiseDatas()));
            }
        }
    }

    /**
     * 售后服务页面所需的设备信息
     */
    @JavascriptInterface
    public String intoAfterSalesService() {
        // Without mHilinkDeviceEntity or its device info, the page gets an empty string.
        if (null == mHilinkDeviceEntity) {
            return EMPTY_STRING;
        }
        DeviceInfoEntity deviceInfo = mHilinkDeviceEntity.getDeviceInfo();
        if (null == deviceInfo) {
            return EMPTY_STRING;
        }
        String iconType = ONLINE_ICON;
        // Products in PHOENIX_PRODUCT_LIST use their main stereo icon name when one exists; all
        // others use iconB.
        if (ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(deviceInfo.getProductId())) {
            String mainStereoIconName = DeviceUriCommUtils.getMainStereoIconName(mHilinkDeviceEntity.getDeviceId());
            if (!TextUtils.isEmpty(mainStereoIconName)) {
                iconType = mainStereoIconName;
            }
        }
        String devicePic = DeviceUriCommUtils.getDeviceIcon(deviceInfo.getProductId(), mHilinkDeviceEntity.getDeviceId(),
            iconType);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productName", mHilinkDeviceEntity.getDeviceName());
        jsonObject.put("productPic", devicePic);

        jsonObject.put("userId", DataBaseApi.getInternalStorage("last_id"));
        int phoneType;
        // phoneType is "2" for a foldable, "3" for a pad and "1" otherwise; the foldable test
        // comes first, so a device that passes both counts as foldable.
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            phoneType = 2;
        } else if (DeviceLayoutUtils.isPadDevice()) {
            phoneType = 3;
        } else {
            phoneType = 1;
        }
        jsonObject.put("phoneType", Integer.toString(phoneType));

        jsonObject.put("deviceSn", deviceInfo.getSn());
        MainHelpEntity deviceListTable = DeviceHelper.getMainHelpEntity(deviceInfo.getProductId());
        // sku is included only when a device-list entry exists for the product.
        if (deviceListTable != null) {
            jsonObject.put("sku", deviceListTable.getSku());
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public boolean isDarkMode() {
        boolean isDarkMode = DarkModeUtils2.isDarkMode2();
        AppLogger.info(true, TAG, new Object[]{"isDarkMode = ", isDarkMode});
        return isDarkMode;
    }

    @Override
    @JavascriptInterface
    @TargetApi(21)
    public boolean isEmuiTen() {
        return SystemUtil.isEmuiTen();
    }

    public boolean isLocationSwitchEnable() {
        // A context that is not an Activity reports the switch as off, which makes
        // startBluetoothDevicesDiscovery return -1.
        if (!(mContext instanceof Activity)) {
            return false;
        }
        Object service = mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return false;
        }
        boolean locationFlag = BleJsUtils.isLocationSwitchOn(mContext, (LocationManager) service);
        if (!locationFlag) {
            // While the dialog is already showing, no second one is built.
            if (mDialog != null && mDialog.isShowing()) {
                return false;
            }
            String messageText = mContext.getResources().getString(R.string.open_location_setting_dialog_msg);
            final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.style = CustomDialog.Style.BLE_DIALOG;
            builder.canceledOnTouchOutside = false;
            builder.message = messageText;
            // Cancel closes the dialog and finishes the hosting activity; the positive button
            // opens the location settings screen.
            builder.setNegativeButton(R.string.IDS_device_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissCustomDialog();
                    ((Activity) mContext).finish();
                }
            });
            builder.setPositiveButton(R.string.add_device_open_location_setting,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BleJsUtils.jumpToSettingLocationActivity((Activity) mContext);
                    }
                });
            // The dialog is created and shown on the main looper because JavaScript interface
            // calls arrive on a WebView background thread. The method returns false without
            // waiting for the user.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog = builder.create();
                    mDialog.show();
                }
            });
        }
        return locationFlag;
    }

    @Override
    @JavascriptInterface
    public void setEnableIndication(boolean enable) {
        if (mBleManager != null) {
            mBleManager.setEnableIndication(enable);
        }
    }

    private void dismissCustomDialog() {
        // Clearing mDialog lets isLocationSwitchEnable show a new dialog later.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setDeviceHandler(WeakHandler<Activity> handler) {
        mDeviceHandler = handler;
    }

    public void setHilinkDeviceEntity(AiLifeDeviceEntity hilinkDeviceEntity) {
        if (hilinkDeviceEntity == null) {
            return;
        }
        // Entities without device info are ignored. The entity passed in is kept by reference, and
        // its own name is rewritten through DeviceNameHelper for the product.
        if (hilinkDeviceEntity.getDeviceInfo() != null) {
            mProdId = hilinkDeviceEntity.getDeviceInfo().getProductId();
            mHilinkDeviceEntity = hilinkDeviceEntity;
            mHilinkDeviceEntity.setDeviceName(
                DeviceNameHelper.getDeviceName(mProdId, hilinkDeviceEntity.getDeviceName()));
        }
    }

    /**
     * setRequestedOrientation
     *
     * @param isSetRequest isSetRequest
     */
    @JavascriptInterface
    public void setRequestedOrientation(boolean isSetRequest) {
        SystemUtil.setRequestedOrientation(isSetRequest, mContext);
    }

    /**
     * setSettingButtonVisible
     *
     * @param isVisible isVisible
     */
    @JavascriptInterface
    public void setSettingButtonVisible(boolean isVisible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSettingButtonVisible", isVisible);
        EventBus.dispatch(new EventBus.Event2("ble_setting_button_visible", bundle));
    }

    @Override
    @JavascriptInterface
    public int setStorageSync(String key, String value) {
        // A null value is refused with 90001.
        if (value == null) {
            return 90001;
        }

        // Size is the value's character count. Example: with 10,485,000 already stored for this
        // user and product, an 800-character value makes 10,485,800, above 10,485,760, so 90003 is
        // returned and nothing is written.
        long size = value.length();
        if (!isFull(size)) {
            BleDataTable table = new BleDataTable();
            table.setHwUserId(mUserId);
            table.setProductId(mProdId);
            table.setKey(key);
            table.setSize(size);
            table.setValue(value);
            // An existing key is updated in place and a new key is inserted; a positive result
            // gives 0, anything else 90001.
            long flag = mBleDataManager.isExist(table) ? mBleDataManager.update(table) : mBleDataManager.insert(table);
            if (flag > 0L) {
                return 0;
            } else {
                return 90001;
            }
        } else {
            return 90003;
        }
    }

    @JavascriptInterface
    public void setTitleNameVisible(boolean isVisible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTitleNameVisible", isVisible);
        EventBus.dispatch(
            new EventBus.Event2("ble_device_native_title_bar_name_is_visible", bundle));
    }

    @JavascriptInterface
    public void setTitleVisible(boolean isVisible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTitleVisible", isVisible);
        EventBus.dispatch(new EventBus.Event2("ble_device_native_title_bar_is_visible", bundle));
    }

    private void setDevStatisticDataBack(String result, String resultCallback) {
        // Wraps an already formed result string, either success data or an error-code string, in a
        // call to the page's callback.
        DevStatisticsDataBuilder builder = new DevStatisticsDataBuilder(mWebView);
        builder.setNativeInfo(result);
        builder.setJsCallbackFuncName(resultCallback);
        String jsCallBackFunRet = builder.getJsFuncDataUrl();
        builder.loadJsFunc(jsCallBackFunRet);
    }

    @Override
    @JavascriptInterface
    public int startBluetoothDevicesDiscovery(String[] discoveryUuidArray, boolean isAuto, int discoveryTime) {
        // 是否打开位置开关
        if (!isLocationSwitchEnable()) {
            return -1;
        }
        // From API level M the runtime location permission is checked. Without it the request is
        // saved, permission is asked for and -1 is returned; startBluetoothDevicesDiscoveryAgain
        // can replay the saved request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppPermissionManager.getInstance().hasLocationPermission()) {
            saveDiscovery(discoveryUuidArray, isAuto, discoveryTime);
            requestLocationPermission();
            return -1;
        }

        if (mScanCallback != null) {
            // Scan results are collected again, and repeat reports of one device are allowed when
            // isAuto is true.
            mScanCallback.enableAddScanResults();
            mScanCallback.setAllowDuplicatesKey(isAuto);
        }

        // The manager's status for the scan goes straight back to the page.
        return mBleManager.startBluetoothDevicesDiscovery(mContext, discoveryUuidArray, discoveryTime);
    }

    private void saveDiscovery(String[] uuids, boolean isAuto, int discoveryTime) {
        mDiscoveryUuidArray = uuids;
        mIsDiscoveryAuto = isAuto;
        mDiscoveryTime = discoveryTime;
    }

    private void requestLocationPermission() {
        // Permissions are requested from the activity with request code 1000; a context that is
        // not an Activity cannot request, and nothing happens.
        if (!(mContext instanceof Activity)) {
            return;
        }
        ((Activity) mContext).requestPermissions(new String[] {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        }, 1000);
    }

    public void startBluetoothDevicesDiscoveryAgain() {
        // Replays the last saved arguments, which pass through the location and permission checks
        // again.
        startBluetoothDevicesDiscovery(mDiscoveryUuidArray, mIsDiscoveryAuto, mDiscoveryTime);
    }

    @Override
    @JavascriptInterface
    public int stopBluetoothDevicesDiscovery() {
        // Stored results and device-found listeners are cleared before the scan stops.
        if (mScanCallback != null) {
            mScanCallback.clearScanResults();
            mScanCallback.removeAllJsScanListener();
        }
        return mBleManager.stopBluetoothDevicesDiscovery(mContext);
    }

    @JavascriptInterface
    public void subscribeBleEvent(String deviceClientId, String productId, String resultCallback) {
        BleJsUtils.subscribeBleEvent(this, deviceClientId, productId, resultCallback);
    }

    /**
     * switchLightStrap
     *
     * @param status 灯带状态
     * @param resultCallback 结果回调
     */
    @JavascriptInterface
    public void switchLightStrap(final int status, final String resultCallback) {
        // The work runs on the thread pool, and the reply goes back through loadUrl.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                LightStrapManager.INSTANCE.bindService(new BaseResultCallback() {
                    @Override
                    public void onResult(int resultCode, String resultDesc, Object data) {
                        boolean result = false;
                        // After a successful bind the current status is read; it stays -1 if the
                        // service is not bound or the read fails.
                        if (resultCode == 0) {
                            LightStrapManager manager = LightStrapManager.INSTANCE;
                            int lightStrapStatus = -1;
                            if (!manager.isServiceBound()) {
                                AppLogger.info(true, "x92", new Object[]{"getLightStrapStatus, service not bind"});
                            } else {
                                try {
                                    lightStrapStatus = manager.mService.getLightStrapStatus();
                                } catch (RemoteException exception) {
                                    AppLogger.error(true, "x92", new Object[]{"getLightStrapStatus meet exception"});
                                }
                            }
                            // The switch is attempted only when the strap reports status 2;
                            // otherwise result stays false and the page gets "0".
                            if (lightStrapStatus == LIGHT_STRAP_ON) {
                                if (!manager.isServiceBound()) {
                                    AppLogger.info(true, "x92", new Object[]{"switchLightStrap, service not bind"});
                                } else {
                                    try {
                                        result = manager.mService.switchLightStrap(status);
                                    } catch (RemoteException exception) {
                                        AppLogger.error(true, "x92", new Object[]{"switchLightStrap meet exception"});
                                    }
                                }
                            }
                            // 解绑灯带服务
                            Context context = AppContextHelper.getAppContext();
                            // After each successful bind the service is unbound and its reference
                            // cleared, whatever the status. A failed bind skips this and reports
                            // "0".
                            if (context != null) {
                                context.unbindService(manager.mConnection);
                                manager.mService = null;
                            }
                        }
                        String jsRef = getLoadUrl(resultCallback, result ? LIGHT_STRAP_SET_OK : LIGHT_STRAP_SET_FAIL);
                        loadUrl(jsRef);
                    }
                });
            }
        });
    }

    public String toErrCodeStr(int errCode, String responseString) {
        // Error-code strings are built under the key "errcode" and carry the given response text.
        return BleJsUtils.toErrCodeStr(errCode, "errcode", responseString);
    }

    @JavascriptInterface
    public void unSubscribeBleEvent(String deviceClientId, String productId, String resultCallback) {
        BleJsUtils.unSubscribeBleEvent(this, deviceClientId, productId, resultCallback);
    }

    /**
     * upDataUpgradeInfo
     *
     * @param jsCallbackFunName jsCallbackFunName
     * @param result            result
     */
    public void upDataUpgradeInfo(String jsCallbackFunName, boolean result) {
        JsBleBaseBuilder builder = new JsBleBaseBuilder(mWebView);
        JsBleUpgradeInfo upgradeInfo = new JsBleUpgradeInfo();

        // On success the page receives the key under which the file's hex is stored:
        // sha256OfHexString of mUserId followed by mProdId, the same key storageValueInDb writes,
        // so getStorageSync with it returns the file data. Failure gives 90011.
        if (result) {
            upgradeInfo.setFileKey(SecurityHelper.sha256OfHexString(mUserId + mProdId));
            upgradeInfo.setErrCode(0);
        } else {
            upgradeInfo.setErrCode(90011);
        }

        builder.setNativeInfo(upgradeInfo);
        builder.setJsCallbackFuncName(jsCallbackFunName);
        String jsCallBackFunRet = builder.getJsFuncDataUrl();
        builder.loadJsFunc(jsCallBackFunRet);
    }

    @JavascriptInterface
    public void updateDeviceBaseInfo(String deviceClientId, String jsonString, final String resultCallback) {
        // The JSON is parsed straight into the entity and passed on; the cloud result code goes
        // back to the page.
        final DeviceBaseInfoEntity deviceBaseInfo = JsonUtil3.parseObject(jsonString, DeviceBaseInfoEntity.class);
        AiLifeDeviceApi.updateDeviceBaseInfo(deviceClientId, deviceBaseInfo, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"updateDeviceBaseInfo() errorCode = ", resultCode});
                commErrCode(resultCode, resultCallback);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void updateRule(String jsonString, final String resultCallback) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, new Object[]{" updateRule() jsonString or resultCallback is empty"});
            return;
        }

        RuleInfoEntity ruleInfoEntity = DeviceSyncManager2.parseRule(jsonString);
        if (ruleInfoEntity == null) {
            commErrCode(12, resultCallback);
            return;
        }
        ruleInfoEntity.setAuthor(DeviceHelper.getHomeIdFor(getCurrentDeviceId("0")));
        DeviceController.getInstance().updateRule(ruleInfoEntity, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                AppLogger.info(true, TAG, new Object[]{"updateRule() errorCode = ", resultCode});
                commErrCode(resultCode, resultCallback);
            }
        });
    }

    /**
     * writeBLECharacteristicValue
     *
     * @param deviceId     deviceId
     * @param serviceId    serviceId
     * @param uuid         uuid
     * @param materialData materialData
     * @param resultCallback resultCallback
     * @return whether or not in setCharacteristic succeeded.
     */
    @Override
    @JavascriptInterface
    public int writeBLECharacteristicValue(String deviceId, String serviceId, String uuid, String materialData,
        String resultCallback) {
        try {
            // The fixed 100 ms pause blocks the calling JavaScript bridge thread before every
            // write, which spaces out back-to-back writes from the page.
            Thread.sleep(SLEEP_DEFAULT);
        } catch (InterruptedException iex) {
            AppLogger.error(true, TAG, new Object[]{"InterruptedException"});
        }
        BluetoothGattCharacteristic gattCharac = mBleManager.getGattCharacteristic(serviceId, uuid);
        if (gattCharac == null) {
            gattCharac = new BluetoothGattCharacteristic(ParcelUuid.fromString(uuid).getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        }
        // The page's hex string is decoded into the characteristic value for the local route; the
        // proxy route sends the hex string itself.
        gattCharac.setValue(SecurityHelper.hexStringToBytes(materialData));
        if (mGattCallback != null) {
            // A write listener tagged with the UUID is added for the page's callback before the
            // write goes out.
            JsWriteCharacteristicBuilder changeBuilder = new JsWriteCharacteristicBuilder(mWebView);
            changeBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(changeBuilder);
            changeBuilder.setBinderCallback(mGattCallback);
            changeBuilder.setUuid(gattCharac.getUuid().toString());
        }

        boolean ret = false;
        // Routing matches readBLECharacteristicValue: the proxy route sets ret true once the
        // request is handed over, and the local route uses the manager's result.
        if (null != mHilinkDeviceEntity) {
            if (getBluetoothConnectionStatus(mHilinkDeviceEntity.getDeviceId()) == BLE_STATUS_CONNECTED) {
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy != null) {
                    proxy.writeBleCharacteristicValue(deviceId, serviceId, uuid, materialData);
                    ret = true;
                }
            } else {
                ret = mBleManager.writeCharacteristic(mContext, gattCharac);
            }
        } else {
            ret = mBleManager.writeCharacteristic(mContext, gattCharac);
        }
        if (ret) {
            return 0;
        } else {
            return 90001;
        }
    }

    /**
     * writeBLECharacteristicValueIsDelayTime
     *
     * @param delayTime      delayTime
     * @param deviceId       deviceId
     * @param serviceId      serviceId
     * @param uuid           uuid
     * @param materialData   materialData
     * @param resultCallback resultCallback
     * @return Whether it has been sent successfully
     */
    @JavascriptInterface
    public int writeBLECharacteristicValueIsDelayTime(int delayTime, String deviceId, String serviceId, String uuid,
        String materialData, String resultCallback) {
        // Any null argument is refused with 90001 before any pause or write.
        if (deviceId == null || serviceId == null || uuid == null || resultCallback == null
            || materialData == null) {
            return 90001;
        }
        // The delay's absolute value is used, and only 1 to 200 ms is honoured: -50 sleeps 50 ms,
        // while 0 or 500 skip the pause.
        int intDelayTime = Math.abs(delayTime);
        if (intDelayTime >= SLEEP_MIN && intDelayTime <= SLEEP_MAX) {
            try {
                Thread.sleep(intDelayTime);
            } catch (InterruptedException iex) {
                AppLogger.error(true, TAG, new Object[]{"InterruptedException"});
            }
        }
        BluetoothGattCharacteristic gattCharac = mBleManager.getGattCharacteristic(serviceId, uuid);

        if (gattCharac == null) {
            gattCharac = new BluetoothGattCharacteristic(ParcelUuid.fromString(uuid).getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        }
        gattCharac.setValue(SecurityHelper.hexStringToBytes(materialData));
        if (mGattCallback != null) {
            JsWriteCharacteristicBuilder changeBuilder = new JsWriteCharacteristicBuilder(mWebView);
            changeBuilder.setJsCallbackFuncName(resultCallback);
            mGattCallback.addJsGattListener(changeBuilder);
            changeBuilder.setBinderCallback(mGattCallback);
            changeBuilder.setUuid(gattCharac.getUuid().toString());
        }

        // Unlike writeBLECharacteristicValue, this always writes through the local manager, never
        // the proxy.
        boolean isSent = mBleManager.writeCharacteristic(mContext, gattCharac);
        if (isSent) {
            return 0;
        } else {
            return 90001;
        }
    }

    private void getDeviceInfoSuccess(String deviceInfoJson, String resultCallback) {
        String jsRef = getLoadUrl(resultCallback, deviceInfoJson);
        // An empty result is sent unchanged.
        if (TextUtils.isEmpty(deviceInfoJson)) {
            loadUrl(jsRef);
            return;
        }

        // Single quotes are escaped with a backslash before the JSON is placed in the JavaScript
        // call. Example: {"n":"Tom's"} becomes {"n":"Tom\'s"}.
        String json = deviceInfoJson.replaceAll("'", "\\\\'");
        String jsonRet = getLoadUrl(resultCallback, json);
        loadUrl(jsonRet);
    }

    private void init(Context context) {
        // The three callback objects are created first so the manager can be wired to them before
        // the broadcast is registered.
        mScanCallback = new JsBleScanCallback();
        mGattCallback = new JsGattCallback();
        mAdapterChangeCallback = new JsBleAdapterChangeCallback();

        mBleManager = new BleBluetoothManager();
        // Set the callback class of APP.
        mBleManager.setBleScanCallback(mScanCallback);
        mBleManager.setBluetoothGattCallback(mGattCallback);
        mBleManager.setAdapterChangeCallback(mAdapterChangeCallback);
        // Register broadcast.
        mBleManager.registerStateChangeBroadcast(context);

        mBleDataManager = new BleDataManager();
        // The user id is read once here; storage and upgrade keys use it for the life of this
        // object.
        mUserId = DataBaseApi.getInternalStorage("last_id");
        mBleManager.setBluetoothA2dp(context);
        // The callback fills mNearbyAdapter; if it is still null after the first call, a second
        // call with the same callback follows.
        NearbyAdapter.a(mContext, mNearbyAdapterCallback);
        if (mNearbyAdapter == null) {
            NearbyAdapter.b(mContext, mNearbyAdapterCallback);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private ParcelUuid[] getParcelUuid(String[] advertiseServiceUuidsStringArray) {
        if (advertiseServiceUuidsStringArray == null || advertiseServiceUuidsStringArray.length == 0) {
            return null;
        }
        int length = advertiseServiceUuidsStringArray.length;
        ParcelUuid[] parcelUuids = new ParcelUuid[length];
        for (int i = 0; i < length; i++) {
            UUID tempUuid = null;
            try {
                // UUID.fromString throws IllegalArgumentException for a malformed string, and the
                // error is logged.
                tempUuid = UUID.fromString(advertiseServiceUuidsStringArray[i]);
            } catch (IllegalArgumentException iaex) {
                AppLogger.error(true, TAG, new Object[]{"getParcelUuid exception"});
            }
            parcelUuids[i] = new ParcelUuid(tempUuid);
        }
        return parcelUuids;
    }

    private boolean isFull(long size) {
        // Compares the stored total for this user and product, plus the new size, with the
        // 10485760 limit; a sum exactly at the limit is still accepted.
        long addSize = mBleDataManager.getTotalSize(mUserId, mProdId) + size - MAX_FILE_SIZE;
        return addSize > 0;
    }

    private long storageValueInDb(@NonNull String fileKeyTemp) {
        // There is one key per user and product, so a new download replaces the previous file
        // data. The size is the hex string's length, and -1 from insert or update marks failure.
        String key = SecurityHelper.sha256OfHexString(mUserId + mProdId);
        long size = fileKeyTemp.length();

        long flag = -1L;
        BleDataTable table = mBleDataManager.get(mUserId, mProdId, key);
        if (table == null) {
            table = new BleDataTable();
            table.setHwUserId(mUserId);
            table.setProductId(mProdId);
            table.setKey(key);
            table.setSize(size);
            table.setValue(fileKeyTemp);
            flag = mBleDataManager.insert(table);
        } else {
            table.setSize(size);
            table.setValue(fileKeyTemp);
            flag = mBleDataManager.update(table);
        }

        return flag;
    }

    /**
     * 蓝牙注册回调接口
     */
    public interface RegisterBleDeviceCallback {
        /**
         * showRegisterBleResult
         *
         * @param deviceId   设备Id
         * @param productId  产品Id
         * @param resultCode registerBleDevice 配网结果
         */
        void showRegisterBleResult(String deviceId, String productId, int resultCode);
    }

    private void registerCallback(String deviceId, int code) {
        // Without a native listener the outcome reaches only the page.
        if (mBleRegisterDeviceCallback != null) {
            mBleRegisterDeviceCallback.showRegisterBleResult(deviceId, mProdId, code);
        }
    }

    private void registerDevice(final String deviceId, final BleDeviceRegister registeredDevice,
        final String resultCallback) {
        // Without a current home the page gets 90005 at once, before the proxy is checked. Without
        // a proxy nothing is reported to the page or to the native listener.
        String curHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(curHomeId)) {
            JsBleRegisteredDeviceInfo info = new JsBleRegisteredDeviceInfo();
            reportRegisterResult(info, 90005, resultCallback);
            return;
        }
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            return;
        }

        BaseCallback<BleDeviceRegisterCallbackEntity> callback =
            new BaseCallback<BleDeviceRegisterCallbackEntity>() {
                @Override
                public void onResult(int errorCode, String message, BleDeviceRegisterCallbackEntity data) {
                    AppLogger.info(true, BleJsManager.TAG, new Object[]{" errorCode ", errorCode});
                    // A non-zero code and a null success payload both take the failure path.
                    if (errorCode != 0) {
                        onRequestFailure();
                    } else {
                        onRequestSuccess(data);
                    }
                }

                private void onRequestSuccess(BleDeviceRegisterCallbackEntity data) {
                    if (data == null) {
                        AppLogger.warn(true, BleJsManager.TAG, new Object[]{"fail response"});
                        onRequestFailure();
                        return;
                    }
                    // The native listener hears of the new cloud device id first, then a cloud
                    // device refresh is requested, then the page is told.
                    registerCallback(data.getDeviceId(), 0);

                    if (mDeviceInfo == null) {
                        mDeviceInfo = new JsBleRegisteredDeviceInfo();
                    }

                    mDeviceInfo.setHilinkDevId(data.getDeviceId());

                    EventBus.Event2 getDevicesFromCloud = new EventBus.Event2("get_devices_from_cloud");
                    EventBus.dispatch(getDevicesFromCloud);

                    // The id reported to the page is the SN the page sent, while the HiLink id is
                    // the cloud's.
                    mDeviceInfo.setDeviceId(deviceId);
                    reportRegisterResult(mDeviceInfo, 0, resultCallback);
                }

                private void onRequestFailure() {
                    registerCallback(EMPTY_STRING, 90005);
                    // For products where ProductUtils.isHiCarRegisterDevice is true, the register
                    // body is kept locally even though the cloud call failed.
                    boolean isHiCarReg = ProductUtils.isHiCarRegisterDevice(mProdId);
                    if (isHiCarReg) {
                        HiCarDeviceInfoManager.getInstance().saveLocalDeviceInfo(registeredDevice);
                    }
                    JsBleRegisteredDeviceInfo info = new JsBleRegisteredDeviceInfo();
                    reportRegisterResult(info, 90005, resultCallback);
                }
            };
        // The register body becomes a device entity for the current home and is sent in one
        // request through the proxy.
        proxy.oneKeyRegisterDevice(LocalStateManager.buildBleDeviceEntity(registeredDevice, curHomeId, ""), callback);
    }

    private void reportRegisterResult(JsBleRegisteredDeviceInfo info, int errCode, String resultCallback) {
        JsBleBaseBuilder builder = new JsBleBaseBuilder(mWebView);
        // The error code is set on the info object passed in, so on success it is written into
        // mDeviceInfo itself.
        info.setErrCode(errCode);
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName(resultCallback);
        String jsCallBackFunRet = builder.getJsFuncDataUrl();
        builder.loadJsFunc(jsCallBackFunRet);
    }

    /**
     * Only done and error take action; the other download states are ignored.
     */
    public class MyDownloadListener implements DownloadStateListener {
        public ApkFileHelper mDownloadClient;

        public String mFileName;

        public String mCallback;

        public MyDownloadListener(@NonNull ApkFileHelper downloadClient, @NonNull String fileName,
            @NonNull String callback) {
            mDownloadClient = downloadClient;
            mFileName = fileName;
            mCallback = callback;
        }

        @Override
        public void done(DownloadData data) {
            downloadFileDone(mDownloadClient, data, mFileName, mCallback);
        }

        @Override
        public void error(DownloadData data, String error) {
            AppLogger.error(true, TAG, new Object[]{"download error"});
            // On error the partial file is deleted and the page is told the upgrade file failed,
            // with code 90011.
            mDownloadClient.deleteFile(mFileName, mDownloadClient.mDownloadPath);
            upDataUpgradeInfo(mCallback, false);
        }

        @Override
        public void init(DownloadData data) {
        }

        @Override
        public void pause(DownloadData data) {
        }

        @Override
        public void progress(DownloadData data, float progerss, long writePosition, long readPosition) {
        }

        @Override
        public void repeat(DownloadData data) {
        }

        public void restart(DownloadData data) {
        }

        @Override
        public void start(DownloadData data) {
        }

        public void stop(DownloadData data) {
        }
    }
}
