/*
 * Delivers a plain string, not JSON, to a JavaScript function.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

/**
 * 获取用户行为数据
 *
 */
public class DevStatisticsDataBuilder extends BaseJsCommonDataEntity<String> {
    public DevStatisticsDataBuilder(WebView webView) {
        super(webView);
    }

    /**
     * Line breaks are escaped as well, so the literal stays on one line. For example, a, newline,
     * b'c with function f gives javascript:f('a\nb\'c'). A null entity becomes the text null.
     */
    @Override
    public String getJsFuncDataUrl() {
        // 转义反斜杠、单引号及换行符，避免数据跳出JS字符串字面量
        String escapedData = String.valueOf(mEntity)
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r");
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:")
            .append(mFuncName)
            .append("('")
            .append(escapedData)
            .append("')");
        return builder.toString();
    }
}
