/*
 * Property filter for fastjson serialization of Wi-Fi settings, where returning false drops a
 * property and names are matched case-insensitively. A WifiBgnSwitch value that is not an Integer,
 * or that equals -1, is dropped. An ssid is kept only when it is a non-empty string, and every
 * other property is kept.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * wifi配置信息序列化时的字段过滤
 *
 */
public class WifiConfigPropertyFilter implements PropertyFilter {
    private static final String TAG = "pt2";

    @Override
    public boolean apply(Object source, String name, Object value) {
        if ("WifiBgnSwitch".equalsIgnoreCase(name)) {
            int parseIntSafety;
            if (value instanceof Integer) {
                parseIntSafety = ((Integer) value).intValue();
            } else {
                Logger2.warn(true, TAG, "isInValidBgnValue param is not integer");
                parseIntSafety = -1;
            }
            Logger2.debug(true, TAG, "bgnSwitch:", Integer.valueOf(parseIntSafety));
            if (parseIntSafety == -1) {
                return false;
            }
        }
        return !"ssid".equalsIgnoreCase(name) || ((value instanceof String) && !TextUtils.isEmpty((String) value));
    }
}
