/*
 * Static helpers that connect a WebView-hosted H5 page to native BLE, device-management, account
 * and health-data services. Each public entry point checks its inputs and calls a native service:
 * the AiLifeProxy in AppContextHelper, DeviceController, CloudApi, RestfulService or
 * DataCollectorManager. It then answers through getLoadUrl, which builds a javascript: URL calling
 * the page's named callback with one escaped JSON or text argument. Answers are loaded either by a
 * BleJsManager's own loadUrl or by the static loadUrl, which acts only on an Activity context and
 * switches to its UI thread. Error payloads come from toErrCodeStr, usually through commErrCode,
 * and every BLE proxy failure is reported as -1. Health calls check the cloud bind status first,
 * then DataCollectorManager configuration, and only then send a request; SubscribeBleEventCallback
 * keeps the manager and callback name so later BLE events reach the same JS function.
 */
package com.huawei.smarthome.ble.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.JsonUtils;
import cafebabe.ProductVersionParser;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.JsonUtil3;
import cafebabe.DeviceController;
import cafebabe.DeviceNameHelper;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.CloudApi;
import cafebabe.SecurityHelper;
import cafebabe.RestfulService;
import cafebabe.CloudServiceControl;
import cafebabe.StringUtils2;
import cafebabe.DeviceGroupChecker;
import cafebabe.NetworkRequestCallback;
import cafebabe.CloudConfigManager;
import cafebabe.AppContextHelper;
import cafebabe.MemberConverter;
import cafebabe.HmsLiteSignInHelper;
import cafebabe.DataCollectorManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.AuthInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.ble.jscallback.JsBleScanCallback;
import com.huawei.smarthome.ble.jsentity.BaseJsCommonDataEntity;
import com.huawei.smarthome.ble.jsentity.JsAdapterStateBuilder;
import com.huawei.smarthome.ble.jsentity.JsAdapterStateInfo;
import com.huawei.smarthome.ble.jsentity.JsBleDevice;
import com.huawei.smarthome.ble.jsentity.JsBleDevicesBuilder;
import com.huawei.smarthome.ble.jsentity.JsBleDevicesInfo;
import com.huawei.smarthome.ble.jsentity.JsBleRegisteredDeviceInfo;
import com.huawei.smarthome.ble.manager.BleBluetoothManager;
import com.huawei.smarthome.ble.manager.BleJsManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.healthkit.AppInfo;
import com.huawei.smarthome.common.entity.entity.healthkit.BasicInfo;
import com.huawei.smarthome.common.entity.entity.healthkit.CollectorDataType;
import com.huawei.smarthome.common.entity.entity.healthkit.DataCollectorEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.DeviceInfo;
import com.huawei.smarthome.common.entity.entity.healthkit.GetUserInfoRequestEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.Field;
import com.huawei.smarthome.common.entity.entity.healthkit.HealthKitConfigEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SampleDataEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SamplePointEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SamplePointValueEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SearchDataEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.UserHealthInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenResponseEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetUserInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetUserInfoResponseEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Js的Ble工具类
 */
public class BleJsUtils
{
    /**
     * 请求地址权限码
     */
    public static final int REQUEST_LOCATION_PERMISSION_CODE = 1000;

    /**
     * TYPE_BLE
     */
    public static final int TYPE_BLE = 3;

    /**
     * 获取用户信息时的profile类型
     */
    public static final int USER_PROFILE_TYPE = 1;

    /**
     * bleServiceName
     */
    public static final String FILED_BLE_SERVICE_NAME = "bleServiceName";

    /**
     * deviceId
     */
    public static final String FIELD_DEVICE_ID = "deviceId";

    /**
     * bleMac
     */
    public static final String FIELD_BLE_MAC = "bleMac";

    /**
     * 上报数据的type
     */
    public static final String FIELD_REPORT_TYPE = "type";

    /**
     * 上报数据Mac字段
     */
    public static final String FIELD_REPORT_MAC = "mac";

    /**
     * 上报数据oldStatus字段
     */
    public static final String FIELD_REPORT_OLD_STATUS = "oldStatus";

    /**
     * 上报数据newStatus字段
     */
    public static final String FIELD_REPORT_NEW_STATUS = "newStatus";

    /**
     * 上报数据content字段
     */
    public static final String FIELD_REPORT_CONTENT = "content";

    /**
     * 上报数据mtu字段
     */
    public static final String FIELD_REPORT_MTU = "mtu";

    /**
     * 上报数据status字段
     */
    public static final String FIELD_REPORT_STATUS = "status";

    /**
     * 上报数据constants.Type.CharacteristicChanged字段
     */
    public static final String BLE_REPORT_CHARACTER_CHANGED = "CharacteristicChanged";

    /**
     * 上报数据constants.Type.CharacteristicRead字段
     */
    public static final String BLE_REPORT_CHARACTER_READ = "CharacteristicRead";

    /**
     * 上报数据constants.Type.CharacteristicWrite字段
     */
    public static final String BLE_REPORT_CHARACTER_WRITE = "CharacteristicWrite";

    /**
     * 上报数据constants.Type.ConnectionStateChange字段
     */
    public static final String BLE_REPORT_CONNECT_STATE_CHANGED = "ConnectionStateChange";

    /**
     * 上报数据constants.Type.MtuChanged字段
     */
    public static final String BLE_REPORT_MTU_CHANGED = "MtuChanged";

    /**
     * 上报数据constants.Type.ServicesDiscovered字段
     */
    public static final String BLE_REPORT_SERVICE_DISCOVERED = "ServicesDiscovered";

    /**
     * protType
     */
    public static final String FIELD_PROT_TYPE = "protType";

    /**
     * customData
     */
    public static final String FIELD_CUSTOM_DATA = "customData";

    /**
     * resultCode
     */
    public static final String RESULT_CODE = "resultCode";

    /**
     * data
     */
    public static final String RESULT_DATA = "data";

    /**
     * 获取健康数据时的数据字段
     */
    public static final String DATA = "data";

    /**
     * responseData
     */
    public static final String RESPONSE_DATA = "responseData";

    /**
     * services
     */
    public static final String SERVICE = "services";

    /**
     * dataMap
     */
    public static final String DATA_MAP = "dataMap";

    /**
     * devName
     */
    public static final String DEVICE_NAME = "devName";

    /**
     * createBond
     */
    public static final String CREATE_BOND = "createBond";

    /**
     * vivo品牌
     */
    public static final String VIVO_DEVICE_BRAND = "vivo";

    /**
     * vivo X9机型
     */
    public static final String VIVO_SYSTEM_MODEL = "vivo X9";

    /**
     * 请求打开定位设置
     */
    public static final int REQUEST_LOCATION_SOURCE_SETTINGS_CODE = 1002;

    /**
     * 获取升级文件数据的key值
     */
    public static final String DEVICE_UPGRADE_INTRODUCTION = "deviceUpgrade";

    /**
     * 读取缓冲区的倍数
     */
    public static final int STREAM_SIZE = 8;

    /**
     * 读取缓冲区的单位大小
     */
    public static final int B_FILE_UNIT = 1024;

    /**
     * 日志标签
     */
    public static final String TAG = "BleJsUtils";

    /**
     * 构造错误码回调URL
     */
    public static String commErrCode(int errCode, String ret, String resultCallback)
    {
        // Only -2 is remapped, to 10; every other code passes through unchanged. Example:
        // commErrCode(-2, "resultCode", "cb") builds {"resultCode":10} through toErrCodeStr, and
        // getLoadUrl then turns it into javascript:cb('...') with each double quote preceded by a
        // backslash. An empty callback name yields an empty string instead of a URL.
        int code = (errCode == -2) ? 10 : errCode;
        return getLoadUrl(resultCallback, toErrCodeStr(code, ret, ""));
    }

    /**
     * 错误码,H5专用
     */
    public static String commErrCodeH5(int errCode, String ret, String resultCallback)
    {
        Message msg = Message.obtain();
        msg.obj = errCode;
        msg.what = 10;

        // Returns the same URL as commErrCode with the same arguments; the caller has to load that
        // string for the page to see anything.
        return commErrCode(errCode, ret, resultCallback);
    }

    /**
     * 拼接JS回调的URL
     */
    public static String getLoadUrl(String resultCallback, String data)
    {
        // Without a callback name there is no function to call, so an empty string is returned;
        // the static loadUrl below treats an empty URL as nothing to load.
        if (TextUtils.isEmpty(resultCallback))
        {
            return "";
        }
        // The payload becomes the single argument of the callback, wrapped in single quotes, so it
        // has to be escaped first; a null payload becomes an empty argument, e.g. getLoadUrl("cb",
        // null) gives javascript:cb('').
        return "javascript:" + resultCallback + "('" + (data == null ? "" : escapeJsString(data)) + "')";
    }

    private static String escapeJsString(String value)
    {
        // The capacity is the input length plus 16 as headroom, because each escape lengthens the
        // output; the builder still grows when more escapes are needed.
        StringBuilder builder = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++)
        {
            char ch = value.charAt(i);
            // Every character that could end the single-quoted literal, break the line or be
            // altered before the script runs is rewritten as a JavaScript escape, and all other
            // characters are copied as they are. Example: the text it's arrives inside the URL as
            // it\'s, and the page's function still receives it's.
            switch (ch)
            {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                // A javascript: URL is percent-decoded before its script runs, so a bare %
                // followed by two hex digits would be turned into another character. Example:
                // 50%41 would arrive as 50A. The \x25 escape keeps a literal percent sign through
                // that decoding.
                case '%':
                    builder.append("\\x25");
                    break;
                // Angle brackets are written as hex escapes so the URL text never contains a
                // literal < or >, for instance inside a closing script tag, while the string value
                // the page receives is unchanged.
                case '<':
                    builder.append("\\x3C");
                    break;
                case '>':
                    builder.append("\\x3E");
                    break;
                case '\u2028':
                case '\u2029':
                    builder.append(String.format(Locale.ROOT, "\\u%04x", (int) ch));
                    break;
                default:
                    if (ch < 0x20)
                    {
                        builder.append(String.format(Locale.ROOT, "\\u%04x", (int) ch));
                    }
                    else
                    {
                        builder.append(ch);
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 判断设备是否为其他家庭共享的设备
     *
     * @param deviceId 设备Id
     * @return 是否共享设备
     */
    public static boolean isSharedDevice(String deviceId)
    {
        // An empty id can never match any stored device, so the database is not queried.
        if (TextUtils.isEmpty(deviceId))
        {
            return false;
        }

        // Both the last user id and the current home id come from local storage; without either
        // there is no key for the member lookup.
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        if (userId == null || homeId == null)
        {
            return false;
        }

        // Member rows are read for this user and the current home, with the third argument fixed
        // at 1; after conversion the members supply the home ids searched below.
        ArrayList<MemberInfoTable> memberInfoTables = MineDataBaseApi.getMemberInfo(userId, homeId, 1);
        if (memberInfoTables == null || memberInfoTables.isEmpty())
        {
            return false;
        }

        List<AiLifeMemberEntity> members = MemberConverter.convertMembers(memberInfoTables);
        if (members == null || members.isEmpty())
        {
            return false;
        }

        for (AiLifeMemberEntity member : members)
        {
            if (member == null)
            {
                continue;
            }

            // Members whose home is the current home, or who have no home id, are skipped, so only
            // devices stored under other homes can make the answer true; a device found in another
            // home counts even if the current home also lists it.
            String sharedHomeId = member.getHomeId();
            if (TextUtils.equals(homeId, sharedHomeId) || sharedHomeId == null)
            {
                continue;
            }

            // Devices are read for the same user but the member's home; the first row whose id
            // equals deviceId ends the whole search with true, and null rows are ignored.
            ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(userId, sharedHomeId);

            if (deviceInfoTables == null || deviceInfoTables.isEmpty())
            {
                continue;
            }
            for (DeviceInfoTable deviceInfo : deviceInfoTables)
            {
                if (deviceInfo == null)
                {
                    continue;
                }

                if (TextUtils.equals(deviceInfo.getDeviceId(), deviceId))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到定位设置页面
     *
     * @param activity 传递过来的实例
     */
    public static void jumpToSettingLocationActivity(Activity activity)
    {
        if (activity == null)
        {
            AppLogger.logError(true, TAG, "jumpToSettingLocation fail activity is null");
            return;
        }

        // Request code 1002 lets the activity's onActivityResult recognise the return from the
        // location settings screen; if no activity handles the intent, the failure is only logged
        // and the caller gets no other signal.
        Intent intent = SharedHelpers.actionIntent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try
        {
            activity.startActivityForResult(intent, REQUEST_LOCATION_SOURCE_SETTINGS_CODE);
        }
        catch (ActivityNotFoundException e)
        {
            AppLogger.logError(true, TAG, "No Activity found to handle Intent");
        }
    }

    /**
     * 跳转到ShareActivity页面
     *
     * @param containerUrl ShareActivity分享页面url
     * @param showUser     是否显示用户信息
     * @param productId    当前设备的id
     */
    public static void jumpToShareActivity(String containerUrl, boolean showUser, String productId)
    {
        // Both the share URL and the product id are required; an empty one is logged and no event
        // is posted.
        if (TextUtils.isEmpty(containerUrl) || TextUtils.isEmpty(productId))
        {
            AppLogger.logError(true, TAG, "jumpToShareActivity fail, url or productId is null");
            return;
        }

        // The intent names no component itself; SharedHelpers.postIntentEvent receives it together
        // with the share activity's class name, and the extras carry the URL, the user flag, the
        // product id and jump_Flag set to jumpFromBle.
        Intent intent = new Intent();
        intent.putExtra("share_web_view_url", containerUrl);
        intent.putExtra("show_user", showUser);
        intent.putExtra("prodid", productId);
        intent.putExtra("jump_Flag", "jumpFromBle");
        SharedHelpers.postIntentEvent("com.huawei.smarthome.DeviceInfoShareActivity", intent);
    }


    /**
     * 判断设备是否需要升级
     *
     * @param productId      当前设备的id
     * @param productVersion 产品版本
     * @return 是否需要升级
     */
    public static boolean isNeedUpgrade(String productId, String productVersion)
    {
        // A missing argument or an empty lookup result gives false, so false means either that no
        // upgrade is listed or that there was not enough data to tell.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productVersion))
        {
            return false;
        }

        HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(productId);
        if (deviceEntity == null)
        {
            return false;
        }

        DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
        if (deviceInfo == null)
        {
            return false;
        }

        // The profile is looked up with the product id stored in the device entity, not the
        // productId argument, plus the given version and the deviceUpgrade key; the answer is true
        // only when that map holds a non-empty version value.
        HashMap<String, Object> upgradeInfoMap = (HashMap<String, Object>) ProductVersionParser.getProfileMap(
            deviceInfo.getProductId(), productVersion, BleJsUtils.DEVICE_UPGRADE_INTRODUCTION);

        String upgradeVersion = JsonUtils.asString(upgradeInfoMap.get("version"));

        return !TextUtils.isEmpty(upgradeVersion);
    }

    /**
     * 获取状态栏高度并回调给H5
     *
     * @param resultCallback 结果回调
     * @param webView        web
     * @param context        context
     */
    public static void getStatusBarHeight(@NonNull String resultCallback, WebView webView, Context context)
    {
        // resultCallback is annotated NonNull yet still checked; a missing callback, WebView or
        // context returns without telling the page anything.
        if (resultCallback == null || webView == null || context == null)
        {
            return;
        }

        // The height comes from the int overload below, already passed through dpToPx; on success
        // the page gets an object with the single key statusBarHeight, e.g.
        // {"statusBarHeight":72}.
        int statusBarHeight = getStatusBarHeight(context);
        if (statusBarHeight >= 0)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("statusBarHeight", statusBarHeight);
            loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()), webView, context);
        }
        else
        {
            commErrCodeH5(12, "errcode", resultCallback);
        }
    }

    /**
     * 获取蓝牙适配器状态
     *
     * @param context          上下文
     * @param webView          WebView信息
     * @param bluetoothManager 蓝牙管理类
     * @param resultCallback   结果回调
     */
    public static void getBluetoothAdapterState(Context context, WebView webView,
        BleBluetoothManager bluetoothManager, String resultCallback)
    {
        // Nothing is reported when an argument is missing, because the state can only be delivered
        // to a named callback through the WebView.
        if (context == null || webView == null || bluetoothManager == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getBluetoothAdapter(context);
        JsAdapterStateInfo adapterStateInfo = new JsAdapterStateInfo();
        // With an adapter, available mirrors isEnabled, discovering mirrors isDiscovering and
        // errCode is 0; with no adapter only errCode 90001 is set and the other fields keep their
        // defaults.
        if (bluetoothAdapter != null)
        {
            bluetoothAdapter.isEnabled();
            adapterStateInfo.setAvailable(bluetoothAdapter.isEnabled());
            adapterStateInfo.setDiscovering(bluetoothAdapter.isDiscovering());
            adapterStateInfo.setErrCode(0);
        }
        else
        {
            adapterStateInfo.setErrCode(90001);
        }
        // JsAdapterStateBuilder turns the state object into the callback URL and loads it in the
        // WebView; the set-info, set-name, load order is the same one getBluetoothDevices uses for
        // scan results.
        BaseJsCommonDataEntity<JsAdapterStateInfo> adapterStateBuilder = new JsAdapterStateBuilder(webView);
        adapterStateBuilder.setNativeInfo(adapterStateInfo);
        adapterStateBuilder.setJsCallbackFuncName(resultCallback);
        adapterStateBuilder.loadJsFunc(adapterStateBuilder.getJsFuncDataUrl());
    }

    /**
     * 清除蓝牙设备注册信息
     *
     * @param handler        webview的handler
     * @param deviceId       设备ID
     * @param bleMac         蓝牙地址
     * @param resultCallback 结果调用
     */
    public static void clearBleRegInfo(final BleJsManager handler, String deviceId, String bleMac,
        final String resultCallback)
    {
        // Without a manager there is no channel back to the page, so the call ends silently; every
        // later failure is answered with -1.
        if (handler == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "params key error");
            return;
        }

        // The request goes through the property-modification channel with customData set to an
        // empty JSON object {}, bleMac, protType TYPE_BLE (3) and bleServiceName clearDevRegInfo;
        // that service name is the only field that sets this bundle apart from those built by
        // getBleDeviceProperty and modifyBleDeviceProperty.
        Bundle bundle = SharedHelpers.stringBundle(FIELD_DEVICE_ID, deviceId);
        JSONObject jsonObject = new JSONObject();
        bundle.putString(FIELD_CUSTOM_DATA, jsonObject.toJSONString());
        bundle.putString(FIELD_BLE_MAC, bleMac);
        bundle.putString(FILED_BLE_SERVICE_NAME, "clearDevRegInfo");
        bundle.putInt(FIELD_PROT_TYPE, TYPE_BLE);

        AppLogger.logInfo(true, TAG, "clearBleRegInfo begin", SecurityHelper.maskSensitive(deviceId));

        // The proxy is read from the static AppContextHelper.aiLifeProxy on every call; a null
        // proxy is reported as -1 like any other failure.
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "proxy is null");
            return;
        }

        proxy.modifyDevicePropertyEx(deviceId, bundle, new BaseCallback<Object>()
        {
            @Override
            public void onResult(int errorCode, String message, Object data)
            {
                AppLogger.logInfo(true, TAG, "clearBleRegInfo result:", SecurityHelper.maskSensitive(deviceId),
                    "code:", errorCode);
                // Only errorCode 0 passes data on, as {"errcode":0,"responseData":...}; any other
                // code is replaced by -1, so the page never sees the proxy's own code.
                if (errorCode == 0)
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", errorCode);
                    jsonObject.put(RESPONSE_DATA, data);
                    handler.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
                }
                else
                {
                    handler.commErrCode(-1, resultCallback);
                }
            }
        });
    }

    /**
     * 从云端删除设备
     *
     * @param bleJsManager   javascript实现的设备管理类
     * @param deviceId       产品ID
     * @param resultCallback 结果回调
     */
    public static void deleteDeviceFromCloud(BleJsManager bleJsManager, String deviceId, String resultCallback)
    {
        // Unlike the proxy-based calls, deletion goes through DeviceController and needs only the
        // device id, no BLE MAC.
        if (bleJsManager == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId))
        {
            bleJsManager.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "params key error");
            return;
        }

        DeviceController.getInstance().deleteDevice(deviceId, new BaseResultCallback()
        {
            @Override
            public void onResult(int errorCode, String resultMsg, @Nullable Object result)
            {
                // Success is answered with {"errcode":0} and no data; every nonzero code becomes
                // -1.
                if (errorCode == 0)
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", 0);
                    bleJsManager.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
                }
                else
                {
                    bleJsManager.commErrCode(-1, resultCallback);
                }
            }
        });
    }

    /**
     * 连接蓝牙
     *
     * @param bleJsManager   webview的handler
     * @param deviceId       设备ID
     * @param bleMac         蓝牙地址
     * @param resultCallback 结果调用
     */
    public static void connectBle(final BleJsManager bleJsManager, String deviceId, String bleMac,
        final String resultCallback)
    {
        if (bleJsManager == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            AppLogger.logWarn(true, TAG, "connectBle params key error");
            bleJsManager.commErrCode(-1, resultCallback);
            return;
        }

        // connectBleEx is asynchronous, so the page is answered only from onResult; the call
        // passes this app's package name, the ids and a fixed true flag.
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            AppLogger.logWarn(true, TAG, "connectBle proxy is null");
            bleJsManager.commErrCode(-1, resultCallback);
            return;
        }
        AppLogger.logInfo(true, TAG, "BleConnectHandler", SecurityHelper.maskSensitive(deviceId), " begin");
        proxy.connectBleEx(AppContextHelper.getPackageName(), deviceId, bleMac, true, new RequestCallback()
        {
            @Override
            public void onResult(int resultcode, String responseData)
            {
                AppLogger.logInfo(true, TAG, "BleConnectHandler", SecurityHelper.maskSensitive(deviceId),
                    "resultcode:", resultcode);
                // resultcode 0 sends responseData as a field next to errcode 0; every other code
                // is reported as -1.
                if (resultcode == 0)
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", resultcode);
                    jsonObject.put(RESPONSE_DATA, responseData);
                    bleJsManager.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
                }
                else
                {
                    bleJsManager.commErrCode(-1, resultCallback);
                }
            }
        });
    }

    /**
     * 断开蓝牙客户端
     *
     * @param bleJsManager   webview的handler
     * @param deviceId       设备ID
     * @param bleMac         蓝牙地址
     * @param resultCallback 结果调用
     */
    public static void disconnectBle(final BleJsManager bleJsManager, String deviceId, String bleMac,
        final String resultCallback)
    {
        if (bleJsManager == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            bleJsManager.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "disconnectBle params key error");
            return;
        }

        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            bleJsManager.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "disconnectBle proxy is null");
            return;
        }
        // disconnectBleEx answers synchronously with a boolean, so the page is answered on this
        // thread: true gives {"errcode":0}, false gives the -1 error.
        boolean result = proxy.disconnectBleEx(AppContextHelper.getPackageName(), deviceId, bleMac);
        AppLogger.logInfo(true, TAG, "disconnectBleEx", SecurityHelper.maskSensitive(deviceId), result);
        if (result)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errcode", 0);
            bleJsManager.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
        }
        else
        {
            bleJsManager.commErrCode(-1, resultCallback);
        }
    }

    /**
     * 获取蓝牙设备属性
     *
     * @param handler        webview的handler
     * @param deviceId       设备ID
     * @param bleMac         蓝牙地址
     * @param customData     业务数据
     * @param resultCallback 结果调用
     */
    public static void getBleDeviceProperty(final BleJsManager handler, String deviceId, String bleMac,
        String customData, final String resultCallback)
    {
        if (handler == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "params key error");
            return;
        }
        // The bundle holds deviceId, the page's customData string, bleMac and protType 3, with no
        // bleServiceName; modifyBleDeviceProperty builds exactly the same bundle for the same
        // modifyDevicePropertyEx call, and only the log text tells the two methods apart.
        Bundle bundle = SharedHelpers.bundleTwoStrings(FIELD_DEVICE_ID, deviceId, FIELD_CUSTOM_DATA, customData);
        bundle.putString(FIELD_BLE_MAC, bleMac);
        bundle.putInt(FIELD_PROT_TYPE, TYPE_BLE);
        AppLogger.logInfo(true, TAG, "getBleDeviceProperty begin", SecurityHelper.maskSensitive(deviceId));

        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "proxy is null");
            return;
        }
        proxy.modifyDevicePropertyEx(deviceId, bundle, new BaseCallback<Object>()
        {
            @Override
            public void onResult(int errorCode, String message, Object data)
            {
                AppLogger.logInfo(true, TAG, "getBleDeviceProperty result:", SecurityHelper.maskSensitive(deviceId),
                    "code:", errorCode);
                // Same result mapping as clearBleRegInfo: code 0 returns errcode and responseData,
                // anything else -1.
                if (errorCode == 0)
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", errorCode);
                    jsonObject.put(RESPONSE_DATA, data);
                    handler.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
                }
                else
                {
                    handler.commErrCode(-1, resultCallback);
                }
            }
        });
    }

    /**
     * 订阅蓝牙事件
     *
     * @param handler        javascript实现的蓝牙管理类
     * @param deviceId       产品ID
     * @param bleMac         蓝牙MAC地址
     * @param resultCallback 结果回调
     */
    public static void subscribeBleEvent(final BleJsManager handler, String deviceId, String bleMac,
        final String resultCallback)
    {
        if (handler == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "subscribeBleEvent params key error");
            return;
        }

        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logInfo(true, TAG, "subscribeBleEvent proxy is null");
            return;
        }

        // A new SubscribeBleEventCallback bound to this manager and callback name is registered,
        // so the page's function first gets the {"errcode":0} acknowledgement below and later gets
        // event objects, which it can tell apart by their type field.
        boolean result = proxy.subscribeBleEventEx(AppContextHelper.getPackageName(), deviceId, bleMac,
            new SubscribeBleEventCallback(handler, resultCallback));
        AppLogger.logInfo(true, TAG, "subscribeBle:", result);
        if (result)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errcode", 0);
            handler.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
        }
        else
        {
            handler.commErrCode(-1, resultCallback);
        }
    }

    /**
     * 修改蓝牙设备属性
     *
     * @param handler        webview的handler
     * @param deviceId       设备ID
     * @param bleMac         蓝牙地址
     * @param customData     业务数据
     * @param resultCallback 结果调用
     */
    public static void modifyBleDeviceProperty(final BleJsManager handler, String deviceId, String bleMac,
        String customData, final String resultCallback)
    {
        if (handler == null)
        {
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "params key error");
            return;
        }

        // Built field for field like getBleDeviceProperty's bundle; the page's customData string
        // is what the proxy receives as the request content.
        Bundle bundle = SharedHelpers.bundleTwoStrings(FIELD_DEVICE_ID, deviceId, FIELD_CUSTOM_DATA, customData);
        bundle.putString(FIELD_BLE_MAC, bleMac);
        bundle.putInt(FIELD_PROT_TYPE, TYPE_BLE);

        AppLogger.logInfo(true, TAG, "BleModifyPropertyHandler begin", SecurityHelper.maskSensitive(deviceId));

        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logWarn(true, TAG, "proxy is null");
            return;
        }
        proxy.modifyDevicePropertyEx(deviceId, bundle, new BaseCallback<Object>()
        {
            @Override
            public void onResult(int errorCode, String message, Object data)
            {
                AppLogger.logInfo(true, TAG, "BleModifyPropertyHandler result:",
                    SecurityHelper.maskSensitive(deviceId), "code:", errorCode);
                if (errorCode == 0)
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", errorCode);
                    jsonObject.put(RESPONSE_DATA, data);
                    handler.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
                }
                else
                {
                    handler.commErrCode(-1, resultCallback);
                }
            }
        });
    }

    /**
     * 取消订阅订阅蓝牙事件
     *
     * @param handler        javascript实现的蓝牙管理类
     * @param deviceId       产品ID
     * @param bleMac         蓝牙MAC地址
     * @param resultCallback 结果回调
     */
    public static void unSubscribeBleEvent(final BleJsManager handler, String deviceId, String bleMac,
        final String resultCallback)
    {
        if (handler == null)
        {
            return;
        }

        // Missing ids are logged at info level here, where most other BLE calls log a warning, and
        // are answered with -1.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logInfo(true, TAG, "unSubscribeBleEvent params error");
            return;
        }

        AppLogger.logInfo(true, TAG, "BleUnsubscribeBleEventHandler", SecurityHelper.maskSensitive(deviceId));

        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null)
        {
            handler.commErrCode(-1, resultCallback);
            AppLogger.logInfo(true, TAG, "unSubscribeBleEvent proxy is null");
            return;
        }
        // unSubscribeBleEventEx answers synchronously like disconnectBleEx, and its boolean maps
        // to {"errcode":0} or -1 in the same way.
        final boolean result = proxy.unSubscribeBleEventEx(AppContextHelper.getPackageName(), deviceId, bleMac);
        AppLogger.logInfo(true, TAG, "BleUnsubscribeBleEventHandler", SecurityHelper.maskSensitive(deviceId),
            " reslut:", result);
        if (result)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errcode", 0);
            handler.loadUrl(getLoadUrl(resultCallback, jsonObject.toJSONString()));
        }
        else
        {
            handler.commErrCode(-1, resultCallback);
        }
    }

    /**
     * 构造健康数据采集器信息
     *
     * @param paramsObj          包含数据类型名称的json数据
     * @param registeredDeviceInfo 已注册的设备信息
     * @param context            上下文
     * @return 采集器信息实体
     */
    public static DataCollectorEntity getDataCollectorEntity(JSONObject paramsObj,
        JsBleRegisteredDeviceInfo registeredDeviceInfo, Context context)
    {
        // An empty entity is the fallback, so callers always get a non-null object and must
        // recognise a failed build by its unset fields.
        DataCollectorEntity collectorEntity = new DataCollectorEntity();
        if (paramsObj == null || registeredDeviceInfo == null || context == null)
        {
            return collectorEntity;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setAppPackageName(context.getPackageName());
        CollectorDataType collectorDataType = new CollectorDataType();
        // dataTypeName is the only key read from paramsObj; without it the empty entity is
        // returned.
        String dataTypeName = paramsObj.getString("dataTypeName");
        if (TextUtils.isEmpty(dataTypeName))
        {
            return collectorEntity;
        }
        HealthKitConfigEntity healthKitConfigEntity = DataCollectorManager.getInstance()
            .getHealthKitConfig(dataTypeName);
        // The required fields come from the HealthKitConfigEntity for that type name; an unknown
        // type gets an empty field list rather than failing.
        List<Field> mustFields = healthKitConfigEntity != null
            ? healthKitConfigEntity.getMustFields() : Collections.emptyList();
        collectorDataType.setField(mustFields);
        collectorDataType.setName(dataTypeName);
        DeviceInfo deviceInfo = new DeviceInfo();
        // The registered device must carry a HiLinkDeviceEntity with device info, because
        // manufacturer and model are read from it without null checks; the device type is fixed to
        // Scales and the unique id is the registered device id.
        deviceInfo.setManufacturer(registeredDeviceInfo.getHilinkDeviceEntity().getDeviceInfo().getManu());
        deviceInfo.setModelNum(registeredDeviceInfo.getHilinkDeviceEntity().getDeviceInfo().getModel());
        deviceInfo.setDevType("Scales");
        deviceInfo.setUniqueId(registeredDeviceInfo.getDeviceId());
        // Collector name and type are fixed strings, and the id is computed last because
        // getDataCollectorId reads every field set above.
        collectorEntity.setCollectorName("DataCollectorExample");
        collectorEntity.setCollectorType("raw");
        collectorEntity.setCollectorDataType(collectorDataType);
        collectorEntity.setAppInfo(appInfo);
        collectorEntity.setDeviceInfo(deviceInfo);
        collectorEntity.setCollectorId(getDataCollectorId(collectorEntity));
        return collectorEntity;
    }

    /**
     * 拼接采集器ID
     *
     * @param collectorEntity 采集器信息实体
     * @return 采集器ID
     */
    public static String getDataCollectorId(DataCollectorEntity collectorEntity)
    {
        // Seven parts joined by colons in the order type, data type name, package, manufacturer,
        // model, unique id, collector name. Example: type raw, data type T, package p,
        // manufacturer M, model X, id D gives raw:T:p:M:X:D:DataCollectorExample. A null part
        // appears as the text null, while a null data type, app info or device info object makes
        // the call throw.
        return collectorEntity.getCollectorType() + ":" + collectorEntity.getCollectorDataType().getName()
            + ":" + collectorEntity.getAppInfo().getAppPackageName() + ":"
            + collectorEntity.getDeviceInfo().getManufacturer() + ":"
            + collectorEntity.getDeviceInfo().getModelNum() + ":" + collectorEntity.getDeviceInfo().getUniqueId()
            + ":" + collectorEntity.getCollectorName();
    }

    /**
     * 获取用户基本信息
     *
     * @param resultCallback 回调
     * @param webView        WebView信息
     * @param context        上下文
     */
    public static void getUserInfo(@NonNull final String resultCallback, final WebView webView, final Context context)
    {
        if (webView == null || context == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        // The cloud bind status is checked before anything else; a nonzero code reaches the page
        // as {"resultCode":code}, with -2 shown as 10 by commErrCode.
        CloudServiceControl.getInstance().getBindStatus(new BaseResultCallback()
        {
            @Override
            public void onResult(final int errorCode, String resultMsg, Object result)
            {
                if (errorCode != 0)
                {
                    loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    return;
                }

                final GetUserInfoRequestEntity userInfoRequestEntity = new GetUserInfoRequestEntity();
                userInfoRequestEntity.setProfileType(USER_PROFILE_TYPE);
                final DataCollectorManager dataCollectorManager = DataCollectorManager.getInstance();
                // One callback object serves the config check, the timeout check, the encoding
                // failure and the POST, so every failure on this path reaches the page as
                // {"resultCode":code}.
                final NetworkRequestCallback getUserInfoCallback = new NetworkRequestCallback()
                {
                    @Override
                    public void onRequestFailure(int errorCode, Object responseData)
                    {
                        AppLogger.logInfo(true, TAG, " getUserInfo() errorCode = ", errorCode);
                        loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    }

                    @Override
                    public void onRequestSuccess(int statusCode, Object responseData)
                    {
                        AppLogger.logInfo(true, TAG, " getUserInfo() statusCode = ", statusCode);
                        // Only a String response is parsed and sent; a success carrying any other
                        // type sends nothing to the page.
                        if (responseData instanceof String)
                        {
                            UserHealthInfoEntity userHealthInfoEntity = getUserInfoEntity(responseData);
                            // The parsed entity, resultCode included, is serialized with JsonUtil3
                            // and escaped into the callback URL.
                            loadUrl(getLoadUrl(resultCallback, JsonUtil3.toJsonString(userHealthInfoEntity)), webView,
                                context);
                        }
                    }
                };
                // ensureConfigReady gets the same callback; when it answers false this method
                // stops without building the request.
                if (!dataCollectorManager.ensureConfigReady(getUserInfoCallback, true))
                {
                    return;
                }
                // 获取用户信息的请求地址
                String requestUrl = DomainConfig.getInstance().getProperty("domain_ailife_health_account_api_cloud")
                    + "/rest.php?nsp_ts=" + new SimpleDateFormat("yyyyMMddHHmmssSSS",
                    Locale.getDefault()).format(new Date()) + "&&nsp_svc="
                    + "com.huawei.fit.getUserInfo";
                // The URL is the configured health-account domain plus /rest.php with nsp_ts, a
                // 17-digit local timestamp in yyyyMMddHHmmssSSS form, and nsp_svc naming the
                // getUserInfo service; checkAndSetTimeout has to pass before anything is sent.
                if (RestfulService.checkAndSetTimeout(requestUrl, userInfoRequestEntity, getUserInfoCallback))
                {
                    // The body is form-encoded: the JSON request, with profileType 1, is
                    // URL-encoded in UTF-8 and prefixed with req=, so a body {"profileType":1}
                    // would go out as req=%7B%22profileType%22%3A1%7D.
                    String requestBody = RestfulService.toJsonString(userInfoRequestEntity);
                    String request = "";
                    try
                    {
                        request = "req=" + URLEncoder.encode(requestBody, "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        AppLogger.logError(true, "nz3", "UnsupportedEncodingException.");
                    }
                    // request is still empty only when UTF-8 encoding threw; that case goes
                    // through the same failure callback with code -1.
                    if (TextUtils.isEmpty(request))
                    {
                        getUserInfoCallback.onRequestFailure(-1,
                            "Json encode exception.");
                        return;
                    }
                    // The form body is posted with the application/x-www-form-urlencoded media
                    // type, and the reply comes back to the same callback.
                    RestfulService.postRaw(requestUrl, request,
                        MediaType.parse("application/x-www-form-urlencoded"), getUserInfoCallback);
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param json UserHealthInfoEntity
     * @return 用户健康信息实体
     */
    public static <T> UserHealthInfoEntity getUserInfoEntity(T json)
    {
        // The input is turned into text with toString and parsed; a null parse result gives
        // resultCode -14 with an empty BasicInfo.
        UserHealthInfoEntity userHealthInfoEntity = new UserHealthInfoEntity();
        BasicInfo basicInfo = new BasicInfo();
        com.huawei.smarthome.common.entity.entity.healthkit.GetUserInfoResponseEntity entity =
            JsonUtil3.parseObject(json.toString(),
                com.huawei.smarthome.common.entity.entity.healthkit.GetUserInfoResponseEntity.class);
        if (entity == null)
        {
            userHealthInfoEntity.setData(basicInfo);
            // 响应解析失败时对应的响应码
            userHealthInfoEntity.setResultCode(-14);
            return userHealthInfoEntity;
        }

        // Height, weight, unit type and modify time are copied only when the response's own
        // resultCode is 0 and basic data exists; otherwise they stay unset, yet the returned
        // resultCode is still 0, so the page sees success with empty values.
        if (entity.getResultCode() == 0 && entity.getBasic() != null)
        {
            basicInfo.setHeight(entity.getBasic().getHeight());
            basicInfo.setWeight(entity.getBasic().getWeight());
            basicInfo.setUnitType(entity.getBasic().getUnitType());
            basicInfo.setModifyTime(entity.getBasic().getModifyTime());
        }
        // 年龄字段固定返回0
        basicInfo.setAge(0);
        userHealthInfoEntity.setData(basicInfo);
        userHealthInfoEntity.setResultCode(0);
        return userHealthInfoEntity;
    }

    /**
     * 保存单个健康数据
     *
     * @param paramsObj      存储指定数据（用于生成数据、构建数据来源等）的json数据
     * @param collectorEntity 包含采集器信息（Id信息、包名等）的实体类
     * @param resultCallback 回调
     * @param webView        WebView信息
     * @param context        上下文
     */
    public static void saveHealthData(final JSONObject paramsObj, final DataCollectorEntity collectorEntity,
        @NonNull final String resultCallback, final WebView webView, final Context context)
    {
        if (webView == null || context == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        CloudServiceControl.getInstance().getBindStatus(new BaseResultCallback()
        {
            @Override
            public void onResult(final int errorCode, String resultMsg, Object result)
            {
                if (errorCode != 0)
                {
                    loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    return;
                }

                // The first argument is the only difference between the two save methods: false
                // here for one record, true in saveMultipleHealthData.
                DataCollectorManager.getInstance()
                    .uploadHealthData(false, paramsObj, collectorEntity, new NetworkRequestCallback()
                    {
                        @Override
                        public void onRequestFailure(int errorCode, Object responseData)
                        {
                            loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView,
                                context);
                        }

                        @Override
                        public void onRequestSuccess(int statusCode, Object responseData)
                        {
                            // Success goes through commErrCode with code 0, giving
                            // {"resultCode":0}; failures pass the upload's own code the same way.
                            loadUrl(commErrCode(0, RESULT_CODE, resultCallback), webView, context);
                        }
                    });
            }
        });
    }

    /**
     * 保存多个健康数据
     *
     * @param paramsObj      存储指定数据（用于生成数据、构建数据来源等）的json数据
     * @param collectorEntity 包含采集器信息（Id信息、包名等）的实体类
     * @param resultCallback 回调
     * @param webView        WebView信息
     * @param context        上下文
     */
    public static void saveMultipleHealthData(final JSONObject paramsObj,
        final DataCollectorEntity collectorEntity, @NonNull final String resultCallback, final WebView webView,
        final Context context)
    {
        if (webView == null || context == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        CloudServiceControl.getInstance().getBindStatus(new BaseResultCallback()
        {
            @Override
            public void onResult(final int errorCode, String resultMsg, Object result)
            {
                if (errorCode != 0)
                {
                    loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    return;
                }

                // Same flow as saveHealthData with the multiple-record flag set to true.
                DataCollectorManager.getInstance()
                    .uploadHealthData(true, paramsObj, collectorEntity, new NetworkRequestCallback()
                    {
                        @Override
                        public void onRequestFailure(int errorCode, Object responseData)
                        {
                            loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView,
                                context);
                        }

                        @Override
                        public void onRequestSuccess(int statusCode, Object responseData)
                        {
                            loadUrl(commErrCode(0, RESULT_CODE, resultCallback), webView, context);
                        }
                    });
            }
        });
    }

    /**
     * 获取健康数据
     *
     * @param paramsObj      存储指定数据（用于获取不同类型的健康数据）的json数据
     * @param dataCollectorId 获取的健康数据的采集ID
     * @param resultCallback 回调
     * @param webView        WebView信息
     * @param context        上下文
     */
    public static void getHealthData(final JSONObject paramsObj, final String dataCollectorId,
        @NonNull final String resultCallback, final WebView webView, final Context context)
    {
        if (webView == null || context == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        CloudServiceControl.getInstance().getBindStatus(new BaseResultCallback()
        {
            @Override
            public void onResult(final int errorCode, String resultMsg, Object result)
            {
                if (errorCode != 0)
                {
                    loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    return;
                }

                DataCollectorManager dataCollectorManager = DataCollectorManager.getInstance();
                // This callback carries every outcome of the query, including the validation
                // failures raised directly below, so each reaches the page as {"resultCode":code}.
                NetworkRequestCallback dataRequestCallback = new NetworkRequestCallback()
                {
                    @Override
                    public void onRequestFailure(int errorCode, Object resultMsg)
                    {
                        AppLogger.logInfo(true, TAG, " getHealthData errorCode = ", errorCode);
                        loadUrl(commErrCode(errorCode, RESULT_CODE, resultCallback), webView, context);
                    }

                    @Override
                    public void onRequestSuccess(int statusCode, Object result)
                    {
                        // A String body is reshaped by parseHealthData; a success of any other
                        // type is answered with -14, the same code parseHealthData uses when
                        // parsing fails.
                        if (result instanceof String)
                        {
                            AppLogger.logInfo(true, TAG, " getHealthData statusCode = ", statusCode);
                            JSONObject json = parseHealthData(result);
                            // The reshaped object, with its own resultCode and data list, becomes
                            // the callback argument.
                            loadUrl(getLoadUrl(resultCallback, JsonUtil3.toJsonString((Object) json)), webView,
                                context);
                        }
                        else
                        {
                            loadUrl(commErrCode(-14, RESULT_CODE, resultCallback),
                                webView, context);
                        }
                    }
                };
                // If the configuration is not ready nothing more happens here; once it is, both
                // paramsObj and a non-empty collector id are required, otherwise the answer is -1.
                if (dataCollectorManager.ensureConfigReady(dataRequestCallback, true))
                {
                    if (paramsObj != null && !TextUtils.isEmpty(dataCollectorId))
                    {
                        // paramsObj reaches SearchDataEntity through a JSON round trip; a null
                        // result is reported as -1.
                        SearchDataEntity searchDataEntity = JsonUtil3
                            .parseObject(paramsObj.toJSONString(), SearchDataEntity.class);
                        if (searchDataEntity == null)
                        {
                            dataRequestCallback.onRequestFailure(-1, "");
                            return;
                        }
                        HealthKitConfigEntity healthKitConfigEntity = dataCollectorManager
                            .getHealthKitConfig(searchDataEntity.getDataTypeName());
                        // The data type needs a HealthKitConfigEntity (-15 otherwise), the
                        // caller's collector id overrides any id in paramsObj, and a start or end
                        // time of 0 is rejected with 400.
                        if (healthKitConfigEntity == null)
                        {
                            dataRequestCallback.onRequestFailure(
                                -15, "health kit config init error");
                            return;
                        }
                        searchDataEntity.setDataCollectorId(dataCollectorId);
                        if (searchDataEntity.getStartTime() == 0 || searchDataEntity.getEndTime() == 0)
                        {
                            dataRequestCallback.onRequestFailure(
                                400, "start time or end time is null.");
                            return;
                        }
                        // The encoded id is placed in the URL path; an empty encoding result is
                        // reported as -1.
                        String newDataCollectorId = DataCollectorManager
                            .encodeDataCollectorId(searchDataEntity.getDataCollectorId());
                        if (TextUtils.isEmpty(newDataCollectorId))
                        {
                            dataRequestCallback
                                .onRequestFailure(-1, "dataCollectorId encode exception.");
                            return;
                        }
                        // 起止时间由毫秒转换为纳秒
                        String requestUrl =
                            dataCollectorManager
                                .getBaseUrl() + "/" + newDataCollectorId + "/sampleSets/"
                                + searchDataEntity.getStartTime() * 1000000L + "-"
                                + searchDataEntity.getEndTime() * 1000000L;
                        // The URL is baseUrl/encodedId/sampleSets/start-end with both times
                        // multiplied from milliseconds to nanoseconds, e.g. 1000 ms to 2000 ms
                        // gives sampleSets/1000000000-2000000000; a millisecond value above about
                        // 9.22e12 overflows long in that multiplication.
                        RestfulService.get(requestUrl, dataRequestCallback);
                        return;
                    }
                    else
                    {
                        dataRequestCallback
                            .onRequestFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 解析健康数据
     *
     * @param json 通过接口获取的健康数据
     * @return 返回的格式化后的数据
     */
    public static <T> JSONObject parseHealthData(T json)
    {
        // The result starts as resultCode -14 with an empty data list and stays that way when
        // parsing fails or there are no sample points.
        JSONObject resultJson = new JSONObject();
        SampleDataEntity sampleDataEntity = JsonUtil3.parseObject(json.toString(), SampleDataEntity.class);
        resultJson.put(RESULT_CODE, -14);
        resultJson.put(DATA, Collections.emptyList());
        if (sampleDataEntity == null)
        {
            return resultJson;
        }

        List<SearchDataEntity> dataEntities = new ArrayList<>();
        List<SamplePointEntity> samplePointEntityList = sampleDataEntity.getSamplePoints();
        if (samplePointEntityList == null || samplePointEntityList.isEmpty())
        {
            return resultJson;
        }

        // Null points are skipped and addSamplePoint also drops points without a type name, yet
        // resultCode becomes 0 once the list was non-empty, so a list of only unusable points
        // gives 0 with an empty data array.
        for (SamplePointEntity samplePointEntity : samplePointEntityList)
        {
            if (samplePointEntity == null)
            {
                continue;
            }
            addSamplePoint(samplePointEntity, dataEntities);
        }

        resultJson.put(RESULT_CODE, 0);
        resultJson.put(DATA, dataEntities);
        return resultJson;
    }

    /**
     * 转换SamplePointEntities
     *
     * @param samplePointEntity 健康数据基础信息
     * @param dataEntities      现在需要使用的数据信息
     */
    public static void addSamplePoint(SamplePointEntity samplePointEntity,
        List<SearchDataEntity> dataEntities)
    {
        // A point without a data type name is dropped, because that name is the key for every
        // configuration lookup below.
        String dataTypeName = samplePointEntity.getDataTypeName();
        if (TextUtils.isEmpty(dataTypeName))
        {
            return;
        }
        SearchDataEntity searchDataEntity = new SearchDataEntity();
        searchDataEntity.setDataTypeName(dataTypeName);

        // 获取数据类型id
        int dataTypeId = 0;
        // The numeric type comes from the configuration for the name and stays 0 when none exists.
        HealthKitConfigEntity healthKitConfigEntity = DataCollectorManager.getInstance()
            .getHealthKitConfig(dataTypeName);
        if (healthKitConfigEntity != null)
        {
            dataTypeId = healthKitConfigEntity.getDataType();
        }
        searchDataEntity.setType(dataTypeId);

        // 转换单位：纳秒转为毫秒
        searchDataEntity.setStartTime(getMillSeconds(samplePointEntity.getStartTime()));
        searchDataEntity.setEndTime(getMillSeconds(samplePointEntity.getEndTime()));

        // Start and end were converted from nanoseconds to milliseconds by getMillSeconds; the
        // value object holds only the fields transferSamplePointValue can map.
        JSONObject customValue = transferSamplePointValue(samplePointEntity);
        searchDataEntity.setValue(customValue);
        dataEntities.add(searchDataEntity);
    }

    /**
     * 解析采集返回的数据
     *
     * @param samplePointEntity 健康数据基础信息
     * @return 转换后的解析采集返回数据
     */
    public static JSONObject transferSamplePointValue(SamplePointEntity samplePointEntity)
    {
        // A point with no values gives an empty object.
        JSONObject customValue = new JSONObject();
        List<SamplePointValueEntity> samplePointValueEntityList = samplePointEntity.getValue();
        if (StringUtils2.isListEmpty(samplePointValueEntityList))
        {
            return customValue;
        }
        String dataTypeName = samplePointEntity.getDataTypeName();
        for (SamplePointValueEntity samplePointValueEntity : samplePointValueEntityList)
        {
            if (samplePointValueEntity == null)
            {
                continue;
            }

            DataCollectorManager dataCollectorManager = DataCollectorManager.getInstance();
            String rawFieldName = samplePointValueEntity.getFieldName();

            // 按配置的字段名映射查找对外的字段名
            String fieldName = "";
            // fieldsNameTransfer maps outward names to raw names, so it is searched by value, and
            // the first entry whose value equals the raw name supplies the key. Example: with
            // weight mapped to w_raw, a value named w_raw holding 70 becomes {"weight":70}.
            if (!TextUtils.isEmpty(rawFieldName) && !TextUtils.isEmpty(dataTypeName))
            {
                HealthKitConfigEntity healthKitConfigEntity = dataCollectorManager.getHealthKitConfig(dataTypeName);
                if (healthKitConfigEntity != null
                    && !StringUtils2.isMapEmpty(healthKitConfigEntity.getFieldsNameTransfer()))
                {
                    for (Map.Entry<String, String> entry : healthKitConfigEntity.getFieldsNameTransfer().entrySet())
                    {
                        if (entry != null && TextUtils.equals(entry.getValue(), rawFieldName))
                        {
                            fieldName = entry.getKey();
                            break;
                        }
                    }
                }
            }
            // Values with no mapping, or whose type has no configuration, are left out instead of
            // being passed on under their raw names.
            if (TextUtils.isEmpty(fieldName))
            {
                continue;
            }

            // A null final value is also left out, so a field appears only when both a mapping and
            // a value exist; a later value mapped to the same name overwrites an earlier one.
            Object finalValue = samplePointValueEntity.getFinalValue();
            if (finalValue != null)
            {
                customValue.put(fieldName, finalValue);
            }
        }

        return customValue;
    }

    /**
     * 时间转换：纳秒转毫秒
     *
     * @param time 时间戳（纳秒单位）
     * @return 毫秒时间戳
     */
    public static long getMillSeconds(long time)
    {
        // Integer division truncates toward zero: 1,999,999 ns gives 1 ms and -1,500,000 ns gives
        // -1 ms.
        return time / 1000000L;
    }

    /**
     * 订阅蓝牙事件回调类
     */
    public static class SubscribeBleEventCallback implements BleBaseCallback
    {
        /**
         * 蓝牙的webView管理对象
         */
        public BleJsManager mWebManager;

        /**
         * 结果回调
         */
        public String mResultCallback;

        /**
         * constructor of SubscribeBleEventCallback
         *
         * @param handler        BleJsManager
         * @param resultCallback resultCallback
         */
        public SubscribeBleEventCallback(BleJsManager handler, String resultCallback)
        {
            // The manager and callback name are kept for the life of the subscription in public
            // fields, and every event handler checks both before use.
            this.mWebManager = handler;
            this.mResultCallback = resultCallback;
        }

        @Override
        public void onCharacteristicChanged(String content)
        {
            // Without a manager or callback name the event is dropped; otherwise the page gets an
            // object with type CharacteristicChanged and the content string, escaped like every
            // other answer.
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            JSONObject jsonObject = SharedHelpers.newJsonFourKeys(FIELD_REPORT_TYPE, BLE_REPORT_CHARACTER_CHANGED,
                FIELD_REPORT_CONTENT, content);
            AppLogger.logInfo(true, TAG, "onCharacteristicChanged");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }

        @Override
        public void onCharacteristicRead(String content)
        {
            // Same shape as onCharacteristicChanged, with type CharacteristicRead.
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            JSONObject jsonObject = SharedHelpers.newJsonFourKeys(FIELD_REPORT_TYPE, BLE_REPORT_CHARACTER_READ,
                FIELD_REPORT_CONTENT, content);
            AppLogger.logInfo(true, TAG, "onCharacteristicRead");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }

        @Override
        public void onCharacteristicWrite(String content)
        {
            // Same shape again, with type CharacteristicWrite.
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            JSONObject jsonObject = SharedHelpers.newJsonFourKeys(FIELD_REPORT_TYPE, BLE_REPORT_CHARACTER_WRITE,
                FIELD_REPORT_CONTENT, content);
            AppLogger.logInfo(true, TAG, "onCharacteristicWrite");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }

        @Override
        public void onConnectionStateChange(String mac, int oldStatus, int newStatus)
        {
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            // The connection event carries the MAC plus oldStatus and newStatus exactly as the
            // proxy passed them, with no translation of the numbers.
            JSONObject jsonObject = SharedHelpers.newJsonFourKeys(FIELD_REPORT_TYPE,
                BLE_REPORT_CONNECT_STATE_CHANGED, FIELD_REPORT_MAC, mac);
            jsonObject.put(FIELD_REPORT_OLD_STATUS, oldStatus);
            jsonObject.put(FIELD_REPORT_NEW_STATUS, newStatus);
            AppLogger.logInfo(true, TAG, "onConnectionStateChange");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }

        @Override
        public void onMtuChanged(int mtu, int status)
        {
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            // MTU events carry no content or MAC, only the new mtu and the status.
            JSONObject jsonObject = SharedHelpers.newJsonPair(FIELD_REPORT_TYPE, BLE_REPORT_MTU_CHANGED);
            jsonObject.put(FIELD_REPORT_MTU, mtu);
            jsonObject.put(FIELD_REPORT_STATUS, status);
            AppLogger.logInfo(true, TAG, "onMtuChanged");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }

        @Override
        public void onServicesDiscovered(int status)
        {
            if (mWebManager == null || TextUtils.isEmpty(mResultCallback))
            {
                return;
            }
            // Service discovery reports only its status.
            JSONObject jsonObject = SharedHelpers.newJsonPair(FIELD_REPORT_TYPE, BLE_REPORT_SERVICE_DISCOVERED);
            jsonObject.put(FIELD_REPORT_STATUS, status);
            AppLogger.logInfo(true, TAG, "onServicesDiscovered");
            mWebManager.loadUrl(getLoadUrl(mResultCallback, jsonObject.toJSONString()));
        }
    }

    /**
     * 批量获取蓝牙设备信息
     *
     * @param webView        WebView信息
     * @param callback       回调
     * @param resultCallback 结果回调
     */
    public static void getBluetoothDevices(WebView webView, JsBleScanCallback callback, String resultCallback)
    {
        // devices stays an empty string when there are no scan results and otherwise holds a JSON
        // array as a string.
        String devices = "";
        if (webView == null || callback == null || TextUtils.isEmpty(resultCallback))
        {
            return;
        }
        List<ScanResult> scanResults = callback.getScanResults();
        JsBleDevicesInfo jsBleDevicesInfo = new JsBleDevicesInfo();
        // An empty or missing scan list still answers the page with retCode 0 and an empty devices
        // string, not with an error.
        if (scanResults == null || scanResults.isEmpty())
        {
            jsBleDevicesInfo.setDevices(devices);
            jsBleDevicesInfo.setRetCode(0);
            BaseJsCommonDataEntity<JsBleDevicesInfo> jsBleDevicesBuilder = new JsBleDevicesBuilder(
                webView);
            jsBleDevicesBuilder.setNativeInfo(jsBleDevicesInfo);
            jsBleDevicesBuilder.setJsCallbackFuncName(resultCallback);
            jsBleDevicesBuilder.loadJsFunc(jsBleDevicesBuilder.getJsFuncDataUrl());
            return;
        }
        List<JsBleDevice> jsBleDevices = new ArrayList<>(scanResults.size());
        // Each non-null result with a device contributes localName, the device address as
        // deviceId, the scan RSSI and the device's UUIDs; other entries are skipped, so the array
        // can be shorter than the scan list.
        for (ScanResult returnDevice : scanResults)
        {
            JsBleDevice jsBleDevice = new JsBleDevice();
            if (returnDevice != null)
            {
                BluetoothDevice device = returnDevice.getDevice();
                if (device != null)
                {
                    device.getName();
                    jsBleDevice.setLocalName(device.getName());
                    SecurityHelper.maskSensitive(device.getAddress());
                    jsBleDevice.setDeviceId(device.getAddress());
                    jsBleDevice.setRssi(returnDevice.getRssi());
                    jsBleDevice.setAdvertiseServiceUuids(device.getUuids());
                    jsBleDevices.add(jsBleDevice);
                }
            }
        }
        // The list is serialized with fastjson and sent through the same builder steps as the
        // empty case.
        SecurityHelper.maskSensitive(devices = JSON.toJSONString(jsBleDevices));
        jsBleDevicesInfo.setDevices(devices);
        jsBleDevicesInfo.setRetCode(0);
        BaseJsCommonDataEntity<JsBleDevicesInfo> jsBleDevicesBuilder = new JsBleDevicesBuilder(
            webView);
        jsBleDevicesBuilder.setNativeInfo(jsBleDevicesInfo);
        jsBleDevicesBuilder.setJsCallbackFuncName(resultCallback);
        jsBleDevicesBuilder.loadJsFunc(jsBleDevicesBuilder.getJsFuncDataUrl());
    }

    /**
     * 获取三方accessToken
     *
     * @param productId      产品Id
     * @param code           授权码
     * @param handler        蓝牙管理类
     * @param resultCallback 结果回调
     */
    public static void getThirdAccessToken(
        String productId, final String code, final BleJsManager handler, final String resultCallback)
    {
        if (handler == null)
        {
            AppLogger.logWarn(true, TAG, "getThirdAccessToken manager is null");
            return;
        }
        // The auth settings come from the product's device profile; a missing profile, auth info
        // or app id is reported as 12.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager
            .getDeviceProfile(productId);
        if (deviceProfileConfig == null || deviceProfileConfig.getAuthInfo() == null)
        {
            handler.commErrCode(12, resultCallback);
            return;
        }
        AuthInfo authInfo = deviceProfileConfig.getAuthInfo();
        if (authInfo.getAppId() == null)
        {
            handler.commErrCode(12, resultCallback);
            return;
        }
        String appId = authInfo.getAppId();
        GetTokenEntity entity = new GetTokenEntity();
        entity.setAppId(appId);
        try
        {
            // The authorization code is URL-encoded before it goes into the request; if encoding
            // throws, the page gets 12.
            entity.setCode(URLEncoder.encode(code, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            AppLogger.logError(true, TAG, "getThirdAccessToken code encode exception");
            handler.commErrCode(12, resultCallback);
            return;
        }
        // TYPE_BLE is passed as the request's last argument; success here is errorCode 200, not 0
        // as in the BLE calls, and any other code goes to the page unchanged.
        CloudApi.requestEntity(entity, new BaseResultCallback()
        {
            @Override
            public void onResult(int errorCode, String errorCodeDescription, @Nullable Object entity)
            {
                AppLogger.logInfo(true, TAG, "getThirdAccessToken errorCode:", errorCode);
                if (errorCode != 200)
                {
                    AppLogger.logWarn(true, TAG, "getThirdAccessToken errorCode error: ", errorCode);
                    handler.commErrCode(errorCode, resultCallback);
                    return;
                }
                // The body must be a String that parses into GetTokenResponseEntity, otherwise -1;
                // the parsed entity is re-serialized whole as the callback argument.
                if (!(entity instanceof String))
                {
                    AppLogger.logWarn(true, TAG, "getThirdAccessToken response is error");
                    handler.commErrCode(-1, resultCallback);
                    return;
                }
                GetTokenResponseEntity getTokenResponseEntity = JsonUtil3.parseObject(
                    (String) entity, GetTokenResponseEntity.class);
                if (getTokenResponseEntity == null)
                {
                    AppLogger.logWarn(true, TAG, "getThirdAccessToken response is invalid");
                    handler.commErrCode(-1, resultCallback);
                    return;
                }
                handler.loadUrl(getLoadUrl(resultCallback, JSON.toJSONString(getTokenResponseEntity)));
            }
        }, TYPE_BLE);
    }

    /**
     * 获取HmsCode
     *
     * @param context        上下文信息
     * @param productId      产品Id
     * @param handler        蓝牙管理类
     * @param resultCallback 结果回调
     */
    public static void getThirdHmsCode(
        final Context context, String productId, final BleJsManager handler, final String resultCallback)
    {
        if (handler == null)
        {
            AppLogger.logWarn(true, TAG, "getThirdHmsCode manager is null");
            return;
        }

        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager
            .getDeviceProfile(productId);
        if (deviceProfileConfig == null || deviceProfileConfig.getAuthInfo() == null)
        {
            handler.commErrCode(12, resultCallback);
            return;
        }
        AuthInfo authInfo = deviceProfileConfig.getAuthInfo();
        // Both an app id and a scope are needed to build HmsLiteSignInHelper, whose third
        // constructor argument is fixed to true.
        if (authInfo.getAppId() == null || authInfo.getScope() == null)
        {
            handler.commErrCode(12, resultCallback);
            return;
        }
        String appId = authInfo.getAppId();
        String scope = authInfo.getScope();
        HmsLiteSignInHelper hmsLiteSignInHelper = new HmsLiteSignInHelper(appId, scope, true);
        // Sign-in needs an Activity; any other context falls through to the 12 answer at the end
        // of the method.
        if (context instanceof Activity)
        {
            hmsLiteSignInHelper.signIn((Activity) context, new NetworkRequestCallback()
            {
                @Override
                public void onRequestFailure(int errorCode, Object errorData)
                {
                    handler.commErrCode(errorCode, resultCallback);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object data)
                {
                    // A non-empty String is the authorization code and goes to the page as bare
                    // text, not JSON; anything else is -1, while codes from a failed sign-in pass
                    // through unchanged.
                    if (data instanceof String)
                    {
                        String authorizationCode = (String) data;
                        if (!TextUtils.isEmpty(authorizationCode))
                        {
                            handler.loadUrl(getLoadUrl(resultCallback, authorizationCode));
                            return;
                        }
                    }
                    handler.commErrCode(-1, resultCallback);
                }
            });
            return;
        }

        handler.commErrCode(12, resultCallback);
    }

    /**
     * 获取三方用户登录信息
     *
     * @param accessToken    访问token
     * @param handler        管理蓝牙的类
     * @param resultCallback 结果回调
     */
    public static void getThirdUserLoginInfo(
        String accessToken, final BleJsManager handler, final String resultCallback)
    {
        if (handler == null)
        {
            AppLogger.logWarn(true, TAG, "getThirdUserLoginInfo manager is null");
            return;
        }
        // The access token goes into the request as given, without the URL-encoding applied to the
        // code in getThirdAccessToken.
        GetUserInfoEntity entity = new GetUserInfoEntity();
        entity.setAccessToken(accessToken);
        CloudApi.requestEntity(entity, new BaseResultCallback()
        {
            @Override
            public void onResult(int errorCode, String errorCodeDescription, @Nullable Object entity)
            {
                if (errorCode != 200)
                {
                    AppLogger.logWarn(true, TAG, "getThirdUserLoginInfo errorCode error: ", errorCode);
                    handler.commErrCode(errorCode, resultCallback);
                    return;
                }

                if (!(entity instanceof String))
                {
                    AppLogger.logWarn(true, TAG, "getThirdUserLoginInfo response is error");
                    handler.commErrCode(-1, resultCallback);
                    return;
                }

                GetUserInfoResponseEntity getUserInfoResponseEntity = JsonUtil3.parseObject(
                    (String) entity, GetUserInfoResponseEntity.class);

                if (getUserInfoResponseEntity == null)
                {
                    AppLogger.logWarn(true, TAG, "getThirdUserLoginInfo response is invalid");
                    handler.commErrCode(-1, resultCallback);
                    return;
                }
                // Only openId is copied into a fresh entity, so no other field of the cloud
                // response reaches the page.
                GetUserInfoResponseEntity responseEntity = new GetUserInfoResponseEntity();
                responseEntity.setOpenId(getUserInfoResponseEntity.getOpenId());
                handler.loadUrl(getLoadUrl(resultCallback, JSON.toJSONString(responseEntity)));
            }
        }, TYPE_BLE);
    }

    /**
     * 修改jsonData结构
     *
     * @param data        json数据
     * @param bleMacLower 修改Json数据
     * @param <T>         类型
     * @return 处理过之后的结果
     */
    public static <T> String correctResponse(T data, String bleMacLower)
    {
        // data is serialized with fastjson and parsed back as an object; if that fails, the plain
        // serialization is returned.
        String dataJson = JSON.toJSONString(data);
        JSONObject dataObj = CloudConfigManager.INSTANCE.parseJsonObject(dataJson);
        if (dataObj == null)
        {
            return dataJson;
        }
        // A present devName is replaced by DeviceNameHelper.resolveDeviceName, given bleMacLower
        // and the current name.
        if (dataObj.getString(DEVICE_NAME) != null)
        {
            dataObj.put(DEVICE_NAME,
                DeviceNameHelper.resolveDeviceName(bleMacLower, dataObj.getString(DEVICE_NAME)));
        }
        // Without a services array the unmodified serialization dataJson is returned, so the
        // devName replacement above shows in the output only when services exist.
        JSONArray serviceArray = CloudConfigManager.INSTANCE.getJsonArray(dataObj, SERVICE);
        if (serviceArray == null || serviceArray.isEmpty())
        {
            return dataJson;
        }
        // Each service object has its dataMap value moved under data, e.g. {"dataMap":{...}}
        // becomes {"data":{...}}; a missing dataMap sets data to null, and null entries are
        // skipped.
        for (int i = 0; i < serviceArray.size(); i++)
        {
            JSONObject jsonObject = serviceArray.getJSONObject(i);
            if (jsonObject != null)
            {
                jsonObject.put(DATA, jsonObject.get(DATA_MAP));
                jsonObject.remove(DATA_MAP);
            }
        }
        return dataObj.toJSONString();
    }

    /**
     * 校验Mac地址
     *
     * @param macAddress 设备Mac地址
     */
    public static boolean isValidMac(String macAddress)
    {
        if (TextUtils.isEmpty(macAddress))
        {
            return false;
        }

        // The pattern needs six colon-separated pairs of hex digits, and String.matches requires
        // the whole string to match, so AA:bb:01:23:45:6F passes while AA-BB-01-23-45-6F or a
        // trailing space fails.
        String macRegex = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";

        return macAddress.matches(macRegex);
    }

    /**
     * 读取文件的全部内容
     *
     * @param path 目录
     * @return 字符集
     */
    public static byte[] toByteArray(String path)
    {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byteArray = null;
        try
        {
            File file = new File(path);
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The buffer is B_FILE_UNIT * STREAM_SIZE = 1024 * 8 = 8192 bytes; read returns -1 at
            // end of file, which ends the loop.
            byte[] buffer = new byte[B_FILE_UNIT * STREAM_SIZE];
            int cutLength;
            while ((cutLength = fileInputStream.read(buffer)) > 0)
            {
                byteArrayOutputStream.write(buffer, 0, cutLength);
            }
            byteArray = byteArrayOutputStream.toByteArray();
        }
        catch (FileNotFoundException e)
        {
            // On an open or read error byteArray stays null, so callers must handle a null return;
            // a partly read file is never returned.
            AppLogger.logError(true, TAG, "toByteArray() FileNotFoundException");
        }
        catch (IOException e)
        {
            AppLogger.logError(true, TAG, "toByteArray() IOException");
        }
        finally
        {
            // Both streams are closed on every path, and a failed close is only logged.
            if (byteArrayOutputStream != null)
            {
                try
                {
                    byteArrayOutputStream.close();
                }
                catch (IOException e)
                {
                    AppLogger.logError(true, TAG, "toByteArray() IOException in finally byteArrayOutputStream close");
                }
            }

            if (fileInputStream != null)
            {
                try
                {
                    fileInputStream.close();
                }
                catch (IOException e)
                {
                    AppLogger.logError(true, TAG, "toByteArray() IOException in finally fileInputStream close");
                }
            }
        }
        return byteArray;
    }

    /**
     * 查询系统定位模式是否开启
     *
     * @param context 上下文
     * @return 查询结果
     */
    public static boolean isLocationEnabled(@NonNull Context context)
    {
        int locationMode = 0;
        try
        {
            // Any mode other than LOCATION_MODE_OFF counts as enabled; a missing setting gives
            // false.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        }
        catch (Settings.SettingNotFoundException e)
        {
            AppLogger.logError(true, TAG, "Settings.SettingNotFoundException");
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 检测定位服务是否打开
     *
     * @param context   上下文信息
     * @param locationManager 定位服务
     * @return 是否打开
     */
    public static boolean isLocationSwitchOn(
        @NonNull Context context, LocationManager locationManager)
    {
        // Model and brand come from SystemUtil; only the one model and brand pair in the constants
        // is answered from the system location mode instead of from the providers.
        String deviceModel = SystemUtil.getModel();
        String deviceBrand = SystemUtil.getBrand();

        LocationManager location = locationManager;
        boolean locationSourceOnFlag = false;

        // vivo X9机型通过系统定位模式判断定位开关
        if (TextUtils.equals(deviceModel, VIVO_SYSTEM_MODEL) && TextUtils.equals(deviceBrand, VIVO_DEVICE_BRAND))
        {
            return isLocationEnabled(context);
        }
        // A null locationManager is replaced by the system location service; if that is not a
        // LocationManager, the answer is false.
        if (location == null)
        {
            Object obj = context.getSystemService(Context.LOCATION_SERVICE);
            if (obj instanceof LocationManager)
            {
                location = (LocationManager) obj;
            }
            else
            {
                return false;
            }
        }

        boolean isGpsOn = location.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkOn = location.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // GPS或网络定位任一开启即视为定位已打开
        if (isGpsOn || isNetworkOn)
        {
            locationSourceOnFlag = true;
        }
        return locationSourceOnFlag;
    }

    /**
     * 错误码构造
     *
     * @param errorCode 错误码
     * @param params    要添加的信息
     * @param extra     额外信息
     * @return 返回错误码
     */
    public static String toErrCodeStr(int errorCode, String params, String extra)
    {
        // params names the key holding the code and defaults to errcode when empty; a non-empty
        // extra is parsed as JSON and stored under data. Example: toErrCodeStr(12, "resultCode",
        // "") gives {"resultCode":12}, and toErrCodeStr(-1, null, "{\"a\":1}") gives
        // {"errcode":-1,"data":{"a":1}}.
        JSONObject retJson = new JSONObject();
        if (TextUtils.isEmpty(params))
        {
            retJson.put("errcode", errorCode);
        }
        else
        {
            retJson.put(params, errorCode);
        }
        if (!TextUtils.isEmpty(extra))
        {
            retJson.put(RESULT_DATA, JsonUtil3.parseJson(extra));
        }
        return JsonUtil3.toJsonString((Object) retJson);
    }

    /**
     * 获取状态栏的高度(px)
     *
     * @param context 上下文
     * @return 返回状态栏的高度
     */
    public static int getStatusBarHeight(Context context)
    {
        // A null context or a negative resource height gives 0; otherwise the resource value is
        // passed through SecurityHelper.dpToPx before it is returned.
        if (context == null)
        {
            return 0;
        }
        int statusBarHeight = ScreenUtils.getStatusBarResHeight(context);
        if (statusBarHeight < 0)
        {
            return 0;
        }
        return SecurityHelper.dpToPx(context, statusBarHeight);
    }

    /**
     * 加载URL
     *
     * @param url     url
     * @param webView webView
     * @param context 上下文
     */
    public static void loadUrl(final String url, final WebView webView, Context context)
    {
        // Only an Activity context can run the load, because the WebView work is posted to that
        // activity's UI thread; other contexts, an empty URL or a missing WebView do nothing.
        if (context == null || webView == null || TextUtils.isEmpty(url))
        {
            return;
        }
        if (context instanceof Activity)
        {
            ((Activity) context).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // file协议的页面允许文件访问但禁用JS，其他页面禁用文件访问并启用JS
                    if (url.startsWith("file://"))
                    {
                        webView.getSettings().setAllowFileAccess(true);
                        webView.getSettings().setJavaScriptEnabled(false);
                    }
                    else
                    {
                        // The javascript: callback URLs from getLoadUrl take this branch, so they
                        // run only because JavaScript is enabled here.
                        webView.getSettings().setAllowFileAccess(false);
                        webView.getSettings().setJavaScriptEnabled(true);
                    }
                    // Content access and geolocation are turned off before every load, whatever
                    // the scheme.
                    webView.getSettings().setAllowContentAccess(false);
                    webView.getSettings().setGeolocationEnabled(false);
                    // Remove the JavaScript interface with the given name.
                    webView.removeJavascriptInterface("accessibility");
                    webView.removeJavascriptInterface("accessibilityTraversal");
                    webView.removeJavascriptInterface("searchBoxJavaBridge_");
                    // The URL is loaded only after the settings and interface removals above, all
                    // in the same UI-thread task.
                    webView.loadUrl(url);
                }
            });
        }
    }

    /**
     * 创建设备绑定关系
     *
     * @param productId 产品ID
     * @param device    蓝牙设备
     */
    public static void createDeviceBond(String productId, BluetoothDevice device)
    {
        if (device == null || TextUtils.isEmpty(productId))
        {
            AppLogger.logWarn(true, TAG, "createDeviceBond device is null or productId is empty");
            return;
        }
        int bondState = device.getBondState();

        // Only BOND_NONE starts bonding; a device that is already bonded or bonding is left alone,
        // and an unknown state is only logged.
        switch (bondState)
        {
            case BluetoothDevice.BOND_BONDED:
                break;
            case BluetoothDevice.BOND_BONDING:
                break;
            case BluetoothDevice.BOND_NONE:
                // The transport follows the product configuration: LE for a BLE bond type,
                // otherwise BR/EDR for a BR bond type, otherwise AUTO; the LE check wins when both
                // match.
                int transport = ProductUtils.isBleBondNetConfigType(productId)
                    ? BluetoothDevice.TRANSPORT_LE
                    : ProductUtils.isBrBondNetConfigType(productId)
                        ? BluetoothDevice.TRANSPORT_BREDR
                        : BluetoothDevice.TRANSPORT_AUTO;
                try
                {
                    // The public SDK exposes only the no-argument createBond, so the overload
                    // taking a transport is found and invoked by reflection; any reflection
                    // failure is only logged, and this call then starts no bond.
                    Method createBond = BluetoothDevice.class
                        .getMethod(CREATE_BOND, int.class);
                    createBond.invoke(device, transport);
                }
                catch (NoSuchMethodException e)
                {
                    AppLogger.logError(true, TAG, "NoSuchMethodException");
                }
                catch (IllegalAccessException e)
                {
                    AppLogger.logError(true, TAG, "IllegalAccessException");
                }
                catch (InvocationTargetException e)
                {
                    AppLogger.logError(true, TAG, "InvocationTargetException");
                }
                break;
            default:
                AppLogger.logWarn(true, TAG, "unknown bond state.");
                break;
        }
    }
}
