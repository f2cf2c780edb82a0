/*
 * Builds a JavaScript callback URL carrying phone and app details. Each URL build refills the
 * entity with brand, model, platform, system version, app version, pixel ratio, screen size and
 * font size, then serializes it to JSON and escapes it for the single-quoted argument. The context
 * given to the constructor supplies the app version, pixel ratio, screen size and font size.
 */
package com.huawei.smarthome.ble.jsentity;

import android.content.Context;
import android.webkit.WebView;

import cafebabe.LogMasker;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.ble.utils.SystemUtil;

/**
 * JSSystemInfoBuilder class
 *
 */
public class JsSystemInfoBuilder extends BaseJsCommonDataEntity<JsSystemInfo> {
    public Context mContext;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param webView WebView对象
     */
    public JsSystemInfoBuilder(Context context, WebView webView) {
        super(webView);
        mContext = context;
    }

    private String getSystemInfo() {
        // With no entity the result is null, escapeJsString passes it on, and the URL ends up as
        // javascript:<function>('null').
        if (mEntity != null) {
            mEntity.setBrand(SystemUtil.getBrand());
            mEntity.setModel(SystemUtil.getModel());
            mEntity.setPlatform(SystemUtil.getPlatform());
            mEntity.setSystem(SystemUtil.getSystemVersion());
            // The app version is turned into text with String.valueOf before being stored.
            mEntity.setVersion(String.valueOf(LogMasker.getAppVersion(mContext)));
            mEntity.setPixelRatio(SystemUtil.getMobilePixel(mContext));
            mEntity.setScreenHeight(SystemUtil.getHeight(mContext));
            mEntity.setScreenWidth(SystemUtil.getWidth(mContext));
            // The cast to int drops any fractional part of the font size.
            mEntity.setFontSizeSetting((int) SystemUtil.getFontSizeSetting(mContext));
            // The error code is not written here, so it keeps whatever value the entity already
            // had.
            return JSON.toJSONString(mEntity);
        }
        return null;
    }

    @Override
    public String getJsFuncDataUrl() {
        return new StringBuilder().append("javascript:").append(mFuncName)
                .append("('")
                .append(escapeJsString(getSystemInfo()))
                .append("')")
                .toString();
    }

    /**
     * Same per-character escaping as JsBleBaseBuilder, so quotes, backslashes and line breaks
     * cannot end the argument early.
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
