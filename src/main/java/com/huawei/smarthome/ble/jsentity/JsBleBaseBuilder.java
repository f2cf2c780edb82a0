/*
 * Builds the javascript: URL that passes an entity to a page callback, in the form
 * javascript:<function>('<json>'). The entity is serialized with fastjson. A
 * JsBleRegisteredDeviceInfo entity is then reparsed with field order kept, its JSON-object strings
 * are expanded in place, and it is serialized again. The final JSON is escaped so it fits inside
 * the single-quoted argument.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.Map;

/**
 * JS Callback Ble Base Builder
 *
 */
public class JsBleBaseBuilder<T> extends BaseJsCommonDataEntity<T> {
    public static final String TAG = JsBleBaseBuilder.class.getSimpleName();

    /**
     * JsBleBaseBuilder
     *
     * @param webView WebView Object
     */
    public JsBleBaseBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsFuncDataUrl() {
        String jsEntityString = JSON.toJSONString(mEntity);
        // Registered-device JSON has a nested entity serialized as a string; parsing such string
        // values turns them back into nested objects before escaping.
        if (mEntity instanceof JsBleRegisteredDeviceInfo) {
            JSONObject jsonObject = JSON.parseObject(jsEntityString, Feature.OrderedField);
            unwrapNestedJson(jsonObject);
            jsEntityString = JSON.toJSONString(jsonObject);
        }
        return new StringBuilder().append("javascript:").append(mFuncName)
                .append("('").append(escapeJsString(jsEntityString)).append("')").toString();
    }

    /**
     * Returns the value to store in place of the input. A string starting with "{" is parsed as an
     * object, then objects and arrays are rewritten child by child, recursively. For example, the
     * value "{\"b\":1}" under key a becomes the object {"b":1}, while strings starting with "["
     * stay strings.
     */
    private static Object unwrapNestedJson(Object value) {
        Object result = value;
        if (result instanceof String && ((String) result).startsWith("{")) {
            try {
                result = JSON.parseObject((String) result, Feature.OrderedField);
            } catch (JSONException e) {
                // A string that starts with "{" but fails to parse stays a plain string and is not
                // walked further.
                return result;
            }
        }
        if (result instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) result).entrySet()) {
                // setValue replaces values only, so updating entries inside the loop leaves the
                // map's structure unchanged.
                entry.setValue(unwrapNestedJson(entry.getValue()));
            }
        } else if (result instanceof JSONArray) {
            JSONArray array = (JSONArray) result;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, unwrapNestedJson(array.get(i)));
            }
        }
        return result;
    }

    /**
     * Escapes one character at a time so the JSON can sit between single quotes. Backslash and
     * quote get a backslash, line breaks and U+2028/U+2029 become escapes, and '%' becomes \x25,
     * so a'b turns into a\'b. Null stays null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (char ch : value.toCharArray()) {
            switch (ch) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '%':
                    builder.append("\\x25");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        return builder.toString();
    }
}
