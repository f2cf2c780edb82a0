package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * Builds the small nested JSON bodies sent to speakers, e.g. {"smartspeaker":{"btSwitch":1}}: one
 * service (or host) object holding one key and its value.
 */
public class LanguageUtil2 {
    public static String buildServiceJson(String service, String key, Object value) {
        JSONObject inner = new JSONObject();
        inner.put(key, value);
        JSONObject outer = new JSONObject();
        outer.put(service, inner);
        return outer.toJSONString();
    }

    public static String buildJson(String service, String key, Object value) {
        return buildServiceJson(service, key, value);
    }

    public static String buildKey(String service, String key, Object value) {
        return buildServiceJson(service, key, value);
    }

    public static boolean isRtlLanguage() {
        return LanguageUtil.isRtlLanguage();
    }

    /**
     * Tip for control result -3: the cloud login failed, or the network is still being set up.
     */
    public static void showErrorTip() {
        if (DataBaseApi.getNetworkInitState()) {
            ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.msg_cloud_login_fail);
        } else {
            ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.device_control_initial_network);
        }
    }
}
