package com.huawei.vmall.network;

import android.text.TextUtils;

/**
 * Declaration order matters: HttpRequest.getParams selects the body by ordinal.
 */
public enum MimeType {
    MIME_TYPE_JSON("application/json"),
    MIME_TYPE_FORM("application/x-www-form-urlencoded;charset=UTF-8");
    
    public final String mValue;

    private MimeType(String str) {
        this.mValue = str;
    }

    /**
     * An empty or null content type counts as text; otherwise the type must contain json, text,
     * xml or html.
     */
    public static boolean isTextStream(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return str.contains("json") || str.contains("text") || str.contains("xml") || str.contains("html");
    }

    public String toString() {
        return this.mValue;
    }
}
