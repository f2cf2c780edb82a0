package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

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
}
