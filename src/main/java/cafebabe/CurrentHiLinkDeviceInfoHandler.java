package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * "getCurrentHiLinkDeviceInfo": a router plugin asks for the device information of the HiLink
 * router the app is connected to, as the app stored it ("cur_hilink_info2"); "" when none is.
 */
public class CurrentHiLinkDeviceInfoHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        String deviceInfo = DataBaseApi.getInternalStorage("cur_hilink_info2");
        Logger2.info(true, "CurrentHiLinkDeviceInfo", "getCurrentHiLinkDeviceInfo found: ", deviceInfo != null && !deviceInfo.isEmpty());
        HmsAuthHelper.notifyOperationSuccess(callback, deviceInfo == null ? "" : deviceInfo);
    }
}
