/*
 * Backs a device control screen for one feed: it holds the device data model, a JavaScript bridge
 * into a WebView and an H5 page handler, loads the model's H5 URL into the WebView, and relays
 * device messages carried in DeviceService intents into page script. Static methods post device
 * list, rename, unbind, snapshot, sub-device and timed-task requests through NetManager. The model
 * keeps the feed id given to the constructor, which handlerReceiver matches incoming messages
 * against and destroy sends to DeviceService to drop its snapshot subscription.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import sdk.internal.core.common.AuthUtils;
import sdk.internal.core.device.DeviceDataManager2;
import sdk.internal.core.device.H5Page;
import app.net.request.ApiPaths;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import cafebabe.SharedHelpers;

import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlManager {

    public Activity activity;
    public DeviceDataManager2 deviceModel;
    public WebViewJavascriptBridge webViewBridge;
    public H5Page h5Page;

    public DeviceControlManager(Activity ac, String feedId) {
        this.activity = ac;
        this.deviceModel = new DeviceDataManager2(feedId);
        webViewBridge = new WebViewJavascriptBridge(ac);
        h5Page = new H5Page();
    }

    /**
     * 初始化H5数据、JS注册
     */
    public void initH5Data(WebView webView, OnDeviceControlListener listener) {
        // Does nothing while the activity is finishing or until deviceModel.result holds an H5
        // page with a non-empty URL, so it has effect only after something has filled that result.
        if (!activity.isFinishing()) {
            if (deviceModel.result == null || deviceModel.result.getH5() == null || TextUtils.isEmpty(deviceModel.result.getH5().getUrl())) {
                return;
            }
            // The page handler gets the model and listener before initData, so the bridge is
            // handed a page that already holds both.
            h5Page.dataManager = deviceModel;
            h5Page.listener = listener;
            webViewBridge.initData(deviceModel.result.getH5().getUrl(), webView, h5Page);
        }
    }

    /**
     * MESSAGE_ACTION carries a live snapshot, which updates the cached device status and reaches
     * the page both as a javascript: call and through the bridge handler onDeviceStateChange;
     * INIT_MSG carries a subscription reply, which gets only the javascript: call. Messages for
     * another feed return early, while one that fails to parse skips the status update but is
     * still forwarded if non-empty.
     */
    public void handlerReceiver(Intent intent) {
        String action = intent.getAction();
        if (action.equals(DeviceService.MESSAGE_ACTION)) {
            String snapshot = intent.getStringExtra("snapshot");
            try {
                JSONObject snapshotObj = new JSONObject(snapshot);
                JSONObject body = snapshotObj.optJSONObject("body");
                JSONObject data;
                String feedId = body.optString("feed_id");
                if (feedId.equals(deviceModel.feedId)) {
                    data = body.optJSONObject("data");
                } else {
                    return;
                }
                if (data != null) {
                    JSONObject jsonObject = data.optJSONObject("result");
                    if (jsonObject != null) {
                        // The status from body.data.result is copied into both the device record
                        // and controlState, so the two agree after each snapshot; a snapshot
                        // without that entry changes neither.
                        if (deviceModel.result.getDevice() != null) {
                            deviceModel.result.getDevice().setStatus(jsonObject.optString("status"));
                            deviceModel.controlState.status = deviceModel.result.getDevice().getStatus();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(snapshot)) {
                try {
                    // Errors here are caught on their own so the bridge call below still runs when
                    // the script call fails, for instance when the snapshot is not a JSON object.
                    webViewBridge.webView.loadUrl("javascript:onReceive(" + toScriptArgument(snapshot) + ");");
                } catch (Exception e) {
                }
                webViewBridge.callHandler("onDeviceStateChange", snapshot);
            }
        } else if (action.equals(DeviceService.INIT_MSG)) {
            String subSnapshot = intent.getStringExtra("sub_snapshot");
            JSONObject body;
            try {
                body = new JSONObject(subSnapshot).optJSONObject("body");
                String feedId = body.optString("feed_id");
                // Only a matching feed id, or a message whose parsing threw, goes on to the script
                // call.
                if (feedId.equals(deviceModel.feedId)) {
                } else {
                    return;
                }
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(subSnapshot)) {
                try {
                    webViewBridge.webView.loadUrl("javascript:onReceive(" + toScriptArgument(subSnapshot) + ");");
                } catch (Exception e) {
                }
            }
        }
    }

    private static String toScriptArgument(String json) throws JSONException {
        return new JSONObject(json).toString().replace("%", "\\u0025");
    }


    /**
     * 获取设备快照或看板
     */
    public void getDeviceInfo(String feedId, OnDeviceDataLoadListener listener) {
        // Always asks the model to query again; the three-argument form lets the caller choose.
        deviceModel.loadDeviceInfo(feedId, true, listener);
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(String feedId, boolean queryAgain, OnDeviceDataLoadListener listener) {
        deviceModel.loadDeviceInfo(feedId, queryAgain, listener);
    }

    /**
     * 获取设备列表
     */
    public static void getDeviceList(ResponseCallback responseCallback) {
        NetManager.post(ApiPaths.DEVICE_LIST, responseCallback);
    }

    /**
     * 修改设备别名
     */
    public static void editDeviceName(String name, String feedId, ResponseCallback responseCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // feed_id is sent as a number here, so a feedId that is not a decimal long throws
        // NumberFormatException before any request; getSubDevices and getDeviceTimeTaskWithFeedId
        // send it as a string instead.
        params.put("feed_id", Long.parseLong(feedId));
        params.put("device_name", name);
        NetManager.post(ApiPaths.EDIT_DEVICE_NAME, params, responseCallback);
    }

    /**
     * 改变设备控制界面名称
     */
    public void changeDeviceName(String name) {
        DeviceDataManager2 deviceModel = this.deviceModel;
        // Requires the model's result and its device to be present; the renamed result is
        // serialised and written back to the cache under the model's cacheKey.
        deviceModel.result.getDevice().setDevice_name(name);
        AuthUtils.saveCache(deviceModel.jsonConverter.toJson(deviceModel.result), deviceModel.cacheKey);
    }

    /**
     * 解绑设备
     */
    public static void unbindDevice(String feedId, String force, ResponseCallback responseCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("feed_id", Long.parseLong(feedId));
        params.put("force", force);
        NetManager.post(ApiPaths.UNBIND_DEVICE, params, responseCallback);
    }

    public static void getSnapshot(String feedId, int pullMode, ResponseCallback responseCallback) {
        JSONObject syncBody = new JSONObject();
        try {
            syncBody.put("feed_id", feedId);
            syncBody.put("digest", "");
            syncBody.put("pullMode", pullMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetManager.post(ApiPaths.GET_SNAPSHOT, syncBody.toString(), responseCallback);
    }


    public interface OnDeviceControlListener {
        void config(String config);

        void onPageError();

        void jumpNativePage(String page);

        void openUrl(String url);

        void onRefresh(String feedID, String result);

        void shareSTH(JSONObject jsonObject);

        void toast(String msg);

        void alert(String msg, WVJBResponseCallback callback);

        void notice(String msg);

        void configActionBar(String msg);

        void showTitle(boolean result);

        void setNavigationBarTitle(String title);

        void setNavigationBarRightItem(String json);

        void showLoading(boolean b);

        void onLanStatusChange(int state);

        void finish();

        void addSubDevice();
    }

    public interface OnDeviceDataLoadListener {
        void onStart();

        void onDetailLoad(Result result);

        void onFinish();

        void onFailure(String error);
    }

    public boolean isHasApplyCache() {
        return false;
    }

    public static void getSubDevices(String feedId, ResponseCallback responseCallback) {
        HashMap<String, String> body = SharedHelpers.mapOf("feed_id", feedId);
        NetManager.post(ApiPaths.GET_SUB_DEVICES, body, responseCallback); // 获取子设备列表
    }

    public static void getDeviceTimeTaskWithFeedId(String feedId, ResponseCallback responseCallback) {
        HashMap<String, Object> body = SharedHelpers.mapOf("feed_id", feedId);
        NetManager.post(ApiPaths.DEVICE_TIME_TASK, body, responseCallback);
    }

    public void destroy() {
        // The unsubscribe goes to DeviceService as a start command with UNSUB_SNAPSHOT and this
        // screen's feed id; it is skipped once the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(activity, DeviceService.class);
            intent.setAction(DeviceService.UNSUB_SNAPSHOT);
            intent.putExtra("feed_id", deviceModel.feedId);
            activity.startService(intent);
        }
    }

}
