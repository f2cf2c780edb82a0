package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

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
        // Registered-device JSON has a nested entity serialized as a string; stripping backslashes
        // and the quotes around braces turns it back into a nested object before escaping.
        if (mEntity instanceof JsBleRegisteredDeviceInfo) {
            jsEntityString = jsEntityString.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
        }
        return new StringBuilder().append("javascript:").append(mFuncName)
                .append("('").append(escapeJsString(jsEntityString)).append("')").toString();
    }

    /**
     * Makes the JSON safe to embed inside a single-quoted JavaScript string literal in a
     * javascript: URL; null input returns null, which the caller appends as the text "null".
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
                // A raw percent sign would be URL-decoded by the javascript: scheme, so it is
                // written as a JS hex escape instead.
                case '%':
                    builder.append("\\x25");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                // U+2028 and U+2029 end a line inside a JavaScript string literal, so they are
                // escaped like newline and carriage return.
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
