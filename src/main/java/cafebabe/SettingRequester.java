/*
 * Wraps gateway and router requests and reports their results through callbacks or posted events.
 * WAN detection, route type and registration checks answer a BaseResultCallback with code 0 and
 * "OK" on success or -1 on failure. On MBB devices, WAN detection chooses a cradle or a direct
 * query from the cached module-switch model; on other devices it sends a builder request. The
 * cap-status, token, hilinkGet and hilinkPost methods build a "gateway..." path, send it through
 * the shared AiLifeProxy held in ProxyHolder, and stamp the caller's request id into the response
 * header before passing the response on. The main-looper showDialogHandler is shared: it turns
 * message 10001 into a dialog event and runs the response tasks posted by the proxy callbacks on
 * the UI thread.
 */
package cafebabe;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.GlobalModuleSwitchBuilder;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.WandetectInfoBuilder;
import com.huawei.smarthome.common.entity.entity.model.home.GlobalModuleSwitchResponseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.WanDetectInfoEntityModel;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;

import java.text.Normalizer;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class SettingRequester {
    private static final String TAG = "e34";
    /**
     * Because the Handler is bound to the main looper, handleMessage and every Runnable posted to
     * it below run on the main thread, whichever thread the proxy answers on. Only what == 10001
     * does anything beyond the superclass call.
     */
    public static Handler showDialogHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10001) {
                StringUtils2.postNewEvent("show_do_not_config_device_dialog");
            }
        }
    };

    /**
     * A null callback returns before any request is sent. Otherwise the result arrives
     * asynchronously in the chosen callback wrapper.
     */
    public static void queryWanDetect(BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (DeviceTypeUtils.isMbbDevice()) {
            BaseEntityModel moduleSwitch = HomeAppUtils.getEntityByKey("module-switch");
            // The cached module switch is used; the direct WAN detect query is used unless the
            // cached model reports cradle_enabled as 1.
            GlobalModuleSwitchEntityModel entityModel = moduleSwitch instanceof GlobalModuleSwitchEntityModel
                ? (GlobalModuleSwitchEntityModel) moduleSwitch : null;
            if (entityModel != null && entityModel.cradle_enabled == 1) {
                RequestManager.getInstance().queryCradleWanDetect(new CradleWanDetectCallback(callback));
            } else {
                RequestManager.getInstance().queryWanDetect(new WanDetectCallback(callback));
            }
        } else {
            BaseResponseCallback wanDetectCallback = new BaseResponseCallback() {
                @Override
                public void onResponse(BaseEntityModel response) {
                    // msgno 2006 tags both the log lines and the stat report; success is reported
                    // as 0L and failure as -1L.
                    Long msgno = 2006L;
                    // Only a WanDetectInfoEntityModel counts as success, and it is passed as the
                    // result object.
                    if (response instanceof WanDetectInfoEntityModel) {
                        callback.onResult(0, "OK", response);
                        ErrorLogger.log(true, TAG, "msgno=", msgno, "| getWanDetect success ");
                        RoomReportStat.report(msgno, 0L);
                        return;
                    }
                    // Both a null response and a wrong-typed response give the caller -1, "ERR"
                    // and an empty string; only the log code differs, -99 for null and -1 for the
                    // wrong type.
                    callback.onResult(-1, "ERR", "");
                    if (response == null) {
                        ErrorLogger.logError(true, TAG, -99, "msgno=", msgno, "| getWanDetect failed,response is null");
                    } else {
                        ErrorLogger.logError(true, TAG, -1, "msgno=", msgno, "| getWanDetect failed,response instance type is error");
                    }
                    RoomReportStat.report(msgno, -1L);
                }
            };
            // The builder decides what is requested. The same first argument, 2, is used by
            // getRouteType.
            RequestSender.sendRequest(2, new WandetectInfoBuilder(), wanDetectCallback);
        }
    }

    /**
     * Fails the callback with -1 and "Error". A null callback is ignored.
     */
    public static void reportError(BaseResultCallback callback) {
        if (callback != null) {
            callback.onResult(-1, "Error", "");
        }
    }

    /**
     * Delivers the same -1 and "Error" result as reportError. A null callback is ignored.
     */
    public static void reportFailure(BaseResultCallback callback, String response) {
        if (callback != null) {
            callback.onResult(-1, "Error", "");
        }
    }

    /**
     * retryCount goes to RouterRegisterDetector unchanged. With a null callback, only the log line
     * runs and no request is made.
     */
    public static void checkRouterRegistered(BaseResultCallback callback, int retryCount) {
        Logger2.info(true, TAG, "Check if the router is registered");
        if (callback != null) {
            // The router's device information is requested; the detector gets the main-thread
            // handler so that it can post the dialog message.
            RequestManager.getInstance().getDeviceInfo(new RouterRegisterDetector(retryCount, callback, showDialogHandler));
        }
    }

    /**
     * Reads RouterRegisterDetector's static registerState directly, with no request, so the value
     * is whatever the detector last stored.
     */
    public static int getRequestFlag() {
        return RouterRegisterDetector.registerState;
    }

    /**
     * The result object is a Boolean telling whether the gateway reports the hilink capability.
     */
    public static void getRouteType(BaseResultCallback callback, int retryCount) {
        if (callback == null) {
            return;
        }
        RequestSender.sendRequest(2, new GlobalModuleSwitchBuilder(), new BaseResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel response) {
                // Starting at false means a null or non-module-switch response still ends in 0,
                // "OK" and false; for example, a null response skips both if blocks.
                boolean isHilink = false;
                // error code -2 is retried while attempts remain, unless the same request is already pending
                if (response != null && response.errorCode == -2 && retryCount > 0) {
                    ConnectionModeManager manager = ConnectionModeManager.getInstance();
                    String requestKey = StringUtils2.concat("u04", "_052_getRouteType");
                    // If the same key and callback are already pending, no retry starts, and the
                    // return below leaves this response with no result for the callback.
                    if (!RequestGuard.isDuplicateRequest(requestKey, callback)) {
                        TaskExecutor.execute(new RouteTypeRetryTask(manager, callback, retryCount, requestKey));
                    }
                    return;
                }
                // Fields are only read after this type check, so the cast cannot fail.
                if (response instanceof GlobalModuleSwitchResponseEntityModel) {
                    GlobalModuleSwitchResponseEntityModel entityModel = (GlobalModuleSwitchResponseEntityModel) response;
                    // A missing capability map gives false; otherwise entry "25" must convert to
                    // exactly 1 for true.
                    if (entityModel.getSoftwareCapability() == null || ListUtils.toInt(entityModel.getSoftwareCapability().get("25")) != 1) {
                        isHilink = false;
                    } else {
                        isHilink = true;
                    }
                    Logger2.info(true, TAG, "getRouteType: isHilink ", Boolean.valueOf(isHilink));
                }
                // Every response that is not retried reaches this success path, so failures show
                // up only as isHilink false.
                ErrorLogger.log(true, TAG, " getGlobalModuleSwitch suc");
                callback.onResult(0, "OK", Boolean.valueOf(isHilink));
            }
        });
    }

    /**
     * uuid is used only as the request id written into the response header.
     */
    public static void getRouterCapStatus(String uuid, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger2.info(true, TAG, " getRouterWifiBasicInfo() deviceId is null !!!");
            return;
        }
        // The first replaceAll gives "gateway/system/sntp}", and the second turns that into
        // "gateway/system/devcapacity".
        String url = "gateway/{ntwk/sntp}".replaceAll("\\{ntwk", "system").replaceAll("sntp\\}", "devcapacity");
        AiLifeProxy proxy = ProxyHolder.aiLifeProxy;
        if (proxy == null) {
            Logger2.info(true, TAG, " getRouterCapStatus() AiLifeProxy is null !!!");
            return;
        }
        // No parameter map is sent here, unlike in hilinkPost.
        proxy.modifyDeviceProperty(deviceId, url, null, new BaseCallback() {
            @Override
            public void onResult(int errorCode, String errorStr, Object callbackResponse) {
                ControlResponse controlResponse = (ControlResponse) callbackResponse;
                Logger2.debug(true, TAG, "getRouterCapStatus result code : ", Integer.valueOf(errorCode));
                String responseJson;
                // A response without a header becomes an empty string, which is still posted.
                if (controlResponse != null && controlResponse.getHeader() != null) {
                    controlResponse.getHeader().setRequestId(uuid);
                    responseJson = JsonUtil.toJsonString(controlResponse);
                } else {
                    responseJson = "";
                }
                // The result is handed to the main-thread handler, so the task runs on the UI
                // thread.
                showDialogHandler.post(new RouterCapStatusTask(this, responseJson));
            }
        });
    }

    /**
     * Both ids must be non-empty. The username comes from internal storage rather than from a
     * parameter.
     */
    public static void getRouteTokenByCloud(String requestId, String deviceId) {
        if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(deviceId)) {
            Logger2.info(true, TAG, " getRouteTokenByCloud() uuid or deviceId is null !!!");
            return;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, TAG, " getRouteTokenByCloud() userId is null !!!");
            return;
        }
        // For example, a stored id of "abc" gives "gateway/system/user_token?username=abc".
        String url = "gateway/system/user_token?username=<UserName>".replaceAll("<UserName>", userId);
        AiLifeProxy proxy = ProxyHolder.aiLifeProxy;
        // A null proxy returns without a log line, unlike in getRouterCapStatus.
        if (proxy == null) {
            return;
        }
        proxy.modifyDeviceProperty(deviceId, url, null, new BaseCallback() {
            @Override
            public void onResult(int errorCode, String errorStr, Object callbackResponse) {
                ControlResponse cloudResponse = (ControlResponse) callbackResponse;
                Logger2.debug(true, TAG, "getRouteTokenByCloud result code : ", Integer.valueOf(errorCode));
                // No event is posted for a null response. A response without a header is posted
                // without a request id; the whole ControlResponse travels in the intent under
                // "entity_key".
                if (cloudResponse != null) {
                    if (cloudResponse.getHeader() != null) {
                        cloudResponse.getHeader().setRequestId(requestId);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("entity_key", cloudResponse);
                    StringUtils2.postIntentEvent("cmmandRsp_Token", intent);
                }
            }
        });
    }

    /**
     * The callback is only reached through the posted HilinkResponseTask, so a null proxy or a
     * null response means the callback never runs.
     */
    public static void hilinkGet(String requestId, String deviceId, String path, MqttCallback callback) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(deviceId)) {
            Logger2.info(true, TAG, " hilinkGet() uuid or deviceId is null!");
            return;
        }
        // NFKC normalization maps compatibility characters to their standard forms before the
        // prefix check.
        String normalizePath = Normalizer.normalize(path, Normalizer.Form.NFKC);
        // the gateway path has no leading "/api"
        if (normalizePath.startsWith("/api")) {
            // For example, "/api/ntwk/wlan" becomes "/ntwk/wlan", which gives the url
            // "gateway/ntwk/wlan".
            normalizePath = path.substring(4, path.length());
        }
        LogMasker.mask(normalizePath);
        // The path is expected to start with "/". The replace collapses doubled slashes, so
        // "/api//x" ends up as "gateway/x".
        String url = ("gateway" + normalizePath).replace("//", "/");
        AiLifeProxy proxy = ProxyHolder.aiLifeProxy;
        if (proxy != null) {
            proxy.modifyDeviceProperty(deviceId, url, null, new BaseCallback() {
                @Override
                public void onResult(int errorCode, String errorStr, Object callbackResponse) {
                    ControlResponse controlResponse = (ControlResponse) callbackResponse;
                    Logger2.debug(true, TAG, "hilinkGet result code : ", Integer.valueOf(errorCode));
                    if (controlResponse != null) {
                        String callbackBuff;
                        if (controlResponse.getHeader() != null) {
                            controlResponse.getHeader().setRequestId(requestId);
                            callbackBuff = JsonUtil.toJsonString(controlResponse);
                        } else {
                            callbackBuff = "";
                        }
                        showDialogHandler.post(new HilinkResponseTask(callback, requestId, callbackBuff));
                    }
                }
            });
        }
    }

    /**
     * Only path and body are checked here; deviceId goes to the proxy as given.
     */
    public static void hilinkPost(String requestId, String deviceId, String path, String body, MqttCallback callback) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(body)) {
            Logger2.info(true, TAG, " hilinkGet() uuid or deviceId is null !");
            return;
        }
        String tempPath = Normalizer.normalize(path, Normalizer.Form.NFKC);
        // the gateway path has no leading "/api"
        if (tempPath.startsWith("/api") && !TextUtils.isEmpty(path)) {
            tempPath = path.substring(4, path.length());
        }
        String url = ("gateway" + tempPath).replace("//", "/");
        // parseParams can return null after a JSON error, and that null is passed to the proxy as
        // is.
        Map<String, ? extends Object> params = parseParams(body);
        AiLifeProxy proxy = ProxyHolder.aiLifeProxy;
        if (proxy != null) {
            proxy.modifyDeviceProperty(deviceId, url, params, new BaseCallback() {
                @Override
                public void onResult(int errorCode, String errorStr, Object callbackResponse) {
                    ControlResponse controlResponse = (ControlResponse) callbackResponse;
                    Logger2.debug(true, TAG, "hilinkPost result code : ", Integer.valueOf(errorCode));
                    if (controlResponse != null) {
                        String callbackBuff;
                        if (controlResponse.getHeader() != null) {
                            controlResponse.getHeader().setRequestId(requestId);
                            callbackBuff = JsonUtil.toJsonString(controlResponse);
                        } else {
                            callbackBuff = "";
                        }
                        showDialogHandler.post(new HilinkResponseTask(callback, requestId, callbackBuff));
                    }
                }
            });
        }
    }

    /**
     * Parses a request body in one of three ways: an empty body gives an empty map, text starting
     * with "<" is wrapped as a single entry, and anything else is parsed as JSON.
     */
    public static Map<String, ? extends Object> parseParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return ListUtils.emptyMap();
        }
        // XML bodies are sent as a single "data" entry
        if (params.startsWith("<")) {
            return StringUtils2.createMap(10, "data", params);
        }
        Map<String, Object> mapParams = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                // The parsed JSON value is converted to a map. On a JSONException, mapParams stays
                // null and the method returns null.
                mapParams = ObjectConvertUtil.convertToMapObject(JSON.parse(params));
            } catch (JSONException e) {
                Logger2.error(false, TAG, "json err ");
            }
        }
        if (mapParams != null) {
            // Masking only affects the logged text; the returned map is unchanged.
            LogMasker.mask(mapParams.toString());
        }
        return mapParams;
    }
}
