package cafebabe;

import com.huawei.smarthome.common.entity.utils.HomeDeviceUtil;

/**
 * "syncHttpParameters": a plugin hands the host the router's HTTP request parameters (the
 * csrf_param / csrf_token pair) it got last, so the host's next router request uses them.
 */
public class HttpParametersSyncHandler implements ApiHandler {
    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        HomeDeviceUtil.updateCsrf(paramJsonString);
        Logger2.info(true, "HttpParametersSync", "http parameters synced");
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
