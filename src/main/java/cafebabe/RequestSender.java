/*
 * Sends router builder requests through the control service held by DeviceManager. sendRequest
 * chooses GET or POST from its method code and wraps a BaseResponseCallback as a method reference
 * to fit the static senders. get and post look up the service on each call. When it is not bound,
 * the callback is answered at once with an error model whose errorCode is -1, and nothing is sent.
 * Each instance method wraps one builder for update checks, online state or module switches, then
 * forwards it to get or post with the caller's device id.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.builder.json.hilink.HiLinkOnlineStateBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.json.update.OnlineUpgBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.global.GlobalModuleSwitchBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.onlineupdate.OnlineUpdateCheckNewVersionBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.onlineupdate.OnlineUpdateStatusBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateCheckNewVersionIEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpgInputEntityModel;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

/**
 * Sends the router (HiLink and MBB) requests through the device control service: a GET or POST
 * of a builder, to the given router or, with no device id, to the router the phone is on.
 */
public class RequestSender {
    /**
     * Log tag of the warning written when the service is not bound.
     */
    private static final String TAG = "RequestSender";

    /**
     * Method 2 is a GET; any other method is a POST.
     */
    public static final int METHOD_GET = 2;

    public static void sendRequest(int method, BaseBuilder builder, BaseResponseCallback callback) {
        // Without a callback nothing is sent at all, so no request is made whose answer nobody
        // would receive.
        if (callback == null) {
            return;
        }
        // Both branches pass a null device id.
        if (method == METHOD_GET) {
            get(builder, callback::onResponse, null);
        } else {
            post(builder, callback::onResponse, null);
        }
    }

    public static void get(BaseBuilder builder, DeviceResponseCallback callback, String deviceId) {
        // If this is null, getService has already sent the -1 error to the callback, so the
        // request is simply dropped.
        DeviceControlService service = getService(callback);
        if (service != null) {
            service.hilinkGet3(builder, callback, deviceId);
        }
    }

    public static void post(BaseBuilder builder, DeviceResponseCallback callback, String deviceId) {
        DeviceControlService service = getService(callback);
        if (service != null) {
            // -1 keeps the service's default timeout.
            service.hilinkPost(builder, callback, -1, deviceId);
        }
    }

    /**
     * Only errorCode is set on the error model; its other fields keep their defaults. With both
     * service and callback null, only the warning is written.
     */
    private static DeviceControlService getService(DeviceResponseCallback callback) {
        DeviceControlService service = DeviceManager.getInstance().mControlService;
        if (service == null) {
            AppLogger.warn(true, TAG, "device control service not bound");
            if (callback != null) {
                BaseEntityModel error = new BaseEntityModel();
                error.errorCode = -1;
                callback.onResponse(error);
            }
        }
        return service;
    }

    public void checkNewVersion(OnlineUpdateCheckNewVersionIEntityModel model, DeviceResponseCallback callback,
        String deviceId) {
        // The update check model goes out as a POST body.
        post(new OnlineUpdateCheckNewVersionBuilder(model), callback, deviceId);
    }

    public void getOnlineUpdateStatus(DeviceResponseCallback callback, String deviceId) {
        get(new OnlineUpdateStatusBuilder(), callback, deviceId);
    }

    /**
     * The online state of the routers the given router manages ("all" for every one of them).
     */
    public void getHiLinkOnlineUpdateStatus(String routerId, DeviceResponseCallback callback, String deviceId) {
        get(new HiLinkOnlineStateBuilder(routerId), callback, deviceId);
    }

    public void getOnlineStateInfo(String routerId, DeviceResponseCallback callback, String deviceId) {
        // Forwards to getHiLinkOnlineUpdateStatus with the same arguments.
        getHiLinkOnlineUpdateStatus(routerId, callback, deviceId);
    }

    public void setOnlineUpgrade(OnlineUpgInputEntityModel model, DeviceResponseCallback callback, String deviceId) {
        // The upgrade settings model goes out as a POST body.
        post(new OnlineUpgBuilder(model), callback, deviceId);
    }

    public void getGlobalModuleSwitch(DeviceResponseCallback callback, String deviceId) {
        get(new GlobalModuleSwitchBuilder(), callback, deviceId);
    }
}
