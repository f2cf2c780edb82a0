/*
 * Static helpers that serve requests from a device web page. Each takes a DeviceWebBridge and the
 * name of a JavaScript callback, gets data from local storage, a background worker, or cloud and
 * third-party services, and answers by loading a javascript: URL that calls the named function
 * with one escaped string argument. buildJsCallback and escapeJsString form that single output
 * path; errors go instead through the bridge's callbackResult or sendErrorCallback with a numeric
 * code. Every method that takes a bridge returns without answering when the bridge is null, and
 * most also do so when the callback name is empty. Results of asynchronous calls arrive in
 * anonymous callbacks that capture the bridge and the callback name.
 */
package cafebabe;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.entity.PluginAccountAuthenticationEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.AuthInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.callbacks.QueryScenarioCountWithDeviceIdResult;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenResponseEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetUserInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetUserInfoResponseEntity;
import com.huawei.smarthome.hilink.entity.entity.YaoKongYunConfigEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设备网页与前端交互的工具方法
 *
 */
public class DeviceJsBridge2 {
    /**
     * Tag passed to every AppLogger call in this class.
     */
    private static final String LOG_TAG = "mb0";

    /**
     * 根据指定设备，查询其全部信息
     * @param manager        设备Manager  必须
     * @param deviceId       设备id，0代表当前设备
     * @param jsCallbackName js回调方法的约定方法名 必须
     * @param isCloudData    是否查询云端数据  true代表查询云端 false代表查询本地 必须
     */
    public static void getDeviceInfoAll2(final DeviceWebBridge manager, String deviceId,
            final String jsCallbackName, final boolean isCloudData) {

        // Without a bridge, with its activity gone, or without a callback name, no one can receive
        // an answer, so the call ends silently.
        if(manager == null || manager.isActivityGone() ||
                TextUtils.isEmpty(jsCallbackName))
        {
            return;
        }
        if(TextUtils.isEmpty(deviceId))
        {
            // An empty device id can still be reported, so the page gets error 12.
            manager.sendErrorCallback(12,jsCallbackName);
            return;
        }
        // android端前端0约定和当前deviceId一致
        if(TextUtils.equals(deviceId,"0"))
        {
            BaseDeviceActivity activity = manager.activity;
            if(activity != null)
            {
                // If the activity is null, the literal "0" is kept and used as the device id from
                // here on.
                deviceId = activity.getCurrentDeviceId();
            }
        }

        // 获取家id
        String homeId = DeviceHelper.getHomeIdFor(deviceId);

        // isCloudData is passed through to the worker, and the answer arrives later in onResult.
        BackgroundWorker.getInstance().getDevicePropertyInHome(
                isCloudData,homeId, deviceId, new BaseResultCallback(){
                    @Override
                    public void onResult(int errorCode, String errorMsg,@Nullable Object obj) {
                        AppLogger.info(true,LOG_TAG, new Object[]{"getDeviceInfoAll() errorCode = ", errorCode});
                        if(manager == null)
                        {
                            return;
                        }
                        if(errorCode != 0)
                        {
                            // Worker errors are passed on with the worker's own code through
                            // callbackResult, while a result of the wrong type below gets
                            // sendErrorCallback with 12.
                            manager.callbackResult(errorCode,jsCallbackName);
                            return;
                        }

                        if(!(obj instanceof AiLifeDeviceEntity))
                        {
                            manager.sendErrorCallback(12,jsCallbackName);
                            return;
                        }

                        // 根据产品ID替换设备名称
                        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) obj;
                        String productId = entity.getProdId();
                        String deviceName = entity.getDeviceName();
                        // The entity's name is overwritten with the one DeviceNameHelper derives
                        // from product id and current name. The entity object itself changes, and
                        // the page sees the replaced name.
                        String replaceDeviceName = DeviceNameHelper.getRealDeviceName(productId, deviceName);
                        ((AiLifeDeviceEntity) obj).setDeviceName(replaceDeviceName);

                        // The whole entity is serialised with fastjson and handed back as the
                        // single string argument.
                        String deviceInfo = JSONObject.toJSONString(obj);
                        manager.loadJs(buildJsCallback(jsCallbackName, deviceInfo));
                    }
                });
    }

    /**
     * 从本地存储区获取数据
     *
     * @param manager        webview的设备管理中心
     * @param key            存储的key值
     * @param jsCallBackName js回调名
     */
    public static void getStorageValue(final DeviceWebBridge manager, final String key, final String jsCallBackName) {
        if (manager == null || TextUtils.isEmpty(jsCallBackName)) {
            return;
        }

        JSONObject param = new JSONObject();
        // A missing or empty stored value is reported as "0", so the page still gets an object
        // with the key. For example, an unset key "mode" gives {"mode":"0"}.
        String value = DataBaseApi.getInternalStorage(key);
        if(TextUtils.isEmpty(value))
        {
            value = "0";
        }
        param.put(key,value);
        manager.loadJs(buildJsCallback(jsCallBackName,param.toJSONString()));
    }

    /**
     * 获取本地存储中weather_temp的值
     */
    public static void getWeatherTemp(final DeviceWebBridge manager,final String jsCallbackName)
    {
        if(manager == null || jsCallbackName == null)
        {
            return;
        }

        // Only null counts as missing here and gets code 15; an empty stored string is not null,
        // so it goes to the page as is.
        String weatherTemp = DataBaseApi.getInternalStorage("weather_temp");
        if (weatherTemp == null)
        {
            manager.callbackResult(15, jsCallbackName);
            return;
        }

        manager.loadJs(buildJsCallback(jsCallbackName,weatherTemp));
    }

    /**
     * 获取本地存储中weather_quality的值
     */
    public static void getWeatherQuality(final DeviceWebBridge manager,final String jsCallbackName)
    {
        if(manager == null || jsCallbackName == null)
        {
            return;
        }

        // Same flow as getWeatherTemp but for the weather_quality key; the local variable
        // weatherTemp holds the quality value here.
        String weatherTemp = DataBaseApi.getInternalStorage("weather_quality");
        if (weatherTemp == null)
        {
            manager.callbackResult(15, jsCallbackName);
            return;
        }

        manager.loadJs(buildJsCallback(jsCallbackName,weatherTemp));
    }

    /**
     * Builds a javascript: URL that calls the named function with the parameter as one
     * single-quoted string literal. For example, name cb and value it's give
     * javascript:cb('it\'s'). The name is appended as is, without escaping, and a null parameter
     * becomes the text null inside the quotes.
     */
    public static String buildJsCallback(String jsCallbackName, String jsCallbackParam) {
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("javascript:").append(jsCallbackName).
                append("('").
                append(escapeJsString(jsCallbackParam)).append("')");
        return jsBuilder.toString();
    }

    /**
     * Escapes each character that would end or break a single-quoted JavaScript literal:
     * backslash, quote, CR, LF, and U+2028/U+2029, which JavaScript treats as line ends. Percent
     * becomes \x25 because javascript: URLs are percent-decoded before they run; for example, a%41
     * would otherwise arrive as aA. A null input returns null. The capacity starts 16 above the
     * input length so that a few escapes fit without the buffer growing.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '%':
                    builder.append("\\x25");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 按配置请求三方数据
     *
     * @param manager              webview的设备管理中心
     * @param configParam          请求配置参数，json格式
     * @param jsCallbackName       callback名称
     */
    public static void requestThirdPartConfig(final DeviceWebBridge manager, String configParam, String jsCallbackName) {
        // The config JSON supplies the method, domain, path and param. A null bridge or a config
        // that does not parse is only logged, and the page gets no answer.
        YaoKongYunConfigEntity requestConfigEntity = JsonUtil3.parseObject(configParam, YaoKongYunConfigEntity.class);
        if(manager == null || requestConfigEntity == null)
        {
            AppLogger.warn(true, LOG_TAG, new Object[] { "requestThirdPartConfig manager | entity == null" });
            return;
        }

        // Method matching is exact and case-sensitive: only "GET" and "POST" are handled, and
        // anything else is just logged.
        if (TextUtils.equals(requestConfigEntity.getMethod(), "GET"))
        {
            String path = requestConfigEntity.getPath();
            // The URL is the domain followed directly by the path, with no separator added between
            // them.
            StringBuilder paramPath = new StringBuilder().append(requestConfigEntity.getDomain()).append(path);
            // For GET, param must be a JSON object whose entries become the query string. If it
            // does not parse, the request is dropped and the page is not answered.
            JSONObject jsonObject = JsonHelper.INSTANCE.parseJsonObject(requestConfigEntity.getParam());
            if(jsonObject == null)
            {
                AppLogger.warn(true, LOG_TAG, "getHttpData jsonObject is null");
                return;
            }
            Iterator<String> entries = jsonObject.keySet().iterator();
            // index counts entries so that the last one is written without a trailing &. For
            // example, entries a=1 and b=x y give ?a=1&b=x%20y in key-set order, and an empty
            // object adds no ? at all.
            int len = jsonObject.size();
            int index = 0;
            if(len > 0)
            {
                paramPath.append("?");
            }
            while (entries.hasNext())
            {
                index++;
                String key = entries.next();
                // Both the value and the key are percent-encoded with Uri.encode before they are
                // joined with =.
                String value = Uri.encode(jsonObject.getString(key));
                key = Uri.encode(key);
                if(index < len)
                {
                    StringUtils2.appendFour(paramPath, key, "=", value, "&");
                }
                else
                {
                    StringUtils2.appendThree(paramPath, key, "=", value);
                }
            }
            String thirdPartQueryUrl = paramPath.toString();
            // The GET response reaches the page through ConfigFetchCallback, which holds the
            // bridge and the callback name.
            RestfulService.get(thirdPartQueryUrl, new ConfigFetchCallback(manager,jsCallbackName));
        }
        else if (TextUtils.equals(requestConfigEntity.getMethod(), "POST"))
        {
            String path = requestConfigEntity.getPath();
            StringBuilder paramPath = new StringBuilder()
                    .append(requestConfigEntity.getDomain())
                    .append(path);
            String requestMark = "";
            // The path's suffix selects the request mark passed to requestPost. A path that
            // matches none of the three suffixes is logged but is still posted, with an empty
            // mark.
            if (path.endsWith("GetCityStation"))
            {
                requestMark = "airburg_GetCityStation";
            }
            else if(path.endsWith("GetCityStationPm25"))
            {
                requestMark = "airburg_GetCityStationPm25";
            }
            else if(path.endsWith("Get7DaysPm25"))
            {
                requestMark = "airburg_Get7DaysPm25";
            }
            else
            {
                AppLogger.warn(true, LOG_TAG, "can not match path");
            }

            String requestUrl = paramPath.toString();
            // For POST, param is passed unchanged to requestPost alongside the URL instead of
            // being turned into a query.
            String requestParam = requestConfigEntity.getParam();
            HttpRequestManager.getInstance().requestPost(requestUrl, requestParam,
                    new PostHttpCallback(manager, jsCallbackName),requestMark);
        }
        else
        {
            AppLogger.warn(true, LOG_TAG,"other request");
        }
    }

    /**
     * 查询指定deviceId设备时间段的历史数据
     *
     * @param manager        设备Manager
     * @param deviceId       指定deviceId
     * @param jsonData       筛选条件
     * @param jsCallbackName 指定js回调方法名
     */
    public static void getTargetDeviceHistory(DeviceWebBridge manager, String deviceId,
            String jsonData, final String jsCallbackName) {
        // All four inputs are required; a missing one is only logged, and the page gets no answer.
        if(manager == null || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(jsonData)
                || TextUtils.isEmpty(jsCallbackName))
        {
            AppLogger.warn(true, LOG_TAG, "getTargetDeviceHistory param is empty");
            return;
        }

        CommonLibUtil.formatDeviceId(deviceId);
        // jsonData holds the filter conditions, parsed into the request entity handed to the
        // worker.
        GetDeviceHistoryDataEntity entity = JsonHelper.INSTANCE.parseObject(jsonData, GetDeviceHistoryDataEntity.class);
        BackgroundWorker.getInstance().getDeviceHistory(deviceId, entity, new BaseResultCallback(){
            @Override
            public void onResult(int errorCode, String errorMsg,@Nullable Object obj) {
                AppLogger.info(true,LOG_TAG, new Object[]{"getDevHistory() errorCode = ", errorCode});
                // Here worker errors go through sendErrorCallback with the worker's own code, and
                // a result that is not a history entity gets 12.
                if(errorCode != 0)
                {
                    manager.sendErrorCallback(errorCode,jsCallbackName);
                    return;
                }

                if(!(obj instanceof DeviceHistoryEntity))
                {
                    manager.sendErrorCallback(12,jsCallbackName);
                    return;
                }

                // The history entity is serialised whole as the callback argument.
                manager.loadJs(buildJsCallback(jsCallbackName,
                        JSONObject.toJSONString(obj)));
            }
        });
    }

    /**
     * 获取当前所选设备的信息
     */
    public static void getCurrentDeviceInfo(DeviceWebBridge manager,String jsCallbackName)
    {
        if(manager == null || TextUtils.isEmpty(jsCallbackName))
        {
            return;
        }
        // Answers from the activity's in-memory deviceEntity without any query. If the activity or
        // its entity is missing, the page gets error 12.
        BaseDeviceActivity activity = manager.activity;
        if(activity != null)
        {
            AiLifeDeviceEntity deviceEntity = activity.deviceEntity;
            if(deviceEntity != null)
            {
                manager.loadJs(buildJsCallback(jsCallbackName,
                        JSONObject.toJSONString(deviceEntity)));
                return;
            }
        }
        manager.sendErrorCallback(12,jsCallbackName);
    }

    /**
     * @param manager 设备Manager
     * @param deviceId 指定deviceId
     * @param jsCallbackName JS回调 String类型
     */
    public static void getDevNameByDevId2(final DeviceWebBridge manager, String deviceId,
            final String jsCallbackName) {
        if (manager == null || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(jsCallbackName))
        {
            AppLogger.warn(true, LOG_TAG, " getDevNameByDevId() deviceId or resultCallback is empty");
            return;
        }

        // The first argument is false here, whereas getDeviceInfoAll2 passes the caller's
        // isCloudData in that position.
        BackgroundWorker.getInstance().getDeviceProperty(false, deviceId, new BaseResultCallback(){
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                AppLogger.info(true,LOG_TAG, new Object[]{
                        " getDevNameByDevId() errorCode = ", errorCode});
                if(errorCode == 0)
                {
                    // Only the device name goes back, as a plain string rather than JSON, and a
                    // null name arrives as the text null. A successful call with no device entity
                    // is reported as -1.
                    if (obj != null && obj instanceof AiLifeDeviceEntity)
                    {
                        String deviceName = ((AiLifeDeviceEntity) obj).getDeviceName();
                        manager.loadJs(buildJsCallback(jsCallbackName,deviceName));
                    }
                    else
                    {
                        manager.callbackResult(-1,jsCallbackName);
                    }
                }
                else
                {
                    // A worker error is handed to the page with the worker's own code.
                    manager.callbackResult(errorCode,jsCallbackName);
                }
            }
        });
    }

    /**
     * 获取三方用户登录信息
     * @param thirdCode 三方访问令牌
     * @param callbackName 三方回调名称
     * @param manager webview管理类
     */
    public static void getThirdUserLoginInfo(String thirdCode,final DeviceWebBridge manager, final String callbackName) {
        if (manager == null)
        {
            AppLogger.warn(true, LOG_TAG, "getThirdUserLoginInfo manager is null");
            return;
        }

        // thirdCode is sent as the access token of a user-info cloud request.
        GetUserInfoEntity reqBodyEntity = new GetUserInfoEntity();
        reqBodyEntity.setAccessToken(thirdCode);
        CloudApi.sendCloudRequest(reqBodyEntity, new BaseResultCallback() {
            @Override
            public void onResult(int statusCode, String errorMsg, @Nullable Object response) {
                // Success here means HTTP status 200, not 0 as in the worker callbacks, and any
                // other status is passed to the page as the error code.
                if (statusCode != 200)
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdUserLoginInfo errorCode error: ", statusCode);
                    manager.callbackResult(statusCode,callbackName);
                    return;
                }

                // The response must be a raw string that then parses into the response entity;
                // either failure is reported as -1.
                if(!(response instanceof String))
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdUserLoginInfo response is error");
                    manager.callbackResult(-1,callbackName);
                    return;
                }

                GetUserInfoResponseEntity responseEntity = JsonUtil3.parseObject((String) response, GetUserInfoResponseEntity.class);
                if (responseEntity == null)
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdUserLoginInfo response is invalid");
                    manager.callbackResult(-1, callbackName);
                    return;
                }

                // A fresh response entity carrying only the openId is serialised, so no other
                // field of the cloud reply reaches the page.
                GetUserInfoResponseEntity param = new GetUserInfoResponseEntity();
                param.setOpenId(responseEntity.getOpenId());
                manager.loadJs(buildJsCallback(callbackName, JSONObject.toJSONString(param)));
            }
        }, 3);
    }

    /**
     * 启动语音录音
     *
     * @param manager 设备管理类，用来拼接端侧回调
     * @param strCmd  start开始录音，end结束录音
     * @param callBackName  回调函数名
     */
    public static void controlAudioRecord(DeviceWebBridge manager, String strCmd, String callBackName) {
        // With no bridge or callback name the request is only logged, while an empty command can
        // still be answered with 12.
        if (manager == null || TextUtils.isEmpty(callBackName))
        {
            AppLogger.warn(true, LOG_TAG, "record params is empty");
            return;
        }
        if (TextUtils.isEmpty(strCmd))
        {
            manager.callbackResult(12, callBackName);
            return;
        }

        // Without the microphone permission, the permission request is raised and the page gets
        // code 1 at once; the command itself is not retried here.
        if (ContextCompat.checkSelfPermission(manager.activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Asked with request code 101, as AudioRecorderButton asks for recording.
            ActivityCompat.requestPermissions(manager.activity, new String[] {Manifest.permission.RECORD_AUDIO}, 101);
            manager.callbackResult(1, callBackName);
            return;
        }

        // The command is lower-cased with a fixed English locale, so "START" or "End" match
        // regardless of the device's language.
        String cmd = strCmd.toLowerCase(Locale.ENGLISH);
        switch (cmd)
        {
            case "start":
            {
                VoiceRecorder recorder = VoiceRecorder.INSTANCE;
                // The listener is replaced on every start, even when a thread is already
                // recording, so recorded data then goes to the newest callback name.
                recorder.recordListener = new RecordDataCallback(manager, callBackName);
                boolean isStarted = false;
                VoiceRecorder.RecordThread recordThread = recorder.recordThread;
                // 录音线程不存在或已结束时才重新创建并启动
                if (recordThread == null || recordThread.isFinished)
                {
                    VoiceRecorder.RecordThread newThread = recorder.new RecordThread();
                    recorder.recordThread = newThread;
                    // The same three values are passed to getMinBufferSize below, so the buffer
                    // size matches how the thread is configured.
                    newThread.sampleRate = 16000;
                    newThread.channelConfig = 16;
                    newThread.audioFormat = 2;
                    recorder.bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2) * 1;
                    // getMinBufferSize returns a negative error code for unsupported settings, so
                    // any non-positive size falls back to 1024.
                    if (recorder.bufferSize <= 0)
                    {
                        recorder.bufferSize = 1024;
                    }
                    // isFinished is cleared before the thread starts, so a second start call sees
                    // a live thread and does not create another.
                    newThread.isFinished = false;
                    recorder.recordThread.start();
                    RecordStateListener stateListener = recorder.stateListener;
                    if (stateListener != null)
                    {
                        stateListener.onPrepared();
                    }
                    isStarted = true;
                }
                // If a recording is already running, isStarted stays false and the page gets code
                // 2. A new start sends no callbackResult here, because its data comes through the
                // listener.
                if (!isStarted)
                {
                    manager.callbackResult(2, callBackName);
                }
            }
            break;
            case "end":
                // end stops recording with the argument false and then always answers 0; any other
                // command gets 12.
                VoiceRecorder.INSTANCE.stopRecord(false);
                manager.callbackResult(0, callBackName);
            break;
            default: manager.callbackResult(12, callBackName);
        }
    }

    /**
     * 获取可编辑自动化条数
     *
     * @param manager       通用webview管理类，用来拼接端侧回调
     * @param callBackName  回调函数名
     */
    public static void getDuolaAutoRuleSize(final DeviceWebBridge manager, final String callBackName) {
        if (manager == null || TextUtils.isEmpty(callBackName))
        {
            AppLogger.warn(true, LOG_TAG, "getDuolaAutoRuleSize param invalid");
            return;
        }
        // Counts scenarios for the activity's current device only. A failure is logged and
        // reported to the page as a count of "0", not as an error.
        HiScenario.INSTANCE.queryScenarioCountWithDeviceId(
                Arrays.asList(manager.activity.getCurrentDeviceId()),
                new QueryScenarioCountWithDeviceIdResult() {
                    @Override
                    public void onSuccess(int scenarioCount) {
                        manager.loadJs(buildJsCallback(callBackName, String.valueOf(scenarioCount)));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        AppLogger.warn(true, LOG_TAG, new Object[] { "getDuolaAutoRuleSize, errorCode: ", errorCode });
                        manager.loadJs(buildJsCallback(callBackName, "0"));
                    }
                });
    }

    /**
     * 查询当前设备的信息，可按指定字段筛选
     *
     * @param manager        设备Manager
     * @param deviceId       设备id
     * @param filterParams   需要返回的字段列表，json数组格式
     * @param jsCallbackName js回调方法名
     * @param isCloudData    是否查询云端数据
     */
    public static void getHiLinkDeviceInfo(final DeviceWebBridge manager, String deviceId,
            final String filterParams, final String jsCallbackName, boolean isCloudData) {
        if (manager == null || manager.isActivityGone() || TextUtils.isEmpty(jsCallbackName))
        {
            return;
        }

        // The query uses the activity's deviceEntity together with deviceId and isCloudData, and
        // the worker is expected to answer with a JSON string.
        BackgroundWorker.getInstance().getHiLinkDeviceInfo(manager.activity.deviceEntity, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                AppLogger.info(true, LOG_TAG, new Object[]{"getHiLinkDeviceInfo() errorCode = ", errorCode});
                if (errorCode != 0)
                {
                    manager.sendErrorCallback(errorCode, jsCallbackName);
                    return;
                }

                if (!(obj instanceof String))
                {
                    manager.sendErrorCallback(12, jsCallbackName);
                    return;
                }

                String deviceInfo = (String) obj;
                List<String> filterKeys = null;
                // filterParams is a JSON array of key names. For example, ["name","status"]
                // applied to {"name":"a","status":1,"x":2} yields {"name":"a","status":1}. Keys
                // that are absent or null are left out, and device info that does not parse yields
                // {}.
                if (!TextUtils.isEmpty(filterParams))
                {
                    filterKeys = JsonUtil3.parseArray(filterParams, String.class);
                }
                if (filterKeys != null && !filterKeys.isEmpty())
                {
                    JSONObject result = new JSONObject();
                    JSONObject deviceInfoJson = JsonUtil3.parseJsonObject(deviceInfo);
                    if (deviceInfoJson != null)
                    {
                        for (String key : filterKeys)
                        {
                            Object value = deviceInfoJson.get(key);
                            if (value != null)
                            {
                                result.put(key, value);
                            }
                        }
                    }
                    manager.loadJs(buildJsCallback(jsCallbackName, JSON.toJSONString(result)));
                    return;
                }

                // With no usable filter, the full device info string is returned unchanged.
                AppLogger.warn(true, LOG_TAG, new Object[]{"getHiLinkDeviceInfo() filter params is empty"});
                manager.loadJs(buildJsCallback(jsCallbackName, deviceInfo));
            }
        }, deviceId, isCloudData);
    }

    /**
     * 获取hms传输码
     *
     * @param webBridge     网页桥
     * @param deviceId      设备ID
     * @param productId     产品ID
     * @param callbackName  回调方法
     */
    public static void getHmsCode(final DeviceWebBridge webBridge, final String deviceId, final String productId,
        final String callbackName)
    {
        AppLogger.info(true, LOG_TAG, "getHmsCode");
        if (webBridge == null || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(productId)
            || TextUtils.isEmpty(callbackName)) {
            AppLogger.warn(true, LOG_TAG, "getHmsCode params is empty");
            return;
        }

        // Requests plugin authentication for this device and product. Only errCode 0 forwards the
        // result, wrapped by buildResultJson; any other code, or onFailure, answers -1.
        OperationNotifier.requestPluginAuth(new PluginAccountAuthenticationEntity(deviceId, productId, false), null,
            new OperationTarget.PluginAuthCallback() {
                @Override
                public void onSuccess(int errCode, String resultJson, String extraJson) throws RemoteException {
                    if (errCode == 0) {
                        webBridge.loadJs(buildJsCallback(callbackName, buildResultJson(errCode, resultJson)));
                    } else {
                        AppLogger.warn(true, LOG_TAG, "getHmsCode onSuccess errCode = ", errCode);
                        webBridge.callbackResult(-1, callbackName);
                    }
                }

                @Override
                public void onFailure(int errCode, String errorMsg, String extraJson) throws RemoteException {
                    AppLogger.warn(true, LOG_TAG, "getHmsCode onFailure errCode = ", errCode);
                    webBridge.callbackResult(-1, callbackName);
                }
            });
    }

    /**
     * Wraps a code and a message into one JSON object. For example, 0 and "abc" give
     * {"errcode":0,"message":"abc"}, and the message stays a string value even when it holds JSON.
     */
    public static String buildResultJson(int errCode, String resultJson) {
        JSONObject resultInfo = new JSONObject();
        resultInfo.put("errcode", errCode);
        resultInfo.put("message", resultJson);
        return JSON.toJSONString(resultInfo);
    }

    /**
     * A null activity gives null. The id "0" maps to the activity's own entity, and any other id
     * is looked up in the device database, falling back to the activity's entity when nothing is
     * found.
     */
    public static AiLifeDeviceEntity getAiLifeDevice(BaseDeviceActivity activity, String deviceId) {
        if (activity == null) {
            return null;
        }
        AiLifeDeviceEntity localDeviceEntity = activity.deviceEntity;
        // deviceId为0时表示当前设备
        if (TextUtils.equals(deviceId, "0")) {
            return localDeviceEntity;
        }
        AiLifeDeviceEntity deviceEntity =
            DeviceEntityConverter.toAiLifeDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        return deviceEntity != null
            ? deviceEntity
            : localDeviceEntity;
    }

    /**
     * 获取设备配置
     *
     * @param deviceId 设备id
     * @return json格式配置结果
     */
    public static String getDeviceConfig(String deviceId)
    {
        // An empty id, or no matching device-list row, yields an empty string rather than null.
        if(TextUtils.isEmpty(deviceId))
        {
            AppLogger.warn(true, LOG_TAG, "record params is empty");
            return "";
        }

        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (mainHelpEntity != null) {
            // The property filter serialises only these six properties of the row and leaves every
            // other field out.
            String[] includes = {
                "deviceNameSpreading",
                "deviceNameEn",
                "prodIdList",
                "category",
                "deviceTypeId",
                "supportScene" };
            return JSON.toJSONString(mainHelpEntity,
                new SimplePropertyPreFilter(MainHelpEntity.class, includes));
        }
        AppLogger.info(true, LOG_TAG, "getDeviceConfig fail");
        return "";
    }

    /**
     * 文案上报
     *
     * @param jsonData 入参
     * @return 上报文案，无有效文案时返回空字符串
     */
    public static String getAbnormalReportText(String jsonData)
    {
        if (TextUtils.isEmpty(jsonData)) {
            AppLogger.warn(true, LOG_TAG, "record params is empty");
            return "";
        }
        // DeviceGroupChecker turns jsonData into a device entity; null there means there is no
        // text to report.
        AiLifeDeviceEntity aiLifeDeviceEntity = DeviceGroupChecker.getDeviceEntity(jsonData);
        if (aiLifeDeviceEntity == null) {
            return "";
        }

        Map<String, String> reportInfo = DeviceContentUtil.getDeviceContent(aiLifeDeviceEntity);
        String text = "";
        if(reportInfo != null) {
            text = reportInfo.get("text");
            // Text that is empty, or that contains DeviceDataReportAbnormal, counts as no valid
            // text, so an empty string is returned.
            if(!TextUtils.isEmpty(text) && !text.contains("DeviceDataReportAbnormal")) {
                return text;
            }
        }
        return "";
    }

    /**
     * 获取三方HMS授权码
     *
     * @param productId 产品id
     * @param manager webview管理类
     * @param callbackName 回调名
     */
    public static void getThirdHmsCode(String productId, DeviceWebBridge manager, String callbackName) {
        if (manager == null)
        {
            AppLogger.warn(true, LOG_TAG, "getThirdHmsCode manager is null");
            return;
        }

        // The product's device profile must hold auth info with both an app id and a scope; any
        // gap answers 12.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if(deviceProfileConfig == null || deviceProfileConfig.getAuthInfo() == null)
        {
            manager.callbackResult(12, callbackName);
            return;
        }
        AuthInfo authInfo = deviceProfileConfig.getAuthInfo();
        if (authInfo.getAppId() == null || authInfo.getScope() == null) {
            manager.callbackResult(12, callbackName);
            return;
        }

        String hmsAppId = authInfo.getAppId();
        String scope = authInfo.getScope();

        HmsLiteSignInHelper hmsLiteSignInHelper = new HmsLiteSignInHelper(hmsAppId, scope, true);
        // The activity is needed for signIn, so a null activity also answers 12 before sign-in
        // starts.
        if (manager.activity == null) {
            manager.callbackResult(12, callbackName);
            return;
        }
        // A sign-in failure passes its own code to the page. A success needs a non-empty string
        // result, which weatherTemp holds here; anything else answers -1.
        hmsLiteSignInHelper.signIn(manager.activity,new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int code, Object object) {
                manager.callbackResult(code, callbackName);
            }
            @Override
            public void onRequestSuccess(int code, Object object) {
                if (object instanceof String) {
                    String weatherTemp = (String) object;
                    if(!TextUtils.isEmpty(weatherTemp))
                    {
                        manager.loadJs(buildJsCallback(callbackName, weatherTemp));
                        return;
                    }
                }
                manager.callbackResult(-1, callbackName);
            }
        });
    }

    /**
     * 获取三方访问令牌
     *
     * @param productId 产品id
     * @param authCode 授权码
     * @param manager webview管理类
     * @param callbackName 回调名
     */
    public static void getThirdAccessToken(String productId, String authCode, DeviceWebBridge manager, final String callbackName) {
        if (manager == null)
        {
            AppLogger.warn(true, LOG_TAG, "getThirdAccessToken manager is null");
            return;
        }

        // Same profile checks as getThirdHmsCode, but only the app id is required here.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if(deviceProfileConfig == null || deviceProfileConfig.getAuthInfo() == null)
        {
            manager.callbackResult(12, callbackName);
            return;
        }
        AuthInfo authInfo = deviceProfileConfig.getAuthInfo();
        if (authInfo.getAppId() == null) {
            manager.callbackResult(12, callbackName);
            return;
        }
        String hmsAppId = authInfo.getAppId();

        GetTokenEntity reqBodyEntity = new GetTokenEntity();
        reqBodyEntity.setAppId(hmsAppId);
        try {
            // The auth code is URL-encoded as UTF-8 before it goes into the token request; for
            // example, a space in the code becomes +.
            reqBodyEntity.setCode(URLEncoder.encode(authCode, "UTF-8"));
        } catch (UnsupportedEncodingException exception) {
            AppLogger.error(true, LOG_TAG, "getThirdAccessToken code encode exception");
            manager.callbackResult(12, callbackName);
            return;
        }
        CloudApi.sendCloudRequest(reqBodyEntity, new BaseResultCallback() {
            @Override
            public void onResult(int statusCode, String errorMsg, @Nullable Object response) {
                AppLogger.info(true, LOG_TAG, "getThirdAccessToken errorCode:", statusCode);
                // As with getThirdUserLoginInfo, only HTTP 200 is a success, and other statuses
                // reach the page as their own code.
                if (statusCode != 200)
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdAccessToken errorCode error: ", statusCode);
                    manager.callbackResult(statusCode, callbackName);
                    return;
                }

                if(!(response instanceof String))
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdAccessToken response is error");
                    manager.callbackResult(-1, callbackName);
                    return;
                }
                GetTokenResponseEntity responseEntity = JsonUtil3.parseObject((String) response, GetTokenResponseEntity.class);
                if (responseEntity == null)
                {
                    AppLogger.warn(true, LOG_TAG, "getThirdAccessToken response is invalid");
                    manager.callbackResult(-1, callbackName);
                    return;
                }
                // Unlike getThirdUserLoginInfo, the whole parsed token response is serialised back
                // to the page.
                manager.loadJs(buildJsCallback(callbackName,
                    JSONObject.toJSONString(responseEntity)));
            }
        }, 3);
    }


    /**
     * The recorder's listener while the H5 records: each recorded chunk goes to the page's
     * callback (request holds its name) as the result JSON; callback runs the built script in the
     * page.
     */
    public static class RecordDataCallback implements VoiceRecorder.RecordListener {
        public final String request;

        public final TextResultCallback callback;

        public RecordDataCallback(final DeviceWebBridge manager, String callBackName) {
            this.request = callBackName;
            // The method reference captures the bridge, so it stays reachable for as long as the
            // recorder holds this listener.
            this.callback = manager::loadJs;
        }
    }
}
