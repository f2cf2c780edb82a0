/*
 * Bridges React Native requests to smart-home device reads and writes through the AiLifeProxy.
 * sendIotCloudMqttRequest copies the body and headers maps out of the ReadableMap and picks the
 * method, using POST when none is given. A GET goes to handleMqttGetRequest, which reads the
 * device and resolves the promise with the data of the service matching sid. A POST goes to
 * handleMqttPostRequest, which writes the body to that service. Both handlers need string sid and
 * devid headers, settle the promise inside the proxy's callback and convert JSON text into
 * React-compatible objects. When no proxy can be obtained, the callback gets code -1 and a null
 * result, which rejects the promise.
 */
package com.huawei.smarthome.content.speaker.network;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.AiLifeProxyUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * IOT云云对接接口
 */
public class ContentSmarthomeCloudHttp {
    public static final String TAG = ContentSmarthomeCloudHttp.class.getSimpleName();
    public static final int INITIAL_CAPACITY = 2;
    public static final String KEY_SID = "sid";
    public static final String KEY_DEVID = "devid";
    public static final String KEY_METHOD = "method";
    /**
     * Lowercase, but comparisons use equalsIgnoreCase, so "GET" and "get" both match. A request
     * without a method key falls back to METHOD_POST.
     */
    public static final String METHOD_GET = "get";
    public static final String KEY_HEADER = "headers";
    public static final String KEY_PARAM = "param";
    public static final String METHOD_POST = "POST";
    public static final String KEY_BODY = "body";

    /**
     * send mqtt request to iot cloud
     *
     * @param data    request data
     * @param promise response
     */
    public static void sendIotCloudMqttRequest(ReadableMap data, final Promise promise) {
        // A null request returns without resolving or rejecting the promise, so the JS side
        // receives no answer.
        if (data == null) {
            Log.warn(TAG, "invalid mqtt request");
            return;
        }
        String method;
        final Map<String, Object> content = new HashMap<>(INITIAL_CAPACITY);
        // The body map becomes the property content written on POST.
        JsonUtil.addHashMapFromReact(data, content, KEY_BODY);
        JsonUtil.addHashMapFromReact(data, new HashMap<>(INITIAL_CAPACITY), KEY_PARAM);

        final Map<String, Object> headers = new HashMap<>(INITIAL_CAPACITY);
        // sid and devid are read from the headers map, not from the top level of data.
        JsonUtil.addHashMapFromReact(data, headers, KEY_HEADER);
        if (data.hasKey(KEY_METHOD)) {
            method = data.getString(KEY_METHOD);
        } else {
            method = METHOD_POST;
        }

        // Code flow:
        // Currently only support post and get request
        // get request: JS: {sid: sid, devid, devid}
        // post request: JS: {sid: sid, devid, devid, data:{}}
        if (method.equalsIgnoreCase(METHOD_GET)) {
            handleMqttGetRequest(promise, headers);
        } else if (method.equalsIgnoreCase(METHOD_POST)) {
            Log.info(TAG, "mqtt post request");
            handleMqttPostRequest(promise, headers, content);
        } else {
            Log.warn(TAG, "invalid mqtt request method");
            // Any other method, for example "put", rejects the promise and sends nothing.
            promise.reject(new Exception("invalid mqtt request method"));
        }
    }

    /**
     * Null arguments return without touching the promise. Otherwise sid and devid must be Strings
     * in headers, or the promise is rejected. The content map is then sent as new property values
     * for service sid on device devid.
     */
    public static void handleMqttPostRequest(final Promise promise, final Map<String, Object> headers, Map<String, Object> content) {
        if (promise == null || headers == null || content == null) {
            Log.error(TAG, "input parameters cannot be null");
            return;
        }
        if (!(headers.get(KEY_SID) instanceof String)) {
            Log.warn(TAG, "mqtt get request must contain sid keyword");
            promise.reject(new Exception("mqtt get request must contain 'sid' keyword"));
            return;
        }
        if (!(headers.get(KEY_DEVID) instanceof String)) {
            Log.warn(TAG, "mqtt get request must contain sid keyword");
            promise.reject(new Exception("mqtt get request must contain 'devid' keyword"));
            return;
        }
        String sid = (String)headers.get(KEY_SID);
        String devid = (String)headers.get(KEY_DEVID);
        // Arguments go in device id, then service id order, matching modifyDeviceProperty's
        // parameters.
        modifyDeviceProperty(devid, sid, content, new BaseCallback<ControlResponse>() {
            @Override
            public void onResult(int resultCode, String errorContent, ControlResponse result) {
                Log.info(TAG, "result code: ", resultCode);
                if (result == null) {
                    promise.reject(new Exception("cannot get MqttResMsgEntity"));
                    return;
                }
                if (result.getBody() == null) {
                    promise.reject(new Exception("cannot get body"));
                    return;
                }
                // CommonLibUtil builds the message from the response and the result code. It is
                // then converted from JSON text into an object the React bridge can return, and
                // text that cannot be parsed rejects the promise.
                String message = CommonLibUtil.compatibleControlResponseBody(result, resultCode);
                try {
                    Object response = JsonConvert.jsonToReactForSend(message);
                    promise.resolve(response);
                } catch (JSONException e) {
                    Log.error(TAG, "post result is error");
                    promise.reject(new Exception("cannot get result"));
                }
            }
        });
    }

    /**
     * Fetches the device entity by devId. Without a proxy it reports -1 and a null entity, so
     * callback must be non-null.
     */
    public static void getDeviceProperty(String homeId, String devId, BaseCallback<HiLinkDeviceEntity> callback) {
        AiLifeProxy aiLifeProxy = AiLifeProxyUtil.getAiLifeProxy();
        if (aiLifeProxy != null) {
            aiLifeProxy.getDeviceProperty(devId, callback);
        } else {
            Log.warn(TAG, "aiLifeProxy == null");
            callback.onResult(-1, "aiLifeProxy == null", null);
        }
    }

    /**
     * Reads one service's data for the device and resolves the promise with it. If no service id
     * matches sid (ignoring case), the promise is rejected.
     */
    public static void handleMqttGetRequest(final Promise promise, final Map<String, Object> headers) {
        // A missing key gives null, which fails instanceof, so absent and non-string values are
        // rejected the same way.
        if (!(headers.get(KEY_SID) instanceof String)) {
            Log.warn(TAG, "mqtt get request must contain sid keyword");
            promise.reject(new Exception("mqtt get request must contain 'sid' keyword"));
            return;
        }
        if (!(headers.get(KEY_DEVID) instanceof String)) {
            Log.warn(TAG, "mqtt get request must contain sid keyword");
            promise.reject(new Exception("mqtt get request must contain 'devid' keyword"));
            return;
        }
        // get request contains sid and devid
        final String sid = (String) headers.get(KEY_SID);
        final String devid = (String) headers.get(KEY_DEVID);
        // The home id is passed in, but getDeviceProperty does not use it. If no proxy is
        // available, the callback receives a null result.
        getDeviceProperty(SpeakerDatabaseApi.getCurrentHomeId(), devid, new BaseCallback<HiLinkDeviceEntity>() {
            @Override
            public void onResult(int resultCode, String errorContent, HiLinkDeviceEntity result) {
                // instanceof also rejects a null result, which is what arrives when no proxy was
                // available.
                if (!(result instanceof HiLinkDeviceEntity)) {
                    promise.reject(new Exception("cannot get hiLinkDeviceEntity"));
                    return;
                }

                if (result.getServices() == null) {
                    promise.reject(new Exception("cannot find service"));
                    return;
                }
                // find target service by sid, then generate map to send back to JS
                for (ServiceEntity x : result.getServices()) {
                    if (x != null && x.getServiceId() != null && x.getServiceId().equalsIgnoreCase(sid)) {
                        try {
                            // Whether or not the data string parses, the return below ends the
                            // loop, so the promise is settled exactly once.
                            Object map = JsonConvert.jsonToReactForSend(x.getData());
                            promise.resolve(map);
                        } catch (JSONException e) {
                            Exception ex = new Exception("fail to parse json");
                            promise.reject(ex);
                        }
                        return;
                    }
                }
                // Reached only when no service matched sid.
                promise.reject(new Exception("cannot find service"));
            }
        });
    }

    public static void modifyDeviceProperty(String deviceId, String serviceId,
                                             Map<String, ? extends Object> content, BaseCallback<ControlResponse> callback) {
        // When no proxy is available, the callback is invoked with a null result.
        AiLifeProxy aiLifeProxy = AiLifeProxyUtil.getAiLifeProxy();
        if (aiLifeProxy != null) {
            aiLifeProxy.modifyDeviceProperty(deviceId, serviceId, content, callback);
        } else {
            callback.onResult(-1, "aiLifeProxy == null", null);
        }
    }
}
