package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * "getUserWifiInfo": a plugin asks for the Wi-Fi network the phone is connected to ("ssid", ""
 * when none).
 */
public class UserWifiInfoHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        JSONObject wifiInfo = new JSONObject();
        wifiInfo.put("ssid", CommonLibUtil.getCurrentSsid());
        HmsAuthHelper.notifyOperationSuccess(callback, wifiInfo.toJSONString());
    }
}
