/*
 * Bridges native Android features to React Native JavaScript under the module name "RN": network
 * state, local file access and downloads, launching intents and activities, speaker device data,
 * screen metrics, call state, analytics reporting, encryption helpers, domain lookups and an HTTPS
 * allow-list check. Each exported method checks its arguments, calls a helper, and answers through
 * the Promise it was given. When the Promise itself is null, a method returns at once because
 * there is nothing to answer. Most methods resolve a neutral value ("", false or 0) on bad input,
 * while the device-related methods reject the Promise. Static methods read the application context
 * from HiContent. Instance methods use mContext, set in the constructor, or the activity currently
 * attached to React.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import cafebabe.AnalyticsReporter;
import cafebabe.EventBus;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UnexpectedNativeTypeException;
import com.facebook.react.bridge.WritableMap;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.businessintelligence.BiReportEventUtil;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.network.ContentSmarthomeCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.sha256.Sha256Coder;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.DeviceUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.PackageManager;
import com.huawei.smarthome.content.speaker.utils.aes.AesCbc;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;
import com.huawei.smarthome.content.speaker.utils.network.WifiConnectUtils;
import com.huawei.smarthome.content.speaker.utils.permission.DefaultPermissionAlertUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsCallModule extends ReactContextBaseJavaModule {
    /**
     * Value stored for each class name when a page entry is reported; see
     * reportEnterViewControllerWithClass.
     */
    public static final Long DEFAULT_DURATION = 1L;

    /**
     * Simple class name used as the log tag in every method here.
     */
    public static final String TAG = JsCallModule.class.getSimpleName();

    /**
     * 映射表的初始化长度
     */
    public static final int MAP_LENGTH = 1;

    /**
     * 映射表初始化长度
     */
    public static final int MAP_INIT_LENGTH = 1;

    /**
     * 默认字符集编码格式
     */
    public static final String DEFAULT_CHARSET_ENCODER = "UTF-8";

    /**
     * 默认字符串
     */
    public static final String EMPTY_STRING = "";

    /**
     * 无网络
     */
    public static final String NETWORK_NONE = "None";

    /**
     * wifi only
     */
    public static final String NETWORK_WIFI_ONLY = "1";

    /**
     * android资源包名
     */
    public static final String ANDROID = "android";

    /**
     * hotspot
     */
    public static final String NETWORK_HOTSPOT_ONLY = "2";

    /**
     * 其他网络
     */
    public static final String NETWORK_OTHER = "0";

    /**
     * wifi and hotspot
     */
    public static final String NETWORK_WIFI_HOTSPOT = "3";

    /**
     * 清除网络
     */
    public static final int CLEAN_NETWORK_ACTIVITY = 100006;

    /**
     * 加密位数
     */
    public static final int SECRET_BIT = 16;

    /**
     * 偏移值
     */
    public static final int OFFSET = 1;

    /**
     * 无效下标
     */
    public static final int INVALID_INDEX = -1;

    /**
     * 码值成功标识
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * url intent 前缀
     */
    public static final String INTENT_URL_PREFIX = "intent://";

    /**
     * 开启热点标识
     */
    public static final String SELECT_ANDROID_AP = "1";

    /**
     * INTENT URL 分割长度
     */
    public static final int INTENT_URL_SPLITE_LENGTH = 2;

    /**
     * ANDROID手机app跳转应用设置页标识
     */
    public static final String ANDROID_SETTING_FLAG = "isGotoSetting";

    /**
     * 初始化高度
     */
    public static final int INITIAL_HEIGHT = 0;

    /**
     * 资源类型dimen
     */
    public static final String DIMEN = "dimen";

    /**
     * RN映射类名标识
     */
    public static final String REACT_NATIVE_CLASS_NAME = "RN";

    /**
     * 类名键
     */
    public static final String KEY_CLASS_NAME = "className";

    /**
     * 华为设备标志
     */
    public static final int HUAWEI_DEVICE_FLAG = 1;

    /**
     * bi上报时长值
     */
    public static final long BI_REPORT_VALUE = 1;

    /**
     * 安卓10及以上
     */
    public static final int ANDROID_Q = 29;

    /**
     * 应用已安装
     */
    public static final int INSTALLED_APP_CODE = 1;

    /**
     * 数组默认大小
     */
    public static final int ARRAY_DEFAULT_SIZE = 0;

    /**
     * 数组里的数据下标
     */
    public static final int ARRAY_DATA_INDEX = 1;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE = -1;

    /**
     * from
     */
    public static final String EXTRA_FROM = "from";

    /**
     * to
     */
    public static final String EXTRA_TO = "to";

    /**
     * data
     */
    public static final String EXTRA_DATA = "data";

    /**
     * https开头
     */
    public static final String HOST_HTTPS = "https://";

    /**
     * 设备服务码值
     */
    public static final String DEVICE_SERVICE_SPEAKER = "smartspeaker";

    /**
     * context
     */
    public Context mContext;

    /**
     * 构造函数
     *
     * @param context context
     */
    public JsCallModule(ReactApplicationContext context) {
        // The superclass must be constructed first. With a null context the module is still built,
        // but mContext stays null, so instance methods that check mContext return without
        // answering their Promise.
        super(context);
        if (context != null) {
            // Each construction hands the same context to the shared ModuleCallJs singleton, and
            // mContext is only set when the context is non-null.
            ModuleCallJs.getInstance().init(context);
            this.mContext = context;
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, so changing "RN" breaks every script
        // that calls into it.
        return REACT_NATIVE_CLASS_NAME;
    }

    /**
     * 获取网络状态
     *
     * @param promise promise
     */
    @ReactMethod
    public static void getNetworkType(Promise promise) {
        // A null promise leaves nothing to answer, so the method only logs and returns. Most
        // methods below follow this pattern.
        if (promise == null) {
            Log.warn(TAG, "getNetworkType promise is null");
            return;
        }
        // Wi-Fi counts as connected only when the radio is switched on and a connection is also
        // up.
        boolean isWifiConnected = WifiConnectUtils.isWifiOpened(HiContent.INSTANCE.getApplicationContext())
                && WifiConnectUtils.isWifiConnected(HiContent.INSTANCE.getApplicationContext());
        // Hotspot counts only when a network connection exists and the device's own access point
        // is on.
        boolean isHotspotConnect = WifiConnectUtils.isNetworkConnected(HiContent.INSTANCE.getApplicationContext())
                && WifiConnectUtils.isOpenAndroidAp(HiContent.INSTANCE.getApplicationContext());
        // The two flags map to four codes: both true gives "3", Wi-Fi only gives "1", hotspot only
        // gives "2", and neither gives "0". For example, Wi-Fi connected with the AP off resolves
        // "1".
        String networkType = "";
        if (isWifiConnected) {
            networkType = isHotspotConnect ? NETWORK_WIFI_HOTSPOT : NETWORK_WIFI_ONLY;
        } else {
            networkType = isHotspotConnect ? NETWORK_HOTSPOT_ONLY : NETWORK_OTHER;
        }
        Log.info(TAG, "networkType is %{public}s", networkType);
        promise.resolve(networkType);
    }

    /**
     * 获取网络信息
     *
     * @param promise promise
     */
    @ReactMethod
    public static void networkType(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "networkType promise is null");
            return;
        }

        // A type of -1 is reported as "None". Any other connected type is passed on as its decimal
        // string, so a type of 1 resolves "1".
        int type = NetworkUtil.getConnectedType();
        String networkType;
        if (type == -1) {
            networkType = NETWORK_NONE;
        } else {
            networkType = String.valueOf(type);
        }

        Log.info(TAG, "networkType is %{public}s", networkType);
        promise.resolve(networkType);
    }

    /**
     * 解析base64数据
     *
     * @param base64String base64String
     * @param promise      promise
     */
    @ReactMethod
    public static void parseBase64ToString(String base64String, Promise promise) {
        if (promise == null) {
            return;
        }

        // A null or empty input resolves "" without attempting to decode.
        if (TextUtils.isEmpty(base64String)) {
            promise.resolve(EMPTY_STRING);
            return;
        }
        String decodeValue = EMPTY_STRING;
        try {
            // Decodes with Base64.DEFAULT and reads the bytes as UTF-8. For example, "aGk="
            // resolves "hi".
            byte[] value = Base64.decode(base64String, Base64.DEFAULT);
            decodeValue = new String(value, DEFAULT_CHARSET_ENCODER);
            promise.resolve(decodeValue);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Log.error(TAG, "parseBase64ToString error");
            promise.resolve(decodeValue);
        }
    }

    /**
     * 获取文件列表
     *
     * @param folderPath 文件筛选的路径
     * @param promise    promise
     */
    @ReactMethod
    public static void getFilesAllName(String folderPath, Promise promise) {
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(folderPath)) {
            Log.warn(TAG, "getFilesAllName folderPath is null");
            promise.resolve(EMPTY_STRING);
            return;
        }
        // The path is canonicalised first. getCanonicalPath returns "" on an I/O error, so this
        // single emptiness check covers both a bad input and a failed resolution.
        String newFolderPath = getCanonicalPath(folderPath);
        if (TextUtils.isEmpty(newFolderPath)) {
            Log.warn(TAG, "getFilesAllName is null");
            promise.resolve(EMPTY_STRING);
            return;
        }
        try {
            // FileManager lists the names under the canonical folder. The Java list is wrapped in
            // a JSONArray and then converted into a React array for JavaScript.
            List<String> mFileName = FileManager.getFilesAllName(newFolderPath);
            JSONArray fileNameList = new JSONArray(mFileName);
            promise.resolve(JsonConvert.jsonToReact(fileNameList));
        } catch (JSONException e) {
            promise.resolve(EMPTY_STRING);
            Log.error(TAG, "getFilesAllName error");
        }
    }

    /**
     * 读取文件
     *
     * @param path    path
     * @param promise promise
     */
    @ReactMethod
    public static void readDataFromFile(String path, Promise promise) {
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            promise.resolve(EMPTY_STRING);
            return;
        }
        // The path is passed as given, without canonicalisation, and whatever FileManager returns
        // is resolved unchanged.
        String data = FileManager.readDataFromFile(path);
        promise.resolve(data);
    }

    /**
     * 读取文件
     *
     * @param path    path
     * @param promise promise
     */
    @ReactMethod
    public static void readJsonData(String path, Promise promise) {
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            promise.resolve(EMPTY_STRING);
            return;
        }
        try {
            String jsonDataStr = FileManager.readDataFromFile(path);
            // The file text must be a JSON object. An array, empty text or invalid syntax makes
            // the JSONObject constructor throw, and the promise resolves "".
            JSONObject jsonObject = new JSONObject(jsonDataStr);
            promise.resolve(JsonConvert.jsonToReact(jsonObject));
        } catch (JSONException e) {
            Log.error(TAG, "read Json data ERROR");
            promise.resolve(EMPTY_STRING);
        }
    }

    /**
     * 写入文件
     *
     * @param path     path
     * @param rnData   rn Data
     * @param callback callback
     */
    @ReactMethod
    public static void writeJsonData(String path, ReadableMap rnData, Promise callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(path) || rnData == null) {
            callback.resolve(false);
            return;
        }
        boolean isSuccess = false;
        try {
            // isSuccess stays false when the map cannot be converted to JSON, so a conversion
            // failure and a write failure both resolve false.
            JSONObject jsonObject = JsonConvert.reactToJson(rnData);
            isSuccess = FileManager.isWriteDataToFileSuccess(path, jsonObject.toString());
            if (!isSuccess) {
                Log.warn(TAG, "write data to file failed");
            }
        } catch (JSONException e) {
            Log.error(TAG, "RnData Covert to Json ERROR");
        }
        // This is the only resolve after validation, so each call answers exactly once with a
        // boolean.
        callback.resolve(isSuccess);
    }

    /**
     * 获取规范路径
     *
     * @param path path
     * @return String 规范路径，失败时为空字符串
     */
    public static String getCanonicalPath(String path) {
        // This is a plain helper, not exported to JavaScript. The file methods call it to reject
        // paths that cannot be resolved, and it returns "" for empty input.
        if (TextUtils.isEmpty(path)) {
            Log.warn(TAG, "invalid path");
            return EMPTY_STRING;
        }
        File file = new File(path);

        String string = EMPTY_STRING;
        try {
            // getCanonicalPath makes the path absolute and resolves "." and ".." segments; for
            // example, "/data/a/../b" becomes "/data/b". An IOException leaves the result as "".
            string = file.getCanonicalPath();
        } catch (IOException e) {
            Log.error(TAG, "getCanonicalPath invalid");
        }
        return string;
    }

    /**
     * 下载文件
     *
     * @param url     url
     * @param saveDir saveDir
     * @param promise promise
     */
    @ReactMethod
    public static void downloadFile(String url, String saveDir, Promise promise) {
        // The canonical form only gates the call. FileManager receives url and saveDir unchanged
        // and answers the promise itself.
        String urlNewPath = getCanonicalPath(url);
        // The path is computed before the promise is checked. A null promise still returns without
        // any download.
        if (TextUtils.isEmpty(urlNewPath) || TextUtils.isEmpty(saveDir) || promise == null) {
            Log.warn(TAG, "invalid param");
            if (promise != null) {
                promise.resolve(false);
            }
            return;
        }
        FileManager.downloadFiles(url, saveDir, promise);

    }

    /**
     * 下载文件并指定文件名
     *
     * @param path     path
     * @param fileName fileName
     * @param url      url
     * @param promise  promise
     */
    @ReactMethod
    public static void downloadFileWithFileName(String path, String fileName, String url, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "commonDown invalid promise");
            return;
        }
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) {
            Log.warn(TAG, "commonDown invalid param");
            promise.resolve(false);
            return;
        }
        // Joins folder and name with the platform separator, for example "/cache" + "/" + "a.mp3"
        // gives "/cache/a.mp3". The result is used only to confirm the path canonicalises.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path);
        stringBuilder.append(File.separator);
        stringBuilder.append(fileName);
        String cacheFile = stringBuilder.toString();
        String cacheFileNewPath = getCanonicalPath(cacheFile);
        if (TextUtils.isEmpty(cacheFileNewPath)) {
            Log.warn(TAG, "commonDown invalid param");
            promise.resolve(false);
            return;
        }
        // FileManager gets the three raw arguments and resolves the promise itself.
        FileManager.downloadFileWithFileName(path, fileName, url, promise);

    }

    /**
     * 判断文件是否存在
     *
     * @param path     path
     * @param fileName fileName
     * @param promise  promise
     */
    @ReactMethod
    public static void fileIsExists(String path, String fileName, Promise promise) {
        // Only path is canonicalised, for this check. The existence test is then run on the
        // original path and fileName.
        if (TextUtils.isEmpty(getCanonicalPath(path)) || TextUtils.isEmpty(fileName) || promise == null) {
            Log.warn(TAG, "fileIsExists:param invalid");
            if (promise != null) {
                promise.resolve(false);
            }
            return;
        }
        boolean isExist = FileManager.isFileExists(path, fileName);
        promise.resolve(isExist);
    }

    /**
     * 删除本地文件
     *
     * @param imagePath imagePath
     */
    @ReactMethod
    public static void deleteFile(String imagePath) {
        // Fire-and-forget: there is no promise, and the canonical path, not the raw one, is the
        // one handed to FileManager for deletion.
        String imageNewPath = getCanonicalPath(imagePath);
        if (TextUtils.isEmpty(imageNewPath)) {
            Log.warn(TAG, "deleteFile illegal argument exception");
            return;
        }
        FileManager.deleteFile(imageNewPath);
    }

    /**
     * 删除文件列表中的文件，返回删除的结果
     *
     * @param fileList fileList
     * @param promise  promise
     */
    @ReactMethod
    public static void deleteFiles(ReadableArray fileList, Promise promise) {
        if (promise == null) {
            return;
        }
        // A null or empty list resolves false without calling FileManager.
        if (fileList == null || fileList.size() <= 0) {
            Log.warn(TAG, "readableArray is invalid");
            promise.resolve(false);
            return;
        }
        // toArrayList yields plain Java objects. FileManager decides how each element is read as a
        // path and reduces the outcome to one boolean.
        ArrayList<Object> fileArrayList = fileList.toArrayList();
        boolean isSuccessNum = FileManager.isFinishDelete(fileArrayList);
        promise.resolve(isSuccessNum);
    }

    /**
     * 重命名文件
     *
     * @param fromPath fromPath
     * @param toPath   toPath
     * @param promise  promise
     */
    @ReactMethod
    public static void renameFile(String fromPath, String toPath, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "renameFile invalid promise");
            return;
        }
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            Log.warn(TAG, "renameFile invalid param");
            promise.resolve(false);
            return;
        }
        // Both paths are passed without canonicalisation, and FileManager's boolean is resolved
        // directly.
        boolean isSuccess = FileManager.isRenameFileSuccess(fromPath, toPath);
        promise.resolve(isSuccess);
    }

    /**
     * 打开intent
     *
     * @param url     url
     * @param promise promise
     */
    @ReactMethod
    public void openIntent(String url, Promise promise) {
        if (promise == null) {
            return;
        }

        if (TextUtils.isEmpty(url) || !url.startsWith(INTENT_URL_PREFIX)) {
            promise.resolve(EMPTY_STRING);
            return;
        }

        String[] mainScriptDatas = url.split(";");
        String currentSchemeUrl = EMPTY_STRING;
        String schemeUrl = null;
        for (String builder : mainScriptDatas) {
            if (builder.startsWith("package")) {
                String[] packageDatas = builder.split("=");
                // The package segment must split into exactly two parts, so "package=a=b" (three
                // parts) is ignored and the package stays "".
                if (packageDatas.length == INTENT_URL_SPLITE_LENGTH) {
                    currentSchemeUrl = packageDatas[ARRAY_DATA_INDEX];
                }
            }
            if (builder.startsWith("S.browser_fallback_url")) {
                int scriptInfos = builder.indexOf("=");
                if (scriptInfos != INVALID_INDEX) {
                    schemeUrl = builder.substring(scriptInfos + 1);
                }
            }
        }

        if (schemeUrl != null && schemeUrl.startsWith(INTENT_URL_PREFIX)) {
            schemeUrl = EMPTY_STRING;
        }

        // 未携带包名时返回回退地址
        if (TextUtils.isEmpty(currentSchemeUrl)) {
            // With no package named, the reply is the fallback URL, which is null when the URL had
            // no fallback segment.
            promise.resolve(schemeUrl);
            return;
        }

        // checkInstallApp returns INSTALLED_APP_CODE (1) when the package is installed. Any other
        // value skips the launch and returns the fallback.
        int installedApp = PackageManager.checkInstallApp(currentSchemeUrl);
        Log.info(TAG, "openIntent checkInstallApp:", installedApp);
        if (installedApp == INSTALLED_APP_CODE) {
            try {
                // The whole URL is parsed into an Intent. Adding the BROWSABLE category and
                // clearing the component and the selector mean the launch resolves only through
                // the intent's action and data to activities that accept browsable intents, and
                // never to a class named inside the URL.
                Intent openIntent = Intent.parseUri(url, INTENT_URL_SPLITE_LENGTH);
                openIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                openIntent.setComponent(null);
                openIntent.setSelector(null);
                Activity activity = getActivity();
                if (activity == null) {
                    Log.warn(TAG, "open Intent activity is null");
                    promise.resolve(schemeUrl);
                    return;
                }
                // A launch that returns without an exception resolves "", telling JavaScript that
                // no fallback is needed. A missing activity, a parse error or no matching activity
                // resolves the fallback instead.
                activity.startActivityIfNeeded(openIntent, REQUEST_CODE);
                Log.info(TAG, "open Intent url success");
                promise.resolve(EMPTY_STRING);
            } catch (URISyntaxException | ActivityNotFoundException e) {
                Log.error(TAG, "open Intent url ERROR");
                promise.resolve(schemeUrl);
            }
        } else {
            promise.resolve(schemeUrl);
        }
    }

    /**
     * 获取所有设备信息
     *
     * @param promise callback
     */
    @ReactMethod
    public void getAllDeviceInfo(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "getCurrentDeviceName param is null");
            return;
        }

        // Reads the speaker list cached in the DeviceListSingleton. Unlike the file methods, a
        // null or empty list rejects the promise instead of resolving a default.
        List<DeviceInfoEntity> deviceList = DeviceListSingleton.getInstance().getSpeakerList();
        if (deviceList == null || deviceList.size() <= 0) {
            Log.warn(TAG, "getCurrentDeviceName currentSpeaker null");
            promise.reject(new JSONException("speakerList is null"));
            return;
        }

        try {
            // The whole entity list is serialised for JavaScript. A serialisation failure also
            // rejects.
            promise.resolve(JsonConvert.objectToReact(deviceList));
        } catch (JSONException e) {
            Log.error(TAG, "getCurrentDeviceName resolve err");
            promise.reject(new JSONException("resolve err"));
        }
    }

    @ReactMethod
    public void getBuildType(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "getBuildType promise is null");
            return;
        }

        // Always resolves the fixed flavour "cloud", whatever the build.
        String productFlavor = "cloud";
        Log.info(TAG, "productFlavor is %{public}s", productFlavor);
        promise.resolve(productFlavor);
    }

    /**
     * 跳转到原生页面
     *
     * @param from      from
     * @param className className
     * @param ssoIdMap  ssoIdMap
     */
    @ReactMethod
    public void gotoNative(String from, String className, ReadableMap ssoIdMap) {
        // There is no promise here, so invalid input and every failure simply return, and
        // JavaScript gets no feedback.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(className)) {
            return;
        }

        try {
            Activity activity = getCurrentActivity();
            // A destroyed or finishing activity cannot start another reliably, so the call is
            // dropped.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            boolean isBackToAndroidSetting = false;
            // A true value under "isGotoSetting" switches the mode. className is then used as an
            // intent action string. Otherwise it must be a fully qualified activity class loaded
            // by reflection.
            if (ssoIdMap != null && ssoIdMap.hasKey(ANDROID_SETTING_FLAG)) {
                isBackToAndroidSetting = ssoIdMap.getBoolean(ANDROID_SETTING_FLAG);
            }
            Intent intent;
            if (isBackToAndroidSetting) {
                intent = new Intent(className);
            } else {
                // An unknown class throws ClassNotFoundException, which is caught below, so
                // nothing is started.
                Class<?> activityClass = Class.forName(className);
                intent = new Intent(activity, activityClass);
            }
            intent.putExtra(EXTRA_FROM, from);
            // The whole map, including the isGotoSetting flag, is converted to a Bundle and
            // attached under "data", next to "from".
            intent.putExtra(EXTRA_DATA, BundleConverter.toBundle(ssoIdMap));
            activity.startActivity(intent);
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            Log.error(TAG, "invalid class");
        }
    }

    /**
     * 跳转音乐栏目
     *
     * @param jumpType   jumpType
     * @param columnId   columnId
     * @param columnName columnName
     * @param params     params
     */
    @ReactMethod
    public void jumpMusicColumn(String jumpType, String columnId, String columnName, ReadableArray params) {
        // Each element is turned into a string with String.valueOf and null stays null. React
        // numbers arrive as Double, so [5, "a"] becomes ["5.0", "a"].
        String[] paramArray = new String[ARRAY_DEFAULT_SIZE];
        if (params != null && params.size() >= ARRAY_DEFAULT_SIZE) {
            ArrayList<Object> paramList = params.toArrayList();
            paramArray = new String[paramList.size()];
            for (int i = 0; i < paramList.size(); i++) {
                Object item = paramList.get(i);
                paramArray[i] = item == null ? null : String.valueOf(item);
            }
        } else {
            Log.warn(TAG, "readableArray is invalid");
        }
        // urlJump is called even when params was null, in which case it gets an empty array.
        ReactNativeParsesUrlUtil.urlJump(jumpType, columnId, columnName, paramArray);
    }

    /**
     * 获取android设备的物理按键
     *
     * @param promise promise
     */
    @ReactMethod
    public void checkPhysicalVolumeKey(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "checkPhysicalVolumeKey promise is null");
            return;
        }
        // Uses the module's mContext, which is null if the module was built without a context.
        // CommonLibUtil decides the answer in that case.
        boolean isHasPhysicalKey = CommonLibUtil.isHasSideInScreen(mContext);
        promise.resolve(isHasPhysicalKey);
    }

    /**
     * 检查url是否可访问
     *
     * @param url     url
     * @param promise promise
     */
    @ReactMethod
    public void checkTrustList(String url, Promise promise) {
        if (promise == null || mContext == null) {
            Log.warn(TAG, "checkTrustlist param is null");
            return;
        }

        // Delegates to the static overload of the same name, using the module context.
        boolean isTrust = checkTrustList(url, mContext);
        promise.resolve(isTrust);
    }

    /**
     * 获取rtl状态
     *
     * @param promise promise
     */
    @ReactMethod
    public void isRealRtlLanguage(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "isRealRtlLanguage promise is null");
            return;
        }
        // The value comes straight from LanguageUtil, which reports whether the current language
        // is right-to-left.
        boolean isRtlLanguage = LanguageUtil.isRtlLanguage();
        Log.info(TAG, "isRealRtlLanguage value=", isRtlLanguage);
        promise.resolve(isRtlLanguage);
    }

    /**
     * 获取虚拟导航栏高度
     *
     * @param promise promise
     */
    @ReactMethod
    public void getHeightWithoutNavigationBar(Promise promise) {
        if (promise == null || mContext == null) {
            Log.warn(TAG, "getStatusBarHeight:param is null");
            return;
        }

        int statusBarHeight = INITIAL_HEIGHT;
        Resources resources = mContext.getResources();
        // Returns 0 below Android 10 (API 29), when resources are unavailable, or when the device
        // reports a permanent menu key.
        boolean hasNavigationBar = ViewConfiguration.get(mContext).hasPermanentMenuKey();
        if (Build.VERSION.SDK_INT < ANDROID_Q || resources == null || hasNavigationBar) {
            promise.resolve(INITIAL_HEIGHT);
            return;
        }
        Log.info(TAG, "isPermanentMenuKey is %{public}b", hasNavigationBar);
        Object service = mContext.getSystemService(Context.WINDOW_SERVICE);
        if (!(service instanceof WindowManager)) {
            promise.resolve(INITIAL_HEIGHT);
            return;
        }
        WindowManager wm = (WindowManager) service;
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display height, including the system bars that are
        // subtracted next.
        wm.getDefaultDisplay().getRealMetrics(dm);
        try {
            // System dimensions are looked up by name in the "android" package. A missing name
            // gives identifier 0, which makes getDimensionPixelSize throw NotFoundException, and
            // the reply stays 0.
            int statusHeight = resources.getDimensionPixelSize(
                    resources.getIdentifier("status_bar_height", DIMEN, ANDROID));
            int navigationHeight = resources.getDimensionPixelSize(
                    resources.getIdentifier("navigation_bar_height", DIMEN, ANDROID));
            // Usable height equals real height minus the status bar minus the navigation bar. For
            // example, 2340 - 84 - 126 = 2130 px, which DensityUtils.pxToDip then converts to dp.
            statusBarHeight = dm.heightPixels - statusHeight - navigationHeight;
            Log.info(TAG, "RealHeight is %{public}d, statusHeight is %{public}d, navigationHeight is %{public}d",
                    dm.heightPixels, statusHeight, navigationHeight);
            statusBarHeight = DensityUtils.pxToDip(mContext, statusBarHeight);
        } catch (Resources.NotFoundException e) {
            // 返回值为0
        }
        promise.resolve(statusBarHeight);
    }

    /**
     * 获取statusbar高度
     *
     * @param promise promise
     */
    @ReactMethod
    public void getStatusBarHeight(Promise promise) {
        if (promise == null || mContext == null) {
            Log.warn(TAG, "getStatusBarHeight:param is null");
            return;
        }

        Resources resources = mContext.getResources();
        // A null Resources object returns without answering the promise.
        if (resources == null) {
            return;
        }

        // The system status_bar_height dimension is read in pixels and then converted to dp before
        // it is returned.
        int statusBarHeight = resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", DIMEN, ANDROID));
        statusBarHeight = DensityUtils.pxToDip(mContext, statusBarHeight);
        promise.resolve(statusBarHeight);
    }

    /**
     * 设备当前通话
     *
     * @param promise promise
     */
    @ReactMethod
    public void calling(Promise promise) {
        if (promise == null || mContext == null) {
            Log.warn(TAG, "calling:param is null");
            return;
        }

        // The reply is an int, not a boolean: 1 while a call is ringing or off-hook, and 0 when
        // idle or when the telephony service is unavailable.
        int isCalling = 0;
        Object service = mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (!(service instanceof TelephonyManager)) {
            promise.resolve(isCalling);
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) service;
        int callState = telephonyManager.getCallState();
        Log.info(TAG, "callState", callState);
        if (callState == TelephonyManager.CALL_STATE_OFFHOOK
                || callState == TelephonyManager.CALL_STATE_RINGING) {
            isCalling = 1;
        }
        promise.resolve(isCalling);
    }

    /**
     * 打开应用设置页
     */
    @ReactMethod
    public void startAppSettings() {

        // Opening settings needs a live activity. Without one the call is a silent no-op.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Log.warn(TAG, "startAppSettings activity is null");
            return;
        }
        DeviceUtil.startAppSettings(activity);
    }

    /**
     * isHuaweiDevice
     *
     * @param promise promise
     */
    @ReactMethod
    public void isHuaweiDevice(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "isHuaweiDevice promise is null");
            return;
        }
        // Resolves 1 when the device flag is set and 0 otherwise. CODE_SUCCESS is reused here as
        // the zero value.
        promise.resolve(DeviceUtil.IS_HUAWEI_DEVICE ? HUAWEI_DEVICE_FLAG : CODE_SUCCESS);
    }

    /**
     * 是否引入权限策略
     *
     * @param promise promise
     */
    @ReactMethod
    public static void isHasPermissionReasonPolicy(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "isHasPermissionReasonPolicy promise is null");
            return;
        }
        // The boolean from DeviceUtil is passed through unchanged.
        promise.resolve(DeviceUtil.isHasPermissionReasonPolicy());
    }

    /**
     * 权限设置指导弹框
     *
     * @param title   title
     * @param content content
     */
    @ReactMethod
    public void permissionSettingGuideDialog(String title, String content) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Log.warn(TAG, "permissionSettingGuideDialog param is null");
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Log.warn(TAG, "permissionSettingGuideDialog activity is null");
            return;
        }
        // The guide dialog is shown on the current activity with the texts from JavaScript, and
        // both must be non-empty.
        DefaultPermissionAlertUtils.settingGuide(activity, title, content);
    }

    /**
     * 上报带参数的事件
     *
     * @param map map
     */
    @ReactMethod
    public static void reportWithParamDic(final ReadableMap map, String name, String cluster) {
        // Reports under name with the converted parameters, or with null when map is absent or
        // cannot be converted.
        JSONObject jsonObject = null;
        if (map != null) {
            try {
                jsonObject = JsonConvert.reactToJson(map);
            } catch (JSONException e) {
                Log.error(TAG, "json error");
            }
        }
        BiReportUtil.baseReportEvent(jsonObject, name);
    }

    /**
     * 显示Toast
     *
     * @param message message
     */
    @ReactMethod
    public void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            Log.warn(TAG, "message is null");
            return;
        }
        // Empty messages are dropped. Anything else is shown through ToastUtil.
        ToastUtil.showToast(message);
    }

    /**
     * 上报进入页面的上报点,类名
     *
     * @param jsClass 类
     */
    @ReactMethod
    public static void reportEnterViewControllerWithClass(ReadableMap jsClass) {
        if (jsClass == null) {
            Log.warn(TAG, "reportEnter json is null");
            return;
        }
        String className = EMPTY_STRING;
        try {
            // className is read only when the key exists. A non-string value throws
            // UnexpectedNativeTypeException and leaves className as "", which then stops the
            // report.
            if (jsClass.hasKey(KEY_CLASS_NAME)) {
                className = jsClass.getString(KEY_CLASS_NAME);
            }
        } catch (UnexpectedNativeTypeException e) {
            Log.error(TAG, "report enter view class name is not string");
        }
        if (TextUtils.isEmpty(className)) {
            Log.warn(TAG, "report enter view name is empty");
            return;
        }
        // The map holds exactly one entry: the class name mapped to DEFAULT_DURATION (1).
        HashMap<String, Long> durationMap = new HashMap<>(MAP_LENGTH);
        durationMap.put(className, DEFAULT_DURATION);
        BiReportEventUtil.reportPageDuration(durationMap);
    }

    /**
     * 上报离开页面的上报点,类名
     *
     * @param jsClass 类
     */
    @ReactMethod
    public static void reportCancelViewControllerWithClass(ReadableMap jsClass) {
        if (jsClass == null) {
            Log.warn(TAG, "report cancel json is null");
            return;
        }
        String className = EMPTY_STRING;
        try {
            // Same reading rules as on page entry: a missing key or a non-string value leaves
            // className empty.
            if (jsClass.hasKey(KEY_CLASS_NAME)) {
                className = jsClass.getString(KEY_CLASS_NAME);
            }
        } catch (UnexpectedNativeTypeException e) {
            Log.error(TAG, "report enter view class name is not string");
        }

        if (TextUtils.isEmpty(className)) {
            Log.warn(TAG, "report cancel view name is empty");
            return;
        }
        HashMap<String, Long> durationMap = new HashMap<>(MAP_LENGTH);
        // The single entry maps the class name to BI_REPORT_VALUE (1).
        durationMap.put(className, BI_REPORT_VALUE);
        BiReportEventUtil.reportPageDuration(durationMap);
    }

    /**
     * 构造跳转intent
     *
     * @param context context
     * @param target  target
     * @param data    data
     * @return intent
     */
    public Intent getIntent(Context context, String target, Bundle data) {
        // These getIntent helpers are not exported to JavaScript. They return null on missing
        // input or when no activity is attached, so callers must check for null.
        if (context == null || TextUtils.isEmpty(target)) {
            Log.warn(TAG, "getIntent illegal argument exception");
            return null;
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return null;
        }
        // Targets the class of the current activity. setFlags replaces all existing flags before
        // addFlags adds REORDER_TO_FRONT; in the reverse order, CLEAR_TOP would wipe the reorder
        // flag.
        Intent intent = new Intent(context, currentActivity.getClass());
        Class<?> contextClass = context.getClass();
        if (contextClass != null) {
            // "from" carries the caller's class name and "to" carries the target string. "data" is
            // added only when a Bundle is given.
            intent.putExtra(EXTRA_FROM, contextClass.getName());
        }
        intent.putExtra(EXTRA_TO, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        return intent;
    }

    /**
     * 构造跳转intent
     *
     * @param context   context
     * @param className className
     * @param target    target
     * @param data      data
     * @return intent
     */
    public Intent getIntent(Context context, String className, String target, Bundle data) {
        if (context == null || TextUtils.isEmpty(target) || TextUtils.isEmpty(className)) {
            Log.warn(TAG, "getIntent illegal argument exception");
            return null;
        }
        Intent intent = new Intent();
        try {
            // The named class is used when it loads. Otherwise the intent falls back to a fixed
            // activity class name resolved against the context's package.
            Class<?> dataClass = Class.forName(className);
            intent.setClass(context, dataClass);
        } catch (ClassNotFoundException e) {
            Log.error(TAG, "invalid Class");
            intent.setClassName(context, "com.huawei.smartspeaker.MainActivity");
        }
        Class<?> contextClass = context.getClass();
        if (contextClass != null) {
            intent.putExtra(EXTRA_FROM, contextClass.getName());
        }
        intent.putExtra(EXTRA_TO, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        return intent;
    }

    /**
     * Public wrapper over getCurrentActivity. It returns null whenever React has no activity
     * attached.
     */
    public Activity getActivity() {
        return getCurrentActivity();
    }

    /**
     * 判断设备是否安装
     *
     * @param packageName packageName
     * @param promise     promise
     */
    @ReactMethod
    public static void isInstallApp(String packageName, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "isInstallApp promise null");
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            Log.warn(TAG, "isInstallApp packageName error");
            promise.resolve(false);
            return;
        }
        // Only INSTALLED_APP_CODE (1) counts as installed, and every other code resolves false.
        int result = PackageManager.checkInstallApp(packageName);
        boolean installStatus = result == INSTALLED_APP_CODE;
        Log.info(TAG, "installApp %{public}s", installStatus);
        promise.resolve(installStatus);
    }

    /**
     * 加密
     *
     * @param plainText 明文
     * @param promise   密文
     */
    @ReactMethod
    public static void encrypt(String plainText, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "encrypt promise is null");
            return;
        }
        if (TextUtils.isEmpty(plainText)) {
            Log.warn(TAG, "plainText is null");
            promise.resolve(EMPTY_STRING);
            return;
        }
        try {
            // The text is turned into bytes by ByteUtils and encrypted with the static cipher
            // codec held by MultiLayerCodecSingleton. A ServiceException resolves "".
            String encryptValue = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec()
                    .encrypt(ByteUtils.getBytes(plainText));
            promise.resolve(encryptValue);
        } catch (ServiceException e) {
            Log.error(TAG, "multilayerCodec encrypt failed");
            promise.resolve(EMPTY_STRING);
        }
    }

    /**
     * 解密
     *
     * @param key     key
     * @param encode  密文
     * @param promise 明文
     */
    @ReactMethod
    public static void decrypt(String key, String encode, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "decrypt promise is null");
            return;
        }
        // Both key and encode must be non-empty to proceed, but the decryption call below takes
        // only encode.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(encode)) {
            Log.warn(TAG, "key or secret is null");
            promise.resolve(EMPTY_STRING);
            return;
        }
        try {
            byte[] value = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(encode);
            promise.resolve(ByteUtils.getString(value));
            // resolve comes first because the string must be built from value before the byte
            // array is handed to ByteUtils.reset.
            ByteUtils.reset(value);
        } catch (ServiceException e) {
            Log.error(TAG, "multilayerCodec decrypt failed");
            promise.resolve(EMPTY_STRING);
        }
    }

    /**
     * HmacSHA256计算
     *
     * @param data    data
     * @param key     key
     * @param promise promise
     */
    @ReactMethod
    public static void hmacSha256(String data, String key, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "hmacSha256 promise is null");
            return;
        }
        // Sha256Coder computes the HMAC and answers the promise itself, so the null or empty
        // checks for data and key are left to it.
        Sha256Coder.hmacSha256(data, key, promise);
    }

    /**
     * 加密
     *
     * @param hex     hex 加密的原文
     * @param key     key
     * @param promise promise
     */
    @ReactMethod
    public static void getAes(String hex, String key, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "getAes promise is null");
            return;
        }
        try {
            // hex may be an empty string, since only null is refused. key must be non-empty and at
            // least SECRET_BIT (16) characters long.
            if (hex == null || TextUtils.isEmpty(key)) {
                Log.warn(TAG, "Input Argument illegal ...");
                promise.resolve(EMPTY_STRING);
                return;
            }
            if (key.length() < SECRET_BIT) {
                Log.warn(TAG, "param is illegal");
                promise.resolve(EMPTY_STRING);
                return;
            }
            byte[] hexBytes = hex.getBytes(DEFAULT_CHARSET_ENCODER);
            // The first 16 characters form the AES key and the last 16 form the IV. For a
            // 32-character key these are characters 0–15 and 16–31. For exactly 16 characters,
            // both are the same string.
            String secretKey = key.substring(0, SECRET_BIT);
            String ivKey = key.substring(key.length() - SECRET_BIT);
            byte[] secretBytes = secretKey.getBytes(DEFAULT_CHARSET_ENCODER);
            byte[] ivBytes = ivKey.getBytes(DEFAULT_CHARSET_ENCODER);
            // AES-128 in CBC mode with PKCS5 padding. A null or empty result resolves "".
            // Otherwise the bytes are encoded with Base64.DEFAULT, which inserts line breaks into
            // long output.
            byte[] result = AesCbc.aes128EncryptPkcs5Padding(hexBytes, secretBytes, ivBytes);
            if (result == null || result.length == 0) {
                promise.resolve(EMPTY_STRING);
            } else {
                String deString = Base64.encodeToString(result, Base64.DEFAULT);
                promise.resolve(deString);
            }
            // The plaintext, key, IV and cipher buffers are all zeroed after the reply.
            // clearSensitiveData accepts a null result.
            clearSensitiveData(hexBytes);
            clearSensitiveData(secretBytes);
            clearSensitiveData(ivBytes);
            clearSensitiveData(result);
        } catch (UnsupportedEncodingException ex) {
            promise.resolve(EMPTY_STRING);
            Log.error(TAG, "UnsupportedEncodingException");
        }
    }

    /**
     * 清除数组数据
     *
     * @param input input
     */
    public static void clearSensitiveData(byte[] input) {
        // Overwrites every byte with 0 in place, so any caller still holding the array sees only
        // zeros afterwards. Null or empty arrays are ignored.
        if (input == null || input.length == 0) {
            return;
        }
        int inputLength = input.length;
        for (int i = 0; i < inputLength; i++) {
            input[i] = 0;
        }
    }

    /**
     * 获取domain对应的资源点信息
     *
     * @param jsonkey  jsonkey
     * @param isDomain isDomain
     * @param promise  promise
     */
    @ReactMethod
    public static void getDomainArray(ReadableArray jsonkey, boolean isDomain, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "getDemainArray promise is null");
            return;
        }
        if (jsonkey == null || jsonkey.size() <= 0) {
            Log.warn(TAG, "readableArray is invalid");
            promise.resolve(EMPTY_STRING);
            return;
        }
        try {
            // Only string entries of the key array are looked up, and other types are skipped
            // silently.
            JSONArray jsonkeyJson = JsonConvert.reactToJson(jsonkey);
            int jsonLenght = jsonkeyJson.length();
            DomainConfig domainConfig = DomainConfig.getInstance();
            DomainManagerUtils domainManagerUtils = DomainManagerUtils.getInstance();
            WritableMap writableMap = Arguments.createMap();
            for (int jsonNum = 0; jsonNum < jsonLenght; ++jsonNum) {
                Object domain = jsonkeyJson.get(jsonNum);
                if (domain instanceof String) {
                    String domainstr = (String) domain;
                    // DomainConfig is tried first. If its value is empty, isDomain chooses the
                    // fallback: true calls getDomain and false calls getCommonData.
                    String domainValue = domainConfig.getProperty(domainstr);
                    if (ObjectUtils.isEmpty(domainValue)) {
                        Log.warn(TAG, "get ", domainstr, " url is empty");
                        if (isDomain) {
                            domainValue = domainManagerUtils.getDomain(domainstr);
                        } else {
                            domainValue = domainManagerUtils.getCommonData(domainstr);
                        }
                    }
                    // The result map is keyed by the requested name. Duplicate names overwrite the
                    // same entry, and a value that is still empty is stored as it is.
                    writableMap.putString(domainstr, domainValue);
                }
            }
            // If every entry was skipped, the reply is an empty map rather than "".
            promise.resolve(writableMap);
        } catch (JSONException e) {
            promise.resolve(EMPTY_STRING);
            Log.error(TAG, "getDomainArray error");
        }
    }

    /**
     * 格林尼治转本地时间
     *
     * @param time      time
     * @param knownType knownType
     * @param wantType  wantType
     * @param promise   promise
     */
    @ReactMethod
    public static void utcTimeToLocalTime(String time, String knownType, String wantType, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "utcTimeToLocalTime promise is null");
            return;
        }
        // An empty time resolves "". A missing source or target format returns the input time
        // unchanged.
        if (TextUtils.isEmpty(time)) {
            promise.resolve(EMPTY_STRING);
            return;
        }
        if (TextUtils.isEmpty(knownType) || TextUtils.isEmpty(wantType)) {
            promise.resolve(time);
            return;
        }
        // CommonLibUtil converts the UTC time string from the known format into local time in the
        // wanted format.
        String localTime = CommonLibUtil.utcTimeToLocalTime(time, knownType, wantType);
        promise.resolve(localTime);
    }

    /**
     * 修改设备属性
     *
     * @param deviceId  deviceId
     * @param serviceId serviceId
     * @param promise   promise
     */
    @ReactMethod
    public void modifyDeviceProperty(
            String deviceId, String serviceId, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "modify device property promise null");
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serviceId)) {
            Log.warn(TAG, "modify device property device id or service id null");
            // Unlike the file helpers, the device methods reject with an Exception so JavaScript
            // can tell failure from empty data.
            promise.reject(new Exception("modify device property param error"));
            return;
        }
        // Asynchronous: the promise is answered later inside the callback. A non-zero errorCode, a
        // null result or an empty body rejects; otherwise the body is parsed as a JSON object.
        ContentSmarthomeCloudHttp.modifyDeviceProperty(deviceId, serviceId, null, (errorCode, message, result) -> {
            if (errorCode != CODE_SUCCESS || result == null || ObjectUtils.isEmpty(result.getBody())) {
                Log.warn(TAG, "modify device property fail");
                promise.reject(new Exception("modify result error"));
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result.getBody());
                // The parsed body is converted with jsonToReactForSend. A body that is not a JSON
                // object rejects instead.
                promise.resolve(JsonConvert.jsonToReactForSend(jsonObject));
            } catch (JSONException e) {
                Log.error(TAG, "parse device property error");
                promise.reject(new Exception("modify fail to parse json"));
            }
        });
    }

    /**
     * 获取所有设备属性
     *
     * @param deviceId deviceId
     * @param promise  promise
     */
    @ReactMethod
    public void getDeviceProperty(String deviceId, final Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "get vdevice property promise null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Log.warn(TAG, "get vdevice property device id null");
            promise.reject(new Exception("fail device id null"));
            return;
        }

        ContentSmarthomeCloudHttp.getDeviceProperty(
                SpeakerDatabaseApi.getCurrentHomeId(), deviceId, new BaseCallback<HiLinkDeviceEntity>() {
                    @Override
                    public void onResult(int errorCode, String errorMessage, HiLinkDeviceEntity hiLinkDeviceEntity) {
                        if (hiLinkDeviceEntity == null) {
                            Log.warn(TAG, "get vdevice property result null");
                            promise.reject(new Exception("cannot get hiLinkDeviceEntity"));
                            return;
                        }
                        DeviceListSingleton deviceListSingleton = DeviceListSingleton.getInstance();
                        // The entity is converted to the app's DeviceInfoEntity first. DeviceUtil
                        // is written out with its package because utils.DeviceUtil is already
                        // imported under that simple name.
                        DeviceInfoEntity deviceInfoEntity = deviceListSingleton.convertHiLinkDeviceToDeviceInfoEntity(hiLinkDeviceEntity);
                        JSONObject jsonObject = com.huawei.smarthome.content.speaker.devices.DeviceUtil
                                .deviceToJsonObject(deviceInfoEntity);
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(jsonObject));
                        } catch (JSONException e) {
                            Log.error(TAG, "parse device property error");
                            promise.reject(new Exception("fail to parse json"));
                        }
                    }
                });
    }

    /**
     * 获取设备列表
     *
     * @param promise promise
     */
    @ReactMethod
    public void getSpeakerList(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "get speaker list promise null");
            return;
        }

        DeviceListSingleton deviceListSingleton = DeviceListSingleton.getInstance();
        List<DeviceInfoEntity> deviceInfoEntityList = deviceListSingleton.getSpeakerList();
        // A non-empty cached list is converted to a JSON array and resolved. A null or empty list
        // falls through to the rejection below.
        if (deviceInfoEntityList != null && !deviceInfoEntityList.isEmpty()) {
            JSONArray jsonArray = com.huawei.smarthome.content.speaker.devices.DeviceUtil
                    .deviceListToJsonArray(deviceInfoEntityList);
            try {
                promise.resolve(JsonConvert.jsonToReactForSend(jsonArray));
            } catch (JSONException e) {
                Log.error(TAG, "get spekaer list error");
                promise.reject(new Exception("fail to parse json"));
            }
            return;
        }
        promise.reject(new Exception("speaker list is null"));
    }

    /**
     * 通过iotDevId获取当前设备信息
     *
     * @param iotDevId iotDevId
     * @param promise  promise
     */
    @ReactMethod
    public void getCurrentDevice(String iotDevId, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "get current device promise null");
            return;
        }

        DeviceInfoEntity currentSpeaker = null;
        // An empty iotDevId means the currently selected speaker. Otherwise the speaker is looked
        // up by that id, and an unknown id rejects.
        if (TextUtils.isEmpty(iotDevId)) {
            currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        } else {
            currentSpeaker = DeviceListSingleton.getInstance().getDeviceByIotDevId(iotDevId);
        }
        if (currentSpeaker == null) {
            Log.warn(TAG, "get current device entity null");
            promise.reject(new Exception("current device is null"));
            return;
        }

        // The same entity-to-JSON conversion used by getDeviceProperty, so both replies have the
        // same shape.
        JSONObject jsonObject = com.huawei.smarthome.content.speaker.devices.DeviceUtil
                .deviceToJsonObject(currentSpeaker);
        try {
            promise.resolve(JsonConvert.jsonToReactForSend(jsonObject));
        } catch (JSONException e) {
            Log.error(TAG, "parse device property error");
            promise.reject(new Exception("fail to parse json"));
        }
    }

    /**
     * 发布-加入任务
     */
    @ReactMethod
    public void publishJoinTask() {
        Log.info(TAG, "rn publishJoinTask");
        // Reports a fixed event identifier, with no parameters from JavaScript.
        AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
    }

    /**
     * 更新年龄段设置
     *
     * @param beginAgeGroup 年龄段下标
     */
    @ReactMethod
    public void updateNativeAgeGroupSetting(int beginAgeGroup) {
        Log.info(TAG, "set index = ", beginAgeGroup);
        // The age-group index from JavaScript is sent on the event bus under
        // "update_age_group_setting". Listeners registered elsewhere apply it.
        EventBus.dispatch(new EventBus.Event2("update_age_group_setting", beginAgeGroup));
    }

    /**
     * 显示音量选择框
     */
    @ReactMethod
    public void showVolumeDialog() {
        Log.info(TAG, "show volume dialog");
        // Dispatches "showVolumeDialog" with no payload. Opening the dialog is left to whichever
        // listener handles that event.
        EventBus.dispatch(new EventBus.Event2("showVolumeDialog"));
    }

    /**
     * check trust list
     *
     * @param url     url
     * @param context context
     * @return result
     */
    public static boolean checkTrustList(String url, Context context) {
        // Shared by the exported checkTrustList and by any native caller. A null context refuses
        // every URL.
        if (context == null) {
            Log.warn(TAG, "context is null ");
            return false;
        }
        String currentUrl = JsonUtil.normalize(url);
        if (ObjectUtils.isEmpty(currentUrl) || !currentUrl.startsWith(HOST_HTTPS)) {
            return false;
        }

        String host = EMPTY_STRING;
        try {
            // The URI is parsed and normalised before its host is taken. A parse error leaves host
            // as "", which returns false.
            URI currentUri = new URI(currentUrl).normalize();
            host = currentUri.getHost();
        } catch (URISyntaxException e) {
            Log.error(TAG, "getHost error url");
        }
        if (ObjectUtils.isEmpty(host) || context.getResources() == null) {
            return false;
        }

        // The host passes if it ends with any entry in the list_url_allow string array. For
        // example, host "a.example.com" matches entry "example.com", and the first match returns
        // true.
        String[] list = context.getResources().getStringArray(R.array.list_url_allow);
        for (String item : list) {
            if (host.endsWith(item)) {
                return true;
            }
        }
        return false;
    }
}
